package com.android.lyc.component;

import com.android.lyc.util.LogUtilKt;
import com.tencent.smtt.sdk.QbSdk;

public final class InitializeService$initApplication$cb$1 implements QbSdk.PreInitCallback {

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        LogUtilKt.toLogE("x5内核初始化" + (isX5Core ? "成功" : "失败"));
    }

    @Override
    public void onCoreInitFinished() {
    }

    InitializeService$initApplication$cb$1() {
    }
}
