/*
 * Collects Android helper functions, most of them extensions on Context, Fragment, Bitmap or
 * String. They cover device and app queries, network checks, system intents for SMS, dialing,
 * camera and gallery, image decoding, compression and saving, and money-string formatting. The
 * network checks and filesToMultipartBodyParts take their context from App.instance, so App must
 * be set up before they run. Image flows chain together: takeCamera writes to a given path, a
 * takePhoto result Uri goes through getImagePath, and files go through synchronousLuban before
 * filesToMultipartBodyParts wraps them as upload parts. The JvmName wrappers at the end expose the
 * extensions with the receiver as the first argument.
 */
package com.android.lyc.util

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import top.zibin.luban.OnRenameListener
import com.android.lyc.app.App
import com.android.lyc.app.Constants

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.math.RoundingMode
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Only the first non-loopback IPv4 address found is returned, in whatever order NetworkInterface
 * enumerates the interfaces and their addresses.
 */
@SuppressLint("LongLogTag")
/**
 * 获取当前设备的IP地址
 */
fun getGetLocalIpAddress(): String? {
    // Only SocketException is caught and logged; any other exception reaches the caller.
    try { //返回一个枚举集合，用于保存设置中的每个网络接口
        val en = NetworkInterface.getNetworkInterfaces()
        //循环判断枚举中是否有可用元素
        while (en.hasMoreElements()) { // 获取网络接口并赋值
            val netInterface = en.nextElement()
            //返回一个枚举集合，用于保存网络接口对象的ip地址
            val enAddress = netInterface.inetAddresses
            //循环判断附属地址中是否有下一个元素
            while (enAddress.hasMoreElements()) { //获取并赋值inetAddress对象
                val inetAddress = enAddress.nextElement()
                // 如果该IpAddress不是一个回环地址并且属于ipv4类型则返回其主机地址
                if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                    return inetAddress.getHostAddress()
                }
            }
        }
    } catch (e: SocketException) {
        ("WifiPreference IpAddress:" + e.toString()).toLogE()
    }
    // Reached when no interface has a non-loopback IPv4 address or when enumeration failed.
    return null
}

/**
 * 获取版本号
 * @return 当前应用的版本号
 */
