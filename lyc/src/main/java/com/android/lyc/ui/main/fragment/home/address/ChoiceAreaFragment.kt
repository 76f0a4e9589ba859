/*
 * First step of the area picker: it lists provinces and starts the city step for a result. When
 * the enter transition ends, it requests the list with parent code "0" as operation 0. The
 * presenter's reply fills provinceData and the parallel name list shown by the adapter. A tap
 * stores the chosen province in the shared result map and opens ChoiceAreaCityFragment with
 * AddressResult. Any result coming back from later steps is forwarded up unchanged.
 */
package com.android.lyc.ui.main.fragment.home.address

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.model.bean.ChannelBean
import com.android.lyc.model.bean.ChoiceAreaAddressBean
import com.android.lyc.model.bean.ChoiceAreaBean
import com.android.lyc.presenter.main.ChoiceAreaPresenter
import com.android.lyc.ui.main.adapter.ChoiceAreaAdapter
import com.android.lyc.ui.main.contract.ChoiceAreaContract
import com.android.lyc.widget.DefaultListItemDecoration
import kotlinx.android.synthetic.main.view_toolbar_main_recycle_fragment.*

class ChoiceAreaFragment : BaseBackFragment<ChoiceAreaPresenter>(), ChoiceAreaContract.View {
    companion object {
        /**
         * A request code shared by the whole chain; both this screen and ChoiceAreaCityFragment
         * use it with startForResult and setFragmentResult.
         */
        const val AddressResult = 0x200
        /**
         * Wraps the caller's map, which may already hold BankListBean, ChannelBean or a
         * "SelectAMerchantFragment" entry, so later steps can read them.
         */
        fun newInstance( resultData: HashMap<String, Any> ): ChoiceAreaFragment{
            val fragment = ChoiceAreaFragment()
            val bundle = Bundle()
            bundle.putSerializable("BUNDLE_ChoiceAreaFragment_setFragmentResult", resultData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_toolbar_main_recycle_fragment
    }

    // Names kept index-for-index with provinceData, so a tapped position indexes provinceData
    // directly.
    private var mList: MutableList<String> = mutableListOf()

    private var provinceData: MutableList<ChoiceAreaBean> = mutableListOf()

    private var mBankData: BankListBean? = null

    private var mChannelData: ChannelBean? = null

    private var mAdapter: ChoiceAreaAdapter? = null

    var resultData = HashMap<String, Any>()

    val body: HashMap<String, String> = HashMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "选择商户", isBack = true)
        // Requires arguments from newInstance; a missing bundle makes the !! throw.
        resultData = arguments!!.getSerializable("BUNDLE_ChoiceAreaFragment_setFragmentResult") as HashMap<String, Any>
        if (null != resultData["BankListBean"]) {
            mBankData = resultData["BankListBean"] as BankListBean
        }
        if (null != resultData["ChannelBean"]) {
            mChannelData = resultData["ChannelBean"] as ChannelBean
        }
        mAdapter = ChoiceAreaAdapter(R.layout.choice_area_recycler_item, mList, true)
        val itemDecoration = DefaultListItemDecoration(this.mActivity.resources, DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION)
        itemDecoration.setDividerHeight(2F)
        itemDecoration.setDividerColorResource(R.color.bg_c)
        rv_main.addItemDecoration(itemDecoration)
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mAdapter
        // ChoiceAreaCityFragment reads "ProvinceData" with a cast and uses its id as the parent
        // code when it loads cities.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            resultData.put("ProvinceData", provinceData[position])
            startForResult(ChoiceAreaCityFragment.newInstance(resultData), AddressResult)
        }
    }

    override fun initEventAndData() {}

    // Relays the city step's result to this screen's caller without changing the bundle.
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        setFragmentResult(AddressResult, data)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        getChoiceAreaProvinceAndCity("0", 0)
    }

    // Same two request forms as in the city step: the channel-based form when a ChannelBean
    // arrived, the other form otherwise.
    private fun getChoiceAreaProvinceAndCity(provinceCode: String, operationNum: Int) {
        body.clear()
        if (null != mChannelData) {
            body.put("3", "490004")
            body.put("33", mChannelData!!.acqcode.toString())
            body.put("41", provinceCode)
        } else {
            body.put("3", "520107")
            body.put("8", provinceCode)
        }
        (mPresenter as ChoiceAreaPresenter).getChoiceArea(body, operationNum)
    }

    // provinceData is cleared on every reply, but only an operation 0 reply refills it. Example:
    // two provinces returned give two beans and two names appended to mList.
    override fun getChoiceAreaSuccess(choiceAreaList: List<ChoiceAreaBean>?, addressList: List<ChoiceAreaAddressBean>?, operationNum: Int) {
        provinceData.clear()
        when (operationNum) {
            0 -> {
                provinceData.addAll(choiceAreaList!!)
                for (i in provinceData.indices){
                    val provinceName = provinceData[i].divisionName
                    mList.add(provinceName!!)
                }
            }
        }
        mAdapter?.notifyDataSetChanged()
    }
}
