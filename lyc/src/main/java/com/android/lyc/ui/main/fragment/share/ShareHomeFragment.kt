/*
 * Shows a share screen with two four-column grids of HomeAdapter items: one grid opens related
 * screens (QR code, member upgrade, friend-circle copy), and the other sends a registration link
 * to WeChat, WeChat Moments, QQ or QZone through JShareInterface. initEventAndData builds one
 * ShareParams from the stored user's phone and the channel icon. goShare reuses that ShareParams
 * for every platform once the matching client app is found installed. Click handlers map grid
 * positions to actions by index, so each list's order and its when branches must stay in step.
 */
package com.android.lyc.ui.main.fragment.share

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.qqmodel.QZone
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments

import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.HomeButtonBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.SharePresenter
import com.android.lyc.ui.main.adapter.HomeAdapter
import com.android.lyc.ui.main.contract.ShareContract
import com.android.lyc.ui.main.fragment.home.memberupgrade.MemberUpgradeFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.checkApkIsExist
import com.android.lyc.util.saveBitmapToSDCard
import com.android.lyc.util.toastyShortW
import com.gyf.barlibrary.ImmersionBar

import kotlinx.android.synthetic.main.share_home_fragment.*

/**
 * 分享首页
 **/

class ShareHomeFragment : BaseBackFragment<SharePresenter>(), ShareContract.View {
    //分享按钮
    private lateinit var mShareButtonAdapter: HomeAdapter
    // Order fixes click positions: index 0 face-to-face registration, 1 QR code, 2 upgrade, 3
    // friend-circle copy, matching the when branches below.
    private val mShareButtonBean = mutableListOf<HomeButtonBean>()
    //分享
    private lateinit var mShareAdapter: HomeAdapter
    // Index 0 to 3 map to WeChat, Moments, QQ and QZone in the click listener; an added item
    // without a branch does nothing when clicked.
    private val mSharenBean = mutableListOf<HomeButtonBean>()
    //分享参数
    private var mShareParams: ShareParams? = null

    companion object {
        fun newInstance() = ShareHomeFragment()
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.share_home_fragment

    override fun onSupportVisible() {
        super.onSupportVisible()
        val bar = ImmersionBar.with(this)
        topStatusBarView?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        setCustomToolBar(R.color.bg_main_colors, R.drawable.float_button_white, "分享",
                R.color.white, immersionBar = bar.titleBar(topStatusBarView), isShowBack = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this)

        //分享按钮
        mShareButtonBean.add(HomeButtonBean(R.drawable.ic_share_face_to_face_registration, "面对面注册"))
        mShareButtonBean.add(HomeButtonBean(R.drawable.ic_share_share_qr_code, "分享二维码"))
        mShareButtonBean.add(HomeButtonBean(R.drawable.ic_share_i_want_to_upgrade, "我要升级"))
        mShareButtonBean.add(HomeButtonBean(R.drawable.ic_share_friend_circle_copy, "朋友圈文案"))
        // Only this grid sets white text; the share-platform grid keeps the adapter's default
        // colour.
        mShareButtonAdapter = HomeAdapter(R.layout.main_activity_recycler_item, mShareButtonBean, 30, 30, textColor = ResourceUtil.getColor(R.color.white))
        rvShareButton.layoutManager = GridLayoutManager(mActivity, 4)
        rvShareButton.adapter = mShareButtonAdapter
        mShareButtonAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                // Position 0 only shows a "not yet open" toast and opens no screen.
                0 -> toastyShortW(mActivity, "暂未开放～")
                1 -> {
                    // The QR code screen opens only when noVerified() returns false; upgrade and
                    // friend-circle screens skip this check.
                    if (!noVerified()) start(ShareQRCodeFragment.newInstance())
                }
                2 -> start(MemberUpgradeFragment.newInstance())
                3 -> start(ShareFriendCircleFragment.newInstance())
            }
        }
        //分享
        mSharenBean.add(HomeButtonBean(R.drawable.ic_share_wx, "微信"))
        mSharenBean.add(HomeButtonBean(R.drawable.ic_share_circle_of_friends, "朋友圈"))
        mSharenBean.add(HomeButtonBean(R.drawable.ic_share_qq, "QQ"))
        mSharenBean.add(HomeButtonBean(R.drawable.ic_share_qq_space, "QQ空间"))
        mShareAdapter = HomeAdapter(R.layout.main_activity_recycler_item, mSharenBean, 30, 30)
        rvShare.layoutManager = GridLayoutManager(mActivity, 4)
        rvShare.adapter = mShareAdapter
        mShareAdapter.setOnItemClickListener { adapter, view, position ->
            if (noVerified()) return@setOnItemClickListener
            when (position) {
                0 -> goShare(Wechat.Name)
                1 -> goShare(WechatMoments.Name)
                2 -> goShare(QQ.Name)
                3 -> goShare(QZone.Name)
            }
        }
    }

    override fun initEventAndData() {
        // Built only on the first call; later calls keep the existing params object for this
        // fragment instance.
        if (mShareParams == null) {
            // Link is Configuration.url + urlPath +
            // "/toAPPRegister.app?phone=<phone>&product=<PRODUCT_SHORT>"; each !! throws
            // NullPointerException if no User190012 record, user info or phone is stored.
            val url = Configuration.url + Configuration.urlPath + "/toAPPRegister.app?" +
                    "phone=${(mRealmHelper.getDBBean(User190012::class.java)!! as User190012).mUserInfoBean!!.phone!!}&product=${Configuration.PRODUCT_SHORT}"
            mShareParams = ShareParams()
            mShareParams?.apply {
                shareType = 3
                title = ResourceUtil.getString(R.string.app_name) + "，为美好信用而来"
                text = "信用卡还款，安全便捷"
                // Looks up a drawable named from the app channel plus "_icon", e.g. channel "abc"
                // gives "abc_icon"; the decoded bitmap is set as imageData and also saved under
                // Constants.APP_ICON to supply imagePath.
                val resId = ResourceUtil.getIdentifier(App.getAppChannel() + "_icon", "drawable")
                val bit = BitmapFactory.decodeResource(resources, resId)
                imageData = bit
                imagePath = saveBitmapToSDCard(bit, Constants.APP_ICON)
                this.url = url
            }
        }
    }

    // WeChat and Moments need package com.tencent.mm, QQ and QZone need com.tencent.mobileqq; any
    // other platform name does nothing, and share results go to mPlatActionListener.
    private fun goShare(platform: String) {
        if (platform == Wechat.Name || platform == WechatMoments.Name) {
            if (checkApkIsExist(mActivity, "com.tencent.mm")) {
                // mShareParams is passed as it stands, so it is null if initEventAndData has not
                // run yet.
                JShareInterface.share(platform, mShareParams, mPlatActionListener)
            } else {
                toastyShortW(mActivity, "本机未安装微信应用")
            }
        } else if (platform == QQ.Name || platform == QZone.Name) {
            if (checkApkIsExist(mActivity, "com.tencent.mobileqq")) {
                JShareInterface.share(platform, mShareParams, mPlatActionListener)
            } else {
                toastyShortW(mActivity, "本机未安装QQ应用")
            }
        }
    }
}
