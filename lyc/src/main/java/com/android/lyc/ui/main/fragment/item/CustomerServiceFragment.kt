/*
 * Shows the customer-service screen: a toolbar, a text from R.string.QQCustomer, and a gradient
 * button that opens Configuration.MyCustomerService in a WebviewFragment. All wiring happens in
 * onViewCreated; initEventAndData does nothing.
 */
package com.android.lyc.ui.main.fragment.item

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.android.login.R
import com.android.lyc.app.Configuration
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.ui.main.fragment.WebviewFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonGradientColor
import com.jakewharton.rxbinding3.view.clicks
import kotlinx.android.synthetic.main.customer_service_framgnet.*

import java.util.concurrent.TimeUnit

class CustomerServiceFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    override fun initInject() {
        fragmentComponent?.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_service_framgnet
    }

    @SuppressLint("SetTextI18n", "AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "人工客服", isShowBack = true)
        // The text comes from string resources, not from a request.
        tvQQ.text = ResourceUtil.getString(R.string.QQCustomer)
        mBtnCustomerService.setButtonGradientColor()
        // throttleFirst drops any click within 2 seconds of an accepted one, so a quick double tap
        // opens only one WebviewFragment.
        mBtnCustomerService.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    start(WebviewFragment.newInstance(Configuration.MyCustomerService, "我的客服", false))
                }
    }

    @SuppressLint("CheckResult")
    override fun initEventAndData() {
    }

    companion object {
        fun newInstance(): CustomerServiceFragment {
            // An empty arguments Bundle is attached, since the screen takes no parameters.
            return CustomerServiceFragment().apply {
                arguments = Bundle()
            }
        }
    }

}
