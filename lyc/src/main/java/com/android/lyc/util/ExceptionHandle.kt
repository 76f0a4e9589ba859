/*
 * Wraps a request's throwable in a ResponseThrowable that keeps it as the cause and carries a user
 * message chosen by the exception's type.
 */
package com.android.lyc.util

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Turns a failed request's throwable into the message shown to the user. */
object ExceptionHandle {
    class ResponseThrowable(cause: Throwable, override val message: String?) : Exception(cause)

    /**
     * Cases are tried in order: an HttpException with code 404 gives 网络错误(404), and an unmatched
     * throwable with a null message gets 未知错误.
     */
    fun handleException(e: Throwable): ResponseThrowable = ResponseThrowable(e, when (e) {
        is HttpException -> "网络错误(${e.code()})"
        is JsonParseException -> "解析错误"
        is ConnectException, is UnknownHostException -> "连接失败,请检查网络"
        is SocketTimeoutException -> "网络连接超时"
        else -> e.message ?: "未知错误"
    })
}
