/*
 * Base RxJava subscriber that checks the "39" entry of each emitted map and toasts a warning when
 * it is not "00". On error it toasts either a fixed message or one derived by ExceptionHandle.
 * Both onNext and onError finish by dismissing the loading dialog of the optional BaseView, so a
 * dialog shown before subscribing is closed on either path. onComplete does nothing.
 */
package com.android.lyc.widget

import android.text.TextUtils
import io.reactivex.subscribers.DisposableSubscriber
import com.android.lyc.app.App
import com.android.lyc.base.BaseView
import com.android.lyc.util.ExceptionHandle
import com.android.lyc.util.toastyShortW

abstract class CommonSubscriber<T> : DisposableSubscriber<T> {
    private var mView: BaseView? = null
    private var mErrorMsg: String? = null
    private var isShowErrorState = true


    protected constructor(mView: BaseView?) {
        this.mView = mView
    }

    protected constructor(mView: BaseView?, errorMsg: String) {
        this.mView = mView
        mErrorMsg = errorMsg
    }

    protected constructor(mView: BaseView?, errorMsg: String, isShowErrorState: Boolean) {
        this.mView = mView
        mErrorMsg = errorMsg
        this.isShowErrorState = isShowErrorState
    }

    protected constructor(mView: BaseView?, isShowErrorState: Boolean) {
        this.mView = mView
        this.isShowErrorState = isShowErrorState
    }


    /**
     * Each emitted item must be a Map at runtime, since the cast throws ClassCastException
     * otherwise; a missing "39" key also counts as not "00".
     */
    override fun onNext(t: T) {


        val data = t as Map<*, *>
        if (data["39"] != "00") {
            // 响应码不为"00"时，优先提示映射表中的文案，否则直接提示响应码
            val msg = if (App.responseCodeMap[data["39"].toString()]?.isNotEmpty() == true) {
                App.responseCodeMap[data["39"].toString()]!!
            } else {
                data["39"].toString()
            }
            toastyShortW(App.instance, msg)
        }


        if (mView != null) {

            mView!!.dismissLoadingDialog()

        }
    }


    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        // A non-empty message given at construction replaces any text derived from the exception.
        if (mErrorMsg != null && !TextUtils.isEmpty(mErrorMsg)) {
            toastyShortW(App.instance, mErrorMsg!!)

        } else {
            val responseThrowable = ExceptionHandle.handleException(e)
            responseThrowable.message?.let {

                toastyShortW(App.instance, it)
            }

        }

        if (mView != null) {

                mView!!.dismissLoadingDialog()

        }

    }


}
