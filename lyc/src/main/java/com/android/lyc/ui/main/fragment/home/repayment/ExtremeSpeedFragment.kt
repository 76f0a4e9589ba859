/*
 * Collects a payment amount from an on-screen numeric keypad and passes it, as displayed text, to
 * a bank card screen for the no-card quick payment flow. Key presses edit the shared buffer
 * calculatorNum. Each edit is checked against length and decimal limits, then rendered into the
 * mMoney view, and the confirm button reads that view rather than the buffer. Each time the
 * fragment becomes visible, the buffer is cleared and, 400 ms later, a "190112" request with the
 * merchant number fetches the user's card, which fills the card views. Navigation casts
 * parentFragment to MainFragment, so this fragment must be hosted in one.
 */
package com.android.lyc.ui.main.fragment.home.repayment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.app.App
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.UserInfoBean
import com.android.lyc.presenter.main.ExtremeSpeedPresenter
import com.android.lyc.ui.main.adapter.ExtremeSpeedAdapter
import com.android.lyc.ui.main.contract.ExtremeSpeedContract
import com.android.lyc.ui.main.fragment.MainFragment
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardMainFragment
import com.android.lyc.ui.main.fragment.home.intelligentcard.ModifyDCFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.keepTheDecimalPoint00
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.GridDividerItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.gyf.barlibrary.ImmersionBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit

/**
 *   无卡快捷 储蓄卡还款
 */
class ExtremeSpeedFragment : BaseBackFragment<ExtremeSpeedPresenter>(), ExtremeSpeedContract.View {

    private var mExtremeSpeedAdapter: ExtremeSpeedAdapter? = null

