/*
 * Small file-system helpers: create a directory when absent, test whether a path exists, delete a
 * directory tree, and delete one file. They share no state, and the boolean results of mkdir and
 * delete are ignored, so callers cannot tell whether a change succeeded.
 */
package com.android.lyc.util;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * 功能：文件操作
 */
public final class KFileUtilKt {
    public static final void isFileExistsNotMkdirs(String path) {
        Intrinsics.checkParameterIsNotNull(path, "receiver$0");
        File file = new File(path);
        if (!file.exists()) {
            // mkdir creates only the last path element, so the parent directories must already
            // exist.
            file.mkdir();
        }

    }

    public static final boolean isFileExists(String path) {
        Intrinsics.checkParameterIsNotNull(path, "receiver$0");
        File file = new File(path);
        return file.exists();
    }

    public static final void deleteDirWihtFile(File dir) {
        Intrinsics.checkParameterIsNotNull(dir, "receiver$0");
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }

        // Depth-first: plain files are deleted, subdirectories are emptied by recursion, and the
        // directory itself is deleted last, once it is empty.
        File[] files = dir.listFiles();
        int count = files.length;

        for(int i = 0; i < count; ++i) {
            File file = files[i];
            Intrinsics.checkExpressionValueIsNotNull(file, "file");
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteDirWihtFile(file);
            }
        }

        dir.delete();
    }

    public static final void deleteFile(String path) {
        Intrinsics.checkParameterIsNotNull(path, "receiver$0");
        try {
            File file = new File(path);
            if (file.exists()) {
                // delete does not remove a directory that still has entries.
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
