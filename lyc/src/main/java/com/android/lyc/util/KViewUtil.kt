package com.android.lyc.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.android.login.R
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Random

fun setRecyclerViewEmptyView(text: String): View {
    val emptyView = ResourceUtil.getView(R.layout.view_recycle_no_data_layout)
    emptyView.findViewById<TextView>(R.id.tv_null).text = text
    return emptyView
}

/**
 * 手机号中间字符串位数
 * @param str String 手机号
 * @param firstCount Int 开头保留的位数
 * @param lastConunt Int 末尾保留的位数
 * @return String  短号
 */
@SuppressLint("NewApi")
fun translateShortNumber(str: String, firstCount:Int, lastConunt:Int): String {
    // Input shorter than both kept ends is returned unmasked; e.g. ("13812345678", 3, 4) gives
    // "138****5678", one star per hidden char.
    if(str.length<firstCount+lastConunt) return str
    val sb = StringBuffer()
    val replace = str.substring(firstCount, str.length-lastConunt)
    for (i in 0 until replace.length) {
        sb.append("*")
    }
    return str.substring(0, firstCount) + sb.toString() + str.substring(str.length - lastConunt)
}

/**
 * dp转px
 * @param dp Int
 * @return Int
 */
fun dp2px(dp: Int): Int {
   // Adding 0.5 before toInt() truncation rounds to nearest; e.g. 10dp at density 2.75 is 27.5 +
   // 0.5, giving 28px.
   return (dp * ResourceUtil.getDisplayMetrics().density + 0.5f).toInt()
}

/**
 * px转dp
 * @param px Int
 * @return Int
 */
fun px2dp(px: Int): Int {
    return (px / ResourceUtil.getDisplayMetrics().density + 0.5f).toInt()
}


/**
 * px转sp
 * @param px Int
 * @return Int
 */
fun px2sp(px: Int): Int {
    // scaledDensity includes the user's font scale, so sp results change with system font size,
    // unlike dp.
    return (px / ResourceUtil.getDisplayMetrics().scaledDensity + 0.5f).toInt()
}

/**
 * sp转px
 * @param sp Int
 * @return Int
 */
fun sp2px(sp: Int): Int {
    return (sp * ResourceUtil.getDisplayMetrics().scaledDensity + 0.5f).toInt()
}

fun String.DoubleBigDecimal2(): BigDecimal {
    // Throws NumberFormatException for non-numeric text; "2.345" becomes 2.35 because the string
    // is parsed exactly before rounding.
    return BigDecimal(this).setScale(2, BigDecimal.ROUND_HALF_UP) //保留两位小数，并四舍五入
}

/**
 * 随机数
 */
@SuppressLint("NewApi")
fun getRandomNumberInRange(min: Int, max: Int): Int {
    val r = Random()
    // nextInt(max - min + 1) throws unless max >= min; e.g. min 1, max 6 gives 0..5, plus 1
    // gives 1..6.
    return r.nextInt(max - min + 1) + min
}

fun String.setSpannableTextColor(
    colorRes: Int,
    indexOf: String,
    startIndex: Int = -1,
    endIndex: Int = 0,
): SpannableStringBuilder {
    val spannableBuilder = SpannableStringBuilder(this)
    // Start defaults to one past the first match of indexOf; a missing match gives -1 + 1 = 0,
    // colouring from the start. An endIndex of 0 means the string end, e.g. "Total:100" with ":"
    // colours "100".
    spannableBuilder.setSpan(
        ForegroundColorSpan(ResourceUtil.getColor(colorRes)), //改字体的颜色
        if (startIndex == -1) this.indexOf(indexOf) + 1 else startIndex, //起始位置
        if (endIndex == 0) this.length else endIndex,  //结束位置
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE //Spannable.SPAN_INCLUSIVE_INCLUSIVE;（起始位置和结束位置都包含）
    )
    return spannableBuilder
}

/**
 * 获取屏幕length的值 true获取宽度  false获取高度
 * @receiver Context
 * @param width Boolean
 * @return Int
 */
fun Context.getAndroidScreenProperty(width: Boolean): Int {
    // Returns raw pixels from the default display; true selects widthPixels, false heightPixels.
    val wm: WindowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = DisplayMetrics()
    wm.defaultDisplay.getMetrics(point)
    val screenWidth = point.widthPixels
    val screenHeight = point.heightPixels
    val density = point.density
    val screenDpi = point.densityDpi
    return if (width) screenWidth else screenHeight
}

/**
 * 按鈕背景 带有半径和颜色
 * @receiver View
 * @param borderValue Int 边框的大小
 * @param corner Int 边框的半径
 * @param borderColor Int 边框的颜色
 * @param bgColor Int 背景
 * @param leftTopCorner Int
 * @param rightTopCorner Int
 * @param leftBottomCorner Int
 * @param rightBottomCorner Int
 */
