/*
 * Shows the saved receiving bank card as a read-only four-row form and passes the loaded record
 * back to the previous screen. initEventAndData builds the rows through initListData and binds
 * them to the RecyclerView. After the first layout it takes each row's EditText and turns off
 * focus. Each time the fragment becomes visible, onSupportVisible requests the record, stores the
 * first parsed entry in mUserInfoBean, rewrites the shared row list and refreshes the adapter.
 */
package com.android.lyc.ui.main.fragment.home.repayment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.UserInfoBean
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.translateShortNumber
import com.android.lyc.widget.NormalSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PaymentCardFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    /**
     * Created in initEventAndData and used again by the network callback to refresh rows.
     */
    private var mAdapter: TypeEditTextAndButtonAdapter? = null
    /**
     * Kept in a field so the listener can pass itself to removeOnGlobalLayoutListener and run only
     * once.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var mUserInfoBean: UserInfoBean? = null
    /**
     * Assigned only inside the layout listener, so reading any of these four fields before the
     * first layout throws.
     */
    private lateinit var bankNum: EditText
    private lateinit var bankUserName: EditText
    private lateinit var bankName: EditText
    private lateinit var bankUserPhone: EditText
    /**
     * Row models in fixed order: 0 card number, 1 account name, 2 bank name, 3 phone. onNext and
     * the layout listener both index by these positions.
     */
    private var mTypeEditTextAndButtonBean: MutableList<TypeEditTextAndButtonBean> = mutableListOf()

    companion object {
        fun newInstance(): PaymentCardFragment {
            return PaymentCardFragment()
        }
    }

    override fun initInject() {
        getFragmentComponent().inject(this)//注入依赖
    }

    override fun getLayoutId(): Int {
        return R.layout.view_toolbar_rv_and_button
    }

    override fun initEventAndData() {
        setCustomToolBar(title = "收款卡")
        requireView().findViewById<Button>(R.id.mBtnNextStep).apply {
            setButtonGradientColor(this)
            text = "确定"
            setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("mUserInfoBean", mUserInfoBean)
                // Sends the bean under key "mUserInfoBean" with result code 513; if no record has
                // loaded yet, the bundle holds null.
                setFragmentResult(513, bundle)
                pop()
            }
        }
        // initListData returns the same list object held in mTypeEditTextAndButtonBean, so later
        // edits to that list appear after notifyDataSetChanged.
        mAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initListData())
        requireView().findViewById<RecyclerView>(R.id.rvMain).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rvMain).adapter = mAdapter
        requireView().findViewById<RecyclerView>(R.id.rvMain).isNestedScrollingEnabled = false
        //列表布局完成后取出各输入框并设为不可编辑
        mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Positions 0 to 3 match the row order built in initListData.
            bankNum = mAdapter!!.getViewByPosition(requireView().findViewById(R.id.rvMain), 0, R.id.mEtTypeEditTextButton) as EditText
            bankUserName = mAdapter!!.getViewByPosition(requireView().findViewById(R.id.rvMain), 1, R.id.mEtTypeEditTextButton) as EditText
            bankName = mAdapter!!.getViewByPosition(requireView().findViewById(R.id.rvMain), 2, R.id.mEtTypeEditTextButton) as EditText
            bankUserPhone = mAdapter!!.getViewByPosition(requireView().findViewById(R.id.rvMain), 3, R.id.mEtTypeEditTextButton) as EditText
            // With focus off, the fields only display the loaded values and cannot be typed into.
            bankNum.isFocusable = false
            bankUserName.isFocusable = false
            bankName.isFocusable = false
            bankUserPhone.isFocusable = false
            // Removing the listener here stops later layouts, such as those after
            // notifyDataSetChanged, from repeating these lookups.
            requireView().findViewById<RecyclerView>(R.id.rvMain).viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }
        requireView().findViewById<RecyclerView>(R.id.rvMain).viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * 请求收款卡数据
     */
    @SuppressLint("CheckResult")
    override fun onSupportVisible() {
        // Runs on every show, so returning to this screen requests the card again.
        super.onSupportVisible()
        val m: HashMap<String, String> = HashMap()
        // The parameter map is empty; bindLifecycle ties the subscription to the fragment's
        // lifecycle.
        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(m, "190112", false, null, true))
                .compose(RxUtil.rxSchedulerHelper())
                .`as`(bindLifecycle())
                .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                    @SuppressLint("SetTextI18n")
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        // Any other value under "39" leaves the rows unchanged.
                        if (response["39"] == "00") {
                            //请求成功
                            val gson = Gson()
                            // A missing or empty "57" value returns early and keeps whatever was
                            // shown before.
                            if (response["57"] == null || response["57"]!!.isEmpty())
                                return
                            val listType = object : TypeToken<List<UserInfoBean>>() {}.type
                            // The value is parsed as a JSON list and only its first element is
                            // kept.
                            mUserInfoBean = gson.fromJson<List<UserInfoBean>>(response["57"], listType)[0]
                            //银行卡只显示后四位
                            mTypeEditTextAndButtonBean[0].editText = "****  ****  **** " + mUserInfoBean!!.bankAccount.orEmpty().takeLast(4)
                            // For a bankAccount of "6222001234567890", the line above gives "****
                            // ****  **** 7890". The account name is set as a hint, not as text.
                            mTypeEditTextAndButtonBean[1].editTextHint = mUserInfoBean!!.bankAccountName
                            mTypeEditTextAndButtonBean[2].editText = mUserInfoBean!!.bankDetail
                            // linkPhone is formatted by translateShortNumber with the arguments 3
                            // and 4 before display.
                            mTypeEditTextAndButtonBean[3].editText = translateShortNumber(mUserInfoBean!!.linkPhone!!, 3, 4)
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                })

    }

    /**
     * Rows are added only while the list is empty, so later calls return the existing rows with
     * any loaded values still in them.
     */
    private fun initListData(): List<TypeEditTextAndButtonBean> {
        if (mTypeEditTextAndButtonBean.isEmpty()) {
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonBean("银行卡号", "", "", 0, 22, Gravity.START, 0, true))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonBean("开户名", "", "", 0, 10, Gravity.START, 0, true))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonBean("银行名称", "", "", 0, 10, Gravity.START, 0, true))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonBean("预留手机号", "", "", 0, 11, Gravity.START, 0, true))
        }
        return mTypeEditTextAndButtonBean
    }

}
