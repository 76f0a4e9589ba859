@file:JvmName("KFileUtil")

package com.android.lyc.util

// Kotlin's names for the file helpers of KFileUtilKt.

fun isFileExists(path: String) = KFileUtilKt.isFileExists(path)

fun isFileExistsNotMkdirs(path: String) = KFileUtilKt.isFileExistsNotMkdirs(path)

fun deleteFile(path: String) = KFileUtilKt.deleteFile(path)
