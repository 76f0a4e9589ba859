/*
 * Binds each MemberUpgradeBean to a row with a picture, a title and a checkbox that mirrors the
 * bean's selected flag. Taps on pay_layout and on the checkbox both reach the adapter's
 * child-click listener, so a change in selection has to be stored in the bean and the row rebound
 * to show it.
 */
package com.android.lyc.ui.main.adapter;

import android.widget.CheckBox;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.util.ResourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class JoinMemberMemberAdapter extends BaseQuickAdapter<MemberUpgradeBean, BaseViewHolder> {

    public JoinMemberMemberAdapter(int layoutResId, List<MemberUpgradeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberUpgradeBean item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // getTitleImg is a drawable resource id resolved through ResourceUtil.
        helper.setImageDrawable(R.id.iv_picture, ResourceUtil.INSTANCE.getDrawable(item.getTitleImg()));
        helper.setText(R.id.tv_title_name, (CharSequence) item.getTitleName());
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_pay);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkBox");
        // Set on every bind, so a recycled row never keeps the checked state of an earlier item.
        checkBox.setChecked(item.isSelected());
        helper.addOnClickListener(R.id.pay_layout);
        helper.addOnClickListener(R.id.cb_pay);
    }

}
