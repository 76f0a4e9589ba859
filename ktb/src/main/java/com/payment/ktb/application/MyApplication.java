package com.payment.ktb.application;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.daldetec.loan.PPDLoanAgent;
import com.payment.ktb.utils.SharedPreferencesUtils;

/**
 * The app's Application: the context and the one Volley queue that HttpUtils sends through, and
 * the set-up the screens rely on (preferences, the loan agent).
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferencesUtils.init();
        PPDLoanAgent.getInstance().initApplication(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
}
