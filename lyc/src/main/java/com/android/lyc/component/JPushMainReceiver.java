/*
 * Turns push-service broadcasts into app behaviour. Each intent first triggers an app-wide refresh
 * broadcast. Its extras are then scanned by the companion's printBundle into JPushBean records,
 * and the action string picks the branch. A registration intent logs the ID, and a custom message
 * logs its text. A received notification shows the first bean's title and content as a short toast
 * at the top of the screen. An opened notification parses the extra JSON into mType and mTaskUuid.
 * Connection changes and unknown actions are only logged. Because printBundle runs before the
 * action check, its logging and parsing happen for every action.
 */
package com.android.lyc.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.android.login.R;
import android.util.Log;
import com.android.lyc.app.App;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.util.KToastyUtilKt;
import com.android.lyc.util.LogUtilKt;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送 消息接收器
 */
public   final  class JPushMainReceiver extends BroadcastReceiver {

    /**
     * Single companion instance built through the marker constructor; it carries the TAG and MSG
     * accessors, printBundle and the JPushBean type.
     */
    public static final  Companion  COMPANION  = new Companion(null) ;

    private String  warningUuid ;

    private String  business_type ;

    private  String mTaskUuid ;

    private  String mType ;

    /**
     * Prefix for the registration and notification log lines below, also returned by
     * Companion.getTAG.
     */
    private static String  TAG  = "JPush" ;

    private static  String MSG =  "MSG_TYPE" ;


    @Override
    public void onReceive(Context  context, Intent  intent) {

        // Both checks throw at once if the system passes a null context or intent, before any
        // broadcast is sent.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intent msgIntent = new Intent();
        msgIntent.setAction("android.net.refresh.msg.notify.MSG_NOTIFY_RECEIVER");
        // The refresh broadcast goes out before the extras are read, so listeners hear of every
        // push event, including registration and connection changes, not only messages.
        context.sendBroadcast(msgIntent);//发送广播，告知有新消息发过来了


        Log.d("JPushMainReceiver",   "onReceive"  );

        Bundle  bundle  =  intent.getExtras() ;
        if (bundle == null) {
            // throwNpe raises a NullPointerException, so an intent without extras stops here
            // before parsing or the action check.
            Intrinsics.throwNpe();
        }

        // The list is built for every action, though only the NOTIFICATION_RECEIVED branch reads
        // it.
        ArrayList<Companion.JPushBean> jPushBeans = COMPANION.printBundle( bundle  ) ;

         // areEqual compares null-safely, so an intent with a null action falls through to the
         // final else branch.
         if( Intrinsics.areEqual( "cn.jpush.android.intent.REGISTRATION"  ,  intent.getAction()  )  ) {
             //接受到regisID
             String  regisID = bundle.getString("cn.jpush.android.REGISTRATION_ID" )  ;
             LogUtilKt.toLogE(   TAG + "[MyReceiver] 接收Registration Id : "+regisID  )  ;
         }else  if(  Intrinsics.areEqual("cn.jpush.android.intent.MESSAGE_RECEIVED"  , intent.getAction() )  ){
             // 透传消息

             String  message = bundle.getString("cn.jpush.android.MESSAGE");

             LogUtilKt.toLogE(   message ) ;

             String  receivedLog = "[MyReceiver] 接收到推送下来的自定义消息: "+Unit.INSTANCE ;
         }else  if(  Intrinsics.areEqual( "cn.jpush.android.intent.NOTIFICATION_RECEIVED" , intent.getAction() )  ){
             // 通知消息

             int  notificationId = bundle.getInt( "cn.jpush.android.NOTIFICATION_ID" ) ;

             LogUtilKt.toLogE(   TAG + "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId  ) ;

             // get(0) would throw on an empty list, which is what printBundle returns when no
             // EXTRA key matched and the top-level title or content was missing.
             if (!jPushBeans.isEmpty()) {
                 LogUtilKt.toLogE(   jPushBeans.get(0).getTitle() +"  "+ jPushBeans.get(0).getContent() )  ;


                 // Title and content are joined by a newline and shown with the app instance as
                 // context, the drawable icon and top gravity.
                 KToastyUtilKt.toastyShortNGravity(  App.Companion.getInstance()   , jPushBeans.get(0).getTitle()+"\n"+ jPushBeans.get(0).getContent()  ,   R.drawable.jindaihai_icon  , Gravity.TOP    )  ;


             }
         }else  if(  Intrinsics.areEqual( "cn.jpush.android.intent.NOTIFICATION_OPENED" , intent.getAction() )  ){

             openNewNotification( context  , bundle ) ;


         }else  if(  Intrinsics.areEqual( "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK" , intent.getAction() )  ){
             LogUtilKt.toLogE(   "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"))  ;

         }else  if(  Intrinsics.areEqual( "cn.jpush.android.intent.CONNECTION" , intent.getAction() )  ){
             // Falls back to false when the intent carries no connection flag.
             boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
             String logs = "[MyReceiver]"+intent.getAction() + Unit.INSTANCE;
             LogUtilKt.toLogE(  " connected state change to "+connected )  ;
         }else{
             LogUtilKt.toLogE(  "[MyReceiver] Unhandled intent - " + intent.getAction()  ) ;
         }

    }


