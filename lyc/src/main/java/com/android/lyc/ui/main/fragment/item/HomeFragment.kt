/*
 * Builds the home screen of the main page: a title bar with a customer-service button, a
 * four-column grid of eight feature buttons, two channel-styled entry tiles, an auto-playing
 * banner and an announcement marquee with a pop-up notice. Lifecycle hooks drive the order:
 * onViewCreated fills the button list, onActivityCreated binds it to the grid, and
 * initEventAndData asks the presenter for banners and announcements, which come back through
 * responseBannerAndAnnouncement. Each time the page becomes visible the user profile is fetched
 * again. Requests share the mRequestBody field, which is cleared before each use, and most actions
 * read login or user records from mRealmHelper.
 */
package com.android.lyc.ui.main.fragment.item

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import cn.jpush.android.api.JPushInterface
import org.greenrobot.eventbus.EventBus
import com.android.login.R
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.component.ImageLoader
import com.android.lyc.model.bean.AnnouncementBean
import com.android.lyc.model.bean.BannerBean
import com.android.lyc.model.bean.EvaluationRecordBean
import com.android.lyc.model.bean.HomeButtonBean
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.LoginInfoBean42
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.event.MainCurrentItemEvent
import com.android.lyc.presenter.main.HomePresenter
import com.android.lyc.ui.main.adapter.HomeAdapter
import com.android.lyc.ui.main.contract.HomeContract
import com.android.lyc.ui.main.fragment.MainFragment
import com.android.lyc.ui.main.fragment.WebviewFragment
import com.android.lyc.ui.main.fragment.home.AnnouncementFragment
import com.android.lyc.ui.main.fragment.home.CardEvaluationFragment
import com.android.lyc.ui.main.fragment.home.CreditInquiryFragment
import com.android.lyc.ui.main.fragment.home.intermediary.IntermediaryMainFragment
import com.android.lyc.ui.main.fragment.share.ShareFriendCircleFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.isFileExistsNotMkdirs
import com.android.lyc.util.isHttpUrl
import com.android.lyc.util.requestPermissions
import com.android.lyc.util.getVersion
import com.android.lyc.util.toastyLongW
import com.android.lyc.widget.customtab.VerticalMarqueeView
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import com.gyf.barlibrary.ImmersionBar
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * 功能描述：首页
 */
@SuppressLint("CheckResult")
class HomeFragment : BaseBackFragment<HomePresenter>(), HomeContract.View {

