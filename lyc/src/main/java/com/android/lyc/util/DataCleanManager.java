/*
 * Clears and measures an app's storage through one shared instance. The clean methods take a
 * directory from the Context (cache, files, external cache) or build it from the package name
 * (databases, shared_prefs), then pass it to deleteFilesByDirectory, which deletes that
 * directory's direct children. cleanApplicationData runs those steps in sequence and then clears
 * each extra path. getFolderSize walks a tree recursively to sum file lengths, getCacheSize adds
 * those sums over a list, and getFormatSize turns the total into a unit string. deleteFolderFile
 * and deleteDirWihtFile remove whole trees, deepest entries first.
 */
package com.android.lyc.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

/**
 * Each clean method removes only the direct children of its directory, so a non-empty subdirectory
 * survives, since File.delete fails on it.
 */
public final class DataCleanManager {
    /**
     * The single instance is built in the static block, and the private constructor keeps callers
     * from making others. The class holds no state, so each call works only on its arguments.
     */
    public static final DataCleanManager INSTANCE;

    /**
     * * 清理内部缓存(/data/data/com.xxx.xxx/cache)
     * * @param context
     */
    public final void cleanInternalCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File cacheDir = context.getCacheDir();

        this.deleteFilesByDirectory(cacheDir);
    }

    /**
     * * 清理内部数据库(/data/data/com.xxx.xxx/databases)
     * * @param context
     */
    public final void cleanDatabases(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String packageName = context.getPackageName();
        // The databases path is built from the package name instead of being asked of the Context.
        // For a package p the directory is /data/data/p/databases, and only its direct children
        // are removed.
        this.deleteFilesByDirectory(new File("/data/data/" + packageName + "/databases"));
    }

    /**
     * * 清理内部SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     * * @param context
     */
    public final void cleanSharedPreference(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String packageName = context.getPackageName();
        this.deleteFilesByDirectory(new File("/data/data/" + packageName + "/shared_prefs"));
    }

    /**
     * * 根据名称清理数据库
     * * @param context
     * * @param dbName
     */
    public final void cleanDatabaseByName(Context context, String dbName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dbName, "dbName");
        // The Context removes the named database through its own API instead of a file delete, so
        // no directory scan happens here.
        context.deleteDatabase(dbName);
    }

    /**
     * * 清理/data/data/com.xxx.xxx/files下的内容
     * * @param context
     */
    public final void cleanFiles(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File filesDir = context.getFilesDir();

        this.deleteFilesByDirectory(filesDir);
    }

    /**
     * * 清理外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     * * @param context
     */
    public final void cleanExternalCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The external cache is cleared only when the storage state is "mounted". Otherwise the
        // call does nothing.
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            File externalCacheDir = context.getExternalCacheDir();
            this.deleteFilesByDirectory(externalCacheDir);
        }
    }

    /**
     * * 清理自定义路径下的文件，使用需小心，请不要误删。而且只支持目录下的文件删除
     * * @param filePath
     */
    public final void cleanCustomCache(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.deleteFilesByDirectory(new File(filePath));
    }

    /**
     * * 清理本应用所有的数据
     * * @param context
     * * @param filepath
     */
    public final void cleanApplicationData(Context context, String... filepath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filepath, "filepath");
        // The steps run in a fixed order, and each removes only the direct children of its
        // directory, so a subdirectory with content is left in place. Paths in filepath are
        // cleared last, one by one, in the order given. Passing none skips that loop.
        this.cleanInternalCache(context);
        this.cleanExternalCache(context);
        this.cleanDatabases(context);
        this.cleanSharedPreference(context);
        this.cleanFiles(context);
        for (String path : filepath) {
            this.cleanCustomCache(path);
        }

    }

    /**
     * * 删除方法 这里只会删除某个文件夹下的文件，如果传入的directory是个文件，将不做处理
     * * @param directory
     */
    public final void deleteFilesByDirectory(File directory) {
        // A null, missing or non-directory argument is ignored. Delete results are not checked, so
        // failures are silent.
        if (null != directory && directory.exists() && directory.isDirectory()) {
            // Each entry is deleted on its own, one level deep. An entry that is a non-empty
            // directory stays, because the delete on it fails.
            File[] files = directory.listFiles();
            int i = 0;
            int length = files.length;

            for(; i < length; ++i) {
                File item = files[i];
                item.delete();
            }
        }

    }

    /**
     * 递归计算目录下所有文件的总大小（字节）
     */
    public final long getFolderSize(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        long size = 0L;

        // Any exception stops the walk, and the size summed so far is returned after the stack
        // trace prints. For an argument with no listing, the null check throws and the result is
        // 0.
        try {
            File[] fileList = file.listFiles();
            Intrinsics.checkNotNullExpressionValue(fileList, "fileList");
            int i = 0;

            for(int length = fileList.length; i < length; ++i) {
                File child = fileList[i];
                Intrinsics.checkNotNullExpressionValue(child, "fileList[i]");
                File entry;
                // Directories add their whole subtree through recursion, and files add their
                // length in bytes. For a folder holding a 100-byte file and a subfolder with a
                // 50-byte file, the result is 150.
                if (child.isDirectory()) {
                    entry = fileList[i];
                    Intrinsics.checkNotNullExpressionValue(entry, "fileList[i]");
                    size = this.getFolderSize(entry) + size;
                } else {
                    entry = fileList[i];
                    size += entry.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 递归删除路径下的文件；deleteThisPath 为 true 时也删除该路径本身（目录只在为空时删除）
     */
    public final void deleteFolderFile(String filePath, boolean deleteThisPath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // An empty path returns at once, so it is never resolved against the working directory.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    Intrinsics.checkNotNullExpressionValue(files, "files");
                    int i = 0;

                    // Each child is deleted with deleteThisPath set to true, so the tree is
                    // cleared bottom-up: files go first, then each subdirectory once its own
                    // children are gone.
                    for(int length = files.length; i < length; ++i) {
                        File child = files[i];
                        Intrinsics.checkNotNullExpressionValue(child, "files[i]");
                        String absolutePath = child.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "files[i].absolutePath");
                        this.deleteFolderFile(absolutePath, true);
                    }
                }

                // The path itself is removed only on request, and a directory only when its
                // listing is empty, so if any child could not be deleted the directory stays. With
                // false, a directory is emptied but kept.
                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        File[] remaining = file.listFiles();
                        Intrinsics.checkNotNullExpressionValue(remaining, "file.listFiles()");
                        if (remaining.length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Unlike deleteFilesByDirectory, this recurses into subdirectories and then removes dir
     * itself.
     */
    public final void deleteDirWihtFile(File dir) {
        // Children are handled before dir.delete, because deleting a directory fails while it
        // still holds entries.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) {
                Intrinsics.throwNpe();
            }

            int i = 0;

            for(int length = files.length; i < length; ++i) {
                File file = files[i];
                Intrinsics.checkNotNullExpressionValue(file, "file");
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    this.deleteDirWihtFile(file);
                }
            }

            dir.delete();
        }
    }

    /**
     * Uses 1024 steps and two decimals, rounding half up. For example, 1536
     * gives "1.50KB", and 500 gives "500.0B" with no rounding.
     */
    public final String getFormatSize(double value) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1024 of that
        // unit. For example, 3,145,728 gives 3072 KB and then 3.0 MB, and since 3.0 / 1024 is
        // below 1 the result is "3.00MB".
        double kiloByte = value / 1024;
        if (kiloByte < 1.0D) {
            return value + "B";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1.0D) {
                // Going through Double.toString keeps the decimal text short, so the rounded
                // result does not carry the binary expansion of the double.
                BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
                return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1.0D) {
                    BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                    return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double teraBytes = gigaByte / 1024;
                    if (teraBytes < 1.0D) {
                        BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
                        return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        // In the TB branch the BigDecimal is built from the double itself rather
                        // than from its string, and then gets the same two-decimal rounding.
                        BigDecimal result4 = new BigDecimal(teraBytes);
                        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
    }

    /**
     * Sizes are summed as doubles and formatted once. An empty list gives "0.0B".
     */
    public final String getCacheSize(List<? extends File> files) {
        double value = 0.0D;
        Intrinsics.checkNotNullParameter(files, "files");

        // Each entry is measured with getFolderSize, so a list of directories gives the total
        // bytes of their trees. An entry that cannot be listed adds 0.
        for (File file : files) {
            value += (double)this.getFolderSize(file);
        }

        return this.getFormatSize(value);
    }

    private DataCleanManager() {
    }

    static {
        DataCleanManager instance = new DataCleanManager();
        INSTANCE = instance;
    }
}
