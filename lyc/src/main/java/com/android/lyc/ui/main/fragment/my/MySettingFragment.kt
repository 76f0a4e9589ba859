/*
 * Shows a settings screen with three list rows (change password, a gesture-password switch and the
 * app version) and a logout button. initData fills the shared mMyBeans list, and MyAdapter renders
 * it. Row clicks are routed by position. The switch inside row 1 is only fetched after the first
 * layout pass, through a one-shot global layout listener, and it reads and writes the
 * "SP_GESTURE_PASSWORD" preference. mGesturePassword is lateinit, so any row-1 click handled
 * before that first layout pass touches an uninitialized property.
 */
package com.android.lyc.ui.main.fragment.my

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.AppManager
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.MyBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.login.activity.SetGestureLockFragment
import com.android.lyc.ui.main.adapter.MyAdapter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.getVersion
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.barlibrary.ImmersionBar

class MySettingFragment : BaseBackFragment<MainPresenter>(), MainContract.View {
    /**
     * initData clears and refills this list and then returns the same list object, so the rows
     * always come from this field.
     */
    val mMyBeans = mutableListOf<MyBean>()

    /**
     * Assigned only inside the global layout listener, from the switch view found in adapter row
     * 1.
     */
    private lateinit var mGesturePassword: Switch

    private lateinit var mAdapter: MyAdapter

    /**
     * Built on the first logout click and reused on later clicks.
     */
    internal var mRxDialogSureCancel: RxDialogSureCancel? = null

