/*
 * Lets a user reset a forgotten password: the screen shows three input rows (phone, SMS code and
 * new password) in a RecyclerView, then, after the list's first layout, takes the row views from
 * the adapter and wires the click handlers. Tapping the code button checks the phone number, asks
 * the presenter for a code and starts a countdown on that button. Tapping submit checks all three
 * fields, hashes the password with MD5 and sends the reset request through the presenter. On
 * success the presenter calls forgetPasswordSuccess, which clears the stored credentials and
 * closes the activity.
 */
package com.android.lyc.ui.login.fragment

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.login.ForgetPasswordPresenter
import com.android.lyc.ui.login.adapter.LoginAdapter
import com.android.lyc.ui.login.adapter.LoginAdapterBean
import com.android.lyc.ui.login.contract.ForgetPasswordContract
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

class ForgetPasswordFragment : BaseBackFragment<ForgetPasswordPresenter>(), ForgetPasswordContract.View {
    companion object {
        fun newInstance(): ForgetPasswordFragment {
            return ForgetPasswordFragment()
        }
    }

    /**
     * A new timer is made for each code request and cancelled in onDestroyView, so it does not
     * keep updating a button whose view is gone.
     */
    private var mCountDownTimerUtils: CountDownTimerUtils? = null
    /**
     * Rows appear in this order: 0 is the phone, 1 is the SMS code with its request button, and 2
     * is the password. The global layout callback finds views by these positions, so any
     * reordering here must be matched there.
     */
    private val mList: MutableList<LoginAdapterBean> = mutableListOf()

    var mAdapter: LoginAdapter? = null
    /**
     * These row views are filled only in the global layout callback and are null until then, so
     * the !! uses in requestPhoneCode and changePassword throw if either runs earlier.
     */
    var mEtPhone: EditText? = null
    var mEtSmsCode: EditText? = null
    var mBtnForgetPasswordRequestCode: TextView? = null
    var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var mEtPassword: EditText? = null

