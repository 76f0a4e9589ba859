/*
 * Fills one repayment-plan row per PlanListBean. Card and account details go into two text blocks,
 * and the amount and fee go into two more. The top panel rounds only its upper corners and the
 * bottom panel only its lower ones, so together they look like one rounded card.
 */
package com.android.lyc.ui.main.fragment.home.intermediary

import android.widget.LinearLayout
import com.android.login.R
import com.android.lyc.model.bean.PlanListBean
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.stampToDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ViewPlanAdapter(data: List<PlanListBean>) :
        BaseQuickAdapter<PlanListBean, BaseViewHolder>(R.layout.view_plan_adapter, data) {
    override fun convert(helper: BaseViewHolder, item: PlanListBean) {
        // Shows the last four characters of BANK_ACCOUNT, e.g. length 10 gives substring(6, 10). A
        // null account, or one shorter than four characters, throws.
        val leftInfo = "${item.payBank}   尾号：${item.BANK_ACCOUNT!!.substring(item.BANK_ACCOUNT?.length!! - 4, item.BANK_ACCOUNT?.length!!)}\n账单日：${item.BILL_DAY}\n开始时间：${stampToDate(item.START_TIME!!.time.toString(), "yyyy-MM-dd")}"
        // "10B" shows as in progress, "10A" as not executed, and any other value, null included,
        // as paused. The end-time line is built from UPDATE_TIME.
        val rightInfo = "${item.BANK_ACCOUNT_NAME}   状态：${when (item.STATUS == "10B") {
            true -> "进行中"
            false -> if (item.STATUS == "10A") "未执行" else "暂停中"
        }}\n还款日：${item.REPAYMENT_DAY}\n结束时间：${stampToDate(item.UPDATE_TIME!!.time.toString(), "yyyy-MM-dd")}"
        helper.setText(R.id.leftInfo, leftInfo)
        helper.setText(R.id.rightInfo, rightInfo)
        helper.setText(R.id.repaymentAmount, "还款金额\n${item.PLAN_AMT}")
        helper.setText(R.id.handlingFee, "手续费\n${item.SALE_FREE}")
        // Top panel: only the top corners are rounded, and the border matches the fill.
        helper.getView<LinearLayout>(R.id.infoLayout).setButtonRadius(borderValue = 0, corner = 25, leftTopCorner = 25, rightTopCorner = 25, leftBottomCorner = 0, rightBottomCorner = 0, bgColor = ResourceUtil.getColor(R.color.bg_main_colors), borderColor = ResourceUtil.getColor(R.color.bg_main_colors))
        // Bottom panel: only the bottom corners are rounded, on a white fill.
        helper.getView<LinearLayout>(R.id.infoLayout1).setButtonRadius(borderValue = 0, corner = 25, leftTopCorner = 0, rightTopCorner = 0, leftBottomCorner = 25, rightBottomCorner = 25, bgColor = ResourceUtil.getColor(R.color.white), borderColor = ResourceUtil.getColor(R.color.white))

    }
}
