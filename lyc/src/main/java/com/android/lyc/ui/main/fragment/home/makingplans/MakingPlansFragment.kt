/*
 * Runs the plan-setup screen for one credit card in one of three modes, chosen by selectType
 * ("YK", "QYK" or "YYK"), which decides the title, the visible fields and the checks. The user
 * enters an amount, picks repayment days in a calendar dialog and, where shown, a repayment count
 * and a mode; the calculate button checks these, records them in the old* fields, and sends a
 * request through the presenter. getCalculateWorkingCapitalResponse fills the result fields and
 * mMakingPlansList. The next-step button passes only if those results exist, the inputs still
 * match the recorded ones and a region has been chosen; it then packs everything into
 * resultonChoiceAreaEvent and opens PlanPreviewFragment.
 */
package com.android.lyc.ui.main.fragment.home.makingplans

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.model.bean.ChannelBean
import com.android.lyc.model.bean.ChoiceAreaAddressBean
import com.android.lyc.model.bean.ChoiceAreaBean
import com.android.lyc.model.bean.MakingPlansBean
import com.android.lyc.presenter.home.MakingPlansPresenter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean
import com.android.lyc.ui.main.contract.MakingPlansContract
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaFragment
import com.android.lyc.util.DoubleBigDecimal2
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.setViewVisibility
import com.android.lyc.util.toDateConversion
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.RoundImageView
import com.android.lyc.widget.customtab.ScrollTextView
import com.android.lyc.widget.rxtools.RxDialogMain
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import android.widget.LinearLayout
import com.android.lyc.ui.main.fragment.home.intelligentcard.SelectBankCardFragment
import com.android.lyc.util.getTheSpecifiedTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.text.SimpleDateFormat

