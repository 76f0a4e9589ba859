/*
 * Shows the user's bank cards in a checkable list and hands the checked cards back to the previous
 * screen. newInstance stores the account to leave out. onViewCreated sets up the toolbar's right
 * button and an adapter over mData, and initEventAndData loads the cards into that same list
 * through getBankList. The click handler then reads each card's isChecked flag from mData. It
 * either rejects the selection with a toast, or posts the selection as a fragment result and pops.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setRecyclerViewEmptyView
import com.android.lyc.util.toastyLongW
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.NormalSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class SelectBankCardFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    @SuppressLint("CheckResult")
    private fun getBankList() {
        // Clearing the shared request map keeps fields left from earlier requests out of this
        // signed request.
        mRequestBody.clear()
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "190108", isSign = true)).compose(RxUtil.rxSchedulerHelper())
                .`as`(bindLifecycle())
                .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        // The list is replaced only when field "39" equals "00" and field "57" is
                        // non-empty. Any other response leaves the current list and adapter as
                        // they are.
                        if (response["39"] == "00") {
                            val gson = Gson()
                            if (!response["57"].isNullOrEmpty()) {
                                val mList: List<BankListBean> = gson.fromJson(response["57"], object : TypeToken<List<BankListBean>>() {}.type)
                                mData.clear()
                                // Drops the card whose BANK_ACCOUNT equals the "useBankCard"
                                // argument. For example, accounts A, B and C with argument B show
                                // A and C. The arguments!! call throws if the fragment was built
                                // without arguments.
                                mData.addAll(mList.filter { it.BANK_ACCOUNT != arguments!!.getString("useBankCard") })
                                if (mData.isEmpty()) {
                                    mBankCardMainAdapter.emptyView = setRecyclerViewEmptyView("暂无多余信用卡")
                                }
                                // The adapter holds the same mData list, so notifying it redraws
                                // the freshly filtered cards.
                                mBankCardMainAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                })

    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Holds the cards gathered on the latest tap of the right button. It is what gets passed back
     * as the result.
     */
    private var mSelectBankCard: MutableList<BankListBean> = mutableListOf()
    override fun getLayoutId(): Int {
        return R.layout.view_toolbar_main_recycle_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "卡包", showBack = true)
        requireView().findViewById<TextView>(R.id.tvRight).run {
            visibility = View.VISIBLE
            text = "完成"
            setOnClickListener {
                // Clearing first keeps repeated taps from adding the same cards twice.
                mSelectBankCard.clear()
                mData.forEach { bankList ->
                    if (bankList.isChecked) {
                        mSelectBankCard.add(bankList)
                    }
                }
                if (mSelectBankCard.isEmpty()) {
                    toastyShortW(mActivity, "请选择银行卡")
                    return@setOnClickListener
                }
                // 有计划执行中的卡不能选择
                if (mSelectBankCard.any { bankCard ->
                            bankCard.plancount > 0 }) {
                    var mMsg = ""
                    mSelectBankCard.filter { bankCard -> bankCard.plancount > 0 }.forEach { bankCard ->
                        mMsg = "$mMsg${if (mMsg.isNotEmpty()) "," else ""}${bankCard.BANK_ACCOUNT!!.substring(bankCard.BANK_ACCOUNT!!.length - 4, bankCard.BANK_ACCOUNT!!.length)}"
                    }
                    toastyLongW(mActivity, "当前选择的银行中(尾号${mMsg})有计划执行中，请取消选择该卡再操作")
                    return@setOnClickListener
                }
                // The previous fragment receives the selection under request code
                // SelectBankCardFragmentSerializable and the key "mSelectBankCard".
                setFragmentResult(SelectBankCardFragmentSerializable, Bundle().apply {
                    putSerializable("mSelectBankCard", mSelectBankCard as Serializable)
                })
                pop()
            }
        }
        // The adapter must be assigned before a bank-list response arrives, because getBankList
        // reads this lateinit field.
        mBankCardMainAdapter = SelectBankCardFragmentAdapter(mData)
        requireView().findViewById<RecyclerView>(R.id.rv_main).let {
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = mBankCardMainAdapter
        }
    }

    override fun initEventAndData() {
        getBankList()
    }

    private lateinit var mBankCardMainAdapter: SelectBankCardFragmentAdapter
    private var mData: MutableList<BankListBean> = mutableListOf()

    companion object {
        fun newInstance(useBankCard: String): SelectBankCardFragment {
            val fragment = SelectBankCardFragment()
            fragment.arguments = Bundle().apply { putString("useBankCard", useBankCard) }
            return fragment
        }

        // Request code shared with the fragment that reads the selected cards.
        const val SelectBankCardFragmentSerializable = 0x210
    }
}
