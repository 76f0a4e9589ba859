/*
 * Builds the "我的" tab screen: a ten-row menu list, a header with the user's name, level and income
 * figures, and an avatar that can be replaced by picking, cropping and uploading an image. Each
 * time the fragment becomes visible it waits 200 ms and asks the presenter for user info. The
 * presenter's getUserInfoSuccess callback then fills the header and the verification label of the
 * third row. Avatar changes pass through onActivityResult in three stages: the gallery or camera
 * result goes to UCrop, the crop result is copied to a fixed file and uploaded, and a successful
 * reply reloads the avatar view. All navigation goes through the parent MainFragment's
 * startBrotherFragment, and several targets first check noVerified().
 */
package com.android.lyc.ui.main.fragment.item

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.functions.Consumer
import com.android.login.R
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.component.ImageLoader
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.LoginInfoBean42
import com.android.lyc.model.bean.MyBean
import com.android.lyc.model.bean.TransactionDetailsBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.bean.UserInfoBean
import com.android.lyc.model.bean.UserInfoProfitDetailsBean
import com.android.lyc.presenter.main.MyPresenter
import com.android.lyc.ui.main.adapter.MyAdapter
import com.android.lyc.ui.main.contract.MyContract
import com.android.lyc.ui.main.fragment.MainFragment
import com.android.lyc.ui.main.fragment.WebviewFragment
import com.android.lyc.ui.main.fragment.home.intelligentcard.AddBankCardFragment
import com.android.lyc.ui.main.fragment.home.memberupgrade.MemberUpgradeFragment
import com.android.lyc.ui.main.fragment.my.MySettingFragment
import com.android.lyc.ui.main.fragment.my.management.MerchantManagementMainFragment
import com.android.lyc.ui.main.fragment.my.transactiondetails.TransactionDetailsFragment
import com.android.lyc.ui.main.fragment.my.verified.BasicInfoFragment
import com.android.lyc.ui.main.fragment.my.withdraw.MyWithdrawMainFragment
import com.android.lyc.ui.main.fragment.share.ShareHomeFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.filesToMultipartBodyParts
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.setSpannableTextColor
import com.android.lyc.util.toastyShortE
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.ImageCutting
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.rxtools.RxDialogChooseImage
import com.android.lyc.widget.rxtools.RxPhotoTool
import com.gyf.barlibrary.ImmersionBar
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import java.util.concurrent.TimeUnit

@SuppressLint("AutoDispose", "CheckResult")
class MyFragment : BaseBackFragment<MyPresenter>(), MyContract.View {

