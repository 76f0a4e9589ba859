/*
 * Lists cards and handles taps in one of two modes fixed by the arguments of newInstance. Whenever
 * the screen becomes visible, and on pull-to-refresh, it requests the list through the presenter
 * with "190108", and getBankListSuccess then replaces mData and stops the refresh spinner.
 * Unbinding asks for confirmation, sends "190206" with the card number, and untiedBankSuccess
 * removes the row at the position sent along. Every screen opened from here goes through
 * startFragment, which picks the host. The remaining callbacks of the shared contract do nothing
 * on this screen.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.model.bean.ChannelBean
import com.android.lyc.model.bean.LandBindingBean
import com.android.lyc.model.bean.PlanDetailListBean
import com.android.lyc.model.bean.PlanListBean
import com.android.lyc.presenter.home.IntelligentCardMainPresenter
import com.android.lyc.ui.main.adapter.BankCardMainAdapter
import com.android.lyc.ui.main.contract.IntelligentCardMainContract
import com.android.lyc.ui.main.fragment.MainFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.widget.customtab.NoDoubleClickListener
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import me.yokeyword.fragmentation.SupportFragment

/**
 * The credit cards of the merchant (190108), with the add-card row. Outside selection mode each
 * card opens its four actions (plan, plans, card data, unbind); in selection mode ("无卡快捷") a
 * tap on a card takes it, with the amount, to the channel choice.
 */
class BankCardMainFragment : BaseBackFragment<IntelligentCardMainPresenter>(), IntelligentCardMainContract.View {