    /**
     * Reads the EXTRA JSON string and stores its "type" and "code" values in the fields. It
     * returns without change when EXTRA is absent. getString throws JSONException for a missing
     * key, so a JSON without "type" changes neither field. A JSON with "type" but no "code"
     * updates mType and leaves mTaskUuid as it was.
     */
    private  void openNewNotification( Context  context ,  Bundle  bundle  ){

        Bundle aBundle = bundle;
        String data = aBundle.getString("cn.jpush.android.EXTRA");
        if (data == null) {
            return;
        }

        Log.d("JPushMainReceiver", "data:" + data);
        try {
            JSONObject jObj = new JSONObject(data);
            mType = jObj.getString("type");
            mTaskUuid = jObj.getString("code");

        } catch (JSONException e) {

            e.printStackTrace();
        }
        // The logged value can be left over from an earlier call, or null if no parse has
        // succeeded yet.
        Log.d("JPushMainReceiver", "mType:" + mType + "---");

    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return TAG;
        }

        public final String getMSG() {
            return MSG;
        }

        /**
         * Walks every bundle key, logging each one, and builds beans in two ways. Each matching
         * key inside the EXTRA JSON yields its own bean, and the list is returned as soon as that
         * pass adds any. Otherwise the top-level keys fill one shared bean, which is kept only
         * when both content and title are non-empty. Example: EXTRA {"type":"a","code":"b"} with
         * ALERT "hi" and title "T" adds nothing from the JSON, so the result is one bean with
         * title T and content hi.
         */
        private final ArrayList<JPushBean> printBundle(Bundle bundle) {
            ArrayList<JPushBean> beanList = new ArrayList();
            JPushBean bean = new JPushBean();
            Iterator<String> iterator =  bundle.keySet().iterator() ;

            while (iterator.hasNext()) {

                String  key = iterator.next() ;

                // The notification ID is stored as an int in the bundle, so it is read with getInt
                // for the log.
                boolean  b = Intrinsics.areEqual(key, "cn.jpush.android.NOTIFICATION_ID")  ;
                if (b) {
                    LogUtilKt.toLogE("key:cn.jpush.android.NOTIFICATION_ID, value:" + bundle.getInt(key));
                } else if (Intrinsics.areEqual(key, "cn.jpush.android.CONNECTION_CHANGE")) {
                    LogUtilKt.toLogE("key:cn.jpush.android.CONNECTION_CHANGE, value:" + bundle.getBoolean(key));
                } else  if ( Intrinsics.areEqual(key, "cn.jpush.android.EXTRA") ) {
                    String  string = bundle.getString("cn.jpush.android.EXTRA")  ;
                    if (string == null) {
                        // Reached only when the EXTRA key maps to null, and it throws
                        // NullPointerException.
                        Intrinsics.throwNpe();
                    }

                    // An empty string is skipped because it is not valid JSON and the constructor
                    // below would throw.
                    boolean flag = string.length() == 0;
                    if (!flag ) {

                        try {

                            JSONObject json = new JSONObject( bundle.getString( "cn.jpush.android.EXTRA" ) );
                            LogUtilKt.toLogE("json:"+json );

                            Iterator<String> jsonKeys = json.keys();

                            while(jsonKeys.hasNext()) {

                                Object jsonKey =   jsonKeys.next() ;

                                String  myKey = jsonKey.toString() ;
                                // Each JSON key gets a fresh bean, so a bean holds at most one of
                                // these fields; a key outside the switch (the sender's own extras,
                                // such as type and code) adds none.
                                JPushBean extraBean = new JPushBean();
                                String value;
                                switch( myKey ) {

                                    case "cn.jpush.android.NOTIFICATION_CONTENT_TITLE":

                                        value = json.optString(myKey);
                                        Intrinsics.checkNotNullExpressionValue(value, "json.optString(myKey)");
                                        extraBean.setTitle(value);
                                        break;
                                    case "cn.jpush.android.ALERT":
                                        value = json.optString(myKey);
                                        Intrinsics.checkNotNullExpressionValue(value, "json.optString(myKey)");
                                        extraBean.setContent(value);
                                        break;
                                    case "cn.jpush.android.NOTIFICATION_ID":
                                        value = json.optString(myKey);
                                        Intrinsics.checkNotNullExpressionValue(value, "json.optString(myKey)");
                                        extraBean.setNotificationId(value);
                                        break;
                                    case "cn.jpush.android.ALERT_TYPE":
                                        value = json.optString(myKey);
                                        Intrinsics.checkNotNullExpressionValue(value, "json.optString(myKey)");
                                        extraBean.setAlertType(value);
                                        break;
                                    case "cn.jpush.android.MSG_ID":
                                        value = json.optString(myKey);
                                        Intrinsics.checkNotNullExpressionValue(value, "json.optString(myKey)");
                                        extraBean.setMsgId(value);
                                        break;
                                    default:
                                        // continue skips the add below, so keys outside the switch
                                        // contribute no bean.
                                        continue;
                                }

                                beanList.add(extraBean);
                            }

                            // Returning here leaves the remaining bundle keys unvisited and
                            // discards the shared bean, whatever it has collected so far.
                            if (!beanList.isEmpty())
                                return beanList;

                        } catch ( JSONException e) {

                            // Malformed JSON is only logged, and the loop moves on to the
                            // remaining bundle keys.
                            Log.e( TAG , "Get message extra JSON error!");

                        }
                    }
                } else {
                    // Switching on a null String throws NullPointerException, hence the guard.
                    if (key != null) {
                        String value;
                        switch(key) {
                            case "cn.jpush.android.NOTIFICATION_CONTENT_TITLE":
                                value = bundle.getString(key);
                                Intrinsics.checkNotNullExpressionValue(value, "bundle.getString(key)");
                                bean.setTitle(value);
                                break;
                            case "cn.jpush.android.ALERT":
                                value = bundle.getString(key);
                                Intrinsics.checkNotNullExpressionValue(value, "bundle.getString(key)");
                                bean.setContent(value);
                                break;
                            case "cn.jpush.android.NOTIFICATION_ID":
                                value = bundle.getString(key);
                                Intrinsics.checkNotNullExpressionValue(value, "bundle.getString(key)");
                                bean.setNotificationId(value);
                                break ;
                            case "cn.jpush.android.ALERT_TYPE":
                                value = bundle.getString(key);
                                Intrinsics.checkNotNullExpressionValue(value, "bundle.getString(key)");
                                bean.setAlertType(value);
                                break;
                            case "cn.jpush.android.MSG_ID":
                                value = bundle.getString(key);
                                Intrinsics.checkNotNullExpressionValue(value, "bundle.getString(key)");
                                bean.setMsgId(value);
                                break;
                            default:
                                break;
                        }
                    }

                    // Every key not handled above is logged through getString, which yields null
                    // in the text for non-string values.
                    LogUtilKt.toLogE("key1:" + key + ", value:" + bundle.getString(key));
                }
            }

            // 必填项
            if (bean.getContent().length() > 0 && bean.getTitle().length() > 0) {
                // Fields start as empty strings, so a bean whose title or content was never set
                // stays out of the list.
                beanList.add(bean);
            }

            return beanList;
        }


