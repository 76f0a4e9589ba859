/*
 * Shows the user's bank cards in a pull-to-refresh list and lets each card be unbound after a
 * confirm dialog. Each time the fragment becomes visible, and on each pull-down, getBankList is
 * posted through mHandler and sends a request through the presenter. The presenter answers through
 * the contract callbacks: getBankListSuccess refills mData and untiedBankSuccess drops one row.
 * Both requests build their parameters in the one shared body map. mHandler also turns off the
 * refresh spinner after a delay and is cleared when the view or fragment is destroyed.
 */
package com.android.lyc.ui.main.fragment.home.bankcard

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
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
import com.android.lyc.ui.main.adapter.BankCardListAdapter
import com.android.lyc.ui.main.contract.IntelligentCardMainContract
import com.android.lyc.ui.main.fragment.home.intelligentcard.AddBankCardFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.widget.customtab.NoDoubleClickListener
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import kotlinx.android.synthetic.main.bank_card_list_fragment.*

class BankCardListFragment : BaseBackFragment<IntelligentCardMainPresenter>(), IntelligentCardMainContract.View {
    override fun deletePlanSuccess(i: Int) {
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
    override fun placeAnOrderSuccess(webviewUrl: String) {
        TODO("not implemented")
    }
    override fun landBindingOpenChannel(mBankData: BankListBean, landBindingBean: LandBindingBean) {
        TODO("not implemented")
    }
    override fun landBindingSuccess(list: MutableList<LandBindingBean>) {
        TODO("not implemented")
    }

    override fun addBankCardSuccess(s: String?) {
        TODO("not implemented")
    }

    override fun sendConfirmCodeSuccess(bankCodeflag: String) {
        TODO("not implemented")
    }

    companion object {
        fun newInstance(): BankCardListFragment {
            return BankCardListFragment()
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }
    override fun getLayoutId(): Int = R.layout.bank_card_list_fragment

    // Created in onViewCreated. It is handed mData itself, so the changes made to mData in place
    // show up once notifyDataSetChanged runs.
    private var mBankCardMainAdapter: BankCardListAdapter? = null
    // Built on the first item-child click and reused after that, so its listeners are set again on
    // every click.
    var mRxDialogSureCancel: RxDialogSureCancel? = null
    var mData = mutableListOf<BankListBean>()


    override fun onSupportVisible() {
        super.onSupportVisible()
        // The list is loaded 300 ms after each visible event, not at once. The pending post is
        // dropped in onDestroyView and onDestroy.
        mHandler.postDelayed({
            getBankList()
        }, 300)
    }

    // One map serves both the list request and the unbind request. Each request clears it before
    // filling it, so keys from one request do not carry over into the next.
    val body = HashMap<String, String>()
    /***
     * 获取银行卡列表
     */
    private fun getBankList() {
        // The spinner is turned on here. It goes off only when getBankListSuccess schedules the
        // handler message.
        mRefreshableView.isRefreshing = true
        body.clear()
        body["3"] = "190932"
        mPresenter.getBankList(mRetrofitHelper.getBodyMap(body, null, false, null, true, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "卡管理", isShowBack = true)
        iv_title_img.setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_add_date))
        tv_title.text = "添加银行卡"
        iv_image.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.icon_right))
        mBankCardMainAdapter = BankCardListAdapter(R.layout.bank_card_list_recycler_item, mData)
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mBankCardMainAdapter
        // Fires for child views of a row. The position given here is the index of the row in
        // mData.
        mBankCardMainAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (mRxDialogSureCancel == null) {
                mRxDialogSureCancel = RxDialogSureCancel(mContext!!)
                // With both settings off, only the cancel or sure button can close the dialog.
                mRxDialogSureCancel!!.setCanceledOnTouchOutside(false)
                mRxDialogSureCancel!!.setCancelable(false)
            }
            mRxDialogSureCancel!!.findViewById<TextView>(R.id.dialogSureFalseContent).text = "是否解绑信用卡？"
            mRxDialogSureCancel!!.findViewById<TextView>(R.id.dialogSureFalseCancel).setOnClickListener {
                mRxDialogSureCancel!!.cancel()
            }
            // The listener is replaced on each click, so it always uses the position of the row
            // clicked last. The position is passed on to untiedBank and comes back in
            // untiedBankSuccess.
            mRxDialogSureCancel!!.findViewById<TextView>(R.id.dialogSureFalseSureView).setOnClickListener {
                body.clear()
                body["3"] = "190206"
                val bankAccount = mData[position].BANK_ACCOUNT
                // The !! throws if the row has no BANK_ACCOUNT, and then no request is sent.
                body["8"] = bankAccount!!
                mPresenter.untiedBank(mRetrofitHelper.getBodyMap(body, null, false, null, true, null), position)
                mRxDialogSureCancel!!.cancel()
            }
            // The dialog is reused, so it is shown only when it is not already on screen.
            if (!mRxDialogSureCancel!!.isShowing) {
                mRxDialogSureCancel!!.show()
            }
        }
    }

    override fun untiedBankSuccess(position: Int) {
        // remove(element) takes out the first entry equal to the one at position. That is the row
        // itself unless an earlier entry compares equal.
        mData.remove(mData[position])
        mBankCardMainAdapter?.notifyDataSetChanged()
    }

    override fun getBankListSuccess(mList: MutableList<BankListBean>) {
        // Clears the spinner 1500 ms after the data arrives, even though the list is updated right
        // away.
        mHandler.sendEmptyMessageDelayed(Constants.handlerPullDownToRefresh, 1500)
        mData.clear()
        mData.addAll(mList)
        mBankCardMainAdapter?.notifyDataSetChanged()
    }

    override fun initEventAndData() {
        myLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The add-card screen is pushed only when noVerified() returns false. It gets an
                // empty map.
                if (!noVerified()) {
                    start(AddBankCardFragment.newInstance(HashMap()))
                }
            }
        })
        mRefreshableView.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A pull-down reloads after 500 ms. The spinner is already on from the gesture.
                mHandler.postDelayed({
                    getBankList()
                }, 500)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every pending post and message, so no delayed getBankList or spinner update runs
        // after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the delayed loads here as well, since they touch views that no longer exist once
        // the view is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    internal var mHandler: Handler = Handler(object : Handler.Callback {
        override fun handleMessage(message: Message): Boolean {
            if (message.what == Constants.handlerPullDownToRefresh) {
                if (mRefreshableView.isRefreshing) {
                    mRefreshableView.isRefreshing = false
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false
        }
    })
}