    companion object {
        fun newInstance(title: String, isSelectBank: Boolean, selectTypeOrMoney: String): BankCardMainFragment {
            val fragment = BankCardMainFragment()
            val bundle = Bundle()
            bundle.putString(Constants.BUNDLE_BankCardMainFragment_MainTitle, title)
            bundle.putBoolean(Constants.BUNDLE_BankCardMainFragment_isSelectBank, isSelectBank)
            // Only one string key is written: the amount key in selection mode, the type key
            // otherwise. For isSelectBank true and "500", "500" is stored under the amount key,
            // which the selection click reads back.
            bundle.putString(if (isSelectBank) Constants.BUNDLE_BankCardMainFragment_selectBankMoney
                else Constants.BUNDLE_BankCardMainFragment_selectType, selectTypeOrMoney)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mAdapter: BankCardMainAdapter? = null
    private val mData = mutableListOf<BankListBean>()
    private var isSelectBank = false
    private var mRxDialogSureCancel: RxDialogSureCancel? = null
    /**
     * One request map is shared by the list and unbind requests. Each clears it before filling, so
     * no field of the other request is sent.
     */
    private val body = HashMap<String, String>()

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.bank_card_list_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments written by newInstance are required here. Without them, or without a
        // title, the !! operators throw.
        isSelectBank = arguments!!.getBoolean(Constants.BUNDLE_BankCardMainFragment_isSelectBank)
        setCustomToolBar(toolbarTitle = arguments!!.getString(Constants.BUNDLE_BankCardMainFragment_MainTitle)!!)
        view.findViewById<ImageView>(R.id.iv_title_img).setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_add_date))
        view.findViewById<TextView>(R.id.tv_title).text = "添加信用卡"
        view.findViewById<ImageView>(R.id.iv_image).setImageDrawable(ResourceUtil.getDrawable(R.mipmap.icon_right))
        mAdapter = BankCardMainAdapter(R.layout.bank_card_main_recycler_item, mData, isSelectBank)
        val rvMain = view.findViewById<RecyclerView>(R.id.rv_main)
        rvMain.layoutManager = LinearLayoutManager(mActivity)
        rvMain.adapter = mAdapter
        // Positions index mData directly, since the add-card row is a separate layout outside the
        // RecyclerView and adds no offset.
        if (isSelectBank) {
            mAdapter!!.setOnItemClickListener { _, _, position ->
                startFragment(SelectAMerchantFragment.newInstance(mData[position],
                    arguments!!.getString(Constants.BUNDLE_BankCardMainFragment_selectBankMoney)!!, "WK"))
            }
        } else {
            // The adapter reports which of the four buttons was tapped. A buttonPosition outside 0
            // to 3 does nothing.
            mAdapter!!.setOnItemClickListener(object : BankCardMainAdapter.ItemClickListener {
                override fun onItemClick(position: Int, buttonPosition: Int) {
                    val bank = mData[position]
                    when (buttonPosition) {
                        // Plan creation passes amount "0" with type "YK", whereas the selection
                        // branch passes the argument amount with "WK".
                        0 -> startFragment(SelectAMerchantFragment.newInstance(bank, "0", "YK"))
                        1 -> startFragment(CheckPlanFragment.newInstance(bank))
                        2 -> startFragment(BankCardCheckingDataFragment.newInstance(bank))
                        3 -> untiedBank(position)
                    }
                }
            })
        }
    }

    override fun initEventAndData() {
        requireView().findViewById<View>(R.id.myLayout).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The add-card screen opens with an empty map only when noVerified() returns
                // false.
                if (!noVerified()) {
                    startFragment(AddBankCardFragment.newInstance(HashMap()))
                }
            }
        })
        // The spinner is switched off only in getBankListSuccess.
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRefreshableView).setOnRefreshListener { getBankList() }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloading on every return to visibility makes a card added on another screen appear once
        // that screen closes.
        getBankList()
    }

    private fun getBankList() {
        body.clear()
        mPresenter.getBankList(mRetrofitHelper.getBodyMap(body, "190108", addUserMerchantNo = true))
    }

    /** As a tab of MainFragment the screens open over MainFragment, else over this one. */
    private fun startFragment(fragment: SupportFragment) {
        val parent = parentFragment
        if (parent is MainFragment) parent.startBrotherFragment(fragment) else start(fragment)
    }

    private fun untiedBank(position: Int) {
        if (mRxDialogSureCancel == null) {
            // The dialog is built once and reused, so both click listeners are set again on each
            // call, and the sure listener captures the current position.
            mRxDialogSureCancel = RxDialogSureCancel(mContext!!)
        }
        mRxDialogSureCancel!!.findViewById<TextView>(R.id.dialogSureFalseContent).text = "是否解绑信用卡？"
        mRxDialogSureCancel!!.findViewById<TextView>(R.id.dialogSureFalseCancel).setOnClickListener { mRxDialogSureCancel!!.cancel() }
        mRxDialogSureCancel!!.findViewById<TextView>(R.id.dialogSureFalseSureView).setOnClickListener {
            body.clear()
            body["3"] = "190206"
            // The card is looked up when sure is tapped, not when the dialog opens, and its
            // BANK_ACCOUNT must be non-null.
            body["8"] = mData[position].BANK_ACCOUNT!!
            // The position travels through the presenter and comes back in untiedBankSuccess.
            mPresenter.untiedBank(mRetrofitHelper.getBodyMap(body, addUserMerchantNo = true), position)
            mRxDialogSureCancel!!.cancel()
        }
        mRxDialogSureCancel!!.show()
    }

    override fun getBankListSuccess(data: List<BankListBean>) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRefreshableView).isRefreshing = false
        // The list is refilled in place because the adapter was built around this same list
        // object.
        mData.clear()
        mData.addAll(data)
        mAdapter?.notifyDataSetChanged()
    }

    override fun untiedBankSuccess(position: Int) {
        // Removes the row at the position sent with the unbind request, and notifyDataSetChanged
        // then redraws every row.
        mData.removeAt(position)
        mAdapter?.notifyDataSetChanged()
    }

    override fun getPlanListResponse(list: List<PlanListBean>) {}
    override fun getPlanListDetailResponse(list: List<PlanDetailListBean>) {}
    override fun getChannelSuccess(list: List<ChannelBean>) {}
    override fun sendConfirmCodeSuccess(msg: String) {}
    override fun addBankCardSuccess(res: String) {}
    override fun startAndPausePlanResponse(res: String) {}
    override fun placeAnOrderSuccess(res: String) {}
    override fun deletePlanSuccess(position: Int) {}
    override fun landBindingSuccess(list: List<LandBindingBean>) {}
    override fun landBindingOpenChannel(bankListBean: BankListBean, bean: LandBindingBean) {}
}