fun Context.getVersion(): String {
    // Looks up this app's own package with flags 0; any exception is printed and turned into an
    // empty string.
    try {
        val manager: PackageManager = packageManager
        val info: PackageInfo = manager.getPackageInfo(packageName, 0)
        return info.versionName
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * 获取版本号(内部识别号)
 * @return 当前应用的版本号
 */
fun Context.getVersionCode(): Int {
    try {
        val manager: PackageManager = packageManager
        val info: PackageInfo = manager.getPackageInfo(packageName, 0)
        // Any failure returns 0, so callers cannot tell a real code of 0 from a failed lookup.
        return info.versionCode
    } catch (e: Exception) {
        e.printStackTrace()
        return 0
    }
}

/**
 * 是否存在apk
 */
fun Context.checkApkIsExist(packageName: String): Boolean {
    // An empty name returns false without asking PackageManager.
    if ("" == packageName) return false
    try {
        //能获取到应用信息说明已安装
        packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
        // GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled but kept their
        // data, and these count as existing.
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        // Only a missing package maps to false; other exceptions propagate.
        return false
    }
}

/**
 * The receiver is a file path, and the file is decoded twice: first only for its size, then with a
 * sample size. IOException from opening the file reaches the caller.
 */
@Throws(IOException::class)
fun String.getBitmap(): Bitmap? {
    val file = File(this)
    val options = BitmapFactory.Options()
    var be = 1 //be=1表示不缩放
    // With bounds-only decoding, decodeStream allocates no pixels and only fills outWidth and
    // outHeight.
    options.inJustDecodeBounds = true
    var bitmap: Bitmap? = null
    var fis: FileInputStream? = null
    fis = FileInputStream(file)
    BitmapFactory.decodeStream(fis, null, options)
    fis.close()
    val w = options.outWidth
    val h = options.outHeight
    // 宽或高超过600时，按2的幂次缩小到接近600
    if (h > 600 || w > 600) {
        // Picks the power of two nearest 600/max side. For a 2400 max side, log(0.25)/log(0.5) = 2
        // gives be = 4 and about 600 px; for 1000 it rounds 0.74 to 1 and gives be = 2; for 700 it
        // rounds 0.22 to 0 and gives be = 1, so no scaling.
        be = Math.pow(2.0, Math.round(Math.log(600.toDouble() / Math.max(h, w).toDouble()) / Math.log(0.5)).toInt().toDouble()).toInt()
    }
    // A fresh Options turns bounds-only decoding off, and the stream is reopened because the first
    // decode consumed it.
    val sampleOptions = BitmapFactory.Options()
    sampleOptions.inSampleSize = be
    fis = FileInputStream(file)
    bitmap = BitmapFactory.decodeStream(fis, null, sampleOptions)
    fis.close()
    return bitmap
}

/**
 * Yuan to fen: multiplies by 100 and formats with no decimals, so DecimalFormat's HALF_EVEN
 * rounding absorbs float error ("0.29" gives 28.999999999999996, printed "29"). Empty input is
 * returned unchanged, and non-numeric input throws NumberFormatException.
 */
fun String.YtoF(): String? {
    if ("" == this) return this
    val df = DecimalFormat("##########")
    val yuan: Double = this.toDouble()
    val fen: Double = yuan * ("100".toDouble())
    val fen_string: String = df.format(fen)
    return fen_string
}

/**
 * Fen to yuan with exactly two decimals and at least one integer digit: "1234" gives "12.34" and
 * "5" gives "0.05". The separators follow the default locale.
 */
fun String.FtoY(): String? {
    if ("" == this) return this
    val df = DecimalFormat("#########0.00")
    val fen: Double = this.toDouble()
    val yuan: Double = fen / ("100".toDouble())
    val yuan_string: String = df.format(yuan)
    return yuan_string
}

/**
 * 调用系统发送短信
 */
fun Context.userSendSms(sms_to: String, sms_body: String) {
    // The smsto Uri fills in the recipient and the sms_body extra fills in the text. Unlike
    // dialthephone, no FLAG_ACTIVITY_NEW_TASK is added.
    val smsToUri: Uri = Uri.parse("smsto:" + sms_to)
    // 创建Intent对象
    val intent = Intent(Intent.ACTION_VIEW, smsToUri)
    // 设置短信内容
    intent.putExtra("sms_body", sms_body)
    // 启动Activity
    startActivity(intent)
}

/**
 * 拨打电话
 */
fun Context.dialthephone(phone: String) {
    // ACTION_DIAL only opens the dialer with the number filled in and places no call.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the application.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * 判断移动网络是否打开
 */
fun isMobileNetworkConnected(): Boolean {
    // Uses the application context from App.instance, so no caller context is needed.
    val manager = App.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
    // Devices without mobile radio give null here, which counts as not connected.
    if (networkInfo != null && networkInfo.isConnected) {
        return true
    }
    return false
}

/**
 * 判断网络连接是否打开
 *
 * @return true 已连接网络； false没有连接网络
 */
fun isNetworkConnected(): Boolean {
    val cm = App.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetworkInfo
    // True whenever an active network exists; isConnected is not checked, so a network that is
    // still connecting also counts.
    return activeNetwork != null
}

/**
 * 判断网络是否是wifi连接
 * @receiver 上下文
 * @return true: wifi连接, false:非wifi连接
 */
fun Context.isWifi(): Boolean {
    val connectivityManager: ConnectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
    // Only an active network of type TYPE_WIFI counts; mobile, ethernet or no network give false.
    return (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)
}

/**
 * 复制到剪切板
 */
fun Context.copyToClipBoard(text: String) {
    val cmb: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "url" is only the clip label. The text replaces the current primary clip.
    val copyText: ClipData = ClipData.newPlainText("url", text)
    cmb.setPrimaryClip(copyText)
}

/**
 * 读取当前进程名
 */
fun getTheProcessNumber(): String? {
    // Reads /proc/<pid>/cmdline. Arguments there are separated by NUL rather than newlines, so
    // readLine returns the whole buffer, and only its ends are trimmed.
    var cmdline: String? = null
    var reader: BufferedReader? = null
    try {
        val fileStatsPath = "/proc/" + Process.myPid() + "/cmdline"
        // 读取进程的cmdline文件
        reader = BufferedReader(FileReader(fileStatsPath))
        cmdline = reader.readLine()
        // process names may be followed by characters \000
        // We remove all the characters which are <= 32
        if (!TextUtils.isEmpty(cmdline)) {
            var i = 0
            var len = cmdline!!.length - 1
            var started = false
            // moving i and len pointers towards each other
            while (i <= len) {
                val s = if (started) len else i
                if (cmdline[s] <= 32.toChar()) {
                    if (!started) {
                        i++
                    } else {
                        len--
                    }
                } else if (!started) {
                    started = true
                } else {
                    break
                }
            }
            // If every char is <= 32, the loop leaves i = len + 1 and the result is an empty
            // string.
            cmdline = cmdline.subSequence(i, len + 1).toString()
        }
        // The finally block still closes the reader after this return.
        return cmdline
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    finally {
        if (reader != null) {
            try {
                reader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    // Null is returned after any Throwable, including a missing /proc file.
    return null
}

/**
 * 封装图片路径LIST为MultipartBody.Part
 */
fun filesToMultipartBodyParts(files: List<File>): List<MultipartBody.Part> {
    // Compression runs synchronously on the calling thread. Each file it returns becomes a form
    // part named "file", declared as image/png whatever its real format.
    val parts =
            ArrayList<MultipartBody.Part>(files.size)
    // The default empty fileName makes each compressed file keep its source file name.
    for (file in App.instance.synchronousLuban(files)) {
        val requestBody = RequestBody
                .create(MediaType.parse("image/png"), file)
        val part = MultipartBody.Part.createFormData("file", file.getName(), requestBody)
        parts.add(part)
    }
    return parts
}

/**
 * The camera app writes the photo to cameraFielPath, and the result arrives in this fragment's
 * onActivityResult under requestCode. context!! throws if the fragment is not attached.
 */
fun Fragment.takeCamera(requestCode: Int, cameraFielPath: String) {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    val out = File(cameraFielPath)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val contentUri = FileProvider.getUriForFile(
                context!!,
                context!!.packageName + ".support.v4.content.FileProvider",
                out
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } else {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out))
    }
    startActivityForResult(intent, requestCode)
}

/**
 * The picked image comes back as a content Uri in onActivityResult, which getImagePath can turn
 * into a file path.
 */
fun Fragment.takePhoto(requestCode: Int) {
    val intent = Intent(Intent.ACTION_PICK, null)
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
    startActivityForResult(intent, requestCode)
}

/**
 * Reads the DATA column of the first row. The result is null when the query returns no cursor, no
 * rows, or no such column.
 */
@SuppressLint("Recycle")
fun Context.getImagePath(uri: Uri): String? {
    var path: String? = null
    // 通过Uri来获取真实的图片路径
    val cursor = contentResolver.query(uri, null, null, null, null)
    if (cursor != null) {
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (index >= 0) path = cursor.getString(index)
        }
        cursor.close()
    }
    return path
}

/**
 * JPEG quality goes 100, 100, 90, ... 0 until the output is 100 KB or less. Size is counted in
 * whole KB by integer division, so 100.9 KB already stops the loop. After quality 0, options
 * becomes -10 and the loop ends whatever the size.
 */
fun Bitmap.compressImage(srcPath: String): Bitmap? {
    val baos = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, baos)
    var options = 100
    while (baos.toByteArray().size / 1024 > 100 && options >= 0) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
        baos.reset() //重置baos即清空baos
        compress(Bitmap.CompressFormat.JPEG, options, baos) //这里压缩options%，把压缩后的数据存放到baos中
        options -= 10 //每次都减少10
    }
    val isBm = ByteArrayInputStream(baos.toByteArray()) //把压缩后的数据baos存放到ByteArrayInputStream中
    // Returns a new bitmap decoded from the JPEG bytes; the receiver is left as it was.
    val bitmap = BitmapFactory.decodeStream(isBm, null, null) //把ByteArrayInputStream数据生成图片
    var stream: FileOutputStream? = null

    // An empty path skips writing. The file is saved as PNG, which ignores the quality 90, so the
    // saved file can exceed 100 KB. Write errors are only printed.
    if (!TextUtils.isEmpty(srcPath)) {
        try {
            stream = FileOutputStream(srcPath)
            bitmap!!.compress(Bitmap.CompressFormat.PNG, 90, stream)
            stream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return bitmap
}

/**
 * An existing file is never overwritten: its absolute path is returned. Otherwise a PNG is written
 * and the path is returned as given, even if writing failed.
 */
fun Bitmap.saveBitmapToSDCard(path: String): String? {
    val f = File(path)
    var imagePath = path
    if (f.exists()) {
        imagePath = f.absolutePath
    } else {
        try {
            val out = FileOutputStream(f)
            compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return imagePath
}

/**
 * get() compresses synchronously into Constants.PATH_IMAGE and returns the output files.
 * ignoreBy(100) leaves files under 100 KB uncompressed, and setFocusAlpha keeps transparency.
 */
fun Context.synchronousLuban(photos: List<Any?>,fileName:String=""): List<File> {

    return Luban.with(this)
            .setTargetDir(Constants.PATH_IMAGE)
            .load(photos)
            .ignoreBy(100)
            .setFocusAlpha(true)
            .setRenameListener(object : OnRenameListener {
                override fun rename(s: String?): String {
                    Log.e("TAG", "Luban name${File(s).name}")
                    // A non-empty fileName is used as the name for every photo in the list.
                    return if(fileName.isEmpty()) File(s).name else fileName
                }
            }).setCompressListener(object : OnCompressListener {
                override fun onStart() { Log.e("TAG", "Luban onStart") }
                override fun onSuccess(file: File) {Log.e("TAG", "Luban onSuccess:$file")}
                override fun onError(e: Throwable) {
                    Log.e("Luban onError is: ", e.toString())}
            })
            .get()
}


/**
 * Starts compression and returns at once with no result. The output goes to Constants.PATH_IMAGE
 * under the source file's name, and success or failure is only logged.
 */
fun Context.Luban(photos: String) {
    val fileName = File(photos).name
    val builder = Luban.with(this)
    builder.load(photos)
    builder.ignoreBy(100)
    builder.setTargetDir(Constants.PATH_IMAGE)
    builder.setRenameListener(object : OnRenameListener {
        override fun rename(filePath: String?): String = fileName
    })
    builder.setCompressListener(object : OnCompressListener {
        override fun onStart() {}
        override fun onSuccess(file: File?) {
            Log.e("TAG", "Luban onSuccess:$file")
        }

        override fun onError(throwable: Throwable?) {
            Log.e("TAG", "图片压缩失败:$throwable")
        }
    })
    builder.launch()
}


// 保留两位小数点
@SuppressLint("NewApi")
fun String.keepTheDecimalPoint(): String {
    // Strips commas, then formats with grouping and two decimals, truncating toward zero:
    // "1,234.567" gives "1,234.56" and "-1.239" gives "-1.23". Empty input gives "".
    if(this.isEmpty()) return ""
    var string = this
    if (string.contains(",")) {
        string = string.replace(",", "")
    }

    val df2 = DecimalFormat("#,##0.00")
    var f = string.toDouble()
    df2.roundingMode = RoundingMode.DOWN
    return df2.format(f)

}

// 保留两位小数点但不四舍五入   为空默认0.00
@SuppressLint("NewApi")
fun String.keepTheDecimalPoint00(): String {
    // Same formatting as keepTheDecimalPoint, but the empty check runs after commas are removed,
    // so "" and "," both give "0.00".
    var string = this
    if (string.contains(",")) {
        string = string.replace(",", "")
    }
    if (string.isEmpty()) return "0.00"
    val df2 = DecimalFormat("#,##0.00")
    var f = string.toDouble()
    df2.roundingMode = RoundingMode.DOWN
    var str = df2.format(f)
    if (TextUtils.isEmpty(str)) {
        str = "0.00"
    }

    return str
}

// The same helpers called with the receiver as first argument.
@JvmName("checkApkIsExistOf") fun checkApkIsExist(context: Context, packageName: String) = context.checkApkIsExist(packageName)
/**
 * Each wrapper needs its own JvmName, because an extension and a plain function taking the
 * receiver first would compile to the same static JVM signature.
 */
@JvmName("getImagePathOf") fun getImagePath(context: Context, uri: Uri) = context.getImagePath(uri)
@JvmName("synchronousLubanOf") fun synchronousLuban(context: Context, photos: List<Any?>, fileName: String = "") = context.synchronousLuban(photos, fileName)
@JvmName("getVersionOf") fun getVersion(context: Context) = context.getVersion()
@JvmName("copyToClipBoardOf") fun copyToClipBoard(context: Context, text: String) = context.copyToClipBoard(text)
@JvmName("dialthephoneOf") fun dialthephone(context: Context, phone: String) = context.dialthephone(phone)
@JvmName("getBitmapOf") fun getBitmap(path: String) = path.getBitmap()
@JvmName("compressImageOf") fun compressImage(bitmap: Bitmap, srcPath: String) = bitmap.compressImage(srcPath)
@JvmName("saveBitmapToSDCardOf") fun saveBitmapToSDCard(bitmap: Bitmap, path: String) = bitmap.saveBitmapToSDCard(path)
/**
 * Unlike the others, this wrapper adds an extension form of a plain function, so a file list can
 * be called as files.filesToMultipartBodyParts().
 */
@JvmName("filesToMultipartBodyPartsOf") fun List<File>.filesToMultipartBodyParts() = filesToMultipartBodyParts(this)
