// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view): a picker shown at
// the bottom of the screen in a dialog, with a title, "取消" (cancel) and "确定" (confirm).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    private final String title;
    private Dialog dialog;

    protected BasePickerView(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    /** The wheels. */
    protected abstract View createWheels();

    /** Confirm was tapped on view. */
    protected abstract void onConfirm(View view);

    /**
     * This stub always puts the picker in a Dialog at the bottom of the screen. Android-PickerView
     * instead adds it to the activity's decor view by default and uses a dialog only when isDialog
     * is set.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dialog.dismiss());
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            Button confirm = new Button(context);
            confirm.setText("确定");
            confirm.setOnClickListener(v -> {
                onConfirm(v);
                dialog.dismiss();
            });
            bar.addView(cancel);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(confirm);
            root.addView(bar);
            root.addView(createWheels());
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
