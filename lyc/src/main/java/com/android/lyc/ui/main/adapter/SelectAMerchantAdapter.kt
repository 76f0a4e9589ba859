/*
 * Binds each ChannelBean to a merchant-channel row: the channel name and limit text are reflowed
 * with line breaks, the remark is split into fields that feed the settlement text and an optional
 * hint, and the select button is styled. BaseQuickAdapter calls convert once per bound row, and no
 * state is kept between calls.
 */
package com.android.lyc.ui.main.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.android.login.R
import com.android.lyc.model.bean.ChannelBean
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonRadius
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 选择商户的adapter
 */
class SelectAMerchantAdapter(layoutResId: Int, data: List<ChannelBean>) :
        BaseQuickAdapter<ChannelBean, BaseViewHolder>(layoutResId, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ChannelBean) {

        // Wrapping the split list in a one-element list and taking index 0 gives back the split
        // list itself, so remarkArr holds the comma-separated remark fields. remark must be
        // non-null or this throws.
        val remarkArr = arrayListOf(item.remark!!.split(","))[0]
        val tvRate = helper.getView<TextView>(R.id.tvRate)
        val tvRemark = helper.getView<TextView>(R.id.tvRemark)
        var str = item.channelName!!.replace(" ", "")
        // Only names of 10 or more characters (after spaces are removed) are broken, just before
        // the first "(", so "AB(CD)EFGHI" shows as "AB" over "(CD)EFGHI".
        if (str.contains("(") && str.length >= 10) { //如果换行
            str = str.substring(0, str.indexOf("(")) + "\n" + str.substring(str.indexOf("("), str.length)
        } else if (str.contains("（") && str.length >= 10) {
            // The same split for a full-width parenthesis, checked only when no ASCII "(" is
            // present.
            str = str.substring(0, str.indexOf("（")) + "\n" + str.substring(str.indexOf("（"), str.length)
        }
        var limit = item.limit!!
        // Comma-separated limits go one per line, so "a,b" becomes "a\nb".
        // Only the last entry gets no line break.
        if (limit.contains(",")) {
            var limitArr = limit.split(",")
            // Wrapping the list and taking index 0 returns the same list.
            limitArr = listOf(limitArr)[0]
            limit = ""
            for (i in limitArr.indices) {
                if (i == limitArr.size - 1) {
                    limit += limitArr[i]
                } else {
                    limit += limitArr[i] + "\n"
                }
            }
        }

        helper.setText(R.id.channelName, str)
            .setText(R.id.tvLimit, "单笔限额：$limit")
            .setText(R.id.channelDate, "交易时间：${item.t0date}")
            .setText(R.id.settleAccounts, if (!remarkArr.isNullOrEmpty()) remarkArr[0] else "")

        // Exactly two fields hide the hint. Three or more show field 2 after the prefix, so
        // "a,b,c" shows "提示：c". A single field also hides it.
        if (!remarkArr.isNullOrEmpty() && remarkArr.size == 2) {
            tvRemark.visibility = View.GONE
        } else if (!remarkArr.isNullOrEmpty() && remarkArr.size > 2) {
            tvRemark.visibility = View.VISIBLE
            tvRemark.text = "提示：" + remarkArr[2]
        } else {
            tvRemark.visibility = View.GONE
        }

        tvRate.text = item.rate
        val button = helper.getView<View>(R.id.tvSelect)
        button.setButtonRadius(1, 20, ResourceUtil.getColor(R.color.bg_3), ResourceUtil.getColor(R.color.transparent))
    }
}
