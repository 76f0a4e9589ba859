/*
 * Lists the current user's orders and lets them confirm receipt of the first one. onViewCreated
 * builds the adapter over the shared mMyOrderBean list, and initEventAndData calls getShop.
 * getShop fetches the orders, refills that list in place and refreshes the adapter. Clicking the
 * bottom button sends the first order's ID in a second request, and on success getShop reloads.
 * Because mAdapter is lateinit, onViewCreated has to run before a getShop response is handled.
 */
package com.android.lyc.ui.main.fragment.home.memberupgrade

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import io.reactivex.functions.Consumer
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.MyOrderBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.widget.NormalSubscriber
import com.jakewharton.rxbinding3.view.clicks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import java.util.concurrent.TimeUnit

@SuppressLint("AutoDispose", "CheckResult")
class MyOrderFragment : BaseBackFragment<MainPresenter>(), MainContract.View {
    /**
     * The adapter keeps this same instance, so getShop mutates it rather than replacing it, and
     * notifyDataSetChanged then shows the new rows.
     */
    private val mMyOrderBean: ArrayList<MyOrderBean> = ArrayList()
    private lateinit var mAdapter: MyOrderAdapter

    companion object {
        fun newInstance(): MyOrderFragment {
            val args = Bundle()
            val fragment = MyOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_toolbar_rv_and_button
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        val mImmersionBar = ImmersionBar.with(this)
        topStatusBarView?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        setCustomToolBar(R.color.bg_main_colors, R.drawable.float_button_white, "我的订单", R.color.white, toolbarImmersionBar = mImmersionBar.titleBar(topStatusBarView), toolbarCenter = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // as? yields null for a missing or differently typed record, and the !! below then throws,
        // so this screen needs a stored User190012.
        val userBean = mRealmHelper.getDBBean(User190012::class.java) as? User190012
        val memberUpgrade = userBean!!.memberUpgrade
        // The adapter receives memberUpgrade from the stored user alongside the order list.
        mAdapter = MyOrderAdapter(mMyOrderBean, memberUpgrade)

        requireView().findViewById<RecyclerView>(R.id.rvMain).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rvMain).adapter = mAdapter

    }


    fun getShop() {
        // mRequestBody is shared with the confirm request; clearing it removes the key "43" set
        // there, so the listing request is sent without it.
        mRequestBody.clear()
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "081440", isEncrypt = true))
                .compose(RxUtil.rxSchedulerHelper())
                .`as`(bindLifecycle())
                .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        // Only "00" under key "39" is handled; any other value leaves the list,
                        // button and adapter unchanged.
                        if (response["39"] == "00") {
                            // Key "57" carries the orders as a JSON array; the TypeToken subclass
                            // preserves the generic List<MyOrderBean> type for Gson.
                            val list = Gson().fromJson<List<MyOrderBean>>(
                                    response["57"],
                                    object : TypeToken<List<MyOrderBean>>() {}.type
                            )

                            // Clearing before refilling makes a reload replace the rows: 3 orders
                            // followed by a reload returning 2 shows 2, not 5.
                            mMyOrderBean.clear()

                            if (list.isEmpty()) {
                                mAdapter.setEmptyView(setRecyclerViewEmptyView("暂无订单～"))
                            } else {
                                mMyOrderBean.addAll(list)
                            }

                            // Hiding the button on an empty list also keeps its click handler from
                            // reading list[0] when there is no element.
                            requireView().findViewById<Button>(R.id.mBtnNextStep).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

                            requireView().findViewById<Button>(R.id.mBtnNextStep).text = "确定收货"
                            requireView().findViewById<View>(R.id.mBtnNextStep).setButtonGradientColor()

                            //确认收货
                            (requireView().findViewById<View>(R.id.mBtnNextStep)).clicks()
                                    .throttleFirst(2L, TimeUnit.SECONDS)
                                    .subscribe(object : Consumer<Unit> {
                                        override fun accept(xd: Unit) {
                                            // The handler captures the list from this response, so
                                            // the ID sent is that of the first order in the
                                            // listing that set the handler up.
                                            mRequestBody["43"] = list[0].ID!!
                                            mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "081441", isEncrypt = true))
                                                    .compose(RxUtil.rxSchedulerHelper())
                                                    .`as`(bindLifecycle())
                                                    .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                                                        override fun onNext(response: HashMap<String, String>) {
                                                            super.onNext(response)
                                                            if (response["39"] == "00") {
                                                                // A successful confirmation refetches the orders,
                                                                // which reruns this whole success block.
                                                                getShop()
                                                            }
                                                        }
                                                    })
                                        }
                                    })

                            mAdapter.notifyDataSetChanged()
                        }
                    }
                })

    }

    /**
     * Loading starts here rather than in onViewCreated; the response needs mAdapter already set.
     */
    override fun initEventAndData() {
        getShop()
    }
}
