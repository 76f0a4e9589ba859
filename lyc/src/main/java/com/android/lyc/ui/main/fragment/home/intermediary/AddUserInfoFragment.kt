/*
 * Collects a new user's name, ID number, debit card number, bank and phone number, validates them,
 * and hands an encrypted request map to the image upload screen. The five inputs are rows of a
 * RecyclerView, so their EditTexts are fetched once, after the first layout, by adapter position.
 * Those positions follow the order of the list that initAddData builds. The bank can come from a
 * picker or from a lookup started by typing the card number. Both the submit path and the lookup
 * write to the shared mRequestBody map, and each clears it before filling it.
 */
package com.android.lyc.ui.main.fragment.home.intermediary

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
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
import com.android.lyc.app.App
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.main.IntermediaryPresenter
import com.android.lyc.ui.main.adapter.TitleAndEditTextAdapter
import com.android.lyc.ui.main.contract.IntermediaryContract
import com.android.lyc.util.GsonUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.isIDCardEffective
import com.android.lyc.util.isMobileNumber
import com.android.lyc.util.setAllButtonRadius
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.NoDoubleClickListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import kotlinx.android.synthetic.main.view_toolbar_rv_and_button.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@SuppressLint("AutoDispose")
class AddUserInfoFragment : BaseBackFragment<IntermediaryPresenter>(), IntermediaryContract.View {
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_toolbar_rv_and_button
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "添加用户", isShowBack = true)
    }

    companion object {
        fun newInstance(): AddUserInfoFragment = AddUserInfoFragment()
    }

    lateinit var mAdapter: TitleAndEditTextAdapter

    /**
     * Wires the submit button, fills the list and defers field lookup until the rows exist.
     */
    override fun initEventAndData() {
        mBtnNextStep.setButtonGradientColor()

        mBtnNextStep.setOnClickListener(object : NoDoubleClickListener() {
            @SuppressLint("CheckResult")
            override fun onNoDoubleClick(v: View) {
                // Checks run in on-screen priority order and stop at the first failure, so only
                // one warning toast appears per tap.
                if (mEtName.text.isNullOrEmpty()) {
                    toastyShortW(mActivity, "请输入姓名")
                    return
                }
                // isIDCardEffective returns a message; only its exact "valid" text passes, and any
                // other text is shown to the user as the reason.
                if (isIDCardEffective(mEtId.text.toString()) != "有效") {
                    toastyShortW(mActivity, isIDCardEffective(mEtId.text.toString()))
                    return
                }
                if (mEtPhone.text.toString().isMobileNumber().not()) {
                    toastyShortW(mActivity, "输入手机号非法")
                    return
                }
                if (mEtBankCard.text.isNullOrEmpty()) {
                    toastyShortW(mActivity, "请输入储蓄卡号码")
                    return
                }
                // bankCode must also be set: text typed by other means cannot pass without a code
                // from the picker or the card lookup.
                if (mEtBankName.text.isNullOrEmpty() || bankCode.isNullOrEmpty()) {
                    toastyShortW(mActivity, "请输入选择所属银行")
                    return
                }

                // Cleared first because the card lookup may have left other keys in the same map.
                mRequestBody.clear()
                mRequestBody["1"] = mEtPhone.text.toString()
                mRequestBody["8"] = mEtId.text.toString()
                mRequestBody["10"] = mEtName.text.toString()
                mRequestBody["11"] = mEtBankCard.text.toString()
                mRequestBody["12"] = mEtBankName.text.toString()
                // The `!!` is guarded by the isNullOrEmpty check above.
                mRequestBody["13"] = bankCode!!
                start(
                    UserImgUploadFragment.newInstance(
                        mRetrofitHelper.getBodyMap(
                            mRequestBody,
                            "081423",
                            isEncrypt = true
                        )
                    )
                )
            }
        })

        // The rows come from initAddData, so position 0 is the name, 1 the ID, 2 the card, 3 the
        // bank name and 4 the phone.
        mAdapter = TitleAndEditTextAdapter(initAddData())
        rvMain.layoutManager = LinearLayoutManager(mActivity)
        rvMain.adapter = mAdapter

        // Row views do not exist until the RecyclerView has laid out, so the lookups run in a
        // global layout callback rather than here.
        mOnGlobalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                // Each cast assumes the view at that position has an mEtText EditText. Reordering
                // initAddData without updating these indices would bind the wrong fields.
                mEtName =
                    mAdapter.getViewByPosition(rvMain, 0, R.id.mEtText) as EditText
                mEtId =
                    mAdapter.getViewByPosition(rvMain, 1, R.id.mEtText) as EditText
                // Limits ID input to digits and the character X.
                mEtId.keyListener =
                    DigitsKeyListener.getInstance("0123456789X") // 只能输入这些字符

                mEtBankCard =
                    mAdapter.getViewByPosition(rvMain, 2, R.id.mEtText) as EditText
                mEtBankName =
                    mAdapter.getViewByPosition(rvMain, 3, R.id.mEtText) as EditText
                mEtPhone =
                    mAdapter.getViewByPosition(rvMain, 4, R.id.mEtText) as EditText

                // The bank name is chosen rather than typed. Clicks on the row and on the field
                // both open the picker, so either tap works.
                mEtBankName.isFocusable = false
                val mLlBankName: LinearLayout = mAdapter.getViewByPosition(rvMain, 3, R.id.titleAndEditTextLayout) as LinearLayout
                mLlBankName.setOnClickListener {
                    showPickerView(mEtBankName as TextView)
                }
                mEtBankName.setOnClickListener {
                    showPickerView(mEtBankName as TextView)
                }

                // Waits 3 seconds after the last edit before looking up the bank. A user who types
                // 16 digits and then pauses triggers one request, not one per keystroke.
                mEtBankCard.textChanges().debounce(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).map { it.toString() }
                    .subscribe(object : Consumer<String> {
                        override fun accept(bankCard: String) {
                            // Card numbers shorter than 16 characters are ignored, so a partial
                            // entry such as 12 digits sends nothing.
                            if (bankCard.isNullOrEmpty() || bankCard.length < 16) {
                                return
                            }
                            // Uses the same shared map as submit; submit rebuilds it from scratch,
                            // so the keys written here do not leak into the upload request.
                            mRequestBody.clear()
                            mRequestBody["1"] = user_2
                            mRequestBody["15"] = bankCard
                            mRetrofitHelper.requestsP(
                                mRetrofitHelper.getBodyMap(
                                    mRequestBody,
                                    "690013",
                                    isEncrypt = true
                                )
                            ).compose(RxUtil.rxSchedulerHelper()).`as`(bindLifecycle())
                                .subscribeWith(object :
                                    NormalSubscriber<HashMap<String, String>>() {
                                    override fun onNext(response: HashMap<String, String>) {
                                        super.onNext(response)

                                        // Only a "00" result updates the screen, and it sets both
                                        // the code and the displayed name. Other results leave any
                                        // earlier choice unchanged.
                                        if (response["39"] == "00") {
                                            val maps = GsonUtil.GsonAnyToMaps(response["16"]!!)!!
                                            bankCode = (maps["bankCode"] as String?)
                                            mEtBankName.setText(maps["shortCnName"] as CharSequence?)
                                        }
                                    }
                                })
                        }
                    })

                setAllButtonRadius(1, R.color.bg_6, R.color.white,
                    25, 25, 25, 25,
                    mEtName, mEtId, mEtBankCard, mEtPhone, mEtBankName)

                // Removing the listener makes the lookup and subscription setup run once. Without
                // it, every later layout pass would stack another debounced subscription on the
                // card field.
                rvMain.viewTreeObserver.removeOnGlobalLayoutListener(
                    mOnGlobalLayoutListener
                )
            }
        rvMain.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * Builds a new picker on each call. The selected index options1 indexes mBankList, and the
     * code is then looked up by the bank's name in App.bankNameList.
     */
    private fun showPickerView(city: TextView) {// 弹出选择器
        mPvNoLinkOptions = OptionsPickerBuilder(mActivity,
            OnOptionsSelectListener { options1, option2, options3, v ->
                val bankName = mBankList[options1]
                city.text = bankName
                // If the name has no code there, bankCode ends up null or empty, and submit
                // rejects it with the bank warning.
                bankCode = App.bankNameList.get(bankName)
            })
            .setTitleText("银行卡名称")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build<String>()
        mPvNoLinkOptions!!.setPicker(mBankList)

        // Avoids calling show on a picker that is already visible.
        if (!mPvNoLinkOptions!!.isShowing) {
            mPvNoLinkOptions!!.show()
        }
    }

    private var mPvNoLinkOptions: OptionsPickerView<String>? = null

    /**
     * Choices shown in the picker, in the same order as the indices it reports.
     */
    private var mBankList: List<String> = Constants.bankList

    lateinit var mEtName: EditText
    lateinit var mEtId: EditText
    lateinit var mEtBankCard: EditText
    lateinit var mEtBankName: EditText
    lateinit var mEtPhone: EditText
    /**
     * Set only by the picker or by a successful card lookup. It stays null until one of them runs.
     */
    private var bankCode: String? = null

    // 获取RecyclerView的ItemView
    lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Backing list for the adapter. Its order defines the row positions used in the layout
     * callback.
     */
    private var mTitleAndEditTextAdapterBean: MutableList<TitleAndEditTextAdapter.TitleAndEditTextAdapterBean> =
        ArrayList()
    /**
     * Fills the list only when it is empty, so calling it again returns the same five entries
     * without duplicating them.
     */
    private fun initAddData(): List<TitleAndEditTextAdapter.TitleAndEditTextAdapterBean> {
        if (mTitleAndEditTextAdapterBean.isEmpty()) {
            mTitleAndEditTextAdapterBean.add(
                TitleAndEditTextAdapter.TitleAndEditTextAdapterBean(
                    "姓名", "请输入姓名", "",
                    InputType.TYPE_CLASS_TEXT, 10,
                    Gravity.START or Gravity.LEFT, 0
                )
            )
            mTitleAndEditTextAdapterBean.add(
                TitleAndEditTextAdapter.TitleAndEditTextAdapterBean(
                    "身份证号", "请输入身份证号码", "",
                    InputType.TYPE_CLASS_TEXT, 18,
                    Gravity.START or Gravity.LEFT, 0
                )
            )
            mTitleAndEditTextAdapterBean.add(
                TitleAndEditTextAdapter.TitleAndEditTextAdapterBean(
                    "卡号", "请输入银行储蓄卡号", "",
                    InputType.TYPE_CLASS_NUMBER, 21,
                    Gravity.START or Gravity.LEFT, 0
                )
            )
            // This row has an empty hint because its text comes from the picker or the card lookup
            // rather than from typing.
            mTitleAndEditTextAdapterBean.add(
                TitleAndEditTextAdapter.TitleAndEditTextAdapterBean(
                    "银行名称", "", "",
                    InputType.TYPE_CLASS_TEXT, 10,
                    Gravity.START or Gravity.LEFT, 0
                )
            )
            mTitleAndEditTextAdapterBean.add(
                TitleAndEditTextAdapter.TitleAndEditTextAdapterBean(
                    "手机号", "请输入预留手机号码", "",
                    InputType.TYPE_CLASS_NUMBER, 11,
                    Gravity.START or Gravity.LEFT, 0
                )
            )
        }
        // Returns the live mutable list, so the adapter and this fragment share the same instance.
        return mTitleAndEditTextAdapterBean
    }
}
