/*
 * Shows the details of one payment record passed in by the caller, with a button that returns to
 * the previous screen. newInstance stores the caller's HashMap in the arguments. onViewCreated
 * reads it back, takes the AppPaymentBean stored under "AppPaymentBean" and writes the amount, a
 * column of labels and a matching column of values. No request is sent, so the transaction-list
 * callback and initEventAndData have empty bodies.
 */
package com.android.lyc.ui.main.fragment.my.transactiondetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.AppPaymentBean
import com.android.lyc.model.bean.TransactionDetailsBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.bean.UserInfoProfitDetailsBean
import com.android.lyc.presenter.main.MyPresenter
import com.android.lyc.ui.main.contract.MyContract
import com.android.lyc.util.DoubleBigDecimal2
import com.android.lyc.util.setButtonGradientColor

/**
 * 交易明细
 */
class TransactionDetailsItemFragment : BaseBackFragment<MyPresenter>(), MyContract.View {
    /**
     * Holds the map taken from the arguments and is replaced in onViewCreated.
     */
    var resultData = HashMap<String, Any>()

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    companion object {
        fun newInstance(resultData: HashMap<String, Any>): TransactionDetailsItemFragment {
            val args = Bundle()
            // A HashMap is Serializable, so it can go into the Bundle; this key must match the one
            // read in onViewCreated.
            args.putSerializable("BUNDLE_TransactionDetailsItemFragment_setFragmentResult",resultData)
            val fragment = TransactionDetailsItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.transaction_details_item_fragment
    }
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置标题栏
        setCustomToolBar(title = "交易明细", isShowBack = true)
        // Both lookups use R.id.mBtnComplete, so the gradient and the click listener act on the
        // same button.
        val mBtnConfirm: Button = requireView().findViewById(R.id.mBtnComplete)
        mBtnConfirm.setButtonGradientColor()
        //确认按钮
        val mBtnComplete: Button = requireView().findViewById(R.id.mBtnComplete)
        mBtnComplete.setOnClickListener {
            //返回上一页
          pop()
        }
        //资料传递
        resultData = arguments!!.getSerializable("BUNDLE_TransactionDetailsItemFragment_setFragmentResult") as HashMap<String, Any>
        // The map must hold an AppPaymentBean under "AppPaymentBean"; a missing entry or another
        // type makes this cast throw.
        val mAppPaymentBean = resultData["AppPaymentBean"] as AppPaymentBean
        //交易金额
        val theTransactionAmount : TextView = requireView().findViewById(R.id.theTransactionAmount)
        // The amount is turned into a string, passed through DoubleBigDecimal2 and prefixed with
        // "¥".
        theTransactionAmount.text = "¥"+mAppPaymentBean.trxAmt.toString().DoubleBigDecimal2()

        val transactionType : TextView = requireView().findViewById(R.id.transactionType)
        // trimIndent removes the common indent and the blank first and last lines, leaving seven
        // labels that each end with a newline. They must stay in the same order as the seven
        // values assigned below so the rows line up.
        transactionType.text = """
            商户名称：
            交易类型：
            交易费率：
            交易时间：
            交易卡号：
            交易编号：
            交易状态：

        """.trimIndent()

        //铺设参数
        val transactionContent: TextView = requireView().findViewById(R.id.transactionContent)
        // The values follow the label order, and each ends with "\n", so row n of the two
        // TextViews matches.
        transactionContent.text = "${mAppPaymentBean.merchantCnName}\n${mAppPaymentBean.tradeTypeName}\n" +
                "${mAppPaymentBean.rate}\n${mAppPaymentBean.completeTimeString}\n${mAppPaymentBean.cardNo}\n" +
                "${mAppPaymentBean.orderNo}\n${mAppPaymentBean.statusName}\n"
    }

    /**
     * Left empty because every value on this screen comes from the arguments in onViewCreated.
     */
    override fun initEventAndData() {
    }


    override fun changePassSuccess() {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    /**
     * Left empty because this screen never requests a transaction list.
     */
    override fun transactionDetailsResponse(data: List<TransactionDetailsBean>, isRefresh: Boolean, total: String?) {
    }

    override fun getUserInfoSuccess(mUser190012: User190012) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getUserInfoProfitDetailsResponse(data: List<UserInfoProfitDetailsBean>,
                                                  isRefresh: Boolean, total: String?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }


}
