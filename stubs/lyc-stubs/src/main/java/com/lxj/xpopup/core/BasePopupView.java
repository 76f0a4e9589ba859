// Stand-in for XPopup's BasePopupView (com.lxj:xpopup): a popup shown in a plain Dialog holding
// the content view that each popup builds in code.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public abstract class BasePopupView {
    protected final Context context;
    private Dialog dialog;
    private boolean dismissOnTouchOutside = true;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    protected abstract View createContent();

    /** Places the dialog's window; centred unless a popup says otherwise. */
    protected void place(Window window) {
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        dismissOnTouchOutside = dismiss;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(createContent());
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            place(dialog.getWindow());
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
