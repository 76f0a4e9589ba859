package com.android.lyc.component;

import com.android.lyc.util.LogUtilKt;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public final class InitializeService$initAccessToken$1 implements OnResultListener<AccessToken> {


    @Override
    public void onResult( AccessToken result) {
        if (result != null) {
            // The token is read but not kept; success has no other effect here.
            result.getAccessToken();
        }
    }

    @Override
    public void onError( OCRError error) {
        if (error != null) {
            error.printStackTrace();
        }
        // Also runs when error is null, logging its message as null.
        LogUtilKt.toLogE("licence方式获取token失败:" + (error != null ? error.getMessage() : null));
    }

    InitializeService$initAccessToken$1() {
    }
}
