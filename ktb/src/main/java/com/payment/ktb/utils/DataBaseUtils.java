package com.payment.ktb.utils;

import com.payment.ktb.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a database shipped in the assets to the app's database folder, once. */
public class DataBaseUtils {
    public static String copyDatabaseFile(String name) throws IOException {
        File file = MyApplication.getAppContext().getDatabasePath(name);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            InputStream in = MyApplication.getAppContext().getAssets().open(name);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        }
        return file.getPath();
    }
}
