/*
 * Shows a full-screen background picked by the app channel, waits two seconds with a
 * CountDownTimer, then opens either the gesture-lock screen or the login screen and finishes the
 * host activity. The timer is kept in a field so that both the routing step and onDestroy can
 * cancel it. Cancelling it in onDestroy means the routing step does not fire if the fragment goes
 * away before the two seconds are up.
 */
package com.android.lyc.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.login.activity.GestureLockActivity
import com.android.lyc.ui.login.activity.LoginActivity
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.ResourceUtil
import com.gyf.barlibrary.ImmersionBar

class WelcomeFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    /**
     * Null until initEventAndData creates and starts it, which is why both cancel sites check for
     * null first.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.welcome_fragment
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initEventAndData() {
        val bgWelcome = requireView()
            .findViewById<ImageView>(R.id.mBgWelcome)
        // The drawable is looked up by name at runtime, so each channel needs a matching resource;
        // for example, channel "abc" resolves "bg_welcome_abc".
        val drawableName = "bg_welcome_" + App.appChannel
        val drawableResId = ResourceUtil.getIdentifier(drawableName, "drawable")
        bgWelcome.setImageDrawable(ResourceUtil.getDrawable(drawableResId))
        // 2 * 1000 ms in total with 1000 ms ticks. onTick does nothing, so the only effect is the
        // single onFinish call after two seconds.
        countDownTimer = object : CountDownTimer(2 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                initView()
            }
        }
        countDownTimer!!.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(immersionBar = ImmersionBar.with(this))
    }

    private fun initView() {
        // Gesture lock is chosen only when user is non-empty and the SP_GESTURE_PASSWORD flag is
        // true. Every other case, including an empty user, goes to LoginActivity.
        if (user.isNotEmpty()) {
            if (mImplPreferencesHelper.getBoolean("SP_GESTURE_PASSWORD")) {
                startActivity(Intent(mActivity, GestureLockActivity::class.java))
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        } else {
            startActivity(Intent(mActivity, LoginActivity::class.java))
        }
        // Finishing the host activity takes the welcome screen off the back stack, so pressing
        // back on the next screen does not return here.
        mActivity.finish()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    override fun onDestroy() {
        // Cancelling here stops a countdown that is still pending, so onFinish cannot start an
        // activity after this fragment is destroyed.
        super.onDestroy()
        if (countDownTimer != null)
            countDownTimer!!.cancel()

    }

    companion object {

        fun newInstance(): WelcomeFragment {
            return WelcomeFragment()
        }
    }
}
