/*
 * Registers a new account face to face: the user types a phone number, an SMS code, a password and
 * its confirmation into four rows of a RecyclerView, and the request is sent together with the
 * phone of the user already stored in Realm. onViewCreated builds the list and, after the first
 * layout pass, pulls the row EditTexts and the code button out of the adapter into lateinit
 * fields. The submit handler set in initEventAndData reads those fields, so that layout pass must
 * have run before a click. A code request starts a countdown kept in mCountDownTimerUtils, which
 * onDestroyView cancels.
 */
package com.android.lyc.ui.main.fragment.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.SharePresenter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.ui.main.contract.ShareContract
import com.android.lyc.util.CountDownTimerUtils
import com.android.lyc.util.MD5
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.isLengthGreaterThan6
import com.android.lyc.util.isMobileNumber
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.NoDoubleClickListener
import kotlinx.android.synthetic.main.face_to_face_registration_fragment.*

class FaceToFaceRegistrationFragment : BaseBackFragment<SharePresenter>(), ShareContract.View {


    // These row views are assigned only inside the one-shot global layout listener; reading them
    // before that pass throws UninitializedPropertyAccessException.
    lateinit var mEtPhone: EditText
    lateinit var mEtSmsCode: EditText
    lateinit var mEtPassword: EditText
    lateinit var mEtAgainPassword: EditText
    lateinit var mBtnRegisterRequestCode: TextView
    // A new timer is made on each code request; it is nullable so onDestroyView can cancel it and
    // drop the reference.
    var mCountDownTimerUtils: CountDownTimerUtils? = null
    // Kept as a field so the listener can remove itself by reference after its first run.
    lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener


    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.face_to_face_registration_fragment
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "面对面注册", isShowBottomLine = true)
        setButtonGradientColor(mBtnRegister)
        // initData yields the rows in the order phone, code, password, confirmation, and the
        // position indices 0 to 3 used below depend on that order.
        mAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initData())
        val mDecoration = DefaultListItemDecoration(mActivity.resources, DefaultListItemDecoration.FOOTER_DECORATION)
        mDecoration.setDividerHeight(2f)
        mDecoration.setDividerColorResource(R.color.bg_e)
        rvRegister.addItemDecoration(mDecoration)
        rvRegister.layoutManager = LinearLayoutManager(mActivity)
        rvRegister.adapter = mAdapter
        // getViewByPosition can only find views of rows that are already laid out, so the lookups
        // wait for a layout pass instead of running here.
        mOnGlobalLayoutListener=object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                mEtPhone = mAdapter.getViewByPosition(rvRegister, 0, R.id.mEtTypeEditTextButton) as EditText
                mEtSmsCode = mAdapter.getViewByPosition(rvRegister, 1, R.id.mEtTypeEditTextButton) as EditText
                mEtPassword = mAdapter.getViewByPosition(rvRegister, 2, R.id.mEtTypeEditTextButton) as EditText
                mEtAgainPassword = mAdapter.getViewByPosition(rvRegister, 3, R.id.mEtTypeEditTextButton) as EditText

                //获取验证码
                mBtnRegisterRequestCode = mAdapter.getViewByPosition(rvRegister, 0, com.norlarix.jnlife.R.id.mBtnRequestCode) as TextView
                // The code button sits in the phone row (position 0) and is shown only there.
                mBtnRegisterRequestCode.visibility = View.VISIBLE
                mBtnRegisterRequestCode.setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
                //设置背景颜色
                setButtonRadius(mBtnRegisterRequestCode, 0, 0, ResourceUtil.getColor(R.color.transparent), ResourceUtil.getColor(R.color.transparent))
                mBtnRegisterRequestCode.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // An invalid phone number stops here with a toast, before any timer is
                        // created or request sent.
                        if (!mEtPhone.text.toString().isMobileNumber()) {
                            toastyShortW(mActivity, "请先输入手机号")
                            return
                        }
                        // The countdown drives mBtnRegisterRequestCode itself, using the
                        // regain_send text and the values 60 and 1.
                        mCountDownTimerUtils = CountDownTimerUtils(mActivity, mBtnRegisterRequestCode, ResourceUtil.getColor(R.color.bg_main_colors), getString(R.string.regain_send), 60, 1)
                        val params = HashMap<String, String>()
                        params["1"] = mEtPhone.text.toString()
                        params["3"] = "190101"
                        mPresenter.getVerificationCode(mRetrofitHelper.getBodyMap(params))
                        // The countdown starts as soon as the request is issued, without waiting
                        // for its response.
                        mCountDownTimerUtils!!.start()
                    }
                })
                // Removing the listener makes the lookups and click wiring happen once; left in
                // place, every relayout would reassign the fields and listeners.
                rvRegister.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
            }
        }
        rvRegister.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    override fun onDestroyView() {
        // Stopping the timer before the view is torn down keeps it from updating a button that no
        // longer belongs to a live view.
        mCountDownTimerUtils?.cancel()
        mCountDownTimerUtils = null
        super.onDestroyView()
    }

    // Checks run in order (valid phone, code of exactly 6 characters, both passwords passing
    // isLengthGreaterThan6, then equality) and the first failure toasts and returns; for example
    // "abc123" and "abc124" pass both length checks but fail the equality check.
    override fun initEventAndData() {
        mBtnRegister.setOnClickListener(object : NoDoubleClickListener() {
            @SuppressLint("CheckResult")
            override fun onNoDoubleClick(v: View) {
                if (!mEtPhone.text.toString().isMobileNumber()) {
                    toastyShortW(mActivity, "请先输入手机号")
                    return
                }
                if (mEtSmsCode.text.toString().length != 6) {
                    toastyShortW(mActivity, "请输入验证码")
                    return
                }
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
                // mRequestBody is shared, so it is cleared to keep keys from an earlier submit out
                // of this request.
                mRequestBody.clear()
                mRequestBody["1"] = mEtPhone.text.toString()
                mRequestBody["3"] = "190100"
                // The password is sent as an MD5 hash of the entered text, not as typed.
                mRequestBody["8"] = MD5.getMD5(mEtPassword.text.toString())
                mRequestBody["52"] = mEtSmsCode.text.toString()
                mRequestBody["44"] = Configuration.ORG_ID
                // Each `!!` throws NullPointerException if Realm holds no User190012, the user has
                // no info bean, or the bean has no phone.
                val user = mRealmHelper.getDBBean(User190012::class.java)!! as User190012
                val mUserInfoBean = user.mUserInfoBean
                val phone = mUserInfoBean!!.phone
                mRequestBody["45"] = phone!!
                mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody))
                    .compose(RxUtil.rxSchedulerHelper())
                    .`as`(bindLifecycle())
                    .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                        override fun onNext(response: HashMap<String, String>) {
                            super.onNext(response)
                            // Only the value "00" under key "39" shows the success toast and
                            // closes the screen; any other response does nothing more here than
                            // NormalSubscriber.onNext does.
                            if (response["39"] == "00") {
                                // The application context stays valid after pop() removes this
                                // fragment.
                                toastyShortW(App.getInstance(),"面对面注册成功～")
                                pop()
                            }
                        }
                    })
            }
        })

    }

    lateinit var mAdapter: TypeEditTextAndButtonAdapter
    // This list outlives view recreation; initData fills it only while empty, so building the view
    // again does not duplicate rows.
    private val mTypeEditTextAndButtonBean: MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> = ArrayList()

    private fun initData(): List<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> {
        if (mTypeEditTextAndButtonBean.isEmpty()) {
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "请填写手机号", "",
                    InputType.TYPE_CLASS_NUMBER, 11, Gravity.START, 0))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "请填写短信验证码", "",
                    InputType.TYPE_CLASS_NUMBER, 6, Gravity.START, 0))
            // Both password rows combine TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD, so the
            // input is masked.
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "请输入密码", "",
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, 16, Gravity.START, 0))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "请再次确认新密码", "",
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, 16, Gravity.START, 0))
        }
        return mTypeEditTextAndButtonBean
    }

    companion object {
        /**
         * No arguments are passed, since every value comes from user input or the stored user.
         */
        fun newInstance(): FaceToFaceRegistrationFragment {
            return FaceToFaceRegistrationFragment()
        }
    }

}
