/*
 * Hosts a tab strip over a pager of child fragments, all described by a LoadRootMainFragmentBean
 * passed in the arguments. The right-hand toolbar button changes with the bean's title and the
 * selected page. newInstance packs the bean; onViewCreated unpacks it into fields and builds the
 * adapter; onEnterAnimationEnd attaches that adapter to one of two pagers. onSupportVisible and
 * onPageSelected then set the toolbar buttons. Page changes are posted on EventBus, and a received
 * PagerMainFragmentCurrentItemEvent moves the pagers, so the fields that onViewCreated fills must
 * exist before the other callbacks read them with !!.
 */
package com.android.lyc.ui.main.fragment

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.android.lyc.model.bean.LoadRootMainFragmentBean
import com.android.lyc.model.event.GetPagerMainFragmentCurrentItemEvent
import com.android.lyc.model.event.PagerMainFragmentCurrentItemEvent
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.adapter.PagerAdapter
import com.android.lyc.ui.main.fragment.home.EvaluationRecordFragment
import com.android.lyc.ui.main.fragment.home.intelligentcard.AddBankCardFragment
import com.android.lyc.ui.main.fragment.home.intelligentcard.ModifyDCFragment
import com.android.lyc.ui.main.fragment.item.SmartRepaymentMainFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.widget.customtab.NoDoubleClickListener
import com.android.lyc.widget.customtab.WrapContentHeightViewPager
import com.flyco.tablayout.SlidingTabLayout

import org.greenrobot.eventbus.ThreadMode

/**
 * 分页主页面：按标题切换工具栏右侧按钮
 */
