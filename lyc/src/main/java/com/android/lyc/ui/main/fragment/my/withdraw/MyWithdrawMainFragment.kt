/*
 * Shows a withdrawal summary: a three-row list of income figures and a button that opens
 * MyWithdrawFragment with the amount that can be withdrawn. onViewCreated builds the rows through
 * initData and shares the list with the adapter. onSupportVisible then sends a signed request and
 * writes the returned amounts into those same row objects, so the rows must exist before the
 * response comes back. A layout listener runs once to recolor the rows' tv_start views. Tapping a
 * row opens UserInfoFragment with that row's title.
 */
package com.android.lyc.ui.main.fragment.my.withdraw

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.MyBean
import com.android.lyc.model.bean.MyWithdrawMainBean
import com.android.lyc.model.bean.MyWithdrawalsRecordBean
import com.android.lyc.presenter.main.MyWithdrawMainPresenter
import com.android.lyc.ui.main.adapter.MyAdapter
import com.android.lyc.ui.main.contract.MyWithdrawMainContract
import com.android.lyc.ui.main.fragment.my.UserInfoFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setButtonRadius
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.jakewharton.rxbinding3.view.clicks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@SuppressLint("AutoDispose", "CheckResult", "SetTextI18n")
class MyWithdrawMainFragment : BaseBackFragment<MyWithdrawMainPresenter>(), MyWithdrawMainContract.View {
    private lateinit var mAdapter: MyAdapter
    /**
     * initData returns this same list object, which the adapter holds, so calling setStart on its
     * elements and then notifyDataSetChanged updates the rows without passing in a new list.
     * Indexes 0 to 2 must be filled before a response arrives.
     */
    val mMyBeans: MutableList<MyBean> = ArrayList()
    /**
     * Kept in a field so the listener can pass itself to removeOnGlobalLayoutListener and run only
     * once.
     */
    private lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    companion object {
        fun newInstance(): MyWithdrawMainFragment {
            val fragment = MyWithdrawMainFragment()
            return fragment
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.my_withdrawals_main_fragment
    }

    override fun initEventAndData() {
    }

    /**
     * Runs each time the fragment becomes visible, so the toolbar is set again and the figures are
     * requested again, for example when the user returns from MyWithdrawFragment.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val mImmersionBar = ImmersionBar.with(this)
        val topStatusBarView = topStatusBarView
        topStatusBarView?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        setCustomToolBar(
            R.color.bg_main_colors,
            R.drawable.float_button_white,
            "立即提现",
            R.color.white,
            immersionBar = mImmersionBar.titleBar(topStatusBarView),
            isShowBack = true
        )
        // Cleared first so that keys from an earlier request do not end up in this signed body
        // map.
        mRequestBody.clear()
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "081429", isSign = true))
            .compose(RxUtil.rxSchedulerHelper()).`as`(bindLifecycle())
            .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                override fun onNext(t: HashMap<String, String>) {
                    super.onNext(t)

                    // Only the "00" value under key "39" is handled. Any other value, or a missing
                    // key, leaves the screen as it was.
                    when (t["39"]) {
                        "00" -> {
                            val result = t["57"]
                            // Key "57" holds a JSON array, and only its first element is used. An
                            // empty array would throw IndexOutOfBoundsException.
                            val mBean = Gson().fromJson<List<MyWithdrawMainBean>>(
                                result,
                                object : TypeToken<List<MyWithdrawMainBean>>() {}.type
                            )[0]
                            // The indexes follow the title order in initData: 0 gets
                            // countMerMoney, 1 gets todayMerMoney and 2 gets yesterdayMerMoney.
                            mMyBeans[0].setStart(mBean.countMerMoney)
                            mMyBeans[1].setStart(mBean.todayMerMoney)
                            mMyBeans[2].setStart(mBean.yesterdayMerMoney)
                            val mWithdrawalAmount = this@MyWithdrawMainFragment.view!!.findViewById<TextView>(R.id.withdrawalAmount)
                            mWithdrawalAmount.text = "可提现金额\n${mBean.money}"
                            mAdapter.notifyDataSetChanged()
                            val mBtnConfirmWithdrawal = this@MyWithdrawMainFragment.view!!.findViewById<Button>(R.id.mBtnConfirmWithdrawal)
                            mBtnConfirmWithdrawal.setButtonRadius(
                                0, 55, ResourceUtil.getColor(R.color.white),
                                ResourceUtil.getColor(R.color.white)
                            )
                            // throttleFirst passes on the first tap and drops any further taps in
                            // the next 2 seconds. The money value from this response is captured
                            // and handed to MyWithdrawFragment.
                            mBtnConfirmWithdrawal.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
                                this@MyWithdrawMainFragment.start(
                                    MyWithdrawFragment.newInstance(
                                        mBean.money
                                    )
                                )
                            }
                        }
                    }
                }
            })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
                // The adapter gets the list that initData returns, which is mMyBeans itself, and
                // that list already holds three rows at this point.
                mAdapter = MyAdapter(
                    R.layout.main_my_recycler_item,
                    initData()
                )
                // A footer decoration with a 20f transparent divider adds spacing after the items
                // without drawing a visible line.
                this.view!!.findViewById<RecyclerView>(R.id.rv_main)
                    .addItemDecoration(
                        DefaultListItemDecoration(
                            mActivity.resources,
                            DefaultListItemDecoration.FOOTER_DECORATION
                        ).apply {
                            setDividerHeight(20f)
                            setDividerColorResource(R.color.transparent)
                        }
                    )
                this.view!!.findViewById<RecyclerView>(R.id.rv_main)
                    .layoutManager = LinearLayoutManager(mActivity)
                this.view!!.findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter
                // Positions 0 to 2 match the row order in initData, and each opens
                // UserInfoFragment with that row's title. Any other position does nothing.
                mAdapter.setOnItemClickListener { _, _, position ->
                    when (position) {
                        0 -> start(UserInfoFragment.newInstance("累计收入"))
                        1 -> start(UserInfoFragment.newInstance("今日收入"))
                        2 -> start(UserInfoFragment.newInstance("昨日收入"))
                    }
                }

                // Runs at the first global layout, when the views for rows 0 to 2 have been bound.
                // Each tv_start view is cast to TextView and recolored, and then the listener
                // removes itself so this happens only once.
                mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    val firstView = mAdapter.getViewByPosition(this.view!!.findViewById<RecyclerView>(R.id.rv_main), 0, R.id.tv_start) as TextView
                    firstView.setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
                    val secondView = mAdapter.getViewByPosition(this.view!!.findViewById<RecyclerView>(R.id.rv_main), 1, R.id.tv_start) as TextView
                    secondView.setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
                    val thirdView = mAdapter.getViewByPosition(this.view!!.findViewById<RecyclerView>(R.id.rv_main), 2, R.id.tv_start) as TextView
                    thirdView.setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
                    this.view!!.findViewById<RecyclerView>(R.id.rv_main).viewTreeObserver.removeOnGlobalLayoutListener(
                        mOnGlobalLayoutListener
                    )
                }
        this.view!!.findViewById<RecyclerView>(R.id.rv_main).viewTreeObserver.addOnGlobalLayoutListener(
            mOnGlobalLayoutListener
        )
    }

    /**
     * Empties mMyBeans and refills it with three rows that carry only a title, the default
     * background and the default bottom image. It returns the same list object, so calling it
     * again resets any amounts already set.
     */
    private fun initData(): List<MyBean> {
        val data = mMyBeans
        data.clear()

        val items = arrayOf(
            "累计收入", "今日收入",
            "昨日收入"
        )

        for (i in items.indices) {
            val bean: MyBean = MyBean.Builder().title(items[i]).isDefaultBackground(true)
                .bottomImg("").isDefaultBottomImg(true).build()
            data.add(bean)
        }
        return data
    }
    override fun myWithdrawSuccess() {

    }

    override fun withdrawalsRecordSuccess(
        mMyWithdrawalsRecordBean: List<MyWithdrawalsRecordBean>,
        flag: Boolean
    ) {
        TODO("not implemented")
    }
}
