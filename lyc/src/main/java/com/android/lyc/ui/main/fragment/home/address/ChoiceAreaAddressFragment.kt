/*
 * Lists merchants or divisions for a province and city chosen earlier, and returns the pick to the
 * previous screen as a fragment result. The caller's HashMap arrives as an argument and is read in
 * onViewCreated for the bank, channel and registered entries. After the enter animation, the
 * province and city ids from the same map drive a request to ChoiceAreaPresenter. The response
 * fills addressData and the label list mList. A row click, or an empty response, sends the map
 * back as result 512 and pops the back stack. The SelectAMerchantFragment and registered keys
 * decide both which request is sent and how the screen is popped.
 */
package com.android.lyc.ui.main.fragment.home.address

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

class ChoiceAreaAddressFragment : BaseBackFragment<ChoiceAreaPresenter>(),
    ChoiceAreaContract.View {
    companion object {
        const val ChoiceAreaAddressFragmentResult = 8193
        /**
         * The map is stored as Serializable under one key, and the returned result bundle uses the
         * same key, so callers read the result back the same way they passed it in.
         */
        fun newInstance(resultData: HashMap<String, Any>): ChoiceAreaAddressFragment {
            val fragment = ChoiceAreaAddressFragment()
            val bundle = Bundle()
            bundle.putSerializable("BUNDLE_ChoiceAreaFragment_setFragmentResult", resultData)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * mList is filled from this list in the same order, one label per entry, and the click
     * listener maps a row position back into this list.
     */
    private var addressData = mutableListOf<ChoiceAreaAddressBean>()

    private var mList = mutableListOf<String>()

    private var mChannelData: ChannelBean? = null

    private var mBankData: BankListBean? = null

    /**
     * Set from the mere presence of a "registered" key in the map; whatever value is stored there,
     * it counts as registered.
     */
    var isRegistered = false


    private var mAdapter: ChoiceAreaAdapter? = null

    override fun initInject() = fragmentComponent.inject(this)

    var resultData: HashMap<String, Any> = hashMapOf()

    override fun getLayoutId() = R.layout.view_toolbar_main_recycle_fragment

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setCustomToolBar(title = "选择商户", showBack = true)
        val mBundle = arguments!!
        resultData =
            mBundle.getSerializable("BUNDLE_ChoiceAreaFragment_setFragmentResult") as HashMap<String, Any>
        if (resultData["BankListBean"] != null) {
            mBankData = resultData["BankListBean"] as BankListBean
        }

        if (resultData["ChannelBean"] != null) {
            mChannelData = resultData["ChannelBean"] as ChannelBean
        }

        isRegistered = resultData["registered"] != null

        mAdapter = ChoiceAreaAdapter(R.layout.choice_area_recycler_item, mList, true)

        requireView().findViewById<RecyclerView>(R.id.rv_main).addItemDecoration(
            DefaultListItemDecoration(
                mActivity.resources,
                DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION
            ).also {
                it.setDividerHeight(2f)
                it.setDividerColorResource(R.color.bg_c)
            }
        )

        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager =
            LinearLayoutManager(mActivity)

        requireView().findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter

        // The tapped entry is stored under AddressData in the shared map, and the map is returned
        // as result 512. If SelectAMerchantFragment is present, the stack pops back to
        // ChoiceAreaFragment; otherwise an unregistered user gets a single pop and a registered
        // one goes back to ChoiceAreaFragment.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            var mBundle = Bundle()
            resultData["AddressData"] = addressData[position]
            mBundle.putSerializable("BUNDLE_ChoiceAreaFragment_setFragmentResult", resultData)
            setFragmentResult(512, mBundle)
            if (resultData["SelectAMerchantFragment"] != null) {
                popTo(ChoiceAreaFragment::class.java, true)
            } else if (!isRegistered) {
                pop()
            } else {
                popTo(ChoiceAreaFragment::class.java, true)
            }
        }
    }

    override fun onEnterAnimationEnd(bundle: Bundle?) {
        super.onEnterAnimationEnd(bundle)

        // ProvinceData may be a ChoiceAreaBean, whose id is used, or a String that is already an
        // id. The same ProvinceData check also decides how CityData is read, so both entries must
        // be in the same form.
        val provinceIdData = if (resultData["ProvinceData"] is ChoiceAreaBean) {
            (resultData["ProvinceData"] as ChoiceAreaBean).id!!
        } else {
            (resultData["ProvinceData"] as String)
        }

        val cityData = if (resultData["ProvinceData"] is ChoiceAreaBean) {
            (resultData["CityData"] as ChoiceAreaBean).id!!
        } else {
            (resultData["CityData"] as String)
        }

        getChoiceAreaAddress(provinceIdData, cityData)
    }

    /**
     * This map is reused for every request and cleared at the start of each one, so keys from one
     * request form are never carried into the other.
     */
    val body = hashMapOf<String, String>()

    private fun getChoiceAreaAddress(
        provinceId: String,
        cityId: String
    ) {
        body.clear()
        // Merchant selection or an unregistered user sends code 490006 with the bank ID, province,
        // city and, if present, the channel acqcode; mBankData must be non-null on this path. Any
        // other case sends code 520107 with only the city.
        if (resultData["SelectAMerchantFragment"] != null || !isRegistered) {
            body["3"] = "490006"
            body["30"] = mBankData!!.ID.toString()
            body["31"] = provinceId
            body["32"] = cityId
            if (mChannelData != null) {
                body["33"] = mChannelData!!.acqcode.toString()
            }
        } else {
            body["3"] = "520107"
            body["8"] = cityId
        }
        // Type 2 tags the request so that getChoiceAreaSuccess handles the response in its 2
        // branch.
        mPresenter.getChoiceArea(body, 2)
    }

    override fun getChoiceAreaSuccess(
        areaList: MutableList<ChoiceAreaBean>?,
        addressList: MutableList<ChoiceAreaAddressBean>?,
        type: Int
    ) {
        when (type) {
            2 -> {
                addressData.clear()
                addressData.addAll(addressList!!)
                // Each row's label is acqMerchantName when it is non-empty; otherwise it is
                // divisionName, which must then be non-null.
                for (i in addressData.indices) {
                    if (addressData[i].acqMerchantName.isNullOrEmpty()) {
                        mList.add(addressData[i].divisionName!!)
                    } else {
                        mList.add(addressData[i].acqMerchantName!!)
                    }
                }
                // With no results, nothing is shown. The map goes back without AddressData, and
                // the screen closes under the same pop rules as a row click.
                if (addressList.isNullOrEmpty()) {
                    var mBundle = Bundle()
                    mBundle.putSerializable(
                        "BUNDLE_ChoiceAreaFragment_setFragmentResult",
                        resultData
                    )
                    setFragmentResult(512, mBundle)
                    if (resultData["SelectAMerchantFragment"] != null) {
                        popTo(ChoiceAreaFragment::class.java, true)
                    } else if (!isRegistered) {
                        pop()
                    } else {
                        popTo(ChoiceAreaFragment::class.java, true)
                    }
                    return
                }
                // Reached only when the response has at least one entry.
                mAdapter?.notifyDataSetChanged()
            }

        }
    }

    override fun initEventAndData() {
    }

}
