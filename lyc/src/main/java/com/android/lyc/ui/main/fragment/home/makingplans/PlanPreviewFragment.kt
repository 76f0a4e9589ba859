/*
 * Shows a preview of a card repayment plan that an earlier screen computed and passed in as one
 * serialized map of beans and strings. On view creation it reads that map, fills the summary text
 * and bank card views, and turns each MakingPlansBean into a CardPlanList entry held in
 * mCardPlanList. That list goes to PreviewDetailedPlanFragment through startForResult with request
 * code 512, and it is written back into the returned map when that screen answers with result code
 * 512. Submitting fills the inherited mRequestBody and calls the presenter's planSubmission after
 * a confirmation dialog, with request code "190208" for select types "YK" and "YYK" and "390049"
 * for all others.
 */
package com.android.lyc.ui.main.fragment.home.makingplans

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.model.bean.CardPlanList
import com.android.lyc.model.bean.ChannelBean
import com.android.lyc.model.bean.ChoiceAreaAddressBean
import com.android.lyc.model.bean.ChoiceAreaBean
import com.android.lyc.model.bean.MakingPlansBean
import com.android.lyc.presenter.home.MakingPlansPresenter
import com.android.lyc.ui.main.contract.MakingPlansContract
import com.android.lyc.util.DoubleBigDecimal2
import com.android.lyc.util.getRandomNumberInRange
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.widget.RoundImageView
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import com.google.gson.GsonBuilder
import java.math.BigDecimal

class PlanPreviewFragment : BaseBackFragment<MakingPlansPresenter>(), MakingPlansContract.View {

