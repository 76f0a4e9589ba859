/*
 * Shows a referral summary screen. When the view is created, it puts two placeholder rows for
 * direct and indirect referrals into one multi-type list item and attaches a MyAllianceAdapter.
 * initEventAndData sends one request. When field "39" is "00", it parses field "57" as a JSON list
 * and writes the counts into those same row beans. The handler reads rows 0 and 1 of
 * myAllianceOne, so it depends on onViewCreated having added both. A throttled phone icon dials
 * whatever text the response left in tvPhone.
 */
package com.android.lyc.ui.main.fragment.my.management

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.login.R
import io.reactivex.functions.Consumer
import com.android.lyc.app.App
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.MerchantManagementMainBean
import com.android.lyc.model.bean.MyAllianceBean
import com.android.lyc.presenter.main.LoadRootMainPresenter
import com.android.lyc.ui.main.adapter.MultipleItem
import com.android.lyc.ui.main.adapter.MyAllianceAdapter
import com.android.lyc.ui.main.contract.LoadRootMainContract
import com.android.lyc.util.dialthephone
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.widget.NormalSubscriber
import com.jakewharton.rxbinding3.view.clicks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar

import java.util.concurrent.TimeUnit

class MerchantManagementMainFragment : BaseBackFragment<LoadRootMainPresenter>(), LoadRootMainContract.View {

    companion object {
        fun newInstance(): MerchantManagementMainFragment {
            // An empty Bundle is attached so that arguments is never null.
            val args = Bundle()
            val fragment = MerchantManagementMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.merchant_management_main_fragment
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        var ig = ImmersionBar.with(this)
        var barview = topStatusBarView
        // The status bar view is tinted with the toolbar colour each time the fragment becomes
        // visible, so the tint is set again when returning from a pushed fragment.
        barview?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        this.setCustomToolBar(R.color.bg_main_colors, R.drawable.float_button_white, "我的客户", R.color.white, false, ig.titleBar(barview),true)
    }
    @SuppressLint("AutoDispose", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mData.add(initMultipleItemOne())
        mMyAllianceAdapter = MyAllianceAdapter(mData)
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv_main).adapter = mMyAllianceAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_main).isNestedScrollingEnabled = false
        mMyAllianceAdapter.setOnItemClickListener(object :MyAllianceAdapter.ItemClickListener{
            override fun onItemClick(position: Int) {
                // The clicked position indexes myAllianceOne directly: 0 opens the direct-referral
                // row and 1 the indirect one. h1 is unwrapped with !!, so a null h1 throws here.
                start(MerchantManagementItemFragment.newInstance(myAllianceOne[position].h1!!))
            }
        })
        // throttleFirst passes the first click and drops any others within 2 seconds, so a double
        // tap dials once. The number is read when the click happens, so it may be the "暂无上级"
        // placeholder.
        requireView().findViewById<ImageView>(R.id.ivPhone).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(object : Consumer<Unit> {
                override fun accept(t: Unit?) {
                    mActivity.dialthephone(requireView().findViewById<TextView>(R.id.tvPhone).text.toString())
                }
            })
    }
    override fun initInject() {
        fragmentComponent.inject(this)
    }
    private var mMultipleItemOne = MultipleItem(MultipleItem.MULTIPLE_ITEM_ONE)
    var myAllianceOne:MutableList<MyAllianceBean> = arrayListOf()
    lateinit var mMyAllianceAdapter : MyAllianceAdapter
    private var mData: MutableList<MultipleItem> = ArrayList()
    /**
     * Adds two beans to myAllianceOne with both counts starting at "0" and hands that list to the
     * single MULTIPLE_ITEM_ONE item.
     */
    private fun initMultipleItemOne() :MultipleItem{
        //直推总数
        myAllianceOne.add(MyAllianceBean("我的直推","0","今日\n新增","0"))
        //间推总数
        myAllianceOne.add(MyAllianceBean("我的间推","0","今日\n新增","0"))
        mMultipleItemOne.setMyAllianceBean(myAllianceOne)
        return mMultipleItemOne
    }
    @SuppressLint("CheckResult")
    override fun initEventAndData() {
        // Clearing first keeps keys from an earlier request out of this body. Key "12" carries
        // User, and "081426" is passed to getBodyMap along with the map.
        mRequestBody.clear()
        mRequestBody["12"] = User
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "081426"))
            .compose(RxUtil.rxSchedulerHelper())
            .`as`(bindLifecycle())
            .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                override fun onNext(response: HashMap<String, String>) {
                    super.onNext(response)
                    // Only code "00" updates the screen. Any other response leaves the placeholder
                    // zeros showing.
                    if(response["39"]=="00"){
                        var data =
                            Gson().fromJson<List<MerchantManagementMainBean>>(response["57"], object : TypeToken<List<MerchantManagementMainBean>>() {}.type)
                        // Only the first element of the parsed list is used. An empty list would
                        // throw.
                        var bean = data[0]
                        requireView().findViewById<TextView>(R.id.tvMerchant).text= "当前人数\n${bean.indirectList}"
                        // Row 0 gets directList and todayDirectList, and row 1 gets
                        // selectListCount and todayTeam. Each row is refreshed on its own with
                        // notifyItemChanged.
                        var my=myAllianceOne[0]
                        my.h1Sum=bean.directList
                        my.h2Sum=bean.todayDirectList
                        mMyAllianceAdapter.notifyItemChanged(0)
                        var my1=myAllianceOne[1]
                        my1.h1Sum=bean.selectListCount
                        my1.h2Sum=bean.todayTeam
                        mMyAllianceAdapter.notifyItemChanged(1)
                        // A null, empty or "123" superior shows "暂无上级" instead of a number.
                        requireView().findViewById<TextView>(R.id.tvPhone).text =if (bean.superior.isNullOrEmpty()||bean.superior=="123") "暂无上级" else bean.superior
                        // Builds six label lines, each a name and a count separated by four
                        // spaces. The names for levels 2 to 5 come from
                        // App.obtainedAccordingToLevel. Each successful response puts a new
                        // QuantityAdapter in place of the previous one.
                        var listName= arrayListOf<String>()
                        listName.add("团队已实名    ${bean.teamListCount}")
                        listName.add("团队未实名    ${bean.teamNoListCount}")
                        listName.add("我的${App.obtainedAccordingToLevel("2")}    ${bean.teamTwoListCount}")
                        listName.add("我的${App.obtainedAccordingToLevel("3")}    ${bean.teamThreeListCount}")
                        listName.add("我的${App.obtainedAccordingToLevel("4")}    ${bean.teamForeListCount}")
                        listName.add("我的${App.obtainedAccordingToLevel("5")}    ${bean.teamFiveListCount}")
                        var quantityAdapter= QuantityAdapter(listName)
                        requireView().findViewById<RecyclerView>(R.id.rvQuantity).adapter=quantityAdapter
                    }
                }
            })
    }
}
