/*
 * Shows a read-only preview of a repayment plan and lets the user change each entry's area and
 * merchant before sending the plan back. A serialized map from the arguments fills the header
 * texts, and its CardPlanList entries fill a RecyclerView. Tapping an item's area or address opens
 * a chooser for result and records the row in mAdapterPosition. onFragmentResult writes the chosen
 * city and merchant into that entry and refreshes the row. Submit returns the edited list to the
 * caller under request code 512 and pops this screen.
 */
package com.android.lyc.ui.main.fragment.home.makingplans

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.CardPlanList
import com.android.lyc.model.bean.ChoiceAreaAddressBean
import com.android.lyc.model.bean.ChoiceAreaBean
import com.android.lyc.model.bean.MakingPlansBean
import com.android.lyc.presenter.home.MakingPlansPresenter
import com.android.lyc.ui.main.adapter.PreviewDetailedPlanAdapter
import com.android.lyc.ui.main.contract.MakingPlansContract
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaAddressFragment
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaFragment
import com.android.lyc.util.DoubleBigDecimal2
import com.android.lyc.util.getRandomNumberInRange
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

//预览详细计划
class PreviewDetailedPlanFragment : BaseBackFragment<MakingPlansPresenter>(), MakingPlansContract.View {
    /**
     * Shares the mCardPlanList instance, so changing a list entry and then calling
     * notifyItemChanged is enough to update the row on screen.
     */
    var mAdapter: PreviewDetailedPlanAdapter? = null

    private var mRxDialogSureCancel: RxDialogSureCancel? = null

    /**
     * "YK" switches the header label to the working-capital total; any other value shows the fee
     * total. The value is also passed to the adapter.
     */
    var selectType: String? = null

    /**
     * Holds everything the previous screen sent, such as the select type, CardPlanList, StartTime,
     * EndTime, Money, TotalWorkingCapital, ChannelBean and BankListBean. The whole map is
     * forwarded to ChoiceAreaFragment.
     */
    var resultData: HashMap<String, Any> = HashMap()
    /**
     * This single list is the adapter's data and is also what submit returns. It is filled with
     * addAll rather than reassigned so both uses see the same object.
     */
    var mCardPlanList: MutableList<CardPlanList> = arrayListOf()

    companion object {
        fun newInstance(resultData: HashMap<String,
                Any>): PreviewDetailedPlanFragment {
            val args = Bundle()
            // The key must match the one read in onViewCreated.
            args.putSerializable("MakingPlansFragmentSerializable", resultData)
            val fragment = PreviewDetailedPlanFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.preview_detailed_plan_fragment
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "预览详细计划", isShowBackIcon = true)
        //渐变按钮
        val mBtnSubmitPlan: Button = requireView().findViewById(R.id.mBtnSubmitPlan)
        mBtnSubmitPlan.setButtonGradientColor()

        // This is an unchecked cast; it throws if the arguments or the map are missing. selectType
        // and mCardPlanList must be filled here before initEventAndData builds the adapter from
        // them.
        resultData = arguments!!.getSerializable("MakingPlansFragmentSerializable") as HashMap<String, Any>
        selectType = resultData[Constants.BUNDLE_HOME_MakingPlansFragment_SelectType] as String
        // The entries are appended to the existing list, so the adapter's reference stays valid.
        mCardPlanList.addAll(resultData["CardPlanList"] as List<CardPlanList>)

        //还款周期
        requireView().findViewById<TextView>(R.id.repaymentCycle).text = "还款周期：" + resultData["StartTime"] as String + "至" +
                resultData["EndTime"] as String
        //预还款金额
        requireView().findViewById<TextView>(R.id.tvPrepaymentAmount).text =
                "预还款金额" + "\n" + resultData["Money"].toString().DoubleBigDecimal2()
        //周转金总额 / 手续费总额
        requireView().findViewById<TextView>(R.id.tvWorkingCapital).text =
                (if (selectType == "YK") "周转金总额" else "手续费总额") + "\n" +
                        resultData["TotalWorkingCapital"].toString()
    }

