package com.android.lyc.util

import android.util.Base64

/** Base64 without line breaks, for values kept in preferences. */
object Base64Util {
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    fun decode(data: String): ByteArray = Base64.decode(data, Base64.NO_WRAP)
}
