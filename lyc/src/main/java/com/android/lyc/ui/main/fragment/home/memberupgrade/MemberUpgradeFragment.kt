/*
 * Shows a member-upgrade screen built around a gallery-style ViewPager of membership levels. After
 * the view is created, the right-hand text becomes a "我的订单" link. initEventAndData then sends one
 * request and fills three things from the response: five info strings, the five page images and a
 * map of per-page picture URLs, before moving the pager to page 1. Each page selection swaps the
 * top image, relabels the button and subscribes a throttled click handler that branches on that
 * page's index. The "jindaihai" channel uses bundled drawables instead of server images and adds
 * user details to the customer-service URL.
 */
package com.android.lyc.ui.main.fragment.home.memberupgrade

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.android.login.R
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.component.ImageLoader
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.adapter.ViewPagerAdapter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.ui.main.fragment.WebviewFragment
import com.android.lyc.util.GsonUtil
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.toastyLongW
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.GalleryTransformer
import com.gyf.barlibrary.ImmersionBar
import java.util.concurrent.TimeUnit

/** 会员升级 */
class MemberUpgradeFragment : BaseBackFragment<MainPresenter>(), ViewPager.OnPageChangeListener, MainContract.View {

    /**
     * Assigned only when the response carries key "57", since the page images are needed to build
     * it.
     */
    private lateinit var mViewPagerAdapter: ViewPagerAdapter
    /**
     * Keys are 1-based page numbers as strings, filled from the first object under response key
     * "33". onPageSelected reads it with position + 1, so page 0 reads "1". Until the response
     * arrives, lookups fall back to "".
     */
    var mRequestImage: Map<String, String> = emptyMap()
    /**
     * Five slots filled from keys "1" to "5" of the first object under response key "32" and
     * handed to ViewPagerAdapter. The empty defaults keep five entries even when "32" is absent.
     */
    private val mInfo: Array<String> = arrayOf("", "", "", "", "")

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    companion object {
        fun newInstance(): MemberUpgradeFragment {
            val args = Bundle()
            val fragment = MemberUpgradeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.member_upgrade_fragment
    }

    /**
     * Runs every time the fragment becomes visible, including on return from fragments started
     * here, so the status bar colour and toolbar are reapplied each time.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val t = ImmersionBar.with(this)
        val  mStatusbar =topStatusBarView
        mStatusbar?.let { it.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors)) }
        setCustomToolBar(R.color.bg_main_colors, R.drawable.float_button_white, "会员升级", R.color.white, false,t.titleBar(mStatusbar), true)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
          val  mBtnMember = view.findViewById<Button>(R.id.mBtnMember)
            mBtnMember.setButtonGradientColor()

        val  tvRight = view.findViewById<TextView>(R.id.tvRight)
         tvRight.setVisibility(View.VISIBLE)
            tvRight.setTextColor(ResourceUtil.getColor(R.color.white))
            tvRight.text="我的订单"
            tvRight.setOnClickListener {
                start(MyOrderFragment.newInstance())
            }


    }


    @SuppressLint("CheckResult")
    override fun initEventAndData() {
        // mRequestBody is a shared field, so it is cleared first to keep keys from earlier
        // requests out of this body.
        mRequestBody.clear()
        mRequestBody["23"] = "1"
        // The result is delivered through RxUtil's scheduler helper and bound to this fragment's
        // lifecycle, so the callback stops with the view.
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "081434", false, null, true, null)).compose(RxUtil.rxSchedulerHelper()).`as`(this.bindLifecycle()).subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
            @SuppressLint("SetTextI18n")
            override fun onNext(response: HashMap<String, String>) {
                super.onNext(response)
                // Only a "00" status is handled; any other value leaves the screen unchanged.
                if (response["39"] == "00") {
                    response["32"]?.let {
                        // Only the first parsed map is used. A null parse result fails the !! and
                        // an empty list fails the [0] index.
                        val mInfoIn = GsonUtil.GsonToListMaps(it)!![0]
                        mInfo[0] = mInfoIn["1"] ?: ""
                        mInfo[1] = mInfoIn["2"] ?: ""
                        mInfo[2] = mInfoIn["3"] ?: ""
                        mInfo[3] = mInfoIn["4"] ?: ""
                        mInfo[4] = mInfoIn["5"] ?: ""
                    }

                    response["57"]?.let {
                        val mImageList = mutableListOf<Any>()
                        if (App.appChannel == "jindaihai") {
                            mImageList.add(R.drawable.bg_member1)
                            mImageList.add(R.drawable.bg_member2)
                            mImageList.add(R.drawable.bg_member3)
                            mImageList.add(R.drawable.bg_member4)
                            mImageList.add(R.drawable.bg_member5)

                        } else {
                            // On other channels the five page images are URLs taken from keys "1"
                            // to "5", with "" where a key is missing.
                            val requestImage = GsonUtil.GsonToListMaps(it)!![0]
                            mImageList.add(requestImage["1"] ?: "")
                            mImageList.add(requestImage["2"] ?: "")
                            mImageList.add(requestImage["3"] ?: "")
                            mImageList.add(requestImage["4"] ?: "")
                            mImageList.add(requestImage["5"] ?: "")
                        }
                        val isAuto = App.appChannel != "jindaihai"
                        mViewPagerAdapter = ViewPagerAdapter(mActivity, mImageList, mInfo)
                      val   vpMainPager = requireView().findViewById<ViewPager>(R.id.vpMainPager)

                        // Keeping three pages on each side alive lets the neighbouring cards stay
                        // drawn while the gallery transformer scales them. The margin of 20 is in
                        // pixels.
                        vpMainPager.offscreenPageLimit = 3
                        vpMainPager.pageMargin = 20
                        vpMainPager.adapter = mViewPagerAdapter
                        vpMainPager.setPageTransformer(false, GalleryTransformer())
                        // The listener is registered before currentItem is changed further down,
                        // so that change reaches onPageSelected.
                        vpMainPager.addOnPageChangeListener(this@MemberUpgradeFragment)

                        // Touches on the surrounding area are forwarded to the pager
                        val  rl_main_content = requireView().findViewById<RelativeLayout>(R.id.rl_main_content)
                        rl_main_content.setOnTouchListener { _: View, event: MotionEvent ->
                            return@setOnTouchListener vpMainPager.dispatchTouchEvent(event)
                        }
                    }
                    response["33"]?.let {

                        // Stored for onPageSelected, which reads the picture for the selected page
                        // from it.
                        mRequestImage = GsonUtil.GsonToListMaps(it)!![0]
                    }
                    val  vpMainPager = requireView().findViewById<ViewPager>(R.id.vpMainPager)
                    // Moving from page 0 to page 1 calls onPageSelected(1), which loads the middle
                    // level's image and button text. Page 0 never gets that call when the adapter
                    // is first set.
                    vpMainPager.currentItem = 1
                }
            }
        })
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    @SuppressLint("SetTextI18n", "AutoDispose", "CheckResult")
    override fun onPageSelected(position: Int) {
        if (App.appChannel == "jindaihai") {
            // The drawable is found by name, so position 2 looks up "ic_member2".
            val mIdentifier = ResourceUtil.getIdentifier("ic_member${position}", "drawable")
           val  test_iv  = requireView().findViewById<ImageView>(R.id.iv)
            test_iv.setImageDrawable(ResourceUtil.getDrawable(mIdentifier))
        } else {
            // The 1-based key matches the map's numbering, so position 0 loads the URL stored
            // under "1".
            val  mUrl = mRequestImage[(position + 1).toString()] ?: ""
            val  iv = requireView().findViewById<ImageView>(R.id.iv)
            ImageLoader.loadBanner(mActivity, mUrl,iv )
        }
        val  mBtnMember = requireView().findViewById<Button>(R.id.mBtnMember)
        // Page 0 is the level already held, page 1 is the purchasable upgrade and every later page
        // leads to customer service.
        mBtnMember.text = when (position) {
            0 -> {
                "已升级"
            }
            1 -> {
                "点击购买商品"
            }
            else -> {
                "联系客服"
            }
        }
        // throttleFirst passes the first click and drops any others for 2 seconds, which stops
        // repeated taps from starting the same screen twice. The handler captures the position it
        // was created for.
        mBtnMember.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
                // The user record is read from Realm at click time, and the !! throws when none is
                // stored.
                val mUserInfoBean = mRealmHelper.getDBBean(User190012::class.java)!! as User190012
                val mLevel = mUserInfoBean.level
                when (position) {
                    0 -> {
                        toastyLongW(mActivity, "您已升过该等级")
                    }
                    1 -> {
                        // A level of "1", or any level containing "-1", may buy the upgrade; every
                        // other level gets the "already upgraded" toast.
                        if (mLevel == "1" || mLevel.contains("-1")) {
                            val bundle = HashMap<String, Any?>()
                            val money = (mRealmHelper.getDBBean(User190012::class.java)!! as User190012).memberUpgrade
                            bundle[Constants.BUNDLE_HOME_PayFragment_Money] = money
                            // The pay screen receives the memberUpgrade amount, title 513,
                            // activation flag "M" and target level "2".
                            bundle[Constants.BUNDLE_HOME_PayFragment_Pay_Title] = 513
                            bundle[Constants.BUNDLE_HOME_PayFragment_IsActivation] = "M"
                            bundle[Constants.BUNDLE_HOME_PayFragment_UpgradeLevel] = "2"
                            start(JoinMemberFragment.newInstance(bundle))
                        } else {
                            toastyLongW(mActivity, "您已升过该等级")
                        }
                    }
                    else -> {//客服
                        val mUserInfoBean = mRealmHelper.getDBBean(User190012::class.java)!! as User190012

                        var mNetAddress = mUserInfoBean.mUserInfoBean!!
                        // For "jindaihai" the phone, merchant name and avatar of the nested user
                        // bean are appended to the service URL as oid, nickname and avatar; other
                        // channels open the bare URL.
                        val url = when (App.appChannel) {
                            "jindaihai" -> Configuration.MyCustomerService + "&oid=" + mNetAddress.phone + "&nickname=" + mNetAddress.merchantCnName + "&avatar=" + mNetAddress.headUrl
                            else -> Configuration.MyCustomerService
                        }
                        start(WebviewFragment.newInstance(url, "我的客服",false))
                    }
                }
        }
    }


}
