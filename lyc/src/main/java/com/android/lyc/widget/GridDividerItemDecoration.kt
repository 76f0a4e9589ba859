/*
 * RecyclerView decoration that paints the theme's listDivider drawable behind the items of a grid
 * whose column count is passed in. It reserves no offsets, so the lines sit under item edges
 * rather than in added gaps. Drawing steps through the children a row at a time, placing lines
 * from the first child of each row.
 */
package com.android.lyc.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration(context: Context, spanColumnpan: Int) :
    RecyclerView.ItemDecoration() {
    private val mDivider // 定义一个Drawable，作为分割线的分割样式
            : Drawable?
    private val spanColumnpan // 列跨度，即初始化该类时需要传入GridLayoutManager中的列数
            : Int

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 绘制水平分割线
        drawHorizontal(c, parent)
        // 绘制垂直分割线
        drawVertical(c, parent)
    }

    /**
     * This draws full-width horizontal strips, as tall as the drawable's intrinsic height, below
     * the first child of each row; with 3 columns and 9 children they go under children 0, 3 and
     * 6.
     */
    fun drawVertical(canvas: Canvas?, view: RecyclerView?) {
        val left = view!!.paddingLeft
        val right = view.width - view.paddingRight
        val childCount = view.childCount
        var i = 0
        while (i < childCount) {
            val child = view.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider!!.intrinsicHeight
            mDivider!!.setBounds(left, top, right, bottom)
            mDivider!!.draw(canvas!!)
            // spanColumnpan must be at least 1, as it is the loop step.
            i += spanColumnpan
        }
    }

    fun drawHorizontal(canvas: Canvas?, view: RecyclerView?) {
        // 获取视图中Item的总数
        val childCount = view!!.childCount
        var i = 0
        while (i < childCount) {
            val child = view.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin
            val bottom = child.bottom + params.bottomMargin
            val top = child.top + params.topMargin
            // Draws spanColumnpan + 1 vertical strips at x = left * j, assuming equal columns from
            // 0; if the first child ends at 100 with 3 columns, strips start at 0, 100, 200 and
            // 300.
            for (j in 0..spanColumnpan) {
                mDivider!!.setBounds(left * j, top, mDivider!!.intrinsicHeight + left * j, bottom)
                mDivider!!.draw(canvas!!)
            }
            i += spanColumnpan
        }
    }

    companion object {
        // 分割线的属性
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    init {
        val typedArray = context.obtainStyledAttributes(ATTRS)
        mDivider = typedArray.getDrawable(0)
        this.spanColumnpan = spanColumnpan
        typedArray.recycle()
    }
}
