/*
 * Renders each EvaluationRecordBean as two lines of text in tvInfo and wires the tvDate view into
 * the adapter's child-click mechanism. The toolbar title given at construction picks which
 * identifier is shown: the card number for the 测评记录 (evaluation record) screen, the phone number
 * for any other title. The creation time is required, and a null time throws before any text is
 * set.
 */
package com.android.lyc.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.model.bean.EvaluationRecordBean;
import com.android.lyc.util.KViewUtilKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarix.jnlife.R;

import java.util.List;

public final class EvaluationRecordAdapter extends BaseQuickAdapter<EvaluationRecordBean, BaseViewHolder> {

    private final String mToolBarTitle;

    public final String getMToolBarTitle() {
        return this.mToolBarTitle;
    }

    public EvaluationRecordAdapter(int layoutResId, List<EvaluationRecordBean> data, String mToolBarTitle) {
        super(layoutResId, data);
        this.mToolBarTitle = mToolBarTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationRecordBean item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Exact string equality, so any other title, including null, falls through to the
        // phone-number branch.
        if (Intrinsics.areEqual(this.mToolBarTitle, "测评记录")) {
            String createTime = item.getCreateTime();
            if (createTime == null) {
                Intrinsics.throwNpe();
            }
            // Example: bank account 6222 and time t give the text 卡号：6222, a line break, then
            // 时间：t.
            helper.setText(com.norlarix.jnlife.R.id.tvInfo, (CharSequence) ("卡号：" + item.getBankAccount() + "\n时间：" + createTime));
        } else {
            String createTime = item.getCreateTime();
            if (createTime == null) {
                Intrinsics.throwNpe();
            }
            helper.setText(com.norlarix.jnlife.R.id.tvInfo, (CharSequence) ("手机号：" + item.getPhone() + "\n时间：" + createTime));
        }
        // Taps on tvDate reach the OnItemChildClickListener that the owner sets on this adapter,
        // not the row's item click.
        helper.addOnClickListener(com.android.login.R.id.tvDate);
        TextView textView = (TextView) (helper.getView(com.android.login.R.id.tvDate));

        // Applies the shared gradient button styling on every bind, so recycled rows always keep
        // the same look.
        KViewUtilKt.setButtonGradientColor((View) textView);

    }

}
