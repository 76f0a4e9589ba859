/*
 * Shows the user's activation codes in a list and lets an unused code be shared as a registration
 * link to WeChat or QQ. initEventAndData loads the codes from the server into mList, the list the
 * adapter was given in onViewCreated. Tapping an item stores the link in shareUrl and opens a
 * bottom dialog. When that dialog's view is bound, initView reads shareUrl and the shared
 * ShareParams and wires the four share buttons. Each button shares through JShareInterface only if
 * the target app is installed, then closes the dialog.
 */
package com.android.lyc.ui.main.fragment.my

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.qqmodel.QZone
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import me.shaohui.bottomdialog.BottomDialog
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.ui.main.fragment.my.MyActivationCodeAdapter.MyActivationCode
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.checkApkIsExist
import com.android.lyc.util.requestPermissions
import com.android.lyc.util.saveBitmapToSDCard
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.NoDoubleOnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.view_toolbar_main_recycle_fragment.*
import java.util.ArrayList

/**
 * Fragment with a toolbar and a RecyclerView; its dialog handlers read state that the item click
 * leaves in the fields below.
 */
@Suppress("MemberVisibilityCanBePrivate", "PrivatePropertyName")
class MyActivationCodeFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    companion object {
        fun newInstance(): MyActivationCodeFragment {
            return MyActivationCodeFragment()
        }
    }

    /**
     * Hands this fragment to fragmentComponent for injection.
     */
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.view_toolbar_main_recycle_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化标题栏
        setCustomToolBar(title = "我的激活码", showBack = true)  //设置标题
        // The adapter holds mList itself, so the later clear and addAll in initEventAndData reach
        // the screen once notifyDataSetChanged is called.
        mAdapter = MyActivationCodeAdapter(mList)
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mAdapter
        // A code counts as unused only when both name and phone are null or empty; any other code
        // gets a warning toast and no dialog.
        mAdapter!!.setOnItemChildClickListener(object : NoDoubleOnItemChildClickListener() {
            override fun onNoDoubleOnItemChildClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (mList[position].name.isNullOrEmpty() && mList[position].phone.isNullOrEmpty()) {
                    // For example, voucher "A1" gives url + urlPath +
                    // "/toAPPRegister.app?phone=A1&product=" + PRODUCT_SHORT; it is kept in a
                    // field because initView reads it later, when the dialog binds.
                    shareUrl = Configuration.url + Configuration.urlPath + "/toAPPRegister.app?phone=" + mList[position].voucher + "&product=" + Configuration.PRODUCT_SHORT
                    // The dialog opens only when this call returns true; otherwise it is called
                    // again and nothing opens, so the user must tap the item again.
                    if (requestPermissions(this@MyActivationCodeFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // A new dialog is made on each tap and kept in the field so that the share
                        // buttons in initView can dismiss it.
                        mBottomDialog = BottomDialog()
                        mBottomDialog!!
                                .setFragmentManager(fragmentManager)
                                .setViewListener(object : BottomDialog.ViewListener {
                                    override fun bindView(view: View) {
                                        initView(view)
                                    }
                                })
                                .setLayoutRes(R.layout.dialog_share_layout)
                                .setTag("BottomDialog")
                                .show()
                    } else {
                        requestPermissions(this@MyActivationCodeFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                } else {
                    toastyShortW(mActivity, "该激活码已被使用过了")
                }
            }
        })
    }

    /**
     * mShareParams is built once and reused, while shareUrl changes with each tapped item.
     */
    private var mAdapter: MyActivationCodeAdapter? = null
    var mList: MutableList<MyActivationCode> = ArrayList()
    var mBottomDialog: BottomDialog? = null
    private var mShareParams: ShareParams? = null
    var shareUrl: String? = null

    fun initView(view: View) {
        val mWechat = view.findViewById<LinearLayout>(R.id.mWechat)// 微信
        val mWeixinCircle = view.findViewById<LinearLayout>(R.id.mWeixinCircle)  // 微信朋友圈
        val mQQCircle = view.findViewById<LinearLayout>(R.id.mQQCircle)  // qq好友
        val mQQSpaceCircle = view.findViewById<LinearLayout>(R.id.mQQSpaceCircle)  // qq空间
        // The title, text and image are set only on the first call; later dialogs reuse them and
        // change only the url.
        if (mShareParams == null) {
            mShareParams = ShareParams()
            mShareParams!!.shareType = 3//分享类型
            mShareParams!!.title = ResourceUtil.getString(R.string.app_name) + "，" + "为美好信用而来"
            mShareParams!!.setText("信用卡还款，安全便捷")
            // The drawable name comes from the channel, e.g. channel "abc" looks up "abc_icon".
            val appLogoId = ResourceUtil.getIdentifier(App.appChannel + "_icon", "drawable")
            val bitmap = BitmapFactory.decodeResource(resources, appLogoId)
            mShareParams!!.imageData = bitmap
            // The icon is also written to storage under Constants.APP_ICON, and its path is stored
            // as imagePath.
            mShareParams!!.imagePath = bitmap.saveBitmapToSDCard(Constants.APP_ICON)
        }
        // This is set on every call, so the reused params always point at the item that was just
        // tapped.
        mShareParams!!.url = shareUrl
        //微信
        mWechat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Shares to the WeChat chat target only if the WeChat package is installed;
                // otherwise a toast tells the user.
                if (checkApkIsExist(mActivity, "com.tencent.mm")) {
                    JShareInterface.share(Wechat.Name, mShareParams, mPlatActionListener)
                } else {
                    toastyShortW(mActivity, "本机未安装微信应用")
                }
                // The dialog is closed whether or not sharing started; the isAdded check avoids
                // dismissing a dialog that is no longer attached.
                if (mBottomDialog!!.isAdded) {
                    mBottomDialog!!.dismiss()
                }
            }
        })
        //微信朋友圈
        mWeixinCircle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (checkApkIsExist(mActivity, "com.tencent.mm")) {
                    JShareInterface.share(WechatMoments.Name, mShareParams, mPlatActionListener)
                } else {
                    toastyShortW(mActivity, "本机未安装微信应用")
                }
                if (mBottomDialog!!.isAdded) {
                    mBottomDialog!!.dismiss()
                }
            }
        })
        //qq好友
        mQQCircle.setOnClickListener(object : View.OnClickListener {
            // The two QQ buttons follow the same pattern as the WeChat ones but check the QQ
            // package and use the QQ and QZone targets.
            override fun onClick(v: View) {
                if (checkApkIsExist(mActivity, "com.tencent.mobileqq")) {
                    JShareInterface.share(QQ.Name, mShareParams, mPlatActionListener)
                } else {
                    toastyShortW(mActivity, "本机未安装QQ应用")
                }
                if (mBottomDialog!!.isAdded) {
                    mBottomDialog!!.dismiss()
                }
            }
        })
        //qq空间
        mQQSpaceCircle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (checkApkIsExist(mActivity, "com.tencent.mobileqq")) {
                    JShareInterface.share(QZone.Name, mShareParams, mPlatActionListener)
                } else {
                    toastyShortW(mActivity, "本机未安装QQ应用")
                }
                if (mBottomDialog!!.isAdded) {
                    mBottomDialog!!.dismiss()
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun initEventAndData() {
        // The request body is this single-entry map, passed through getBodyMap with encryption on.
        val map = HashMap<String, String>()
        map["3"] = "520113"
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(map, encrypt = true))
                .compose(RxUtil.rxSchedulerHelper())
                .`as`(bindLifecycle())
                .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        // The list is replaced only when key "39" is "00" and key "57" is
                        // non-empty; in any other case the codes shown before stay on screen.
                        if (response["39"] == "00") {
                            val gson = Gson()
                            if (!response["57"].isNullOrEmpty()) {
                                // Key "57" holds a JSON array that Gson parses into
                                // MyActivationCode objects.
                                val mMyActivationCode = gson.fromJson<List<MyActivationCode>>(response["57"], object : TypeToken<List<MyActivationCode>>() {}.type)
                                // The list is cleared and refilled in place rather than
                                // reassigned, because the adapter keeps a reference to this same
                                // list object.
                                mList.clear()
                                mList.addAll(mMyActivationCode)
                                // The empty view is set only when the parsed array has no entries.
                                if (mList.isEmpty()) {
                                    mAdapter?.setEmptyView(setRecyclerViewEmptyView("暂无激活码，请联系客服分配激活码"))
                                }
                                mAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                })
    }
}
