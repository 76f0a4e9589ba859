/*
 * Lists membership options from MemberUpgradeAdapterBean using member_upgrade_recycler_item, each
 * row showing a title, styled content, a checkbox and sometimes an image. The onLine flag picks
 * between two checkbox modes. When it is set, every row not titled 普通会员 (ordinary member) shows a
 * disabled checkbox. Otherwise the checkbox is hidden and the row image is set. Taps on the
 * checkbox and on mainLayout reach the child-click listener.
 */
package com.android.lyc.ui.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.util.ResourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 开通会员的adapter
public final class MemberUpgradeAdapter extends BaseQuickAdapter<MemberUpgradeAdapterBean, BaseViewHolder> {

    /**
     * Fixed at construction; chooses the checkbox mode for every row.
     */
    private final boolean onLine;

    public MemberUpgradeAdapter(List<MemberUpgradeAdapterBean> data, boolean onLine) {
        super(R.layout.member_upgrade_recycler_item, data);
        this.onLine = onLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberUpgradeAdapterBean item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        CheckBox checkBox = (CheckBox) helper.getView(R.id.mCbRememberPassword);

        // Exact title equality, so ordinary-member rows always take the else branch, even when
        // onLine is set.
        if (this.onLine && !Intrinsics.areEqual(item.getTitle(), "普通会员")) {
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "mCbRememberPassword");
            checkBox.setEnabled(false);
            checkBox.setVisibility(View.VISIBLE);
        } else {

            // 如果是普通会员，不显示选择按钮
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "mCbRememberPassword");
            // INVISIBLE keeps the checkbox's space for ordinary-member rows, while GONE removes it
            // from the layout for the rest.
            checkBox.setVisibility(Intrinsics.areEqual(item.getTitle(), "普通会员") ? View.INVISIBLE : View.GONE);
            // An img of 0 means no image, and the image view keeps its current drawable; in onLine
            // mode this image is never set at all.
            if (item.getImg() != 0) {
                ImageView ivImage = (ImageView) helper.getView(com.norlarix.jnlife.R.id.ivImage);
                ivImage.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(item.getImg()));
            }
        }
        // Runs in both modes, so the checked state always mirrors isSelect, even when the box is
        // disabled or hidden.
        checkBox.setChecked(item.isSelect());
        helper.setText(com.norlarix.jnlife.R.id.tvTitle, (CharSequence) item.getTitle()).setText(com.norlarix.jnlife.R.id.tvContent, (CharSequence) item.getContent());
        helper.addOnClickListener(R.id.mCbRememberPassword);
        helper.addOnClickListener(com.norlarix.jnlife.R.id.mainLayout);

    }
}
