/*
 * Hosts LoginFragment as the root of fl_container and sends the app to the background instead of
 * closing it when back is pressed.
 */
package com.android.lyc.ui.login.activity

import com.android.login.R
import com.android.lyc.base.BaseActivity
import com.android.lyc.presenter.login.LoginPresenter
import com.android.lyc.ui.login.contract.LoginContract
import com.android.lyc.ui.login.fragment.LoginFragment
import me.yokeyword.fragmentation.ISupportFragment

class LoginActivity : BaseActivity<LoginPresenter>(), LoginContract.View {
    private var mFragment: ISupportFragment? = null
    override fun getLayout(): Int {
        return R.layout.main_activity
    }
    override fun initInject() {
        activityComponent.inject(this)
    }
    override fun initEventAndData() {
        setCustomToolBar()
        // findFragment picks up a LoginFragment the system restored. A new one is loaded only when
        // none exists, so two copies never stack in the container.
        mFragment = findFragment(LoginFragment::class.java)
        if (mFragment == null) {
            mFragment = LoginFragment.newInstance()
            loadRootFragment(R.id.fl_container, mFragment!!)
        }
    }

    override fun loginSuccess() {
    }

    override fun onBackPressedSupport() {
        this.moveTaskToBack(false)
    }
}
