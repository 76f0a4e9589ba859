// Stand-in for the loan SDK's PollingManager (not served by a registry): continuing starts the
// polling service again after a minute (AlarmManager); stopping cancels that and stops it.
package com.daldetec.loan.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class PollingManager {
    private static final PollingManager INSTANCE = new PollingManager();
    static final long INTERVAL_MS = 60000;

    public static PollingManager getInstance() {
        return INSTANCE;
    }

    private PendingIntent next(Context context) {
        return PendingIntent.getService(context, 0, new Intent(context, context.getClass()), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void continuePolling(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + INTERVAL_MS, next(context));
    }

    public void stopPolling(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(next(context));
        if (context instanceof Service) ((Service) context).stopSelf();
    }
}
