/*
 * Collects credit card details in a form and submits them through the presenter, in one of two
 * modes. Add mode is used when the arguments carry no card bean; channel-opening mode is used when
 * they carry a BankListBean plus a LandBindingBean. initAddCCData builds the rows for the
 * RecyclerView, and a one-shot global-layout listener then pulls each row's EditText into the mEt*
 * fields. In channel mode with category "0", the row button requests an SMS code, and the flag and
 * order number it returns are stored for the final submit. forgetComplete validates the fields,
 * fills the shared mRequestBody and calls addBankCard. addBankCardSuccess then either opens a web
 * page or pops this screen.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.app.App
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.model.bean.ChannelBean
import com.android.lyc.model.bean.LandBindingBean
import com.android.lyc.model.bean.PlanDetailListBean
import com.android.lyc.model.bean.PlanListBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.home.IntelligentCardMainPresenter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.ui.main.contract.IntelligentCardMainContract
import com.android.lyc.ui.main.fragment.WebviewFragment
import com.android.lyc.util.CountDownTimerUtils
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.isMobileNumber
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.NoDoubleClickListener
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * 添加银行卡
 */
class AddBankCardFragment : BaseBackFragment<IntelligentCardMainPresenter>(), IntelligentCardMainContract.View {
    override fun landBindingSuccess(list: MutableList<LandBindingBean>) {
        TODO("not implemented")
    }

    override fun landBindingOpenChannel(mBankData: BankListBean, landBindingBean: LandBindingBean) {
        TODO("not implemented")
    }

    override fun placeAnOrderSuccess(webviewUrl: String) {
        TODO("not implemented")
    }

    override fun untiedBankSuccess(index: Int) {
        TODO("not implemented")
    }

    override fun getPlanListResponse(mPlanListBean: MutableList<PlanListBean>) {
        TODO("not implemented")
    }

    override fun startAndPausePlanResponse(planStatus: String) {
        TODO("not implemented")
    }

    override fun deletePlanSuccess(index: Int) {
        TODO("not implemented")
    }

    override fun getChannelSuccess(mChannelBean: MutableList<ChannelBean>) {
        TODO("not implemented")
    }


    /**
     * Presenter callback that stores the flag for later use as key "17" in the submit body; the
     * SMS reply handler in initListener writes the same field.
     */
    override fun sendConfirmCodeSuccess(flag: String) {
       bankCodeflag= flag;
    }

    override fun getPlanListDetailResponse(mPlanListBean: MutableList<PlanDetailListBean>) {
        TODO("not implemented")
    }


