/*
 * Shows a detail list for one of the profit screens, chosen by the toolbar title passed in the
 * arguments map. onViewCreated unpacks that map, sets the toolbar and attaches an empty adapter.
 * initEventAndData then sends one encrypted request whose mode code comes from the title. The
 * response fills the adapter's backing list: one row per withdrawal record, or a single summary
 * row for the other income screens.
 */
package com.android.lyc.ui.main.fragment.my

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.UserInfoProfitDetailsBean
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.util.stampToDate
import com.android.lyc.widget.NormalSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.view_toolbar_main_recycle_fragment.*

class UserInfoDetailFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    companion object {
        /**
         * Bundle key under which newInstance stores the whole argument map and onViewCreated reads
         * it back.
         */
        const val USER_INFO_DETAIL_FRAGMENT_TYPE = "USER_INFO_DETAIL_FRAGMENT_TYPE"

        /**
         * HashMap is Serializable, so the map goes into the Bundle as is; callers supply
         * "ToolBarTitle" and, optionally, "PAYMENT_INFO".
         */
        fun newInstance(resultData: HashMap<String, Any>): UserInfoDetailFragment {
            val fragment = UserInfoDetailFragment()
            val args = Bundle()
            args.putSerializable(USER_INFO_DETAIL_FRAGMENT_TYPE, resultData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.view_toolbar_main_recycle_fragment

    private var mUserInfoProfitDetailsBean: UserInfoProfitDetailsBean? = null
    var resultData: HashMap<String, Any> = hashMapOf()
    private lateinit var mAdapter: UserInfoDetailAdapter
    private var mToolBarTitle: String = ""
    // Backing list shared with mAdapter by reference, so adding to it and calling
    // notifyDataSetChanged updates the screen without creating a new adapter.
    private var mUserInfoDetailAdapterBean: ArrayList<UserInfoDetailAdapter.UserInfoDetailAdapterBean> =
        arrayListOf()

    // The title and adapter must be set up here, before initEventAndData runs, because getInfoData
    // reads mToolBarTitle and fills mAdapter's list.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultData =
            arguments!!.getSerializable(USER_INFO_DETAIL_FRAGMENT_TYPE) as HashMap<String, Any>
        if (resultData["PAYMENT_INFO"] != null) {
            mUserInfoProfitDetailsBean =
                resultData["PAYMENT_INFO"] as UserInfoProfitDetailsBean
        }
        mToolBarTitle = resultData["ToolBarTitle"] as String
        setCustomToolBar(title = mToolBarTitle, isShowBack = true)
        mAdapter = UserInfoDetailAdapter(mUserInfoDetailAdapterBean)
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mAdapter
    }

    // Loads the first page as a normal load, so any existing rows are replaced rather than
    // appended.
    override fun initEventAndData() {
        getInfoData(page = 1, isPullDownToRefresh = false)
    }

    @SuppressLint("CheckResult")
    private fun getInfoData(page: Int, isPullDownToRefresh: Boolean) {
        // Three titles share the same code and "提现记录" gets its own, e.g. "提现记录" sends "081427"
        // under key "3"; any other title sends an empty code.
        val modeCode = when (mToolBarTitle) {
            "今日收入" -> {
                "190120" //今日收入
            }
            "昨日收入" -> {
                "190120" //昨日收入
            }
            "提现记录" -> {
                "081427" //提现记录
            }
            "累计收入" -> {
                "190120" //累计收入
            }
            else -> {
                ""
            }
        }
        // mRequestBody is shared state, so clearing it keeps keys from an earlier request out of
        // this one.
        mRequestBody.clear()
        // Key "38" is only sent when a PAYMENT_INFO bean was passed in, and that bean's
        // PAYMENT_ORDER_ID must then be non-null.
        mUserInfoProfitDetailsBean?.let {
            mRequestBody["38"] = it.PAYMENT_ORDER_ID!!
        }
        mRequestBody["3"] = modeCode
        // The body map is encrypted, the call runs through RxUtil's scheduler helper, and
        // bindLifecycle ties the subscription to the fragment's lifecycle.
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, isEncrypted = true))
            .compose(RxUtil.rxSchedulerHelper<HashMap<String, String>>())
            .`as`(bindLifecycle<HashMap<String, String>>())
            .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                override fun onNext(response: HashMap<String, String>) {
                    super.onNext(response)
                    // Rows are only added and the list only refreshed when field "39" equals "00";
                    // any other response leaves the list unchanged.
                    if (response["39"] == "00") {
                        val gson = Gson()
                        // For withdrawal records, field "57" holds a JSON array that Gson parses
                        // through a TypeToken into a list of beans.
                        if (mToolBarTitle == "提现记录") {
                            val type = object : TypeToken<List<UserInfoProfitDetailsBean>>() {}.type
                            val userInfoProfitDetailsBean: List<UserInfoProfitDetailsBean> =
                                gson.fromJson(response["57"], type)
                            // A normal load clears the old rows; a pull-down refresh keeps them
                            // and appends the new ones.
                            if (!isPullDownToRefresh) {
                                mUserInfoDetailAdapterBean.clear()
                            }
                            // Each record's STATUS code is mapped to a label, and any unlisted
                            // code shows the same label as "10A".
                            userInfoProfitDetailsBean.forEach {
                                //提现记录
                                val statusStr = when (it.STATUS) {
                                    "10A" -> {
                                        "提现失败"
                                    }
                                    "10B" -> {
                                        "提现中"
                                    }
                                    "10C" -> {
                                        "提现成功"
                                    }
                                    "10D" -> {
                                        "审核拒绝"
                                    }
                                    else -> {
                                        "提现失败"
                                    }
                                }
                                // Labels and values are both newline-joined in the same order, so
                                // each label line lines up with its value; CREATE_TIME must be
                                // non-null.
                                mUserInfoDetailAdapterBean.add(
                                    UserInfoDetailAdapter.UserInfoDetailAdapterBean(
                                        "提现状态\n交易金额\n交易时间",
                                        "$statusStr\n${it.TRX_AMT}\n${stampToDate(
                                            it.CREATE_TIME!!.time.toString(),
                                            "yyyy-MM-dd HH:mm:ss"
                                        )}"
                                    )
                                )
                            }
                            if (mUserInfoDetailAdapterBean.isEmpty()) {
                                // If the parsed array is empty and nothing was kept, the adapter
                                // shows "暂无" plus the title plus "记录".
                                mAdapter.emptyView = setRecyclerViewEmptyView("暂无$mToolBarTitle" + "记录")
                            }
                        } else {
                            //其他
                            val moneyType = when (mUserInfoProfitDetailsBean!!.MONEY_TYPE) {
                                "10A" -> {
                                    "还款分润"
                                }
                                "10C" -> {
                                    "升级返佣"
                                }
                                "10D" -> {
                                    "办卡返佣"
                                }
                                "10E" -> {
                                    "收款分润"
                                }
                                "10F" -> {
                                    "全额还分润"
                                }
                                else -> {
                                    // An unlisted MONEY_TYPE is shown as its raw code. This branch
                                    // also needs the PAYMENT_INFO bean.
                                    mUserInfoProfitDetailsBean!!.MONEY_TYPE
                                }
                            }
                            // Builds one five-line row from the bean's type, amount and time
                            // together with response fields "58" and "54". Rows are added here
                            // without clearing first.
                            mUserInfoDetailAdapterBean.add(
                                UserInfoDetailAdapter.UserInfoDetailAdapterBean(
                                    "交易类型\n金额来源\n交易金额\n收益金额\n交易时间",
                                    "$moneyType\n${response["58"]}\n${response["54"]}\n${mUserInfoProfitDetailsBean!!.TRX_AMT}\n${stampToDate(
                                        mUserInfoProfitDetailsBean!!.CREATE_TIME!!.time.toString(),
                                        "yyyy-MM-dd HH:mm:ss"
                                    )}"
                                )
                            )

                        }
                        // A single full refresh after every row has been added.
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
    }
}
