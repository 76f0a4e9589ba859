// Stand-in for FlycoDialog's MaterialDialog (not served by a registry): a message with one to three
// buttons; a button without a listener closes the dialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class MaterialDialog extends BaseDialog<MaterialDialog> {
    private String title = "温馨提示";
    private boolean titleShow = true;
    private String content = "";
    private int btnNum = 2;
    private String[] btnTexts = {"取消", "确定", "继续"};
    private OnBtnClickL[] listeners = {};

    public MaterialDialog(Context context) {
        super(context);
    }

    public MaterialDialog title(String title) {
        this.title = title;
        return this;
    }

    public MaterialDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public MaterialDialog content(String content) {
        this.content = content;
        return this;
    }

    /**
     * Any count is accepted here, and setUiBeforShow caps it at the number of texts; FlycoDialog
     * throws IllegalStateException for a count outside 1 to 3.
     */
    public MaterialDialog btnNum(int btnNum) {
        this.btnNum = btnNum;
        return this;
    }

    public MaterialDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp2px(20), dp2px(16), dp2px(20), dp2px(8));
        root.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(3)));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayout root = (LinearLayout) mContentView;
        root.removeAllViews();
        if (titleShow) addText(root, title, 18);
        addText(root, content, 15);
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setGravity(Gravity.RIGHT);
        int count = Math.min(btnNum, btnTexts.length);
        for (int i = 0; i < count; i++) {
            final int index = i;
            Button button = new Button(mContext);
            button.setText(btnTexts[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) listeners[index].onBtnClick();
                    else dismiss();
                }
            });
            buttons.addView(button);
        }
        root.addView(buttons);
    }

    private void addText(LinearLayout root, String text, int size) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(Color.BLACK);
        root.addView(textView);
    }
}
