/*
 * Lets a user set a gesture password by drawing the same pattern twice. The first accepted pattern
 * is kept in oldPass and the second is compared with it. mRemainingNumberOfTimes limits how many
 * mismatching second tries are allowed before the process starts over. A match is hashed with
 * MD5.getMD5 and sent as request "081415". Only "00" under "39" shows the success toast and pops
 * the fragment.
 */
package com.android.lyc.ui.login.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.wangnan.library.painter.SystemStylePainter
import com.wangnan.library.listener.OnGestureLockListener
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.MD5
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.toastyLongW
import com.android.lyc.widget.NormalSubscriber
import com.gyf.barlibrary.ImmersionBar
import com.wangnan.library.GestureLockView
import java.util.HashMap

class SetGestureLockFragment : BaseBackFragment<MainPresenter>(),
        OnGestureLockListener, MainContract.View {

    /**
     * Empty while waiting for the first pattern; otherwise it holds the pattern the second drawing
     * must equal.
     */
    private var oldPass = ""
    /**
     * Mismatches left before oldPass is dropped; it is reset to 3 each time it reaches zero.
     */
    private var mRemainingNumberOfTimes = 3
    override fun getLayoutId(): Int  =R.layout.activity_gesture_lock
    override fun initInject()=fragmentComponent.inject(this)
    companion object {
        fun newInstance(): SetGestureLockFragment  =SetGestureLockFragment()
    }
    /**
     * The toolbar is set here rather than once, so it is reapplied every time the fragment becomes
     * visible again.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val mImmersionBar = ImmersionBar.with(this)
        val statusBarView: View? = topStatusBarView
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        }
        setCustomToolBar(
                R.color.bg_main_colors, R.drawable.float_button_white, "设置手势密码", R.color.white
                , false, mImmersionBar.titleBar(statusBarView),true
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
    override fun initEventAndData() {
        // Uses the same layout as GestureLockActivity; the prompt is set here and this fragment
        // becomes the gesture listener.
        requireView().findViewById<TextView>(R.id.tvRemainingNumberOfTimes).text="请输入手势密码"
        requireView().findViewById<GestureLockView>(R.id.mGestureLockView).setPainter(SystemStylePainter())
        requireView().findViewById<GestureLockView>(R.id.mGestureLockView).setUseVibrate(true)
        requireView().findViewById<GestureLockView>(R.id.mGestureLockView).setUseAnim(true)
        requireView().findViewById<GestureLockView>(R.id.mGestureLockView).setGestureLockListener(this)

    }
    override fun onStarted() {
    }
    override fun onProgress(progress: String) {
    }
    @SuppressLint("SetTextI18n")
    override fun onComplete(result: String) {
        if (result.isEmpty()) return
        // A result shorter than 4 characters gets a warning toast. oldPass and the counter are
        // untouched, so it does not count as a try.
        if (result.length < 4) {
            toastyLongW(mActivity, "手势密码最少四个点")
            requireView().findViewById<GestureLockView>(R.id.mGestureLockView).clearView()
            return
        }
        if (oldPass.isEmpty()) {
            oldPass = result
            requireView().findViewById<GestureLockView>(R.id.mGestureLockView).clearView()
            requireView().findViewById<TextView>(R.id.tvRemainingNumberOfTimes).text = "请再次设置手势密码，请保持与第一次设置一致"
            return
        }
        //错误次数
        if (oldPass != result) {
            // Example: starting from 3, a first mismatch shows 2 tries left. The third mismatch
            // drops the counter to 0, which clears oldPass, restores the first prompt and sets the
            // counter back to 3, so the next pattern is treated as a new first entry.
            mRemainingNumberOfTimes -= 1
            requireView().findViewById<TextView>(R.id.tvRemainingNumberOfTimes).text = "设置错误，请与第一次设置一致，您还有" + mRemainingNumberOfTimes + "次尝试输入的机会！"
            requireView().findViewById<GestureLockView>(R.id.mGestureLockView).clearView()
            if (mRemainingNumberOfTimes == 0) {
                oldPass = ""
                requireView().findViewById<TextView>(R.id.tvRemainingNumberOfTimes).text="请输入手势密码"
                mRemainingNumberOfTimes = 3
            }
            // This runs after any reset, so the error state shows on every mismatch.
            requireView().findViewById<GestureLockView>(R.id.mGestureLockView).showErrorStatus(400)
        } else {
            // Adds the hash under "43" to mRequestBody; the plain pattern is not sent.
            mRequestBody["43"] = MD5.getMD5(result)
            val body = mRetrofitHelper.getBodyMap(mRequestBody, "081415",false,null,true,null)
            mRetrofitHelper.requestsP(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .`as`(bindLifecycle())
                    .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                        override fun onNext(response: HashMap<String, String>) {
                            // super.onNext runs for every reply. On any code other than "00" the
                            // fragment stays and oldPass still holds the first pattern, so drawing
                            // it again resends the request without repeating the first step.
                            super.onNext(response)
                            if (response["39"] == "00") {
                                toastyLongW(mActivity, "设置手势登录密码成功，下次登录可使用手势生效")
                                pop()
                            }
                        }
                    })
        }
    }
}
