/*
 * Binds each String in the list to the choiceArea TextView of a row and optionally adds a
 * right-side arrow drawable. Whether the arrow appears depends only on the isRightImg flag fixed
 * at construction, so either every row shows it or none does.
 */
package com.android.lyc.ui.main.adapter;

import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.util.ResourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class ChoiceAreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Chosen once for the whole adapter; convert reads it on every bind to pick between the
     * icon_right drawable and no compound drawables at all.
     */
    private final boolean isRightImg;

    public final boolean isRightImg() {
        return this.isRightImg;
    }

    public ChoiceAreaAdapter(int layoutResId, List<String> data, boolean isRightImg) {
        super(layoutResId, data);
        this.isRightImg = isRightImg;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Throws if the library passes a null holder or item, before any view is touched.
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        String title = item;
        helper.setText(R.id.choiceArea, (CharSequence) title);

        TextView textView = (TextView) helper.getView(R.id.choiceArea);

        Intrinsics.checkExpressionValueIsNotNull(textView, "choiceArea");
        textView.setText((CharSequence) title);

        if (this.isRightImg) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.INSTANCE.getDrawable(R.mipmap.icon_right), null);

        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

}