        /**
         * Mutable record of one push entry. Every field defaults to "", so getters never return
         * null, and each setter rejects null through checkNotNullParameter.
         */
        public static   final  class  JPushBean{
            private  String id = "";
            private  String title = "" ;
            private String content = ""  ;
            private  String notificationId = "" ;
            private  String alertType = "" ;
            private  String msgId = "" ;

            public final String getId() {
                return id;
            }

            public final void setId(String id) {
                Intrinsics.checkNotNullParameter(id, "<set-?>");
                this.id = id;
            }

            public final String getTitle() {
                return title;
            }

            public final void setTitle(String title) {
                Intrinsics.checkNotNullParameter(title, "<set-?>");
                this.title = title;
            }

            public final String getContent() {
                return content;
            }

            public final void setContent(String content) {
                Intrinsics.checkNotNullParameter(content, "<set-?>");
                this.content = content;
            }

            public final String getNotificationId() {
                return notificationId;
            }

            public final void setNotificationId(String notificationId) {
                Intrinsics.checkNotNullParameter(notificationId, "<set-?>");
                this.notificationId = notificationId;
            }

            public final String getAlertType() {
                return alertType;
            }

            public final void setAlertType(String alertType) {
                Intrinsics.checkNotNullParameter(alertType, "<set-?>");
                this.alertType = alertType;
            }

            public final String getMsgId() {
                return msgId;
            }

            public final void setMsgId(String msgId) {
                Intrinsics.checkNotNullParameter(msgId, "<set-?>");
                this.msgId = msgId;
            }
        }
    }
}
