/*
 * Shows a paged list of income detail records in one of three modes, chosen by the title string
 * passed in through the arguments. That title selects the request parameters, the text shown when
 * the list is empty and, in the cumulative mode only, two date buttons that open a date picker.
 * getInfoData builds the request map and hands it to the presenter, and the answer returns through
 * getUserInfoProfitDetailsResponse, which replaces or extends mList and notifies the adapter.
 * Paging state is kept in page and isEnableLoadMore: refresh and date picks restart at page 1,
 * while load-more moves to the next page. The date buttons' own text also stores the chosen dates,
 * which are read back from it whenever a request is built.
 */
package com.android.lyc.ui.main.fragment.my

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.model.bean.TransactionDetailsBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.bean.UserInfoProfitDetailsBean
import com.android.lyc.presenter.main.MyPresenter
import com.android.lyc.ui.main.adapter.UserInfoAdapter
import com.android.lyc.ui.main.contract.MyContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.getTheSpecifiedTime
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.util.toCurrentDate
import com.android.lyc.widget.DefaultListItemDecoration
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.gyf.barlibrary.ImmersionBar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.user_info_fragment.view.*

/**
 * 今日收入、昨日收入、累计收入列表
 */

class UserInfoFragment : BaseBackFragment<MyPresenter>(), MyContract.View {
    // Set once in onViewCreated and compared against three fixed titles in every when block; any
    // other value leaves the request without category or dates and makes the empty-view text
    // blank.
    private var mToolBarTitle: String = ""
    // The adapter receives this same list instance, so clearing it or adding to it and then
    // calling notifyDataSetChanged is how the screen updates. The item click handler also indexes
    // into it by adapter position.
    private var mList: MutableList<UserInfoProfitDetailsBean> = mutableListOf()   //收益详情列表
    private var mDataType: BooleanArray? = null
    private var mPvTime: TimePickerView? = null
    private var mFormatData: SimpleDateFormat? = null
    var mAdapter: UserInfoAdapter? = null
    // Sent to the server as the page number. It is incremented only by load-more and reset to 1 by
    // pull-to-refresh and by a date pick.
    var page = 1    //当前页
    // True after a response with no items, which makes the next load-more call loadMoreEnd instead
    // of requesting another page. Any non-empty response sets it back to false.
    var isEnableLoadMore = false

    override fun changePassSuccess() {
        TODO("not implemented")
    }

    override fun getUserInfoSuccess(mUser190012: User190012) {
        TODO("not implemented")
    }

    @SuppressLint("SetTextI18n")
    override fun getUserInfoProfitDetailsResponse(data: List<UserInfoProfitDetailsBean>, isRefresh: Boolean, totalIncome: String?) {
        if (!isRefresh) {
            mList.clear()
        }
        // On an append, an empty page keeps the earlier items and only stops further paging; on a
        // replace, the list stays cleared and the empty view shows the mode's text.
        if (data.isEmpty()) {
            isEnableLoadMore = true   //加载列表为空
            val mEmptyViewString = when (mToolBarTitle) {
                "今日收入" -> "今日暂无收入"
                "昨日收入" -> "昨日暂无收入"
                "累计收入" -> "暂无收入"
                else -> ""
            }
            mAdapter?.setEmptyView(setRecyclerViewEmptyView(mEmptyViewString))
            requireView().mCumulativeIncome.text = "累计收益  $totalIncome  元"
        } else {
            isEnableLoadMore = false  //加载列表不为空
            requireView().mCumulativeIncome.text = "累计收益  $totalIncome  元"
            mList.addAll(data)
        }
        // Runs in both branches, so a replace that returns nothing still redraws the now-empty
        // list.
        mAdapter?.notifyDataSetChanged()
    }


    override fun transactionDetailsResponse(data: List<TransactionDetailsBean>, isRefresh: Boolean, totalIncome: String?) {
        TODO("not implemented")
    }

    override fun initInject() {
        fragmentComponent.inject(this)

    }

    override fun getLayoutId(): Int {
        return R.layout.user_info_fragment
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        val mImmersionBar = ImmersionBar.with(this)
        val topStatusBarView: View? = topStatusBarView
        topStatusBarView?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        // Reapplied each time the fragment becomes visible, so the toolbar colors and title return
        // after a child fragment is popped.
        setCustomToolBar(
            R.color.bg_main_colors,
            R.drawable.float_button_white,
            mToolBarTitle,
            R.color.white,
            immersionBar = mImmersionBar.titleBar(topStatusBarView),
            isShowBack = true
        )
    }