    companion object {
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    /* 相册 */
    private var mDialogChooseImage: RxDialogChooseImage? = null
    /* 裁剪后返回的Uri */
    private var resultUri: Uri? = null
    /** HashMap请求体 */
    val body = HashMap<String, String>()

    /**
     * Built in initData from the same mMyBeans list, so getUserInfoSuccess can change a row bean
     * and refresh it with notifyItemChanged.
     */
    private lateinit var mAdapter: MyAdapter

    /**
     * Holds one bean per menu row, filled by initItem, in the same order as the click positions
     * handled in initData.
     */
    val mMyBeans: MutableList<MyBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.main_my_fragment
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Dispatches on requestCode. A gallery or camera result starts UCrop with this fragment as the
     * target, and UCrop's own result comes back here as UCrop.REQUEST_CROP.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RxPhotoTool.GET_IMAGE_FROM_PHONE) { // 相册返回
            if (resultCode == Activity.RESULT_OK) {
                //获取图片路径
                val uri = data?.data!!
                // The picked image is not uploaded directly. ImageCutting.initUCrop opens the
                // cropper, and only the cropped file is sent.
                ImageCutting.initUCrop(mActivity, uri, this)
            }
        } else if (requestCode == RxPhotoTool.GET_IMAGE_BY_CAMERA) { // 相机返回
            if (resultCode == Activity.RESULT_OK) {
                //获取拍照后图片的Uri
                val uri: Uri = RxPhotoTool.getImageUriFromCamera()!!
                ImageCutting.initUCrop(mActivity, uri, this)
            }
        } else if (requestCode == UCrop.REQUEST_CROP) { // 裁剪返回
            if (resultCode == Activity.RESULT_OK) { //成功
                // Replaces the default-avatar resource URI set in initData with the cropped file's
                // URI, whose path is read as a plain file below.
                resultUri = UCrop.getOutput(data!!)
                val directoryPath = Constants.PATH_IMAGE
                // Uses one fixed file name, so every upload reuses the same file under
                // Constants.PATH_IMAGE.
                val tempFile = File(directoryPath, "request_crop.jpg")
                /* 清空历史数据 */
                val file = File(tempFile.path)
                // Removes any earlier copy before the cropped image is written to the same name.
                if (file.exists()) file.delete()

                var actualImageFileInputStream: FileInputStream? = null
                var targetFileOutputStream: FileOutputStream? = null
                var actualImageFileFileChannel: FileChannel? = null
                var targetFileChannel: FileChannel? = null
                try {
                    actualImageFileInputStream = FileInputStream(File(resultUri!!.path))
                    targetFileOutputStream = FileOutputStream(tempFile)
                    actualImageFileFileChannel = actualImageFileInputStream.channel
                    targetFileChannel = targetFileOutputStream.channel
                    // Copies the whole cropped file in one transfer, from byte 0 through the
                    // source channel's size, into the fixed upload file.
                    actualImageFileFileChannel.transferTo(0, actualImageFileFileChannel.size(), targetFileChannel)
                    /* 请求体 */
                    body.clear()
                    // The request map is cleared and rebuilt on each upload. Key "3" gets a fixed
                    // value, and keys "43" and "42" come from the locally stored user record.
                    body["3"] = "190203"
                    // If the stored record is missing or has no user info, the cast or !! throws
                    // inside this try, the catch below only prints it, and no upload is sent.
                    val mUser190012 = mRealmHelper.getDBBean(User190012::class.java) as User190012
                    val mUserInfoBean: UserInfoBean = mUser190012.mUserInfoBean!!
                    body["43"] = mUserInfoBean.id!!
                    body["42"] = mUserInfoBean.merchantNo!!
                    /* 获取文件列表 */
                    val mFileList = ArrayList<File>()
                    mFileList.add(tempFile)

                    /* 请求上传 */
                    mRetrofitHelper.uploadImage(body, filesToMultipartBodyParts(mFileList))
                            .compose(RxUtil.rxSchedulerHelper())
                            .`as`(bindLifecycle())
                            .subscribeWith(object : NormalSubscriber<Map<String, String>>() {
                                override fun onNext(response: Map<String, String>) {
                                    super.onNext(response)
                                    // The avatar is reloaded only when the reply's "39" entry
                                    // equals "00" and a "57" entry is present. That value is
                                    // loaded as a circular image into the header avatar.
                                    if (response["39"] == "00") {
                                        response["57"]?.let {
                                            ImageLoader.loadCircularImage(mActivity, it,
                                                    requireView().findViewById(R.id.mIvUserImage), true)
                                        }
                                    }
                                }
                            })

                } catch (e: Exception) {
                    // Copy and request-building failures are only printed; the user sees no
                    // message.
                    e.printStackTrace()
                } finally {
                    // Closes output before input. Each close uses ?. because an exception during
                    // opening can leave later streams or channels unassigned.
                    try {
                        targetFileChannel?.close()
                        targetFileOutputStream?.close()
                        actualImageFileFileChannel?.close()
                        actualImageFileInputStream?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            } else if (resultCode == UCrop.RESULT_ERROR) { //错误
                // A failed crop shows UCrop's error message as a short error toast.
                val cropError: Throwable = UCrop.getError(data!!)!!
                toastyShortE(mActivity, cropError.message!!)
            }
        } else if (requestCode == UCrop.RESULT_ERROR) {
            val cropError: Throwable = UCrop.getError(data!!)!!
            toastyShortE(mActivity, cropError.message!!)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before initClick, because the avatar click handler uses
        // mDialogChooseImage, which initData creates.
        initData()
        initClick()
    }

    override fun initEventAndData() {
    }

    private fun initData() {
        val resources = ResourceUtil.getResources()!!
        resultUri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        resources.getResourcePackageName(R.drawable.ic_default_avatar) + '/' +
                        resources.getResourceTypeName(R.drawable.ic_default_avatar) + '/' +
                        resources.getResourceEntryName(R.drawable.ic_default_avatar)
        )
        /* 选择图片 */
        if (mDialogChooseImage == null) {
            // The chooser dialog is created only once, even if the view is created again.
            mDialogChooseImage = RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE)
        }
        // initItem fills mMyBeans and returns that list, which is handed to the adapter.
        mAdapter = MyAdapter(R.layout.main_my_recycler_item, initItem())
        requireView().findViewById<RecyclerView>(R.id.rvBottomButton).run {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }

        // Tapping the income area opens the same withdraw screen as row 0. throttleFirst passes
        // only the first tap in any 2-second window.
        requireView().findViewById<View>(R.id.incomeLayout).clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(object : Consumer<Unit> {
                    override fun accept(clickEvent: Unit) {
                        if (!noVerified()) {
                            (parentFragment as MainFragment).run {
                                startBrotherFragment(MyWithdrawMainFragment.newInstance())
                            }
                        }
                    }
                })

        // Positions follow the order of the arrays in initItem. Reordering those arrays means
        // changing these branches too.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {// 我的钱包
                    if (!noVerified()) {
                        (parentFragment as MainFragment).run {
                            startBrotherFragment(MyWithdrawMainFragment.newInstance())
                        }
                    }
                }
                1 -> { // 交易明细
                    if (!noVerified()) {
                        (parentFragment as MainFragment).run {
                            startBrotherFragment(TransactionDetailsFragment.newInstance())
                        }
                    }
                }
                2 -> { // 我要认证
                    val mLoginInfoBean42: LoginInfoBean42 = (mRealmHelper.getDBBean(LoginInfo928::class.java) as LoginInfo928).mLoginInfoBean42!!
                    // This row does not use noVerified. It reads freezeStatus from the stored
                    // login record and refuses with a warning toast when the value is "10B".
                    if (mLoginInfoBean42.freezeStatus!! == "10B") {
                        toastyShortW(mActivity, "您已认证无需重复认证~")
                        return@setOnItemClickListener
                    }
                    (parentFragment as MainFragment).run {
                        startBrotherFragment(BasicInfoFragment.newInstance())
                    }
                }
                3 -> { // 添加信用卡
                    if (!noVerified()) {
                        (parentFragment as MainFragment).run {
                            startBrotherFragment(AddBankCardFragment.newInstance(hashMapOf()))
                        }
                    }
                }
                // Rows 4, 6, 7, 8 and 9 open their screens without the noVerified check.
                4 -> { // 会员升级
                    (parentFragment as MainFragment).run {
                        startBrotherFragment(MemberUpgradeFragment.newInstance())
                    }
                }
                5 -> { // 我的团队
                    if (!noVerified()) {
                        (parentFragment as MainFragment).run {
                            startBrotherFragment(MerchantManagementMainFragment.newInstance())
                        }
                    }

                }
                6 -> { // 分享
                    (parentFragment as MainFragment).run {
                        startBrotherFragment(ShareHomeFragment.newInstance())
                    }
                }
                7 -> { // 操作手册
                    (parentFragment as MainFragment).run {
                        startBrotherFragment(
                                WebviewFragment.newInstance(
                                        ResourceUtil.getString(
                                                R.string.Operation_Manual
                                        ), "操作说明", false
                                )
                        )
                    }
                }
                8 -> { // 联系客服
                    val mUserInfoBean = (mRealmHelper.getDBBean(User190012::class.java) as User190012).mUserInfoBean!!
                    (parentFragment as MainFragment).run {
                        // For the "jindaihai" channel, the customer-service URL gets the user's
                        // phone, name and avatar URL appended, each URL-encoded. Other channels
                        // use the base address unchanged.
                        val url = when (App.appChannel) {
                            "jindaihai" -> {
                                Configuration.MyCustomerService +
                                        "&oid=" + Uri.encode(mUserInfoBean.phone) +
                                        "&nickname=" + Uri.encode(mUserInfoBean.merchantCnName) +
                                        "&avatar=" + Uri.encode(mUserInfoBean.headUrl)
                            }
                            else -> {
                                Configuration.MyCustomerService
                            }
                        }
                        startBrotherFragment(
                                WebviewFragment.newInstance(
                                        url,
                                        "我的客服",
                                        false
                                )
                        )
                    }
                }
                9 -> { // 设置
                    (parentFragment as MainFragment).run {
                        startBrotherFragment(MySettingFragment.newInstance())
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun initItem(): List<MyBean> {
        mMyBeans.clear()
        // Titles and icons are matched by index, so both arrays must keep the same length and
        // order.
        val mTitleTexts = arrayOf("我的钱包", "交易明细", "实名认证", "添加信用卡", "会员升级", "我的团队", "分享", "操作手册", "联系客服", "设置")
        val mTitleImages = intArrayOf(R.drawable.ic_my_withdraw,
                R.drawable.ic_my_income_and_expenditure_details, R.drawable.ic_my_verified,
                R.drawable.ic_my_add_bank, R.drawable.ic_my_member_upgrade,
                R.drawable.ic_my_my_alliance, R.drawable.ic_my_share,
                R.drawable.ic_my_product_description, R.drawable.ic_my_contact_customer_service,
                R.drawable.ic_my_setting)
        for (i in mTitleTexts.indices) {
            // Every row gets the default background and bottom image. The divider line is hidden
            // only on the last row: with ten titles, that is when i equals 9.
            val bean: MyBean = MyBean.Builder()
                    .titleImg(mTitleImages[i])
                    .title(mTitleTexts[i])
                    .isDefaultBackground(true)
                    .bottomImg("")
                    .isDefaultBottomImg(true)
                    .isVisibilityLineView(i != mTitleTexts.size - 1)
                    .build()
            mMyBeans.add(bean)
        }
        return mMyBeans
    }

    override fun getUserInfoProfitDetailsResponse(data: List<UserInfoProfitDetailsBean>, success: Boolean, message: String?) {
        TODO("not implemented")
    }

    override fun transactionDetailsResponse(data: List<TransactionDetailsBean>, success: Boolean, message: String?) {
        TODO("not implemented")
    }

    @SuppressLint("SetTextI18n", "AutoDispose")
    override fun getUserInfoSuccess(mUser190012: User190012) {

        /* 设置昵称和手机号 */
        val mUserInfoBean: UserInfoBean = mUser190012.mUserInfoBean!!
        requireView().findViewById<TextView>(R.id.mTvNickName).run {
            // Shows the merchant name and phone on two lines.
            text =
                    StringBuilder().append(mUserInfoBean.merchantCnName).append('\n')
                            .append(mUserInfoBean.phone).toString()
        }
        /* 设置会员等级 */
        requireView().findViewById<TextView>(R.id.tvMembershipLevel).run {
            text = App.getLevelName(mUser190012.level)
        }
        /* 会员等级升级点击事件*/
        requireView().findViewById<FrameLayout>(R.id.mMembershipLayout).run {
            // Gives the level badge a white rounded background before its click handler is
            // attached.
            setButtonRadius(
                    0,
                    55,
                    ResourceUtil.getColor(R.color.white),
                    ResourceUtil.getColor(R.color.white)
            )
            // Tapping the level badge opens the member upgrade screen, at most once per 2 seconds.
            this.clicks()
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(object : Consumer<Unit> {
                        override fun accept(clickEvent: Unit) {
                            (parentFragment as MainFragment).run {
                                startBrotherFragment(MemberUpgradeFragment.newInstance())
                            }
                        }
                    })
        }

        /* 累计收益*/
        val cumulativeIncome = "${mUser190012.cumulativeCommission}\n总收益"
        requireView().findViewById<TextView>(R.id.tvCumulativeIncome).run {
            // Colors from one character before the label to the end of the string. For example,
            // "12.5\n总收益" has 总 at index 5, so the range is 4 to 8: the newline plus the label,
            // while the amount keeps its default color.
            text = setSpannableTextColor(
                    cumulativeIncome,
                    R.color.bg_3,
                    "",
                    cumulativeIncome.indexOf("总") - 1,
                    cumulativeIncome.length
            )
        }

        /* 今日收益*/
        val todayIncome = "${mUser190012.todayDivided}\n今日收益"
        requireView().findViewById<TextView>(R.id.tvTodayIncome).run {
            // Uses the same span rule as the total income, starting one character before 今.
            text = setSpannableTextColor(
                    todayIncome,
                    R.color.bg_3,
                    "",
                    todayIncome.indexOf("今") - 1,
                    todayIncome.length
            )

        }

        /* 可提现收益 */
        val withdrawIncome = "${mUser190012.cumulativeCashWithdrawal}\n可提现收益"
        requireView().findViewById<TextView>(R.id.tvWithdrawIncome).run {
            // Uses the same span rule, starting one character before 可.
            text = setSpannableTextColor(
                    withdrawIncome,
                    R.color.bg_3,
                    "",
                    withdrawIncome.indexOf("可") - 1,
                    withdrawIncome.length
            )
        }

        // A non-empty headUrl is loaded as a circular image. An empty one shows the bundled
        // default avatar.
        when (mUserInfoBean.headUrl!!.isNotEmpty()) {
            true -> {
                ImageLoader.loadCircularImage(
                        mActivity,
                        mUserInfoBean.headUrl!!,
                        requireView().findViewById(R.id.mIvUserImage),
                        true
                )
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.mIvUserImage)
                        .setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_default_avatar))
            }
        }

