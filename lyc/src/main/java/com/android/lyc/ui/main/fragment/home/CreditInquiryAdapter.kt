/*
 * Binds a list of filter titles to pill-shaped TextViews and styles each one by its isSelected
 * flag. A selected item gets the main colour as background with white text, and any other item
 * gets a grey background with the bg_3 text colour.
 */
package com.android.lyc.ui.main.fragment.home

import android.graphics.Color
import android.widget.TextView
import com.android.login.R
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonRadius
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *查征信筛选adapter
 **/
class CreditInquiryAdapter(data: MutableList<CreditInquiryAdapter.CreditInquiryAdapterBean>) : BaseQuickAdapter<CreditInquiryAdapter.CreditInquiryAdapterBean, BaseViewHolder>(R.layout.credit_inquiry_adapter, data) {

    override fun convert(helper: BaseViewHolder, item: CreditInquiryAdapterBean) {
        val mTvTitle = helper.getView<TextView>(com.norlarix.jnlife.R.id.tvTitle)
        // Both branches set the background and text colour, so a recycled view never keeps the
        // styling of its previous item.
        if (item.isSelected) {
            mTvTitle.setButtonRadius(0,
                    45,
                    ResourceUtil.getColor(R.color.bg_main_colors),
                    ResourceUtil.getColor(R.color.bg_main_colors))
            mTvTitle.setTextColor(ResourceUtil.getColor(R.color.white))
        } else {
            mTvTitle.setButtonRadius(0,
                    45,
                    Color.parseColor("#EBEBEB"),
                    Color.parseColor("#EBEBEB"))
            mTvTitle.setTextColor(ResourceUtil.getColor(R.color.bg_3))
        }
        mTvTitle.text = item.title
    }

    /**
     * isSelected is mutable so a caller can flip it and rebind the item to restyle it; this
     * adapter never changes it itself.
     */
    class CreditInquiryAdapterBean(val title: String? = null, var isSelected: Boolean = false)
}
