/*
 * Runs the parts of the app that Android or the push SDK start, under Robolectric. The push test
 * first runs the set-up service that App started, then sends the SDK's three broadcasts to the
 * package and checks the toasts after each: a custom message shows none, a received notification
 * shows its title and alert on two lines, and opening it adds none. The update test starts
 * UpdateService against a local LycServer with DeviceDownloads standing in for DownloadManager,
 * then checks the install intent and the archive that was downloaded. The last test opens a
 * notification that has no extras and expects no toast.
 */
package com.android.lyc.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.android.lyc.app.Constants;
import com.android.lyc.server.LycServer;
import com.android.lyc.ui.login.fragment.LoginFragmentTest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The parts that Android or an SDK starts: the push receiver, the SDK set-up and the self-update. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * The application Robolectric creates for each test; its shadow records the services and
     * activities the app starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushNotificationShowsTitleAndContent() {
        Intent setUp = shadowOf(app).getNextStartedService(); // the SDK set-up (JPush …) that App starts, run first
        // handleIntent runs the service's work on the test thread, so the set-up has finished
        // before the first broadcast.
        Robolectric.buildIntentService(InitializeService.class, setUp).create().handleIntent();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "自定义消息").putExtra("cn.jpush.android.EXTRA", "{}"));
        // Broadcasts are delivered on the main looper, so it is idled before each check.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowToast.shownToastCount());

        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "还款提醒")
                .putExtra("cn.jpush.android.ALERT", "您的计划明日执行")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"plan\",\"code\":\"P1\"}"));
        ShadowLooper.idleMainLooper();
        // Title and alert are joined by a newline; the toast text is read through
        // LoginFragmentTest.toastText().
        assertEquals("还款提醒\n您的计划明日执行", LoginFragmentTest.toastText());

        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"plan\",\"code\":\"P1\"}"));
        ShadowLooper.idleMainLooper();
        // Still 1: the count includes the received notification's toast, so opening it showed no
        // further toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    @Config(shadows = DeviceDownloads.class)
    public void updateDownloadsTheApkAndAsksToInstallIt() throws Exception {
        // Port 0 lets the server take any free port, read back through port().
        LycServer server = LycServer.start(0);
        try {
            String url = "http://127.0.0.1:" + server.port() + "/lly-posp-proxy/download/lyc-2.0.apk";
            Robolectric.buildService(UpdateService.class,
                    new Intent(app, UpdateService.class).putExtra(Constants.INTENT_APK_URL, url)).create().startCommand(0, 1);
            // Delivers the completion broadcast that DeviceDownloads sent, which must lead to the
            // install activity being started.
            ShadowLooper.idleMainLooper();

            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "com.android.cust.apk");
            // The data must be a content URI under this FileProvider authority for that exact
            // file.
            assertEquals(FileProvider.getUriForFile(app, "com.android.login.support.v4.content.FileProvider", file), install.getData());
            try (ZipInputStream apk = new ZipInputStream(new FileInputStream(file))) {
                // The served archive's first entry holds the path it was fetched from, which ties
                // the saved bytes to the requested URL.
                assertEquals("release.txt", apk.getNextEntry().getName());
                assertEquals("download/lyc-2.0.apk", new String(read(apk), StandardCharsets.UTF_8));
            }
        } finally {
            server.stop();
        }
    }

    /** The device's download service, which Robolectric lacks: a request is fetched into its destination at
     *  once and its completion broadcast; a query reports each download's status and bytes. */
    @Implements(DownloadManager.class)
    public static class DeviceDownloads {
        /**
         * Maps a download id to its byte count; ids run 1, 2, … in enqueue order, since each new
         * id is the map's size plus one.
         */
        private final Map<Long, Integer> sizes = new HashMap<>();

        @Implementation
        protected long enqueue(DownloadManager.Request request) throws Exception {
            // Request and Query keep their data in private fields, read here by reflection under
            // their framework names.
            Uri uri = ReflectionHelpers.getField(request, "mUri");
            Uri destination = ReflectionHelpers.getField(request, "mDestinationUri");
            byte[] bytes;
            try (InputStream in = new URL(uri.toString()).openStream()) {
                // Fetched on the calling thread, so the file is complete before enqueue returns.
                bytes = read(in);
            }
            // Writes to the path of the request's destination URI, so that URI must point to a
            // file.
            try (FileOutputStream out = new FileOutputStream(destination.getPath())) {
                out.write(bytes);
            }
            long id = sizes.size() + 1;
            sizes.put(id, bytes.length);
            // Sent before enqueue returns, but receivers run only once the main looper is idled,
            // by which time the caller holds the id.
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            return id;
        }

        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES});
            // Ids never enqueued get no row, so the cursor can be empty; each known id reports
            // success with downloaded and total bytes equal.
            for (long id : (long[]) ReflectionHelpers.getField(query, "mIds")) {
                Integer size = sizes.get(id);
                if (size != null) cursor.addRow(new Object[]{id, DownloadManager.STATUS_SUCCESSFUL, size, size});
            }
            return cursor;
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Stops at end of stream, where read returns -1.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    @Test
    public void openingANotificationWithoutExtrasIsIgnored() {
        // Carries only a notification id and no extras; the receiver must show no toast and the
        // broadcast must not throw.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 8));
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
