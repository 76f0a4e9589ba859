/*
 * Shows a three-column grid of images, each paired with a QR code linking to a registration page
 * that carries the stored user's phone number. onViewCreated builds the QR bitmap once and shares
 * it with the adapter and every preview dialog, while initEventAndData fills mImgList from a
 * server response and refreshes the adapter, which must already exist by then. Tapping an image
 * opens a preview dialog; its share button, once the storage permission check passes, saves a
 * snapshot of the preview to Constants.PATH_SHARE_IMAGE and opens a bottom sheet. The sheet's four
 * buttons pass that saved file to JShare for WeChat, Moments, QQ or QZone.
 */
package com.android.lyc.ui.main.fragment.share

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.qqmodel.QZone
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import me.shaohui.bottomdialog.BottomDialog
import com.android.login.R
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.component.ImageLoader
import com.android.lyc.model.bean.News
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.SharePresenter
import com.android.lyc.ui.main.contract.ShareContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.checkApkIsExist
import com.android.lyc.util.createQRCodeBitmap
import com.android.lyc.util.getCacheBitmapFromView
import com.android.lyc.util.requestPermissions
import com.android.lyc.util.saveImg
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.rxtools.RxDialogMain
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import kotlinx.android.synthetic.main.view_toolbar_main_recycle_fragment.*

/**
 * desc   : 分享二维码
 */

class ShareQRCodeFragment : BaseBackFragment<SharePresenter>(), ShareContract.View {

    companion object {
        fun newInstance() = ShareQRCodeFragment()
    }

    /** bottomView */
    var mBottomDialog: BottomDialog? = null

    /** 图片数据 */
    val mImgList = arrayListOf<String>()

    /** 二维码地址 */
    private var shareUrl: String? = null

    /** adapter */
    private lateinit var mAdapter: ShareQRCodeAdapter

    /** 分享 */
    private var mShareParams: ShareParams? = null

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    // Runs each time the fragment becomes visible, so the status bar and toolbar colours and the
    // title are applied again after returning from another screen.
    override fun onSupportVisible() {
        super.onSupportVisible()
        val bar = ImmersionBar.with(this)
        val toolbar = topStatusBarView
        toolbar?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        setCustomToolBar(R.color.bg_main_colors, R.drawable.float_button_white,
                "图片分享", R.color.white, false, bar.titleBar(toolbar), true)
    }

