/*
 * Shows a paged list of CollegeOfCommerce items from the server, with pull-to-refresh, load-more,
 * and a tap that opens an item's skipUrl in a WebviewFragment. initEventAndData loads page 1.
 * Refresh resets page to 1 and replaces the list, while load-more increments page and appends.
 * getInfoData and both listeners share page, isEnableLoadMore and mCollegeOfCommerce, and the
 * adapter holds that same list, so notifyDataSetChanged shows whatever getInfoData wrote. mHandler
 * delays refresh and load-more by 500 ms and stops the refresh spinner 1500 ms after each request
 * is sent.
 */
package com.android.lyc.ui.main.fragment.item

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.CollegeOfCommerce
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.ui.main.fragment.WebviewFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.widget.NormalSubscriber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.news_fragment.*

class CollegeOfCommerceFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    private var mAdapter: CollegeOfCommerceAdapter? = null
    // The adapter is built on this exact list instance, so it must be changed in place with clear
    // and addAll, never reassigned.
    var mCollegeOfCommerce: MutableList<CollegeOfCommerce> = ArrayList()
    private var page = 1
    // Becomes true once a response holds an empty page. While it is true, load-more calls
    // loadMoreEnd instead of requesting. Only a refresh clears it.
    private var isEnableLoadMore = false
    override fun initInject() {
        fragmentComponent?.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.news_fragment
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.tvCollegeOfCommerce).apply {
            visibility = android.view.View.VISIBLE
            // The drawable is looked up by name from the channel, e.g. channel "abc" gives
            // "abc_bg_college_of_commerce".
            val drawableID = ResourceUtil.getIdentifier("${App.appChannel}_bg_college_of_commerce", "drawable")
            setImageDrawable(ResourceUtil.getDrawable(drawableID))
        }
        setCustomToolBar(title = "${if (App.appChannel == "kalehai") "视频教程" else "商学院"}", isShowBack = true)
        mAdapter = CollegeOfCommerceAdapter(R.layout.main_college_of_commerce_recycler_item, mCollegeOfCommerce)

        rvNews.layoutManager = LinearLayoutManager(mActivity)
        rvNews.adapter = mAdapter
        // Position i indexes mCollegeOfCommerce directly, because that list backs the adapter.
        mAdapter?.setOnItemClickListener { adapter, view, i ->
            start(WebviewFragment.newInstance(mCollegeOfCommerce[i].skipUrl!!, mCollegeOfCommerce[i].title!!, false))
        }
        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mHandler.postDelayed({
                if (isEnableLoadMore) {
                    mAdapter?.loadMoreEnd()
                } else {
                    mAdapter?.loadMoreComplete()
                    // For example, page 1 becomes 2, and loadMore=true makes the result append to
                    // the current items.
                    page += 1
                    getInfoData(page, true)
                }
            }, 500)
        }, rvNews)
        mRefreshableView.setOnRefreshListener {
            mHandler.postDelayed({
                // The page and flag are reset before the call, so the response replaces the list
                // from page 1.
                page = 1
                isEnableLoadMore = false
                getInfoData(page, false)
            }, 500)
        }
    }

    @SuppressLint("CheckResult")
    private fun getInfoData(page: Int, loadMore: Boolean) {
        // mRequestBody is shared, so it is cleared to keep earlier fields out of this request.
        mRequestBody.clear()
        mRequestBody["43"] = page.toString()
        val body = mRetrofitHelper.getBodyMap(mRequestBody, "081432", isDialog = true)
        mRetrofitHelper.requestsP(body).compose(RxUtil.rxSchedulerHelper()).`as`(bindLifecycle<HashMap<String, String>>()).subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
            override fun onNext(response: HashMap<String, String>) {
                super.onNext(response)
                // Only a "39" value of "00" is handled; any other response leaves the list and
                // adapter untouched.
                if (response["39"] == "00") {
                    val gson = Gson()
                    // 总返回的数据值
                    if (response["57"] != null) {
                        val mNews: List<CollegeOfCommerce> = gson.fromJson(response["57"], object : TypeToken<List<CollegeOfCommerce>>() {}.type)
                        // On a refresh the old items are dropped here, just before the new page is
                        // added.
                        if (!loadMore) {
                            mCollegeOfCommerce.clear()
                        }
                        // On a refresh, an empty page leaves the list cleared and shows the empty
                        // view. On load-more, the existing items stay and later loads end.
                        if (mNews.isEmpty()) {
                            isEnableLoadMore = true
                            mAdapter?.setEmptyView(setRecyclerViewEmptyView("暂无信息～"))
                        } else {
                            mCollegeOfCommerce.addAll(mNews)
                        }
                    }
                    // This runs for every "00" response, even when "57" is absent.
                    mAdapter?.notifyDataSetChanged()
                }
            }
        })
        // This is sent on every call whatever the response, so the spinner stops 1500 ms later
        // even if the data arrives after that.
        mHandler.sendEmptyMessageDelayed(Constants.handlerPullDownToRefresh, 1500)
    }

    companion object {
        fun newInstance(): CollegeOfCommerceFragment {
            return CollegeOfCommerceFragment().apply {
                arguments = Bundle()
            }
        }
    }

    // The callback only handles handlerPullDownToRefresh. The view may already be gone, so it
    // checks for the layout before turning its spinner off. Returning false also lets
    // Handler.handleMessage run.
    private var mHandler: Handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            Constants.handlerPullDownToRefresh//正在下拉刷新完成
            -> if (view?.findViewById<SwipeRefreshLayout>(R.id.mRefreshableView) != null && view?.findViewById<SwipeRefreshLayout>(R.id.mRefreshableView)!!.isRefreshing) {
                view?.findViewById<SwipeRefreshLayout>(R.id.mRefreshableView)!!.isRefreshing = false
            }

        }
        false
    })

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending delayed loads and the spinner message so none run after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun initEventAndData() {
        // First load: page 1, replacing the list.
        getInfoData(page, false)

    }
}
