/*
 * Passes databaseName to DataBaseUtils.copyDatabaseFile and returns its result; if that throws
 * IOException, it shows a toast and returns null.
 */
package com.payment.ktb.db;

import com.payment.ktb.utils.DataBaseUtils;
import com.payment.ktb.utils.ToastUtils;

import java.io.IOException;

public class DBHelp {
    public static String databaseName = "china_province_city_zone.db";

    /*创建数据库*/
    public static String copyDatabase() {
        String path = null;
        try {
            path = DataBaseUtils.copyDatabaseFile(databaseName);
        } catch (IOException e) {
            ToastUtils.showToast("创建数据库失败！");
            e.printStackTrace();
        }
        return path;
    }


}
