/*
 * Binds each BankListBean to a row whose layout the caller chooses. The account number is passed
 * through translateShortNumber for display, and the bank name sets the card image background. The
 * unbind button's clicks are forwarded to the adapter's child-click listener.
 */
package com.android.lyc.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.lyc.app.App;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.model.bean.BankListBean;
import com.android.lyc.util.KViewUtilKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarix.jnlife.R;

import java.util.List;

public final  class BankCardListAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {


    public BankCardListAdapter(int layoutResId, List<BankListBean> data) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        String bank_account = item.getBANK_ACCOUNT();
        // A bean without an account number throws here, before any view of the row is changed.
        if (bank_account == null) {
            Intrinsics.throwNpe();
        }
        // translateShortNumber receives 4 for both of its counts, and its return value is the text
        // shown.
        helper.setText(R.id.bankNum, (CharSequence) KViewUtilKt.translateShortNumber(bank_account, 4, 4));
        App.Companion companion = App.Companion;
        String bank_name = item.getBANK_NAME();
        View view = helper.getView(com.android.login.R.id.ivbankImg);
        Intrinsics.checkNotNullExpressionValue(view, "helper.getView(R.id.ivbankImg)");
        // The bank name is passed on without a null check.
        companion.initBankBg(bank_name, (ImageView) view);
        // Registering this id sends clicks on the unbind button, with this row's position, to the
        // adapter's item child click listener.
        helper.addOnClickListener(com.android.login.R.id.btnUntied);
    }
}