    override fun initEventAndData() {
        mAdapter = PreviewDetailedPlanAdapter(R.layout.preview_detailed_plan_recycler_item,
                mCardPlanList, selectType)

        // Dividers are 2 units high and use the bg_c colour. NOT_HEADER_FOOTER_DECORATION is
        // passed as the list's decoration mode.
        val dividerItemDecoration =
                DefaultListItemDecoration(mActivity.resources, DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION)
        dividerItemDecoration.setDividerHeight(2f)
        dividerItemDecoration.setDividerColorResource(R.color.bg_c)
        requireView().findViewById<RecyclerView>(R.id.rvPreviewDetailedPlan).addItemDecoration(dividerItemDecoration)



        requireView().findViewById<RecyclerView>(R.id.rvPreviewDetailedPlan).layoutManager =
                LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rvPreviewDetailedPlan).adapter = mAdapter
        // Both child clicks store the row position first, because the result arrives later in
        // onFragmentResult, which has no other way to know the row.
        mAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                when (view!!.id) {
                    R.id.tvArea -> {
                        mAdapterPosition = position
                        // The area chooser receives the full resultData; its answer comes back as
                        // request code 512.
                        startForResult(ChoiceAreaFragment.newInstance(resultData), 512)
                    }
                    R.id.tvAddress -> {
                        mAdapterPosition = position
                        var hashMap: HashMap<String, Any> = HashMap()
                        // The address chooser needs the row's province and city ids plus the
                        // channel and bank beans. Any of these being null throws at the !!.
                        hashMap.put("ProvinceData", mCardPlanList[position].provinceId!!)
                        hashMap.put("CityData", mCardPlanList[position].cityId!!)
                        hashMap.put("ChannelBean", resultData["ChannelBean"]!!)
                        hashMap.put("BankListBean", resultData["BankListBean"]!!)
                        // The answer comes back as request code 8193, which updates only the
                        // merchant fields.
                        startForResult(ChoiceAreaAddressFragment.newInstance(hashMap), 8193)
                    }
                }
            }
        })
        requireView().findViewById<Button>(R.id.mBtnSubmitPlan).setOnClickListener { view ->
            val bundle = Bundle()
            val hashMap = HashMap<String, Any>()
            hashMap.put("CardPlanList", mCardPlanList)
            bundle.putSerializable("CardPlanListMap", hashMap)
            // The caller reads the map under "CardPlanListMap" and the list under "CardPlanList".
            // It carries the same list object that the choosers edited.
            setFragmentResult(512, bundle)
            pop()
        }
    }

    /**
     * A value of -1 means no row has been tapped yet; the 512 branch skips its update in that
     * case.
     */
    var mAdapterPosition = -1

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        // Both request codes read their data from this same bundle key.
        val mHashMap = data
                .getSerializable("BUNDLE_ChoiceAreaFragment_setFragmentResult") as HashMap<String, Any>
        when (requestCode) {
            512 -> {
                mActivity.runOnUiThread(object : Runnable {
                    override fun run() {
                        var provinceData = mHashMap["ProvinceData"] as ChoiceAreaBean
                        var cityData = mHashMap["CityData"] as ChoiceAreaBean
                        if (mAdapterPosition != -1) {
                            // The area is stored as "province-city", so divisionName values A and
                            // B give "A-B".
                            mCardPlanList[mAdapterPosition].customizecity = provinceData.divisionName +
                                    "-" + cityData.divisionName
                            // AddressData may be a list of merchants or a single one. For a list,
                            // one merchant is picked with getRandomNumberInRange(0, size - 1); for
                            // example, three entries give bounds 0 and 2.
                            if (mHashMap["AddressData"] is List<*>) {
                                var mBankListBean = mHashMap["AddressData"] as List<ChoiceAreaAddressBean>
                                val bankListBean = mBankListBean[getRandomNumberInRange(0, mBankListBean.size - 1)]
                                mCardPlanList[mAdapterPosition].cityindustryName = bankListBean.acqMerchantName
                                mCardPlanList[mAdapterPosition].cityindustry = bankListBean.acqMerchantNo
                            } else {
                                val bankListBean = mHashMap["AddressData"] as ChoiceAreaAddressBean
                                mCardPlanList[mAdapterPosition].cityindustryName = bankListBean.acqMerchantName
                                mCardPlanList[mAdapterPosition].cityindustry = bankListBean.acqMerchantNo
                            }
                            // Only the changed row is rebound, not the whole list.
                            mAdapter?.notifyItemChanged(mAdapterPosition)
                        }
                    }
                })

            }
            8193 -> {
                // The address chooser always sends a single bean here, so this cast is direct,
                // unlike the list check in the 512 branch.
                var bankListBean = mHashMap["AddressData"] as ChoiceAreaAddressBean
                mCardPlanList[mAdapterPosition].cityindustryName = bankListBean.acqMerchantName
                mCardPlanList[mAdapterPosition].cityindustry = bankListBean.acqMerchantNo
                mAdapter?.notifyItemChanged(mAdapterPosition)
            }
        }
    }


    override fun getCalculateWorkingCapitalResponse(
            workingCapital: String, handlingFee: String, penFee: String, mMakingPlansBean: MutableList<MakingPlansBean>
    ) {
        TODO("not implemented")
    }


}
