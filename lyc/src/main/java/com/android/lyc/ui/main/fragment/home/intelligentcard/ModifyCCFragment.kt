/*
 * Lets the user change a credit card's billing day, repayment day and limit, sends the change to
 * the server, and closes the screen when it succeeds. The three inputs are rows of a RecyclerView
 * built from initListData. After the first layout pass, a one-shot listener copies their EditTexts
 * into fields by row position. The confirm button reads those fields and stops if any is empty. It
 * then fills the request map, adding the card's ID from the fragment arguments, and posts it under
 * "690021". A reply whose "39" entry is "00" shows a toast and pops the fragment.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.toastyLongW
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.NoDoubleClickListener

/**
 * 修改信用卡
 */
class ModifyCCFragment : BaseBackFragment<MainPresenter>(),
    MainContract.View {
    companion object {
        /**
         * The card travels in the fragment arguments, so it is kept when the fragment is
         * recreated. initEventAndData reads it back under the same "BankListBean" key, and its ID
         * must be non-null when saving.
         */
        fun newInstance(bankListBean: BankListBean): ModifyCCFragment {
            val args = Bundle()
            args.putSerializable("BankListBean", bankListBean)
            val fragment = ModifyCCFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int =
        R.layout.view_toolbar_rv_and_button

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "修改卡片", isShowBack = true)
    }


    private var mAdapter: TypeEditTextAndButtonAdapter? = null
    private val mTypeEditTextAndButtonBean: MutableList<TypeEditTextAndButtonBean> = mutableListOf()
    /**
     * Kept in a field so that the listener can unregister itself after its first call.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    //账单日
    var mEtBillingDay: EditText? = null

    //还款日
    var mEtRepaymentDate: EditText? = null

    //额度
    var mEtAmount: EditText? = null
    val body = HashMap<String, String>()

    @SuppressLint("CheckResult")
    override fun initEventAndData() {
        val mBtnNextStep = requireView().findViewById<Button>(R.id.mBtnNextStep)
        mBtnNextStep.text = "确定"
        mBtnNextStep.setButtonGradientColor()
        requireView().findViewById<Button>(R.id.mBtnNextStep).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The checks run in screen order and stop at the first empty input, so each click
                // shows at most one warning. These fields are filled by the layout listener below,
                // which must have run before the button is pressed.
                if (mEtBillingDay!!.text.isNullOrEmpty()) {
                    mActivity.toastyShortW("请输入新的账单日！")
                    return
                }
                if (mEtRepaymentDate!!.text.isNullOrEmpty()) {
                    mActivity.toastyShortW("请输入新的还款日！")
                    return
                }
                if (mEtAmount!!.text.isNullOrEmpty()) {
                    mActivity.toastyShortW("请输入新的信用卡额度！")
                    return
                }
                // Cleared first so that entries left from an earlier request are not sent again.
                mRequestBody.clear()
                mRequestBody["5"] = mEtAmount!!.text.toString() //修改后的信用卡额度
                mRequestBody["6"] = mEtBillingDay!!.text.toString() //修改后的账单日
                mRequestBody["7"] = mEtRepaymentDate!!.text.toString() //修改后的还款日
                // The card being changed is identified by the ID of the bean that was passed to
                // newInstance.
                mRequestBody["43"] = (arguments!!.getSerializable("BankListBean") as BankListBean).ID!!
                //修改卡片 接口返回修改成功
                mRetrofitHelper.requestsP(
                    mRetrofitHelper.getBodyMap(
                        mRequestBody,
                        "690021",
                        userSecretCode = true
                    )
                )
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                        @SuppressLint("SetTextI18n")
                        override fun onNext(response: HashMap<String, String>) {
                            super.onNext(response)
                            // Only "00" in entry "39" counts as success. Any other reply leaves
                            // the screen open.
                            if ("00" == response["39"]) {
                                mActivity.toastyLongW("修改卡片成功")
                                pop()
                            }
                        }
                    })

            }
        })

        // 创建Adapter
        mAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initListData())
        requireView().findViewById<RecyclerView>(R.id.rvMain).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rvMain).adapter = mAdapter

        // 布局完成后取出列表中的各个输入框
        mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Rows are looked up by index, so positions 0, 1 and 2 must match the order in
                // which initListData adds billing day, repayment day and limit. The nullable cast
                // lets a missing row leave its field null.
                mEtBillingDay = mAdapter!!.getViewByPosition(
                    requireView().findViewById(
                        R.id.rvMain
                    ), 0, R.id.mEtTypeEditTextButton
                ) as EditText?
                mEtRepaymentDate = mAdapter!!.getViewByPosition(
                    requireView().findViewById(
                        R.id.rvMain
                    ), 1, R.id.mEtTypeEditTextButton
                ) as EditText?
                mEtAmount = mAdapter!!.getViewByPosition(
                    requireView().findViewById(
                        R.id.rvMain
                    ), 2, R.id.mEtTypeEditTextButton
                ) as EditText?
                requireView().findViewById<RecyclerView>(R.id.rvMain).viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)

            }
        }
        // Registered after the adapter is attached, so the callback sees the laid-out rows. It
        // removes itself on its first call, so the lookup runs once.
        requireView().findViewById<RecyclerView>(R.id.rvMain).viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)


    }


    private fun initListData(): MutableList<TypeEditTextAndButtonBean> {
        // The list is filled only while it is empty. Calling this again returns the same three
        // rows instead of adding duplicates.
        if (mTypeEditTextAndButtonBean.isEmpty()) {
            mTypeEditTextAndButtonBean.add(
                TypeEditTextAndButtonBean(
                    "账单日", "请输入新的账单日", "", 2,
                    2, Gravity.START, 0
                )
            )
            mTypeEditTextAndButtonBean.add(
                TypeEditTextAndButtonBean(
                    "还款日", "请输入新的还款日", "", 2,
                    2, Gravity.START, 0
                )
            )
            // This row differs from the other two only in its fifth argument, which is 8 instead
            // of 2.
            mTypeEditTextAndButtonBean.add(
                TypeEditTextAndButtonBean(
                    "信用卡额度", "请输入新的信用卡额度", "", 2, 8,
                    Gravity.START, 0
                )
            )

        }
        return mTypeEditTextAndButtonBean
    }

}
