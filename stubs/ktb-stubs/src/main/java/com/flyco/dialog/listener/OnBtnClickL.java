// Stand-in for FlycoDialog's OnBtnClickL (not served by a registry).
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
