/*
 * Dagger factory whose single instance builds a fresh RealmHelper, and so a new Realm handle, on
 * each get().
 */
package com.android.lyc.model.db;

import dagger.internal.Factory;

/**
 * Realm 工厂类
 */
public enum RealmHelper_Factory implements Factory<RealmHelper> {
    INSTANCE;

    @Override
    public RealmHelper get() {
        return new RealmHelper();
    }

    public static Factory<RealmHelper> create() {
        return INSTANCE;
    }
}
