/*
 * Shows a paged list of plans of one plan type in a RecyclerView, fetching ten plans per page from
 * the server. newInstance stores the plan type in the arguments, initEventAndData loads page 1,
 * and scrolling to the end fires the adapter's load-more listener, which raises page and appends
 * the next batch. The network callback parses the JSON list in field "57" when field "39" is "00",
 * then replaces or extends mData. Once a response holds no plans, isEnableLoadMore is set, so
 * later load-more calls end instead of requesting.
 */
package com.android.lyc.ui.main.fragment.home.intermediary

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.PlanListBean
import com.android.lyc.presenter.main.IntermediaryPresenter
import com.android.lyc.ui.main.contract.IntermediaryContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.widget.NormalSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * @desc 查看计划
 */
@SuppressLint("CheckResult")
class ViewPlanFragment : BaseBackFragment<IntermediaryPresenter>(), IntermediaryContract.View {

    /**
     * When true, the load-more listener ends paging instead of requesting another page; it is set
     * only by a response that holds no plans.
     */
    var isEnableLoadMore: Boolean = false

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_recycle_layout
    }

    //分页查询编号
    var page = 1

    /**
     * The adapter is built on this same list, so notifyDataSetChanged shows what the response
     * handler clears or adds here.
     */
    private var mData: MutableList<PlanListBean> = ArrayList()
    lateinit var mAdapter: ViewPlanAdapter

    companion object {

        /**
         * getPlanList reads "PlanType" back with a non-null assertion, so a fragment created
         * without this factory throws on its first request.
         */
        fun newInstance(planType: String): ViewPlanFragment {
            val args = Bundle()
            args.putString("PlanType", planType)
            val fragment = ViewPlanFragment()
            fragment.arguments = args
            return fragment

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar()
        mAdapter = ViewPlanAdapter(mData)
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter
        //上拉加载更多
        mAdapter.setOnLoadMoreListener({
            // Waits 500 ms, then either ends load-more or requests the next page, e.g. page 1
            // becomes 2 and getPlanList(2, true) appends.
            requireView().findViewById<RecyclerView>(R.id.rv_main).postDelayed({
                if (isEnableLoadMore) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                    page += 1//加载更多分页请求需要更新编号
                    getPlanList(page, true)
                }
            }, 500)
        }, requireView().findViewById(R.id.rv_main))

    }

    override fun initEventAndData() {
        //第一次获取计划
        getPlanList(1, false)


    }

    /**
     * 获取计划
     */
    fun getPlanList(page: Int, isPullDownToRefresh: Boolean) {

        // The shared request map is cleared first so fields from another request don't carry over;
        // page, page size 10, merchant number and plan type then go under numbered keys.
        mRequestBody.clear()
        mRequestBody["5"] = page.toString()
        mRequestBody["6"] = "10"
        val mMerchantToken = (mRealmHelper.getDBBean(LoginInfo928::class.java) as LoginInfo928).mLoginInfoBean42!!.merchantNo
        mRequestBody["42"] = mMerchantToken!!
        mRequestBody["43"] = arguments!!.getString("PlanType")!!

        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "081425"))
                .compose(RxUtil.rxSchedulerHelper())
                .`as`(bindLifecycle())
                .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {

                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        // Only a "00" code touches the list; any other response leaves mData and
                        // the view unchanged.
                        if (response["39"] == "00") {
                            val mPlanList = Gson().fromJson<List<PlanListBean>>(
                                    response["57"],
                                    object : TypeToken<List<PlanListBean>>() {}.type
                            )
                            //非加载更多时清除之前数据
                            if (!isPullDownToRefresh) mData.clear()
                            // An empty result marks paging finished and installs the 暂无计划 empty
                            // view.
                            if (mPlanList.isEmpty()) {
                                //未有计划存在
                                isEnableLoadMore = true
                                mAdapter.setEmptyView(setRecyclerViewEmptyView("暂无计划"))
                            } else {
                                isEnableLoadMore = false
                                mData.addAll(mPlanList)
                            }
                            mAdapter.notifyDataSetChanged()
                        }


                    }

                })
    }
}
