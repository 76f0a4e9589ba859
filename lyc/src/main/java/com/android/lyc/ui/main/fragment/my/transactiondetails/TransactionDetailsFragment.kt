/*
 * Shows a paged list of transaction records of one of two types, chosen by a pair of daily and
 * monthly tabs, with a total shown above the list. initEventAndData sends the first request and
 * wires the tabs. getTransactionDetails fills mRequestBody and hands it to MyPresenter, and
 * results arrive in transactionDetailsResponse, which rewrites mList and refreshes the adapter.
 * page, type and isEnableLoadMore are shared by the tab handlers, the load-more listener and the
 * response callback. A tab click resets page to 1 and replaces the rows, while load-more
 * increments page and appends.
 */
package com.android.lyc.ui.main.fragment.my.transactiondetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.TransactionDetailsBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.bean.UserInfoProfitDetailsBean
import com.android.lyc.presenter.main.MyPresenter
import com.android.lyc.ui.main.adapter.TransactionDetailsAdapter
import com.android.lyc.ui.main.contract.MyContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.setRecyclerViewEmptyView
import com.gyf.barlibrary.ImmersionBar
import java.util.concurrent.TimeUnit

/**
 * 交易明细
 */
class TransactionDetailsFragment : BaseBackFragment<MyPresenter>(), MyContract.View {
    /**
     * Current page of the list: reset to 1 on a tab switch and incremented by load-more before
     * each next-page request.
     */
    var page = 1
    /**
     * Sent under key "23": "10A" for the daily tab and "10B" for the monthly tab. It starts as
     * "10A" to match the daily tab that initEventAndData styles as selected.
     */
    var type : String = "10A"
    /**
     * transactionDetailsResponse sets this true when a page comes back empty and false when it has
     * rows. The load-more listener reads it to end paging instead of requesting the next page.
     */
    var isEnableLoadMore = false
    private lateinit var mTransactionDetailsAdapter: TransactionDetailsAdapter
    /**
     * The adapter is constructed over this list and transactionDetailsResponse changes it in
     * place, so it must stay the same instance the adapter holds.
     */
    private val mList: MutableList<TransactionDetailsBean> = ArrayList()

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    companion object {
        /**
         * The bundle is left empty because the fragment keeps all its state in its own fields.
         */
        fun newInstance(): TransactionDetailsFragment {
            val args = Bundle()
            val fragment = TransactionDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.my_transaction_details_fragment
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        //沉浸式
        val mImmersionBar = ImmersionBar.with(this)
        // topStatusBarView may be null, in which case the background colour is not set.
        val statusBarView = topStatusBarView
        statusBarView?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        //设置标题栏
        setCustomToolBar(R.color.bg_main_colors, R.drawable.float_button_white, "交易明细", R.color.white, immersionBar = mImmersionBar.titleBar(statusBarView), isShowBack = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // transactionDetailsResponse calls this adapter, so it must be created before any response
        // arrives.
        mTransactionDetailsAdapter = TransactionDetailsAdapter(R.layout.my_transaction_details_recycler_item, mList)
        val rvTransactionRecord: androidx.recyclerview.widget.RecyclerView = requireView().findViewById(R.id.rvTransactionRecord)
        rvTransactionRecord.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mActivity)
        rvTransactionRecord.adapter = mTransactionDetailsAdapter
        rvTransactionRecord.isNestedScrollingEnabled = false
        //加载更多
        mTransactionDetailsAdapter.setOnLoadMoreListener({
            // The 500 ms delay posts the decision to the RecyclerView's queue. If the last page
            // was empty, paging ends with loadMoreEnd. Otherwise the spinner is closed and the
            // next page is requested with isRefresh true so its rows are appended. Example: page 1
            // has rows, so scrolling to the bottom requests page 2; if page 2 is empty, the next
            // load-more calls loadMoreEnd.
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTransactionRecord).postDelayed({
                if (isEnableLoadMore) {
                    mTransactionDetailsAdapter.loadMoreEnd()
                } else {
                    mTransactionDetailsAdapter.loadMoreComplete()
                    page += 1

                    getTransactionDetails(page,true)
                }
            }, 500)
        }, rvTransactionRecord)

    }

    /**
     * 交易明细
     */
    fun getTransactionDetails(pageNum:Int, isRefresh: Boolean) {
        // The map is cleared first so that entries from a previous call are not sent again.
        mRequestBody.clear()
        // Keys "32", "33" and "23" carry the page number, a fixed page size of 10 and the selected
        // type. The map is passed to getBodyMap with "081428" and isEncrypt true, and the result
        // goes to the presenter together with isRefresh.
        mRequestBody["32"] = pageNum.toString()
        mRequestBody["33"] =  "10"
        mRequestBody["23"] =  type
        mPresenter.transactionDetails(mRetrofitHelper.getBodyMap(mRequestBody, "081428", isEncrypt = true),isRefresh)
    }

