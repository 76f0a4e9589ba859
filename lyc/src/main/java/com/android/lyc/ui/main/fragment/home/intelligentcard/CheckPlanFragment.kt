/*
 * Shows one bank card's header details and the list of plans for that card, and lets the user open
 * a plan's detail page or delete a plan. newInstance stores the card in the arguments,
 * onViewCreated reads it back and fills the header, and initEventAndData binds an adapter to the
 * shared mData list. getPlan runs each time the fragment becomes visible and on pull-to-refresh,
 * and getPlanListResponse then refills mData. mHandler both delays the refresh call and switches
 * the refresh indicator off, so its pending work is cleared when the view or fragment goes away.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.model.bean.ChannelBean
import com.android.lyc.model.bean.LandBindingBean
import com.android.lyc.model.bean.PlanDetailListBean
import com.android.lyc.model.bean.PlanListBean
import com.android.lyc.presenter.home.IntelligentCardMainPresenter
import com.android.lyc.ui.main.adapter.CheckPlanAdapter
import com.android.lyc.ui.main.contract.IntelligentCardMainContract
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.util.toastyShortW
import java.io.Serializable
import kotlinx.android.synthetic.main.check_plan_fragment.*

class CheckPlanFragment : BaseBackFragment<IntelligentCardMainPresenter>(), IntelligentCardMainContract.View {

    // Created in initEventAndData, so callbacks that may run before that use the safe-call form.
    private var mAdapter: CheckPlanAdapter? = null

    // This same list instance is handed to the adapter and is never reassigned, so mutating it and
    // calling notifyDataSetChanged is how the screen updates.
    private var mData: MutableList<PlanListBean> = mutableListOf()

    // Set in onViewCreated, and every later use dereferences it with !!, so none of them may run
    // before that point.
    private var mBankData: BankListBean? = null

    /**
     * 启动该Fragment
     */
    companion object {
        fun newInstance(mBankListData: BankListBean): CheckPlanFragment {
            val args = Bundle()
            val fragment = CheckPlanFragment()
            // The key must match the one onViewCreated reads, otherwise the cast there fails.
            args.putSerializable(Constants.BUNDLE_HOME_SelectAMerchantFragment_BankListBean, mBankListData as Serializable)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * layout资源id
     */
    override fun getLayoutId(): Int {
        return R.layout.check_plan_fragment
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "查看计划", isBack = true)
        // Requires that the fragment was built through newInstance, since arguments is
        // dereferenced with !!.
        mBankData = arguments!!.getSerializable(Constants.BUNDLE_HOME_SelectAMerchantFragment_BankListBean) as BankListBean

        //添加本地icon
        App.initBankCode(mBankData!!.BANK_NAME!!, bankIcon)
        // 所属银行
        bankName.text = mBankData!!.short_cn_name!!
        // 银行尾号
        bankNum.text = "尾号${mBankData!!.BANK_ACCOUNT!!.substring(mBankData!!.BANK_ACCOUNT!!.length - 4, mBankData!!.BANK_ACCOUNT!!.length)}"
        // 用户名
        userName.text = mBankData!!.BANK_ACCOUNT_NAME!!
        // 额度
        tvAmount.text = "额度 \n${mBankData!!.LIMIT_MONEY!!}"
        // 账单日
        tvBillingDay.text = "账单日 \n${mBankData!!.BILL_DAY!!}"
        // 还款日
        tvRepaymentDate.text = "还款日 \n${mBankData!!.REPAYMENT_DAY!!}"
    }

    // Reloads the list on every return to this screen, for example after coming back from the
    // detail page.
    override fun onSupportVisible() {
        super.onSupportVisible()
        //获取计划单数据
        getPlan()
    }

    override fun initEventAndData() {
        mAdapter = CheckPlanAdapter(R.layout.check_plan_recycler_item, mData)
        rv_main.layoutManager = LinearLayoutManager(mContext)
        rv_main.adapter = mAdapter
        // The position indexes mData directly, so the adapter must show mData in the same order.
        mAdapter!!.setOnItemClickListener { _, _, position ->
                    start(CheckPlanDetailFragment.newInstance(mData[position],mBankData!!))
                }

        // The shared dialog's button listeners are set again on each click, so the confirm action
        // acts on the position of the row tapped most recently.
        mAdapter!!.setOnItemChildClickListener { _, _, position ->

            mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseContent).text = "是否删除计划，计划删除将无法恢复"
            mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseCancel).setOnClickListener {
                mRxDialogSureCancelMain.cancel()
            }
            //点击弹出框确认按钮
            mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseSureView).setOnClickListener {
                //如果计划单状态不是已取消，先取消再删除
                if (mData[position].STATUS!="10C"){
                    // Only a plan whose STATUS is "10C" gets deleted; any other status shows this
                    // warning and returns before cancel(), so the dialog stays open.
                    toastyShortW(mActivity,"请先取消计划再删除")
                    return@setOnClickListener
                }
//                删除计划
                mRequestBody.clear()
                // The request map is cleared first so keys from an earlier request, such as "43"
                // from getPlan, are not sent along; key "8" carries the plan's ID.
                mRequestBody["8"] = mData[position].ID!!
                // The position is passed through so deletePlanSuccess can remove the same row.
                mPresenter.deletePlan(mRetrofitHelper.getBodyMap(mRequestBody,"190209",isEncrypt = true),this,position)
                // The dialog closes as soon as the request is sent, and the result arrives later
                // through deletePlanSuccess.
                mRxDialogSureCancelMain.cancel()
            }
            //弹出处理
            if (!mRxDialogSureCancelMain.isShowing) {
                mRxDialogSureCancelMain.show()
            }
        }

        mRefreshableView.setOnRefreshListener {
            // The reload starts after 500 ms, and the 1500 ms message below turns the indicator
            // off even if no response has arrived by then.
            mHandler.postDelayed({
                getPlan()
            }, 500)
            mHandler.sendEmptyMessageDelayed(Constants.handlerPullDownToRefresh, 1500)
        }
    }

    //删除计划
    override fun deletePlanSuccess(i: Int) {
        // Looks up the row at the index captured when the dialog was confirmed, then removes the
        // first element of mData equal to it.
        mData.remove(mData[i])
        mAdapter?.notifyDataSetChanged()
    }

    // Only the handlerPullDownToRefresh message does anything here, and the callback returns false
    // so the message is also passed on to the Handler's own handling.
    private var mHandler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            Constants.handlerPullDownToRefresh -> {
                //定时器结束，关闭刷新提示
                if (mRefreshableView.isRefreshing) {
                    mRefreshableView.isRefreshing = false
                }
            }
        }
        false
    })

    // 获取计划单列表
    fun getPlan(){
        // The indicator stays on until getPlanListResponse sends its message or the refresh timer
        // fires.
        mRefreshableView.isRefreshing = true
        mRequestBody.clear()
        // Key "43" carries the card's account number, so the list returned belongs to this card
        // only.
        mRequestBody["43"] = mBankData!!.BANK_ACCOUNT!!
        mPresenter.getPlanList(mRetrofitHelper.getBodyMap(mRequestBody,"190212",isEncrypt = true))
    }
    override fun getPlanListResponse(mPlanListBean: List<PlanListBean>) {
        // Sent without delay so the indicator stops as soon as data arrives.
        mHandler.sendEmptyMessage(Constants.handlerPullDownToRefresh)
        // An empty response empties the list (a deleted last plan goes) and sets the empty view.
        mData.clear()
        if (mPlanListBean.isNotEmpty()){
            mData.addAll(mPlanListBean)
        }else{
            mAdapter?.setEmptyView(setRecyclerViewEmptyView("暂无计划"))
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending delayed getPlan call or indicator message so neither runs after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here as well because the pending work touches mRefreshableView, which belongs to
        // the view being torn down.
        mHandler.removeCallbacksAndMessages(null)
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

    override fun getBankListSuccess(mData: List<BankListBean>) {
        TODO("not implemented")
    }

    override fun sendConfirmCodeSuccess(bankCodeflag: String) {
        TODO("not implemented")
    }

    override fun addBankCardSuccess(s: String?) {
        TODO("not implemented")
    }

    override fun landBindingSuccess(LandBindingBean: List<LandBindingBean>) {
        TODO("not implemented")
    }

    override fun landBindingOpenChannel(mBankData: BankListBean, landBindingBean: LandBindingBean) {
        TODO("not implemented")
    }

    override fun placeAnOrderSuccess(webviewUrl: String) {
        TODO("not implemented")
    }

    override fun untiedBankSuccess(i: Int) {
        TODO("not implemented")
    }
}
