/*
 * Collects the details for adding a credit card. The cardholder field is filled from the locally
 * stored user record and then locked. A next-step button checks the name and card number and, if
 * both pass, opens AddBankCardFragment with the two values in a map. The presenter is injected
 * through fragmentComponent in initInject. initEventAndData calls requireView, so it must run only
 * after the view exists.
 */
package com.android.lyc.ui.main.fragment.home.bankcard

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.BankCardPresenter
import com.android.lyc.ui.main.contract.BankCardContract
import com.android.lyc.ui.main.fragment.home.intelligentcard.AddBankCardFragment
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.customtab.NoDoubleClickListener
import me.yokeyword.fragmentation.ISupportFragment

/**
 * @ 作用      :信用卡管理 设置fragment
 */
class CardManagementFragment : BaseBackFragment<BankCardPresenter>(), BankCardContract.View{
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.card_management_fragment

    companion object {
        fun newInstance(): CardManagementFragment = CardManagementFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(0, 0, "添加信用卡", 0, false, null, true)
        val mBtnNextStep : Button = requireView().findViewById(R.id.mBtnNextStep)
        setButtonGradientColor(mBtnNextStep)
    }

    override fun initEventAndData() {
        //姓名为商户名
        val mEtBankUserName :EditText = requireView().findViewById(R.id.mEtBankUserName)
        // Both non-null assertions throw a NullPointerException if no User190012 record is stored,
        // or if its user info or merchant name is null.
        val user = mRealmHelper.getDBBean(User190012::class.java)!! as User190012
        val merchantCnName = user.mUserInfoBean!!.merchantCnName!!
        //防止用户修改
        mEtBankUserName.setText(merchantCnName)
        // Disabling the field after filling it keeps the cardholder equal to the merchant name, so
        // the name check below passes unless that name is empty.
        requireView().findViewById<EditText>(R.id.mEtBankUserName).isEnabled = false
        annotatedView()
    }

    /**
     * 设置下一步按钮点击事件
     */
    private fun annotatedView() {
        requireView().findViewById<Button>(R.id.mBtnNextStep).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                //姓名
                val mEtBankUserName = requireView().findViewById<EditText>(R.id.mEtBankUserName)!!.text
                // The checks run in order, and only the first failing one shows a warning toast;
                // navigation happens only when both pass.
                if (mEtBankUserName.isEmpty())
                    toastyShortW(mActivity as Activity, "请填写您的姓名")
                //信用卡号
                else if ( requireView().findViewById<EditText>(R.id.mEtBankNum)!!.text.toString().length< 10)
                    toastyShortW(mActivity as Activity, "请填写您的信用卡号")
                //提交申请
                else
                    start(AddBankCardFragment.newInstance(
                        HashMap<String, String>().apply {
                            // The map reaches AddBankCardFragment.newInstance under these two
                            // keys, so the receiving code must read the same strings.
                            put("BUNDLE_putSerializable_Cardholder", requireView().findViewById<EditText>(R.id.mEtBankUserName)!!.text.toString())
                            put("BUNDLE_putSerializable_BankCardNumber", requireView().findViewById<EditText>(R.id.mEtBankNum)!!.text.toString())
                        }
                    ) as ISupportFragment)
            }
        })
    }

}
