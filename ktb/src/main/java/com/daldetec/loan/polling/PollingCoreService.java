/*
 * Runs one polling round that asks the server for the user's loan amount and decides whether
 * polling goes on. handleIntent calls fetchAmount, which sends the request through ApiRequester
 * and blocks on a RequestFuture; handleResponse then shows a notification and stops, stops without
 * a notice, or asks PollingManager to continue. A shown amount is saved in preferences under a
 * per-user key, where -1 means nothing is pending. The static helpers let other screens open the
 * progress page once, clear or reset that value, and remove the notification.
 */
package com.daldetec.loan.polling;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.android.volley.ServerError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.RequestFuture;
import com.daldetec.loan.Config;
import com.daldetec.loan.ESB.ApiEndpoints;
import com.daldetec.loan.ESB.ApiRequester;
import com.daldetec.loan.R;
import com.daldetec.loan.v3.ui.ProgressActivity;
import com.daldetec.maf.utils.PreferenceUtils;
import com.daldetec.module.watchdog.ScheduleCoreService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PollingCoreService extends ScheduleCoreService {

    @Override
    public void handleIntent(final Intent intent) {
        fetchAmount();//查询额度接口
    }

    private void fetchAmount() {
        long timeout = 20000;
        JSONObject json;
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        Map<String, String> params = new HashMap<String, String>();
        params.put("AppId", Config.appId);
        params.put("SourceType", "1");//来源类型

        ApiRequester.getInstance().request(this,ApiEndpoints.getInstance().queryAmountApi, params,
                20, future, future);

        try {
            // Blocks the calling thread until the response arrives or the timeout passes; the
            // future was passed as both the success listener and the error listener.
            json = future.get(timeout, TimeUnit.SECONDS);
            VolleyLog.d("RESPONSE => \n%s", json);
            handleResponse(json);
        } catch (final Exception e) {
            VolleyLog.e(e, "RESPONSE => \n%s", "Error");
            // Only a ServerError, either direct or as the cause, reschedules polling. Timeouts,
            // interruptions and a JSONException from handleResponse end this round without calling
            // continuePolling.
            if (e instanceof ServerError || e.getCause() instanceof ServerError) {
                PollingManager.getInstance().continuePolling(this);
            }
        }
    }

    private void handleResponse(JSONObject json) throws JSONException {
        // Result 0 with isShowMsg true notifies and stops, and Result 0 with isContinueRequest
        // false stops. Any other Result, or isContinueRequest true, falls through to continue. A
        // missing key throws a JSONException back to fetchAmount.
        if (json.getInt("Result") == 0) {//返回成功
            JSONObject content = json.getJSONObject("Content");
            if (content.getBoolean("isShowMsg")) {
                showAmountNotification(json.getString("ResultMessage"), content.getInt("Amount"));
                PollingManager.getInstance().stopPolling(this);
                return;
            } else if(!content.getBoolean("isContinueRequest")) {
                PollingManager.getInstance().stopPolling(this);//停止
                return;
            }
        }
        PollingManager.getInstance().continuePolling(this);//不停止
    }

    private void showAmountNotification(String content,  int  amount) {//显示消息通知栏
        saveAmount(amount);//保存额度

        Intent intent = new Intent(this, FakeInitActivity.class);
        // FLAG_ONE_SHOT lets the tap intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Notification mNotification = new NotificationCompat.Builder(this)
                .setSmallIcon(android.R.drawable.ic_notification_overlay)
                .setTicker(getString(R.string.ppd_notify_ticket_amount))
                .setContentTitle(getString(R.string.ppd_notify_ticket_amount))
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // cancelNotification uses the same id, which is how it removes this notice.
        notificationManager.notify(288, mNotification);
    }

    private void saveAmount(int amount) {
        PreferenceUtils.putInt(this, "polling_amount_" + PreferenceUtils.getString(this,"userid") , amount);
    }

    public static void clearAmount(Context context) {
        // Writes 0, which openProgressIfPending treats as pending because its test is >= 0; only
        // the -1 written by resetAmount marks nothing pending.
        PreferenceUtils.putInt(context, "polling_amount_" + PreferenceUtils.getString(context,"userid"), 0);
    }

    //判断保存的额度是否大于等于0，若是，则打开贷款进度页面
    public static void openProgressIfPending(final Context context) {
        // With no stored key, the default -1 fails the test. After 5000 is saved, the test passes,
        // the page opens, and resetAmount writes -1, so a second call does nothing.
        if (PreferenceUtils.getInt(context, "polling_amount_" + PreferenceUtils.getString(context,"userid"), -1) >= 0) {
            Intent intent = new Intent(context, ProgressActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            resetAmount(context);
        }
    }

    //重置保存额度值为-1
    public static void resetAmount(Context context) {
        PreferenceUtils.putInt(context, "polling_amount_" + PreferenceUtils.getString(context,"userid"), -1);
    }

    public static void cancelNotification(Context context) {//取消通知栏
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(288);
    }
}
