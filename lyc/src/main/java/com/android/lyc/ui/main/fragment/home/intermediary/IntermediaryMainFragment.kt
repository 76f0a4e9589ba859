/*
 * Serves as a menu screen whose four text views each open another fragment through start(). Clicks
 * are wired in initEventAndData, which looks up views in the fragment's inflated view, so it
 * relies on the layout from getLayoutId already being in place. The toolbar is set in
 * onSupportVisible rather than once at creation, so the title and back button are applied again
 * each time the fragment becomes visible.
 */
package com.android.lyc.ui.main.fragment.home.intermediary

import android.annotation.SuppressLint
import android.widget.TextView
import com.android.login.R
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.LoadRootMainFragmentBean
import com.android.lyc.presenter.main.IntermediaryPresenter
import com.android.lyc.ui.main.contract.IntermediaryContract
import com.android.lyc.ui.main.fragment.LoadRootMainFragment
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardMainFragment
import me.yokeyword.fragmentation.SupportFragment
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@SuppressLint("AutoDispose", "CheckResult")
class IntermediaryMainFragment : BaseBackFragment<IntermediaryPresenter>(), IntermediaryContract.View {

    /**
     * newInstance takes no arguments, unlike several of the fragments started below, so this
     * screen carries no bundle state.
     */
    companion object {
        fun newInstance(): IntermediaryMainFragment {
            return IntermediaryMainFragment()
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.intermediary_main_fragment
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setCustomToolBar(
            toTitle = "中介系统",
            showBack = true
        )
    }

    /**
     * Each stream uses throttleFirst(2, SECONDS): a click passes, and any further clicks in the
     * next two seconds are dropped, so a quick double tap starts only one fragment.
     */
    override fun initEventAndData() {
        // clicks() emits an event for every click on the given view
        (view!!.findViewById<TextView>(R.id.mRealName)).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                start(VerifiedFragment.newInstance())
            }
        (view!!.findViewById<TextView>(R.id.mMakingPlans)).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                start(IntermediaryMakingPlansFragment.newInstance())
            }
        (view!!.findViewById<TextView>(R.id.mCardManagement)).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                start(
                    BankCardMainFragment.newInstance(
                        "卡片管理", false, "0"
                    )
                )
            }
        (view!!.findViewById<TextView>(R.id.viewPlan)).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                // Pages and titles are paired by list index: the first ViewPlanFragment ("10B")
                // goes with the first title, so the three add calls on each list must stay in the
                // same order.
                val load = LoadRootMainFragmentBean()
                val mFragment = ArrayList<SupportFragment>()
                val mTitle = ArrayList<String>()
                mFragment.add(
                    ViewPlanFragment.newInstance(
                        "10B"
                    )
                )
                mFragment.add(
                    ViewPlanFragment.newInstance(
                        "10A"
                    )
                )
                mFragment.add(
                    ViewPlanFragment.newInstance(
                        "10C"
                    )
                )
                mTitle.add("进行中计划")
                mTitle.add("未执行计划")
                mTitle.add("暂停计划")
                load.setMFragment(mFragment)
                load.mTitles = mTitle
                load.isShowToolBar = true
                load.fmTitle = "查看计划"
                // A new bean and new fragment instances are built on every accepted click.
                start(LoadRootMainFragment.newInstance(load))
            }
    }

}
