/*
 * Loads the announcement list with one encrypted request and shows it in a RecyclerView. Tapping a
 * row opens AnnouncementItemFragment for that entry. The adapter, the response callback and the
 * click listener all share the same mList instance. New data reaches the screen by adding to that
 * list and then calling notifyDataSetChanged. The click handler passes the chosen bean inside a
 * HashMap under the key that AnnouncementItemFragment reads back.
 */
package com.android.lyc.ui.main.fragment.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.AnnouncementBean
import com.android.lyc.model.bean.BannerBean
import com.android.lyc.model.bean.EvaluationRecordBean
import com.android.lyc.presenter.main.HomePresenter
import com.android.lyc.ui.main.contract.HomeContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

class AnnouncementFragment : BaseBackFragment<HomePresenter>(), HomeContract.View {
    /**
     * Created in onViewCreated. The response handler reaches it through safe calls, so a response
     * that arrives while it is null adds to mList but updates no view.
     */
    var mAdapter: AnnouncementAdapter? = null
    /**
     * This exact list object is handed to the adapter, so it must be changed in place and never
     * reassigned. Responses append to it and nothing here clears it.
     */
    var mList: MutableList<AnnouncementBean> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.view_toolbar_main_recycle_fragment
    }

    override fun initInject() {
        fragmentComponent.inject(this);
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(
            title = "公告列表",
            noElevation = true
        )

        mAdapter =
            AnnouncementAdapter(
                R.layout.announcement_recycler_item,
                mList
            )
        val res = mActivity.resources
        val defaultDecoration =
            DefaultListItemDecoration(
                res,
                DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION
            )
        defaultDecoration.dividerHeight = 2f
        defaultDecoration.setDividerColorResource(R.color.bg_c)
        val mRv: RecyclerView = requireView().findViewById(R.id.rv_main)
        mRv.addItemDecoration(defaultDecoration)
        mRv.layoutManager = LinearLayoutManager(mActivity)
        mRv.adapter = mAdapter

        // position can index mList directly because the adapter was built on this same list.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            val b = HashMap<String, Any>()
            b["AnnouncementBean"] = mList[position]
            start(AnnouncementItemFragment.newInstance(b))
        }
    }


    @SuppressLint("CheckResult")
    override fun initEventAndData() {
        mRequestBody.clear()
        // The request carries a new empty map. getBodyMap adds code "190107" and turns on
        // encryption.
        val body = HashMap<String, String>()
        mRetrofitHelper
            .requestsP(
                mRetrofitHelper
                    .getBodyMap(
                        body,
                        "190107",
                        isEncrypt = true
                    )
            )
            .compose(RxUtil.rxSchedulerHelper())
            .`as`(bindLifecycle())
            .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                override fun onNext(it: HashMap<String, String>) {
                    super.onNext(it)
                    // Nothing is read unless entry "39" equals "00". Any other value leaves the
                    // list and the empty view unchanged.
                    if (it["39"] == "00") {
                        val gson = Gson()
                        //拿到公告列表
                        val h = it["60"]
                        // A missing "60" entry causes no refresh and shows no empty view. An empty
                        // string or an empty JSON array both show the "暂无公告～" placeholder.
                        if (h != null) {
                            if (h.isNotEmpty()) {
                                // The TypeToken keeps the element type, so Gson builds
                                // AnnouncementBean objects instead of generic maps. The cast is
                                // needed because fromJson is called with type parameter Any.
                                val aBean: List<AnnouncementBean> = gson
                                    .fromJson<Any>(
                                        h,
                                        object :
                                            TypeToken<List<AnnouncementBean>>() {}.type
                                    ) as List<AnnouncementBean>

                                if (aBean.isNotEmpty()) {
                                    mList.addAll(aBean)
                                } else {
                                    mAdapter?.setEmptyView(
                                        setRecyclerViewEmptyView("暂无公告～",)
                                    )
                                }
                            } else {
                                mAdapter?.setEmptyView(setRecyclerViewEmptyView("暂无公告～"))
                            }
                            // Runs after both the data branch and the empty branch, so either the
                            // new rows or the empty view appear.
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    override fun responseBannerAndAnnouncement(
        mBannerList: MutableList<BannerBean>,
        mAnnouncementList: MutableList<AnnouncementBean>
    ) {
        TODO("not implemented")
    }

    override fun getLoanAndCardUrlSuccess(url: String, type: String?) {
        TODO("not implemented")
    }

    override fun getEvaluationRecordResponse(mData: MutableList<EvaluationRecordBean>) {
        TODO("not implemented")
    }

    companion object {
        fun newInstance(): AnnouncementFragment {
            return AnnouncementFragment()
        }
    }
}
