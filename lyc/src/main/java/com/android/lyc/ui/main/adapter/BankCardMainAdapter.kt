/*
 * Binds credit card rows: billing and repayment days, limit, a masked number, bank name and icon,
 * plus a nested list of four action buttons built by initData. When selectBank is false, the
 * actions sit in an ExpandableLayout that toggles on a tap on the card. A tap on an action is
 * forwarded to ItemClickListener with the card position and the button position. When selectBank
 * is true, the actions are hidden and the main button reads 立即收款.
 */
package com.android.lyc.ui.main.adapter

import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.lyc.app.App
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.model.bean.MyBean
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.customtab.ExpandableLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlarix.jnlife.R

class BankCardMainAdapter(layoutResId: Int, data: MutableList<BankListBean>, private val selectBank: Boolean) :
        BaseQuickAdapter<BankListBean, BaseViewHolder>(layoutResId, data) {

    private var mAdapter: MyAdapter? = null
    /**
     * Receives (card position, button position) pairs from the nested lists; while it is null,
     * action taps do nothing.
     */
    private var mItemClickListener: BankCardMainAdapter.ItemClickListener? = null

    fun setOnItemClickListener(itemClickListener: BankCardMainAdapter.ItemClickListener) {
        mItemClickListener = itemClickListener
    }

    override fun convert(helper: BaseViewHolder, item: BankListBean) {
        var bankCardNum = item.BANK_ACCOUNT
        // Only the first and last four characters are shown, so "6222020012345678" displays as
        // "6222  ****  ****  5678". BANK_ACCOUNT must be non-null and hold at least four
        // characters.
        val start = bankCardNum!!.substring(0,4)
        val stop =  bankCardNum!!.substring(bankCardNum!!.length - 4,bankCardNum!!.length)

        helper
            .setText(R.id.tvBillingDay, item.BILL_DAY)
            .setText(R.id.tvRepaymentDate, item.REPAYMENT_DAY)
            .setText(R.id.tvAmount, item.LIMIT_MONEY)
            .setText(R.id.bankNum,start + "  ****  ****  " + stop)
            .setText(R.id.tvBankName, item.short_cn_name)
            .getView<ImageView>(R.id.ivBankImg)!!.setImageDrawable(App.initColorBankCode(item.BANK_NAME))

        val recyclerView = helper.getView<RecyclerView>(com.android.login.R.id.rvBankButton)
        // The first action's start text reads 已有计划正在执行中... only when plancount is positive;
        // otherwise it is blank.
        mAdapter = MyAdapter(com.android.login.R.layout.main_my_recycler_item, initData(if (item.plancount > 0) "已有计划正在执行中..." else "" ,
                arrayOf("定制计划", "查看计划", "查看资料", "卡片解绑"),
                arrayOf(com.android.login.R.drawable.ic_bank_make_plan, com.android.login.R.drawable.ic_bank_look_plan,
                        com.android.login.R.drawable.ic_bank_look_data, com.android.login.R.drawable.ic_bank_card_bind)))

        val decoration = DefaultListItemDecoration(mContext.resources, DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION)
        decoration.setDividerHeight(2f)
        decoration.setDividerColorResource(com.android.login.R.color.bg_f2)
        // Row views are recycled, so the decoration is added only while the list has none. Without
        // this check, every rebind would stack another divider.
        if (recyclerView!!.itemDecorationCount == 0) recyclerView!!.addItemDecoration(decoration)
        recyclerView!!.layoutManager = LinearLayoutManager(mContext)
        recyclerView!!.adapter = mAdapter
        recyclerView!!.isNestedScrollingEnabled = false
        val expandLayout = helper.getView<ExpandableLayout>(com.android.login.R.id.expandLayout)

        if (!selectBank){
            mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // helper.adapterPosition is read when the click happens, so it reflects the
                    // card's current position rather than its position at bind time.
                    mItemClickListener?.onItemClick(helper.adapterPosition, position)
                }
            })

            val bankCardMainLayout = helper.getView<ConstraintLayout>(com.android.login.R.id.bankCardMainLayout)
            expandLayout.setInterpolator(OvershootInterpolator())
            bankCardMainLayout.setOnClickListener { expandLayout.toggle(false) }
            expandLayout.visibility = View.VISIBLE
        }else{
            helper.getView<TextView>(com.android.login.R.id.mBtnImmediateRepayment).text = "立即收款"
            expandLayout.visibility = View.GONE
        }


    }

    interface ItemClickListener {
        fun onItemClick(position: Int,buttonPosition:Int)
    }
}


/**
 * Builds one MyBean per title, pairing itemTitle[i] with titleImg[i] and starts[i]. titleImg must
 * be at least as long as itemTitle, and the four-entry starts array caps the list at four items.
 */
fun initData(start: String, itemTitle: Array<String>, titleImg: Array<Int>): List<MyBean> {
    val list = ArrayList<MyBean>()
    // Only the first item shows the start text
    val starts = arrayOf(start, "", "", "")
    if (!list.isEmpty()) {
        list.clear()
    }

    for (i in itemTitle.indices) {
        val data = MyBean.Builder().title(itemTitle[i]).start(starts[i]).isDefaultBackground(true).titleImg(titleImg[i]).build()
        list.add(data)
    }

    return list
}