    @SuppressLint("SetTextI18n")
    override fun transactionDetailsResponse(data: List<TransactionDetailsBean>, isRefresh: Boolean, total: String?) {
        val tvTransaction: TextView = requireView().findViewById(R.id.tvTransaction)
        // total is nullable, and string concatenation renders a null total as the text "null".
        tvTransaction.text = "交易总额\n" + total

        // Rows are replaced when isRefresh is false and appended when it is true. An empty result
        // clears the current rows when isRefresh is false and sets the empty view.
        if (data.isNotEmpty()) {
            // Example: a tab switch sends isRefresh false, so 10 returned rows replace the list; a
            // later load-more of page 3 sends isRefresh true, so 10 more rows are appended to the
            // 20 already shown.
            if (!isRefresh){
                mList.clear()
            }
            mList.addAll(data)
            isEnableLoadMore = false
        } else {
            if (!isRefresh){
                mList.clear()
            }
            // This makes the next load-more call end paging rather than fetch again.
            isEnableLoadMore = true
            mTransactionDetailsAdapter.setEmptyView(setRecyclerViewEmptyView("暂无交易记录"))

        }
        // A full refresh runs after either branch, because the rows may have been both cleared and
        // added.
        mTransactionDetailsAdapter.notifyDataSetChanged()

    }


    @SuppressLint("AutoDispose", "CheckResult")
    override fun initEventAndData() {

        // The first request is page 1 of type "10A" with isRefresh false, so the list starts from
        // the returned rows. The styling below marks the daily tab as selected and the monthly tab
        // as unselected, and the click handlers apply the same two styles swapped.
        getTransactionDetails(1, false)
        var dailyTransaction: TextView = requireView().findViewById(R.id.dailyTransaction)
        dailyTransaction.setTextColor(ResourceUtil.getColor(R.color.white))
        dailyTransaction.setButtonRadius(0, 0, ResourceUtil.getColor(R.color.bg_main_colors),
                ResourceUtil.getColor(R.color.bg_main_colors), 20, 0, 20, 0)

        var monthlyTransaction: TextView = requireView().findViewById(R.id.monthlyTransaction)
        monthlyTransaction.setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
        monthlyTransaction.setButtonRadius(1, 0, ResourceUtil.getColor(R.color.bg_main_colors),
                ResourceUtil.getColor(R.color.white), 0, 20, 0, 20)

        // throttleFirst ignores further clicks for 2 seconds after one is accepted, so rapid taps
        // send only one request.
        dailyTransaction.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    // Switching tab resets type and page together before requesting page 1 with
                    // isRefresh false. This replaces rows of the other type, and load-more then
                    // continues from page 2.
                    type = "10A"
                    page = 1
                    getTransactionDetails(1, false)
                    dailyTransaction.setTextColor(ResourceUtil.getColor(R.color.white))
                    dailyTransaction.setButtonRadius(0, 0, ResourceUtil.getColor(R.color.bg_main_colors),
                            ResourceUtil.getColor(R.color.bg_main_colors), 20, 0, 20, 0)

                    // This looks up the same monthly view again by id and gives it the unselected
                    // style.
                    val monthlyTransactionTwo = requireView().findViewById<TextView>(R.id.monthlyTransaction)
                    monthlyTransactionTwo.setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
                    monthlyTransactionTwo.setButtonRadius(1, 0, ResourceUtil.getColor(R.color.bg_main_colors),
                            ResourceUtil.getColor(R.color.white), 0, 20, 0, 20)
                }

        monthlyTransaction.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    // This mirrors the daily handler: type becomes "10B", the monthly tab takes
                    // the selected style and the daily tab the unselected one.
                    type = "10B"
                    page = 1
                    getTransactionDetails(1, false)
                    monthlyTransaction.setTextColor(ResourceUtil.getColor(R.color.white))
                    monthlyTransaction.setButtonRadius(0, 0, ResourceUtil.getColor(R.color.bg_main_colors),
                            ResourceUtil.getColor(R.color.bg_main_colors), 0, 20, 0, 20)

                    val dailyTransactionTwo = requireView().findViewById<TextView>(R.id.dailyTransaction)
                    dailyTransactionTwo.setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
                    dailyTransactionTwo.setButtonRadius(1, 0, ResourceUtil.getColor(R.color.bg_main_colors),
                            ResourceUtil.getColor(R.color.white), 20, 0, 20, 0)
                }
    }

    override fun changePassSuccess() {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getUserInfoSuccess(mUser190012: User190012) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getUserInfoProfitDetailsResponse(data: List<UserInfoProfitDetailsBean>,
                                                  isRefresh: Boolean, total: String?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

}
