/*
 * Shows one paged list of MerchantManagementItemBean records, with a debounced search box and
 * load-more paging. The title passed to newInstance decides the tag sent under key "23", whether
 * the search box is shown and whether tapping a row dials a phone. Every fetch goes through
 * getRequest. A search or first load replaces the shared data list, and load-more appends to it;
 * the adapter renders that same list. page, mSearchName and mIsEnableLoadMore carry state between
 * the search callback, the load-more callback and getRequest's response handler.
 */
package com.android.lyc.ui.main.fragment.my.management

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.android.login.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.MerchantManagementItemBean
import com.android.lyc.presenter.main.MyAlliancePresenter
import com.android.lyc.ui.main.contract.MyAllianceContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.dialthephone
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.util.stampToDate
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import kotlinx.android.synthetic.main.view_search_recycle.*
import java.util.concurrent.TimeUnit

@SuppressLint("AutoDispose")
class MerchantManagementItemFragment : BaseBackFragment<MyAlliancePresenter>(), MyAllianceContract.View {

    /**
     * Backing list shared with the adapter. getRequest changes it in place and then notifies the
     * adapter, so it is never reassigned.
     */
    private var data = arrayListOf<MerchantManagementItemBean>()

    /**
     * Last page requested. Each search resets it to 1, and load-more increments it before sending.
     */
    var page = 1

    /**
     * Set true when the last response held no items. Despite the name, load-more then ends instead
     * of fetching.
     */
    var mIsEnableLoadMore = false

    /**
     * Search text reused by load-more so later pages keep the same filter. "0" is sent when the
     * box is empty, matching getRequest's default.
     */
    private var mSearchName = "0"

    /**
     * Kept so onDestroyView can stop the text watcher.
     */
    private var mSearchDisposable: Disposable? = null

    lateinit var mMerchantManagementItemAdapter: MerchantManagementItemAdapter

    lateinit var mTitle: String

