/*
 * Gives back-navigable fragments a generic base that injects a presenter and data helpers, ties
 * that presenter to the fragment's lifecycle and view, and shares common UI helpers. In
 * onViewCreated, the subclass's initInject must fill the injected fields before the presenter is
 * registered and attached. fragmentComponent builds the Dagger component that subclasses use for
 * that injection. A lazily built loading popup and confirm dialog are reused by loading,
 * verification, pause and destroy. Share callbacks and payment results go as Messages through one
 * Handler, which shows toasts and, after a successful member payment, raises the stored user's
 * level.
 */
package com.android.lyc.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.di.component.DaggerFragmentComponent
import com.android.lyc.di.component.FragmentComponent
import com.android.lyc.di.module.FragmentModule
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.PayResult
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.db.RealmHelper
import com.android.lyc.model.http.RetrofitHelper
import com.android.lyc.model.prefs.ImplPreferencesHelper
import com.android.lyc.ui.main.fragment.MainFragment
import com.android.lyc.ui.main.fragment.my.verified.BasicInfoFragment
import com.android.lyc.util.RxLifecycleUtils
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.uber.autodispose.AutoDisposeConverter
import javax.inject.Inject

/**
 * 基于SupportFragment的Fragment基类
 */
abstract class BaseBackFragment<T : BasePresenter<*>> : SimpleBackFragment(), BaseView {

    /**
     * Filled by the subclass's initInject; onViewCreated casts it to BasePresenter<BaseView>, so
     * it must accept this fragment as its view.
     */
    @Inject
    lateinit var mPresenter: T

    @Inject
    lateinit var mRetrofitHelper: RetrofitHelper

    @Inject
    lateinit var mRealmHelper: RealmHelper

    /**
     * Backs the credential getters, setUserPassword, and the "SP_IS_MEMBER_PAY" flag read when a
     * payment succeeds.
     */
    @Inject
    lateinit var mImplPreferencesHelper: ImplPreferencesHelper

    override fun getUser_2(): String {
        return mImplPreferencesHelper.user
    }

    override fun getPassword(): String {
        return mImplPreferencesHelper.userPass
    }

    /**
     * The JvmName overrides keep these getters from clashing on the JVM: user would also compile
     * to getUser(), and Password to getPassword(), which already exists.
     */
    val User: String get() = getUser_2() ?: ""
    val user: String @JvmName("getUserName") get() = User
    val Password: String @JvmName("getPasswordText") get() = getPassword() ?: ""

    /**
     * 重写onViewCreated()方法，为绑定presenter做相关操作
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come first because initLifecycleObserver and attachView read mPresenter,
        // and reading an unset lateinit throws.
        initInject()
        super.onViewCreated(view, savedInstanceState)
        initLifecycleObserver(lifecycle)
        //绑定view
        (mPresenter as BasePresenter<BaseView>).attachView(this)
    }

    /**
     * 绑定Fragment的生命周期
     */
    fun <T> bindLifecycle(): AutoDisposeConverter<T> {
        // Delegates to RxLifecycleUtils with this fragment as owner; the converter is meant for an
        // Rx stream's as(...).
        return RxLifecycleUtils.bindLifecycle(this)
    }

    /**
     * 将BasePresenter注册到生命周期中
     */
    protected fun initLifecycleObserver(lifecycle: Lifecycle) {
        // The presenter gets this fragment as owner, then is added as an observer, so this
        // fragment's lifecycle events reach it.
        mPresenter.setLifecycleOwner(this)
        lifecycle.addObserver(mPresenter)
    }

    /**
     * 子类实现依赖注入的方法
     */
    protected abstract fun initInject()

    /**
     * 用于创建Component构建FragmentComponent
     *
     * @return FragmentComponent
     */
    protected val fragmentComponent: FragmentComponent @JvmName("fragmentComponent") get() = getFragmentComponent()

    protected fun getFragmentComponent(): FragmentComponent {
        // Builds a new component on every call or fragmentComponent read, combining
        // App.appComponent with a module bound to this fragment.
        return DaggerFragmentComponent.builder().appComponent(App.appComponent).fragmentModule(getFragmentModule()).build()
    }

    /**
     * 获取FragmentModule
     */
    private fun getFragmentModule(): FragmentModule {
        return FragmentModule(this)
    }