    companion object {
        /**
         * Wraps the map under the key "MakingPlansFragmentSerializable", which is the same key
         * onViewCreated reads back; every value in the map needs to be Serializable for the bundle
         * to be saved.
         */
        fun newInstance(resultData: HashMap<String, Any>): PlanPreviewFragment {

            return PlanPreviewFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("MakingPlansFragmentSerializable",resultData)
                arguments = bundle
            }

        }
    }

    /**
     * Replaced wholesale in onViewCreated by the map from the arguments, then reused as the
     * argument map for the detailed preview screen.
     */
    var resultData: HashMap<String, Any> = hashMapOf()
    var mBankData: BankListBean? = null;
    var mChannelData: ChannelBean? = null;
    var mMakingPlansBeanList: List<MakingPlansBean> = arrayListOf()
    var mAddressDataList: List<ChoiceAreaAddressBean> = arrayListOf()
    /**
     * Holds only CardPlanList objects, one per entry of mMakingPlansBeanList, and is shared by
     * reference with resultData and with the result bundle's map.
     */
    var mCardPlanList: MutableList<Any> = arrayListOf()
    var mProvinceData: ChoiceAreaBean? = null;
    var mCityData: ChoiceAreaBean? = null;
    var selectType: String? = null;
    var workingCapital: String? = null;
    var repaymentFee: String? = null;//还款手续费
    var penFee: String? = null;//还款笔数费
    var totalWorkingCapital: String? = null;
    var mMoney: String? = null;
    var mStartTime: String? = null;
    var mEndTime: String? = null;
    var mNumberOfRepayments: String? = null;
    var mRxDialogSureCancel: RxDialogSureCancel? = null;

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.plan_preview_fragment

    @SuppressLint("SetTextI18n", "RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setCustomToolBar(title = "预览计划", showBack = true)
        // Every cast below is unchecked: a key that is missing or holds another type makes the
        // cast throw, so the caller must fill all of these keys.
        resultData = arguments!!.getSerializable("MakingPlansFragmentSerializable") as HashMap<String, Any>
        mBankData = resultData["BankListBean"] as BankListBean
        mChannelData = resultData["ChannelBean"] as ChannelBean

        mProvinceData = resultData["ProvinceData"] as ChoiceAreaBean
        mCityData = resultData["CityData"] as ChoiceAreaBean
        mAddressDataList = resultData["AddressData"] as List<ChoiceAreaAddressBean>
        mMakingPlansBeanList = resultData["MakingPlansBeanList"] as List<MakingPlansBean>

        workingCapital = resultData["WorkingCapital"] as String
        repaymentFee = resultData["RepaymentFee"] as String
        penFee = resultData["PenFee"] as String
        totalWorkingCapital = resultData["TotalWorkingCapital"] as String
        mMoney = resultData["Money"] as String
        mStartTime = resultData["StartTime"] as String
        mEndTime = resultData["EndTime"] as String
        mNumberOfRepayments = resultData["NumberOfRepayments"] as String
        selectType = resultData[Constants.BUNDLE_HOME_MakingPlansFragment_SelectType] as String


        // The "QYK" summary leaves out the daily repayment count and the reserved amount. The fee
        // total parses both fees as doubles and adds them, for example "1.5" and "2" give 3.5,
        // which is then formatted through DoubleBigDecimal2.
        if (selectType == "QYK") {
            requireView().findViewById<TextView>(R.id.tvInfo).text =
                """|还款金额：${mMoney!!.DoubleBigDecimal2()}
                    |还款周期：${mStartTime}至$mEndTime
                    |还款手续费：$repaymentFee
                    |还款笔数费：$penFee
                    |手续费总额：${(repaymentFee!!.toDouble() + penFee!!.toDouble()).toString().DoubleBigDecimal2()}
                    |消费地区：${mProvinceData!!.divisionName}-${mCityData!!.divisionName}
                    |""".trimMargin()
        } else {
            requireView().findViewById<TextView>(R.id.tvInfo).text =
                """|还款金额：${mMoney!!.DoubleBigDecimal2()}
                    |还款周期：${mStartTime}至$mEndTime
                    |日还款笔数：${mNumberOfRepayments}笔
                    |预留金额：${totalWorkingCapital}
                    |还款手续费：$repaymentFee
                    |还款笔数费：$penFee
                    |手续费总额：${(repaymentFee!!.toDouble() + penFee!!.toDouble()).toString().DoubleBigDecimal2()}
                    |消费地区：${mProvinceData!!.divisionName}-${mCityData!!.divisionName}
                    |""".trimMargin()
        }

        App.initBankCode(mBankData!!.BANK_NAME!!, requireView().findViewById<RoundImageView>(R.id.bankIcon))
        requireView().findViewById<TextView>(R.id.bankName).text = mBankData!!.short_cn_name!!
        // Shows only the last four characters of the account, so "6222000012345678" becomes
        // "尾号5678"; an account shorter than four characters makes substring throw.
        requireView().findViewById<TextView>(R.id.bankNum).text =
            "尾号${mBankData!!.BANK_ACCOUNT!!.substring(mBankData!!.BANK_ACCOUNT!!.length - 4, mBankData!!.BANK_ACCOUNT!!.length)}"
        requireView().findViewById<TextView>(R.id.userName).text = mBankData!!.BANK_ACCOUNT_NAME!!
        requireView().findViewById<TextView>(R.id.tvAmount).text = "额度 \n${mBankData!!.LIMIT_MONEY!!}"
        requireView().findViewById<TextView>(R.id.tvBillingDay).text = "账单日 \n${mBankData!!.BILL_DAY!!}"
        requireView().findViewById<TextView>(R.id.tvRepaymentDate).text = "还款日 \n${mBankData!!.REPAYMENT_DAY!!}"

        (0 until mMakingPlansBeanList.size).forEach { index ->
            val list = CardPlanList();
            // Each plan step moves money from and to the same card, so the from and to card
            // numbers, bind ids and amounts are copied from one bean.
            list.planTime = mMakingPlansBeanList[index].time!!
            list.groupNum = mMakingPlansBeanList[index].groupNum.toString()
            list.fromCard = mMakingPlansBeanList[index].cardNo
            list.toCard = mMakingPlansBeanList[index].cardNo
            list.fromBindId = mMakingPlansBeanList[index].bindID
            list.toBindId = mMakingPlansBeanList[index].bindID
            list.toMoney =  mMakingPlansBeanList[index].money.toString().DoubleBigDecimal2()
            list.fromMoney = mMakingPlansBeanList[index].money.toString().DoubleBigDecimal2()
            list.type = mMakingPlansBeanList[index].type
            list.status = mMakingPlansBeanList[index].status
            // The per-entry fee is repaymentFee plus penFee as BigDecimal, for example 1.50 + 2 =
            // 3.50; the BigDecimal constructor throws if repaymentFee is not numeric.
            list.payFee = BigDecimal(repaymentFee).add(penFee!!.DoubleBigDecimal2())
            // With zero or one address, every entry uses the chosen province and city and the
            // city's areaCode. With more, an address is drawn at random for each entry between 0
            // and size - 1, so entries can get different merchant names and numbers.
            if (mAddressDataList.size <= 1) {
                list.cityindustryName = "${mProvinceData!!.divisionName}-${mCityData!!.divisionName}"
                list.cityindustry = mCityData!!.areaCode
            } else {
                val addressData = mAddressDataList[getRandomNumberInRange(0, mAddressDataList.size - 1)]
                list.cityindustryName = addressData.acqMerchantName
                list.cityindustry = addressData.acqMerchantNo
            }
            // Unlike cityindustryName, this always holds the chosen province and city, whichever
            // branch ran above.
            list.customizecity = "${mProvinceData!!.divisionName!!}-${mCityData!!.divisionName!!}"
            list.provinceId = mProvinceData!!.id
            list.cityId = mCityData!!.id
            // Inserting at the loop index keeps mCardPlanList in the same order as
            // mMakingPlansBeanList.
            mCardPlanList.add(index, list)
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // 512 is the request code used when the detailed preview is opened. The map inside the
        // returned bundle has its "CardPlanList" entry overwritten with this fragment's list.
        if (resultCode == 512 && data != null) {
            val cardPlanListMap = data.getSerializable("CardPlanListMap") as HashMap<String, Any>
            cardPlanListMap["CardPlanList"] = mCardPlanList
        }
    }

    override fun initEventAndData() {

        //按钮渐变色
        requireView().findViewById<Button>(R.id.mBtnPreviewDetailedPlan).setButtonGradientColor()
        requireView().findViewById<Button>(R.id.mBtnModifyPlan).setButtonGradientColor()
        requireView().findViewById<Button>(R.id.mBtnSubmitPlan).setButtonGradientColor()

        requireView().findViewById<Button>(R.id.mBtnModifyPlan).setOnClickListener {
            // Pops this fragment so the user goes back to the previous screen to change the plan.
            pop()
        }

        //预览详细计划
        requireView().findViewById<Button>(R.id.mBtnPreviewDetailedPlan).setOnClickListener {
            // Puts the current list into the argument map so the detailed preview shows the same
            // entries, including the random addresses already chosen.
            resultData["CardPlanList"] = mCardPlanList
            startForResult(PreviewDetailedPlanFragment.newInstance(resultData), 512)
        }


        //提交计划
        requireView().findViewById<Button>(R.id.mBtnSubmitPlan).setOnClickListener {


            // For "YK" and "YYK" the request body is built before the dialog opens, and the dialog
            // warns that the card's reserved amount must exceed the working capital.
            if (selectType == "YK" || selectType == "YYK") {

                // mRequestBody is inherited and shared, so it is cleared first to keep keys from
                // an earlier request out of this one.
                mRequestBody.clear()
                mRequestBody["9"] = workingCapital!!.DoubleBigDecimal2().toString()
                mRequestBody["14"] = mNumberOfRepayments!!.toString()                      //日还款笔数
                mRequestBody["16"] = "2"
                mRequestBody["8"] = mMoney!!.DoubleBigDecimal2().toString()    //还款金额
                // The start is padded to the start of its day and the end to the last second of
                // its day, so the whole end day is included.
                mRequestBody["10"] = "$mStartTime 00:00:00"
                mRequestBody["11"] = "$mEndTime 23:59:59"
                mRequestBody["12"] = repaymentFee!!.DoubleBigDecimal2().toString()   //还款手续费
                mRequestBody["13"] = penFee!!.DoubleBigDecimal2().toString()      //还款笔数费
                mRequestBody["43"] = mChannelData!!.acqcode!!
                // "YK" sends "10B" and "YYK" sends "10D"; no other type reaches this branch.
                mRequestBody["25"] = if (selectType == "YK") "10B" else "10D"
                // The plan list is sent as the list's toString text, so its format depends on
                // CardPlanList.toString.
                mRequestBody["57"] = mCardPlanList.toString()

                mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseContent).text = "请您确保银行卡预留金额须大于周转金，否则将无法执行该计划"
                // Both listeners are set again on every click, replacing the earlier ones on the
                // shared dialog, so confirming always submits the body built in this click.
                mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseCancel).setOnClickListener {
                    mRxDialogSureCancelMain.cancel()
                }

                mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseSureView).setOnClickListener {
                    // Submits with code "190208" through the secure body map, passing the bank
                    // data and this view to the presenter.
                    mPresenter.planSubmission(mRetrofitHelper.getBodyMap(body = mRequestBody, code = "190208", isSecure = true), mBankData, this)
                    mRxDialogSureCancelMain.cancel()
                }
                // Guards against calling show on a dialog that is already open when the button is
                // tapped again.
                if (!mRxDialogSureCancelMain.isShowing) {
                    mRxDialogSureCancelMain.show()
                }
            } else {

                // The dialog is created once and then reused; it cannot be dismissed by touching
                // outside or by the back key, so the user has to pick one of its two buttons.
                if (mRxDialogSureCancel == null) {
                    mRxDialogSureCancel = RxDialogSureCancel(mContext!!).apply {
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                    }
                }

                mRxDialogSureCancel!!.findViewById<TextView>(R.id.dialogSureFalseContent).text = "是否确定提交计划?"
                mRxDialogSureCancel!!.findViewById<TextView>(R.id.dialogSureFalseCancel).setOnClickListener {
                    mRxDialogSureCancel!!.cancel()
                }

                mRxDialogSureCancel!!.findViewById<TextView>(R.id.dialogSureFalseSureView).setOnClickListener {
                    // In this branch the body is built only when the user confirms, so it always
                    // reflects the field values at that moment.
                    mRequestBody.clear()
                    // serializeNulls makes Gson write null fields of App.aContact as explicit
                    // nulls instead of dropping them.
                    val gsonBuilder = GsonBuilder().serializeNulls().create()
                    mRequestBody["44"] = gsonBuilder.toJson(App.aContact)
                    mRequestBody["8"] = mMoney!!.DoubleBigDecimal2().toString()              //还款金额
                    mRequestBody["10"] = "$mStartTime 00:00:00"
                    mRequestBody["11"] = "$mEndTime 23:59:59"
                    mRequestBody["12"] = repaymentFee!!.DoubleBigDecimal2().toString()   //还款手续费
                    mRequestBody["13"] = penFee!!.DoubleBigDecimal2().toString()       //还款笔数费
                    mRequestBody["43"] = mChannelData!!.acqcode!!
                    mRequestBody["57"] = mCardPlanList.toString()
                    // Same submission path as the other branch, but with code "390049" and without
                    // the working capital, repayment count, "16" and "25" keys.
                    mPresenter.planSubmission(mRetrofitHelper.getBodyMap(body = mRequestBody, code = "390049", isSecure = true), mBankData, this)
                    mRxDialogSureCancel!!.cancel()
                }

                if (!mRxDialogSureCancel!!.isShowing) {
                    mRxDialogSureCancel!!.show()
                }
            }
        }
    }

    override fun getCalculateWorkingCapitalResponse(workingCapital: String, handlingFee: String, penFee: String, mMakingPlansBean: List<MakingPlansBean>) {
        TODO("not implemented")
    }

}
