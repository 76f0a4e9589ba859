/*
 * RxJava 2 helpers for this app. rxSchedulerHelper returns a transformer that moves upstream work
 * onto the io scheduler and delivery onto the Android main thread. createData wraps one value in a
 * Flowable, and the two combine as createData(x).compose(rxSchedulerHelper()).
 */
package com.android.lyc.util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.BackpressureStrategy;

public final class RxUtil {
    /**
     * createData is an instance method, so callers reach it through INSTANCE, while
     * rxSchedulerHelper is static.
     */
    public static final RxUtil INSTANCE = new RxUtil();

    private RxUtil() {
    }

    /**
     * Upstream work is subscribed on Schedulers.io() and results arrive on the Android main
     * thread, so downstream code may touch views.
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer() {
            @Override
            public final Flowable apply(Flowable observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Each subscriber gets the captured value once, followed by completion, and BUFFER holds that
     * item until downstream requests it.
     */
    public final <T> Flowable<T> createData(final T t) {
        Flowable observable = Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public final void subscribe(FlowableEmitter<T> emitter) {
                try {
                    // A null t reaches the subscriber as a NullPointerException error, because
                    // RxJava 2 rejects null items.
                    emitter.onNext((T) t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
        return observable;
    }
}
