/*
 * Shows a list of records for one of two record kinds and opens a record's link in a web view.
 * newInstance puts the toolbar title and type into the arguments. onViewCreated reads them back,
 * sets the toolbar and binds an adapter to the shared `data` list. initEventAndData builds a
 * request and hands it to HomePresenter, and the presenter's callback getEvaluationRecordResponse
 * refills `data` and refreshes the adapter.
 */
package com.android.lyc.ui.main.fragment.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.AnnouncementBean
import com.android.lyc.model.bean.BannerBean
import com.android.lyc.model.bean.EvaluationRecordBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.HomePresenter
import com.android.lyc.ui.main.adapter.EvaluationRecordAdapter
import com.android.lyc.ui.main.contract.HomeContract
import com.android.lyc.ui.main.fragment.WebviewFragment
import com.android.lyc.util.isHttpUrl
import com.android.lyc.util.setRecyclerViewEmptyView

class EvaluationRecordFragment : BaseBackFragment<HomePresenter>(), HomeContract.View {

    companion object {
        /**
         * Both strings go into the arguments bundle, and onViewCreated reads them back with !!, so
         * a fragment created without this factory fails there.
         */
        fun newInstance(mToolBarTitle: String, mType: String): EvaluationRecordFragment {
            val fragment = EvaluationRecordFragment()
            val bundle = Bundle()
            bundle.putString(Constants.BUNDLE_HOME_EvaluationRecordFragment_Title, mToolBarTitle)
            bundle.putString(Constants.BUNDLE_HOME_EvaluationRecordFragment_Type, mType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mToolBarTitle = ""
    private var mType = ""
    private lateinit var mAdapter: EvaluationRecordAdapter

    /**
     * This one list instance is given to the adapter and read by the click listener; it is only
     * cleared and refilled, never reassigned.
     */
    private var data = mutableListOf<EvaluationRecordBean>()
    override fun initInject() = fragmentComponent.inject(this)

    override fun getLayoutId() = R.layout.evaluation_record_fragment

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val mBundle = arguments!!
        mToolBarTitle = mBundle.getString(Constants.BUNDLE_HOME_EvaluationRecordFragment_Title)!!
        mType = mBundle.getString(Constants.BUNDLE_HOME_EvaluationRecordFragment_Type)!!
        setCustomToolBar(title = mToolBarTitle, showBack = true)

        mAdapter = EvaluationRecordAdapter(R.layout.evaluation_record_recycler_item, data, mType)
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager =
            LinearLayoutManager(mActivity)

        requireView().findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter

        // Only child-view clicks are handled, and the tap does nothing unless the row's url is
        // non-empty and passes isHttpUrl.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!data[position].url.isNullOrEmpty() && isHttpUrl(data[position].url!!)) {
                start(
                    WebviewFragment.newInstance(
                        data[position].url!!,
                        mType, false
                    )
                )
            }
        }

    }

    override fun initEventAndData() {
        // The local val refers to the same object as the inherited mRequestBody, so the writes
        // below go into that shared request body.
        val mRequestBody = mRequestBody
        // The request code depends on the type: "测评记录" selects 690017 and any other type selects
        // 690020, so mType must already have been read from the arguments.
        mRequestBody["3"] = if (mType == "测评记录") "690017" else "690020"
        // A stored User190012 with non-null user info and id is required; if any of these is null,
        // the !! throws.
        val mUserInfoBean = mRealmHelper.getDBBean<User190012>(User190012::class.java)!!.mUserInfoBean
        mRequestBody["42"] = mUserInfoBean!!.id!!
        mPresenter.getEvaluationRecord(mRequestBody)
    }


    override fun getEvaluationRecordResponse(mData: List<EvaluationRecordBean>) {
        // A non-empty result replaces the rows wholesale. An empty one only sets the empty view
        // and leaves earlier rows in place; for example, 3 old rows followed by an empty response
        // still shows 3 rows.
        if (mData.isNotEmpty()) {
            data.clear()
            data.addAll(mData)
        } else {
            mAdapter.setEmptyView(setRecyclerViewEmptyView(if (mType == "测评记录") "暂无测评记录" else "暂无征信记录"))
        }
        // Runs in both branches so that either the new rows or the empty view is displayed.
        mAdapter.notifyDataSetChanged()
    }

    override fun responseBannerAndAnnouncement(
        mBannerList: MutableList<BannerBean>,
        mAnnouncementList: MutableList<AnnouncementBean>
    ) {
        TODO("not implemented")
    }

    override fun getLoanAndCardUrlSuccess(url: String, cardUrl: String?) {
        TODO("not implemented")
    }

}
