/*
 * Runs the debit card step of identity verification: one photo slot in rvIDImg and three input
 * rows in rv_main for card number, holder phone and bank. The map from the previous step arrives
 * through newInstance. Photos picked from the gallery or camera are compressed, shown in slot 0
 * and uploaded through the presenter. Pausing after typing a card number triggers a bank lookup
 * that fills the bank name and bankCode, and the bank picker can set them too. Submit checks every
 * field, adds the values to the map and calls verified, and verifiedSuccess then closes the flow.
 */
package com.android.lyc.ui.main.fragment.my.verified

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.login.R
import com.baidu.ocr.ui.camera.CameraNativeHelper
import com.android.lyc.app.App
import com.android.lyc.app.AppManager
import com.android.lyc.app.Constants
import com.android.lyc.app.Constants.ID_BANK_CARD_POSITIVE_NAME
import com.android.lyc.app.Constants.ID_BANK_CARD_PREFERENCES
import com.android.lyc.app.Constants.ID_BANK_POSITIVE
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.VerifiedBean
import com.android.lyc.presenter.main.VerifiedPresenter
import com.android.lyc.ui.main.activity.JumpActivity
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean
import com.android.lyc.ui.main.adapter.VerifiedAdapter
import com.android.lyc.ui.main.contract.VerifiedContract
import com.android.lyc.util.GsonUtil
import com.android.lyc.util.OCRUtil
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.getImagePath
import com.android.lyc.util.synchronousLuban
import com.android.lyc.util.toastyShortW
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.isMobileNumber
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.NoDoubleClickListener
import com.android.lyc.widget.rxtools.RxDialogChooseImage
import com.android.lyc.widget.rxtools.RxPhotoTool
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.main_my_savings_card_info_fragment.*
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 类描述：储蓄卡认证
 */
@SuppressLint("AutoDispose", "CheckResult")
class SavingsCardInfoFragment : BaseBackFragment<VerifiedPresenter>(), VerifiedContract.View {

    /**
     * Backing list for the photo adapter, holding the single entry built by initData; index 0 is
     * the card front that onActivityResult, the OCR path and the submit check all read.
     */
    private val mData: MutableList<VerifiedBean> = ArrayList()
    private var mAdapter: VerifiedAdapter? = null

    // 储蓄卡信息
    var mEtDCCard: EditText? = null
    /**
     * These row EditTexts, with mEtDCCard above, stay null until the first global layout pass
     * assigns them from rv_main rows 0, 1 and 2, so any code that reads them must run after that
     * pass.
     */
    var mEtPhone: EditText? = null
    var mEtBankName: EditText? = null

    // 基本信息
    var mDataHashMap: HashMap<String, String>? = null
    private var mTypeEditTextAndButtonAdapter: TypeEditTextAndButtonAdapter? = null
    val body = HashMap<String, String>()

    /**
     * Kept so the layout callback can be registered in initListener; the callback removes itself
     * after its first run.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Row definitions for rv_main; their order matters because the layout callback looks rows up
     * by position 0, 1 and 2.
     */
    private var mTypeEditTextAndButtonBean: MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> =
        ArrayList()
    /**
     * Set either by a bank lookup response or by the picker through App.bankNameList; submit
     * refuses to continue while it is null or empty.
     */
    private var bankCode: String? = null

    /** bank picker */
    private var mPvNoLinkOptions: OptionsPickerView<String>? = null
    /**
     * Bank display names shown in the picker; the picker's first selected index is used to index
     * this list.
     */
    private var mBankList: List<String> = Constants.getBankList()

    /**
     * Request codes handed to RxDialogChooseImage for gallery and camera picks and matched again
     * in onActivityResult.
     */
    private val BANK_POSITIVE_PHONE = 0X2003
    private val BANK_POSITIVE_CAMERA = 0X2006

    override fun getLayoutId(): Int {
        return R.layout.main_my_savings_card_info_fragment
    }

