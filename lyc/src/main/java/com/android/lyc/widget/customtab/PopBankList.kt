/*
 * Shows bank entries in a scrolling list inside a bottom panel, over a dimmed backdrop that fills
 * the window. The init block inflates the layout, makes the close icon dismiss the popup, binds
 * the list to an adapter and sizes the panel from a screen measurement. Row taps are passed on as
 * positions to an optional listener, which can be set at any time because a tap reads it only when
 * it happens.
 */
package com.android.lyc.widget.customtab

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.login.R
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.util.getAndroidScreenProperty
import com.android.lyc.widget.DefaultListItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * mContext supplies the inflater, the resources for the divider and the input to the
 * screen-measuring helper.
 */
class PopBankList(val mContext: Activity,bankList: List<BankListBean>): PopupWindow(mContext) {

    private val mMain: View
    private var ivClose: ImageView? = null
    private var rv_main: RecyclerView? = null
    /**
     * Stays null until setOnItemClickListener is called, and row taps do nothing while it is null.
     */
    private var mItemClickListener: ItemClickListener? = null
    private var popLayout: LinearLayout? = null

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        mItemClickListener = itemClickListener
    }


    interface ItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        fun onItemClick(position: Int)
    }

    init {
        val layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mAdapter = PopBankAdapter(R.layout.view_pop_bank_recycle_item, bankList)
        // The layout is inflated with no parent, so its root layout params are dropped, and
        // popLayout gets its size set by hand below.
        mMain = layoutInflater.inflate(R.layout.view_pop_bank, null)
        ivClose = mMain.findViewById(com.norlarix.jnlife.R.id.ivClose)
        ivClose!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        rv_main = mMain.findViewById(com.norlarix.jnlife.R.id.rv_main)
        val dividerItemDecoration = DefaultListItemDecoration(mContext.resources,DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION)
        dividerItemDecoration.dividerHeight = 2f
        dividerItemDecoration.dividerColorResource  = R.color.white
        rv_main!!.addItemDecoration(dividerItemDecoration)
        rv_main!!.layoutManager = LinearLayoutManager(mContext)
        rv_main!!.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                if (mItemClickListener != null) {
                    mItemClickListener?.onItemClick(position)
                }
            }
        })
        popLayout = mMain.findViewById(R.id.popLayout)
        val h = getAndroidScreenProperty(mContext, false)
        // For example, a measured value of 1920 gives a panel height of (1920 / 1.5).toInt() =
        // 1280.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (h/1.5).toInt())
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL // 底部显示
        popLayout!!.setLayoutParams(layoutParams)
        contentView = mMain
        // Matching the parent in both directions lets the dimmed background cover everything
        // around the panel.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Being focusable lets the popup take key input, such as the back key.
        isFocusable = true
        animationStyle = R.style.pop_add_ainm

        // Black with alpha 0x66 makes the area outside the panel look partly transparent.
        setBackgroundDrawable(ColorDrawable(0x66000000))

    }
}