    /**
     * Pending share and pay messages are dropped here, so none toast after destruction. Dismissing
     * also creates mainDialog if it was never used.
     */
    override fun onDestroy() {
        // 销毁加载框
        dismissLoadingDialog()
        // 清除Handler消息
        mMainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * 加载框
     */
    val mainDialog: LoadingPopupView by lazy {
        // Built from mActivity on first use, so it must not be read before the fragment is
        // attached.
        XPopup.Builder(mActivity)
            .asLoading("正在加载中")
    }

    override fun showLoadingDialog(message: String) {
        // 隐藏键盘
        hideSoftInput()
        // The visibility check keeps repeated calls from showing the popup twice.
        if (!mainDialog.isShow) {
            mainDialog.show()
        }
    }

    override fun dismissLoadingDialog() {
        mainDialog.dismiss()
    }

    /**
     * 实名认证
     *
     * @return Boolean 是否未认证
     */
    fun noVerified(): Boolean {
        // 是否认证 // 10A, 10B, 10C, 10D 待审核, 正常, 不通过, 重新审核
        val freezeStatus = if (mRealmHelper.getDBBean(User190012::class.java)?.mUserInfoBean != null) {
            // Uses the status from the User190012 record when it has user info; otherwise it reads
            // the login record, which is force-unwrapped and throws if absent.
            mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!.freezeStatus
        } else {
            mRealmHelper.getDBBean(LoginInfo928::class.java)!!.mLoginInfoBean42!!.freezeStatus
        }
        // "10B" returns false with no dialog. Every other status, unknown ones included, fills the
        // shared dialog and returns true.
        if (freezeStatus == "10B") return false
        mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseContent).text = when (freezeStatus) {
            "10A" -> "实名正在审核中或未实名是否前往查看？"
            "10C" -> "实名认证拒绝,现在去实名认证？"
            "10D" -> "对不起!实名再次审核中,请认证完成以后再点击"
            else -> "现在去实名认证？"
        }
        // Listeners are reassigned on every call, replacing the previous ones on the shared
        // dialog.
        mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseCancel).setOnClickListener {
            mRxDialogSureCancelMain.cancel()
        }
        mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseSureView).setOnClickListener {
            // Inside MainFragment, the info page is started from the parent; otherwise it is
            // started from this fragment.
            if (parentFragment is MainFragment) {
                (parentFragment as MainFragment).start(BasicInfoFragment.newInstance())
            } else {
                start(BasicInfoFragment.newInstance())
            }
            mRxDialogSureCancelMain.cancel()
        }
        mRxDialogSureCancelMain.show()
        return true
    }

    override fun onPause() {
        super.onPause()
        dismissLoadingDialog()
    }

    override fun setUserPassword(username: String, password: String) {
        mImplPreferencesHelper.setUserAndPass(username, password)
    }

    //确认提示框
    val mRxDialogSureCancelMain: RxDialogSureCancel by lazy {
        // Back presses and outside touches can't close it, so only its buttons do.
        RxDialogSureCancel(mActivity).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    val mRequestBody: HashMap<String, String> by lazy { HashMap<String, String>() }

    /**
     * 支付及分享消息Handler
     */
    @delegate:SuppressLint("HandlerLeak")
    val mMainHandler: Handler by lazy {
        // Handler() binds to the looper of the thread that first reads mMainHandler, and
        // handleMessage runs on that thread.
        object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SHARE_MESSAGE -> {
                        // SHARE_MESSAGE requires a String obj; the share callbacks below always
                        // send one.
                        val shareMessage = msg.obj as String
                        mActivity.toastyShortW(shareMessage)
                    }
                    SDK_PAY_FLAG -> {
                        @Suppress("UNCHECKED_CAST")
                        val payResult = PayResult(msg.obj as Map<String, String>)
                        payResult.result // 同步返回需要验证的信息
                        // Only a resultStatus of "9000" counts as success; any other value,
                        // including null, shows the failure toast.
                        if (TextUtils.equals(payResult.resultStatus, "9000")) {
                            if (mImplPreferencesHelper.getBoolean("SP_IS_MEMBER_PAY")) {
                                val user = mRealmHelper.getDBBean(User190012::class.java)
                                user?.let {
                                    // The level is stored as numeric text, so "2" becomes "3";
                                    // non-numeric text throws NumberFormatException.
                                    user.level = ((user.level.toInt() + 1).toString())
                                    mRealmHelper.updateBean(user)
                                }
                            }
                            mActivity.toastyShortW("支付成功")
                        } else {
                            mActivity.toastyShortW("支付失败")
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    val mPlatActionListener: PlatActionListener by lazy {
        object : PlatActionListener {
            @SuppressLint("CheckResult")
            override fun onComplete(platform: Platform, i: Int, data: HashMap<String, Any>) {
                // Each callback posts its text through the handler, so the toast shows on the
                // handler's thread and not on the callback's thread.
                val message: Message = mMainHandler.obtainMessage()
                message.obj = "分享成功"
                message.what = SHARE_MESSAGE
                mMainHandler.sendMessage(message)
            }

            override fun onError(platform: Platform, i: Int, i1: Int, throwable: Throwable?) {
                val message: Message = mMainHandler.obtainMessage()
                // A throwable message of "timeout" with code 3 gives "分享失败:timeout---3"; a null
                // throwable gives "分享失败:---3".
                message.obj = "分享失败:${if (throwable != null) throwable.message else ""}---$i1"
                message.what = SHARE_MESSAGE
                mMainHandler.sendMessage(message)
            }

            override fun onCancel(platform: Platform, i: Int) {
                val message: Message = mMainHandler.obtainMessage()
                message.obj = "分享取消"
                message.what = SHARE_MESSAGE
                mMainHandler.sendMessage(message)
            }
        }
    }

    companion object {
        /**
         * SHARE_MESSAGE is private, so only this class's share callbacks post it. SDK_PAY_FLAG is
         * public, so payment code outside can tag its results for this handler.
         */
        private const val SHARE_MESSAGE = 512
        const val SDK_PAY_FLAG = 0x222
    }
}