class PagerMainFragment : BaseBackFragment<MainPresenter>(),
    androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    /**
     * Bean unpacked from the arguments. It stays null until onViewCreated runs.
     */
    private var fmBean: LoadRootMainFragmentBean? = null
    /**
     * Read with !! in onSupportVisible, so that method depends on onViewCreated having already set
     * it from the bean.
     */
    private var isShowToolBar: Boolean? = null

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Child fragments for the pager, taken straight from the bean and handed to the adapter.
     */
    private var mFragment: List<Fragment>? = null
    /**
     * Selects the toolbar behaviour. Several methods compare it with fixed title strings, and any
     * title not listed falls into empty else branches, so only the tab strip is set up for it.
     */
    private var fmTitle: String? = null
    /**
     * Built once in onViewCreated and attached in onEnterAnimationEnd to whichever of the two
     * pagers is shown.
     */
    private var mPagerAdapter: PagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.main_pager_fragment
    }

    companion object {
        /**
         * Stores the bean as a Parcelable under a Constants key, and onViewCreated reads the same
         * key back. Building the fragment any other way leaves arguments null, and the !! there
         * throws.
         */
        fun newInstance(body: LoadRootMainFragmentBean): PagerMainFragment {
            val mCenterMainFragment = PagerMainFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                Constants.BUNDLE_MY_PagerMainFragment_Fragments_LoadRootMainFragmentBean,
                body
            )
            mCenterMainFragment.arguments = bundle
            return mCenterMainFragment
        }
    }

    /**
     * Runs each time the fragment becomes visible. It redraws the toolbar and reapplies the
     * right-button state for the current page, because onPageSelected fires only when the page
     * changes, not when the fragment returns to view.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isShowToolBar!!) {
            // The second argument is float_button_black for every title except "智能还款", which
            // passes 0 instead.
            setCustomToolBar(
                0,
                if (fmTitle != "智能还款") R.drawable.float_button_black else 0,
                fmTitle!!,
                0,
                false,
                null,
                false
            )
            requireView().findViewById<LinearLayout>(R.id.mToolBarLayout).visibility = VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.mToolBarLayout).visibility = GONE
            // When the toolbar is hidden, swipe-back is switched off along with it.
            setSwipeBackEnable(false)

        }
        // Reads VPMain's current item. "商户管理" puts its adapter on the other pager, but that title
        // reaches the else branch here, so VPMain is never consulted for it.
        if (isShowToolBar!!) {
            when (fmTitle) {
                "信用生活" -> {
                    run {
                        // Captured when the fragment becomes visible. The click lambda closes over
                        // this value, so the label and the record type stay matched. For example,
                        // on page 1 the label is "测评记录" and a click opens "卡测评记录". Later swipes
                        // replace both through onPageSelected.
                        val onSecondPage =
                            requireView().findViewById<ViewPager>(R.id.VPMain).currentItem == 1
                        requireView().findViewById<TextView>(R.id.tvRight).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.tvRight).text =
                            if (onSecondPage) "测评记录" else "征信记录"
                        requireView().findViewById<TextView>(R.id.tvRight)
                            .setOnClickListener {
                                (parentFragment as LoadRootMainFragment).start(
                                    EvaluationRecordFragment.newInstance(
                                        "查询记录", if (onSecondPage) "卡测评记录" else "征信记录"
                                    )
                                )
                            }
                    }
                }
                "卡包", "智能还款" -> {
                    // Page 0 shows the add-card icon. Page 1 only swaps visibility, so the text
                    // and listener last set on tvRight by onPageSelected stay in place.
                    when (requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.VPMain).currentItem) {
                        0 -> {
                            requireView().findViewById<TextView>(R.id.tvRight).visibility = GONE
                            requireView().findViewById<ImageView>(R.id.ivRight).visibility = VISIBLE
                            requireView().findViewById<ImageView>(R.id.ivRight)
                                .setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_add_bank_card))
                            requireView().findViewById<ImageView>(R.id.ivRight)
                                .setOnClickListener {
                                    // The click does nothing while noVerified() returns true.
                                    if (noVerified()) {
                                        return@setOnClickListener
                                    }
                                    // The title picks the host. For "智能还款" the grandparent is cast
                                    // to MainFragment, while "卡包" casts the direct parent to
                                    // SmartRepaymentMainFragment. Each cast throws if the parent
                                    // chain differs, including when the grandparent is null.
                                    if (fmTitle == "智能还款") {
                                        (this.parentFragment?.parentFragment as MainFragment).start(
                                            AddBankCardFragment.newInstance(HashMap<String, String>())
                                        )
                                    } else {
                                        (parentFragment as SmartRepaymentMainFragment).start(
                                            AddBankCardFragment.newInstance(HashMap<String, String>())
                                        )
                                    }
                                }
                        }
                        1 -> {
                            requireView().findViewById<ImageView>(R.id.ivRight).visibility = GONE
                            requireView().findViewById<TextView>(R.id.tvRight).visibility = VISIBLE
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun initEventAndData() {

    }

    /**
     * Registration is guarded because EventBus throws when the same subscriber registers twice.
     * The fragment can create its view again and run this a second time, while onDestroy
     * unregisters only once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The !! on arguments and the cast both require the fragment to have been built through
        // newInstance.
        fmBean =
            arguments!!.getParcelable<LoadRootMainFragmentBean>(Constants.BUNDLE_MY_PagerMainFragment_Fragments_LoadRootMainFragmentBean) as LoadRootMainFragmentBean

        fmTitle = fmBean!!.fmTitle
        isShowToolBar = fmBean!!.isShowToolBar
        mFragment = fmBean!!.mFragment
        // The adapter uses childFragmentManager, so its pages are nested in this fragment. The
        // bean's mTitles must be non-null or the !! throws.
        mPagerAdapter =
            PagerAdapter(childFragmentManager, mFragment!!, fmBean!!.mTitles!!)
    }

    /**
     * Passes received result data up to this fragment's own caller, giving the incoming
     * requestCode as the first argument of setFragmentResult.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        setFragmentResult(requestCode, data)
    }

    /**
     * Sets up the pager only after the enter animation ends. "商户管理" uses the
     * WrapContentHeightViewPager and every other title uses VPMain. Exactly one pager gets the
     * adapter, the tab strip, and this fragment as page listener, while the other is hidden.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        if (fmTitle == "商户管理") {
            requireView().findViewById<WrapContentHeightViewPager>(R.id.mWrapContentHeightViewPager).visibility =
                VISIBLE
            requireView().findViewById<ViewPager>(R.id.VPMain).visibility = GONE
            requireView().findViewById<WrapContentHeightViewPager>(R.id.mWrapContentHeightViewPager).visibility =
                VISIBLE
            requireView().findViewById<WrapContentHeightViewPager>(R.id.mWrapContentHeightViewPager).adapter =
                mPagerAdapter
            requireView().findViewById<SlidingTabLayout>(R.id.mSlidingTabLayout)
                .setViewPager(requireView().findViewById<WrapContentHeightViewPager>(R.id.mWrapContentHeightViewPager))
            requireView().findViewById<WrapContentHeightViewPager>(R.id.mWrapContentHeightViewPager).currentItem =
                0
            requireView().findViewById<WrapContentHeightViewPager>(R.id.mWrapContentHeightViewPager).addOnPageChangeListener(
                this
            )
        } else {
            when (fmTitle) {
                "当前评分", "我的积分" -> {
                    requireView().findViewById<SlidingTabLayout>(R.id.mSlidingTabLayout)
                        .setBackgroundColor(ResourceUtil.getColor(R.color.bg_toolBar_color))
                    requireView().findViewById<SlidingTabLayout>(R.id.mSlidingTabLayout)
                        .setTextUnselectColor(ResourceUtil.getColor(R.color.white))
                }
            }
            requireView().findViewById<WrapContentHeightViewPager>(R.id.mWrapContentHeightViewPager).visibility =
                GONE
            requireView().findViewById<ViewPager>(R.id.VPMain).visibility = VISIBLE
            requireView().findViewById<ViewPager>(R.id.VPMain).adapter = mPagerAdapter
            requireView().findViewById<SlidingTabLayout>(R.id.mSlidingTabLayout)
                .setViewPager(requireView().findViewById<ViewPager>(R.id.VPMain))
            // Page 0 is selected before this fragment is added as listener, so the initial
            // selection never reaches onPageSelected. onSupportVisible covers the toolbar state
            // for page 0.
            requireView().findViewById<ViewPager>(R.id.VPMain).currentItem = 0
            requireView().findViewById<ViewPager>(R.id.VPMain).addOnPageChangeListener(this)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Posts the new position so other subscribers can follow it, then rewrites the right-hand
     * toolbar controls for that page. For example, "卡包" on position 1 hides the icon and shows
     * "修改储蓄卡". Positions other than 0 and 1 change nothing.
     */
    override fun onPageSelected(position: Int) {
        EventBus.getDefault()
            .post(
                GetPagerMainFragmentCurrentItemEvent(
                    position
                )
            )
        when (fmTitle) {
            "信用生活" -> {
                when (position) {
                    0 -> {
                        requireView().findViewById<TextView>(R.id.tvRight).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.tvRight).text = "征信记录"
                        requireView().findViewById<TextView>(R.id.tvRight)
                            .setOnClickListener {
                                (parentFragment as LoadRootMainFragment).start(
                                    EvaluationRecordFragment.newInstance(
                                        "查询记录", "征信记录"
                                    )
                                )
                            }
                    }
                    1 -> {
                        requireView().findViewById<TextView>(R.id.tvRight).visibility = VISIBLE
                        // Only page 1 sets tvRight's text colour here. Page 0 leaves whatever
                        // colour is already on the view.
                        requireView().findViewById<TextView>(R.id.tvRight).setTextColor(ResourceUtil.getColor(R.color.bg_toolBar_title_color))
                        requireView().findViewById<TextView>(R.id.tvRight).text = "测评记录"
                        requireView().findViewById<TextView>(R.id.tvRight)
                            .setOnClickListener {
                                (parentFragment as LoadRootMainFragment).start(
                                    EvaluationRecordFragment.newInstance(
                                        "查询记录", "卡测评记录"
                                    )
                                )
                            }
                    }
                    else -> {

                    }
                }
            }
            "卡包", "智能还款" -> {
                // Page 0 shows the add-card icon, and page 1 shows the text action. Both follow
                // the same verification gate and the same title-based choice of host fragment as
                // onSupportVisible.
                when (position) {
                    0 -> {
                        requireView().findViewById<TextView>(R.id.tvRight).visibility = GONE
                        requireView().findViewById<ImageView>(R.id.ivRight).visibility = VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivRight)
                            .setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_add_bank_card))
                        requireView().findViewById<ImageView>(R.id.ivRight).setOnClickListener {
                            if (noVerified()) {
                                return@setOnClickListener
                            }
                            if (fmTitle == "智能还款") {
                                (this.parentFragment?.parentFragment as MainFragment).start(
                                    AddBankCardFragment.newInstance(HashMap<String, String>())
                                )
                            } else {
                                (parentFragment as SmartRepaymentMainFragment).start(
                                    AddBankCardFragment.newInstance(HashMap<String, String>())
                                )
                            }
                        }
                    }
                    1 -> {
                        requireView().findViewById<ImageView>(R.id.ivRight).visibility = GONE
                        requireView().findViewById<TextView>(R.id.tvRight).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.tvRight).text = "修改储蓄卡"
                        requireView().findViewById<TextView>(R.id.tvRight)
                            .setOnClickListener(object : NoDoubleClickListener() {
                                // Same host rule as the add-card click: "智能还款" starts
                                // ModifyDCFragment from the grandparent MainFragment, and any
                                // other title starts it from the parent
                                // SmartRepaymentMainFragment.
                                override fun onNoDoubleClick(v: View) {
                                    if (noVerified()) {
                                        return
                                    }
                                    if (fmTitle == "智能还款") {
                                        (this@PagerMainFragment.parentFragment?.parentFragment as MainFragment).start(
                                            ModifyDCFragment.newInstance()
                                        )
                                    } else {
                                        (this@PagerMainFragment.parentFragment as SmartRepaymentMainFragment).start(
                                            ModifyDCFragment.newInstance()
                                        )
                                    }
                                }
                            })
                    }
                    else -> {

                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * ASYNC delivery runs the handler on a background thread, so the pager updates are moved to
     * the UI thread before any view is touched.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onPagerMainFragmentCurrentItemEvent(mPagerMainFragmentCurrentItemEvent: PagerMainFragmentCurrentItemEvent) {
        mActivity.runOnUiThread {
            // Nothing is done once the view is destroyed. The null checks only cover a pager id
            // missing from the layout. Both pagers are set to the same position, but only the one
            // given an adapter shows pages.
            if (view == null) return@runOnUiThread
            if (requireView().findViewById<ViewPager>(R.id.VPMain) != null) {
                requireView().findViewById<ViewPager>(R.id.VPMain).currentItem = mPagerMainFragmentCurrentItemEvent.position
            }

            if (requireView().findViewById<WrapContentHeightViewPager>(R.id.mWrapContentHeightViewPager) != null) {
                requireView().findViewById<WrapContentHeightViewPager>(R.id.mWrapContentHeightViewPager).currentItem =
                    mPagerMainFragmentCurrentItemEvent.position
            }
        }
    }

    /**
     * Matches the register in onViewCreated. The subscription outlives each view, which is why the
     * event handler checks for a null view first.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
