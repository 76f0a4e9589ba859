/*
 * Fills each bank card row with its bill day, repayment day, limit, masked card number, bank name
 * and bank icon, and mirrors the row's checkbox into the item's isChecked flag.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard

import android.widget.CheckBox
import android.widget.ImageView
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.model.bean.BankListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 卡包列表适配器
 */
class SelectBankCardFragmentAdapter(data: List<BankListBean>) : BaseQuickAdapter<BankListBean, BaseViewHolder>(R.layout.select_bank_card_main_recycler_item, data) {

    override fun convert(helper: BaseViewHolder, item: BankListBean) = with(helper) {
        // The card number shows only its first and last four digits, e.g. "1234  ****  ****
        // 5678"; BANK_ACCOUNT must be non-null and at least 4 characters long.
        setText(R.id.tvBillingDay, item.BILL_DAY)
                .setText(R.id.tvRepaymentDate, item.REPAYMENT_DAY)
                .setText(R.id.tvAmount, item.LIMIT_MONEY)
                .setText(R.id.bankNum, "${item.BANK_ACCOUNT!!.substring(0, 4)}  ****  ****  ${item.BANK_ACCOUNT!!.substring(item.BANK_ACCOUNT!!.length - 4, item.BANK_ACCOUNT!!.length)}")
                .setText(R.id.tvBankName, item.short_cn_name)
        getView<ImageView>(R.id.ivBankImg).setImageDrawable(App.initColorBankCode(item.BANK_NAME))
        getView<CheckBox>(R.id.mCheckBox).let {
            // Recycled rows keep the previous item's listener, so it is removed before isChecked
            // is set, or the set would overwrite that other item's flag.
            it.setOnCheckedChangeListener(null)
            it.isChecked = item.isChecked
            // Writes the choice back to the item, which is where the fragment's Finish button
            // reads it from.
            it.setOnCheckedChangeListener { _, isChecked ->
                item.isChecked = isChecked
            }
        }
    }

}