    @SuppressLint("AutoDispose", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both !! operators throw if the fragment was created without newInstance or if the title
        // is missing.
        mToolBarTitle = arguments!!.getString(Constants.BUNDLE_HOME_UserInfoFragment_Title)!!
        when (mToolBarTitle) {
            "累计收入" -> {     //累计收入,需要选择时间
                requireView().chooseLayout.visibility = View.VISIBLE
                requireView().mCumulativeIncome.visibility = View.VISIBLE
                // throttleFirst keeps only the first tap in each two-second window, so a quick
                // double tap builds only one picker.
                requireView().chooseStartTime.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
                    initTimePicker(requireView().chooseStartTime, 0)
                }
                requireView().selectEndTime.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
                    initTimePicker(requireView().selectEndTime, 1)
                }
                // The button text must stay in the form "label, newline, date", because
                // chosenStartTime and chosenEndTime remove the label and trim to recover the date.
                requireView().chooseStartTime.text = "选择开始时间\n${"2019-8-25".toCurrentDate()}"
                requireView().selectEndTime.text = "选择结束时间\n${"yyyy-MM-dd".toCurrentDate()}"
            }
        }
        mAdapter = UserInfoAdapter(
            R.layout.user_info_recycler_item,
            mList,
            mToolBarTitle
        )
        val divider = DefaultListItemDecoration(
            mActivity.resources,
            DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION
        )
        divider.setDividerHeight(2f)
        divider.setDividerColorResource(R.color.bg_c)
        requireView().rv_main.addItemDecoration(divider)
        requireView().rv_main.layoutManager =
            LinearLayoutManager(mActivity)
        requireView().rv_main.adapter = mAdapter
        // Passes the page title and the clicked bean to the detail fragment as a map.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val mMap = HashMap<String, Any>()
            mMap["ToolBarTitle"] = mToolBarTitle  //页面title
            mMap["PAYMENT_INFO"] = mList[position]
            start(
                UserInfoDetailFragment.newInstance(mMap)
            )
        }
        // After a 500 ms delay, load-more either ends paging if the last response was empty, or
        // moves page from n to n+1 and requests it with the append flag and the dates currently
        // shown on the buttons.
        mAdapter!!.setOnLoadMoreListener({    //上拉加载更多
            requireView().rv_main.postDelayed({
                if (isEnableLoadMore) {
                    mAdapter?.loadMoreEnd()
                } else {
                    mAdapter?.loadMoreComplete()
                    ++page
                    getInfoData(
                        page,
                        true,
                        chosenStartTime(),
                        chosenEndTime()
                    )
                }
            }, 500)
        }, requireView().rv_main)
        requireView().mRefreshableView.setOnRefreshListener {
            mHandler.postDelayed({
                // Load-more is switched off while page is reset and the replace request is sent,
                // so a scroll at the same moment cannot request the old next page.
                mAdapter?.setEnableLoadMore(false) //当刷新数据的时候禁止上拉加载点击事件
                page = 1     //下拉刷新,当前页设置为1
                getInfoData(
                    page,
                    false,
                    chosenStartTime(),
                    chosenEndTime()
                ) //刷新，不保存旧的数据
                mAdapter?.setEnableLoadMore(true) //刷新请求发出后打开上拉加载点击事件
                mAdapter?.loadMoreComplete()
            }, 500)
            // The refresh spinner is stopped by this message after 1500 ms, regardless of when or
            // whether the response arrives.
            mHandler.sendEmptyMessageDelayed(
                Constants.handlerPullDownToRefresh,
                1500
            )
        }

    }

    var mHandler: Handler = Handler(Handler.Callback {
        if (it.what == Constants.handlerPullDownToRefresh) {
            //模拟加载成功，关闭刷新
            if (requireView().mRefreshableView.isRefreshing) {
                requireView().mRefreshableView.isRefreshing = false
            }
        }
        return@Callback false
    })

    override fun onDestroy() {
        super.onDestroy()
        // Pending runnables and messages call requireView, which throws once the view is gone.
        // They are therefore removed both when the view is destroyed and when the fragment is.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * The only shown path that stores the title argument that onViewCreated requires.
         */
        fun newInstance(mToolBarTitle: String): UserInfoFragment {
            val fragment =
                UserInfoFragment()
            val bundle = Bundle()
            bundle.putString(
                Constants.BUNDLE_HOME_UserInfoFragment_Title,
                mToolBarTitle
            )
            fragment.arguments = bundle
            return fragment
        }
    }


    /** The dates the two buttons show, without their labels. */
    private fun chosenStartTime() = requireView().chooseStartTime.text.toString().replace("选择开始时间", "").trim()

    // Outside the cumulative mode these buttons are never given a date, but getInfoData ignores
    // both date arguments in those modes.
    private fun chosenEndTime() = requireView().selectEndTime.text.toString().replace("选择结束时间", "").trim()

    /**
     * 获取用户收益详情信息
     */
    private fun getInfoData(
        I30010: Int,
        b: Boolean,
        startTime: String = "2019-8-25".toCurrentDate(),
        endTime: String = "yyyy-MM-dd".toCurrentDate()
    ) {
        // All three titles assign the same code; an unknown title leaves it as an empty string.
        var I00011 = ""
        when (mToolBarTitle) {
            "昨日收入" -> {     //昨日收入
                I00011 = "081437"
            }
            "今日收入" -> {     //今日收入
                I00011 = "081437"
            }
            "累计收入" -> {     //累计收入
                I00011 = "081437"
            }
        }
        // Cleared first so that keys set by a previous request, such as another mode's dates, are
        // not sent again.
        mRequestBody.clear()
        mRequestBody["3"] = I00011
        mRequestBody["32"] = I30010.toString()     //页码
        mRequestBody["33"] = "10"      //每页数量
        // Only the cumulative mode uses the startTime and endTime arguments. The today and
        // yesterday modes compute their own range, so the default values matter only for the first
        // cumulative load from initEventAndData.
        when (mToolBarTitle) {
            "今日收入" -> {
                mRequestBody["12"] = "10B"  //查询收益的类别
                mRequestBody["43"] = "yyyy-MM-dd".toCurrentDate()  //开始时间
                mRequestBody["44"] = "yyyy-MM-dd".toCurrentDate()  //结束时间
            }
            "昨日收入" -> {
                mRequestBody["12"] = "10C"  //查询收益的类别
                mRequestBody["43"] = getTheSpecifiedTime(-1)   //开始时间
                mRequestBody["44"] = "yyyy-MM-dd".toCurrentDate()   //结束时间
            }
            "累计收入" -> {
                mRequestBody["12"] = "10A"  //查询收益的类别
                mRequestBody["43"] = startTime  //开始时间
                mRequestBody["44"] = endTime  //结束时间
            }
        }
        // The flag b is true only on the load-more path; every other caller passes false.
        mPresenter.getUserInfoProfitDetails(
            mRetrofitHelper.getBodyMap(
                mRequestBody,
                isEncrypt = true
            ),
            mToolBarTitle, b
        )
    }

    override fun initEventAndData() {
        // The first load requests page 1 with the replace flag and the default date arguments.
        getInfoData(1, false)
    }

    /**
     * 时间选择器
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun initTimePicker(mEditText: TextView, mType: Int) {
        // Hides the soft keyboard so it does not cover the picker.
        hideSoftInput()
        val mCalendar = Calendar.getInstance()
        mCalendar.add(Calendar.DATE, 1)
        mFormatData = SimpleDateFormat("yyyy-MM-dd")
        //只显示年、月、日
        mDataType =
            booleanArrayOf(true, true, true, false, false, false)
        // A new picker is built on every tap. Picking a date resets page to 1, writes the
        // formatted date under the tapped button's label, and reloads page 1 with the replace
        // flag. The other bound is read back from the other button, so changing the end date keeps
        // the start date already shown.
        mPvTime = TimePickerBuilder(
            mActivity,
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View) {
                    page = 1
                    if (mType == 0) {      //选择开始时间
                        mEditText.text = StringBuilder().append("选择开始时间\n").append(mFormatData!!.format(date)).toString()
                        getInfoData(
                            1,
                            false,
                            mFormatData!!.format(
                                date
                            ),
                            chosenEndTime()
                        )
                    } else {        //选择结束时间
                        mEditText.text = StringBuilder().append("选择结束时间\n").append(mFormatData!!.format(date)).toString()
                        getInfoData(
                            1,
                            false,
                            chosenStartTime(),
                            mFormatData!!.format(date)
                        )
                    }

                }
            })
            .setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
                override fun onTimeSelectChanged(date: Date) {
                }
            })
            .setType(mDataType)
            .isDialog(false)
            .build()
        if (!mPvTime!!.isShowing) {
            mPvTime!!.show()
        }
    }


}