    /**
     * Keypad labels in grid order, three per row. The click handler picks keys by index: position
     * 9 (size - 3) is the decimal point, 11 (size - 1) is delete, and every other position,
     * including "0" at 10, appends its label.
     */
    private val data = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "X")

    /**
     * Raw amount as typed, with no formatting. onSupportVisible clears it by replacing it with a
     * fresh buffer.
     */
    private var calculatorNum: StringBuffer = StringBuffer()  // 输入的数字

    companion object {

        fun newInstance(): ExtremeSpeedFragment {

            return ExtremeSpeedFragment()

        }

    }


    override fun initInject() {
        // Runs dependency injection for this fragment, which supplies the presenter and the
        // helpers used below.
        getFragmentComponent().inject(this@ExtremeSpeedFragment)
    }

    override fun getLayoutId(): Int {

        return R.layout.extreme_speed_fragment

    }

    @SuppressLint("SetTextI18n", "AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvRight).apply {

            visibility = View.VISIBLE

            text = "更改储蓄卡"

            // throttleFirst ignores further taps within two seconds of the first, so the debit
            // card change screen is not pushed twice.
            this.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
                    (parentFragment as MainFragment).startBrotherFragment(ModifyDCFragment.newInstance())
            }
        }

        mExtremeSpeedAdapter = ExtremeSpeedAdapter(R.layout.extreme_speed_recycler_item, data)

        // Three columns with matching dividers lay the 12 labels out as a 4 by 3 keypad.
        requireView().findViewById<RecyclerView>(R.id.rvNumeral).addItemDecoration(GridDividerItemDecoration(mActivity, 3))

        requireView().findViewById<RecyclerView>(R.id.rvNumeral).layoutManager = GridLayoutManager(mActivity, 3)

        requireView().findViewById<RecyclerView>(R.id.rvNumeral).adapter = mExtremeSpeedAdapter

        mExtremeSpeedAdapter!!.setOnItemClickListener { _, _, position ->  // 键盘点击事件

            when (position) {

                // A decimal point is accepted only after at least one digit and only once, so "."
                // alone or "1.2." cannot be typed.
                data.size - 3 -> {

                    if (calculatorNum.isEmpty()) {

                        return@setOnItemClickListener

                    }

                    val temporaryNum = calculatorNum.toString()

                    if (temporaryNum.contains(".")) {

                        return@setOnItemClickListener

                    }

                    calculatorNum.append(".")

                }

                data.size - 1 -> {

                    if (calculatorNum.isEmpty()) {

                        return@setOnItemClickListener

                    }

                    // When the last char is '.', both the dot and the digit before it are removed,
                    // e.g. "12." becomes "1". A dot is never the first char, so a digit always
                    // precedes it.
                    if (calculatorNum[calculatorNum.length - 1]=='.'){

                        calculatorNum.deleteCharAt(calculatorNum.length - 1)
                        calculatorNum.deleteCharAt(calculatorNum.length - 1)

                    }else{

                        calculatorNum.deleteCharAt(calculatorNum.length - 1)

                    }

                }

                else -> {

                    // Integer amounts stop at six digits. Once a dot is present, the whole string
                    // stops at nine chars, e.g. "123456.78".
                    if (limitNumberLength(calculatorNum.toString(), calculatorNum.length)) {

                        return@setOnItemClickListener

                    }

                    // Amounts below one are capped at four chars, so "0.12" accepts no third
                    // decimal.
                    if (calculatorNum.toString().startsWith("0.")) {

                        if (calculatorNum.toString().length >= 4) {

                            return@setOnItemClickListener

                        }

                    }

                    calculatorNum.append(data[position])

                }


            }

            // The display shows the buffer after keepTheDecimalPoint00. This text, not the buffer,
            // is what confirm reads later.
            requireView().findViewById<TextView>(R.id.mMoney).text = calculatorNum.toString().keepTheDecimalPoint00()

        }

    }

    override fun onSupportVisible() {

        super.onSupportVisible()

        val immersionBar = ImmersionBar.with(this@ExtremeSpeedFragment).statusBarDarkFont(true, 0.2f)

        val topStatusBarView = this.topStatusBarView

        topStatusBarView?.setBackgroundColor(ResourceUtil.getColor(R.color.white))

        setCustomToolBar(toolTitle = "收款", isShowBackImg = false, statusBar = immersionBar.titleBar(topStatusBarView))

        // Returning to this screen starts a new amount, and the display is reset to match.
        if (calculatorNum.isNotEmpty()) { // 清空输入的金额

            calculatorNum = StringBuffer()

            requireView().findViewById<TextView>(R.id.mMoney).text = "0.00"

        }

        // Card data is requested 400 ms after the fragment becomes visible. The shared
        // mRequestBody is cleared first, so fields from an earlier request are not sent.
        mMainHandler.postDelayed({

            val mRequestBody = this.mRequestBody.apply {

                clear()

                // The merchant number comes from the stored LoginInfo928. The !! calls throw if
                // the record, its 42 info or the merchant number is missing.
                put("42", (mRealmHelper.getDBBean(LoginInfo928::class.java)!! as LoginInfo928).mLoginInfoBean42!!.merchantNo!!)  // 商户号

            }

            mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "190112")).compose(RxUtil.rxSchedulerHelper()).`as`(bindLifecycle()).subscribeWith(

                    object : NormalSubscriber<HashMap<String, String>>() {

                        @SuppressLint("SetTextI18n")
                        override fun onNext(t: HashMap<String, String>) {

                            super.onNext(t)

                            // The card views are filled only when field "39" equals "00". Field
                            // "58" holds a JSON list, and only its first entry is read; an empty
                            // or missing list leaves the card views unchanged.
                            if (t["39"] == "00") {

                                val mUserInfoBeanList = Gson().fromJson<List<UserInfoBean>>(t["58"], object : TypeToken<List<UserInfoBean>>() {}.type)

                                val mUserInfoBean = mUserInfoBeanList?.firstOrNull() ?: return

                                // Missing accounts, or accounts of eight chars or fewer, leave the
                                // card views as they were. Longer ones show only the last four
                                // digits, e.g. "1234567890123456" gives "尾号3456".
                                if (mUserInfoBean.bankAccount.isNullOrEmpty() || mUserInfoBean.bankAccount!!.length <= 8) {

                                } else {

                                    requireView().findViewById<TextView>(R.id.tvBankCard).text = "尾号" + mUserInfoBean.bankAccount!!.substring(mUserInfoBean.bankAccount!!.length - 4, mUserInfoBean.bankAccount!!.length)

                                    requireView().findViewById<TextView>(R.id.bankName).text = mUserInfoBean.bankDetail

                                    // The bank icon, chosen by bank code, is drawn to the left of
                                    // the bank name.
                                    requireView().findViewById<TextView>(R.id.bankName).setCompoundDrawablesWithIntrinsicBounds(App.initColorBankCode(mUserInfoBean.bankCode), null, null, null)

                                }

                            }

                        }

                    })

        }, 400)

    }

    override fun initEventAndData() {

        requireView().findViewById<Button>(R.id.confirmPayment).setButtonGradientColor()

        requireView().findViewById<Button>(R.id.confirmPayment).setOnClickListener {

            // Empty input is detected by comparing the displayed text with "0.00" or "0". The same
            // formatted text is then passed to BankCardMainFragment together with the flow label
            // and true.
            if (requireView().findViewById<TextView>(R.id.mMoney).text.toString() == "0.00" || requireView().findViewById<TextView>(R.id.mMoney).text.toString() == "0") {

                toastyShortW(mActivity, "金额不能为空")

                return@setOnClickListener

            }

            (parentFragment as MainFragment).startBrotherFragment(BankCardMainFragment.newInstance("无卡快捷", true, requireView().findViewById<TextView>(R.id.mMoney).text.toString()))

        }

    }

    override fun getBankListSuccess(mData: MutableList<BankListBean>) {

        TODO("not implemented")

    }

    // 限制 逻辑
    fun limitNumberLength(oprNum: String, mLength: Int): Boolean {


        // Returns true when another digit must be refused. In the shown call, mLength equals
        // oprNum's length, so the limit is 6 chars without a dot and 9 with one.
        return if (oprNum.contains(".")) {

            mLength >= 9

        } else {

            mLength >= 6

        }

    }


}
