/*
 * Java variant of the same push receiver. It sends the refresh broadcast, builds a JPushBean list
 * from the extras with its own printBundle, and then acts on just two actions. An opened
 * notification has its EXTRA JSON parsed into mType and mTaskUuid. A received notification shows
 * the first list entry's title and content as a long toast. Any other action gets only the
 * broadcast and the bundle scan.
 */
package com.android.lyc.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.lyc.app.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushMainReceiverJava extends BroadcastReceiver {
    /**
     * Written only by the NOTIFICATION_OPENED branch, from the "type" and "code" JSON fields.
     */
    private String mTaskUuid, mType;
    private String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent msgIntent = new Intent();
        msgIntent.setAction("android.net.refresh.msg.notify.MSG_NOTIFY_RECEIVER");
        context.sendBroadcast(msgIntent);//发送广播，告知有新消息发过来了

        Bundle  bundle = intent.getExtras() ;
        // Runs for every action, before the switch decides whether the list is used.
        ArrayList<JPushBean> jPushBeans = printBundle( bundle ) ;


        switch (intent.getAction()) {
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                // The "" default makes the JSONObject constructor throw JSONException, which is
                // caught below and leaves both fields unchanged.
                String data = bundle.getString("cn.jpush.android.EXTRA", "");
                Log.i(TAG, "data:" + data);

                try {
                    JSONObject jObj = new JSONObject(data);
                    mType = jObj.getString("type");
                    // If "type" is missing, the exception is thrown first, so mTaskUuid is not
                    // updated either.
                    mTaskUuid = jObj.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i(TAG, "mType:" + mType + "---");
                break;
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                // The size check keeps get(0) from throwing on an empty list.
                if (jPushBeans.size() > 0) {
                    // Title and content are joined by a newline and shown with the App.instance
                    // context for Toast.LENGTH_LONG.
                    Toast.makeText(App.instance ,  jPushBeans.get(0).title+"\n"+jPushBeans.get(0).content,Toast.LENGTH_LONG).show()  ;
                }
                break;
            default:
                break;

        }
    }

    /**
     * Non-static inner class whose fields all default to null, unlike the other receiver's bean
     * with "" defaults.
     */
    class JPushBean {
        String id;
        String title;
        String content;
        String notificationId;
        String alertType ;
        String msgId ;
    }

    /**
     * Walks the bundle keys in list order. Top-level title, alert, ID, alert type and message ID
     * values go into one shared bean, and the matching EXTRA JSON keys write into that same bean.
     * Whichever source is visited later for a field wins. The shared bean is placed first in the
     * returned list only when it ends with both title and content.
     */
    private ArrayList<JPushBean> printBundle(Bundle bundle) {
        ArrayList<JPushBean> beanList = new ArrayList<>();
        JPushBean  bean = new JPushBean();
        // Copying the key set into a list lets the loop walk it by index.
        List<String> listBundle = new ArrayList(bundle.keySet());
        for (int i = 0; i < listBundle.size(); i++) {
            String key = listBundle.get(i);
            if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string is skipped because it is not valid JSON.
                if (!bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    try {
                        JSONObject json =
                                new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));

                        Iterator jsonKeys = json.keys();

                        while(jsonKeys.hasNext()) {
                            Object jsonKey =   jsonKeys.next() ;

                            JPushBean extraBean = new JPushBean();
                            String value;
                            switch ((String) jsonKey) {

                                case "cn.jpush.android.NOTIFICATION_CONTENT_TITLE":

                                    value = json.optString((String) jsonKey);
                                    bean.title = value;
                                    break;
                                case "cn.jpush.android.ALERT":
                                    value = json.optString((String) jsonKey);
                                    bean.content = value;
                                    break;
                                case "cn.jpush.android.NOTIFICATION_ID":
                                    value = json.optString((String) jsonKey);
                                    bean.notificationId = value;
                                    break;
                                case "cn.jpush.android.ALERT_TYPE":
                                    value = json.optString((String) jsonKey);
                                    bean.alertType = value;
                                    break;
                                case "cn.jpush.android.MSG_ID":
                                    value = json.optString((String) jsonKey);
                                    bean.msgId = value;
                            }

                            beanList.add(extraBean);
                        }

                    } catch (JSONException e) {
                        // Malformed JSON only prints a stack trace, and the remaining bundle keys
                        // are still processed.
                        e.printStackTrace();
                    }
                }
            } else {
                switch (key) {
                    case "cn.jpush.android.ALERT":

                        bean.content = bundle.getString(key);
                        break;
                    case "cn.jpush.android.NOTIFICATION_ID":

                        bean.notificationId = bundle.getString(key);
                        break;
                    case "cn.jpush.android.ALERT_TYPE":

                        bean.alertType = bundle.getString(key);
                        break;
                    case "cn.jpush.android.NOTIFICATION_CONTENT_TITLE":

                        bean.title = bundle.getString( key  );
                        break;
                    case "cn.jpush.android.MSG_ID":

                        bean.msgId = bundle.getString( key  );
                        break;
                    default:
                        break;

                }



            }
        }

        // 必填项
        if (!TextUtils.isEmpty(bean.content) && !TextUtils.isEmpty(bean.title)) {
            // Inserting at index 0 makes onReceive's get(0) read this bean ahead of any entries
            // added in the EXTRA loop. TextUtils.isEmpty treats both null and "" as empty.
            // Example: title "T" and content "hi" give the toast text "T\nhi".
            beanList.add(0, bean);
        }



        return  beanList ;

    }

}
