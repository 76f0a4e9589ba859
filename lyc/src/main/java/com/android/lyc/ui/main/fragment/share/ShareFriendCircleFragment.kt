/*
 * Shows a paged list of share posts in a RecyclerView and lets the user copy a post's text or save
 * its pictures under Constants.PATH_DCIM. initEventAndData loads the first page through
 * getInfoData. getInfoData posts the page number, parses the JSON list from the response, and
 * either replaces or appends to mData, which the adapter holds by reference. Reaching the list end
 * fires the load-more listener, which requests the next page until an empty page sets
 * isEnableLoadMore. Picture saving runs on mRxThreadPoolTool and reports back on the UI thread.
 */
package com.android.lyc.ui.main.fragment.share

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.component.ImageLoader
import com.android.lyc.model.bean.ShareFriendCircleBean
import com.android.lyc.presenter.main.SharePresenter
import com.android.lyc.ui.main.contract.ShareContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxThreadPoolTool
import com.android.lyc.util.RxUtil
import com.android.lyc.util.compressImage
import com.android.lyc.util.copyToClipBoard
import com.android.lyc.util.getCacheBitmapFromView
import com.android.lyc.util.requestPermissions
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.rxtools.RxToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import kotlinx.android.synthetic.main.view_toolbar_main_recycle_fragment.*
import java.io.File

class ShareFriendCircleFragment : BaseBackFragment<SharePresenter>(), ShareContract.View {
    companion object {
        fun newInstance() = ShareFriendCircleFragment()
    }

    private var mAdapter: ShareFriendCircleAdapter? = null
    /**
     * Last requested page number; starts at 1, is only incremented by load-more and is not reset
     * here.
     */
    private var page = 1
    /**
     * Becomes true once a page comes back empty; from then on the load-more listener calls
     * loadMoreEnd instead of fetching, and nothing here sets it back to false.
     */
    private var isEnableLoadMore = false
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId() = R.layout.view_toolbar_main_recycle_fragment
    override fun onSupportVisible() {
        super.onSupportVisible()
        // The title depends on App.appChannel: the "kalehai" channel gets one title and every
        // other channel gets the other.
        val tvTitle: String = if (App.appChannel == "kalehai") {
            "会员中心"
        } else {
            "好友圈"
        }

        val immersionBar = ImmersionBar.with(this)
        val fakeStatusBar = topStatusBarView
        // topStatusBarView may be null, so it is only coloured when present.
        if (fakeStatusBar != null) {
            fakeStatusBar.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        }

        setCustomToolBar(R.color.bg_main_colors, R.drawable.float_button_white, tvTitle, R.color.white, false, immersionBar.titleBar(fakeStatusBar), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets mData itself, so clearing or adding to mData and then calling
        // notifyDataSetChanged refreshes the list without passing a new list in.
        mAdapter = ShareFriendCircleAdapter(R.layout.share_img_recycler_item, mData)
        val dividerItemDecoration = DefaultListItemDecoration(mActivity.resources, DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION)
        dividerItemDecoration.setDividerHeight(20f)
        dividerItemDecoration.setDividerColorResource(R.color.bg_eb)
        rv_main.addItemDecoration(dividerItemDecoration)
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mAdapter

        mAdapter!!.setOnItemChildClickListener { _: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int ->
            when (view.id) {
                R.id.copy -> {
                    // i is the adapter position and indexes mData directly; the !! throws if the
                    // post has no text.
                    copyToClipBoard(mActivity, mData[i].context!!)
                    toastyShortW(mActivity, "复制成功～")
                }
                R.id.savePicture -> {
                    // Saving only starts when the permissions are already granted; otherwise they
                    // are requested again and the user has to tap once more.
                    if (requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        mRxThreadPoolTool.execute {
                            val context = mData[i].picPaths!!
                            // picPaths is a comma-separated string, so "a,b" gives two entries and
                            // therefore two downloads.
                            val picPaths = context.split(",")
                            if (picPaths.isEmpty()) {
                                return@execute
                            }
                            for (item in picPaths) {
                                // Each entry is written as a PNG under PATH_DCIM, named by the
                                // current time in milliseconds.
                                ImageLoader.glideToBitmap(mActivity, item, Constants.PATH_DCIM + "/" + System.currentTimeMillis() + ".png")
                            }
                            // The loop runs on a worker thread, so the toast is posted back to the
                            // UI thread.
                            mActivity.runOnUiThread {
                                RxToast.warning(mActivity, "保存成功").show()
                            }
                        }
                    } else {
                        requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
            }
        }

        mAdapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The load-more decision is deferred by 500 ms.
            rv_main.postDelayed({
                if (isEnableLoadMore) {
                    mAdapter?.loadMoreEnd()
                } else {
                    mAdapter?.loadMoreComplete()
                    // Pre-increment means the first load-more after the initial page requests page
                    // 2.
                    getInfoData(++page, true)
                }
            }, 500)
        }, rv_main)
    }

    @SuppressLint("CheckResult")
    private fun getInfoData(pageNo: Int, loadMore: Boolean) {
        // mRequestBody is shared, so it is cleared first to keep keys from a previous request out
        // of this one.
        mRequestBody.clear()
        mRequestBody.put("43", pageNo.toString())
        val map = mRetrofitHelper.getBodyMap(mRequestBody)
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(map, "081431"))
                .compose(RxUtil.rxSchedulerHelper())//线程切换
                .`as`(bindLifecycle())
                .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        // Only responses whose "39" entry equals "00" change the list; any other
                        // response leaves mData untouched.
                        if (response["39"] == "00") {
                            val json = Gson()
                            if (response["57"] != null) {
                                val mDataTemp: List<ShareFriendCircleBean> = json.fromJson(response["57"], object : TypeToken<List<ShareFriendCircleBean>>() {}.type)
                                // An initial load (loadMore false) replaces the list, and a
                                // load-more appends to it.
                                if (!loadMore)
                                    mData.clear()
                                if (mDataTemp.isNotEmpty()) {
                                    mData.addAll(mDataTemp)
                                } else {
                                    // An empty page marks the end of paging and sets the adapter's
                                    // empty view.
                                    isEnableLoadMore = true
                                    mAdapter?.emptyView = setRecyclerViewEmptyView("暂无数据～")
                                }
                            }

                            // This runs for every "00" response, even when "57" is absent and
                            // mData is unchanged.
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                })
    }


    override fun initEventAndData() {
        // The first load uses the current page value, which is 1 on a fresh fragment.
        getInfoData(page, false)
    }


    private var mRxThreadPoolTool = RxThreadPoolTool(RxThreadPoolTool.Type.CachedThread, 1)
    private var mData = mutableListOf<ShareFriendCircleBean>()
    /**
     * Snapshots shadowView as a bitmap and compresses it to PATH_DCIM/merchantName.png, first
     * creating that directory with mkdir, which creates only the last path level.
     */
    private fun bitmapImage(shadowView: View, merchantName: String) {
        //先检查根目录是否存在
        val file = File(Constants.PATH_DCIM)
        if (!file.exists()) {
            file.mkdir()
        }
        compressImage(shadowView.getCacheBitmapFromView()!!, Constants.PATH_DCIM + "/" + merchantName + ".png")
    }
}
