package com.android.lyc.model.db;

import com.android.login.DbBean;
import com.android.login.RealmObjectUtils;

import java.util.List;

/**
 * Persistence contract for DbBean records. deleteTable takes a RealmObjectUtils class rather than
 * a DbBean class.
 */
public interface DBHelper {

    <T extends DbBean> void insertDBBean(T bean);

    <T extends DbBean> void updateBean(T bean);

    <T extends DbBean> void updateList(List<? extends T> bean);

    <T extends DbBean> T getDBBean(Class<T> clazz);

    <T extends DbBean> void insertDBList(List<? extends T> bean);

    <T extends DbBean> List<T> getDBList(Class<T> clazz);

    boolean deleteTable(Class<? extends RealmObjectUtils> clazz);

}
