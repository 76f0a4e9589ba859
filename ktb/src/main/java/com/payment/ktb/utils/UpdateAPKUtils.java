/*
 * Stores a context and a download url in static fields through init; startDownload then queues
 * that url with the system download service. init must run first, or startDownload works with null
 * fields.
 */
package com.payment.ktb.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/** Downloads the new version's apk (the update dialog's url) with the system's DownloadManager. */
public class UpdateAPKUtils {
    private static Context context;
    private static String url;

    public static void init(Context context, String url) {
        // The application context is kept rather than the caller's, so the static field does not
        // hold an activity alive.
        UpdateAPKUtils.context = context.getApplicationContext();
        UpdateAPKUtils.url = url;
    }

    public static long startDownload() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
