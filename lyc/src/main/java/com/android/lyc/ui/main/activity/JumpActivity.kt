/*
 * Hosts a single screen chosen by intent string extras and hides the soft keyboard on outside
 * presses. onViewCreated checks three extras in a fixed priority order. It creates the matching
 * fragment only when the fragment manager holds none of that class, then loads it as root into
 * fl_container. dispatchTouchEvent asks isShouldHideInput whether an ACTION_DOWN landed outside
 * the focused EditText and, if so, closes the keyboard before normal dispatch.
 */
package com.android.lyc.ui.main.activity

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.android.login.R
import com.android.lyc.base.BaseActivity
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.login.fragment.ForgetPasswordFragment
import com.android.lyc.ui.login.fragment.RegisterFragment
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.ui.main.fragment.my.verified.BasicInfoFragment
import me.yokeyword.fragmentation.ISupportFragment

class JumpActivity : BaseActivity<MainPresenter>(), MainContract.View {

    private var mFragment: ISupportFragment? = null

    override fun getLayout(): Int =
        R.layout.main_activity

    override fun onViewCreated() {
        super.onViewCreated()
        setCustomToolBar()
        // Only a non-empty value matters, not what it says. When several extras are set,
        // forgot-password wins over register, and register wins over basic info.
        val mForgetPassword = intent.getStringExtra("StartForgetPasswordFragment")
        if (!mForgetPassword.isNullOrEmpty()) {
            // When findFragment already returns an instance, no second one is created and
            // mFragment stays null, so the existing fragment is left as it is.
            if (findFragment(ForgetPasswordFragment::class.java) == null) {
                mFragment = ForgetPasswordFragment.newInstance()
            }
        } else {
            val mRegister = intent.getStringExtra("StartRegisterFragment")
            if (!mRegister.isNullOrEmpty()) {
                if (findFragment(RegisterFragment::class.java) == null) {
                    mFragment = RegisterFragment.newInstance()
                }
            } else {
                val mBasicInfo = intent.getStringExtra("StartBasicInfoFragment")
                if (!mBasicInfo.isNullOrEmpty()) {
                    if (findFragment(BasicInfoFragment::class.java) == null) {
                        mFragment = BasicInfoFragment.newInstance()
                    }
                }
            }
        }
        // Loads only when one extra was non-empty and its fragment was not already present;
        // otherwise mFragment is still null here and nothing is loaded.
        mFragment?.let { loadRootFragment(R.id.fl_container, it) }
    }

    override fun initInject() = activityComponent.inject(this)

    override fun initEventAndData() {

    }

    /**
     * Only ACTION_DOWN can hide the keyboard, so moves and ups never close it. Other actions skip
     * the superclass dispatch: the window gets the event first, and the activity's onTouchEvent
     * sees it only when the window did not consume it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    // True when the touch falls outside the focused EditText
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // The bounds are exclusive. With the field at window position (100, 200) and size
            // 300x50, a press at (150, 260) is below bottom 250 and returns true. A press at (100,
            // 220) lies exactly on the left edge and also counts as outside.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // No focus, or focus on anything other than an EditText, never hides the keyboard.
        return false
    }

}
