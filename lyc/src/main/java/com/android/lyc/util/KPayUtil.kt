@file:JvmName("KPayUtil")

package com.android.lyc.util

import android.app.Activity
import android.os.Handler

// Kotlin's names for the payment helpers of KPayUtilKt.

fun Activity.aliPay(mainHandler: Handler, response: String) = KPayUtilKt.aliPay(this, mainHandler, response)

fun Activity.wxPay(response: String) = KPayUtilKt.wxPay(this, response)
