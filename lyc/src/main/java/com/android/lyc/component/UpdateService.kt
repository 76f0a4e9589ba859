/*
 * Downloads an APK through the system DownloadManager into the app's external downloads directory
 * and opens the package installer once it finishes. onCreate fixes the destination file and
 * deletes any earlier copy. onStartCommand reads the URL from the intent and registers a
 * completion receiver. It then enqueues the download and records the id and path in mApkPaths. On
 * completion the receiver looks up the path, runs chmod on it, queries the byte progress, launches
 * the installer when the progress string contains "100", and stops the service.
 */
package com.android.lyc.component

import android.app.DownloadManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.util.LongSparseArray

import androidx.core.content.FileProvider

import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.toastyShortE
import com.android.lyc.util.toastyShortN

import java.io.File
import java.io.IOException

class UpdateService : Service() {

    /**
     * Single destination shared by every download; assigned in onCreate, so it is ready before any
     * onStartCommand.
     */
    internal lateinit var downloadFile: File
    private var receiver: BroadcastReceiver? = null
    /**
     * Id of the latest enqueue; the receiver uses it for the progress query, while the path lookup
     * uses the id carried by the broadcast.
     */
    internal var downloadId: Long = 0
    /**
     * Filled by startDownload and read by the receiver; keyed by the id that enqueue returns.
     */
    private var mApkPaths: LongSparseArray<String>? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        mApkPaths = LongSparseArray()

        downloadFile = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "com.android.cust.apk")
        // Clears an APK left from an earlier run so the new download lands at the same path.
        if (downloadFile.exists()) {
            downloadFile.delete()
        }
    }

    private var mDownloadUrl: String? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        mDownloadUrl = intent.extras!!.getString(Constants.INTENT_APK_URL)
        // Drops a receiver from a previous start so two are never registered at once.
        receiver?.let { unregisterReceiver(it) }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Unregisters on the first completion broadcast of any id, so each receiver
                // handles one event.
                unregisterReceiver(this)
                receiver = null
                val completeDownLoadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                val apkPath = mApkPaths!!.get(completeDownLoadId)
                if (apkPath.isNotEmpty()) {
                    setPermission(apkPath)
                } else {
                    this@UpdateService.toastyShortE("未找到安装路径")
                }
                // For example, 1024 of 1024 bytes yields "100"; the check is a substring match on
                // that string.
                if (getDownloadProgress(downloadId).contains("100")) {
                    installApk(apkPath)
                }
                stopSelf()
            }
        }
        registerReceiver(receiver, IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        startDownload()
        return Service.START_NOT_STICKY
    }

    internal lateinit var dm: DownloadManager
    internal lateinit var request: DownloadManager.Request


    private fun startDownload() {
        toastyShortN("后台下载中，请稍候...")
        dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        request = DownloadManager.Request(Uri.parse(mDownloadUrl))
        request.setTitle(ResourceUtil.getString(R.string.app_name))
        request.setDescription("新版本下载中")
        request.setMimeType("application/vnd.android.package-archive")
        request.setDestinationUri(Uri.fromFile(downloadFile))
        if (Build.VERSION.SDK_INT >= 11) {
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }
        downloadId = dm.enqueue(request)
        // The completion broadcast returns this id as EXTRA_DOWNLOAD_ID, which is how the receiver
        // finds the path.
        mApkPaths!!.put(downloadId, downloadFile.absolutePath)
    }

    /**
     * 安装apk
     */
    private fun installApk(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Needed because startActivity is called from a Service rather than an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(this, "$packageName.support.v4.content.FileProvider", File(path))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(File(path)), "application/vnd.android.package-archive")
        }
        startActivity(intent)
    }

    /**
     * Returns the percent of one entry as an integer string, or "0" when the query yields no row;
     * for example, 512 of 1024 bytes gives 50.0 and returns "50".
     */
    fun getDownloadProgress(downloadId: Long): String {
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        var c: Cursor? = null
        var progress = 0
        try {
            c = dm.query(query)
            if (c != null && c.moveToFirst()) {
                val downloadBytes = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val totalBytes = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                // With both counts zero, 0/0 is NaN and toInt turns it into 0.
                val f = downloadBytes * 1.0f / totalBytes * 100
                progress = f.toInt()
            }
        } finally {
            c?.close()
        }
        return progress.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers the case where the service ends before any completion broadcast arrived.
        receiver?.let { unregisterReceiver(it) }
        receiver = null
        stopSelf()
    }

    companion object {
        fun setPermission(filePath: String) {
            // Mode 644 gives the owner read/write and everyone else read; exec's exit status is
            // not checked, and an IOException is only printed.
            val permission = "chmod 644 $filePath"
            val runtime = Runtime.getRuntime()
            try {
                runtime.exec(permission)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
}
