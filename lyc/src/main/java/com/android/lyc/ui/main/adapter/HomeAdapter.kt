/*
 * Binds home-screen buttons, each made of a text label and an image, with optional styling passed
 * through the constructor. Width, height and margins are given in dp and converted with dp2px on
 * every bind. For textSize, textColor and background, a value of zero means leave the default as
 * it is.
 */
package com.android.lyc.ui.main.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.lyc.model.bean.HomeButtonBean
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.dp2px
import com.android.lyc.util.setSpannableTextColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlarix.jnlife.R

class HomeAdapter(layoutId: Int, data: MutableList<HomeButtonBean>, private val width:Int, private val height:Int,private val textSize:Float = 0f,
                   private val textColor:Int = 0, private val background:Int = 0,private val leftMargins:Int = 0,
                   private val topMargins:Int = 0,private val rightMargins:Int = 0,private val bottomMargins:Int = 0) :
        BaseQuickAdapter<HomeButtonBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: HomeButtonBean) {

        val mainLayout = helper!!.getView<LinearLayout>(R.id.mainLayout)
        val mainLayoutParams =  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // background is a color resource resolved through ResourceUtil.getColor, while textColor
        // is passed straight to setTextColor and so must already be a color value.
        if (background != 0){
            mainLayout!!.setBackgroundColor(ResourceUtil.getColor(background))
        }
        // Margins are always applied, so with the zero defaults any margins set in the item layout
        // are cleared.
        mainLayoutParams.setMargins(leftMargins.dp2px(), topMargins.dp2px(), rightMargins.dp2px(), bottomMargins.dp2px())
        mainLayout!!.layoutParams = mainLayoutParams

        val tvActivity = helper!!.getView<TextView>(com.android.login.R.id.tvActivity)
        val ivActivity = helper!!.getView<ImageView>(com.android.login.R.id.ivActivity)

        // Width and height size only the image, not the row or the text.
        val buttonLayoutParams =  LinearLayout.LayoutParams(width.dp2px(), height.dp2px())

        val title = item.title!!

        // Titles containing the full-width colon "：" get the bg_main_colors span from
        // setSpannableTextColor and 12sp text; other titles use 14sp. A nonzero textSize then
        // overrides both.
        tvActivity!!.text = if (title.contains("：")) title.setSpannableTextColor(com.android.login.R.color.bg_main_colors,"：") else title
        tvActivity!!.textSize = if (title.contains("：")) 12f else 14f

        if (textSize != 0f) {
            tvActivity!!.textSize = textSize
        }
        if (textColor != 0) {
            tvActivity!!.setTextColor(textColor)
        }

        ivActivity!!.layoutParams = buttonLayoutParams
        ivActivity!!.setImageDrawable(ResourceUtil.getDrawable(item.img!!))

    }


}
