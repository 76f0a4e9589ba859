package com.android.lyc.util

/** Form checks used before a request is sent. */

/** A mainland mobile number: 11 digits starting with 1. */
fun String.isMobileNumber(): Boolean = matches(Regex("^1\\d{10}$"))

/** A password of at least 6 characters. */
fun String.isLengthGreaterThan6(): Boolean = length >= 6

fun String.isHttpUrl(): Boolean = matches(Regex("^https?://\\S+$", RegexOption.IGNORE_CASE))

@JvmName("isHttpUrlOf")
fun isHttpUrl(url: String): Boolean = url.isHttpUrl()

/** "有效" for a valid 18-digit identity card number (check digit per GB 11643), else the reason. */
fun isIDCardEffective(id: String): String {
    if (!id.matches(Regex("^\\d{17}[\\dXx]$"))) return "身份证号码应为18位"
    val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
    return if ("10X98765432"[sum % 11] == id[17].uppercaseChar()) "有效" else "身份证号码无效"
}

@JvmName("isMobileNumberOf") fun isMobileNumber(phone: String) = phone.isMobileNumber()
