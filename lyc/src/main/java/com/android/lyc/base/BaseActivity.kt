/*
 * Base screen that ties an injected presenter and shared helpers to the activity lifecycle and
 * registers each screen with AppManager. Subclasses must inject in initInject, which onViewCreated
 * calls before attaching the presenter. The presenter has to be injected before onCreate registers
 * it as a lifecycle observer. Resume, pause and destroy keep AppManager's current activity and
 * list up to date.
 */
package com.android.lyc.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.lifecycle.Lifecycle
import com.lxj.xpopup.XPopup
import com.android.lyc.app.App
import com.android.lyc.app.AppManager
import com.android.lyc.di.component.ActivityComponent
import com.android.lyc.di.component.DaggerActivityComponent
import com.android.lyc.di.module.ActivityModule
import com.android.lyc.model.db.RealmHelper
import com.android.lyc.model.http.RetrofitHelper
import com.android.lyc.model.prefs.ImplPreferencesHelper
import com.android.lyc.util.RxLifecycleUtils
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import com.lxj.xpopup.impl.LoadingPopupView
import com.uber.autodispose.AutoDisposeConverter
import java.util.HashMap
import javax.inject.Inject

/**
 *
 * @description      Activity基类，所有Activity都应该集成自它 <br></br>
 */
abstract class BaseActivity<T : BasePresenter<*>> : SimpleActivity(), BaseView {

    //model层代理
    @Inject
    lateinit var mPresenter: T
    @Inject
    lateinit var mRetrofitHelper: RetrofitHelper
    @Inject
    lateinit var mRealmHelper: RealmHelper
    @Inject
    lateinit var mImplPreferencesHelper: ImplPreferencesHelper

    /**
     * One map is created on first use and reused by the activity; nothing here clears it, so
     * entries stay between uses.
     */
    protected val mRequestBody by lazy {
        HashMap<String, String>()
    }

    /**
     * Built once on first use; the shown text is fixed here.
     */
    val mainDialog: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("正在加载中")
    }

    /**
     * Back press and outside touches cannot dismiss it, so the user has to choose a button.
     */
    val mRxDialogSureCancelMain: RxDialogSureCancel by lazy {
        RxDialogSureCancel(mContext).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    /**
     * handleMessage only calls super, so messages get no extra handling; onDestroy empties its
     * queue.
     */
    @delegate:SuppressLint("HandlerLeak")
    protected val mHandler by lazy {
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }
    }

    override fun getUser_2(): String = mImplPreferencesHelper.user

    /**
     * JvmName makes the JVM getter getUserName rather than the default getUser.
     */
    val user: String @JvmName("getUserName") get() = getUser_2()

    override fun getPassword(): String = mImplPreferencesHelper.userPass

    /**
     * Every read builds a new component with a new ActivityModule bound to this activity.
     */
    protected val activityComponent: ActivityComponent
        get() = DaggerActivityComponent
            .builder()
            .appComponent(App.appComponent)
            .activityModule(activityModule)
            .build()

    private val activityModule: ActivityModule
        get() = ActivityModule(this)

    //必须重写并调用initInject方法
    protected abstract fun initInject()

    /**
     * 给当前Activity绑定View的生命周期
     */
    protected fun <T> bindLifecycle(): AutoDisposeConverter<T> {
        return RxLifecycleUtils.bindLifecycle(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mPresenter is lateinit, so this throws if initInject has not run yet.
        initLifecycleObserver(lifecycle)
    }

    /**
     * 初始化生命周期监听
     */
    protected fun initLifecycleObserver(lifecycle: Lifecycle) {
        mPresenter.setLifecycleOwner(this)
        // Registering the presenter as an observer lets it receive this activity's lifecycle
        // events.
        lifecycle.addObserver(mPresenter)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Injection must come first, because attachView below reads mPresenter.
        initInject()
        //管理Activity
        AppManager.instance.addActivity(this)
        //让P层帮助持有V层的引用,使之具有操作V层的能力,这样就无需再去持V层有引用
        @Suppress("UNCHECKED_CAST")
        (mPresenter as BasePresenter<BaseView>).attachView(this)
    }

    override fun onResume() {
        super.onResume()
        AppManager.instance.currentActivity = this
    }

    override fun onPause() {
        // Closes the loading popup so it does not stay on screen after the activity leaves the
        // foreground.
        dismissLoadingDialog()
        super.onPause()
        // The identity check clears the current activity only when no other activity has already
        // replaced it.
        if (AppManager.instance.currentActivity === this) {
            AppManager.instance.currentActivity = null
        }
    }

    override fun onDestroy() {
        // The null token removes every pending callback and message.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        AppManager.instance.removeActivity(this)
    }

    override fun showLoadingDialog(message: String) {
        // Skips show when the popup is already visible.
        if (!mainDialog.isShow()) {
            mainDialog.show()
        }
    }

    override fun dismissLoadingDialog() {
        mainDialog.dismiss()
    }

    override fun setUserPassword(username: String, password: String) {
        mImplPreferencesHelper.setUserAndPass(username, password)
    }
}
