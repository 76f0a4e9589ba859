package com.android.lyc.ui.main.fragment.item

import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.ui.main.fragment.MainFragment
import com.android.lyc.ui.main.fragment.share.ShareFriendCircleFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonRadius
import com.gyf.barlibrary.ImmersionBar
import kotlinx.android.synthetic.main.find_fragment.*

class FindFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    override fun initInject() {
        fragmentComponent?.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.find_fragment
    }


    companion object {
        fun newInstance(): FindFragment {
            // Unlike the sibling screens, this returns the fragment with no arguments Bundle.
            return FindFragment()
        }
    }

    // Paints the status-bar view and the toolbar with bg_f4 and asks ImmersionBar for dark
    // status-bar font, using topStatusBarView as its title bar.
    private fun setToobar() {
        val mImmersionBar = ImmersionBar.with(this)
        val topStatusBarView = topStatusBarView
        topStatusBarView?.setBackgroundResource(R.color.bg_f4)
        setCustomToolBar(R.color.bg_f4, 0, "发现", R.color.bg_3, barConfig = mImmersionBar.titleBar(topStatusBarView).statusBarDarkFont(true, 0.2f))
    }

    // The toolbar is reapplied on every visible event, not just once, so the status-bar styling is
    // restored each time this screen is shown again.
    override fun onSupportVisible() {
        super.onSupportVisible()
        setToobar()
    }

    override fun initEventAndData() {

        // Both entries get the same white rounded style: radius 20, with white used for both color
        // arguments.
        collegeOfCommerce.setButtonRadius(0, 20, ResourceUtil.getColor(R.color.white), ResourceUtil.getColor(R.color.white))
        // The new screen is started through the parent MainFragment's startBrotherFragment, so it
        // opens at the parent's level. The cast fails with ClassCastException if the parent is any
        // other type.
        collegeOfCommerce.setOnClickListener {
            (parentFragment as MainFragment)
                    .startBrotherFragment(CollegeOfCommerceFragment.newInstance())
        }
        coolCircle.setButtonRadius(0, 20, ResourceUtil.getColor(R.color.white), ResourceUtil.getColor(R.color.white))
        // This opens the same way as the entry above, but starts ShareFriendCircleFragment.
        coolCircle.setOnClickListener {
            (parentFragment as MainFragment)
                    .startBrotherFragment(ShareFriendCircleFragment.newInstance())
        }
    }
}
