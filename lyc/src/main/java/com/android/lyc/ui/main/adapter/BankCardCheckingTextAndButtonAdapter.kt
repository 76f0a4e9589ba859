/*
 * Binds each LandBindingBean row. The name is broken onto two lines before its first bracket, the
 * status is shown unchanged and the Open button is tinted by status. Open is registered as a child
 * click view, so the screen using this adapter receives those taps through its child click
 * listener.
 */
package com.android.lyc.ui.main.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.android.login.R
import com.android.lyc.model.bean.LandBindingBean
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonRadius
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BankCardCheckingTextAndButtonAdapter(layoutId: Int, data: MutableList<LandBindingBean>) :
        BaseQuickAdapter<LandBindingBean, BaseViewHolder>(layoutId, data) {


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: LandBindingBean) {

        var bankCardNum = item.name
        val chineseIndex = bankCardNum!!.indexOf("(") // 半角开始位置
        val half = bankCardNum!!.indexOf("（")         // 全角开始位置

        // The half-width "(" is looked for before the full-width "（". For example, "Channel
        // A（fast）" becomes "Channel A\n（fast）", keeping the bracket on the second line. A name
        // with neither bracket passes through unchanged.
        bankCardNum = if (chineseIndex != -1) {
            bankCardNum!!.substring(0, chineseIndex + 0) + "\n" + bankCardNum!!.substring(chineseIndex, bankCardNum!!.length) // 插入换行字符串
        } else if (half != -1){
            bankCardNum!!.substring(0, half + 0) + "\n" + bankCardNum!!.substring(half, bankCardNum!!.length)
        }else {
           bankCardNum
        }


        helper.setText(R.id.name, bankCardNum)
            .setText(R.id.tvStatus, item.status)
            .setText(R.id.channelIntroduction, "通道简介")

        val btnOpen = helper!!.getView<TextView>(R.id.Open)
        // Any status other than exactly "开通" gets the bg_main_colors fill. Only that exact string
        // gets bg_9.
        if (item.status != "开通") {
            btnOpen.setButtonRadius(0, 25, ResourceUtil.getColor(R.color.bg_main_colors), ResourceUtil.getColor(R.color.bg_main_colors))
        } else {
            btnOpen.setButtonRadius(0, 25, ResourceUtil.getColor(R.color.bg_9), ResourceUtil.getColor(R.color.bg_9))
        }
        helper.addOnClickListener(R.id.Open)

    }

}
