/*
 * Stores and reads Realm model objects in one named Realm file opened when the helper is built.
 * Every write wraps copyToRealmOrUpdate in a begin and commit transaction, so insert and update
 * both do the same upsert by primary key. Reads return detached copies made with copyFromRealm, so
 * callers can keep them after the query but must write them back for edits to persist.
 */
package com.android.lyc.model.db;

import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import com.android.lyc.app.App;

import java.util.List;

/**
 * realm 数据库管理类
 */
public final class RealmHelper implements DBHelper {

    public static final Companion Companion = new Companion();

    /**
     * Computed when the class first loads, so the App instance must already exist by then; for a
     * package a.b the file is named a.b.realm.
     */
    private static final String DB_NAME = App.Companion.getInstance().getPackageName() + ".realm";

    private final Realm mRealm;

    public RealmHelper() {
        // Realm instances are bound to the thread that opens them, so each method here must run on
        // the thread that built this helper; deleteRealmIfMigrationNeeded drops stored data
        // instead of migrating when the schema changes.
        mRealm = Realm.getInstance(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name(DB_NAME)
                .build());
    }

    @Override
    public <T extends RealmModel> void insertDBBean(T bean) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(bean);
        mRealm.commitTransaction();
    }

    @Override
    public <T extends RealmModel> void updateBean(T bean) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(bean);
        mRealm.commitTransaction();
    }

    @Override
    public <T extends RealmModel> void updateList(List<? extends T> bean) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(bean);
        mRealm.commitTransaction();
    }

    @Override
    public <T extends RealmModel> T getDBBean(Class<T> clazz) {
        T bean = mRealm.where(clazz).findFirst();
        // findFirst gives null on an empty table, and that null is returned as is.
        return bean == null ? null : mRealm.<T>copyFromRealm(bean);
    }

    @Override
    public <T extends RealmModel> void insertDBList(List<? extends T> bean) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(bean);
        mRealm.commitTransaction();
    }

    @Override
    public <T extends RealmModel> List<T> getDBList(Class<T> clazz) {
        RealmResults<T> results = mRealm.where(clazz).findAll();
        return mRealm.copyFromRealm(results);
    }

    @Override
    public boolean deleteTable(Class<? extends RealmObject> clazz) {
        try {
            mRealm.beginTransaction();
            // 清空该类对应的表
            mRealm.delete(clazz);
            mRealm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            mRealm.cancelTransaction();
            return false;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
