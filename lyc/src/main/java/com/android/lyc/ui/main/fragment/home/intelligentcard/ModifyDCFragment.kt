/*
 * Replaces the user's debit card through a four-row form (card number, bank, reserved phone
 * number, SMS code) shown in a RecyclerView, with a confirm button below it. The row views exist
 * only after layout, so a one-shot global layout listener finds them by adapter position and wires
 * them up: a debounced card-number lookup that fills in the bank, a bank picker, and a throttled
 * button that requests an SMS code and starts a countdown. bankName and bankCode are shared state,
 * written by either the lookup or the picker and read by the confirm handler. Confirm checks the
 * fields in order, sends them with request code "190106" and pops the fragment when the reply's
 * field "39" is "00".
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import com.android.login.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.app.App
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.CountDownTimerUtils
import com.android.lyc.util.GsonUtil
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.toastyLongW
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.NoDoubleClickListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import kotlinx.android.synthetic.main.view_toolbar_rv_and_button.*
import java.util.concurrent.TimeUnit

class ModifyDCFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    companion object {
        /**
         * Arguments are set to an empty Bundle.
         */
        fun newInstance() = ModifyDCFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Written by either the card lookup reply or the picker, whichever ran last; the confirm
     * handler refuses to submit while this or bankCode is null or empty.
     */
    internal var bankName:String?= null
    internal var bankCode:String? = null
    val body = HashMap<String, String>()
    private lateinit var mEtDCCard:EditText
    private lateinit var mEtBankName:EditText
    private lateinit var mEtDCPhone:EditText
    private lateinit var mEtDCPhoneCode:EditText
    private lateinit var mBtnRequestCode: TextView
    internal var mCountDownTimerUtils: CountDownTimerUtils? = null
    /**
     * Built once by initListData, and its order fixes the adapter positions 0 to 3 that the layout
     * listener looks up.
     */
    private val mTypeEditTextAndButtonBean = mutableListOf<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean>()
    private var mPvNoLinkOptions: OptionsPickerView<String>? = null
    /**
     * Picker entries; the picker's selected index is mapped back to a name through this same list.
     */
    private var mBankList: List<String> = Constants.bankList
    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId() = R.layout.view_toolbar_rv_and_button

    @SuppressLint("CheckResult", "AutoDispose")
    override fun initEventAndData() {
        mBtnNextStep.text = "确定"
        mBtnNextStep.setButtonGradientColor()
        mBtnNextStep.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Checks run in order and only the first failing one shows a toast, so an empty
                // card number with no bank chosen shows only the card-number message.
                if (mEtDCCard.text.toString().isEmpty()) {
                    toastyShortW(mActivity, "请填写储蓄卡号")
                } else if (bankCode.isNullOrEmpty() || bankName.isNullOrEmpty()) {
                    toastyShortW(mActivity, "请选择银行")
                }else if (mEtDCPhone.text.toString().isEmpty()) {
                    toastyShortW(mActivity, "请填写预留手机号")
                }else if (mEtDCPhoneCode.text.toString().isEmpty()) {
                    toastyShortW(mActivity, "请填写验证码")
                }else{
                    // mRequestBody is shared with the lookup and SMS requests, so it is cleared
                    // before filling to keep their keys ("1", "15") out of this body.
                    mRequestBody.clear()
                    mRequestBody["5"] = mEtDCCard.text.toString()
                    // The !! cannot throw here because the branch above already rejected a null or
                    // empty bankName or bankCode.
                    mRequestBody["6"] = bankName!!
                    mRequestBody["7"] = bankCode!!
                    mRequestBody["8"] = mEtDCPhoneCode.text.toString()
                    mRequestBody["9"] = mEtDCPhone.text.toString()
                    mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody,
                        "190106",ali = true)).compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(object : NormalSubscriber<HashMap<String,String>>() {
                            @SuppressLint("SetTextI18n")
                            override fun onNext(response: HashMap<String,String>) {
                                super.onNext(response)
                                // Only a reply whose field "39" is "00" shows the toast and pops;
                                // any other reply leaves the form open with its input kept.
                                if (response["39"] == "00"){
                                    toastyLongW(mActivity, "更换储蓄卡成功")
                                    pop()
                                }
                            }
                        })
                }
            }

        })
            mAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initListData())
            rvMain.layoutManager = LinearLayoutManager(mActivity)
            rvMain.adapter = mAdapter
            // Row views exist only after the RecyclerView lays out, so every lookup by position
            // happens here; the lateinit fields read by the confirm handler are assigned only
            // inside this listener.
            mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                mEtBankName = mAdapter!!.getViewByPosition(rvMain, 1, R.id.mEtTypeEditTextButton) as EditText
                val etLayout = mAdapter!!.getViewByPosition(rvMain, 1, R.id.etLayout) as LinearLayout?
                mEtBankName.isFocusable = false
                etLayout!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        showPickerView(mEtBankName)
                    }
                })
                mEtBankName.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        showPickerView(mEtBankName)
                    }
                })
                mEtDCCard = mAdapter!!.getViewByPosition(rvMain, 0, R.id.mEtTypeEditTextButton) as EditText
                mEtDCPhone = mAdapter!!.getViewByPosition(rvMain, 2, R.id.mEtTypeEditTextButton) as EditText
                // Look up the bank once the card number has settled for a while
                mEtDCCard.textChanges()
                    .debounce(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map({ charSequence -> charSequence.toString() })
                    .subscribe(Consumer { s ->
                        if (!s.isNullOrEmpty() && s.length >= 16) {
                            // Requests fire only for input of at least 16 characters that stayed
                            // unchanged for 3 seconds: a 19-digit entry triggers one request 3 s
                            // after the last keystroke, while 15 digits sends nothing; the current
                            // phone field value is sent with it.
                            mRequestBody.clear()
                            mRequestBody["1"] = mEtDCPhone.text.toString()
                            mRequestBody["15"] = s
                            mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody,
                                "690013",ali = true)).compose(RxUtil.rxSchedulerHelper())
                                .`as`(bindLifecycle())
                                .subscribeWith(object : NormalSubscriber<HashMap<String,String>>() {
                                    override fun onNext(response: HashMap<String,String>) {
                                        super.onNext(response)
                                        if (response["39"] == "00"){
                                            // Field "16" holds a string parsed by Gson into a map;
                                            // its bankCode and shortCnName entries set the same
                                            // shared bank state the picker writes, and shortCnName
                                            // also becomes the bank row text.
                                            val cardInfo   = GsonUtil.GsonAnyToMaps(response["16"]!!)!!
                                            bankCode = cardInfo["bankCode"] as String?
                                            bankName = cardInfo["shortCnName"] as String?
                                            mEtBankName.setText(cardInfo["shortCnName"] as CharSequence?)
                                        }
                                    }
                                })
                        }
                    })
                // Row 3 holds both the code field and the request-code button, which is made
                // visible and styled here.
                mEtDCPhoneCode = mAdapter!!.getViewByPosition(rvMain, 3, R.id.mEtTypeEditTextButton) as EditText
                mBtnRequestCode = mAdapter!!.getViewByPosition(rvMain, 3, com.norlarix.jnlife.R.id.mBtnRequestCode) as TextView
                mBtnRequestCode.visibility = View.VISIBLE
                mBtnRequestCode.setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
                mBtnRequestCode.setButtonRadius(0, 65, ResourceUtil.getColor(R.color.bg_main_colors), ResourceUtil.getColor(R.color.transparent))
                // throttleFirst passes the first tap and drops further taps for 2 seconds, so a
                // quick double tap sends one SMS request.
                mBtnRequestCode.clicks()
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(Consumer { clickEvent ->
                           mCountDownTimerUtils = CountDownTimerUtils(mActivity, mBtnRequestCode, ResourceUtil.getColor(R.color.bg_main_colors), ResourceUtil.getString(R.string.regain_send), 60, 1)
                            mRequestBody.clear()
                            mRequestBody["1"] = mEtDCPhone.text.toString()
                            mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody,
                                "190101")).compose(RxUtil.rxSchedulerHelper())
                                .`as`(bindLifecycle())
                                .subscribeWith(object : NormalSubscriber<HashMap<String,String>>() {
                                    override fun onNext(response: HashMap<String,String>) {
                                        super.onNext(response)
                                        // A new timer is built on every accepted tap, but it
                                        // starts only when the reply's field "39" is "00".
                                        if (response["39"] == "00"){
                                            toastyShortW(App.instance, "发送短信验证码成功！")
                                            mCountDownTimerUtils!!.start()
                                        }
                                    }
                                })

                    })
                // Removing itself makes the wiring run once; otherwise each later layout pass
                // would look the views up again and add another set of subscriptions.
                rvMain.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
            }
            rvMain.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)


    }

    private var mAdapter: TypeEditTextAndButtonAdapter? = null


    /**
     * Fills the list only when it is empty, so repeated calls return the same four rows instead of
     * appending duplicates.
     */
    private fun initListData(): MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> {
        if (mTypeEditTextAndButtonBean.isEmpty()) {

            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("储蓄卡号",
                "请填写储蓄卡号", "", 2, 22, Gravity.START, 0, true))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("所属银行",
                "", "", 0, 10, Gravity.START, R.mipmap.icon_right, true))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("预留手机号",
                "请填写预留手机号", "", 3, 11, Gravity.START, 0, true))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("输入验证码",
                "请填写验证码", "", 2, 6, Gravity.START, 0, false))
        }
        return mTypeEditTextAndButtonBean
    }

    /**
     * Builds a new picker over mBankList on each call. On selection the chosen name goes into the
     * given view and into bankName, and bankCode is read from App.bankNameList with that name as
     * key. If that read gives null, the confirm check later rejects the form with the choose-bank
     * message.
     */
    fun showPickerView(city :TextView) {// 弹出银行选择器
        mPvNoLinkOptions = OptionsPickerBuilder(this.mActivity, object : OnOptionsSelectListener {

            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View): Unit {
                val tx = mBankList.get(options1)
                city.setText(tx)
                bankCode = App.bankNameList[tx]
                bankName = tx
            }


        })
            .setTitleText("银行卡名称")//标题
            .setDividerColor(Color.BLACK)//设置分割线的颜色
            .setTextColorCenter(Color.BLACK)//设置选中项的颜色
            .setContentTextSize(20)//设置滚轮文字大小
            .build<String>()
        mPvNoLinkOptions!!.setPicker(mBankList)//不联动
        // The isShowing check keeps show from being called on a picker that is already open.
        if (!mPvNoLinkOptions!!.isShowing) {
            mPvNoLinkOptions!!.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "更换储蓄卡")
    }

    override fun onDestroyView() {
        // Stops any running countdown so it no longer updates the button once the view is gone;
        // the ?. skips this when no code was ever requested.
        mCountDownTimerUtils?.cancel()
        super.onDestroyView()
    }

    /**
     * Assigned in initEventAndData and referenced from inside the listener itself so that it can
     * unregister.
     */
    private lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

}
