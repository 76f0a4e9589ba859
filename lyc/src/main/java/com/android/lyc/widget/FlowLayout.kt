/*
 * ViewGroup that places visible children left to right and wraps to a new row when the next
 * child's margin box would pass the right padding edge. onMeasure and onLayout each run the same
 * row-filling rule on their own. Measurement sums row heights and keeps the widest row, to size
 * the group when a dimension is not EXACTLY. Layout repeats the walk to assign positions. Rows are
 * top-aligned, and each is as tall as its tallest child including margins.
 */
package com.android.lyc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "dev/FlowViewGroup"
    }

    /**
     * Example: width 120 with padding 10 and 10 leaves 100. Margin-box widths 40, 50, 30 with
     * heights 20, 30, 25 give rows [40, 50] (width 90, height 30) and [30] (height 25), so
     * wrap-content measures 90 plus padding wide and 55 plus padding tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var maxWidth = 0     //自己定值  ，指的是viewGroup.width
        var usedWidth = 0     //  已用宽度
        var usedHeight = 0   //   已用高度
        var maxHeight = 0  //  行高度
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)!!
            if (View.GONE == view.visibility) { // 如果view不显示，遍历下一个
                continue
            }
            //  测量子view
            measureChild(view, widthMeasureSpec, heightMeasureSpec)
            var viewWidth: Int    // 当前view的宽度
            var viewHeight: Int    // 当前view的高度
            val params = view.layoutParams
            if (params is MarginLayoutParams) {
                viewWidth =
                    view.measuredWidth + params.leftMargin + params.rightMargin  // 获取view的总宽度
                viewHeight =
                    view.measuredHeight + params.topMargin + params.bottomMargin //获取view的总高度
            } else {
                viewWidth = view.measuredWidth
                viewHeight = view.measuredHeight
            }
            //  判断是否换行
            if (usedWidth + viewWidth > width - paddingLeft - paddingRight) { // 当前行 已用宽度 + view的宽度 >  可用宽度
                maxWidth = max(maxWidth, usedWidth) //  保留最大的行宽
                usedWidth = viewWidth                   // 换行后开始计算下一行的宽度
                usedHeight += maxHeight               // 累加上一行的高度
                maxHeight = viewHeight              //设置当前行的为 当前view的高度
            } else {
                usedWidth += viewWidth               // 当前行的宽度累加
                maxHeight = max(maxHeight, viewHeight)  // 不满一行，取行最大高度
            }
        }
        // The last row is closed after the loop: its row width counts toward the widest row, and
        // its tallest height is added.
        maxWidth = max(maxWidth, usedWidth)
        usedHeight += maxHeight

        // AT_MOST and UNSPECIFIED both take the computed size, which is not clipped to the spec's
        // size.
        width = if (widthMode != MeasureSpec.EXACTLY)
            maxWidth + paddingLeft + paddingRight
        else width    // 如果是wrap_content 设置为我们计算的值, 否则直接设置为父容器计算的值
        val mHeight = if (heightMode != MeasureSpec.EXACTLY)
            usedHeight + paddingTop + paddingBottom
        else height  // 设置viewgroup 的宽高

        setMeasuredDimension(width, mHeight)

    }
    // 在onLayout中为子元素指定对应的位置
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var lineWidth: Int
        var maxLineHeight = 0            //行高度，取当前行最高view的高度
        var marginP: MarginLayoutParams? = null
        // The wrap test below matches onMeasure's, because childLeft starts at paddingLeft, so
        // comparing childLeft plus width with width minus paddingRight equals comparing used width
        // with width minus both paddings.
        val parWidth = width - paddingRight               //子元素可用的右边界
        var childLeft = paddingLeft
        var childTop = paddingTop
        val chiledCount = childCount
        for (i in 0 until chiledCount) {
            val chiled = getChildAt(i)!!              //childView
            if (View.GONE == chiled.visibility) {
                continue
            }
            val w = chiled.measuredWidth              //childView 宽  高
            val h = chiled.measuredHeight
            var viewWidth: Int   // viewItem  宽
            var viewHeight: Int  // viewItem  高
            val params = chiled.layoutParams
            if (params is MarginLayoutParams) {
                marginP = params
                viewWidth = w + marginP.leftMargin + marginP.rightMargin  // 获取view的总宽度
                viewHeight = h + marginP.topMargin + marginP.bottomMargin //获取view的总高度
            } else {
                marginP = null
                viewWidth = w
                viewHeight = h
            }
            lineWidth = childLeft + viewWidth
//  换行
            if (lineWidth > parWidth) {
                //如果换行，则另childLeft 从初始值开始，childTop 叠加之前行高度
                childLeft = paddingLeft
                // The next row starts below the tallest child's margin-box height in the previous
                // row.
                childTop += maxLineHeight                 //在这里需要保存之前行移位移动过的数值
                maxLineHeight = 0
                lineWidth = paddingLeft + viewWidth
            }
// 基于四个封顶值定位
            var left = childLeft
            var top = childTop
            // The child sits inside its margin box, so its left and top margins shift it, while
            // the row advances by the full margin-box width.
            if (marginP != null) {
                left += marginP.leftMargin
                top += marginP.topMargin
            }
            val right = left + w
            val bottom = top + h
            chiled.layout(left, top, right, bottom)
            maxLineHeight = max(maxLineHeight, viewHeight)
            childLeft = lineWidth
        }
    }

    /**
     * Inflated children get MarginLayoutParams so their XML margins are read; children added in
     * code with plain LayoutParams are laid out without margins.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }
}
