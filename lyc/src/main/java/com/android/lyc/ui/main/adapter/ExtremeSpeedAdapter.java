/*
 * Binds each String item to a row that holds both a text view and an image view, showing exactly
 * one of them. The literal item "X" shows the image and hides the text. Any other string is
 * written into the text view, which is shown while the image is hidden.
 */
package com.android.lyc.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class ExtremeSpeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExtremeSpeedAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        TextView tvNumeralItem = (TextView) helper.getView(R.id.tvNumeralItem);
        ImageView ivNumeralItem = (ImageView) helper.getView(R.id.ivNumeralItem);
        // Both branches set both visibilities, so a recycled row that last showed the image
        // switches back to text correctly, and the other way round.
        if (Intrinsics.areEqual(item, "X")) {
            Intrinsics.checkExpressionValueIsNotNull(tvNumeralItem, "tvNumeralItem");
            tvNumeralItem.setVisibility(View.GONE);
            Intrinsics.checkExpressionValueIsNotNull(ivNumeralItem, "ivNumeralItem");
            ivNumeralItem.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(tvNumeralItem, "tvNumeralItem");
            // The text is only written in this branch; an "X" row keeps the hidden view's old
            // text, which is harmless because it is GONE.
            tvNumeralItem.setText((CharSequence) item);
            tvNumeralItem.setVisibility(View.VISIBLE);
            Intrinsics.checkExpressionValueIsNotNull(ivNumeralItem, "ivNumeralItem");
            ivNumeralItem.setVisibility(View.GONE);
        }
    }

}
