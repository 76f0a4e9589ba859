/*
 * Base RxJava subscriber that toasts a warning when the "39" entry of an emitted map is not "00"
 * and toasts a fixed or ExceptionHandle-derived message on error, with no view or loading dialog
 * to dismiss.
 */
package com.android.lyc.widget

import android.text.TextUtils
import io.reactivex.subscribers.DisposableSubscriber
import com.android.lyc.app.App
import com.android.lyc.util.ExceptionHandle
import com.android.lyc.util.toastyShortW

abstract class NormalSubscriber<T> : DisposableSubscriber<T> {
    private var mErrorMsg: String? = null
    private val isShowErrorState = true


    protected constructor()

    protected constructor(errorMsg: String) {
        mErrorMsg = errorMsg
    }

    override fun onComplete() {

    }

    /**
     * Items must be Map instances at runtime; a missing "39" key also triggers the toast, showing
     * "null" unless responseCodeMap has an entry for that text.
     */
    override fun onNext(t: T) {
        val data = t as Map<*, *>
        if (data["39"] != "00") {
            // 响应码不为"00"时，优先提示映射表中的文案，否则直接提示响应码
            val msg=            if (App.responseCodeMap[data["39"].toString()]?.isNotEmpty() == true) {
                App.responseCodeMap[data["39"].toString()]!!
            } else {
                data["39"].toString()
            }
            toastyShortW(
                App.instance, msg
            )

        }
    }

    override fun onError(e: Throwable) {

        if (mErrorMsg != null && !TextUtils.isEmpty(mErrorMsg)) {
            toastyShortW(App.instance, mErrorMsg!!)

        } else {
            val responseThrowable = ExceptionHandle.handleException(e)
            responseThrowable.message?.let {

                toastyShortW(App.instance, it)
            }

        }


    }


}
