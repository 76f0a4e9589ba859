/*
 * Second step of an area picker: it shows the cities of the province chosen on the previous screen
 * and returns a result. The shared result map comes in through the arguments, is extended with
 * each choice, and is passed on or sent back. onViewCreated reads the map and wires the list.
 * onEnterAnimationEnd asks the presenter for cities as operation 1. A tap either opens
 * ChoiceAreaAddressFragment or requests addresses as operation 2. getChoiceAreaSuccess tells the
 * two replies apart by the operation number the request carried.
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

class ChoiceAreaCityFragment : BaseBackFragment<ChoiceAreaPresenter>(), ChoiceAreaContract.View {

    companion object {
        /**
         * Stores the map under the same bundle key the province screen uses, so every step of the
         * chain reads and writes one map; its values must be Serializable.
         */
        fun newInstance(resultData: HashMap<String, Any>): ChoiceAreaCityFragment {
            val fragment = ChoiceAreaCityFragment()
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

    private var mAdapter: ChoiceAreaAdapter? = null

    // Display names kept index-for-index with cityData, so an adapter position can be used
    // directly as an index into cityData.
    private var mList: MutableList<String> = mutableListOf()

    private var cityData: MutableList<ChoiceAreaBean> = mutableListOf()

    private var mBankData: BankListBean? = null

    private var mChannelData: ChannelBean? = null

    // Holds the selections made so far, such as "ProvinceData" and "CityData"; it is changed in
    // place and handed to the next screen or sent back.
    var resultData: HashMap<String, Any> = HashMap()

    // One request map reused by both request builders; each builder clears it first so no keys
    // leak between requests.
    val body: HashMap<String, String> = HashMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "选择商户", isBack = true)
        // The arguments must come from newInstance; if they are missing, the !! throws.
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
        // Saves the tapped city, then picks a path based on which beans arrived in the map.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            resultData.put("CityData", cityData[position])
            if (null != mBankData && null != mChannelData) {
                // When the caller put a "SelectAMerchantFragment" entry in the map, the address
                // request is skipped and the address screen is opened directly.
                if (null != resultData["SelectAMerchantFragment"]) {
                    resultData.put("SelectAMerchantFragment", "SelectAMerchantFragment")
                    startForResult(ChoiceAreaAddressFragment.newInstance(resultData), ChoiceAreaFragment.AddressResult)
                    return@setOnItemClickListener
                }
                // "ProvinceData" is put in the map by ChoiceAreaFragment before it opens this
                // screen; the cast and the !! fail without it.
                val data = resultData["ProvinceData"] as ChoiceAreaBean
                val provinceCode = data.id!!
                val cityCode = cityData[position].id!!
                getChoiceAreaAddress(provinceCode, cityCode)
            } else {
                // Without both bank and channel data, the map is tagged "registered" and address
                // selection is left to the next screen.
                resultData.put("registered","registered")
                startForResult(ChoiceAreaAddressFragment.newInstance(resultData), ChoiceAreaFragment.AddressResult)
            }
        }
    }

    override fun initEventAndData() {

    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Loading starts after the enter transition, using the chosen province's id as the parent
        // code for the city list.
        val data = resultData["ProvinceData"] as ChoiceAreaBean
        val provinceCode = data.id!!
        getChoiceAreaProvinceAndCity(provinceCode, 1)
    }

    // The parameter receives the province id here. With a channel present the request carries the
    // channel's acqcode; otherwise it uses the other request form.
    private fun getChoiceAreaProvinceAndCity(cityCode: String, operationNum: Int) {
        body.clear()
        if (null != mChannelData) {
            body.put("3", "490004")
            body.put("33", mChannelData!!.acqcode.toString())
            body.put("41", cityCode)
        } else {
            body.put("3", "520107")
            body.put("8", cityCode)
        }
        (mPresenter as ChoiceAreaPresenter).getChoiceArea(body, operationNum)
    }

    // Builds the operation 2 request. The bank and channel fields are added only when those beans
    // exist, so either may be absent from the request.
    private fun getChoiceAreaAddress(provinceCode: String, cityCode: String) {
        body.clear()
        body["3"] = "490006"
        // 开户行代码
        if (null != mBankData) {
            body["30"] = mBankData!!.ID.toString()
        }
        // 省份行政代码
        body["31"] = provinceCode
        // 城市行政代码
        body["32"] = cityCode
        if (null != mChannelData) {
            // 通道代码
            body["33"] = mChannelData!!.acqcode.toString()
        }
        (mPresenter as ChoiceAreaPresenter).getChoiceArea(body, 2)
    }

    // operationNum echoes the value passed to getChoiceArea, which lets one callback serve both
    // requests.
    override fun getChoiceAreaSuccess(choiceAreaList: List<ChoiceAreaBean>?, addressList: List<ChoiceAreaAddressBean>?, operationNum: Int) {
        when (operationNum) {
            1 -> {
                cityData.clear()
                cityData.addAll(choiceAreaList!!)
                // Example: if three cities come back, cityData holds three beans and three names
                // are appended to mList; tapping row 2 then reads cityData[2].
                for (i in cityData.indices) {
                    val cityName = cityData[i].divisionName
                    mList.add(cityName!!)
                }
                mAdapter?.notifyDataSetChanged()
            }
            // Stores the address list and sends the whole map back under AddressResult. popTo with
            // true also removes ChoiceAreaFragment, so the result reaches the screen that opened
            // the picker.
            2 -> {
                resultData.put("AddressData", addressList!!)
                val bundle = Bundle()
                bundle.putSerializable("BUNDLE_ChoiceAreaFragment_setFragmentResult", resultData) //回传数据

                setFragmentResult(ChoiceAreaFragment.AddressResult, bundle)
                popTo(ChoiceAreaFragment::class.java, true)
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Passes whatever the address screen returns, unchanged, on to this screen's own caller.
        setFragmentResult(ChoiceAreaFragment.AddressResult, data)
    }

}
