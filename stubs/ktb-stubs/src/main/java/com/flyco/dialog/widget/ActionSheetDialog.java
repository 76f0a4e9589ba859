// Stand-in for FlycoDialog's ActionSheetDialog (not served by a registry): a list of choices at the
// bottom of the screen, with a cancel button.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {
    private final String[] items;
    private String title = "请选择";
    private boolean titleShow = true;
    private OnOperItemClickL onOperItemClickL;

    /**
     * animateView is ignored in this stub; in FlycoDialog it is the view behind the sheet, which
     * the dialog animates while the sheet opens and closes.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    public ActionSheetDialog title(String title) {
        this.title = title;
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayout root = (LinearLayout) mContentView;
        root.removeAllViews();
        if (titleShow) {
            TextView titleView = new TextView(mContext);
            titleView.setText(title);
            root.addView(titleView);
        }
        ListView listView = new ListView(mContext);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) onOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        root.addView(listView);
        Button cancel = new Button(mContext);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
    }
}