    companion object {
        /**
         * The map goes in as one Serializable under a fixed key, and isBindBankCard reads it back
         * under that key. Passing a BankListBean and a LandBindingBean inside it, under their
         * BUNDLE_putSerializable_ keys, switches the screen into channel-opening mode.
         */
        fun newInstance(data: HashMap<String, out Any>): AddBankCardFragment {
            val fragment = AddBankCardFragment()
            val args = Bundle()
            args.putSerializable("BUNDLE_AddBankCardFragment_HashMap", data)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These stay null until the global-layout listener in initListener fills them from the
     * laid-out rows, so validation and submit must not run before the first layout pass.
     */
    var mEtBankCard: EditText? = null
    var mEtName: EditText? = null
    var mEtId: EditText? = null
    var mEtPhone: EditText? = null
    var mEtRepaymentDate: EditText? = null
    var mEtBillingDay: EditText? = null
    var mEtAmount: EditText? = null
    var mEtCvs: EditText? = null
    var mEtValidityPeriod: EditText? = null
    /**
     * Assigned only in channel mode with category "0", where the form has an eighth row for the
     * SMS code.
     */
    var mEtBankBindCode: EditText? = null
    private var mAdapter: TypeEditTextAndButtonAdapter ?= null

    private var data: HashMap<String, Any> = HashMap()
    private var mPvTime: TimePickerView? = null
    private var mFormatData: SimpleDateFormat? = null
    /**
     * Column flags handed to the time picker's setType; initTimePicker fills it just before
     * building the picker.
     */
    private var mDataType: BooleanArray? = null
    /**
     * Kept as a field so it outlives the view. initAddCCData only fills it while it is empty, so a
     * recreated view reuses the same rows instead of adding a second set.
     */
    private val mTypeEditTextAndButtonBean = mutableListOf<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean>();
    private var mBankData: BankListBean? = null
    private var mLandBindingBean: LandBindingBean? = null
    private var mRxDialogSureCancel: RxDialogSureCancel? = null
    /**
     * Held so onDestroyView can cancel a running countdown when the view goes away.
     */
    private var mCountDownTimerUtils: CountDownTimerUtils? = null
    /**
     * Marker strings passed to initTimePicker to choose the format; both values currently lead to
     * the same day-only setup.
     */
    val repaymentDate = "RepaymentDate"
    val billingDay = "BillingDay"
    override fun initInject() {
        fragmentComponent.inject(this)

    }

    /**
     * Kept in a field so the listener can pass itself to removeOnGlobalLayoutListener and run only
     * once.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun getLayoutId(): Int = R.layout.add_bank_card_fragment
    /**
     * Re-reads the argument map on every call, so the mode is taken from the arguments each time
     * it is checked. Both beans are copied into fields when either key is present. The result
     * depends only on mBankData. For example, arguments holding both beans give true, and an empty
     * map leaves mBankData as it was, null at first, which gives false.
     */
    fun isBindBankCard(): Boolean {
        data =
            arguments!!.getSerializable("BUNDLE_AddBankCardFragment_HashMap") as HashMap<String, Any>
        if (data["BUNDLE_putSerializable_BankListBean"] != null || data["BUNDLE_putSerializable_LandBindingBean"] != null) {
            mBankData = data["BUNDLE_putSerializable_BankListBean"] as BankListBean
            mLandBindingBean = data["BUNDLE_putSerializable_LandBindingBean"] as LandBindingBean
        }
        // Channel-opening mode is decided by the bank bean alone; mLandBindingBean is then
        // dereferenced with !! wherever category or type is read.
        return mBankData != null
    }

    /**
     * Cancels the SMS countdown before the view is torn down, because the timer holds the row
     * button it updates.
     */
    override fun onDestroyView() {
        mCountDownTimerUtils?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title shows the mode: "添加信用卡" (add credit card) without a card bean, and "通道开通"
        // (open channel) with one.
        setCustomToolBar(
            title = if (!isBindBankCard()) "添加信用卡" else "通道开通",
            isShowBack = true
        )
        var mBtnRequestCode = view.findViewById<Button>(R.id.mBtnRequestCode)
        mBtnRequestCode.setButtonGradientColor()
        var mBtnForgetComplete = view.findViewById<Button>(R.id.mBtnForgetComplete)
        mBtnForgetComplete.setButtonGradientColor()

        // initAddCCData runs here, so the row list and its order are fixed before the listener
        // reads rows by position.
        mAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initAddCCData());
        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main).layoutManager =
            LinearLayoutManager(
                mActivity
            )
        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main).adapter = mAdapter
        initListener();
    }

    override fun initEventAndData() {

    }

    @SuppressLint("ClickableViewAccessibility", "AutoDispose")
    private fun initListener() {
        // Rows exist only after the RecyclerView lays them out, so the EditTexts are fetched on
        // the first global layout rather than right after setting the adapter.
        mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Row positions follow initAddCCData: 0 card, 1 name, 2 ID type, 3 ID number, 4
                // cvn2, 5 validity, 6 phone. Add mode then has 7 repayment day, 8 billing day and
                // 9 amount.
                if (!isBindBankCard()) {
                    mEtBankCard = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        0, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    mEtName = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        1, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    // Position 2 is skipped because the ID type row is not read anywhere.
                    mEtId = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        3, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    mEtCvs = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        4, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    mEtValidityPeriod = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        5, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    mEtPhone = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        6, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    mEtRepaymentDate = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        7,
                        com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    // The date rows are made non-focusable so a tap opens the day picker instead
                    // of the keyboard; the picker writes the chosen day back into the same
                    // EditText.
                    mEtRepaymentDate!!.setFocusable(false)
                    mEtRepaymentDate!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            initTimePicker(mEtRepaymentDate!!, repaymentDate);

                        }

                    })
                    mEtBillingDay = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        8,
                        com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    mEtBillingDay!!.setFocusable(false)
                    mEtBillingDay!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            initTimePicker(mEtBillingDay!!, billingDay);
                        }

                    })
                    mEtAmount = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        9, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                } else {
                    // Channel mode reads the same seven rows; the date and amount values come from
                    // mBankData at submit time, so those rows are absent.
                    mEtBankCard = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        0, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    mEtName = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        1, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    mEtId = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        3, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    mEtCvs = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        4, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    mEtValidityPeriod = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        5, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    mEtPhone = mAdapter!!.getViewByPosition(
                        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                        6, com.android.login.R.id.mEtTypeEditTextButton
                    ) as EditText?;
                    if (isBindBankCard())
                        // Only category "0" adds the eighth SMS code row in initAddCCData, so
                        // these lookups at position 7 exist only in that case.
                        if (mLandBindingBean!!.category == "0") {
                            mEtBankBindCode = mAdapter!!.getViewByPosition(
                                requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                                7, com.android.login.R.id.mEtTypeEditTextButton
                            ) as EditText?;
                            // This is the button inside the code row, not the mBtnRequestCode
                            // found in the fragment layout in onViewCreated. It may be null if the
                            // row has not been bound yet, and in that case no click handling is
                            // attached.
                            var mBtnRequestCode1 = mAdapter!!.getViewByPosition(
                                requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main),
                                7, com.android.login.R.id.mBtnRequestCode
                            ) as TextView?

                            if (mBtnRequestCode1 != null) {
                                val view = mBtnRequestCode1
                                // Styles the row button. The click stream after it uses
                                // throttleFirst(2, SECONDS), so the first click passes and any
                                // further clicks within two seconds are dropped.
                                view.setButtonRadius(
                                    2,
                                    65,
                                    ResourceUtil.getColor(R.color.bg_main_colors),
                                    ResourceUtil.getColor(R.color.transparent)
                                )
                                // 获取手机验证码，2秒内只响应一次点击
                                view.clicks()
                                    .throttleFirst(2, TimeUnit.SECONDS)
                                    .subscribe { clickEvent ->
                                        if (mEtBankCard!!.text.toString().length < 10) {
                                            // The same checks, in the same order, as the start of
                                            // forgetComplete: card length at least 10, non-empty
                                            // name and ID, CVN at least 3 characters, non-empty
                                            // validity, and a phone that passes isMobileNumber.
                                            // The first failure shows its toast and stops the
                                            // request.
                                            toastyShortW(mActivity, "请填写您的信用卡号～")
                                            return@subscribe
                                        }
                                        if (mEtName!!.text.length == 0) {
                                            toastyShortW(mActivity, "用户未实名，请实名认证之后再试～")
                                            return@subscribe
                                        }
                                        if (mEtId!!.text.length == 0) {
                                            toastyShortW(mActivity, "用户未实名，请实名认证之后再试～")
                                            return@subscribe
                                        }

                                        if (mEtCvs!!.text.toString().length < 3) {
                                            toastyShortW(mActivity, "请填写您的信用卡背后三位CVN码")
                                            return@subscribe
                                        }


                                        if (mEtValidityPeriod!!.text.length == 0) {
                                            toastyShortW(mActivity, "请输入您的信用卡有效期")
                                            return@subscribe
                                        }
                                        if (!isMobileNumber(mEtPhone!!.text.toString())) {
                                            toastyShortW(mActivity, "请填写您的手机号～")
                                            return@subscribe
                                        }


                                        // The countdown is built here and kept in a field so
                                        // onDestroyView can cancel it, but it is started only
                                        // after the reply check below passes.
                                        val countDownTimerUtils = CountDownTimerUtils(
                                            mActivity,
                                            view,
                                            ResourceUtil.getColor(R.color.bg_main_colors),
                                            ResourceUtil.getString(R.string.regain_send),
                                            60,
                                            1
                                        )
                                        mCountDownTimerUtils = countDownTimerUtils
                                        // mRequestBody is shared with forgetComplete, so it is
                                        // cleared first to drop keys from any earlier request.
                                        mRequestBody.clear();
                                        // Limit, billing day, repayment day and card ID come from
                                        // mBankData, not from form rows, because this path runs
                                        // only in channel mode.
                                        mRequestBody.put("5", mBankData!!.LIMIT_MONEY!!)
                                        mRequestBody.put("6", mBankData!!.BILL_DAY!!)
                                        mRequestBody.put("7", mBankData!!.REPAYMENT_DAY!!)
                                        mRequestBody.put("37", mBankData?.ID!!)
                                        mRequestBody.put("42", mEtId!!.text.toString())
                                        // The user record from the local database must exist with
                                        // a user info bean; its id fills key "43".
                                        val mUserInfoBean =
                                            mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!
                                        mRequestBody.put("43", mUserInfoBean.id!!)
                                        mRequestBody.put("45", mEtBankCard!!.text.toString())
                                        mRequestBody.put("46", mEtPhone!!.text.toString())
                                        mRequestBody.put("47", mEtValidityPeriod!!.text.toString())
                                        mRequestBody.put("48", mEtCvs!!.text.toString())
                                        mRequestBody.put("49", mLandBindingBean!!.type!!)
                                        // Sent as request code "081446" on the base class helper,
                                        // with scheduling from RxUtil and bound to the fragment
                                        // lifecycle.
                                        mRetrofitHelper.requestsP(
                                            mRetrofitHelper.getBodyMap(
                                                mRequestBody,
                                                "081446"
                                            )
                                        )
                                            .compose(RxUtil.rxSchedulerHelper())
                                            .`as`(bindLifecycle())
                                            .subscribeWith(object : NormalSubscriber<HashMap<String,String>>() {
                                                override fun onNext(response: HashMap<String, String>) {
                                                    super.onNext(response)
                                                    // Further handling happens only when key "39" equals
                                                    // "00"; any other reply shows nothing here.
                                                    if(response.get("39") == "00") {
                                                        toastyShortW(
                                                            App.getInstance(),
                                                            "发送短信验证码成功！"
                                                        )
                                                        // The countdown starts only after this check passes,
                                                        // so a failed send does not start it.
                                                        countDownTimerUtils.start()
                                                        // Keys "38" and "37" from the reply are stored in
                                                        // bankCodeflag and merchantOrderNumber, and
                                                        // forgetComplete later sends them as keys "17" and
                                                        // "18". A missing key leaves the earlier value in
                                                        // place.
                                                        if (response.get("38") != null){
                                                            response.get("38")?.let {
                                                                bankCodeflag =
                                                                    it
                                                            }
                                                        }
                                                        if (response.get("37") != null){
                                                            response.get("37")?.let {
                                                                merchantOrderNumber =
                                                                    it
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                    }
                            }
                        }
                }
                // Removes this listener after its first run, so the row lookups and listener setup
                // are not repeated on later layouts.
                requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main)
                    .viewTreeObserver
                    .removeOnGlobalLayoutListener(mOnGlobalLayoutListener)


            }


        }
        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main)
            .viewTreeObserver
            .addOnGlobalLayoutListener(mOnGlobalLayoutListener)


        // NoDoubleClickListener guards the submit button; forgetComplete does the validation and
        // the request.
        requireView().findViewById<Button>(R.id.mBtnForgetComplete)
            .setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    forgetComplete();
                    //提交添加信用卡
                }
            })
    }

    /**
     * Both start empty and are filled only by an SMS code reply or by sendConfirmCodeSuccess; they
     * are sent only in channel mode with category "0".
     */
    private var bankCodeflag: String = ""
    private var merchantOrderNumber: String = ""
    /**
     * Validates the form in a fixed order and stops at the first failure with a toast. It then
     * rebuilds mRequestBody and hands it to the presenter, whose result arrives in
     * addBankCardSuccess. It relies on the mEt* fields the layout listener filled.
     */
    private fun forgetComplete() {

        // The card number needs at least 10 characters, so a 9-digit entry stops here with the
        // "fill in your card number" toast.
        if (mEtBankCard!!.text.toString().length < 10) {
            toastyShortW(mActivity, "请填写您的信用卡号～")
            return
        }
        if (mEtName!!.text.length == 0) {
            toastyShortW(mActivity, "用户未实名，请实名认证之后再试～")
            return
        }
        if (mEtId!!.text.length == 0) {
            toastyShortW(mActivity, "用户未实名，请实名认证之后再试～")
            return
        }

        if (mEtCvs!!.text.toString().length < 3) {
            toastyShortW(mActivity, "请填写您的信用卡背后三位CVN码")
            return
        }


        if (mEtValidityPeriod!!.text.length == 0) {
            toastyShortW(mActivity, "请输入您的信用卡有效期")
            return
        }
        if (!isMobileNumber(mEtPhone!!.text.toString())) {
            toastyShortW(mActivity, "请填写您的手机号～")
            return
        }

        // Repayment day, billing day and amount rows exist only in add mode, so they are checked
        // only when isBindBankCard is false.
        if (!isBindBankCard()) {
//                还款日，账单日，信用卡额度
            if (mEtRepaymentDate!!.text.length == 0) {
                toastyShortW(mActivity, "请选择您的还款日")
                return
            }
        }
        if (!isBindBankCard()) {
            if (mEtBillingDay!!.text.length == 0) {
                toastyShortW(mActivity, "请选择您的账单日")
                return
            }
        }
        if (!isBindBankCard()) {
            if (mEtAmount!!.text.length == 0) {
                toastyShortW(mActivity, "请填写您的信用卡额度")
                return
            }
        }
        // The SMS code is required only where its row exists, in channel mode with category "0".
        if (isBindBankCard()) {//手机验证码
            if (mLandBindingBean!!.category == "0")
                if (mEtBankBindCode!!.text.length == 0) {
                    toastyShortW(mActivity, "请输入手机验证码")
                    return
                }
        }
        // Cleared because the SMS request may have left its keys in the shared map.
        mRequestBody.clear();
        // The code the user typed, plus the flag and order number from the SMS reply, go under
        // keys "16", "17" and "18".
        if (isBindBankCard()) {//手机验证码
            if (mLandBindingBean!!.category == "0") {
                mRequestBody.put("16", mEtBankBindCode!!.text.toString())
                mRequestBody.put("17", bankCodeflag)
                mRequestBody.put("18", merchantOrderNumber)

            }
        }
        // Key "3" is fixed to "190205" on every submit.
        mRequestBody.put("3", "190205")
        // Keys "5" to "7" take the typed values in add mode and the bean's values in channel mode.
        // For example, picking day "05" as billing day in add mode sends "05" under key "6".
        mRequestBody.put(
            "5",
            if (!isBindBankCard()) mEtAmount!!.text.toString() else mBankData!!.LIMIT_MONEY!!
        ) //            信用卡额度
        mRequestBody.put(
            "6",
            if (!isBindBankCard()) mEtBillingDay!!.text.toString() else mBankData!!.BILL_DAY!!
        ) //            账单日
        mRequestBody.put(
            "7",
            if (!isBindBankCard()) mEtRepaymentDate!!.text.toString() else mBankData!!.REPAYMENT_DAY!!
        ) //            还款日
        // Add mode sends "0" for key "37"; channel mode sends the bean's ID.
        mRequestBody.put("37", if (!isBindBankCard()) "0" else mBankData?.ID!!) //            ID
        mRequestBody.put("42", mEtId!!.text.toString())
        val mUserInfoBean =
            mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!
        mRequestBody.put("43", mUserInfoBean.id!!)
        mRequestBody.put("45", mEtBankCard!!.text.toString())
        mRequestBody.put("46", mEtPhone!!.text.toString())
        mRequestBody.put("47", mEtValidityPeriod!!.text.toString())
        mRequestBody.put("48", mEtCvs!!.text.toString())
        // Key "49" is "A" in add mode and the land-binding bean's type in channel mode, the same
        // type the SMS request sends.
        mRequestBody.put(
            "49",
            if (!isBindBankCard()) "A" else mLandBindingBean!!.type!!
        )
        // The request itself goes through the presenter, and the result comes back through
        // addBankCardSuccess.
        mPresenter.addBankCard(mRequestBody)
    }


    /**
     * With a non-empty string, the screen opens WebviewFragment on it via startWithPopTo to this
     * fragment with true, so this fragment is removed as well. With null or empty, it pops back to
     * and including this fragment.
     */
    override fun addBankCardSuccess(s: String?) {
        if(!s.isNullOrEmpty()) startWithPopTo(WebviewFragment.newInstance(s,"",false), AddBankCardFragment::class.java, true)
        else popTo(AddBankCardFragment::class.java,true)
    }

    override fun getBankListSuccess(mData: List<BankListBean>) {
        TODO("not implemented")
    }

    /**
     * Builds a new picker on every call that writes the chosen date into the given EditText. It
     * hides the soft keyboard first so it does not cover the picker.
     */
    @SuppressLint("SimpleDateFormat")
    fun initTimePicker(editText: EditText, selectTime: String) {
        hideSoftInput()

        // Both branches use the "dd" format and a flags array where only the third entry is true,
        // which in the picker's year-month-day-hour-minute-second order shows just the day column.
        // For example, picking the 5th writes "05".
        if (selectTime == repaymentDate) {
            mFormatData = SimpleDateFormat("dd");
            mDataType = booleanArrayOf(
                false,
                false,
                true,
                false,
                false,
                false
            )
        } else if (selectTime == billingDay) {
            mFormatData = SimpleDateFormat("dd");
            mDataType = booleanArrayOf(
                false,
                false,
                true,
                false,
                false,
                false
            )
        }
        // The selected date is formatted with mFormatData, which must be set by one of the
        // branches above; the change listener is empty.
        mPvTime = TimePickerBuilder(mActivity, OnTimeSelectListener { date, view ->
            editText.setText(mFormatData!!.format(date).toString())

        })
            .setTimeSelectChangeListener(OnTimeSelectChangeListener { date -> })
            .setType(mDataType)
            .isDialog(false)
            .build()

        // The show call is guarded by isShowing on the freshly built picker.
        if (!mPvTime!!.isShowing) {
            mPvTime!!.show()
        }
    }


    //    表单项：未绑卡时填写新卡信息，已绑卡时带出卡信息
    private fun initAddCCData(): MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> {
        // The guard keeps rows from being appended twice when the view is recreated while the list
        // field survives.
        if (mTypeEditTextAndButtonBean.isEmpty()) {
            // Add mode builds ten rows, with only the name and ID number prefilled, both from the
            // local user record. Channel mode builds seven rows prefilled from mBankData, plus the
            // code row when category is "0". The order here fixes the positions the layout
            // listener reads.
            if (!isBindBankCard()) {
                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "信用卡号",
                        "请填写您的信用卡号", "",
                        InputType.TYPE_CLASS_NUMBER,
                        21,
                        Gravity.START,
                        0,
                        true
                    )
                )
                // The name comes from the local user record's merchantCnName and becomes row 1's
                // value.
                val mUserInfoBean =
                    mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!
                val merchantCnName = mUserInfoBean.merchantCnName
                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "真实姓名",
                        "个人信息将严格保密", merchantCnName,
                        0,
                        10,
                        Gravity.START,
                        0,
                        true
                    )
                )

                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "证件类型",
                        "身份证", "身份证",
                        0,
                        3,
                        Gravity.START,
                        R.mipmap.icon_right,
                        true
                    )
                )
                val mUserInfoBean1 =
                    mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!
                // A null or empty ID number in the user record becomes an empty value; otherwise
                // the record is read again for the number.
                val idCardNumber =
                    if (mUserInfoBean1.idCardNumber.isNullOrEmpty()) "" else mRealmHelper.getDBBean(
                        User190012::class.java
                    )!!.mUserInfoBean!!.idCardNumber
                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "证件号码",
                        "个人信息将严格保密", idCardNumber,
                        0,
                        18,
                        Gravity.START,
                        0,
                        true
                    )
                )

                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "cvn2",
                        "卡背面后三位", "",
                        InputType.TYPE_CLASS_NUMBER,
                        3,
                        Gravity.START,
                        0,
                        true
                    )
                )

                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "有效期",
                        "请输入有效期，示例09/14 输入0914", "",
                        InputType.TYPE_CLASS_NUMBER,
                        4,
                        Gravity.START,
                        0,
                        true
                    )
                )


                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "手机号",
                        "请输入持卡人手机号", "",
                        InputType.TYPE_CLASS_NUMBER,
                        11,
                        Gravity.START,
                        0,
                        true
                    )
                )


                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "还款日",
                        "请选择还款日", "",
                        0,
                        2,
                        Gravity.START,
                        R.mipmap.icon_right,
                        true
                    )
                )

                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "账单日",
                        "请选择账单日", "",
                        0,
                        2,
                        Gravity.START,
                        R.mipmap.icon_right,
                        true
                    )
                )

                // The amount row is the only one in either mode built with false as its last
                // argument.
                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "额度",
                        "请输入额度", "",
                        InputType.TYPE_CLASS_NUMBER,
                        11,
                        Gravity.START,
                        0,
                        false
                    )
                )
            } else {
                // Channel mode shows the card's stored number, name, ID, CVN, expiry and phone
                // taken from mBankData.
                val bankAccount = mBankData!!.BANK_ACCOUNT
                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "信用卡号",
                        "请填写您的信用卡号", bankAccount, InputType.TYPE_CLASS_NUMBER, 21,
                        Gravity.START, 0, true
                    )
                )
                val bankAccountName = mBankData!!.BANK_ACCOUNT_NAME
                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "真实姓名",
                        "个人信息将严格保密", bankAccountName, 0, 10,
                        Gravity.START, 0, true
                    )
                )

                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "证件类型", "身份证", "身份证", 0, 3, Gravity.START,
                        R.mipmap.icon_right, true
                    )
                )
                val idCardNumber = mBankData!!.ID_CARD_NUMBER
                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "证件号码",
                        "个人信息将严格保密", idCardNumber, 0, 18,
                        Gravity.START, 0, true
                    )
                )
                val cvn = mBankData!!.cvn
                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "cvn2",
                        "卡背面后三位", cvn, InputType.TYPE_CLASS_NUMBER, 3,
                        Gravity.START, 0, true
                    )
                )
                val expdate = mBankData!!.expdate
                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "有效期",
                        "请输入有效期，示例09/14 输入0914", expdate, InputType.TYPE_CLASS_NUMBER,
                        4, Gravity.START, 0, true
                    )
                )
                val bankPhone = mBankData!!.BANK_PHONE
                mTypeEditTextAndButtonBean.add(
                    TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                        "手机号",
                        "请输入持卡人手机号", bankPhone, InputType.TYPE_CLASS_NUMBER, 11,
                        Gravity.START, 0, true
                    )
                )
                // The code row is built with an extra trailing true argument and sits at position
                // 7. That is where initListener looks up the row's mBtnRequestCode to wire the SMS
                // request.
                if (isBindBankCard()) {//手机验证码
                    if (mLandBindingBean!!.category == "0")
                        mTypeEditTextAndButtonBean.add(
                            TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                                "手机验证码",
                                "请输入手机验证码",
                                "",
                                InputType.TYPE_CLASS_NUMBER,
                                8,
                                Gravity.START,
                                0,
                                true
                                ,
                                true
                            )
                        )
                }
            }

        }
        return mTypeEditTextAndButtonBean
    }
}