class MakingPlansFragment : BaseBackFragment<MakingPlansPresenter>(),
    MakingPlansContract.View {

    companion object {
        /**
         * Wraps the caller's map as one serializable argument; onViewCreated reads the select-type
         * key, "BankListBean" and "ChannelBean" from it and casts each without a check.
         */
        fun newInstance(resultData: HashMap<String, Any>): MakingPlansFragment {
            val fragment = MakingPlansFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                MakingPlansFragmentSerializable,
                resultData
            )
            fragment.arguments = bundle
            return fragment
        }
        const val MakingPlansFragmentSerializable = "MakingPlansFragmentSerializable"
    }
    /**
     * Mode key read from the arguments; compared against "YK", "QYK" and "YYK" throughout for
     * layout, request keys and validation.
     */
    var selectType: String? = null
    /**
     * Calendar dialog, created on the first click of the date field and reused on later clicks.
     */
    private var mRxDialogMain: RxDialogMain? = null
    private lateinit var mAdapter: TypeEditTextAndButtonAdapter
    /**
     * These four are set only by GlobalLayoutListener from rows 0 to 3 of the "YYK" list, so they
     * hold values only in that mode and only after that listener has run.
     */
    private lateinit var mEtDCCard: EditText
    private lateinit var mEtDCCards: EditText
    private lateinit var mEtEvaporationMode: EditText
    private lateinit var mEtRepaymentMoney: EditText
    private lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Rebuilt on every showPickerView call; the field keeps only the latest picker.
     */
    private var mPvNoLinkOptions: OptionsPickerView<String>? = null
    /**
     * Choices for the repayment count; the code maps any text containing "一" to 1, "二" to 2 and
     * anything else to 3.
     */
    private var numberOfPens: List<String> =
        listOf("每日还款一笔", "每日还款二笔", "每日还款三笔")
    /**
     * Choices for the consumption mode; only "YK" sends "2" for an entry containing "二".
     */
    private var consumptionTypes: List<String> = listOf("消一还一", "消二还一")
    val body = HashMap<String, String>()
    /**
     * Arguments map read in onViewCreated; the region click builds its own local map with the same
     * name.
     */
    var resultData = HashMap<String, Any>()
    /**
     * Starts empty, is replaced whole by the region result (request 512), and is then filled with
     * the plan data for the preview; an empty map means no region was chosen.
     */
    var resultonChoiceAreaEvent = HashMap<String, Any>()
    /**
     * Plan items from the last calculation, cleared and refilled in place, so the map passed to
     * the preview refers to this same list object.
     */
    var mMakingPlansList: MutableList<MakingPlansBean> = ArrayList()
    /**
     * Extra cards returned by SelectBankCardFragment (request 528); used only in "YYK" mode to
     * build the comma-joined card and id lists.
     */
    private var oldDCCards: List<BankListBean> = ArrayList()
    /**
     * The old* fields record the inputs at the last calculate press; the next-step button compares
     * the current inputs against them to detect edits made after the calculation.
     */
    private var oldPlanTime: String? = null
    private var oldMoney: String? = null
    private var oldNumberOfRepayments: String? = null
    private var oldConsumptionTypes: String? = null
    /**
     * Picked repayment days as yyyyMMdd integers, sorted ascending, so index 0 is the earliest day
     * and the last index is the latest.
     */
    val mDateList: MutableList<Int> = ArrayList()
    /**
     * The picked days as yyyy-MM-dd values joined by commas, built at calculate time; next step
     * splits it to get the start and end dates.
     */
    private var workingCapitalPlanTime = ""
    private var mBankData: BankListBean? = null
    private var mChannelData: ChannelBean? = null

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.making_plans_fragment
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the arguments and casts each value; a missing key or a value of another type makes
        // the cast throw here.
        super.onViewCreated(view, savedInstanceState)
        resultData = arguments!!.getSerializable(MakingPlansFragmentSerializable) as HashMap<String, Any>
        selectType = resultData[Constants.BUNDLE_HOME_MakingPlansFragment_SelectType] as String
        mBankData = resultData["BankListBean"] as BankListBean
        mChannelData = resultData["ChannelBean"] as ChannelBean
        setCustomToolBar(
            title =  when(selectType) {
                "YK" -> {
                    "制定计划"
                }
                "QYK" -> {
                    "全额代还"
                }
                else -> {
                    "异卡多还"
                }
            }, isBack = true
        )
        // For this App.appChannel value only, the note text below the date field is replaced.
        if (App.appChannel == "katongbang"){
            view.findViewById<TextView>(R.id.note).text = "注：计划还款周期不能超过25日\n需要还款的日期就需要点击选择"
        }
        when(selectType) {
            "QYK" -> {
                // "QYK" sets an amount range of 2000 to 100000, which the calculate handler
                // enforces, and hides the count, working-capital and mode fields, so only the fee
                // results show.
                view.findViewById<TextView>(R.id.moneyIndicate).text = "注:还款金额不能低于2000,不高于10万元"
                view.findViewById<Button>(R.id.mBtnCalculateWorkingCapital).text = "计算手续费"
                setViewVisibility(View.GONE, view.findViewById(R.id.indicate), view.findViewById(R.id.numberOfRepayments),
                    view.findViewById(R.id.tvWorkingCapital), view.findViewById(R.id.workingCapital),
                    view.findViewById(R.id.consumptionType)
                )
                view.findViewById<TextView>(R.id.tvTotalWorkingCapital).text = "手续费总额"
            }

            "YK" -> {
                view.findViewById<Button>(R.id.mBtnCalculateWorkingCapital).text = "计算周转金"
            }

            /*异卡多还*/
            "YYK" -> {
                // "YYK" shows the amount, extra cards and mode as rows of a list and hides the
                // single-card fields; the rows' EditTexts exist only after layout, so
                // GlobalLayoutListener fetches them later.
                mAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initListData(),  R.color.bg_f4)
                DefaultListItemDecoration(mActivity.resources, DefaultListItemDecoration.FOOTER_DECORATION).apply {
                    setDividerHeight(4f)
                    setDividerColorResource(R.color.bg_f8)
                }.also {
                    view.findViewById<RecyclerView>(R.id.rv_main).addItemDecoration(it)
                }
                view.findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(mActivity)
                view.findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter
                mOnGlobalLayoutListener = GlobalLayoutListener()
                view.findViewById<RecyclerView>(R.id.rv_main).viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
                setViewVisibility(View.VISIBLE, view.findViewById(R.id.indicate1), view.findViewById(R.id.indicate2), view.findViewById(R.id.rv_main))
                setViewVisibility(View.GONE, view.findViewById(R.id.bankInfoLayout), view.findViewById(R.id.moneyIndicate), view.findViewById(R.id.mEtMoney), view.findViewById(R.id.note), view.findViewById(R.id.numberOfRepayments), view.findViewById(R.id.indicate), view.findViewById(R.id.consumptionType))
            }
        }
        // The bank icon, name, holder, limit, billing day and repayment day are filled in every
        // mode, and each "!!" throws if BankListBean lacks that field.
        App.initBankCode(mBankData!!.BANK_NAME!!, view.findViewById<RoundImageView>(R.id.bankIcon))
        view.findViewById<TextView>(R.id.bankName).text = mBankData!!.short_cn_name!!
        // Shows the last four characters of the account, so BANK_ACCOUNT must have at least four
        // characters or substring throws.
        view.findViewById<TextView>(R.id.bankNum).text = "尾号" + mBankData!!.BANK_ACCOUNT!!.substring((mBankData!!.BANK_ACCOUNT!!.length - 4), mBankData!!.BANK_ACCOUNT!!.length)
        view.findViewById<TextView>(R.id.userName).text = mBankData!!.BANK_ACCOUNT_NAME!!
        view.findViewById<TextView>(R.id.tvAmount).text = "额度 \n${mBankData!!.LIMIT_MONEY!!}"
        view.findViewById<TextView>(R.id.tvBillingDay).text = "账单日 \n${mBankData!!.BILL_DAY!!}"
        view.findViewById<TextView>(R.id.tvRepaymentDate).text = "还款日 \n${mBankData!!.REPAYMENT_DAY!!}"
        view.findViewById<Button>(R.id.mBtnCalculateWorkingCapital).setButtonGradientColor()
        view.findViewById<Button>(R.id.mBtnNextStep).setButtonGradientColor()
    }
    override fun initEventAndData() {
        initListener()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Date selection goes through CalendarClickListener; the count field opens picker type 0
        // and the mode field opens type 1.
        view!!.findViewById<TextView>(R.id.selectRepaymentDate).setOnClickListener(CalendarClickListener())
        view!!.findViewById<TextView>(R.id.numberOfRepayments).setOnClickListener {
            showPickerView(view!!.findViewById<TextView>(R.id.numberOfRepayments), 0)
        }
        view!!.findViewById<TextView>(R.id.consumptionType).setOnClickListener {
            showPickerView(view!!.findViewById<TextView>(R.id.consumptionType), 1)
        }
        view!!.findViewById<Button>(R.id.mBtnCalculateWorkingCapital).setOnClickListener {
            // Records the inputs first, so later edits are detected even when a check below stops
            // this press; "YYK" reads the list-row EditTexts, the other modes read the fixed
            // views.
            oldPlanTime = view!!.findViewById<ScrollTextView>(R.id.planTime).text.toString()
            oldMoney = if (selectType == "YYK") {
                mEtRepaymentMoney.text.toString()
            } else {
                view!!.findViewById<EditText>(R.id.mEtMoney).text.toString()
            }
            oldNumberOfRepayments = if (selectType == "YYK") {
                mEtEvaporationMode.text.toString()
            } else {
                view!!.findViewById<TextView>(R.id.numberOfRepayments).text.toString()
            }
            oldConsumptionTypes = view!!.findViewById<TextView>(R.id.consumptionType).text.toString()
            // Check order: amount present, then a minimum of 500 for "YK" or the 2000 to 100000
            // range for "QYK", then days picked, then extra cards for "YYK"; the first failing
            // check shows a toast and stops.
            if (oldMoney.isNullOrEmpty()) {
                toastyShortW(mActivity, "请输入还款金额")
                return@setOnClickListener
            }
            if (selectType == "YK") {
                if (oldMoney!!.toInt() < 500) {
                    toastyShortW(mActivity, "输入还款金额不低于500")
                    return@setOnClickListener
                }
            }
            if (selectType == "QYK") {
                if (oldMoney!!.toInt() < 2000 || oldMoney!!.toInt() > 100000) {
                    toastyShortW(mActivity, "还款金额不能低于2000,不高于10万元")
                    return@setOnClickListener
                }
            }
            if (view!!.findViewById<ScrollTextView>(R.id.planTime).text.toString().isEmpty()) {
                toastyShortW(mActivity, "请选择还款时间")
                return@setOnClickListener
            }
            if (selectType == "YYK") {
                if (oldDCCards.isEmpty()) {
                    toastyShortW(mActivity, "请选择多还卡片")
                    return@setOnClickListener
                }
            }
            // Cleared so each calculation sends only the keys set below plus the shared keys added
            // after the when.
            mRequestBody.clear()
            when(selectType) {
                "QYK" -> {
                    mRequestBody["3"] = "390048"
                    mRequestBody["7"] = "1"
                    mRequestBody["11"] = mBankData!!.BANK_ACCOUNT!!
                    mRequestBody["12"] = mBankData!!.id!!
                }

                "YK", "YYK" -> {
                    mRequestBody["3"] = "190207"
                    // Maps the count text to a digit; "每日还款二笔" contains "二" but not "一", so it
                    // gives "2", and "每日还款三笔" contains neither, so it gives "3".
                    mRequestBody["7"] = if (oldNumberOfRepayments.toString()
                            .contains("一")
                    ) {
                        "1"
                    } else {
                        if (oldNumberOfRepayments.toString()
                                .contains("二")
                        ) {
                            "2"
                        } else {
                            "3"
                        }
                    }
                    // For "YYK" the mode view is hidden, so this key is always "1" there.
                    mRequestBody["9"] = if (oldConsumptionTypes!!.contains("二") && selectType == "YK") {
                        "2"
                    } else {
                        "1"
                    }
                    // Set to "2" here, then set to "1" when the mode is "YYK".
                    mRequestBody["23"] = "2"
                    mRequestBody["11"] = mBankData!!.BANK_ACCOUNT!!
                    mRequestBody["12"] = mBankData!!.id!!
                    if (selectType == "YYK") {
                        mRequestBody["23"] = "1"
                        // Main card first, then each extra card, with commas only between items:
                        // main A with extra cards B and C gives "A,B,C" and the matching id list.
                        // oldDCCards cannot be empty here because of the check above.
                        var cardNum = mBankData!!.BANK_ACCOUNT!! + ","
                        var cardNumID = mBankData!!.id!! + ","
                        for ((position, item) in oldDCCards.withIndex()) {
                            if (position != oldDCCards.size - 1) {
                                cardNum += item.BANK_ACCOUNT + ","
                                cardNumID += item.id + ","
                            } else {
                                cardNum += item.BANK_ACCOUNT
                                cardNumID += item.id
                            }
                        }
                        mRequestBody["11"] = cardNum
                        mRequestBody["12"] = cardNumID
                    }
                }

                else -> {
                }
            }
            workingCapitalPlanTime = ""
            // Joins the sorted days; two days give two yyyy-MM-dd values with one comma between
            // them and none at the end.
            for (index in mDateList.indices) {
                workingCapitalPlanTime = "$workingCapitalPlanTime${toDateConversion(mDateList[index].toString(), "yyyyMMdd", "yyyy-MM-dd")}${if (index + 1 != mDateList.size) "," else ""}"
            }
            mRequestBody["8"] = oldMoney!!
            mRequestBody["10"] = workingCapitalPlanTime
            mRequestBody["43"] = mChannelData!!.acqcode!!
            // Sends the request through the presenter; the results come back in
            // getCalculateWorkingCapitalResponse.
            mPresenter!!.getCalculateWorkingCapital(mRetrofitHelper.getBodyMap(mRequestBody))
        }
        /*选择地区*/
        view!!.findViewById<TextView>(R.id.pleaseSelectTheRegion).setOnClickListener {
            // Passes the card and channel to ChoiceAreaFragment; the chosen region returns in
            // onFragmentResult under request 512.
            val resultData = HashMap<String, Any>()
            resultData["BankListBean"] = mBankData!!
            resultData["ChannelBean"] = mChannelData!!
            startForResult(ChoiceAreaFragment.newInstance(resultData), 512)
        }
        /*下一步*/
        view!!.findViewById<Button>(R.id.mBtnNextStep).setOnClickListener {
            // oldMoney is set only by a calculate press, so next step refuses to go on until
            // calculate has been pressed.
            if (oldMoney.isNullOrEmpty()) {
                toastyShortW(mActivity, "请输入还款金额")
                return@setOnClickListener
            }
            if (view!!.findViewById<ScrollTextView>(R.id.planTime).text.toString().isEmpty()) {
                toastyShortW(mActivity, "请选择还款时间")
                return@setOnClickListener
            }
            when(selectType) {
                "YK" -> {
                    // "YK" needs all three result fields filled, then the amount, day text, count
                    // and mode must equal the values recorded at the last calculation, and a
                    // region must be chosen.
                    if (view!!.findViewById<TextView>(R.id.workingCapital).text.isNullOrEmpty()) {
                        toastyShortW(mActivity, "请计算周转金")
                        return@setOnClickListener
                    } else if (view!!.findViewById<TextView>(R.id.repaymentFee).text.isNullOrEmpty()) {
                        toastyShortW(mActivity, "请计算周转金")
                        return@setOnClickListener
                    } else if (view!!.findViewById<TextView>(R.id.penFee).text.isNullOrEmpty()) {
                        toastyShortW(mActivity, "请计算周转金")
                        return@setOnClickListener
                    } else if (oldMoney != view!!.findViewById<EditText>(R.id.mEtMoney).text.toString()) {
                        toastyShortW(mActivity, "数据已修改，请重新计算周转金")
                        return@setOnClickListener
                    } else if (oldPlanTime != view!!.findViewById<ScrollTextView>(R.id.planTime).text.toString()) {
                        toastyShortW(mActivity, "数据已修改，请重新计算周转金")
                        return@setOnClickListener
                    } else if (view!!.findViewById<TextView>(R.id.numberOfRepayments).text.toString() != oldNumberOfRepayments.toString()) {
                        toastyShortW(mActivity, "数据已修改，请重新计算周转金")
                        return@setOnClickListener
                    } else if (view!!.findViewById<TextView>(R.id.consumptionType).text.toString() != oldConsumptionTypes.toString()) {
                        toastyShortW(mActivity, "数据已修改，请重新计算周转金")
                        return@setOnClickListener
                    }
                    if (resultonChoiceAreaEvent.size == 0) {
                        toastyShortW(mActivity, "请选择地区")
                        return@setOnClickListener
                    }
                }
                "YYK" -> {
                    // "YYK" runs the same checks against the list-row EditTexts; the mode is not
                    // compared because that view is hidden in this mode.
                    if (view!!.findViewById<TextView>(R.id.workingCapital).text.isNullOrEmpty()) {
                        toastyShortW(mActivity, "请计算周转金")
                        return@setOnClickListener
                    } else if (view!!.findViewById<TextView>(R.id.repaymentFee).text.isNullOrEmpty()) {
                        toastyShortW(mActivity, "请计算周转金")
                        return@setOnClickListener
                    } else if (view!!.findViewById<TextView>(R.id.penFee).text.isNullOrEmpty()) {
                        toastyShortW(mActivity, "请计算周转金")
                        return@setOnClickListener
                    } else if (oldMoney != mEtRepaymentMoney.text.toString()) {
                        toastyShortW(mActivity, "数据已修改，请重新计算周转金")
                        return@setOnClickListener
                    } else if (oldPlanTime != view!!.findViewById<ScrollTextView>(R.id.planTime).text.toString() || mEtEvaporationMode.text.toString() != oldNumberOfRepayments.toString()) {
                        toastyShortW(mActivity, "数据已修改，请重新计算周转金")
                        return@setOnClickListener
                    }
                    if (resultonChoiceAreaEvent.size == 0) {
                        toastyShortW(mActivity, "请选择地区")
                        return@setOnClickListener
                    }
                }
                "QYK" -> {
                    // "QYK" hides working capital, so it checks only the fee fields, the amount
                    // and the day text before the region.
                    if (view!!.findViewById<TextView>(R.id.repaymentFee).text.isNullOrEmpty()) {
                        toastyShortW(mActivity, "请重新计算手续费")
                        return@setOnClickListener
                    } else if (view!!.findViewById<TextView>(R.id.penFee).text.isNullOrEmpty()) {
                        toastyShortW(mActivity, "请重新计算手续费")
                        return@setOnClickListener
                    } else if (oldMoney != view!!.findViewById<EditText>(R.id.mEtMoney).text.toString()) {
                        toastyShortW(mActivity, "数据已修改，请重新计算手续费")
                        return@setOnClickListener
                    } else if (oldPlanTime != view!!.findViewById<ScrollTextView>(R.id.planTime).text.toString()) {
                        toastyShortW(mActivity, "数据已修改，请重新计算手续费")
                        return@setOnClickListener
                    }
                    if (resultonChoiceAreaEvent.size == 0) {
                        toastyShortW(mActivity, "请选择地区")
                        return@setOnClickListener
                    }
                }
            }
            // Days were sorted before joining, so the first item is the start date and the last
            // item is the end date; one picked day makes both the same.
            val mStartTime = workingCapitalPlanTime.split(",")
            resultonChoiceAreaEvent["MakingPlansBeanList"] = mMakingPlansList
            resultonChoiceAreaEvent["Money"] = oldMoney.toString()
            resultonChoiceAreaEvent["StartTime"] = mStartTime[0]
            resultonChoiceAreaEvent["EndTime"] = mStartTime[mStartTime.size - 1]
            // Maps the count again from the current text with the same rule as request key "7";
            // "QYK" has no count field and always sends "1".
            resultonChoiceAreaEvent["NumberOfRepayments"] = if (selectType == "QYK") {
                "1"
            } else {
                if (selectType == "YYK") {
                    if (mEtEvaporationMode.text.toString().contains("一")) {
                        "1"
                    } else {
                        if (mEtEvaporationMode.text.toString().contains("二")) {
                            "2"
                        } else {
                            "3"
                        }
                    }
                } else {
                    if (view!!.findViewById<TextView>(R.id.numberOfRepayments).text.toString().contains("一")) {
                        "1"
                    } else {
                        if (view!!.findViewById<TextView>(R.id.numberOfRepayments).text.toString().contains("二")) {
                            "2"
                        } else {
                            "3"
                        }
                    }
                }
            }
            // Stores each result view's CharSequence as it is, not as a String.
            resultonChoiceAreaEvent["WorkingCapital"] = view!!.findViewById<TextView>(R.id.workingCapital).text
            resultonChoiceAreaEvent["RepaymentFee"] = view!!.findViewById<TextView>(R.id.repaymentFee).text
            resultonChoiceAreaEvent["PenFee"] = view!!.findViewById<TextView>(R.id.penFee).text
            resultonChoiceAreaEvent["TotalWorkingCapital"] = view!!.findViewById<TextView>(R.id.totalWorkingCapital).text
            resultonChoiceAreaEvent[Constants.BUNDLE_HOME_MakingPlansFragment_SelectType] = selectType!!
            resultonChoiceAreaEvent["BankListBean"] = mBankData!!
            resultonChoiceAreaEvent["ChannelBean"] = mChannelData!!
            // Adds to the region map rather than a new one, so the preview also receives
            // ProvinceData, CityData and AddressData.
            start(PlanPreviewFragment.newInstance(resultonChoiceAreaEvent))
        }
    }

    /*异卡多还*/
    private fun initListData():  List<TypeEditTextAndButtonBean> {
        // Rows are built only once; later calls return the same list, so rows are not added twice.
        // Row order (card, amount, extra cards, mode) must match the positions 0 to 3 read in
        // GlobalLayoutListener.
        if (mTypeEditTextAndButtonBean.isEmpty()) {
            with(mTypeEditTextAndButtonBean) {
                add(TypeEditTextAndButtonBean("首张还款卡", "", mBankData!!.BANK_ACCOUNT, 0, 22, Gravity.END, 0, false))
                add(TypeEditTextAndButtonBean("还款金额", "请输入还款金额", "", 2, 8, Gravity.END, 0, false))
                add(TypeEditTextAndButtonBean("多还卡片", "请选择多还的卡片  ", "", 0, 3, Gravity.END, R.mipmap.icon_right, false))
                add(TypeEditTextAndButtonBean("消还模式", "请选择消还模式  ", "每日还款三笔", 0, 10, Gravity.END, R.mipmap.icon_right, false))
            }
        }
        return mTypeEditTextAndButtonBean
    }

    /**
     * Initialized when the fragment is constructed, before onViewCreated calls initListData, so it
     * is never null at that call.
     */
    private var mTypeEditTextAndButtonBean = ArrayList<TypeEditTextAndButtonBean>()

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Stops early only when there is no data and the result is not OK.
        if (data == null && resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            512 -> {
                mActivity.runOnUiThread {
                    // Replaces the whole map with the region result; the province and city names
                    // are joined with no separator for display.
                    resultonChoiceAreaEvent = data!!.getSerializable("BUNDLE_ChoiceAreaFragment_setFragmentResult") as HashMap<String,Any>
                    val mProvinceData = resultonChoiceAreaEvent["ProvinceData"] as ChoiceAreaBean
                    val mCityDataData = resultonChoiceAreaEvent["CityData"] as ChoiceAreaBean
                    val mAddressDataData = resultonChoiceAreaEvent["AddressData"] as List<ChoiceAreaAddressBean>
                    view!!.findViewById<TextView>(R.id.pleaseSelectTheRegion).text = "${mProvinceData.divisionName}${mCityDataData.divisionName}"
                }
            }
            528 -> {
                mActivity.runOnUiThread {
                    // Marks the extra-card row as filled and keeps the returned list for the next
                    // calculation.
                    mEtDCCards.setText("已选择")
                    oldDCCards = data!!.getSerializable("mSelectBankCard") as List<BankListBean>
                }
            }
        }
    }


    override fun getCalculateWorkingCapitalResponse(
        workingCapitals: String,
        handlingFees: String,
        penFees: String,
        mMakingPlansBean: List<MakingPlansBean>
    ) {
        // Shows the result block, which may be hidden until the first response, then fills it.
        view!!.findViewById<ConstraintLayout>(R.id.calculateLayout).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.workingCapital).text = workingCapitals
        view!!.findViewById<TextView>(R.id.repaymentFee).text = handlingFees
        view!!.findViewById<TextView>(R.id.penFee).text = penFees
        // "YK" total is working capital plus repayment fee plus pen fee, passed through
        // DoubleBigDecimal2; other modes show working capital alone in the same way. With 100, 5
        // and 2 the "YK" total is built from 107.0. Each value must parse as a Double.
        view!!.findViewById<TextView>(R.id.totalWorkingCapital).text =
            if (selectType == "YK") {
                DoubleBigDecimal2(
                    ((workingCapitals.toDouble() + handlingFees.toDouble() + penFees.toDouble()).toString())
                ).toString()
            } else {
                DoubleBigDecimal2((workingCapitals).toString()).toString()
            }
        // Refilled in place, so any map already holding this list sees the new items.
        mMakingPlansList.clear()
        mMakingPlansList.addAll(mMakingPlansBean)
    }

    /**
     * 显示笔数或消还模式选择器
     */

    fun showPickerView(tvNumberOfPens: TextView, type: Int = 0) {
        // Builds a new picker on each call; options1 is the index into numberOfPens when type is 0
        // or into consumptionTypes otherwise, and the chosen text is written into the given view.
        mPvNoLinkOptions = OptionsPickerBuilder(mActivity,
            OnOptionsSelectListener { options1, options2, options3, v ->
                //返回的分别是三个级别的选中位置
                val str = when (type) {
                    0 -> {
                        (numberOfPens[options1])
                    }
                    else -> {
                        (consumptionTypes[options1])
                    }
                }
                tvNumberOfPens.text = str
            })
            .setTitleText(if (type == 0) "选择笔数" else "选择模式")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build()
        mPvNoLinkOptions!!.setPicker(if (type == 0) numberOfPens else consumptionTypes)
        if (!mPvNoLinkOptions!!.isShowing) {
            mPvNoLinkOptions!!.show()
        }
    }

    private inner class CalendarClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Created and configured once; later clicks reuse the same dialog and calendar view.
            if (mRxDialogMain == null) {
                // 参数①： Context
                // 参数②：加载自定义的Layout布局。
                mRxDialogMain = RxDialogMain(mContext!!, R.layout.dialog_calendar)
                //外部是否可以点击，点击外部是否取消dialog，当然了默认是true可以取消的。
                mRxDialogMain!!.setCanceledOnTouchOutside(true)
                //总体开关，默认是true可以取消的
                mRxDialogMain!!.setCancelable(true)
            }

            //设置最早的日期。
            //拆分当前日期的年、月、日： yyyy-MM-dd
            val structure = getTheSpecifiedTime(0).split("-")
            // The earliest selectable day comes from getTheSpecifiedTime(0), split on "-" into
            // year, month and day.
            mRxDialogMain!!.findViewById<MaterialCalendarView>(R.id.calendarView)
                    .state()
                    .edit() //如果要设置可选时间的范围
                    .setMinimumDate(
                            CalendarDay.from(
                                    structure[0].toInt(),
                                    structure[1].toInt() - 1, // CalendarDay's month is 0-based
                                    structure[2].toInt()
                            )
                    )
                    .commit()
            // 多选。
            val calendarView = mRxDialogMain!!
                    .findViewById<MaterialCalendarView>(R.id.calendarView)
            // Multiple selection lets the user pick any set of days, not a range.
            calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE
            /**确定 */
            mRxDialogMain!!.findViewById<TextView>(R.id.confirm).setOnClickListener {
                val calendarView = mRxDialogMain!!
                        .findViewById<MaterialCalendarView>(R.id.calendarView)
                // Turns each selected day into a yyyyMMdd integer by formatting it as yyyy-MM-dd
                // and dropping the dashes.
                val dates = calendarView.selectedDates
                mDateList.clear()
                for (calendarDay in dates) {
                    val date = calendarDay.date
                    val res = SimpleDateFormat("yyyy-MM-dd").format(date)
                    mDateList.add(res.replace("-", "").toInt())
                }

                // Sorts before the limit check so the last item is the latest day.
                mDateList.sortBy {
                    it
                }

                // With no days picked the handler returns without closing the dialog; mDateList
                // has already been cleared at this point.
                if (mDateList.isNullOrEmpty()) {
                    return@setOnClickListener
                }

                // Both sides are yyyyMMdd integers, so numeric order matches calendar order; any
                // day later than the value from getTheSpecifiedTime(25, "yyyyMMdd") rejects the
                // whole selection.
                if (mDateList[mDateList.size - 1] > getTheSpecifiedTime(
                                25,
                                "yyyyMMdd"
                        ).toInt()
                ) {
                    toastyShortW(mActivity, "所选还款周期不能超过25天")
                    return@setOnClickListener
                }


                var planTime: String = ""


                // Builds the display text with one day per line; this text, not the comma form, is
                // what oldPlanTime records and compares.
                mDateList.forEachIndexed { index, i ->
                    val println = planTime

                    planTime = "$println${
                        toDateConversion(
                                i.toString(),
                                "yyyyMMdd",
                                "yyyy-MM-dd"
                        )
                    }${if (mDateList.size - 1 != index) "\n" else ""}"

                }

                requireView().findViewById<ScrollTextView>(R.id.planTime).text =
                        planTime
                mRxDialogMain!!.cancel()
            }
            if (!mRxDialogMain!!.isShowing) {
                mRxDialogMain!!.show()
            }
        }
    }

    private inner class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onGlobalLayout() {
            // Runs on each layout pass and does nothing until row 0's EditText exists.
            if (mAdapter.getViewByPosition(
                            requireView().findViewById(R.id.rv_main),
                            0,
                            R.id.mEtTypeEditTextButton
                    ) == null) {
                return
            } else {
                // Reads the EditTexts of rows 0 to 3 by position; the casts rely on the row order
                // built in initListData.
                mEtDCCard =
                        mAdapter.getViewByPosition(
                                requireView().findViewById(R.id.rv_main),
                                0,
                                R.id.mEtTypeEditTextButton
                        ) as EditText

                /**还款金额 */
                mEtRepaymentMoney = mAdapter.getViewByPosition(
                        requireView().findViewById(R.id.rv_main),
                        1,
                        R.id.mEtTypeEditTextButton
                ) as EditText

                /**信用卡 */
                mEtDCCards =
                        mAdapter.getViewByPosition(
                                requireView().findViewById(R.id.rv_main),
                                2,
                                R.id.mEtTypeEditTextButton
                        ) as EditText

                /**消费模式 */
                mEtEvaporationMode =
                        mAdapter.getViewByPosition(
                                requireView().findViewById(R.id.rv_main),
                                3,
                                R.id.mEtTypeEditTextButton
                        ) as EditText

                (mAdapter.getViewByPosition(
                        requireView().findViewById(R.id.rv_main),
                        2,
                        R.id.etLayout,
                ) as LinearLayout).setOnClickListener {
                    // Tapping row 2's container or its EditText opens card selection with the main
                    // account and request 528.
                    startForResult(
                            SelectBankCardFragment.newInstance(mBankData!!.BANK_ACCOUNT!!),
                            528
                    )
                }

                mEtDCCards.apply {
                    // The EditText cannot take focus, so typing is blocked and a tap only opens
                    // the card list.
                    isFocusable = false // 不允许编辑。
                    setOnClickListener {
                        startForResult(
                                SelectBankCardFragment.newInstance(mBankData!!.BANK_ACCOUNT!!),
                                528
                        )
                    }
                }

                (mAdapter.getViewByPosition(
                        requireView().findViewById(R.id.rv_main),
                        3,
                        R.id.etLayout
                ) as LinearLayout).setOnClickListener {
                    // The mode row uses picker type 0, so in "YYK" it holds a count text, which is
                    // then mapped to 1, 2 or 3.
                    showPickerView(mEtEvaporationMode, 0)
                }

                mEtEvaporationMode.let { editText ->
                    editText.isFocusable = false // 不允许编辑。
                    editText.setOnClickListener {
                        showPickerView(editText, 0)
                    }


                }

                // Removed after the first successful pass, so these click handlers are attached
                // only once.
                requireView().findViewById<RecyclerView>(R.id.rv_main).viewTreeObserver.removeOnGlobalLayoutListener(
                        mOnGlobalLayoutListener
                ) //用完后移除监听。
            }

        }
    }
}