    /**
     * Reapplies the status bar colour and the toolbar each time the fragment becomes visible, with
     * pan mode so the soft keyboard shifts the window instead of resizing it.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val bar: ImmersionBar = ImmersionBar.with(this)
        val toolBar: View? = topStatusBarView
        toolBar?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        setCustomToolBar(
            R.color.bg_main_colors,
            R.drawable.float_button_white,
            "银行卡认证",
            R.color.white,
            false,
            bar.titleBar(toolBar).keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN),
            true
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取数据
        val arguments = arguments
        // The fragment must be created through newInstance, because this cast to a non-null
        // HashMap throws when the arguments or the entry are missing.
        mDataHashMap = arguments?.getSerializable("BUNDLE_BasicInfoFragment_HashMap") as HashMap<String, String>

        mBtnForgetComplete.setButtonRadius(
            0, 65, ResourceUtil.getColor(R.color.bg_main_colors),
            ResourceUtil.getColor(R.color.bg_main_colors)
        )
        // initData fills mData and returns that same list, so changes to mData[0] show up in the
        // adapter after notifyItemChanged(0).
        mAdapter = VerifiedAdapter(R.layout.main_my_recycler_verified, initData())
        //设置rvIDImg布局
        rvIDImg.layoutManager = LinearLayoutManager(mActivity)
        rvIDImg.adapter = mAdapter

        // 设置数据类型
        mTypeEditTextAndButtonAdapter = TypeEditTextAndButtonAdapter(
            R.layout.main_type_edittext_button,
            initListData(),
            R.color.bg_f4
        )
        //定义分节线
        val newDecoration = DefaultListItemDecoration(
            mActivity.resources,
            DefaultListItemDecoration.FOOTER_DECORATION
        )
        // A footer-style divider, 4 units high in bg_f8, separates the input rows.
        newDecoration.dividerHeight = 4f
        newDecoration.setDividerColorResource(R.color.bg_f8)
        rv_main.addItemDecoration(newDecoration)
        //设置rv_main布局
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mTypeEditTextAndButtonAdapter

        // 监听
        initListener()
    }

    override fun initEventAndData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks do nothing, so slot 0 keeps its previous image.
        if (resultCode != RESULT_OK) return
        val filePaths: MutableList<String> = ArrayList()
        // Gallery branch: resolves the returned URI to a file path, compresses it synchronously
        // under ID_BANK_CARD_POSITIVE_NAME, points slot 0 at ID_BANK_POSITIVE, refreshes it and
        // uploads it with preference key SP_BANK_CARD_POSITIVE.
        if (requestCode == BANK_POSITIVE_PHONE) {
            filePaths.add(data?.data?.let { getImagePath(mActivity, it) }!!)
            synchronousLuban(mActivity, filePaths, ID_BANK_CARD_POSITIVE_NAME)
            mData[0].imgPath = ID_BANK_POSITIVE
            mAdapter?.notifyItemChanged(0)
            getUploadImage(
                "10K",
                ID_BANK_POSITIVE,
                "SP_BANK_CARD_POSITIVE"
            )
        } else if (requestCode == BANK_POSITIVE_CAMERA) {
            // Camera branch: reads the URI that RxPhotoTool kept when it launched the camera, then
            // does the same compress, refresh and upload steps as the gallery branch.
            filePaths.add(getImagePath(mActivity, RxPhotoTool.imageUriFromCamera!!)!!)
            synchronousLuban(mActivity, filePaths, ID_BANK_CARD_POSITIVE_NAME)
            mData[0].imgPath = ID_BANK_POSITIVE
            mAdapter?.notifyItemChanged(0)
            getUploadImage(
                "10K",
                ID_BANK_POSITIVE,
                "SP_BANK_CARD_POSITIVE"
            )
        }
    }

    private fun initListener() {
        // Any tap on the photo list opens the chooser; the position is ignored because there is
        // only one slot.
        mAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, _: Int ->
            val image = RxDialogChooseImage(
                this,
                RxDialogChooseImage.LayoutType.TITLE, BANK_POSITIVE_PHONE, BANK_POSITIVE_CAMERA
            )
            if (!image.isShowing) image.show()
        }

        // Row views exist only after rv_main has laid out, so looking up the inputs and wiring
        // them is deferred to this callback.
        mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 布局绘制完成，获取列表中的输入控件
                mEtDCCard = mAdapter!!.getViewByPosition(
                    rv_main,
                    0,
                    R.id.mEtTypeEditTextButton
                ) as EditText?
                mEtPhone = mAdapter!!.getViewByPosition(
                    rv_main,
                    1,
                    R.id.mEtTypeEditTextButton
                ) as EditText?
                mEtBankName = mAdapter!!.getViewByPosition(
                    rv_main,
                    2,
                    R.id.mEtTypeEditTextButton
                ) as EditText?
                val mEtLayout: LinearLayout? = mAdapter!!.getViewByPosition(
                    rv_main,
                    2, R.id.etLayout
                ) as LinearLayout?

                mEtBankName!!.isFocusable = false
                // The bank field cannot take focus, so the bank can't be typed; a tap on the row
                // layout or on the field opens the picker, which writes both the name and
                // bankCode.
                mEtLayout!!.setOnClickListener {
                    showPickerView(mEtBankName!!)
                }
                mEtBankName!!.setOnClickListener {
                    showPickerView(mEtBankName!!)
                }
                // Waits until the card number has been unchanged for 3000 ms, then on the main
                // thread calls getBankName only for 16 or more characters; for example, typing 19
                // digits and pausing sends one lookup, while 15 digits send none.
                mEtDCCard!!.textChanges()
                    .debounce(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.toString() }
                    .subscribe {
                        if (it.isNotEmpty() && it.length >= 16) {
                            getBankName(it)
                        }
                    }
                // 视图已完成绘制，不再接收绘制完成的回调
                rv_main.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }

        // Registered once here; because the callback unregisters itself, the row lookups and
        // listeners are set up a single time.
        rv_main.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)

        mBtnForgetComplete.setOnClickListener(object : NoDoubleClickListener() {
            @SuppressLint("SetTextI18n")
            override fun onNoDoubleClick(v: View) {
                // Checks run in this order and stop at the first failure with a toast: phone
                // format, bank chosen, card number present, photo path in slot 0, then the
                // basic-info map.
                if (!mEtPhone!!.text.toString().isMobileNumber()) {
                    toastyShortW(mActivity, "请输入手机号！")
                    return
                }

                if (bankCode.isNullOrEmpty()) {
                    toastyShortW(mActivity, "请选择银行！")
                    return
                }
                if (mEtDCCard!!.text.toString().isEmpty()) {
                    toastyShortW(mActivity, "储蓄卡不为空！")
                    return
                }

                // imgPath is first loaded from preference key SP_BANK_CARD_POSITIVE in initData,
                // so a path stored earlier also passes this check.
                if (TextUtils.isEmpty(mData[0].imgPath)) {
                    toastyShortW(mActivity, "请添加银行卡照片")
                    return
                }

                if (mDataHashMap.isNullOrEmpty()) {
                    toastyShortW(mActivity, "请添加资料信息")
                    return
                }

                // Adds phone, card number and bank code to the basic-info map under keys 1, 7 and
                // 43, then sends the whole map to the presenter; verifiedSuccess is called back on
                // success.
                mDataHashMap!!["1"] = mEtPhone!!.text.toString()
                mDataHashMap!!["7"] = mEtDCCard!!.text.toString()
                mDataHashMap!!["43"] = bankCode!!

                mPresenter.verified(mRetrofitHelper.getBodyMap(mDataHashMap!!, null, true, "2", false, null))
            }
        })
    }

    /**
     * Clears the shared mRequestBody before filling it, since getUploadImage uses the same map,
     * then sends user_2 and the card number with code 690013, bound to the fragment lifecycle.
     */
    fun getBankName(accountNo: String) {
        mRequestBody.clear()
        mRequestBody["1"] = user_2
        mRequestBody["15"] = accountNo
        mRetrofitHelper.requestsP(
            mRetrofitHelper.getBodyMap(
                mRequestBody,
                "690013",
                false,
                null,
                true,
                null
            )
        )
            .compose(RxUtil.rxSchedulerHelper())
            .`as`(bindLifecycle())
            .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                override fun onNext(hashMap: HashMap<String, String>) {
                    super.onNext(hashMap)
                    // Only when field 39 equals "00" is field 16 parsed as JSON, and its bankCode
                    // and shortCnName entries fill bankCode and the bank field; any other response
                    // leaves both unchanged.
                    if (hashMap["39"] == "00") {
                        val resultDate: Map<String, Any> =
                            GsonUtil.GsonAnyToMaps(hashMap["16"]!!)!!
                        bankCode = resultDate["bankCode"] as String?
                        mEtBankName!!.setText(resultDate["shortCnName"] as CharSequence?)
                    }
                }
            })
    }

    /**
     * Runs bank card OCR on the file. A Debit result uploads the stored image, marks slot 0 and
     * fills the card number with spaces removed, so "6222 0000 1111" becomes "622200001111", with
     * the cursor at the end. Credit or other types only show a toast. Both callbacks, and a null
     * result too, dismiss the loading dialog.
     */
    private fun OCRBankCard(filePath: String) {
        val param = BankCardParams()
        param.imageFile = File(filePath)
        OCR.getInstance(context).recognizeBankCard(param, object : OnResultListener<BankCardResult?> {
            override fun onResult(result: BankCardResult?) {
                if (result != null) {
                    if ("Debit" == result.bankCardType.toString()) {
                        // 上传到服务器
                        getUploadImage(
                            "10K",
                            ID_BANK_POSITIVE,
                            "SP_BANK_CARD_POSITIVE"
                        )
                        mData[0].imgPath = ID_BANK_POSITIVE
                        // 获取识别数据
                        mEtDCCard!!.setText(result.bankCardNumber.replace(" ", ""))
                        mEtDCCard!!.setSelection(mEtDCCard!!.text.length)
                        // 更新图片
                        mAdapter?.notifyItemChanged(0)
                    } else if ("Credit" == result.bankCardType.toString()) {
                        toastyShortW(mActivity, "识别失败，请使用储蓄卡进行重新操作")
                    } else {
                        toastyShortW(mActivity, "识别失败，照片过于模糊或不属于银行卡，请重新操作")
                    }
                }
                dismissLoadingDialog()
            }

            override fun onError(error: OCRError) {
                toastyShortW(mActivity, "银行卡识别失败")
                dismissLoadingDialog()
            }
        })
    }

    /**
     * 上传图片到服务器
     */
    private fun getUploadImage(transcode: String, imgPath: String, imgKey: String) {
        // Clearing first keeps lookup fields out of the upload request; the merchant number comes
        // from the stored LoginInfo928 record, which must exist with mLoginInfoBean42 and
        // merchantNo set.
        mRequestBody.clear()
        mRequestBody["3"] = "190201"
        mRequestBody["9"] = transcode
        mRequestBody["42"] = mRealmHelper.getDBBean(LoginInfo928::class.java)!!.mLoginInfoBean42!!.merchantNo!!
        mPresenter.uploadImage(mRequestBody, imgPath, imgKey)
    }

    /**
     * 调用API接口
     */
    private fun openBankCardIdentification() {
        OCRUtil.BankCardIdentification(mActivity, ID_BANK_POSITIVE, ID_BANK_CARD_PREFERENCES, this)
    }

    /**
     * 提交成功
     */
    override fun verifiedSuccess() {
        toastyShortW(mActivity, "认证信息提交成功～")
        // If JumpActivity is still alive the host activity is finished; otherwise popTo removes
        // fragments up to and including BasicInfoFragment.
        if (AppManager.getInstance().activityClassIsLive(JumpActivity::class.java)) {
            mActivity.finish()
        } else {
            popTo(BasicInfoFragment::class.java, true)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData(): List<VerifiedBean> {
        // Image, stored path and title are parallel lists read at the same index, so adding a slot
        // needs an entry in all three.
        val IMGS = intArrayOf(R.drawable.bg_verified)

        val IMG_PATHS = arrayListOf(
            mImplPreferencesHelper.getString("SP_BANK_CARD_POSITIVE")
        )
        val IMG_TITLE = arrayListOf(
            "*储蓄卡正面"
        )
        // Clearing first means a repeated call rebuilds the list instead of appending duplicates.
        mData.clear()
        for (i in IMGS.indices) {
            mData.add(
                VerifiedBean.Builder().verifiedImg(IMGS[i]).imgPath(IMG_PATHS[i]).title(IMG_TITLE.get(i))
                    .build()
            )
        }
        return mData
    }

    /**
     * 装置数据
     */
    private fun initListData(): List<TypeEditTextAndButtonBean> {
        // 银行卡号
        if (mTypeEditTextAndButtonBean.isEmpty()) {
            // Rows are added only while the list is empty, so later calls return the same three
            // rows in the order the layout callback expects.
            mTypeEditTextAndButtonBean.add(
                TypeEditTextAndButtonBean(
                    "银行卡号",
                    "请填写储蓄卡卡号",
                    "",
                    2,
                    22,
                    Gravity.START,
                    0,
                    false
                )
            )
            mTypeEditTextAndButtonBean.add(
                TypeEditTextAndButtonBean(
                    "我的手机",
                    "请输入持卡人手机号",
                    "",
                    3,
                    11,
                    Gravity.START,
                    0,
                    false
                )
            )
            // The bank row carries the right-arrow icon; its field is later made non-focusable and
            // opens the picker.
            mTypeEditTextAndButtonBean.add(
                TypeEditTextAndButtonBean(
                    "所属银行",
                    "",
                    "",
                    0,
                    21,
                    Gravity.START,
                    R.mipmap.icon_right,
                    false
                )
            )
        }
        return mTypeEditTextAndButtonBean
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Builds a new picker on every call; only the first column is used, and its index picks the
     * name from mBankList, which is shown in the given view and used to look up bankCode in
     * App.bankNameList.
     */
    fun showPickerView(city: TextView) {
        //条件选择器
        mPvNoLinkOptions = OptionsPickerBuilder(mActivity, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val s = mBankList[options1]
            city.text = s
            bankCode = App.bankNameList[s]
        })
            .setTitleText("银行卡名称")
            .setDividerColor(-0x1000000)
            .setTextColorCenter(-0x1000000)
            .setContentTextSize(20)
            .build()
        mPvNoLinkOptions!!.setPicker(mBankList)
        if (!mPvNoLinkOptions!!.isShowing) {
            mPvNoLinkOptions!!.show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        // Releases the OCR camera native helper before the superclass tears down.
        CameraNativeHelper.release()
        super.onDestroy()
    }

    companion object {
        /**
         * 新建对象
         * @param body
         */
        fun newInstance(body: HashMap<String, String>): SavingsCardInfoFragment {
            // The map must be stored under the same key that onViewCreated reads, since that is
            // the only way the previous step's data reaches this fragment.
            val fragment = SavingsCardInfoFragment()
            val args = Bundle()
            args.putSerializable("BUNDLE_BasicInfoFragment_HashMap", body)
            fragment.arguments = args
            return fragment
        }
    }

}
