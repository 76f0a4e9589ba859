/*
 * Shows a list of News items that a remote request returns, in a fragment whose title (passed
 * through newInstance) picks both the request to send and what an item click opens; only the
 * "信用秘籍" title has a branch. getNewsList runs each time the fragment becomes visible and again 500
 * ms after a pull-to-refresh. A successful response is parsed from JSON into mCollegeOfCommerce,
 * the same list the adapter displays, and the adapter is then told to redraw. Separately, every
 * fetch queues a message that stops the refresh spinner 1500 ms later, whatever the request's
 * outcome.
 */
package com.android.lyc.ui.main.fragment.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.News
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.ui.main.fragment.WebviewFragment
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.uber.autodispose.AutoDisposeConverter

class NewsFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    companion object {
        /**
         * The title goes into the arguments Bundle because onViewCreated reads it back with !!, so
         * a fragment created without this factory throws there.
         */
        fun newInstance(title: String): NewsFragment {
            val sf = NewsFragment()
            val bundle = Bundle()
            bundle.putString(Constants.BUNDLE_HOME_NewsFragment_TITLE, title)
            sf.arguments = bundle
            return sf
        }
    }

    lateinit var mAdapter: NewsAdapter
    var mNewsTitle: String? = null
    /**
     * This list instance is handed to NewsAdapter, so getNewsList must clear and refill it in
     * place rather than replace it, or the adapter keeps showing the old list.
     */
    var mCollegeOfCommerce: MutableList<News> = ArrayList()
    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.news_fragment
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mNewsTitle = arguments!!.getString(Constants.BUNDLE_HOME_NewsFragment_TITLE)!!
        setCustomToolBar(0, 0, mNewsTitle!!, 0, false, null, true)

        mAdapter = NewsAdapter(R.layout.main_news_recycler_item, mCollegeOfCommerce, mNewsTitle!!)

        val lineItemDecoration = DefaultListItemDecoration(mActivity.resources, DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION)
        lineItemDecoration.setDividerHeight(10f)
        lineItemDecoration.setDividerColorResource(R.color.bg_e4)
        view.findViewById<RecyclerView>(R.id.rvNews).addItemDecoration(lineItemDecoration)
        view.findViewById<RecyclerView>(R.id.rvNews).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<RecyclerView>(R.id.rvNews).adapter = mAdapter
        // The clicked position indexes the shared list directly; a null or empty url ends the
        // click, and titles other than "信用秘籍" do nothing.
        mAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _: BaseQuickAdapter<Any, BaseViewHolder>, _: View, i: Int ->
                    val newsUrl = mCollegeOfCommerce[i].url ?: return@OnItemClickListener
                    if (newsUrl.isEmpty()) {
                        return@OnItemClickListener
                    }
                    when (mNewsTitle) {
                        "信用秘籍" -> {
                            // The item's title is forced with !!, so an item with a url but a null
                            // title throws here.
                            start(WebviewFragment.newInstance(newsUrl, "信用秘籍详情", false, mCollegeOfCommerce[i].title!!))
                        }
                    }
                }
    }

    @SuppressLint("CheckResult")
    override fun onSupportVisible() {
        super.onSupportVisible()
        // Fetching on every visibility means the list reloads when the user comes back from the
        // WebviewFragment opened by a click.
        getNewsList()
    }

    override fun initEventAndData() {
        //下拉刷新
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.mRefreshableView).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mMainHandler.postDelayed({
                    getNewsList()
                }, 500)
            }
        })
    }

    private fun getNewsList() {
        when (mNewsTitle) {
            "信用秘籍" -> {
                // The shared request map is cleared first so that keys from an earlier request are
                // not sent again with this one.
                mRequestBody.clear()
                mRequestBody["7"] = "10B"
                mRetrofitHelper.requestsP(
                    mRetrofitHelper.getBodyMap(mRequestBody, "700004", method = true)).compose(RxUtil.rxSchedulerHelper<HashMap<String, String>>()).`as`(bindLifecycle<HashMap<String, String>>() as AutoDisposeConverter<HashMap<String, String>>)
                        .subscribeWith(object : NormalSubscriber<HashMap<String, String>>(){
                            override fun onNext(response: HashMap<String, String>) {
                                super.onNext(response)
                                val msgCode = response["39"]
                                // The list and view are updated only when the "39" entry equals
                                // "00"; any other value leaves what is shown unchanged.
                                if ("00" == msgCode) {
                                    val gson = Gson()
                                    // When "58" is absent the old items stay in the list, but the
                                    // redraw below still runs.
                                    if (response["58"] != null) {
                                        val mNews = gson.fromJson<List<News>>(response["58"], object : TypeToken<List<News>>() {}.type)
                                        // Clearing before addAll makes each load replace the items
                                        // instead of appending duplicates.
                                        mCollegeOfCommerce.clear()
                                        if (mNews.isEmpty()){
                                            mAdapter.emptyView = setRecyclerViewEmptyView("暂无信息～")
                                        }else{
                                            mCollegeOfCommerce.addAll(mNews)

                                        }
                                    }
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        })
            }
        }
        // This is queued for every title and before the response arrives, so the spinner stops on
        // a fixed timer: a pull at 0 ms starts the fetch at 500 ms and the spinner stops at 2000
        // ms.
        mHandler.sendEmptyMessageDelayed(Constants.handlerPullDownToRefresh, 1500)
    }

    private val mHandler = Handler(object : Handler.Callback {

        // Returning false lets the Handler's own handleMessage run after this callback.
        override fun handleMessage(msg: Message?): Boolean {
            if (msg!!.what == Constants.handlerPullDownToRefresh) {
                if (view!!.findViewById<SwipeRefreshLayout>(R.id.mRefreshableView) != null) {
                    if (view!!.findViewById<SwipeRefreshLayout>(R.id.mRefreshableView).isRefreshing) {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.mRefreshableView).isRefreshing = false
                    }
                }
            }
            return false
        }
    })

    override fun onDestroy() {
        super.onDestroy()
        // Pending messages are removed so that a queued spinner stop does not reach the view after
        // the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
