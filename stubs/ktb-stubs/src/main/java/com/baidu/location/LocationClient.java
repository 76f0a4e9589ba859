// Stand-in for the Baidu location SDK's LocationClient (not served by a registry). Without Baidu's
// positioning service there is no fix: start() answers each listener, on the main thread, with a
// result of type TypeCriteriaException (no location), which the app shows as a failed location.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(new BDLocation());
            }
        });
    }

    public void stop() {
        started = false;
    }
}
