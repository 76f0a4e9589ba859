// Stand-in for FlycoDialog's BasePopup (not served by a registry): a BaseDialog placed next to an
// anchor view, on the side given by gravity, moved by an offset in dp.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private View anchorView;
    private int gravity = Gravity.BOTTOM;
    private float xOffset, yOffset;

    public BasePopup(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        this.anchorView = anchorView;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        this.gravity = gravity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T offset(float xOffset, float yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        if (anchorView != null) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            params.x = location[0] + dp2px(xOffset);
            params.y = location[1] + dp2px(yOffset) + (gravity == Gravity.BOTTOM ? anchorView.getHeight() : 0);
        }
        getWindow().setAttributes(params);
    }
}