    /**
     * Kept in a field so the listener can pass itself to removeOnGlobalLayoutListener once it has
     * run.
     */
    private lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    companion object {
        fun newInstance(): MySettingFragment {
            return MySettingFragment()
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.my_setting_fragment
    }

    /**
     * The status bar colour and the toolbar are set again each time the fragment becomes visible,
     * not only when it is created.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val mImmersionBar = ImmersionBar.with(this)
        if (null != topStatusBarView) {
            topStatusBarView!!.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        }
        setCustomToolBar(
            com.android.login.R.color.bg_main_colors,
            com.android.login.R.drawable.float_button_white,
            "设置",
            com.android.login.R.color.white,
            false,
            mImmersionBar.titleBar(topStatusBarView),
            true
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logo drawable is chosen by the app channel name
        val iconId =
            ResourceUtil.getIdentifier(App.appChannel + "_icon", "drawable")
        (view.findViewById(com.android.login.R.id.ivLogo) as ImageView).setImageDrawable(
            ResourceUtil.getDrawable(iconId)
        )
    }

    /**
     * Three parallel arrays are read by the same index, so they must stay the same length as
     * nameList. For example, index 2 gives the title "当前版本号", the start text "v" plus the version,
     * and isDefaultBottomImg false.
     */
    private fun initData(): List<MyBean> {
        mMyBeans.clear()
        val nameList = arrayOf("修改密码", "手势密码", "当前版本号")
        val bottomImg = arrayOf("", "", "v" + getVersion(mActivity))
        val isDefaultBottomImgList = arrayOf(true, false, false)
        for (item in nameList.indices) {
            val myBean = MyBean.Builder()
                .title(nameList[item])
                .isDefaultBackground(true)
                .isVisibilityLineView(true)
                .bottomImg("")
                .start(bottomImg[item])
                .isDefaultBottomImg(isDefaultBottomImgList[item])
                .build()
            mMyBeans.add(myBean)
        }
        return mMyBeans
    }

    override fun initEventAndData() {
        mAdapter = MyAdapter(R.layout.main_my_recycler_item, initData())
        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main).layoutManager =
            LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main).adapter = mAdapter
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            public override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // Positions follow the order of nameList in initData, so reordering those names
                // changes which action each row runs.
                when (position) {
                    0 -> {
                        start(ChangePasswordFragment.newInstance())
                    }
                    1 -> {
                        // Tapping the gesture row reopens the lock setup only while the switch is
                        // on. Turning the switch on is handled by its own change listener.
                        if (mGesturePassword.isChecked) {
                            start(SetGestureLockFragment.newInstance())
                        }
                    }
                    // The version row only displays the version and has no action.
                    2 -> {
                    }

                }
            }
        })

        val nextStep = view?.findViewById<Button>(com.android.login.R.id.mBtnNextStep)!!
        nextStep.text = "安全退出"
        setButtonGradientColor(nextStep!!)
        nextStep.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is created once, but its texts and button listeners are set again on
                // every click, and each new listener replaces the previous one.
                if (mRxDialogSureCancel == null) {
                    mRxDialogSureCancel = RxDialogSureCancel(mContext!!)
                    mRxDialogSureCancel!!.setCanceledOnTouchOutside(false)
                    mRxDialogSureCancel!!.setCancelable(false)
                }
                val sureView =
                    mRxDialogSureCancel!!.findViewById<TextView>(com.android.login.R.id.dialogSureFalseContent)
                sureView.text = "是否确定退出APP?"
                val sureViewCancel =
                    mRxDialogSureCancel!!.findViewById<TextView>(com.android.login.R.id.dialogSureFalseCancel)
                sureViewCancel.text = "取消"
                val sureViewSure =
                    mRxDialogSureCancel!!.findViewById<TextView>(com.android.login.R.id.dialogSureFalseSureView)
                sureViewSure.text = "确定"
                mRxDialogSureCancel!!.findViewById<TextView>(R.id.dialogSureFalseCancel)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            mRxDialogSureCancel!!.cancel()
                        }
                    })

                mRxDialogSureCancel!!.findViewById<TextView>(R.id.dialogSureFalseSureView)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Logout first clears the stored password and stops push only if it is
                            // still running. It then deletes the login-info and user Realm tables,
                            // calls reLogin, and finally dismisses the dialog.
                            setUserPassword(User, "")
                            val isStopPush = JPushInterface.isPushStopped(mActivity)
                            if (!isStopPush) {
                                JPushInterface.stopPush(mActivity)
                            }
                            mRealmHelper.deleteTable(LoginInfo928::class.java)
                            mRealmHelper.deleteTable(User190012::class.java)
                            AppManager.instance.reLogin()

                            mRxDialogSureCancel!!.cancel()
                        }
                    })

                // Checking isShowing keeps a fast second tap from calling show again while the
                // dialog is already open.
                if (!mRxDialogSureCancel!!.isShowing) mRxDialogSureCancel!!.show()
            }
        })


        // Row views exist only after the RecyclerView has laid them out, so the switch at position
        // 1 is looked up here rather than right after the adapter is set.
        mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            public override fun onGlobalLayout() {
                mGesturePassword = mAdapter.getViewByPosition(
                    requireView().findViewById(com.android.login.R.id.rv_main),
                    1,
                    com.android.login.R.id.mSwitch
                ) as Switch
                mGesturePassword.setVisibility(View.VISIBLE)
                // The checked state is restored before the change listener is attached, so
                // restoring a saved true value does not open SetGestureLockFragment.
                mGesturePassword.setChecked(mImplPreferencesHelper.getBoolean("SP_GESTURE_PASSWORD"))
                mGesturePassword.setOnCheckedChangeListener(object :
                    CompoundButton.OnCheckedChangeListener {
                    public override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                        if (isChecked) {
                            start(SetGestureLockFragment.newInstance())
                        }
                        // The preference is written for both on and off, while only turning the
                        // switch on opens the lock setup screen.
                        mImplPreferencesHelper.putBoolean("SP_GESTURE_PASSWORD", isChecked)
                    }
                })
                // The listener removes itself after its first run, so later layout passes do not
                // fetch the switch again, reset its state or attach a second change listener.
                requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main).getViewTreeObserver().removeOnGlobalLayoutListener(
                    mOnGlobalLayoutListener
                )
            }
        }

        requireView().findViewById<RecyclerView>(com.android.login.R.id.rv_main).getViewTreeObserver()
            .addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }
}
