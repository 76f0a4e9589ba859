/*
 * Shows a horizontally scrolling row of share cards and lets the user share the current card as an
 * image. Each card is built from an image URL fetched from the server plus a QR code of a
 * registration link that carries the logged-in user's phone number. onViewCreated builds shareUrl.
 * initEventAndData requests the URL list, fills mImg and wires the RecyclerView with CardAdapter
 * and CardScaleHelper. The share button snapshots the card at the helper's current position, saves
 * it to Constants.PATH_SHARE_IMAGE, and opens a bottom dialog whose four buttons hand that saved
 * file to JShareInterface.
 */
package com.android.lyc.ui.main.fragment.share

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.SharePresenter
import com.android.lyc.ui.main.contract.ShareContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.checkApkIsExist
import com.android.lyc.util.getCacheBitmapFromView
import com.android.lyc.util.requestPermissions
import com.android.lyc.util.saveImg
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.toastyShortW
import com.android.lyc.util.urlToQRCodeBitmap
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.imgrecyclerview.CardAdapter
import com.android.lyc.widget.customtab.imgrecyclerview.CardScaleHelper
import com.android.lyc.widget.customtab.imgrecyclerview.SpeedRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ShareImgFragment : BaseBackFragment<SharePresenter>(), ShareContract.View {


    companion object {
        fun newInstance() = ShareImgFragment()
    }

    /**
     * Image URLs from the last accepted response; the same list object is passed to CardAdapter,
     * and sharing is refused while it is empty.
     */
    val mImg = mutableListOf<String>()
    private var mBlurRunnable: Runnable? = null
    var mBottomDialog: BottomDialog? = null

    /**
     * Read when the card list arrives, so onViewCreated must have assigned it by then or the
     * lateinit access throws.
     */
    lateinit var shareUrl: String

    override fun initInject() {
        fragmentComponent.inject(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.share_img_fragment
    }

    /**
     * -1 matches no adapter position, so the first notifyBackgroundChange call always stores the
     * current position.
     */
    private var mLastPos: Int = -1

    override fun onSupportVisible() {
        super.onSupportVisible()
        val text = "二维码图片"
       setCustomToolBar(0, 0, text, 0, true, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mBtnShare = this.view!!.findViewById<Button>(R.id.mBtnShare)
        mBtnShare.setText("立即分享")
        mBtnShare.visibility = View.VISIBLE
        mBtnShare.setButtonGradientColor()
        //二维码
        val url = Configuration.url +
                Configuration.urlPath + "/toAPPRegister.app?phone=" +
                (mRealmHelper.getDBBean(User190012::class.java)!! as User190012)
                        .mUserInfoBean!!.phone!! +
                "&product=${Configuration.PRODUCT_SHORT}"
        // The link is Configuration.url + urlPath + "/toAPPRegister.app" with the stored user's
        // phone and the short product code as query parameters; the !! chain throws if no
        // User190012 is stored or its info or phone is null.
        shareUrl = url

    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initEventAndData() {
        // Clears the shared request map so entries left from earlier requests are not sent with
        // request 390007.
        mRequestBody.clear()
        val `as` = mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody,
                "390007"))
                .compose(RxUtil.rxSchedulerHelper())
                .`as`(this.bindLifecycle())

        `as`.subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
            @SuppressLint("SetTextI18n")
            override fun onNext(result: HashMap<String, String>) {
                super.onNext(result)
                //成功
                if (result["39"] == "00") {
                    val gson = Gson()
                    if (!result["37"].isNullOrEmpty()) {
                        //更新数据源
                        mImg.clear()
                        // "37" carries a JSON array of strings; the TypeToken keeps the
                        // List<String> type for Gson, and malformed JSON makes fromJson throw
                        // inside onNext.
                        val urls = gson.fromJson<List<String>>(result["37"],
                                object : TypeToken<List<String>>() {

                                }.type)
                        mImg.addAll(urls)

                        // 初始化,设置卡片滑动效果
                        this@ShareImgFragment.view!!.findViewById<SpeedRecyclerView>(R.id.recyclerView).layoutManager =
                                LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
                        // The QR bitmap is generated once from shareUrl with size argument 290 and
                        // shared by every card.
                        mCardAdapter = CardAdapter(
                                mActivity,
                                mImg,
                                urlToQRCodeBitmap(shareUrl, 290))
                        this@ShareImgFragment.view!!.findViewById<SpeedRecyclerView>(R.id.recyclerView).adapter = mCardAdapter
                        mCardScaleHelper = CardScaleHelper()
                        mCardScaleHelper.currentItemPos = 0
                        mCardScaleHelper.attachToRecyclerView(
                                this@ShareImgFragment.view!!.findViewById<SpeedRecyclerView>(R.id.recyclerView))

                        // Each time scrolling settles (SCROLL_STATE_IDLE), the position the helper
                        // now treats as current is recorded.
                        this@ShareImgFragment.view!!.findViewById<SpeedRecyclerView>(R.id.recyclerView)
                                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    notifyBackgroundChange()
                                }
                            }
                        })

                        // Records the starting position: mLastPos goes from -1 to 0.
                        notifyBackgroundChange()
                    }
                }

            }

        })

    }


    /**
     * Stores the helper's current position only when it differs: with mLastPos 0 and the helper at
     * 2, it becomes 2; a second call at 2 returns early. It reads the lateinit helper, so it must
     * run only after the list has loaded.
     */
    fun notifyBackgroundChange() {
        if (mLastPos == mCardScaleHelper.currentItemPos) return
        mLastPos = mCardScaleHelper.currentItemPos
    }


    /**
     * The share click listener is attached here, after the enter animation ends.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        val mBtnShare = view!!.findViewById<Button>(R.id.mBtnShare)
        mBtnShare.setOnClickListener {
            // A true result lets sharing go ahead; otherwise the same storage permissions are
            // requested again and this tap does nothing more.
            if (requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Nothing has been laid out to snapshot until a card list has loaded.
                if (!this::mCardScaleHelper.isInitialized || mImg.isEmpty()) return@setOnClickListener
                // A new dialog is created on every tap; initView's buttons dismiss whichever one
                // this field holds.
                mBottomDialog = BottomDialog()
                mBottomDialog!!.setFragmentManager(fragmentManager)
                        .setViewListener(BottomDialog.ViewListener { view ->
                            val recycleBitmap = getCacheBitmapFromView(
                                    this@ShareImgFragment.view!!.findViewById<SpeedRecyclerView>(R.id.recyclerView)
                                            .layoutManager!!.findViewByPosition(mCardScaleHelper.currentItemPos)!!
                                            .findViewById<View>(com.norlarix.jnlife.R.id.shareMain))

                            //保存成功后，点击跳转微信
                            saveImg(mActivity, recycleBitmap!!, Constants.PATH_SHARE_IMAGE)
                            // The image is saved before the buttons are bound, so the file exists
                            // by the time any share button can be tapped.
                            initView(view)
                        }).setLayoutRes(R.layout.dialog_share_layout)
                        .setTag("BottomDialog")
                        .show()


            } else {
                //申请权限
                requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
    }


    /**
     * Binds the dialog's four buttons. Each button checks that its app package is installed,
     * shares or shows a warning toast, and then dismisses the dialog if it is still added.
     */
    fun initView(view: View) {
        val mWechat = view.findViewById<LinearLayout>(R.id.mWechat)
        val mWeixinCircle = view.findViewById<LinearLayout>(R.id.mWeixinCircle)
        val mQQCircle = view.findViewById<LinearLayout>(R.id.mQQCircle)
        val mQQSpaceCircle = view.findViewById<LinearLayout>(R.id.mQQSpaceCircle)

        // Built once and reused for every share; it points at the fixed path, so each share sends
        // whatever image was saved there last.
        if (mShareParams==null){
            mShareParams =  ShareParams()
            // 2: image share
            mShareParams?.shareType = 2
            mShareParams?.imagePath = Constants.PATH_SHARE_IMAGE
        }
        // WeChat chat share; the package check avoids calling the SDK when the app is absent.
        mWechat.setOnClickListener {
            //相关分享逻辑
            if (checkApkIsExist(mActivity, "com.tencent.mm")) {
                JShareInterface.share(Wechat.Name, mShareParams, mPlatActionListener)
            } else {
                toastyShortW(mActivity, "本机未安装微信应用")
            }
            // The dismissal runs whether or not the share started, so tapping a missing app's
            // button also closes the dialog.
            if (mBottomDialog!!.isAdded){
                mBottomDialog!!.dismiss()
            }

        }
        // WeChat Moments share, gated by the same package check as the WeChat button.
        mWeixinCircle.setOnClickListener {

            if (checkApkIsExist(mActivity, "com.tencent.mm")) {
                JShareInterface.share(WechatMoments.Name, mShareParams, mPlatActionListener)
            } else {
                toastyShortW(mActivity, "本机未安装微信应用")
            }
            if (mBottomDialog!!.isAdded){
                mBottomDialog!!.dismiss()
            }
        }

        // QQ chat share, gated on the QQ package.
        mQQCircle.setOnClickListener {

            if (checkApkIsExist(mActivity, "com.tencent.mobileqq")) {
                JShareInterface.share(QQ.Name, mShareParams, mPlatActionListener)
            } else {
                toastyShortW(mActivity, "本机未安装QQ应用")
            }
            if (mBottomDialog!!.isAdded){
                mBottomDialog!!.dismiss()
            }
        }
        // QZone share, gated on the same QQ package check.
        mQQSpaceCircle.setOnClickListener {

            if (checkApkIsExist(mActivity, "com.tencent.mobileqq")) {
                JShareInterface.share(QZone.Name, mShareParams, mPlatActionListener)
            } else {
                toastyShortW(mActivity, "本机未安装QQ应用")
            }
            if (mBottomDialog!!.isAdded){
                mBottomDialog!!.dismiss()
            }
        }
    }

    /**
     * Created only when a card list arrives; until then the share button's isInitialized check on
     * mCardScaleHelper keeps it from being read.
     */
    lateinit var mCardAdapter: CardAdapter
    lateinit var mCardScaleHelper: CardScaleHelper
    /**
     * Null until the first dialog opens; set once in initView.
     */
    private var mShareParams: ShareParams? = null


}