        /* 实名认证*/
        if (mMyBeans.isNotEmpty()) {
            // Row 2's status text comes from the user info's freezeStatus: "10B" shows as verified
            // and anything else as not verified. The non-empty check guards against an unfilled
            // list.
            mMyBeans[2].run {
                start = if (mUserInfoBean.freezeStatus == "10B") "已认证" else "未认证"
                mAdapter.notifyItemChanged(2)
            }
        }
    }

    override fun changePassSuccess() {
        TODO("not implemented")
    }

    private fun initClick() {
        // Tapping the avatar opens the image chooser unless it is already open. The chosen image
        // comes back through onActivityResult.
        requireView().findViewById<ImageView>(R.id.mIvUserImage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!mDialogChooseImage!!.isShowing) {
                    mDialogChooseImage!!.show()
                }
            }
        })
    }

    /**
     * Runs on every visit to the tab. It restyles the status bar and toolbar, then schedules the
     * user-info request.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        /* 设置状态栏颜色和标题栏 */
        val mImmersionBar: ImmersionBar = ImmersionBar.with(this)
        topStatusBarView?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        setCustomToolBar(R.color.bg_main_colors, 0, "我的", R.color.white, mImmersionBar = mImmersionBar.titleBar(topStatusBarView))
        // The request is posted with a 200 ms delay on the main handler instead of being sent
        // immediately.
        mMainHandler.postDelayed(
                {
                    // mRequestBody is shared, so it is cleared first. Key "42" gets the merchant
                    // number from the stored login record, and getBodyMap adds "190112" before the
                    // presenter sends the request.
                    mRequestBody.clear()
                    mRequestBody["42"] = (mRealmHelper.getDBBean(LoginInfo928::class.java) as LoginInfo928).mLoginInfoBean42!!.merchantNo!!
                    mPresenter.getUserInfo(mRetrofitHelper.getBodyMap(mRequestBody, "190112"))
                }, 200
        )
    }
}
