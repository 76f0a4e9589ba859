/*
 * Shows the current merchant's withdrawal records as a paged list with pull-to-refresh and
 * load-more. Each request builds the shared body map in getWithdrawalsRecord and hands it to the
 * presenter, whose result arrives in withdrawalsRecordSuccess. That callback advances page and
 * fills mList, the adapter's backing list. Load-more compares page with mMorePage to decide
 * whether another page exists, and refresh resets both to 1.
 */
package com.android.lyc.ui.main.fragment.my.withdraw

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.MyWithdrawalsRecordBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.MyWithdrawMainPresenter
import com.android.lyc.ui.main.adapter.MyWithdrawalsRecordAdapter
import com.android.lyc.ui.main.contract.MyWithdrawMainContract
import com.android.lyc.util.getVersion
import com.android.lyc.util.setRecyclerViewEmptyView
import kotlinx.android.synthetic.main.my_withdrawals_record_fragment.*

/**
 * 描述：提现记录
 */
class MyWithdrawalsRecordFragment : BaseBackFragment<MyWithdrawMainPresenter>(),
        MyWithdrawMainContract.View {

    private var mMyWithdrawalsRecordAdapter: MyWithdrawalsRecordAdapter? = null
    // Reused for every request: it is cleared and refilled in getWithdrawalsRecord, so it only
    // ever holds one request's fields.
    val body = HashMap<String, String>()// 网络请求用的map
    // Next page expected to hold data; it moves forward only when a response is non-empty.
    private var page = 1 // 设置请求网络的页码
    private var mMorePage = 1// 实际页码,初始为1，每加载一次加1 当滑到底部的时候,实际页码与请求时传出的页码做对比，如果相同则说明已经没有更多数据了,反之还有更多数据
    private var mList = ArrayList<MyWithdrawalsRecordBean>()// 适配器源数据,全局唯一

    companion object {
        fun newInstance() = MyWithdrawalsRecordFragment()
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.my_withdrawals_record_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(0, 0, "提现记录", 0, false, null, true)
        mMyWithdrawalsRecordAdapter = MyWithdrawalsRecordAdapter(R.layout.my_withdrawals_record_recycler_item, mList)
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mMyWithdrawalsRecordAdapter
        // 上拉加载
        mMyWithdrawalsRecordAdapter!!.setOnLoadMoreListener({
            rv_main.postDelayed({
                // Example: after page 1 returns rows, page is 2 and mMorePage is 1, so mMorePage
                // becomes 2 and page 2 is fetched. Once a page comes back empty, mMorePage is set
                // equal to page, and the next scroll to the bottom ends loading.
                if (page == mMorePage) {
                    mMyWithdrawalsRecordAdapter?.loadMoreEnd()
                } else {
                    mMyWithdrawalsRecordAdapter?.loadMoreComplete()
                    mMorePage++
                    getWithdrawalsRecord(mMorePage, true)
                }
            }, 500)
        }, rv_main)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The first load waits until the enter animation finishes and requests page 1 as a
        // replace, not an append.
        getWithdrawalsRecord(page, false)
    }

    @SuppressLint("SetTextI18n")
    override fun initEventAndData() {
        // 下拉刷新
        mRefreshableView.setOnRefreshListener {
            // After 500 ms both counters reset, so the next load-more check starts again from page
            // 1. Load-more is switched off while page 1 is being requested.
            mHandler.postDelayed({
                mMyWithdrawalsRecordAdapter?.setEnableLoadMore(false) // 这里的作用是防止下拉刷新的时候还可以上拉加载
                mMorePage = 1
                page = 1
                getWithdrawalsRecord(page, false)
                mMyWithdrawalsRecordAdapter?.setEnableLoadMore(true) // 重新开启上拉加载功能
                mMyWithdrawalsRecordAdapter?.loadMoreComplete()
            }, 500)
            // Clears the refresh indicator after 1.5 s even if no response has arrived by then.
            mHandler.sendEmptyMessageDelayed(Constants.handlerPullDownToRefresh, 1500)// 1.5秒后取消刷新状态
        }
    }

    /**
     * 提现记录
     */
    override fun withdrawalsRecordSuccess(mMyWithdrawalsRecordBean: List<MyWithdrawalsRecordBean>, isLoadMore: Boolean) {
        // An empty response pins mMorePage to page, which marks the end for the load-more check.
        if (mMyWithdrawalsRecordBean.isEmpty()) {
            mMorePage = page
            mMyWithdrawalsRecordAdapter!!.setEmptyView(setRecyclerViewEmptyView("暂无提现记录哦!"))
        } else {
            page++
        }
        if (mRefreshableView.isRefreshing) mRefreshableView.isRefreshing = false
        // First-load and refresh results replace the list; load-more results are appended.
        if (!isLoadMore) mList.clear()
        mList.addAll(mMyWithdrawalsRecordBean)
        mMyWithdrawalsRecordAdapter?.notifyDataSetChanged()
    }

    // pageNo is sent as field "43". The flag is true only for load-more requests.
    private fun getWithdrawalsRecord(pageNo: Int, withdrawalsRecordSuccess: Boolean) {
        body.clear()
        body["0"] = "0700"
        body["3"] = "690036"
        // Throws if no User190012 is stored or it lacks merchant info.
        val user190012 = mRealmHelper.getDBBean(User190012::class.java)!! as User190012
        body["42"] = user190012.mUserInfoBean!!.merchantNo!!
        body["43"] = pageNo.toString()
        body["59"] = Configuration.VERSION_INFO + mActivity.getVersion()
        // Computed last, so getMacData receives the map with every other field already set.
        body["64"] = (App.getMacData(body))
        mPresenter.withdrawalsRecord(body, withdrawalsRecordSuccess)
    }

    override fun myWithdrawSuccess() {
    }

    private var mHandler: Handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            Constants.handlerPullDownToRefresh -> if (mRefreshableView.isRefreshing) mRefreshableView.isRefreshing = false
        }
        // Returning false reports the message as not handled by this callback.
        false
    })

}
