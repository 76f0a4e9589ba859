/*
 * Top-level Kotlin functions that forward each call, with its arguments unchanged, to the
 * same-named method of KBitmapUtilKt; this file compiles to the class KBitmapUtil, so Java sees
 * both classes.
 */
@file:JvmName("KBitmapUtil")

package com.android.lyc.util

import android.content.Context
import android.graphics.Bitmap
import android.view.View

// Kotlin's names for the bitmap helpers of KBitmapUtilKt.

fun View.getCacheBitmapFromView(): Bitmap? = KBitmapUtilKt.getCacheBitmapFromView(this)

/**
 * JvmName avoids a JVM clash with the extension above, which compiles to the same static signature
 * getCacheBitmapFromView(View).
 */
@JvmName("getCacheBitmapFromViewOf")
fun getCacheBitmapFromView(view: View): Bitmap? = KBitmapUtilKt.getCacheBitmapFromView(view)

fun createQRCodeBitmap(content: String, widthPix: Int, heightPix: Int, characterSet: String, errorCorrectionLevel: String,
                       margin: String, colorBlack: Int, colorWhite: Int): Bitmap? =
    KBitmapUtilKt.createQRCodeBitmap(content, widthPix, heightPix, characterSet, errorCorrectionLevel, margin, colorBlack, colorWhite)

fun urlToQRCodeBitmap(url: String, size: Int): Bitmap? = KBitmapUtilKt.urlToQRCodeBitmap(url, size)

fun saveImg(context: Context, bitmap: Bitmap, srcPath: String) = KBitmapUtilKt.saveImg(context, bitmap, srcPath)

fun imgQualityCompression(bitmap: Bitmap, srcPath: String): Bitmap = KBitmapUtilKt.imgQualityCompression(bitmap, srcPath)
