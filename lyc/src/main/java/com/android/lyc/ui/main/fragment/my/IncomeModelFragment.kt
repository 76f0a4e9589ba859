/*
 * Shows the income-model page with a back-enabled toolbar and a rounded blue button that opens the
 * customer-service page. All view setup happens in onViewCreated, so initEventAndData has nothing
 * left to do.
 */
package com.android.lyc.ui.main.fragment.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.ui.main.fragment.item.CustomerServiceFragment
import com.android.lyc.util.setButtonRadius

/**
 * 收益模式
 */
class IncomeModelFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    companion object {
        fun newInstance(): IncomeModelFragment {
            return IncomeModelFragment()
        }
    }

    override fun initInject() {
        getFragmentComponent().inject(this@IncomeModelFragment)
    }

    override fun getLayoutId(): Int {
        return R.layout.income_model_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //====自定义Toolbar====//
        setCustomToolBar(0, 0, "收益模式", isBack = true)
        val mBtnPhone = requireView().findViewById<Button>(R.id.mBtnPhone)
        // Gives the button the same colour for both colour arguments.
        mBtnPhone.setButtonRadius(
            0,
            55,
            Color.parseColor("#4F7DEF"),
            Color.parseColor("#4F7DEF")
        )
        mBtnPhone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each tap creates a new CustomerServiceFragment and starts it from this page.
                start(CustomerServiceFragment.newInstance())
            }

        })
    }

    /**
     * Left empty because the button is already wired in onViewCreated.
     */
    override fun initEventAndData() {
    }

}
