/*
 * Root screen that shows MainFragment, handles back presses and closes the soft keyboard on
 * outside presses. initEventAndData loads MainFragment into fl_container unless the manager
 * already holds one. onBackPressedSupport pops stacked fragments with a one-second throttle kept
 * in mPopTime. At the root it moves the task to the background instead of finishing. The touch
 * handling matches JumpActivity: dispatchTouchEvent uses isShouldHideInput to decide on
 * ACTION_DOWN.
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
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.ui.main.fragment.MainFragment
import me.yokeyword.fragmentation.ISupportFragment

class MainActivity : BaseActivity<MainPresenter>(), MainContract.View {

    private var mExitTime: Long = 0
    /**
     * Time of the last pop, in milliseconds since the epoch; onBackPressedSupport compares against
     * it to drop repeated back presses.
     */
    private var mPopTime: Long = 0
    private var mFragment: ISupportFragment? = null

    override fun getLayout(): Int =
        R.layout.main_activity

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setCustomToolBar()
    }

    override fun initEventAndData() {
        // A MainFragment already restored by the manager is not created or loaded again.
        mFragment = findFragment(MainFragment::class.java)
        if (mFragment == null) {
            mFragment = MainFragment.newInstance()
            loadRootFragment(R.id.fl_container, mFragment!!)
        }
    }

    override fun onBackPressedSupport() {
        // More than one back stack entry means something sits above the root fragment. With one or
        // zero entries, the task goes to the background and the activity stays alive.
        if (supportFragmentManager.backStackEntryCount > 1) {
            // Presses within 1000 ms of the last pop are ignored. After a pop at t=5000, a press
            // at t=5800 does nothing, and one at t=6001 pops again and resets mPopTime.
            if (System.currentTimeMillis() - mPopTime > 1000) {
                pop()
                mPopTime = System.currentTimeMillis()
            }
        } else {
            moveTaskToBack(false)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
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
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

}
