/*
 * Shows the verified-user list screen: loads user records from the server, then shows only those
 * whose merchantCnName exactly matches the search box text, or all of them when the box is empty.
 * mUserInfoList holds the full result and mSearchList the displayed subset. The adapter is built
 * over mSearchList, so both the search handler and the response handler refill that list in place
 * and call notifyDataSetChanged. Both handlers use mAdapter, so they must run only after
 * onViewCreated assigns it.
 */
package com.android.lyc.ui.main.fragment.home.intermediary

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.login.R
import io.reactivex.android.schedulers.AndroidSchedulers
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.UserInfoBean
import com.android.lyc.presenter.main.IntermediaryPresenter
import com.android.lyc.ui.main.contract.IntermediaryContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.widget.NormalSubscriber
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.view_search_recycle.*
import java.util.concurrent.TimeUnit

//已实名界面
@SuppressLint("AutoDispose", "CheckResult")
class VerifiedFragment : BaseBackFragment<IntermediaryPresenter>(), IntermediaryContract.View {

    /**
     * Full list from the last successful load; every filter starts from it.
     */
    private val mUserInfoList = ArrayList<UserInfoBean>()
    /**
     * The adapter holds this same instance, so it is cleared and refilled and never reassigned.
     */
    private val mSearchList = ArrayList<UserInfoBean>()
    /**
     * Reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: VerifiedFragmentAdapter

    companion object {
        fun newInstance(): VerifiedFragment {
            return VerifiedFragment()
        }
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId(): Int =
            R.layout.view_search_recycle

    override fun initEventAndData() {
        setCustomToolBar(title = "实名认证", showSearch = true)
        // view!! throws if this runs while the fragment has no view.
        val mTvRight = view!!.findViewById<TextView>(R.id.tvRight)
        mTvRight.text = "添加用户"
        mTvRight.visibility = View.VISIBLE
        // throttleFirst keeps only the first tap in each 2-second window, so a double tap opens
        // the add screen once.
        mTvRight.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
            start(AddUserInfoFragment.newInstance())
        }
        val mSearch = view!!.findViewById<EditText>(R.id.mEtSearch)
        mSearch.setButtonRadius(borderValue = 1, corner = 25, borderColor = ResourceUtil.getColor(R.color.bg_3), bgColor = ResourceUtil.getColor(R.color.white))
        // Emits only after typing pauses for 1200 ms. debounce delivers on another scheduler, so
        // observeOn moves back to the main thread before the adapter is touched.
        mSearch.textChanges().debounce(1200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).map(CharSequence::toString)
                .subscribe { searchName ->
                    mSearchList.clear()
                    when (searchName.isNotEmpty()) {
                        true -> {
                            // Exact, case-sensitive match: "Li" does not match "Li Wei".
                            mSearchList.addAll(mUserInfoList.filter { it.merchantCnName == searchName })
                            if (mSearchList.isEmpty())
                                mAdapter.emptyView = setRecyclerViewEmptyView("暂无搜索到相关用户")
                        }
                        // An empty query shows the whole loaded list.
                        false -> mSearchList.addAll(mUserInfoList)
                    }
                    mAdapter.notifyDataSetChanged()
                }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Cleared so fields from an earlier request are not sent again.
        mRequestBody.clear()
        // Each !! throws if there is no stored login record or merchant number.
        mRequestBody["42"] = mRealmHelper.getDBBean(LoginInfo928::class.java)!!.mLoginInfoBean42!!.merchantNo!!
        // Runs every time the fragment becomes visible, so returning from AddUserInfoFragment
        // reloads the list; bindLifecycle ties the subscription to the fragment lifecycle.
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(bodyMap = mRequestBody, cmd = "081424")).compose(RxUtil.rxSchedulerHelper()).`as`(this.bindLifecycle())
                .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        // Any other value of "39" leaves both lists and the screen unchanged.
                        if (response["39"] == "00") {
                            val typeToken = object : TypeToken<List<UserInfoBean>>() {}.type
                            val beanList = Gson().fromJson<List<UserInfoBean>>(response["37"], typeToken)
                            // Both lists are cleared before refilling, so repeated visits do not
                            // duplicate rows.
                            mUserInfoList.clear()
                            mSearchList.clear()
                            mUserInfoList.addAll(beanList)
                            if (mUserInfoList.isEmpty())
                                mAdapter.emptyView = setRecyclerViewEmptyView("暂无用户信息")
                            else {
                                // Reapplies the current search text so a reload keeps the active
                                // filter; the safe calls yield an empty query if the view is gone.
                                val searchName = this@VerifiedFragment.view?.findViewById<EditText>(R.id.mEtSearch)?.text?.toString().orEmpty()
                                mSearchList.addAll(if (searchName.isNotEmpty()) mUserInfoList.filter { it.merchantCnName == searchName } else mUserInfoList)
                                if (mSearchList.isEmpty())
                                    mAdapter.emptyView = setRecyclerViewEmptyView("暂无搜索到相关用户")
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the adapter to mSearchList itself, not a copy.
        mAdapter = VerifiedFragmentAdapter(mSearchList)
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mAdapter


    }
}
