/*
 * Lets the user change their password. The old, new and repeated passwords are typed into three
 * rows of a RecyclerView, and a one-shot layout listener picks up their EditText views once the
 * rows exist. The submit button validates the fields, hashes both passwords with MD5 and sends
 * them to MyPresenter.changePass. On success, changePassSuccess clears the stored password and the
 * cached login and user tables, then calls reLogin.
 */
package com.android.lyc.ui.main.fragment.my

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.login.R
import com.android.lyc.app.AppManager
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.TransactionDetailsBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.bean.UserInfoProfitDetailsBean
import com.android.lyc.presenter.main.MyPresenter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.ui.main.contract.MyContract
import com.android.lyc.util.MD5
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.isLengthGreaterThan6
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.DefaultListItemDecoration
import com.gyf.barlibrary.ImmersionBar

class ChangePasswordFragment : BaseBackFragment<MyPresenter>(), MyContract.View {
    /**
     * 类型文本框和按钮
     */
    private var mTypeEditTextAndButtonBean: MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> = ArrayList()
    /**
     * The three field references stay null until the first global layout of rvMain sets them, and
     * btnConfirmTheChanges dereferences them with !!, so submitting only works after that layout.
     */
    var mEtPass: EditText? = null
    var mEtNewPass: EditText? = null
    var mEtNewAgainPass: EditText? = null
    private var mAdapter: TypeEditTextAndButtonAdapter? = null
    /**
     * rv监听
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun getUserInfoSuccess(mUser190012: User190012) {
        TODO("not implemented")
    }

    override fun getLayoutId(): Int {
        return R.layout.main_my_change_password_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * This runs each time the fragment becomes visible, so the status bar view colour and the
     * toolbar (white icon and text on bg_main_colors) are reapplied every time.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val immersionBar = ImmersionBar.with(this)
        topStatusBarView?.apply {
            setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        }
        setCustomToolBar(R.color.bg_main_colors, R.drawable.float_button_white, "修改密码", colorContentText = R.color.white, titleBar = immersionBar.titleBar(topStatusBarView), isCanNotifyImmersionBar = true)
    }

    /**
     * The shared layout's next-step button is relabelled as a submit button and given the gradient
     * style.
     */
    private fun initView() {
        requireView().findViewById<Button>(R.id.mBtnNextStep).apply {
            text = "提交"
            setButtonGradientColor()
        }
    }

    //确认修改
    fun btnConfirmTheChanges() {
        // The checks run in order: old, new, then repeated password. The first one that fails
        // shows its own toast and returns before anything is sent.
        if (!mEtPass!!.text.toString().isLengthGreaterThan6()) {
            mActivity.toastyShortW("请输入6至14位旧密码")
            return
        }
        if (!mEtNewPass!!.text.toString().isLengthGreaterThan6()) {
            mActivity.toastyShortW("请输入6至14位新密码")
            return
        }
        if (!mEtNewAgainPass!!.text.toString().isLengthGreaterThan6()) {
            mActivity.toastyShortW("请再次输入6至14位新密码")
            return
        }
        val string = mEtNewPass!!.text.toString()
        // Only the new password and its repeat are compared, and the match must be exact. The old
        // password is never compared with the new one.
        if (string != mEtNewAgainPass!!.text.toString()) {
            mActivity.toastyShortW("两次密码不一致")
            return
        }
        // Request fields are keyed by numeric strings. Key 1 holds the user value from getUser_2
        // and key 3 a fixed value. Keys 8 and 9 hold MD5 digests of the old and new passwords, so
        // the typed text itself is not put into the map.
        val map: HashMap<String, String> = HashMap()
        map.put("1", getUser_2())
        map.put("3", "190103")
        map.put("8", MD5.getMD5(mEtPass!!.text.toString()))
        map.put("9", MD5.getMD5(mEtNewPass!!.text.toString()))
        // changePassSuccess below is the View callback that handles a successful change.
        mPresenter.changePass(map)
    }


    override fun initEventAndData() {
        // The adapter gets the list built by initAddData, so rows 0, 1 and 2 are the old, new and
        // repeated password fields.
        mAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initAddData())
        requireView().findViewById<RecyclerView>(R.id.rvMain).addItemDecoration(DefaultListItemDecoration(mActivity.getResources(), DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION).apply {
            setDividerHeight(2f)
            setDividerColorResource(R.color.bg_e)
        })
        requireView().findViewById<RecyclerView>(R.id.rvMain).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rvMain).adapter = mAdapter

        // getViewByPosition needs the rows to be laid out, so the lookup is deferred to a global
        // layout callback. The positions 0, 1 and 2 must follow the order of initAddData;
        // reordering that list would swap which password goes into which request field.
        mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mEtPass = mAdapter!!.getViewByPosition(requireView().findViewById(R.id.rvMain), 0, R.id.mEtTypeEditTextButton) as EditText
                mEtNewPass = mAdapter!!.getViewByPosition(requireView().findViewById(R.id.rvMain), 1, R.id.mEtTypeEditTextButton) as EditText
                mEtNewAgainPass = mAdapter!!.getViewByPosition(requireView().findViewById(R.id.rvMain), 2, R.id.mEtTypeEditTextButton) as EditText
                // The listener removes itself after its first run, so the three references are set
                // once and not reassigned on later layouts.
                requireView().findViewById<RecyclerView>(R.id.rvMain).getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvMain).getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener)

        requireView().findViewById<Button>(R.id.mBtnNextStep).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                btnConfirmTheChanges()
            }
        })
    }

    /**
     * The list is filled only while it is empty, so a repeated call returns the same three rows
     * without adding duplicates. Each row uses a text-password input type and start gravity.
     */
    private fun initAddData(): MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> {
        if (mTypeEditTextAndButtonBean.isEmpty()) {
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "请输入原密码", "", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, 16, Gravity.START, 0, false))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "请输入新密码", "", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, 16, Gravity.START, 0, false))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "请再次输入新密码", "", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, 16, Gravity.START, 0, false))
        }
        return mTypeEditTextAndButtonBean
    }

    /**
     * The stored password for the current user is overwritten with an empty string and the
     * LoginInfo928 and User190012 tables are deleted before reLogin is called. This way no cached
     * credentials or user data remain from the old password.
     */
    override fun changePassSuccess() {
        setUserPassword(getUser_2(), "")
        mActivity.toastyShortW("修改密码成功~")
        mRealmHelper.deleteTable(LoginInfo928::class.java)
        mRealmHelper.deleteTable(User190012::class.java)
        AppManager.getInstance().reLogin()
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }


    companion object {
        /**
         * Takes no arguments; the screen needs nothing beyond the current user from getUser_2.
         */
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    override fun transactionDetailsResponse(data: MutableList<TransactionDetailsBean>, isSuccess: Boolean, message: String?) {
        TODO("not implemented")
    }

    override fun getUserInfoProfitDetailsResponse(data: MutableList<UserInfoProfitDetailsBean>, isSuccess: Boolean, message: String?) {
        TODO("not implemented")
    }

}
