package com.android.lyc.util

import android.content.Context
import android.widget.Toast

import com.android.lyc.widget.rxtools.RxToast

/**
 * 错误警告
 * @receiver 上下文
 * @param message 提示信息
 */
fun Context.toastyShortE(message: String){
    // Short and Long variants differ only in Toast.LENGTH_SHORT versus LENGTH_LONG. The RxToast
    // method chosen sets the style.
    RxToast.error(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toastyLongE(message: String){
    RxToast.error(this, message, Toast.LENGTH_LONG).show()
}

/**
 * 成功提示
 * @receiver 上下文
 * @param message 提示信息
 */
fun Context.toastyShortS(message: String){
    RxToast.success(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toastyLongS(message: String){
    RxToast.success(this, message, Toast.LENGTH_LONG).show()
}

/**
 * 一般提示
 * @receiver 上下文
 * @param message 提示信息
 */
fun Context.toastyShortI(message: String){
    // Info style, same as the other short helpers except for the RxToast call.
    RxToast.info(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toastyLongI(message: String){
    RxToast.info(this, message, Toast.LENGTH_LONG).show()
}

/**
 * 注意
 * @receiver 上下文
 * @param message 提示信息
 */
fun Context.toastyShortW(message: String){
    RxToast.warning(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toastyLongW(message: String){
    RxToast.warning(this, message, Toast.LENGTH_LONG).show()
}

/**
 * 普通提示
 * @receiver 上下文
 * @param message 提示信息
 */
fun Context.toastyShortN(message: String){
    RxToast.normal(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toastyLongN(message: String){
    RxToast.normal(this, message, Toast.LENGTH_LONG).show()
}

/**
 * 带icon的提示
 * @receiver 上下文
 * @param message 提示信息
 * @param icon icon drawable
 */
fun Context.toastyShortNGravity(message: String, icon: Int, gravity: Int){
    // icon is a drawable resource id. It and gravity are passed unchanged to
    // RxToast.normalGravity.
    RxToast.normalGravity(this, message, Toast.LENGTH_SHORT, icon, gravity).show()
}

// The same toasts called with the context as first argument.
@JvmName("toastyShortEOf") fun toastyShortE(context: Context, message: String) = context.toastyShortE(message)
@JvmName("toastyShortWOf") fun toastyShortW(context: Context, message: String) = context.toastyShortW(message)
@JvmName("toastyLongWOf") fun toastyLongW(context: Context, message: String) = context.toastyLongW(message)