@SuppressLint("ResourceType")
fun View.setButtonRadius(
    borderValue: Int,
    corner: Int,
    borderColor: Int,
    bgColor: Int,
    leftTopCorner: Int = -1,
    rightTopCorner: Int = -1,
    leftBottomCorner: Int = -1,
    rightBottomCorner: Int = -1,
) {
    val radius = GradientDrawable()//创建drawable
    radius.setColor(bgColor)
    // Per-corner radii apply only when all four are given; any left at -1 falls back to the single
    // corner value.
    if (leftTopCorner != -1 && rightTopCorner != -1 && leftBottomCorner != -1 && rightBottomCorner != -1) {
        // GradientDrawable expects x/y pairs clockwise from top-left, so bottom-right comes before
        // bottom-left here, unlike the parameter order.
        val cornerRadius = floatArrayOf(
            leftTopCorner.toFloat(), leftTopCorner.toFloat(),
            rightTopCorner.toFloat(), rightTopCorner.toFloat(),
            rightBottomCorner.toFloat(), rightBottomCorner.toFloat(),
            leftBottomCorner.toFloat(), leftBottomCorner.toFloat()
        )
        radius.cornerRadii = cornerRadius
    } else {
        radius.cornerRadius = corner.toFloat()
    }
    // Stroke width is in pixels, not dp.
    radius.setStroke(borderValue, borderColor)
    this.setBackgroundDrawable(radius)
}


/**
 * 給button加上固舍的圓角-1 是所有的圆角 -0是没有圆角
 * @param borderValue Int 线的宽度
 * @param leftTopCorner Int
 * @param rightTopCorner Int
 * @param leftBottomCorner Int
 * @param rightBottomCorner Int
 * @param view  要添加背景的控件
 */
fun setAllButtonRadius(
    borderValue: Int,
    lineColor: Int,
    bgColor: Int, // 总的放在一个背景颜色
    leftTopCorner: Int = -1,
    rightTopCorner: Int = -1,
    leftBottomCorner: Int = -1,
    rightBottomCorner: Int = -1,
    vararg view: View,
) {
    view.forEach {
        // Colours here are resource ids resolved to colour ints, and corner 0 means no rounding
        // unless all four corners are given.
        it.setButtonRadius(
            borderValue,
            0,
            ResourceUtil.getColor(lineColor),
            ResourceUtil.getColor(bgColor),
            leftTopCorner,
            rightTopCorner,
            leftBottomCorner,
            rightBottomCorner
        )
    }
}


fun setViewColor(bgColor: Int, vararg view: View) {
    view.forEach {
        // bgColor is a resource id, not a colour int.
        it.setBackgroundResource(bgColor)
    }
}


fun setViewVisibility(visibility: Int, vararg view: View) {
    view.forEach {
        it.visibility = visibility
    }
}


/**
 * 默认背景渐变
 */
fun View.setButtonGradientColor() {
    val colors = intArrayOf(
        ResourceUtil.getColor(R.color.bg_button_unified_start),
        ResourceUtil.getColor(R.color.bg_button_unified_end)
    )
    val gradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // The radius of 20 is in pixels, so the curve looks smaller on denser screens.
    gradientDrawable.cornerRadius = 20f
    // A zero-width stroke draws no border.
    gradientDrawable.setStroke(0, ResourceUtil.getColor(R.color.transparent))
    this.setBackgroundDrawable(gradientDrawable)
}

/**
 * 主页面渐变
 */
fun View.setMainButtonGradientColor() {
    val colors = intArrayOf(
        ResourceUtil.getColor(R.color.bg_main_button_start),
        ResourceUtil.getColor(R.color.bg_main_button_end)
    )
    val gradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    gradientDrawable.cornerRadius = 20f
    gradientDrawable.setStroke(0, ResourceUtil.getColor(R.color.transparent))
    this.setBackgroundDrawable(gradientDrawable)
}

/**
 * 字符串的显示规则
 * @receiver Double
 * @param pattern String
 * @return String
 */
fun Double.doubleFormat(pattern: String = "#.#"): String = DecimalFormat(pattern).format(this)

// The same helpers called with the receiver as first argument.
@JvmName("setButtonGradientColorOf") fun setButtonGradientColor(view: View) = view.setButtonGradientColor()
@JvmName("setButtonRadiusOf") fun setButtonRadius(view: View, borderValue: Int, corner: Int, borderColor: Int, bgColor: Int) = view.setButtonRadius(borderValue, corner, borderColor, bgColor)
@JvmName("getAndroidScreenPropertyOf") fun getAndroidScreenProperty(context: Context, width: Boolean) = context.getAndroidScreenProperty(width)
@JvmName("setSpannableTextColorOf") fun setSpannableTextColor(text: String, colorRes: Int, indexOf: String, startIndex: Int = -1, endIndex: Int = 0) = text.setSpannableTextColor(colorRes, indexOf, startIndex, endIndex)
@JvmName("DoubleBigDecimal2Of") fun DoubleBigDecimal2(value: String) = value.DoubleBigDecimal2()
@JvmName("dp2pxOf") fun Int.dp2px(): Int = dp2px(this)
