/*
 * Immutable event holding a request code and a Bundle; the Bundle is kept by reference and may be
 * null, since the constructor does not check it.
 */
package com.android.lyc.model.event;

import android.os.Bundle;

/**
 * 区域选择界面 传递请求类型区域的事件
 */
public final class ChoiceAreaFragmentEvent {
    // 请求码
    private final int requestCode;
    // 需要传递的数据
    private final Bundle data;

    public ChoiceAreaFragmentEvent(int requestCode, Bundle data) {
        this.requestCode = requestCode;
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }

    public int getRequestCode() {
        return requestCode;
    }

}