    /**
     * Index of the most recently tapped grid button, written by the grid click listener before it
     * dispatches on that index.
     */
    private var mHomeBottomAdapterPosition = 0
    /**
     * Created in initBottomButton, so it may only be touched after onActivityCreated has run.
     */
    private lateinit var mHomeBottomAdapter: HomeAdapter
    /**
     * Backing list handed to mHomeBottomAdapter; its order defines which grid position triggers
     * which action.
     */
    private val mHomeBottomButtonBean = mutableListOf<HomeButtonBean>()

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Created on first access, which happens when a non-empty announcement list arrives; later
     * responses reuse the same dialog instead of building a new one.
     */
    val mRxDialogSureCancel: RxDialogSureCancel by lazy {
        RxDialogSureCancel(mActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.main_home_fragment
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Required by HomeContract.View.
     */
    override fun getEvaluationRecordResponse(mData: List<EvaluationRecordBean>) = TODO("not implemented")

    override fun onSupportVisible() {
        super.onSupportVisible()
        val bar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
        topStatusBarView?.setBackgroundColor(ResourceUtil.getColor(R.color.white))
        // The immersion bar uses dark status-bar text and treats topStatusBarView as its title
        // bar, so the white title area sits under the status bar.
        setCustomToolBar(titleId = "首页", titleBar = bar.titleBar(topStatusBarView))
        /**查询个人信息*/
        mMainHandler.postDelayed({
            // mRequestBody is shared by every request on this page, so it is emptied first to keep
            // keys from earlier requests out of the profile query.
            mRequestBody.clear()

            // Expects a stored LoginInfo928 record whose nested login bean carries a merchant
            // number; the non-null assertions throw if any link of that chain is missing.
            mRequestBody["42"] = mRealmHelper.getDBBean(LoginInfo928::class.java)!!.mLoginInfoBean42!!.merchantNo!!
            // Runs on every onSupportVisible, so returning to this page re-fetches the profile
            // that the customer-service and intermediary actions later read from the database.
            mPresenter.getUserInfo(mRetrofitHelper.getBodyMap(mRequestBody, "190112"), this)
        }, 400L)
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is a field that outlives the view, so it is emptied before these entries are
        // added. The click mapping assumes exactly these eight, in this order.
        mHomeBottomButtonBean.clear()
        mHomeBottomButtonBean.add(HomeButtonBean(R.drawable.ic_home_merchant_collection, "商户收款"))
        mHomeBottomButtonBean.add(HomeButtonBean(R.drawable.ic_home_smart_repayment, "智能还款"))
        mHomeBottomButtonBean.add(HomeButtonBean(R.drawable.ic_home_intermediary, "中介代还"))
        mHomeBottomButtonBean.add(HomeButtonBean(R.drawable.ic_home_credit_card, "信用卡办理"))
        mHomeBottomButtonBean.add(HomeButtonBean(R.drawable.ic_home_home_redeem, "积分兑换"))
        mHomeBottomButtonBean.add(HomeButtonBean(R.drawable.ic_home_loan_application, "信用贷款"))
        mHomeBottomButtonBean.add(HomeButtonBean(R.drawable.ic_home_credit, "征信查询"))
        mHomeBottomButtonBean.add(HomeButtonBean(R.drawable.ic_home_card_evaluation, "卡测评"))

        // The right-hand toolbar image is hidden by default in the shared title layout, so it is
        // shown and given the customer-service icon here.
        requireView().findViewById<ImageView>(R.id.ivRight).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivRight).setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_home_contact_customer_service))
        // throttleFirst keeps only the first tap in each two-second window, so a quick double tap
        // opens a single web page.
        requireView().findViewById<ImageView>(R.id.ivRight).clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
            // Reads the cached profile saved under User190012; the non-null assertions throw if no
            // profile has been stored yet.
            val mUserInfoBean = mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!
            // For one channel the customer-service link carries the user's phone plus URL-encoded
            // nickname and avatar as query parameters; every other channel opens the plain base
            // link.
            val mMyCustomerService: String = if (App.appChannel == "jindaihai") {
                Configuration.MyCustomerService + "&oid=" +
                        mUserInfoBean.phone +
                        "&nickname=" + URLEncoder.encode(mUserInfoBean.merchantCnName.toString(), "UTF-8") +
                        "&avatar=" + URLEncoder.encode(mUserInfoBean.headUrl.toString(), "UTF-8")
            } else {
                Configuration.MyCustomerService
            }
            (parentFragment as MainFragment).startBrotherFragment(WebviewFragment.newInstance(mMyCustomerService, "我的客服", false))
        }
    }

    /**
     * Grid setup runs here rather than in onViewCreated, which already finished filling
     * mHomeBottomButtonBean, so the adapter starts out with all eight entries.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initBottomButton()
    }

    /** 初始化首页功能按钮网格 */
    private fun initBottomButton() {
        // The adapter is given the list itself, and the numeric arguments configure its item
        // layout.
        mHomeBottomAdapter = HomeAdapter(R.layout.main_activity_recycler_item, mHomeBottomButtonBean, 35, 35, 0f, 0,
                R.color.white, 0, 0, 1, 1)
        // Four columns with eight entries lay the buttons out in two rows of four.
        requireView().findViewById<RecyclerView>(R.id.rvButton).layoutManager = GridLayoutManager(mActivity, 4)
        requireView().findViewById<RecyclerView>(R.id.rvButton).adapter = mHomeBottomAdapter
        mHomeBottomAdapter.setOnItemClickListener { _, _, position ->
            mHomeBottomAdapterPosition = position
            // Positions match the insertion order in onViewCreated: 0 collection, 1 repayment, 2
            // intermediary, 3 credit card, 4 points, 5 loan, 6 credit inquiry, 7 card evaluation.
            when (position) {
            /**商家收款*/
                0 -> {
                    // The first two buttons open no page here; they post a MainCurrentItemEvent
                    // through EventBus and leave the switch to whichever subscriber handles it.
                    EventBus.getDefault().post(MainCurrentItemEvent(0x02))
                }
            /**智能还款*/
                1 -> {
                    EventBus.getDefault().post(MainCurrentItemEvent(0x01))
                }
            /**中介代还*/
                2 -> {
                    // On one channel this entry is closed and only shows a notice; the early
                    // return skips the verification check entirely.
                    if (App.appChannel == "katongbang") {
                        toastyLongW(mActivity, "暂未开放！")
                        return@setOnItemClickListener
                    }
                    if (!noVerified()) {
                        // Access is granted when the cached profile's isIntermediaryValid equals
                        // "1" or its level string contains a hyphen; anything else shows the
                        // no-permission toast.
                        if (mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!.isIntermediaryValid == "1" ||
                                mRealmHelper.getDBBean(User190012::class.java)!!.level.contains("-")) {
                            (parentFragment as MainFragment).startBrotherFragment(IntermediaryMainFragment.newInstance())
                        } else {
                            toastyLongW(mActivity, "您尚未获得权限，请联系客服开启")
                        }
                    }

                }
            /**信用卡办理*/
                3 -> {
                    if (!noVerified()) {
                        mRequestBody.clear()
                        // The "43" field picks the product: "0" here and "1" in the loan branch,
                        // the same two values getLoanAndCardUrlSuccess branches on to choose the
                        // page title.
                        mRequestBody["43"] = "0"
                        mPresenter.getLoanAndCardUrl(mRetrofitHelper.getBodyMap(mRequestBody, "890005", false, null, true))
                    }
                }
            /**积分兑换*/
                4 -> {
                    if (!noVerified()) {
                        var url = "http://points.merchant.example:6442/posp-proxy/wwwroot/index.html?/version="
                        // The points URL is built from the version info plus app version, the
                        // merchant number from LoginInfoBean42, and the server base URL plus path.
                        url = url + Configuration.VERSION_INFO + getVersion(mActivity) +
                                "&merchantNo=" + mRealmHelper.getDBBean(LoginInfoBean42::class.java)!!.merchantNo +
                                "&posturl=" + Configuration.url + Configuration.urlPath
                        (parentFragment as MainFragment).startBrotherFragment(WebviewFragment.newInstance(url, "积分兑换", false))
                    }
                }
            /**信用贷款*/
                5 -> {
                    if (!noVerified()) {
                        mRequestBody.clear()
                        mRequestBody["43"] = "1"
                        mPresenter.getLoanAndCardUrl(mRetrofitHelper.getBodyMap(mRequestBody, "890005", false, null, true))
                    }
                }
            /**征信查询*/
                6 -> {
                    // Credit inquiry and card evaluation are closed on two channels, checked
                    // before verification in the same way as the intermediary entry.
                    if (App.appChannel == "kalehai" || App.appChannel == "katongbang") {
                        toastyLongW(mActivity, "暂未开放！")
                        return@setOnItemClickListener
                    }
                    if (!noVerified()) {
                        (parentFragment as MainFragment).startBrotherFragment(CreditInquiryFragment.newInstance())
                    }
                }
            /**卡测评*/
                7 -> {
                    if (App.appChannel == "kalehai" || App.appChannel == "katongbang") {
                        toastyLongW(mActivity, "暂未开放！")
                        return@setOnItemClickListener
                    }
                    if (!noVerified()) {
                        (parentFragment as MainFragment).startBrotherFragment(CardEvaluationFragment.newInstance())
                    }
                }
            }
        }
        /**友圈*/
        if (App.appChannel == "kalehai") {
            // One channel shows a different caption on this tile; the image below is chosen for
            // every channel.
            requireView().findViewById<TextView>(R.id.tvCoolCircle).text = "会员中心"
        }
        // The drawable is looked up by name, channel prefix plus suffix: a channel value "abc"
        // resolves "abc_bg_cool_circle", so each channel needs its own resource with that name.
        val mIdentifierBgNoleCircle: Int = ResourceUtil.getIdentifier(App.appChannel + "_bg_cool_circle", "drawable")
        requireView().findViewById<ImageView>(R.id.ivCoolCircle).setImageDrawable(ResourceUtil.getDrawable(mIdentifierBgNoleCircle))
        requireView().findViewById<ImageView>(R.id.ivCoolCircle).setOnClickListener {
            (parentFragment as MainFragment).startBrotherFragment(ShareFriendCircleFragment.newInstance())
        }
        /**学院*/
        if (App.appChannel == "kalehai") {
            requireView().findViewById<TextView>(R.id.tvCollegeOfCommerce).text = "视频教程"
        }
        // Same name-based lookup as the friend-circle tile, using the "_bg_college_of_commerce"
        // suffix.
        val mIdentifierBgCollegeOfCommerce: Int = ResourceUtil.getIdentifier(App.appChannel + "_bg_college_of_commerce", "drawable")
        requireView().findViewById<ImageView>(R.id.ivCollegeOfCommerce).setImageDrawable(ResourceUtil.getDrawable(mIdentifierBgCollegeOfCommerce))
        requireView().findViewById<ImageView>(R.id.ivCollegeOfCommerce).setOnClickListener {
            (parentFragment as MainFragment).startBrotherFragment(CollegeOfCommerceFragment.newInstance())
        }
    }

    override fun initEventAndData() {
        // Banners and announcements are requested together after a 300 ms delay, one body map per
        // service code; the result arrives in responseBannerAndAnnouncement.
        mMainHandler.postDelayed({
            mPresenter.requestBannerAndAnnouncement(mRetrofitHelper.getBodyMap(HashMap(), "190109"),
                    mRetrofitHelper.getBodyMap(HashMap(), "190107", false, null, true))
        }, 300L)
        /**动态申请权限*/
        requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS, Manifest
            .permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)

        /**创建文件夹*/
        if (requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Folder creation only runs when requestPermissions reports write access already
            // granted; otherwise it is skipped.
            try {
                isFileExistsNotMkdirs(Constants.PATH_IMAGE)
                isFileExistsNotMkdirs(Constants.PATH_DCIM)
            } catch (e: Exception) {
            }
        }
        // Binds the push alias on every initEventAndData call, after permissions were requested.
        initJPushSetAlias()
    }

    /**极光绑定设备*/
    private fun initJPushSetAlias() {
        // Push is resumed first if it was stopped, so the alias below is registered on an active
        // service.
        if (JPushInterface.isPushStopped(mActivity)) {
            JPushInterface.resumePush(mActivity)
        }
        val mLoginInfoBean42 = mRealmHelper.getDBBean(LoginInfo928::class.java)!!.mLoginInfoBean42!!
        // An empty merchant number skips alias binding.
        if (mLoginInfoBean42.merchantNo!!.isNotEmpty()) {
            val mDeviceId = mLoginInfoBean42.merchantNo!!
            // The last four characters become the numeric sequence argument: merchant number
            // "M0012345" gives "2345" and sequence 2345, with the full number as the alias.
            val mDeviceList = mDeviceId.substring(mDeviceId.length - 4, mDeviceId.length)
            JPushInterface.setAlias(mActivity, mDeviceList.toInt(), mDeviceId)
        }
    }

    /**获取轮播图和公告消息*/
    override fun responseBannerAndAnnouncement(mBannerList: List<BannerBean>, mAnnouncementList: List<AnnouncementBean>) {
        // Banners are applied even when the announcement list is empty.
        setAppPoster(mBannerList)
        // Only the first announcement is used, both for the marquee and the pop-up.
        if (mAnnouncementList.isNotEmpty()) {
            requireView().findViewById<VerticalMarqueeView>(R.id.tvMessage).startWithText(mAnnouncementList[0].content)
            requireView().findViewById<VerticalMarqueeView>(R.id.tvMessage).setOnItemClickListener(object :
                    VerticalMarqueeView.OnItemClickListener {
                override fun onItemClick(position: Int, textView: TextView) {
                    (parentFragment as MainFragment).startBrotherFragment(AnnouncementFragment.newInstance())
                }
            })
            // Turns the sure/cancel dialog into a single-button notice: fixed title, cancel
            // hidden, scrollable body with the announcement text, and the confirm button closing
            // it.
            mRxDialogSureCancel.findViewById<TextView>(R.id.dialogSureFalseContent).text = "通知"
            mRxDialogSureCancel.findViewById<TextView>(R.id.dialogSureFalseCancel).visibility = View.GONE
            mRxDialogSureCancel.findViewById<TextView>(R.id.dialogSureFalseH1).movementMethod = ScrollingMovementMethod.getInstance()
            mRxDialogSureCancel.findViewById<TextView>(R.id.dialogSureFalseH1).visibility = View.VISIBLE
            mRxDialogSureCancel.findViewById<TextView>(R.id.dialogSureFalseH1).text = mAnnouncementList[0].content
            mRxDialogSureCancel.findViewById<TextView>(R.id.dialogSureFalseSureView).setOnClickListener { mRxDialogSureCancel.cancel() }
            // The show call is guarded so a repeated response while the dialog is open does not
            // show it twice.
            if (!mRxDialogSureCancel.isShowing) {
                mRxDialogSureCancel.show()
            }
        }
    }

    override fun getLoanAndCardUrlSuccess(url: String, mTranAmt: String?) {
        // Any value other than "0" or "1", including null, opens nothing.
        when (mTranAmt) {
            "0" -> {
                (parentFragment as MainFragment).startBrotherFragment(WebviewFragment.newInstance(url, "办理信用卡", false))
            }
            "1" -> {
                (parentFragment as MainFragment).startBrotherFragment(WebviewFragment.newInstance(url, "贷款专区", false))
            }
        }
    }

    /**
     * 设置app轮播数据
     */
    private fun setAppPoster(postersTop: List<BannerBean>) {
        val imageUris = mutableListOf<String>()
        val images = mutableListOf<String>()
        // Auto-play is enabled only with more than one poster; a single banner stays still.
        requireView().findViewById<BGABanner>(R.id.banner).setAutoPlayAble(postersTop.size > 1)
        requireView().findViewById<BGABanner>(R.id.banner).setDelegate { _, _, _, position ->
            val mAdHref = postersTop[position].posterUrl
            // Banners whose link is empty, null or not an HTTP URL are not clickable.
            if (mAdHref.isNullOrEmpty() || !isHttpUrl(mAdHref)) return@setDelegate
            if (!noVerified()) {
                (parentFragment as MainFragment).startBrotherFragment(WebviewFragment.newInstance(mAdHref, "", false))
            }
        }
        // Each model is the singleNo string added below and is loaded as the banner image.
        requireView().findViewById<BGABanner>(R.id.banner).setAdapter { _, itemView, model, _ ->
            ImageLoader.loadBanner(mActivity, model as String, itemView as ImageView)
        }
        // The image list comes from singleNo, asserted non-null, while the second list passed to
        // setData stays empty.
        postersTop.forEach { images.add(it.singleNo!!) }
        requireView().findViewById<BGABanner>(R.id.banner).setData(images, imageUris)
    }

}
