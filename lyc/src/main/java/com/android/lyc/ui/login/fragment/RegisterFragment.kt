/*
 * Runs the registration screen: a five-row form list shown through LoginAdapter, a code-request
 * button and a register button. After the list's first layout, a one-shot global layout listener
 * reads the row EditTexts into lateinit fields and only then attaches the click handlers.
 * Requesting a code checks the phone number, sends a request through the presenter and starts a
 * countdown on the code button. Registering checks every field and the agreement box in a fixed
 * order and stops at the first failure with a warning toast. Otherwise it sends the values to the
 * presenter, and registerSuccess closes the host activity.
 */
package com.android.lyc.ui.login.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.app.Configuration
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.ChoiceAreaAddressBean
import com.android.lyc.model.bean.ChoiceAreaBean
import com.android.lyc.presenter.login.RegisterPresenter
import com.android.lyc.ui.login.adapter.LoginAdapter
import com.android.lyc.ui.login.adapter.LoginAdapterBean
import com.android.lyc.ui.login.contract.RegisterContract
import com.android.lyc.ui.main.fragment.WebviewFragment
import com.android.lyc.util.CountDownTimerUtils
import com.android.lyc.util.MD5
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.isLengthGreaterThan6
import com.android.lyc.util.isMobileNumber
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.customtab.NoDoubleClickListener

/**
 * 描述：注册
 */
class RegisterFragment : BaseBackFragment<RegisterPresenter>(), RegisterContract.View {

    companion object {
        fun newInstance() = RegisterFragment()
    }

    var mChoiceAreaBean: ChoiceAreaBean? = null
    var mProvinceData: ChoiceAreaBean? = null
    var mChoiceAddressData: ChoiceAreaAddressBean? = null
    var resultonChoiceAreaEvent: HashMap<String, Any> = HashMap()

