/*
 * Three static helpers each build an explicit Intent for the OCR library's CameraActivity, put the
 * output file path and a contentType naming the card side or type, and launch it from the given
 * fragment. They share no state, so they can be called in any order.
 */
package com.android.lyc.util;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.ocr.ui.camera.CameraActivity;

/**
 * Opens CameraActivity through the fragment, so the result comes back to that fragment under
 * requestCode.
 */
public final class OCRUtil {
    /**
     * Every method is static, so callers do not need to go through INSTANCE.
     */
    public static final OCRUtil INSTANCE = new OCRUtil();

    /**
     * The private constructor leaves INSTANCE as the only object of this class.
     */
    private OCRUtil() {
    }

    public static void IDCardPositiveScan(Context mContext, String imgSave, int requestCode, Fragment mFragment) {
        // A null argument throws here, before any Intent is built; requestCode is not checked.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(imgSave, "imgSave");
        Intrinsics.checkNotNullParameter(mFragment, "mFragment");
        // mContext is used only to resolve CameraActivity's component.
        Intent intent = new Intent(mContext, CameraActivity.class);
        // The captured image is written to the imgSave path.
        intent.putExtra("outputFilePath", imgSave);
        intent.putExtra("nativeEnable", true);
        intent.putExtra("nativeEnableManual", true);
        // Front and back scans differ only in contentType.
        intent.putExtra("contentType", "IDCardFront");
        // requestCode is passed through unchanged, so callers should give front, back and bank
        // card scans distinct codes to tell their results apart in the fragment.
        mFragment.startActivityForResult(intent, requestCode);
    }

    public static void IDCardNegativeScan(Context mContext, String imgSave, int requestCode, Fragment mFragment) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(imgSave, "imgSave");
        Intrinsics.checkNotNullParameter(mFragment, "mFragment");
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.putExtra("outputFilePath", imgSave);
        intent.putExtra("nativeEnable", true);
        intent.putExtra("nativeEnableManual", true);
        // This is the back-side counterpart of IDCardFront.
        intent.putExtra("contentType", "IDCardBack");
        mFragment.startActivityForResult(intent, requestCode);
    }

    public static void BankCardIdentification(Context mContext, String imgSave, int requestCode, Fragment mFragment) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(imgSave, "imgSave");
        Intrinsics.checkNotNullParameter(mFragment, "mFragment");
        Intent intent = new Intent(mContext, CameraActivity.class);
        // Unlike the ID card scans, this one sets neither nativeEnable flag.
        intent.putExtra("outputFilePath", imgSave);
        // bankCard selects the bank card capture mode.
        intent.putExtra("contentType", "bankCard");
        mFragment.startActivityForResult(intent, requestCode);
    }
}
