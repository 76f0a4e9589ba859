/*
 * Shows a login form whose phone and password fields are rows 0 and 1 of a RecyclerView adapter,
 * and sends the entered credentials to the server. onViewCreated loads the channel-specific splash
 * and logo images. Two seconds later it either launches GestureLockActivity with request 512 or
 * reveals the form. initEventAndData builds the two-row list and registers a global layout
 * listener; once the rows exist, that listener grabs their EditTexts, fills them from User and
 * Password, may log in automatically, and wires the password eye toggle and the login button.
 * loginRequest checks the input, posts it, stores the returned profile in Realm, and then opens
 * MainActivity, shows a confirm dialog, or shows the form again.
 */
package com.android.lyc.ui.login.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.android.lyc.app.App
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.LoginInfoBean42
import com.android.lyc.presenter.login.LoginPresenter
import com.android.lyc.ui.login.activity.GestureLockActivity
import com.android.lyc.ui.login.contract.LoginContract
import com.android.lyc.ui.main.activity.JumpActivity
import com.android.lyc.ui.main.activity.MainActivity
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.util.GsonUtil
import com.android.lyc.util.MD5
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.isLengthGreaterThan6
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit

class LoginFragment : BaseBackFragment<LoginPresenter>(), LoginContract.View {

    /**
     * Backing list handed to the adapter; initListData fills it only while it is empty, so calling
     * it again never adds duplicate rows.
     */
    private val mTitleAndEditTextAdapterBean: MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> = ArrayList()
    lateinit var mTypeEditTextAndButtonAdapter: TypeEditTextAndButtonAdapter
    private var mEtPhone: EditText? = null
    private var mEtPassword: EditText? = null
    /**
     * True while the password is shown as plain text; it starts false to match the masked input
     * type that initListData gives row 1.
     */
    private var isClicks = false
    /**
     * Held in a field so the listener can remove itself from the RecyclerView's ViewTreeObserver
     * once setup has finished.
     */
    lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.login_fragment
    }

    /**
     * 手势密码页返回后隐藏启动图并显示登录界面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 512 is handled, the same code used when GestureLockActivity is
        // launched; resultCode and data are not checked, so the form appears whatever the gesture
        // screen returned.
        when (requestCode) {
            512 -> {
                requireView().findViewById<ImageView>(R.id.mBgWelcome).visibility = View.GONE
                requireView().findViewById<View>(R.id.mToolBarMainLayout).visibility = View.VISIBLE
                requireView().findViewById<NestedScrollView>(R.id.mainLayout).visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The splash and logo drawables are found by names built from App.getAppChannel(); for a
        // channel "abc" they are bg_welcome_abc and abc_bg_login.
        setCustomToolBar(navigationIcon = 0, title = "登录")
        //加载启动图/
        requireView().findViewById<ImageView>(R.id.mBgWelcome).setImageDrawable(ResourceUtil.getDrawable(ResourceUtil.getIdentifier("bg_welcome_" + App.getAppChannel(), "drawable")))
        //加载登录logo
        requireView().findViewById<ImageView>(R.id.ivLogo).setImageDrawable(ResourceUtil.getDrawable(ResourceUtil.getIdentifier("${App.getAppChannel()}_bg_login", "drawable")))
        // The extra info image is shown only for the "jindaihai" channel and hidden for every
        // other channel.
        when (App.getAppChannel()) {
            "jindaihai" -> requireView().findViewById<ImageView>(R.id.ivLoginInfo).visibility = View.VISIBLE
            else -> requireView().findViewById<ImageView>(R.id.ivLoginInfo).visibility = View.GONE
        }
        //用户已经勾选是否需要手势密码
        mMainHandler.postDelayed({
            // Runs 2000 ms after the view is created. With the gesture flag set, the form stays
            // hidden until onActivityResult receives 512; otherwise the toolbar and form are shown
            // at once.
            when (mImplPreferencesHelper.getBoolean("SP_GESTURE_PASSWORD")) {
                true -> {//需要手势密码则首拦截首页，进行手势登录
                    requireView().findViewById<ImageView>(R.id.mBgWelcome).visibility = View.GONE
                    startActivityForResult(Intent(mActivity, GestureLockActivity::class.java), 512)
                }
                else -> {
                    //用户手机没有账号、密码
                    if (User.isEmpty() && Password.isEmpty()) {
                        // The splash is hidden here only when neither credential is stored. With
                        // stored values it stays visible while the automatic login from the layout
                        // listener runs, and loginRequest hides it on any result other than "00".
                        requireView().findViewById<ImageView>(R.id.mBgWelcome).visibility = View.GONE
                    }
                    requireView().findViewById<View>(R.id.mToolBarMainLayout).visibility = View.VISIBLE
                    requireView().findViewById<NestedScrollView>(R.id.mainLayout).visibility = View.VISIBLE
                }
            }
        }, 2000)
        // Applies the enabled style at first; the combineLatest subscriber later switches between
        // this style and a flat bg_f6 style as the fields change.
        val btn_login = requireView().findViewById<Button>(R.id.mBtnLogin)
        setButtonGradientColor(btn_login)
        requireView().findViewById<Button>(R.id.mBtnRegister).setOnClickListener {
            // Both buttons open JumpActivity and name the fragment to show in an extra whose key
            // and value are the same string.
            startActivity(Intent(mContext, JumpActivity::class.java).putExtra("StartRegisterFragment", "StartRegisterFragment"))
        }
        requireView().findViewById<Button>(R.id.mBtnRecoverPassword).setOnClickListener {
            startActivity(Intent(mContext, JumpActivity::class.java).putExtra("StartForgetPasswordFragment", "StartForgetPasswordFragment"))
        }
    }

    override fun initEventAndData() {
        // Row order matters: the layout listener reads the phone EditText from position 0 and the
        // password EditText and eye icon from position 1.
        mTypeEditTextAndButtonAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initListData())
        //recycler添加 底部分割线
        requireView().findViewById<RecyclerView>(R.id.rv_main).addItemDecoration(DefaultListItemDecoration(resources, DefaultListItemDecoration.FOOTER_DECORATION).apply {
            setDividerHeight(4f)
            setDividerColorResource(R.color.bg_f8)
        })
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv_main).adapter = mTypeEditTextAndButtonAdapter
        //关闭recycler嵌套滚动
        requireView().findViewById<RecyclerView>(R.id.rv_main).isNestedScrollingEnabled = false
        // Views are bound through a layout listener because the adapter's row views don't exist
        // until the RecyclerView has laid them out.
        initOnClick()
    }

    @SuppressLint("CheckResult", "AutoDispose")
    private fun initOnClick() {
        // Global layout fires on every layout pass, so this body runs again on each pass until the
        // EditText at row 0 is found. Until then, the lookups, the eye setup and the prefill
        // repeat on every pass.
        mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //请输入手机号
                mEtPhone = mTypeEditTextAndButtonAdapter.getViewByPosition(
                    requireView().findViewById(R.id.rv_main),
                    0,
                    R.id.mEtTypeEditTextButton
                ) as EditText?
                //请输入密码
                mEtPassword = mTypeEditTextAndButtonAdapter.getViewByPosition(
                    requireView().findViewById(R.id.rv_main),
                    1,
                    R.id.mEtTypeEditTextButton
                ) as EditText?
                //关闭眼睛
                val mIvEyes = mTypeEditTextAndButtonAdapter.getViewByPosition(
                    requireView().findViewById(R.id.rv_main),
                    1,
                    R.id.mIvTypeEditTextButton
                ) as ImageView?
                if (mIvEyes != null) {
                    // The eye starts closed to match the masked password input type.
                    mIvEyes.visibility = View.VISIBLE
                    mIvEyes.setImageDrawable(ResourceUtil.getDrawable(R.drawable.app_close_eyes_icon))
                    // throttleFirst drops further taps within one second; each tap that gets
                    // through flips isClicks and swaps the password field between masked and plain
                    // text.
                    mIvEyes.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                        if (isClicks) {
                            isClicks = false
                            mIvEyes.setImageDrawable(ResourceUtil.getDrawable(R.drawable.app_close_eyes_icon))
                            mEtPassword!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        } else {
                            isClicks = true
                            mIvEyes.setImageDrawable(ResourceUtil.getDrawable(R.drawable.app_open_eyes_icon))
                            mEtPassword!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_NORMAL
                        }
                    }
                }
                // Fills the field with the stored value and puts the cursor at its end; an
                // 11-digit phone gives selection 11.
                mEtPhone?.also {
                    it.setText(User)
                    it.setSelection(User.length)
                }
                mEtPassword?.also {
                    it.setText(Password)
                    it.setSelection(Password.length)
                }
                // Setup only finishes once row 0 is bound; if it is null, the listener stays
                // registered and tries again on the next layout.
                if (mTypeEditTextAndButtonAdapter.getViewByPosition(
                        requireView().findViewById(R.id.rv_main), 0,
                        R.id.mEtTypeEditTextButton
                    ) != null
                ) {
                    //自动登录
                    if (!User.isEmpty() && !Password.isEmpty() && !mImplPreferencesHelper.getBoolean("SP_GESTURE_PASSWORD")) {
                        // Logs in automatically only when both stored values are non-empty and the
                        // gesture flag is off; with the flag on, login waits until the user acts.
                        loginRequest()
                    }
                    // combineLatest emits only after both sources have emitted. RxBinding's
                    // textChanges emits the current text when subscribed, so the button state is
                    // computed at once; it is true only when both fields are non-empty.
                    Observable.combineLatest(
                        mEtPhone!!.textChanges().map { it.toString() },
                        mEtPassword!!.textChanges().map { it.toString() },
                        BiFunction<String, String, Boolean> { userName: String, userPwd: String -> !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPwd) }
                    ).subscribe {
                        val btnLogin: Button = requireView().findViewById(R.id.mBtnLogin)
                        // A disabled button ignores clicks, so the click stream below only
                        // triggers loginRequest while both fields hold text.
                        btnLogin.isEnabled = it
                        when (it) {
                            true -> setButtonGradientColor(btnLogin)
                            else -> btnLogin.setButtonRadius(
                                0,
                                20,
                                ResourceUtil.getColor(R.color.bg_f6),
                                ResourceUtil.getColor(R.color.bg_f6)
                            )
                        }
                        // throttleFirst keeps taps within two seconds of each other from sending
                        // more than one request.
                        btnLogin.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
                            loginRequest()
                        }
                    }
                    // Removing the listener here stops the prefill, automatic login and
                    // subscriptions from running again on later layout passes.
                    requireView().findViewById<RecyclerView>(R.id.rv_main).viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_main).viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * 判断输入的手机号、密码是否有效
     */
    @SuppressLint("CheckResult")
    private fun loginRequest() {
        // Checks run in order: an empty phone fails first, then a password that doesn't pass
        // isLengthGreaterThan6. The first failing check shows a toast and no request is sent.
        when {
            mEtPhone!!.text.toString().isEmpty() -> {
                toastyShortW(mActivity, "请输入手机号")
            }
            !mEtPassword!!.text.toString().isLengthGreaterThan6() -> {
                toastyShortW(mActivity, "请输入6至14位密码")
            }
            else -> {
                showLoadingDialog("加载中...")
                // mRequestBody is a shared map, so clearing it drops any keys left from an earlier
                // call before keys "1", "4" and "8" are set.
                mRequestBody.clear()
                //手机号
                mRequestBody["1"] = mEtPhone!!.text.toString()
                mRequestBody["4"] = "A"
                //密码
                mRequestBody["8"] = MD5.getMD5(mEtPassword!!.text.toString())
                // The body map and the string "190102" go through getBodyMap to requestsP; the
                // result passes through RxUtil.rxSchedulerHelper and bindLifecycle before this
                // subscriber receives it.
                mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "190102"))
                    .compose(RxUtil.rxSchedulerHelper())
                    .`as`(bindLifecycle())
                    .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                        override fun onNext(response: HashMap<String, String>) {
                            when {
                                // The profile is stored when key "39" is "00" or key "40" is "W8",
                                // so the W8 dialog path still saves the credentials and profile
                                // before the dialog appears.
                                response["39"] == "00" || response["40"] == "W8" -> {
                                    val gson = Gson()
                                    mImplPreferencesHelper.apply {
                                        // Stores the phone and the password exactly as typed, not
                                        // the MD5 digest sent in the request.
                                        setUserAndPass(
                                            mEtPhone!!.text.toString(),
                                            mEtPassword!!.text.toString()
                                        )
                                    }
                                    //基本信息
                                    val mLoginInfo928 = LoginInfo928()
                                    // Key "42" is parsed as a JSON array of LoginInfoBean42, and
                                    // only its first element is kept.
                                    val mInfoStrMap =
                                        gson.fromJson<List<LoginInfoBean42>>(
                                            response["42"],
                                            object : TypeToken<List<LoginInfoBean42>>() {}.type
                                        )
                                    mLoginInfo928.mLoginInfoBean42 = mInfoStrMap[0]
                                    // Key "19" is copied as it is, so a missing key leaves
                                    // measurementOfTheCard null.
                                    response["19"].also {
                                        mLoginInfo928.measurementOfTheCard = it
                                    }
                                    // Key "20" is optional; when present it is parsed as a JSON
                                    // object, and its ZX1, ZX2 and ZX3 entries are copied as
                                    // strings.
                                    response["20"]?.also {
                                        val responseMap = GsonUtil.GsonToMaps(it)!!
                                        mLoginInfo928.creditReporting1 = responseMap["ZX1"] as String?
                                        mLoginInfo928.creditReporting2 = responseMap["ZX2"] as String?
                                        mLoginInfo928.creditReporting3 = responseMap["ZX3"] as String?
                                    }
                                    // After these fields are set, the LoginInfo928 table is
                                    // emptied and the new record inserted, so Realm holds only the
                                    // record from the latest successful login.
                                    mLoginInfo928.fullAmount = response["22"]
                                    mLoginInfo928.cardAmount = response["23"]
                                    //---------------------信息储存更新------------------------
                                    //删除预先保存
                                    mRealmHelper.deleteTable(LoginInfo928::class.java)
                                    //每次登录对信息进行更新
                                    mRealmHelper.insertDBBean(mLoginInfo928)
                                    //---------------------信息储存更新------------------------
                                }
                            }

                            // "W8" is checked before key "39" and returns early, so a response
                            // that has both "00" and "W8" shows the dialog and doesn't open
                            // MainActivity.
                            when (response["40"]) {
                                "W8" -> {
                                    mRxDialogSureCancel.apply {
                                        // The dialog text is looked up in App.getResponseCodeMap()
                                        // using the value of key "40".
                                        findViewById<TextView>(R.id.dialogSureFalseContent).text =
                                            App.getResponseCodeMap()["${response["40"]}"]!!
                                        // Cancel closes the dialog and leaves the user on the
                                        // login form, with the splash hidden and the loading
                                        // dialog dismissed.
                                        findViewById<TextView>(R.id.dialogSureFalseCancel).setOnClickListener {
                                            cancel()
                                            requireView().findViewById<View>(R.id.mToolBarMainLayout).visibility = View.VISIBLE
                                            requireView().findViewById<NestedScrollView>(R.id.mainLayout).visibility = View.VISIBLE
                                            requireView().findViewById<ImageView>(R.id.mBgWelcome).visibility = View.GONE
                                            dismissLoadingDialog()
                                        }
                                        findViewById<TextView>(R.id.dialogSureFalseSureView).setOnClickListener {
                                            // Confirm empties three stored strings, opens
                                            // JumpActivity on the basic-info fragment and closes
                                            // the dialog; the loading dialog is not dismissed on
                                            // this path.
                                            mImplPreferencesHelper.putString(
                                                "SP_ID_CARD_POSITIVE",
                                                ""
                                            )
                                            mImplPreferencesHelper.putString(
                                                "SP_ID_CARD_SIDE_BACK",
                                                ""
                                            )
                                            mImplPreferencesHelper.putString("SP_BANK_CARD_POSITIVE", "")
                                            mActivity.startActivity(
                                                Intent(mActivity, JumpActivity::class.java).putExtra(
                                                    "StartBasicInfoFragment",
                                                    "StartBasicInfoFragment"
                                                )
                                            )
                                            cancel()
                                        }
                                        show()
                                    }
                                    // Returning here skips the key "39" handling below for W8
                                    // responses.
                                    return
                                }
                            }
                            when (response["39"]) {
                                "00" -> {
                                    // On "00" the gesture flag is cleared, MainActivity opens and
                                    // the host activity finishes, so pressing back won't return to
                                    // this login screen.
                                    requireView().findViewById<ImageView>(R.id.mBgWelcome).visibility = View.GONE
                                    //取消首次手势密码验证
                                    mImplPreferencesHelper.putBoolean("SP_GESTURE_PASSWORD", false)
                                    startActivity(Intent(mContext, MainActivity::class.java))
                                    mActivity.finish()
                                }
                                else -> {
                                    // Any other code first goes through NormalSubscriber's own
                                    // onNext, then shows the form again, hides the splash and
                                    // dismisses the loading dialog.
                                    super.onNext(response)
                                    requireView().findViewById<View>(R.id.mToolBarMainLayout).visibility = View.VISIBLE
                                    requireView().findViewById<NestedScrollView>(R.id.mainLayout).visibility = View.VISIBLE
                                    requireView().findViewById<ImageView>(R.id.mBgWelcome).visibility = View.GONE
                                    dismissLoadingDialog()
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * 设置标题和编辑框集合值
     */
    private fun initListData(): List<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> {
        // Phone is limited to 11 characters with a phone keypad and the password to 16 characters,
        // masked; both are aligned to the start.
        if (mTitleAndEditTextAdapterBean.isEmpty()) {
            mTitleAndEditTextAdapterBean.add(
                TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                    "", "请输入手机号", "", InputType.TYPE_CLASS_PHONE, 11, Gravity.START
                )
            )
            mTitleAndEditTextAdapterBean.add(
                TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean(
                    "", "请输入密码", "", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, 16, Gravity.START
                )
            )
        }
        return mTitleAndEditTextAdapterBean
    }

    /**
     * Created lazily on the first W8 response and reused later, so click listeners are set again
     * on the same dialog each time.
     */
    val mRxDialogSureCancel: RxDialogSureCancel by lazy { RxDialogSureCancel(mActivity) }

    /**
     * Required by LoginContract.View but left empty; this fragment handles the login outcome
     * directly in loginRequest.
     */
    override fun loginSuccess() {
    }
}