    companion object {
        /**
         * Stores the title in the arguments so it survives fragment recreation. onViewCreated
         * reads it with !!, so the fragment must be created through here.
         */
        fun newInstance(title: String): MerchantManagementItemFragment {
            val fragment = MerchantManagementItemFragment()
            val bundle = Bundle()
            bundle.putString(Constants.BUNDLE_MY_MyAllianceItemFragment_Type, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initEventAndData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.view_search_recycle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTitle = arguments!!.getString(Constants.BUNDLE_MY_MyAllianceItemFragment_Type)!!
        mMerchantManagementItemAdapter = MerchantManagementItemAdapter(R.layout.my_alliance_recycle_item,
                data,
                arguments!!.getString(Constants.BUNDLE_MY_MyAllianceItemFragment_Type)!!
        )
        val decoration = DefaultListItemDecoration(mActivity.resources, DefaultListItemDecoration.HEADER_FOOTER_DECORATION)
        decoration.setDividerHeight(2f)
        decoration.setDividerColorResource(R.color.bg_f5)
        rv_main.addItemDecoration(decoration)
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mMerchantManagementItemAdapter
        // Taps only act for the 我的直推 title. position indexes data directly because the adapter was
        // given that same list, placeholder row included.
        mMerchantManagementItemAdapter.setOnItemClickListener { adapter, view, position ->
            when (mTitle) {
                "我的直推" -> {
                    dialthephone(mActivity, data[position].PHONE)
                }
                "我的间推" -> {
                }
            }
        }
        // Waits 3000 ms, then either ends load-more because the previous page was empty, or
        // increments page and appends the next page using the current search text. For example,
        // after page 1 returned items, the next scroll sends page 2.
        mMerchantManagementItemAdapter.setOnLoadMoreListener(
                {
                    rv_main.postDelayed(
                            {
                                if (mIsEnableLoadMore) {
                                    mMerchantManagementItemAdapter.loadMoreEnd()
                                } else {
                                    mMerchantManagementItemAdapter.loadMoreComplete()
                                    getRequest(++page, true, mSearchName)
                                }
                            },
                            3000
                    )
                }, rv_main

        )
        val searchContent = mEtSearch
        // The watcher below is still subscribed when the box is hidden, so its first emission
        // still triggers the initial load.
        if (mTitle == "我的间推") {
            searchContent.visibility = View.GONE
        }
        setButtonRadius(searchContent, 1, 25, ResourceUtil.getColor(R.color.bg_3), ResourceUtil.getColor(R.color.white))
        // textChanges emits the current, empty text on subscription. About 1200 ms after the view
        // is created, the else branch below runs and performs the first load, which is why
        // initEventAndData is empty.
        val searchWatcher = searchContent.textChanges().debounce(1200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
        mSearchDisposable = searchWatcher
                .map {
                    it.toString()
                }
                .subscribe(object : Consumer<String> {
                    override fun accept(searchName: String) {
                        // A search always asks for page 1 without appending. Clearing the box
                        // resets page to 1 and reloads the list from page 1, replacing it.
                        if (searchName.isNotEmpty()) {
                            page = 1
                            mSearchName = searchName
                            getRequest(1, false, searchName)
                        } else {
                            mMerchantManagementItemAdapter.loadMoreComplete()
                            page = 1
                            mSearchName = "0"
                            getRequest(page, false)
                        }
                        mMerchantManagementItemAdapter.notifyDataSetChanged()
                    }
                })

    }

    /**
     * Rebuilds the request body on each call, clearing it first so keys from an earlier call are
     * not resent. It sends the search text, page number, a fixed page size of 10 and a tag chosen
     * by title. Only responses whose "39" entry is "00" change the list.
     */
    @SuppressLint("CheckResult")
    private fun getRequest(pageNum: Int, isEnableLoadMore: Boolean, searchName: String = "0") {
        mRequestBody.clear()
        mRequestBody.put("22", searchName)
        mRequestBody.put("32", pageNum.toString())
        mRequestBody.put("33", "10")
        mRequestBody.put("23", if (mTitle == "我的直推") "10A" else "10B")
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "081438", false, null, true, null))
                .compose(RxUtil.rxSchedulerHelper()).`as`(bindLifecycle())
                .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        if (response["39"] == "00") {
                            // The "57" entry holds a JSON array parsed into beans.
                            val datas = Gson().fromJson<List<MerchantManagementItemBean>>(response["57"], object : TypeToken<List<MerchantManagementItemBean>>() {}.type)
                            if (!isEnableLoadMore) {
                                data.clear()
                                // placeholder item at the top of the list
                                data.add(MerchantManagementItemBean())
                            }
                            // An empty page sets the flag that stops further load-more and
                            // installs the empty view. A non-empty page clears the flag, formats
                            // each CREATE_TIME into time as yyyy-MM-dd, and appends the items.
                            if (datas.isEmpty()) {
                                mIsEnableLoadMore = true
                                val emptyView = setRecyclerViewEmptyView("暂无相关用户")
                                mMerchantManagementItemAdapter.setEmptyView(emptyView)
                            } else {
                                mIsEnableLoadMore = false
                                datas.forEach { data ->
                                    data.time = stampToDate(data.CREATE_TIME!!.time!!, "yyyy-MM-dd")
                                }
                                data.addAll(datas)
                            }
                            mMerchantManagementItemAdapter.notifyDataSetChanged()
                        }
                    }

                })
    }

    override fun onDestroyView() {
        // Stops debounced search results from arriving after the view and rv_main are gone. The
        // network call is tied to bindLifecycle instead.
        mSearchDisposable?.dispose()
        mSearchDisposable = null
        super.onDestroyView()
    }

    /**
     * Reapplies the status-bar colour and the toolbar with mTitle each time the fragment becomes
     * visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val with = ImmersionBar.with(this)
        val topView = topStatusBarView
        topView?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        setCustomToolBar(R.color.bg_main_colors, R.drawable.float_button_white, mTitle, R.color.white, false, with.titleBar(topView), true)
    }

}
