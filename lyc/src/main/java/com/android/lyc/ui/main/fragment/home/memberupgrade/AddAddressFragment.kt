/*
 * Shows a form with three text fields for a delivery recipient's name, phone number and address,
 * prefilled from the map in the arguments, and sends them in one request when confirmed.
 * initEventAndData reads the map, builds the list rows through initListData, then waits for the
 * first layout to fetch each row's EditText by position. The confirm button checks those fields in
 * order and posts them. When field "39" of the reply is "00", it sets fragment result 512 and pops
 * back. The row order in initListData must match the positions 0, 1 and 2 used in the layout
 * listener.
 */
package com.android.lyc.ui.main.fragment.home.memberupgrade

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.login.R
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.isMobileNumber
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.NormalSubscriber
import com.google.gson.internal.LinkedTreeMap
import com.uber.autodispose.FlowableSubscribeProxy
import kotlinx.android.synthetic.main.view_toolbar_rv_and_button.view.*
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class AddAddressFragment: BaseBackFragment<MainPresenter>(), MainContract.View {

    /**
     * Created lazily and kept for the fragment's life, so initListData fills it once and later
     * calls reuse the same three rows.
     */
    private val mTypeEditTextAndButtonBean by lazy { mutableListOf<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean>() }
    private lateinit var mAdapter: TypeEditTextAndButtonAdapter
    /**
     * The keys "name", "phone" and "address" prefill the rows, and any missing key leaves that
     * row's value null.
     */
    private lateinit var mAddress: Map<String, String>
    /**
     * Kept in a field so the listener can remove itself after it runs once.
     */
    private lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    private lateinit var mEtName: EditText
    private lateinit var mEtPhone: EditText
    private lateinit var mEtAddress: EditText

    override fun initInject() = getFragmentComponent().inject(this)

    override fun getLayoutId(): Int = R.layout.view_toolbar_rv_and_button

    @SuppressLint("AutoDispose")
    override fun initEventAndData() {
        val view = requireView()
        // The argument is required. It is read as any map, since a map restored after the process
        // was killed comes back as a plain one. An empty map means adding a new address; a filled
        // one means editing it.
        mAddress = arguments!!.getSerializable("AddressBean") as Map<String, String>

        // For example, a map holding "name" gives the edit title "修改地址", while the default empty
        // map gives "添加地址".
        setCustomToolBar(title = if (!mAddress.isEmpty()) "修改地址" else "添加地址", showBack = true)

        mAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initListData())
        view.rvMain.layoutManager = LinearLayoutManager(mActivity)
        view.rvMain.adapter = mAdapter

        // The item EditTexts only exist after the first layout pass
        mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            mEtName =
                mAdapter.getViewByPosition(view.rvMain, 0, R.id.mEtTypeEditTextButton) as EditText
            mEtPhone =
                mAdapter.getViewByPosition(view.rvMain, 1, R.id.mEtTypeEditTextButton) as EditText
            mEtAddress =
                mAdapter.getViewByPosition(view.rvMain, 2, R.id.mEtTypeEditTextButton) as EditText
            // Removing the listener here makes the lookups run once; without it, every later
            // layout pass would look the views up again.
            view.rvMain.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }
        view.rvMain.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)

        view.mBtnNextStep.let {
            it.text = "确认"
            it.setButtonGradientColor()

            // throttleFirst lets the first tap through and drops any others in the next two
            // seconds, so a quick double tap sends one request.
            it.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
                // The checks stop at the first failure, in the order name, phone, address, and
                // each shows its own warning toast; the request is sent only when all three pass.
                when {
                    mEtName.text.isNullOrEmpty() -> toastyShortW(mActivity, "请输入收货人名字")
                    // The phone field is rejected when it is empty or when its text fails
                    // isMobileNumber.
                    mEtPhone.text.isNullOrEmpty() || !mEtPhone.text.toString().isMobileNumber() -> toastyShortW(mActivity, "请输入正确手机号码")
                    mEtAddress.text.isNullOrEmpty() -> toastyShortW(mActivity, "请输入详细收件地址")
                    else -> {
                        // Cleared first so that keys from an earlier submission are not sent along
                        // with this one.
                        mRequestBody.clear()
                        mRequestBody["20"] = mEtName.text.toString()
                        mRequestBody["21"] = mEtPhone.text.toString()
                        mRequestBody["22"] = mEtAddress.text.toString()

                        mRetrofitHelper.requestsP(
                            mRetrofitHelper.getBodyMap(
                                mRequestBody,
                                "081435",
                                isEncrypt = true
                            )
                        ).compose(RxUtil.rxSchedulerHelper()).`as`<FlowableSubscribeProxy<HashMap<String, String>>>(bindLifecycle())
                            .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                                override fun onNext(response: HashMap<String, String>) {
                                    super.onNext(response)

                                    // Any other value leaves the form open with the user's input
                                    // still in place.
                                    if (response["39"] == "00") {
                                        setFragmentResult(
                                            512,
                                            Bundle()
                                        )
                                        pop()
                                    }
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * The row order fixes the adapter positions: recipient at 0, phone at 1, address at 2, which
     * match the indices used in the layout listener.
     */
    private fun initListData(): MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> {
        if (mTypeEditTextAndButtonBean.isEmpty()) {
            mTypeEditTextAndButtonBean.add(
                TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                    "收货人",
                    "请输入收货人名字",
                    mAddress["name"],
                    1,
                    10,
                    Gravity.START,
                    0,
                    true
                )
            )

            mTypeEditTextAndButtonBean.add(
                TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                    "手机号",
                    "请输入手机号码",
                    mAddress["phone"],
                    3,
                    11,
                    Gravity.START,
                    0,
                    true
                )
            )

            // This row passes eight arguments instead of nine, so its last constructor parameter
            // takes its default.
            mTypeEditTextAndButtonBean.add(
                TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                    "详细地址",
                    "请输入详细收件地址",
                    mAddress["address"],
                    1,
                    50,
                    Gravity.START,
                    0
                )
            )
        }

        return mTypeEditTextAndButtonBean
    }

    companion object {
        /**
         * With no argument the fragment opens in add mode. The map must be Serializable.
         */
        fun newInstance(bean: Map<String, String> = LinkedTreeMap()): AddAddressFragment = AddAddressFragment().apply {
            // The key must match the one read in initEventAndData, and the cast throws
            // ClassCastException if the map is not Serializable.
            arguments = Bundle().apply { putSerializable("AddressBean", bean as Serializable) }
        }
    }
}
