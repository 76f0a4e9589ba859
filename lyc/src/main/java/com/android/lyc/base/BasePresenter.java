/*
 * Defines a presenter that is bound to a BaseView and also acts as a Lifecycle observer. Once
 * registered with a LifecycleOwner, each annotated method is called for its matching event, and
 * onLifecycleChanged is called for every event with that event passed in.
 */
package com.android.lyc.base;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface BasePresenter<T extends BaseView> extends LifecycleObserver {
    void attachView(T view);


    /**
     * Receives every event, including the ones also delivered to the specific methods below.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event);

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner);

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    void onStart(LifecycleOwner owner);

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner);

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner);

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner);

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner);

    void setLifecycleOwner(LifecycleOwner owner);
}
