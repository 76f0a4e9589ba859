@file:JvmName("LogUtilExt")

package com.android.lyc.util

// Kotlin's names for the log helpers of LogUtilKt.

fun Any.toLogE() = LogUtilKt.toLogE(this)

fun Any.toLogE(tag: String) = LogUtilKt.toLogE(this, tag)

@JvmName("toLogEOf")
fun toLogE(any: Any, tag: String) = LogUtilKt.toLogE(any, tag)