    override fun getLayoutId(): Int = R.layout.login_forget_password_fragment

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached here so that its callbacks, such as forgetPasswordSuccess,
        // reach this fragment.
        mPresenter.attachView(this)
        setCustomToolBar(0, 0, null, 0, false, null, true)
        requireView().findViewById<TextView>(R.id.tvRight).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvRight).text = "登录"
        requireView().findViewById<TextView>(R.id.tvRight).textSize = 18f
        requireView().findViewById<TextView>(R.id.tvRight).setTextColor(ResourceUtil.getColor(R.color.bg_3))
        // The right toolbar text works as a shortcut to login and simply finishes the host
        // activity.
        requireView().findViewById<TextView>(R.id.tvRight).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mActivity.finish()
            }

        })
    }

    private fun initView() {
        // The last number caps the input length. Only the code row passes the extra true argument.
        mList.add(LoginAdapterBean(R.drawable.ic_phone, "手机号", "请输入您的手机号", InputType.TYPE_CLASS_NUMBER, 11))
        mList.add(LoginAdapterBean(R.drawable.ic_phone_code, "请输入验证码", "请输入您收到的验证码", InputType.TYPE_CLASS_NUMBER, 6, true))
        // The password variation is combined with TYPE_CLASS_TEXT because a variation has no
        // effect without an input class.
        mList.add(LoginAdapterBean(R.drawable.ic_password, "请输入密码", "请输入您的密码", InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT, 20))

        mAdapter = LoginAdapter(mList)
        val decoration = DefaultListItemDecoration(mActivity.resources, DefaultListItemDecoration.FOOTER_DECORATION).apply {
            dividerHeight = 2f
            dividerColorResource = R.color.bg_c
        }
        requireView().findViewById<RecyclerView>(R.id.rv_main).addItemDecoration(decoration)
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter

        requireView().findViewById<Button>(R.id.mBtnForgetPass).setButtonGradientColor()
    }

    /**
     * 获取验证码
     */
    fun requestPhoneCode(codeView: TextView) {
        // The number is checked before the timer is built, so an invalid phone never starts a
        // countdown or a request.
        if (!mEtPhone!!.text.toString().isMobileNumber()) {
            mActivity.toastyShortW("输入手机号非法")
            return
        }
        //倒计时
        mCountDownTimerUtils = CountDownTimerUtils(
            mActivity,
            codeView,
            ResourceUtil.getColor(R.color.bg_main_colors),
            ResourceUtil.getString(R.string.regain_send),
            60,
            1
        )
        // mRequestBody is shared and reused, so it is cleared first to stop keys left from
        // changePassword, such as "9" or "52", from going into this request.
        mRequestBody.clear()
        mRequestBody["1"] = mEtPhone!!.text.toString()
        mRequestBody["5"] = 1.toString()
        // This request passes its operation code to getBodyMap as a second argument, while
        // changePassword puts its code in the body under "3".
        mPresenter.getVerificationCode(mRetrofitHelper.getBodyMap(mRequestBody, "190101"))
        // The countdown starts right after the request is sent, without waiting for it to succeed.
        mCountDownTimerUtils!!.start()
    }

    /**
     * 修改密码
     */
    fun changePassword() {
        if (!mEtPhone!!.text.toString().isMobileNumber()) {
            mActivity.toastyShortW("输入手机号非法")
            return
        }
        // Exactly 6 characters are needed, which matches the 6-character cap given to the code row
        // in initView.
        if (mEtSmsCode!!.text.toString().length != 6) {
            mActivity.toastyShortW("请输入验证码")
            return
        }
        if (!mEtPassword!!.text.toString().isLengthGreaterThan6()) {
            mActivity.toastyShortW("请输入6至14位密码")
            return
        }
        mRequestBody.clear()
        mRequestBody["1"] = mEtPhone!!.text.toString()
        mRequestBody["3"] = "190104"
        // Only the MD5 hash of the password is sent, never the plain text.
        mRequestBody["9"] = MD5.getMD5(mEtPassword!!.text.toString())
        mRequestBody["52"] = mEtSmsCode!!.text.toString()
        mPresenter.forgetPassword(mRetrofitHelper.getBodyMap(mRequestBody))
    }

    override fun initEventAndData() {
        initView()
        // Row views exist only after the RecyclerView lays out its items, so the lookups wait for
        // a global layout pass. The listener removes itself at the end, so this wiring runs once.
        mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mEtPhone = mAdapter!!.getViewByPosition(requireView().findViewById<RecyclerView>(R.id.rv_main),0, R.id.mEtContent) as EditText
                mEtSmsCode = mAdapter!!.getViewByPosition(requireView().findViewById<RecyclerView>(R.id.rv_main),1, R.id.mEtContent) as EditText
                mEtSmsCode = mAdapter!!.getViewByPosition(requireView().findViewById<RecyclerView>(R.id.rv_main),1, R.id.mEtContent) as EditText

                mBtnForgetPasswordRequestCode = mAdapter!!.getViewByPosition(requireView().findViewById<RecyclerView>(R.id.rv_main),1, R.id.mBtnRegisterRequestCode) as TextView
                mEtPassword = mAdapter!!.getViewByPosition(requireView().findViewById<RecyclerView>(R.id.rv_main),2, R.id.mEtContent) as EditText

                mBtnForgetPasswordRequestCode!!.setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
                mBtnForgetPasswordRequestCode!!.setButtonRadius(
                    2, 65, ResourceUtil.getColor(R.color.bg_main_colors), ResourceUtil.getColor(R.color.transparent)
                )
                // NoDoubleClickListener ignores quick repeated taps, so one burst of taps cannot
                // start several code requests or timers.
                mBtnForgetPasswordRequestCode!!.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        requestPhoneCode(mBtnForgetPasswordRequestCode!!)
                    }

                })
                requireView().findViewById<Button>(R.id.mBtnForgetPass).setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        changePassword()
                    }

                })
                requireView().findViewById<RecyclerView>(R.id.rv_main).viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }

        }
        requireView().findViewById<RecyclerView>(R.id.rv_main).viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * The presenter calls this after a successful reset. The saved credentials are overwritten
     * with empty strings before the activity closes.
     */
    override fun forgetPasswordSuccess() {
        setUserPassword("", "")
        mActivity.finish()
    }

    override fun onDestroyView() {
        // The timer is cancelled before super.onDestroyView so it stops touching the code button
        // once the view is torn down.
        mCountDownTimerUtils?.cancel()
        mCountDownTimerUtils = null
        super.onDestroyView()
    }
}
