/*
 * Main screen with four bottom-bar tabs, each backed by a child fragment in mFragments.
 * onViewCreated builds the tabs. onActivityCreated reuses children that already exist or creates
 * and loads new ones. initEventAndData then maps tab selection to showing and hiding those
 * children. Entry to the third tab is gated by noVerified(), and a MainCurrentItemEvent from any
 * thread switches the selected tab.
 */
package com.android.lyc.ui.main.fragment

import android.os.Bundle
import android.view.View
import org.greenrobot.eventbus.EventBus
import com.android.login.R
import org.greenrobot.eventbus.Subscribe
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.event.MainCurrentItemEvent
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardMainFragment
import com.android.lyc.ui.main.fragment.home.repayment.ExtremeSpeedFragment
import com.android.lyc.ui.main.fragment.item.HomeFragment
import com.android.lyc.ui.main.fragment.item.MyFragment
import com.android.lyc.widget.customtab.BottomBar
import com.android.lyc.widget.customtab.BottomBarTab
import kotlinx.android.synthetic.main.main_fragment.*
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseBackFragment<MainPresenter>(), MainContract.View {
    /**
     * Slots are indexed by ONE..FOUR (0..3), matching the order in which tabs are added.
     * onTabSelected uses the tab position directly as the slot index.
     */
    private val mFragments = arrayOfNulls<SupportFragment>(4)
    private var firstFragment: SupportFragment? = null
    private val mBottomBarTabList = mutableListOf<BottomBarTab>()

    override fun getLayoutId(): Int = R.layout.main_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroy; a view created again keeps the first
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setCustomToolBar()
        // Add order fixes tab positions: 0 home, 1 repayment, 2 receipt, 3 my. It must stay
        // aligned with the mFragments slots.
        mBottomBarTabList.add(BottomBarTab(mActivity, R.drawable.ic_home_unselected, R.drawable.ic_home_selected, getString(R.string.ONE)))
        mBottomBarTabList.add(BottomBarTab(mActivity, R.drawable.ic_repayment_unselected, R.drawable.ic_repayment_selected, getString(R.string.TWO)))
        mBottomBarTabList.add(BottomBarTab(mActivity, R.drawable.ic_receipt_unselected, R.drawable.ic_receipt_selected, getString(R.string.THREE)))
        mBottomBarTabList.add(BottomBarTab(mActivity, R.drawable.ic_my_unselected, R.drawable.ic_my_selected, getString(R.string.FOUR)))
        for (tab in mBottomBarTabList) {
            mBottomBar.addItem(tab)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A HomeFragment already attached means the children still exist, so all four are looked
        // up instead of being created again.
        firstFragment = findChildFragment (HomeFragment::class.java)
        if (firstFragment != null) {
            mFragments[ONE] = firstFragment
            mFragments[TWO] = findChildFragment(BankCardMainFragment::class.java)
            mFragments[THREE] = findChildFragment(ExtremeSpeedFragment::class.java)
            mFragments[FOUR] = findChildFragment(MyFragment::class.java)
        } else {
            mFragments[ONE] = HomeFragment.newInstance()
            mFragments[TWO] = BankCardMainFragment.newInstance("智能还款",false,"0")
            mFragments[THREE] = ExtremeSpeedFragment.newInstance()
            mFragments[FOUR] = MyFragment.newInstance()
        }

        // New children are loaded, the first slot shown and the rest hidden. Tab switches then only
        // show and hide.
        if (firstFragment == null) loadMultipleRootFragment(R.id.fl_tab_container, ONE,
            mFragments[ONE],
            mFragments[TWO],
            mFragments[THREE],
            mFragments[FOUR])
    }

    override fun initEventAndData() {
        mBottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int, prePosition: Int) {
                // Tab 2 opens only when noVerified() is false. Otherwise the bar is reset to
                // prePosition. For example, from tab 0 with noVerified() true, tapping tab 2
                // leaves tab 0 showing.
                if (position!=THREE){
                    showHideFragment(mFragments[position], mFragments[prePosition])
                }else if(!noVerified()){
                    showHideFragment(mFragments[position], mFragments[prePosition])
                }else{
                    mBottomBar.setCurrentItem(prePosition)
                }

            }

            override fun onTabUnselected(position: Int) {

            }

            override fun onTabReselected(position: Int) {
            }
        })
        // Tab 0 is selected initially, matching the ONE slot that loadMultipleRootFragment shows
        // first.
        mBottomBar.setCurrentItem(0)


    }

    /**
     * Starts targetFragment through this fragment rather than through a tab child.
     */
    fun startBrotherFragment(targetFragment: SupportFragment) {
        start(targetFragment)
    }



    /**
     * ASYNC delivery runs on a background thread, so the tab change is posted to the UI thread.
     * The null check skips it when the synthetic view lookup finds no bar. position should be a
     * tab index from 0 to 3.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMainCurrentItemEvent(mMainCurrentItemEvent: MainCurrentItemEvent) {
        mActivity.runOnUiThread {
            if (mBottomBar != null) {
                mBottomBar.setCurrentItem(mMainCurrentItemEvent.position)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register call in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }


    companion object {
        fun newInstance(): MainFragment {
            return MainFragment()
        }

        /**
         * Zero-based slot indexes that equal bottom-bar tab positions.
         */
        const val ONE = 0
        const val TWO = 1
        const val THREE = 2
        const val FOUR = 3
    }
}