    override fun getLayoutId(): Int {
        return R.layout.login_register_fragment
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    /**
     * Turns the toolbar's right text into a "登录" link; tapping it finishes the host activity
     * instead of opening another fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(titleRes = 0, showRightText = true)
        view.findViewById<TextView>(R.id.tvRight).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tvRight).text = "登录"
        view.findViewById<TextView>(R.id.tvRight).setTextSize(18f)
        view.findViewById<TextView>(R.id.tvRight).setTextColor(ResourceUtil.getColor(R.color.bg_3))
        view.findViewById<TextView>(R.id.tvRight).setOnClickListener {
            mActivity.finish()
        }
    }

    /**
     * initView runs here because it calls requireView() and needs the fragment's view to exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        // The index of each row in mList is the position read back in onGlobalLayout (0 phone, 1
        // code, 2 password, 3 repeat, 4 referrer), so reordering or inserting rows changes which
        // EditText each field gets.
        mList.add(LoginAdapterBean(R.drawable.ic_phone, "手机号", "请输入您的手机号", InputType.TYPE_CLASS_NUMBER, 11))
        // Row 1 is the only row given the extra true argument, and it is also the row whose
        // mBtnRegisterRequestCode view is read in onGlobalLayout.
        mList.add(LoginAdapterBean(R.drawable.ic_phone_code, "请输入验证码", "请输入您收到的验证码", InputType.TYPE_CLASS_NUMBER, 6, true))
        // Android masks input only when the text class is combined with the password variation, so
        // both flags are ORed together.
        mList.add(LoginAdapterBean(R.drawable.ic_password, "请输入密码", "请输入您的密码", InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT, 20))
        mList.add(LoginAdapterBean(R.drawable.ic_password, "请再次输入密码", "请输入您的密码", InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT, 20))
        mList.add(LoginAdapterBean(R.drawable.ic_activation_code, "请填写邀请人手机号", "请填写邀请人手机号（必填）", InputType.TYPE_CLASS_PHONE, 11))
        requireView().findViewById<Button>(R.id.mBtnRegister).setButtonGradientColor()
        // Opens the agreement page inside a WebviewFragment, using the URL held in Configuration.
        requireView().findViewById<Button>(R.id.mBtnAgreement).setOnClickListener {
            start(WebviewFragment.newInstance(Configuration.RegisterAgreement, "注册协议", false))
        }
        requireView().findViewById<CheckBox>(R.id.mCbAgreement)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                requireView().findViewById<CheckBox>(R.id.mCbAgreement).isChecked = isChecked
            }
    }

    @SuppressLint("SetTextI18n")
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
    }

    /**
     * A new timer is built on every code request and is cancelled in onDestroyView.
     */
    private var mCountDownTimerUtils: CountDownTimerUtils? = null
    /**
     * These lateinit views are assigned only inside onGlobalLayout; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEtPhone: EditText
    private lateinit var mEtSmsCode: EditText
    private lateinit var mBtnRegisterRequestCode: TextView
    private lateinit var mEtPassword: EditText
    private lateinit var mEtAgainPassword: EditText
    private lateinit var mEtReferrerPhone: EditText
    private var mAdapter: LoginAdapter? = null
    private val mList: MutableList<LoginAdapterBean> = mutableListOf()

    /**
     * Stops with a toast if the phone field fails isMobileNumber. Otherwise it builds a countdown
     * bound to the given TextView with the values 60 and 1, then sends the request.
     */
    fun requestPhoneCode(mBtnRegisterRequestCode: TextView) {
        if (!mEtPhone.text.toString().isMobileNumber()) {
            toastyShortW(mActivity, "请先输入手机号")
            return
        }
        mCountDownTimerUtils = CountDownTimerUtils(
            mActivity,
            mBtnRegisterRequestCode,
            ResourceUtil.getColor(R.color.bg_main_colors),
            getString(R.string.regain_send),
            60,
            1
        )
        // mRequestBody is also filled by userRegister, so it is cleared first to keep that
        // method's keys out of this request.
        mRequestBody.clear()
        mRequestBody["1"] = mEtPhone.text.toString()
        mPresenter.getVerificationCode(mRetrofitHelper.getBodyMap(mRequestBody, "190101"))
        // The countdown starts as soon as the request is handed to the presenter, whatever the
        // response turns out to be.
        mCountDownTimerUtils!!.start()
    }

    /**
     * The listener is kept in a field so the callback can pass itself to
     * removeOnGlobalLayoutListener.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Checks run top to bottom and the first failure returns. For example, a 5-character code
     * fails at the code check even if the passwords also differ, and only "请输入验证码" is shown.
     */
    fun userRegister() {
        //手机号
        if (!mEtPhone.text.toString().isMobileNumber()) {
            toastyShortW(mActivity, "请先输入手机号")
            return
        }
        //验证码
        if (mEtSmsCode.text.toString().length != 6) {
            toastyShortW(mActivity, "请输入验证码")
            return
        }
        // Each password field passes its own length check before the two are compared, so an empty
        // repeat field gets the length warning, not the mismatch warning.
        if (!mEtPassword.text.toString().isLengthGreaterThan6()) {
            toastyShortW(mActivity, "请输入6至14位密码")
            return
        }
        if (!mEtAgainPassword.text.toString().isLengthGreaterThan6()) {
            toastyShortW(mActivity, "请输入6至14位密码")
            return
        }
        if (mEtPassword.text.toString() != mEtAgainPassword.text.toString()) {
            toastyShortW(mActivity, "两次密码输入不一致")
            return
        }
        // The referrer phone is required and must also pass isMobileNumber.
        if (!mEtReferrerPhone.text.toString().isMobileNumber()) {
            toastyShortW(mActivity, "请填写邀请人手机号")
            return
        }
        // The agreement box is read only at submit time; nothing else blocks registration before
        // that.
        if (!requireView().findViewById<CheckBox>(R.id.mCbAgreement).isChecked) {
            toastyShortW(mActivity, "请先阅读并同意注册协议")
            return
        }

        // The map is cleared for the same reason as in requestPhoneCode, so no code-request keys
        // remain.
        mRequestBody.clear()
        mRequestBody["1"] = mEtPhone.text.toString()
        // Only the MD5.getMD5 result of the password is put into the body, never the typed text.
        mRequestBody["8"] = MD5.getMD5(mEtPassword.text.toString())
        mRequestBody["52"] = mEtSmsCode.text.toString()
        mRequestBody["44"] = Configuration.ORG_ID
        mRequestBody["45"] = mEtReferrerPhone.text.toString()

        mPresenter.register(mRetrofitHelper.getBodyMap(mRequestBody, "190100"))
    }

    /**
     * Attaches LoginAdapter over mList to rv_main and schedules the one-time binding of the row
     * views.
     */
    @SuppressLint("AutoDispose")
    override fun initEventAndData() {
        mAdapter = LoginAdapter(mList)
        val dividerDecoration = DefaultListItemDecoration(
            mActivity.resources,
            DefaultListItemDecoration.FOOTER_DECORATION
        )
        dividerDecoration.setDividerHeight(2f)
        dividerDecoration.setDividerColorResource(R.color.bg_c)
        requireView().findViewById<RecyclerView>(R.id.rv_main).addItemDecoration(dividerDecoration)
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager =
            LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter
        // Nested scrolling is disabled so the list does not run its own nested scroll against an
        // outer scrolling container.
        requireView().findViewById<RecyclerView>(R.id.rv_main).isNestedScrollingEnabled = false
        // The item views only exist after the list is laid out, so they are bound once here
        mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Each cast requires the row at that position to be present, with a view of that
                // id, when this first layout completes.
                mEtPhone = mAdapter!!.getViewByPosition(
                    requireView().findViewById<RecyclerView>(R.id.rv_main), 0,
                    R.id.mEtContent
                ) as EditText
                mEtSmsCode = mAdapter!!.getViewByPosition(
                    requireView().findViewById<RecyclerView>(R.id.rv_main), 1,
                    R.id.mEtContent
                ) as EditText
                mBtnRegisterRequestCode = mAdapter!!.getViewByPosition(
                    requireView().findViewById<RecyclerView>(R.id.rv_main), 1,
                    R.id.mBtnRegisterRequestCode
                ) as TextView
                mEtPassword = mAdapter!!.getViewByPosition(
                    requireView().findViewById<RecyclerView>(R.id.rv_main), 2,
                    R.id.mEtContent
                ) as EditText
                mEtAgainPassword = mAdapter!!.getViewByPosition(
                    requireView().findViewById<RecyclerView>(R.id.rv_main), 3,
                    R.id.mEtContent
                ) as EditText
                mEtReferrerPhone = mAdapter!!.getViewByPosition(
                    requireView().findViewById<RecyclerView>(R.id.rv_main), 4,
                    R.id.mEtContent
                ) as EditText

                mBtnRegisterRequestCode.setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
                mBtnRegisterRequestCode.setButtonRadius(
                    2,
                    65,
                    ResourceUtil.getColor(R.color.bg_main_colors),
                    ResourceUtil.getColor(R.color.transparent)
                )
                // The code button gets its handler only now, because requestPhoneCode reads
                // mEtPhone, which has just been bound.
                mBtnRegisterRequestCode.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        requestPhoneCode(mBtnRegisterRequestCode)
                    }
                })

                // The register listener is set here rather than in initView because userRegister
                // reads the lateinit fields bound above.
                requireView().findViewById<Button>(R.id.mBtnRegister).setOnClickListener(object :
                    NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        userRegister()
                    }
                })


                // Removing the listener limits the binding to one run; otherwise every later
                // layout pass would rebind the fields and replace the listeners again.
                requireView().findViewById<RecyclerView>(R.id.rv_main)
                    .viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)

            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_main)
            .viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * Invoked through RegisterContract.View once registration succeeds; it finishes the activity
     * rather than popping only this fragment.
     */
    override fun registerSuccess() {
        mActivity.finish()
    }

    override fun onDestroyView() {
        // Cancelling before the view is destroyed keeps the countdown from updating a TextView
        // that no longer belongs to a live view, and nulling drops the reference.
        mCountDownTimerUtils?.cancel()
        mCountDownTimerUtils = null
        super.onDestroyView()
    }
}
