package com.payment.ktb.hometab;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.daldetec.loan.ESB.ApiEndpoints;
import com.daldetec.loan.polling.PollingCoreService;
import com.daldetec.maf.utils.PreferenceUtils;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The loan SDK's polling: the service asks the loan service (the stand-in server at
 * ApiEndpoints.queryAmountApi) for the amount; while the loan is pending it goes on (PollingManager
 * starts it again), an amount granted is notified once and stops it, after that it stops.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanPollingTest extends StandInServer.Running {
    /** Starts the polling service with intent and waits until it has taken a branch: continued (an alarm) or stopped. */
    private PollingCoreService poll(Intent intent) throws Exception {
        final PollingCoreService service = Robolectric.buildService(PollingCoreService.class, intent).create().startCommand(0, 1).get();
        final ShadowAlarmManager alarms = shadowOf(alarms(service));
        HomeTab.until(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return alarms.peekNextScheduledAlarm() != null || shadowOf(service).isStoppedBySelf();
            }
        });
        return service;
    }

    private static AlarmManager alarms(Context service) {
        return (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void aPendingLoanIsAskedAgainAGrantedAmountIsNotifiedOnceThenThePollingStops() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup(); // the app's start hands itself to the loan SDK
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        AlarmManager alarmManager = alarms(poll(new Intent(app, PollingCoreService.class)));
        ShadowAlarmManager.ScheduledAlarm again = shadowOf(alarmManager).getNextScheduledAlarm(); // continue: it goes off
        Intent next = shadowOf(again.operation).getSavedIntent();
        assertEquals(PollingCoreService.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(notifications).getNotification(288));

        server.nocard.loans.put("", "8000");
        PollingCoreService granted = poll(next); // as the alarm starts it
        assertTrue(shadowOf(granted).isStoppedBySelf());
        Notification notification = shadowOf(notifications).getNotification(288);
        assertEquals("恭喜，您获得8000元借款额度", shadowOf(notification).getContentText());
        assertEquals(8000, PreferenceUtils.getInt(app, "polling_amount_", -1));

        notifications.cancel(288);
        PollingCoreService told = poll(next);
        assertTrue(shadowOf(told).isStoppedBySelf()); // told already: stop, with no new notification
        assertNull(shadowOf(notifications).getNotification(288));
        assertNull(shadowOf(alarms(told)).peekNextScheduledAlarm());
    }

    @Test
    public void anErrorAnswerOfTheLoanServiceIsAskedAgain() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup();
        String api = ApiEndpoints.getInstance().queryAmountApi;
        ApiEndpoints.getInstance().queryAmountApi = api + "Gone"; // the service answers 404
        try {
            PollingCoreService service = poll(new Intent(RuntimeEnvironment.getApplication(), PollingCoreService.class));
            assertNotNull(shadowOf(alarms(service)).peekNextScheduledAlarm());
        } finally {
            ApiEndpoints.getInstance().queryAmountApi = api;
        }
    }
}
