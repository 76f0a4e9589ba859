/*
 * Shows a searchable list of user entries with card-position totals, and sends item taps to
 * card-selection or card-adding screens. Each time the fragment becomes visible, it posts a
 * request keyed by the stored merchant number. It parses the reply into mUserInfoList, the master
 * list, and mSearchList, the subset the adapter displays. The reply handler and the search box
 * both rebuild mSearchList from mUserInfoList by exact name match, then call notifyDataSetChanged.
 * A successful reply must set mUserInfo before the add-card tap reads it.
 */
package com.android.lyc.ui.main.fragment.home.intermediary

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import com.android.login.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.bean.UserInfoBean
import com.android.lyc.presenter.main.IntermediaryPresenter
import com.android.lyc.ui.main.contract.IntermediaryContract
import com.android.lyc.ui.main.fragment.home.intelligentcard.AddBankCardFragment
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardMainFragment
import com.android.lyc.ui.main.fragment.home.memberupgrade.JoinMemberFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.NoDoubleOnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.view_search_recycle.*
import java.util.concurrent.TimeUnit

@SuppressLint("AutoDispose", "CheckResult")
class IntermediaryMakingPlansFragment : BaseBackFragment<IntermediaryPresenter>(), IntermediaryContract.View {

    /**
     * Master copy from the last successful reply. It is never handed to the adapter, only filtered
     * into mSearchList.
     */
    private val mUserInfoList = ArrayList<UserInfoBean>()
    /**
     * The adapter holds this list. It is cleared and refilled in place, and tapped item positions
     * index into it.
     */
    private val mSearchList = ArrayList<UserInfoBean>()
    private lateinit var mAdapter: VerifiedFragmentAdapter
    /**
     * Assigned only when the reply status equals "00". Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mUserInfo: UserInfoBean

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.view_search_recycle

    companion object {
        fun newInstance() = IntermediaryMakingPlansFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardPositionLayout.visibility = View.VISIBLE
        addCardPosition.visibility = View.VISIBLE
        // throttleFirst passes the first click and drops the rest for two seconds, so a quick
        // double tap opens JoinMemberFragment once.
        addCardPosition.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                val map = HashMap<String, Any>()
                // The !! throws if no LoginInfo928 record is stored or its cardAmount is null.
                map[Constants.BUNDLE_HOME_PayFragment_Money] = mRealmHelper.getDBBean(LoginInfo928::class.java)?.cardAmount!!
                map[Constants.BUNDLE_HOME_PayFragment_Pay_Title] = 512
                map[Constants.BUNDLE_HOME_PayFragment_IsActivation] = "S"
                map[Constants.BUNDLE_HOME_PayFragment_UpgradeLevel] = "0"
                start(JoinMemberFragment.newInstance(map))
            }

        // The adapter is built on mSearchList, so the in-place edits below plus
        // notifyDataSetChanged redraw it.
        mAdapter = VerifiedFragmentAdapter(mSearchList, true)
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mAdapter
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setCustomToolBar(0, 0, "制定计划", 0, false, null, true)
        //卡位信息
        mRequestBody.clear()
        val mLoginInfoBean42 = mRealmHelper.getDBBean(LoginInfo928::class.java)?.mLoginInfoBean42!!
        mRequestBody["42"] = mLoginInfoBean42.merchantNo!!
        // This runs on every onSupportVisible, so returning from a pushed fragment fetches the
        // counts and list again.
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "081424"))
            .compose(RxUtil.rxSchedulerHelper())
            .`as`(this.bindLifecycle())
            .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {

                @SuppressLint("SetTextI18n")
                override fun onNext(response: HashMap<String, String>) {
                    super.onNext(response)
                    // Any other status leaves the labels and both lists unchanged.
                    if (response["39"] == "00") {
                        val infoBeans = Gson().fromJson<List<UserInfoBean>>(
                            response["37"],
                            object : TypeToken<List<UserInfoBean>>() {}.type)
                        // Only the first element under "36" is used. An empty list makes [0]
                        // throw.
                        mUserInfo = Gson().fromJson<List<UserInfoBean>>(
                            response["36"],
                            object : TypeToken<List<UserInfoBean>>() {}.type)[0]
                        totalCardPosition.text = "总卡位：${mUserInfo.screensAllNumber}"
                        remainingCardPosition.text = "剩余可绑卡位：${mUserInfo.screensNumber}"
                        mUserInfoList.clear()
                        mSearchList.clear()
                        mUserInfoList.addAll(infoBeans)
                        if (mUserInfoList.isEmpty()) {
                            mAdapter.setEmptyView(setRecyclerViewEmptyView("暂无用户信息"))
                        } else {
                            val query = mEtSearch.text.toString()
                            // The current search text is applied again so a refresh keeps the
                            // filter. The match is exact equality, so query "Li" does not match
                            // "Li Wei".
                            mSearchList.addAll(if (query.isEmpty()) mUserInfoList else mUserInfoList.filter { bean -> bean.merchantCnName == query })
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun initEventAndData() {
        mEtSearch.setButtonRadius(1, 25, ResourceUtil.getColor(R.color.bg_3), ResourceUtil.getColor(R.color.white))
        // textChanges emits the current text on subscribe, so an empty query runs after 1200 ms
        // and shows the whole list. Debounce waits for 1200 ms without a new change, so typing
        // "abc" quickly filters once, for "abc". Debounce emits off the main thread, hence the
        // observeOn before the lists are touched.
        val mColdFlowable = mEtSearch.textChanges()
            .debounce(1200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { obj: CharSequence -> obj.toString() }
        mColdFlowable.subscribe {
            mSearchList.clear()
            if (it.isNotEmpty()) {
                mSearchList.addAll(mUserInfoList.filter { bean -> bean.merchantCnName == it })
                // The empty view changes only when a non-empty query finds nothing. A blank query
                // keeps whichever empty view was set earlier.
                if (mSearchList.isEmpty())
                    mAdapter.setEmptyView(setRecyclerViewEmptyView("暂无搜索到相关用户"))
            } else {
                mSearchList.addAll(mUserInfoList)
            }
            mAdapter.notifyDataSetChanged()
        }
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The list gets whatever height is left after the toolbar, the card-position bar, the
        // search bar and the add button; before the first layout (all heights 0) the layout's own
        // weight gives it that.
        params.height =
            mainLayout.height - mToolBarLayout.height - cardPositionLayout.height - searchLayout.height - addCardPosition.height
        // A zero or negative sum means layout has not happened yet, so the XML params are kept.
        if (params.height > 0) rv_main.layoutParams = params
        mAdapter.setOnItemChildClickListener(object : NoDoubleOnItemChildClickListener() {
            override fun onNoDoubleOnItemChildClickListener(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // The tapped entry is written into the stored User190012 record before either
                // navigation. If no record exists, nothing is saved.
                mRealmHelper.getDBBean(User190012::class.java)?.apply {
                    mUserInfoBean = mSearchList[position]
                    mRealmHelper.updateBean(this)
                }
                // The !! throws if the listener is given a null view. Ids other than the two below
                // do nothing beyond the save above.
                when (view!!.id) {
                    R.id.tvType -> {//卡片类型
                        start(BankCardMainFragment.newInstance("选择卡片", false, "0"))
                    }
                    R.id.tvAddCard -> {//增加卡位
                        // screensNumber is converted with toInt(). A value below 1, for example 0,
                        // shows the warning and returns without opening AddBankCardFragment.
                        if (mUserInfo.screensNumber!!.toInt() < 1) {
                            toastyShortW(mActivity, "当前可使用的卡位不足，请增加卡位")
                            return
                        }
                        start(AddBankCardFragment.newInstance(HashMap()))
                    }
                }
            }
        })
    }

}
