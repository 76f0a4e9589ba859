/*
 * Shows a paged list of earnings records: on start it sets up the toolbar and list, fills three
 * summary labels from a locally stored User190012 record, and requests page 1. getInfoData sends a
 * paged request, parses the JSON list in the response, and appends to two parallel lists: the raw
 * UserInfoProfitDetailsBean items used for detail navigation, and the AppPaymentBean rows the
 * adapter displays. The load-more listener reads isEnableLoadMore, which an empty page sets to
 * true, to decide whether to end paging or fetch the next page. Both lists must stay
 * index-aligned, because a tapped row position indexes the raw list.
 */
package com.android.lyc.ui.main.fragment.my

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.AppPaymentBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.bean.UserInfoProfitDetailsBean
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.stampToDate
import com.android.lyc.widget.NormalSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RevenueManagementFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    /**
     * Rows shown by the adapter; holds one entry per item in mUserInfoProfitDetailsList, in the
     * same order.
     */
    private var mList: MutableList<AppPaymentBean> = mutableListOf()

    private var mUserInfoProfitDetailsList: MutableList<UserInfoProfitDetailsBean> = mutableListOf()

    /**
     * Last requested page; it starts at 1 and only the load-more listener increments it, so the
     * first load-more asks for page 2.
     */
    private var page = 1

    lateinit var mTransactionDetailsAdapter: RevenueManagementAdapter

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.revenue_management_fragment
    }

    @SuppressLint("SetTextI18n")
    override fun initEventAndData() {
        setCustomToolBar(toolBarTitle = "收益管理", bindView = true)
        setButtonGradientColor(requireView().findViewById<ConstraintLayout>(R.id.incomeLayout))

        mTransactionDetailsAdapter = RevenueManagementAdapter(mList)
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv_main).adapter = mTransactionDetailsAdapter

        // The row position indexes the raw list directly, which relies on getInfoData having
        // filled both lists together.
        mTransactionDetailsAdapter.setOnItemClickListener { _, _, position ->
            val bundle = HashMap<String, Any>()
            bundle["AppPaymentBean"] = mUserInfoProfitDetailsList[position]
            bundle["ToolBarTitle"] = "收益"
            start(UserInfoDetailFragment.newInstance(bundle))
        }

        // After a 500 ms delay, ends paging if the last page came back empty; otherwise it marks
        // the current load finished and requests the next page in append mode.
        mTransactionDetailsAdapter.setOnLoadMoreListener({
            requireView().findViewById<RecyclerView>(R.id.rv_main).postDelayed({
                if (isEnableLoadMore) {
                    mTransactionDetailsAdapter.loadMoreEnd()
                } else {
                    mTransactionDetailsAdapter.loadMoreComplete()
                    getInfoData(++page, true)
                }
            }, 500)
        }, requireView().findViewById(R.id.rv_main))

        // The !! throws if no User190012 record is stored, so this screen needs one to have been
        // saved before it opens.
        val user190012: User190012? = mRealmHelper.getDBBean(User190012::class.java)
        requireView().findViewById<TextView>(R.id.tvTotalAssets).text = user190012!!.cumulativeCommission
        requireView().findViewById<TextView>(R.id.yesterdayEarnings).text = "昨日收益：¥" + user190012.cumulativeCommission
        requireView().findViewById<TextView>(R.id.cumulativeIncome).text = "累计收益：¥" + user190012.cumulativeCommission

        getInfoData(1, false)
    }

    @SuppressLint("CheckResult")
    fun getInfoData(page: Int, isPullDownToRefresh: Boolean) {
        // mRequestBody is shared, so it is cleared first to keep keys from an earlier request out
        // of this one.
        mRequestBody.clear()
        mRequestBody["3"] = "690036" //交易码
        mRequestBody["43"] = page.toString() //当前页数
        mRequestBody["44"] = "10A"
        //发起请求
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, isEncrypt = true))
                .compose(RxUtil.rxSchedulerHelper<HashMap<String, String>>())
                .`as`(bindLifecycle())
                .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        // Any other value in field 39 leaves the lists and the adapter untouched.
                        if (response["39"] == "00") {
                            val mUserInfoProfitDetailsBean = Gson().fromJson<List<UserInfoProfitDetailsBean>>(response["57"], object : TypeToken<List<UserInfoProfitDetailsBean>>() {}.type)

                            if (!mUserInfoProfitDetailsBean.isEmpty()) {
                                isEnableLoadMore = false
                                // The initial call passes false, so page 1 replaces both lists;
                                // load-more passes true and appends to them.
                                if (!isPullDownToRefresh) {
                                    mList.clear()
                                    mUserInfoProfitDetailsList.clear()
                                }
                                mUserInfoProfitDetailsList.addAll(mUserInfoProfitDetailsBean)
                                // Each MONEY_TYPE code maps to a display label; unknown or null
                                // codes keep 其他, and 10E and 10F share one label.
                                for (item: UserInfoProfitDetailsBean in mUserInfoProfitDetailsBean) {
                                    var mType = "其他"
                                    when (item.MONEY_TYPE) {
                                        "10A" -> mType = "刷卡分润"
                                        "10B" -> mType = "自主提现"
                                        "10C" -> mType = "升级返佣"
                                        "10D" -> mType = "充值"
                                        "10E" -> mType = "信贷返佣"
                                        "10F" -> mType = "信贷返佣"
                                        "10G" -> mType = "同级分润"
                                        "10H" -> mType = "征信查询"
                                    }
                                    val appPaymentBean = AppPaymentBean()
                                    // CREATE_TIME must be non-null, or the !! throws mid-loop and
                                    // leaves mList shorter than mUserInfoProfitDetailsList, which
                                    // was already extended above; its numeric time value is turned
                                    // into a string and formatted by stampToDate with the
                                    // yyyy-MM-dd pattern.
                                    appPaymentBean.completeTimeString = item.CREATE_TIME!!.time.toString().stampToDate("yyyy-MM-dd")
                                    appPaymentBean.tradeTypeName = mType
                                    mList.add(appPaymentBean)
                                }
                            } else {
                                // An empty page sets the flag, so the next load-more ends paging
                                // instead of requesting; the lists keep whatever earlier pages
                                // added.
                                isEnableLoadMore = true
                                mTransactionDetailsAdapter.setEmptyView(setRecyclerViewEmptyView("暂无收益"))
                            }
                            mTransactionDetailsAdapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    /**
     * True only after a page returned no items; any non-empty page resets it to false.
     */
    var isEnableLoadMore = false

    companion object {
        fun newInstance(): RevenueManagementFragment {
            return RevenueManagementFragment()
        }
    }

}