    override fun getLayoutId(): Int = R.layout.view_toolbar_main_recycle_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions throw if no User190012 is stored in the database or if its user
        // info or phone is missing.
        shareUrl = "${Configuration.url}${Configuration.urlPath}/toAPPRegister.app?phone=${(mRealmHelper.getDBBean(User190012::class.java) as User190012).mUserInfoBean!!.phone!!}&product=${Configuration.PRODUCT_SHORT}"
        // Built once per view creation; this same bitmap object is drawn in the grid cells and in
        // every preview dialog.
        val bitmap = createQRCodeBitmap(shareUrl!!, 300, 300, "UTF-8", "L", "0", Color.BLACK, Color.WHITE)!!
        // The adapter holds the same mImgList instance, so clearing and refilling that list in
        // initEventAndData, then notifying, updates the grid without a new adapter.
        mAdapter = ShareQRCodeAdapter(mImgList,bitmap)
        rv_main.layoutManager = GridLayoutManager(mActivity, 3)
        rv_main.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val main = RxDialogMain(mActivity,R.layout.dialog_image)
            // The position indexes mImgList directly, which matches the grid because the adapter
            // is backed by that same list.
            ImageLoader.loadBanner(mActivity, mImgList[position],main.findViewById<ImageView>(R.id.ivImage))
            main.findViewById<ImageView>(R.id.qrCode).setImageBitmap(bitmap)
            main.findViewById<Button>(R.id.mBtnClose).setOnClickListener {
                main.cancel()
            }
            main.findViewById<TextView>(R.id.mBtnShare).setOnClickListener {
                // Only the true branch opens the share sheet; a denied check leaves the preview
                // dialog open.
                if(requestPermissions(this@ShareQRCodeFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)){
                    // A new BottomDialog replaces the field on each share tap, so the dismiss
                    // calls in initView always act on the latest sheet.
                    mBottomDialog = BottomDialog()
                    mBottomDialog!!.setFragmentManager(fragmentManager)
                            .setViewListener(object : BottomDialog.ViewListener {
                                override fun bindView(v: View) {
                                    // The preview frame holding the image and the QR code is
                                    // rendered to a bitmap and written to the share path before
                                    // the buttons are bound. This puts the file in place at the
                                    // path mShareParams uses before any share button can be
                                    // tapped.
                                    saveImg(mActivity, main.findViewById<FrameLayout>(R.id.shareMain).getCacheBitmapFromView()!!, Constants.PATH_SHARE_IMAGE)
                                    initView(v)
                                }
                            })
                            .setLayoutRes(R.layout.dialog_share_layout)
                            .setTag("BottomDialog")
                            .show()
                }else{
                    requestPermissions(this@ShareQRCodeFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
            // The guard avoids calling show on a dialog that is already visible.
            if (!main.isShowing) {
                main.show()
            }
        }
    }
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initEventAndData() {
        // mRequestBody is shared, so it is cleared first to keep fields from earlier requests out
        // of this one.
        mRequestBody.clear()
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "081439", false, null, true, null))
                .compose(RxUtil.rxSchedulerHelper())
                .`as`(this.bindLifecycle())
                .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                    @SuppressLint("SetTextI18n")
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        // Only field "39" equal to "00" updates the list; any other response
                        // leaves the current images shown. Field "57" is parsed as a JSON array of
                        // News.
                        if (response["39"] == "00") {
                            val mData = Gson().fromJson<List<News>>(response["57"],
                                    object : TypeToken<List<News>>() {}.type)
                            // Clearing before adding keeps repeated loads from duplicating images;
                            // an image that is null throws inside forEach.
                            mImgList.clear()
                            mData.forEach{
                                mImgList.add(it.image!!)
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    // Called from bindView each time a bottom sheet is inflated, with that sheet's root view, to
    // wire its four share buttons.
    fun initView(view: View) {
        val mWechat = view.findViewById<LinearLayout>(R.id.mWechat) as LinearLayout
        val mWeixinCircle = view.findViewById<LinearLayout>(R.id.mWeixinCircle) as LinearLayout
        val mQQCircle = view.findViewById<LinearLayout>(R.id.mQQCircle) as LinearLayout
        val mQQSpaceCircle = view.findViewById<LinearLayout>(R.id.mQQSpaceCircle) as LinearLayout

        // The params are created once per fragment and then reused. Because the image path is
        // fixed, each share sends whatever snapshot was saved there last.
        if (mShareParams == null) {
            mShareParams = ShareParams()
            // 2: share as image
            mShareParams!!.shareType = 2
            mShareParams!!.imagePath = Constants.PATH_SHARE_IMAGE
        }
        //分享到微信好友
        mWechat.setOnClickListener {
            // The WeChat package must be installed before sharing; otherwise a warning toast is
            // shown instead. In both cases the sheet is then dismissed.
            if (checkApkIsExist(mActivity, "com.tencent.mm")) {
                JShareInterface.share(Wechat.Name, mShareParams, mPlatActionListener)
            } else {
                toastyShortW(mActivity, "本机未安装微信应用")
            }
            // isAdded is checked first so that dismiss is only called on a sheet that is still
            // attached to the fragment manager.
            if (mBottomDialog!!.isAdded) {
                mBottomDialog!!.dismiss()
            }
        }
        //分享到微信朋友圈
        mWeixinCircle.setOnClickListener {
            if (checkApkIsExist(mActivity, "com.tencent.mm")) {
                // Same flow as the WeChat friend button, with Moments as the target platform.
                JShareInterface.share(WechatMoments.Name, mShareParams, mPlatActionListener)
            } else {
                toastyShortW(mActivity, "本机未安装微信应用")
            }
            if (mBottomDialog!!.isAdded) {
                mBottomDialog!!.dismiss()
            }
        }
        //分享到QQ
        mQQCircle.setOnClickListener {
            // The QQ package must be installed, and the same check is used for both QQ and QZone
            // sharing.
            if (checkApkIsExist(mActivity, "com.tencent.mobileqq")) {
                JShareInterface.share(QQ.Name, mShareParams, mPlatActionListener)
            } else {
                toastyShortW(mActivity, "本机未安装QQ应用")
            }
            if (mBottomDialog!!.isAdded) {
                mBottomDialog!!.dismiss()
            }
        }
        //分享到QQ空间
        mQQSpaceCircle.setOnClickListener {
            // QZone sharing is also gated on the QQ package, as the code checks
            // "com.tencent.mobileqq" here too.
            if (checkApkIsExist(mActivity, "com.tencent.mobileqq")) {
                JShareInterface.share(QZone.Name, mShareParams, mPlatActionListener)
            } else {
                toastyShortW(mActivity, "本机未安装QQ应用")
            }
            if (mBottomDialog!!.isAdded) {
                mBottomDialog!!.dismiss()
            }
        }
    }
}
