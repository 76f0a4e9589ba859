/*
 * List adapter that fills each bank row from a BankListBean. The bank name picks the logo shown in
 * ivBankImg through App.Companion.initBankCode, and the getShort_cn_name value and the account
 * number go into the two text fields.
 */
package com.android.lyc.widget.customtab;

import android.view.View;
import android.widget.ImageView;

import com.android.lyc.app.App;
import com.android.lyc.model.bean.BankListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarix.jnlife.R;

import java.util.List;

public final class PopBankAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, BankListBean item) {
        App.Companion companion = App.Companion;
        String bank_name = item.getBANK_NAME();
        View view = helper.getView(R.id.ivBankImg);
        companion.initBankCode(bank_name, (ImageView) view);
        helper.setText(R.id.bankName, (CharSequence) item.getShort_cn_name()).setText(R.id.bankNum, (CharSequence) item.getBANK_ACCOUNT());
    }

    /**
     * layoutResId is the row layout, which must contain ivBankImg, bankName and bankNum.
     */
    public PopBankAdapter(int layoutResId, List<BankListBean> data) {
        super(layoutResId, data);
    }
}
