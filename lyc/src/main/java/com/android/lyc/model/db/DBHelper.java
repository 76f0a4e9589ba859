package com.android.lyc.model.db;

import io.realm.RealmModel;
import io.realm.RealmObject;

import java.util.List;

/**
 * Persistence contract for RealmModel records. deleteTable takes a RealmObject class rather than
 * a RealmModel class.
 */
public interface DBHelper {

    <T extends RealmModel> void insertDBBean(T bean);

    <T extends RealmModel> void updateBean(T bean);

    <T extends RealmModel> void updateList(List<? extends T> bean);

    <T extends RealmModel> T getDBBean(Class<T> clazz);

    <T extends RealmModel> void insertDBList(List<? extends T> bean);

    <T extends RealmModel> List<T> getDBList(Class<T> clazz);

    boolean deleteTable(Class<? extends RealmObject> clazz);

}
