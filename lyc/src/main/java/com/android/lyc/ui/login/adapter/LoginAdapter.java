/*
 * Binds each LoginAdapterBean to a login_recycler_item row. The title gets the bean's text with
 * its drawable on the left, and the edit field gets its hint, focusability, length filter and
 * input type. The side button is made visible when the bean asks for it. BaseQuickAdapter calls
 * convert once for each bound row with the bean at that position.
 */
package com.android.lyc.ui.login.adapter;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.util.ResourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final  class LoginAdapter extends BaseQuickAdapter<LoginAdapterBean, BaseViewHolder> {


    public LoginAdapter(List<LoginAdapterBean> data) {
        super(R.layout.login_recycler_item, data);

        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginAdapterBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = (TextView) helper.getView(com.norlarix.jnlife.R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
        textView.setText((CharSequence) item.getTitle());
        // titleImg is treated as a drawable resource id, resolved through ResourceUtil and placed
        // left of the title text.
        textView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.INSTANCE.getDrawable(item.getTitleImg()), null, null, null);
        EditText editText = (EditText) helper.getView(R.id.mEtContent);
        Intrinsics.checkNotNullExpressionValue(editText, "mEtContent");
        editText.setHint((CharSequence) item.getEtContentHint());
        Integer editTextLimitLength = item.getEditTextLimitLength();
        // A limit length of 0 makes the field read-only
        if (editTextLimitLength != null && editTextLimitLength == 0) {
            // No setFilters call is made in this branch, so the field keeps whatever filters it
            // already had.
            editText.setFocusable(false);
        } else {
            editText.setFocusable(true);
            // The array has one slot, so the loop below runs exactly once; a null limit length
            // also lands in this branch and throws at the null check.
            InputFilter[] filters = new InputFilter[1];
            int i = filters.length;
            for (int i2 = 0; i2 < i; i2++) {

                Integer editTextLimitLength2 = item.getEditTextLimitLength();
                if (editTextLimitLength2 == null) {
                    Intrinsics.throwNpe();
                }
                int intValue = editTextLimitLength2.intValue();
                // Example: a limit length of 11 lets the field accept at most 11 characters.
                filters[i2] = new InputFilter.LengthFilter(intValue);
            }
            editText.setFilters(filters);
        }
        Integer editTextLimitType = item.getEditTextLimitType();
        // The input type is required; a null value throws here before setInputType is reached.
        if (editTextLimitType == null) {
            Intrinsics.throwNpe();
        }
        // The unboxed value is passed straight to EditText as its input type flags.
        editText.setInputType(editTextLimitType);
        // Only switches the button to visible; a false flag leaves its visibility as it was.
        if (item.isShowRightButton()) {
            TextView textView2 = (TextView) helper.getView(R.id.mBtnRegisterRequestCode);
            Intrinsics.checkNotNullExpressionValue(textView2, "mBtnRegisterRequestCode");
            textView2.setVisibility(View.VISIBLE);
        }
    }
}
