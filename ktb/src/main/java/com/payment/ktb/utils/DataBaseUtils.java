/*
 * Copies a named asset into the app's database path the first time it is asked for, and returns
 * that path on every call. The data is written to a .tmp file and then renamed into place, so an
 * interrupted copy leaves no partial database under the real name.
 */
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
        // An existing file is never overwritten, so a changed asset with the same name is not
        // picked up.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            InputStream in = MyApplication.getAppContext().getAssets().open(name);
            File tmp = new File(file.getPath() + ".tmp");
            OutputStream out;
            try {
                out = new FileOutputStream(tmp);
            } catch (IOException e) {
                // The input is closed here because the finally block below is not reached when
                // opening the output fails.
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
                throw new IOException("Could not create " + file.getPath());
            }
        }
        return file.getPath();
    }
}
