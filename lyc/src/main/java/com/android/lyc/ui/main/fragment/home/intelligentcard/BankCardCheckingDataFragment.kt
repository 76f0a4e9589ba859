/*
 * Shows the stored details of one bank card and lists the channels bound to it, letting the user
 * open any channel that is not yet open. newInstance puts the card bean into the arguments, and
 * onViewCreated reads it back, fills the info text and attaches an adapter backed by
 * mLandBindingBean. Each time the page becomes visible, onSupportVisible sends a landBinding
 * request through the presenter. The presenter answers through landBindingSuccess, which refills
 * that same list and refreshes the adapter.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.model.bean.ChannelBean
import com.android.lyc.model.bean.LandBindingBean
import com.android.lyc.model.bean.PlanDetailListBean
import com.android.lyc.model.bean.PlanListBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.home.IntelligentCardMainPresenter
import com.android.lyc.ui.main.adapter.BankCardCheckingTextAndButtonAdapter
import com.android.lyc.ui.main.contract.IntelligentCardMainContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonRadius
import com.android.lyc.widget.DefaultListItemDecoration

class BankCardCheckingDataFragment : BaseBackFragment<IntelligentCardMainPresenter>(),
    IntelligentCardMainContract.View {
    private var mBankCardCheckingTextAndButtonAdapter: BankCardCheckingTextAndButtonAdapter? = null//渠道列表adapter
    /**
     * The adapter is built with this exact list instance, so updates must clear and refill it in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private var mLandBindingBean = mutableListOf<LandBindingBean>()//返回已绑渠道list
    /**
     * Filled in onViewCreated and read with !! afterwards, so onSupportVisible depends on
     * onViewCreated having run first.
     */
    private var mBankData: BankListBean? = null//传过来的银行卡信息

    override fun deletePlanSuccess(position: Int) {
        TODO("not implemented")
    }

    override fun getChannelSuccess(mChannelBean: List<ChannelBean>) {
        TODO("not implemented")
    }

    override fun startAndPausePlanResponse(planStatus: String) {
        TODO("not implemented")
    }

    override fun getPlanListDetailResponse(mPlanListBean: List<PlanDetailListBean>) {
        TODO("not implemented")
    }

    override fun getPlanListResponse(mPlanListBean: List<PlanListBean>) {
        TODO("not implemented")
    }

    override fun untiedBankSuccess(position: Int) {
        TODO("not implemented")
    }

    override fun placeAnOrderSuccess(webviewUrl: String) {
        TODO("not implemented")
    }


    override fun landBindingOpenChannel(
        mBankData: BankListBean,
        landBindingBean: LandBindingBean
    ) {
        TODO("not implemented")
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.bank_card_checking_data_fragment
    }

    /**
     * Reads the card from the arguments; arguments!! and each field's !! throw if the bean or that
     * field is null. Expiry and CVV2 prefer the lowercase fields and fall back to the upper-case
     * ones when the lowercase value is null or empty. For example, with expdate = "" and EXPDATE
     * set, the EXPDATE value is shown.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //toolbar
        setCustomToolBar(title = "查看资料",isShowBack = true)
        //初始化recyclerview的衣蛾标签的圆角
        requireView().findViewById<RecyclerView>(R.id.rvMainTextAndButton).setButtonRadius(
            0,
            25,
            ResourceUtil.getColor(R.color.bg_f5),
            ResourceUtil.getColor(R.color.bg_f5)
        )
        //传过来的银行卡信息
        mBankData = arguments!!.getSerializable(Constants.BUNDLE_HOME_SelectAMerchantFragment_BankListBean) as BankListBean

        //赋值
        requireView().findViewById<TextView>(R.id.tvInfo).text = "银行名称：    ${mBankData!!.short_cn_name!!}\n"+
        "银行卡号：    ${mBankData!!.BANK_ACCOUNT!!}\n"+
        "开户姓名：    ${mBankData!!.BANK_ACCOUNT_NAME!!}\n"+
        "预留手机：    ${mBankData!!.BANK_PHONE!!}\n"+
        "身份证号：    ${mBankData!!.ID_CARD_NUMBER!!}\n"+
        "信用额度：    ${mBankData!!.LIMIT_MONEY!!}\n"+
        "账单日期：    ${mBankData!!.BILL_DAY!!}\n"+
        "还款日期：    ${mBankData!!.REPAYMENT_DAY!!}\n"+
        "卡有效期：    ${if (mBankData!!.expdate.isNullOrEmpty()) mBankData!!.EXPDATE else mBankData!!.expdate}\n"+
        "CVV2码 ：     ${if (mBankData!!.cvn.isNullOrEmpty()) mBankData!!.CVN else mBankData!!.cvn}"


        // Gives the info text the same rounded bg_f5 background as the channel list, with corner
        // value 25.
        requireView().findViewById<TextView>(R.id.tvInfo).setButtonRadius(
            0,
            25,
            ResourceUtil.getColor(R.color.bg_f5),
            ResourceUtil.getColor(R.color.bg_f5)
        )


        //配置adapter
        mBankCardCheckingTextAndButtonAdapter = BankCardCheckingTextAndButtonAdapter(
            R.layout.bank_card_checking_recycler_text_and_button,
            mLandBindingBean
        )
        // Adds a divider of height 2 in color bg_c between channel rows, with no special header or
        // footer handling.
        requireView().findViewById<RecyclerView>(R.id.rvMainTextAndButton).addItemDecoration(
            DefaultListItemDecoration(
                mActivity.resources,
                DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION
            ).apply {
                setDividerHeight(2F)
                setDividerColorResource(R.color.bg_c)
            }
        )
        // The layout manager and adapter are set here. Nested scrolling is switched off so the
        // list does not run its own nested scroll against a scrolling parent.
        requireView().findViewById<RecyclerView>(R.id.rvMainTextAndButton).run {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mBankCardCheckingTextAndButtonAdapter
            isNestedScrollingEnabled = false
        }
        // The position indexes mLandBindingBean, which is the list the adapter shows. Only rows
        // whose status is "未开通" react to a click; clicks on rows with any other status do nothing.
        mBankCardCheckingTextAndButtonAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (mLandBindingBean[position].status) {
                "未开通" -> {
                    // Passes both the card and the chosen channel to AddBankCardFragment under two
                    // string keys in one map.
                    start(
                        AddBankCardFragment.newInstance(
                            hashMapOf(
                                "BUNDLE_putSerializable_BankListBean" to mBankData!!,
                                "BUNDLE_putSerializable_LandBindingBean" to mLandBindingBean[position]
                            )
                        )
                    )
                }
            }
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)


    }


    /**
     * Runs on every return to this page, so the channel list is fetched again each time. The
     * shared request map is cleared first so that keys left over from earlier requests are not
     * sent. Key "42" takes the merchant number from the User190012 record stored in Realm, and key
     * "8" takes this card's account number.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mRequestBody.clear()
        mRequestBody["3"] = "390012"
        mRequestBody["42"] = mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!.merchantNo!!
        mRequestBody["8"] = mBankData!!.BANK_ACCOUNT!!
        mPresenter!!.landBinding(mRequestBody)
    }

    override fun initEventAndData() {
    }

    override fun addBankCardSuccess(message: String) {
        TODO("not implemented")
    }

    /**
     * Replaces the list contents in place and then redraws all rows, matching how the adapter
     * holds the list.
     */
    override fun landBindingSuccess(list: List<LandBindingBean>) {
        mLandBindingBean.clear()
        mLandBindingBean.addAll(list)
        mBankCardCheckingTextAndButtonAdapter?.notifyDataSetChanged()
    }

    override fun sendConfirmCodeSuccess(bankCodeflag: String) {
        TODO("not implemented")
    }

    override fun getBankListSuccess(mData: List<BankListBean>) {
        TODO("not implemented")
    }
    companion object {
        /**
         * Stores the card under the same Constants key that onViewCredated reads, so the two must
         * stay in sync.
         */
        fun newInstance(
            mData: BankListBean
        ): BankCardCheckingDataFragment {
            return BankCardCheckingDataFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(Constants.BUNDLE_HOME_SelectAMerchantFragment_BankListBean, mData)
                }
            }
        }
    }
}
