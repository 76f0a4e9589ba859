// Stand-in for Baidu OCR (com.baidu.ocr.sdk.OCR): the recognition runs on Baidu's servers, which
// cannot be had, and no licence file ships; so the token request and each recognition end in
// onError, on the main thread, and the screens fall back to typed input.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        fail(listener, "no OCR licence in this build");
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        fail(listener, "no OCR service in this build");
    }

    private static void fail(OnResultListener<?> listener, String message) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(message)));
    }
}
