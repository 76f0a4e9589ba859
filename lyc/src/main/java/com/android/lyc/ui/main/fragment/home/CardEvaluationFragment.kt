/*
 * Collects a name, an ID number, a bank card number and a phone number through four input rows in
 * a RecyclerView, checks them, and hands them to HomePresenter.getCardEvaluation. onViewCreated
 * sets up the toolbar, the link to the record screen and the fee label. initEventAndData builds
 * the rows from initAddData and uses a one-shot layout listener to grab each row's EditText. It
 * also wires the agreement checkbox and the inquiry button. The button's handler reads those
 * captured fields, so the row order in initAddData and the indexes used in the listener must stay
 * in step.
 */
package com.android.lyc.ui.main.fragment.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.login.R
import com.android.lyc.app.Configuration
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.AnnouncementBean
import com.android.lyc.model.bean.BannerBean
import com.android.lyc.model.bean.EvaluationRecordBean
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.HomePresenter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.ui.main.contract.HomeContract
import com.android.lyc.ui.main.fragment.WebviewFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.isIDCardEffective
import com.android.lyc.util.isMobileNumber
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.setSpannableTextColor
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.DefaultListItemDecoration
import kotlinx.android.synthetic.main.card_evaluation_fragment.*

/*
卡测评
 */
class CardEvaluationFragment : BaseBackFragment<HomePresenter>(), HomeContract.View {

    // These four are not found by id in the fragment layout; the layout listener assigns them from
    // adapter rows 0 to 3, and the inquiry handler reads them.
    lateinit var mEtName: EditText
    lateinit var mEtId: EditText
    lateinit var mEtBankCard: EditText
    lateinit var mEtPhone: EditText

    // Held in a field so the listener can pass its own reference to removeOnGlobalLayoutListener.
    lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    // Backing list shared with the adapter; its order decides which adapter position holds which
    // input.
    private val mTypeEditTextAndButtonBean: MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> = ArrayList()
    lateinit var mAdapter: TypeEditTextAndButtonAdapter

    companion object {
        fun newInstance(): CardEvaluationFragment {
            return CardEvaluationFragment()
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.card_evaluation_fragment
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "卡测评", isBackNormal = true)
        // The right-hand toolbar text opens the evaluation record screen.
        tvRight.visibility = View.VISIBLE //查询记录
        tvRight.text = "查询记录"
        tvRight.setTextColor(ResourceUtil.getColor(R.color.bg_toolBar_title_color))
        tvRight.setOnClickListener {
            start(EvaluationRecordFragment.newInstance("查询记录", "测评记录"))
        }
        mBtnInquiry.setButtonRadius(0,
                55,
                ResourceUtil.getColor(R.color.bg_main_colors),
                ResourceUtil.getColor(R.color.bg_main_colors))
        // The !! throws if no LoginInfo928 record is stored; the fee value is shown followed by
        // "元".
        val dbBean = mRealmHelper.getDBBean(LoginInfo928::class.java)
        tvInquiryFee.text = ("查询费用：" + dbBean!!.measurementOfTheCard + "元").setSpannableTextColor(R.color.red, "：")
    }

    override fun initEventAndData() {
        mAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initAddData())
        // A footer-style decoration with a 20-unit transparent divider, so rows are separated by
        // blank space.
        rv_main.addItemDecoration(DefaultListItemDecoration(mActivity.resources, DefaultListItemDecoration.FOOTER_DECORATION)
                .apply {
                    this.setDividerHeight(20f)
                    this.setDividerColorResource(R.color.transparent)
                })
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mAdapter
        // Runs once layout has produced the row views; getViewByPosition finds each EditText by
        // adapter position, so index 0 must be the name row, 1 the ID, 2 the card and 3 the phone.
        mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            mEtName = mAdapter.getViewByPosition(rv_main, 0, R.id.mEtTypeEditTextButton) as EditText
            mEtId = mAdapter.getViewByPosition(rv_main, 1, R.id.mEtTypeEditTextButton) as EditText
            mEtBankCard = mAdapter.getViewByPosition(rv_main, 2, R.id.mEtTypeEditTextButton) as EditText
            mEtPhone = mAdapter.getViewByPosition(rv_main, 3, R.id.mEtTypeEditTextButton) as EditText
            // The ID field accepts only digits and uppercase X, so a lowercase x cannot be typed.
            mEtId.keyListener = DigitsKeyListener.getInstance("0123456789X")
            // Removing itself makes the capture and key-listener setup happen on the first layout
            // pass only.
            rv_main.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }
        rv_main.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        // Tapping the agreement label toggles the checkbox as well.
        mBtnProtocol.setOnClickListener {
            mCbProtocol.isChecked = !mCbProtocol.isChecked
        }
        mCbProtocol.setOnCheckedChangeListener { cb, isChecked ->
            mCbProtocol.isChecked = isChecked
        }
        tvProtocol.setOnClickListener {
            start(WebviewFragment.newInstance(Configuration.CardEvaluationAgreement, "卡测评用户协议", false))
        }
        // Checks run in a fixed order, and the first failing one shows a warning toast and
        // returns, so nothing is sent until every check passes.
        mBtnInquiry.setOnClickListener {// 立即查询
            if (mEtName.text.isEmpty()) {
                toastyShortW(mActivity, "请输入姓名")
                return@setOnClickListener
            }
            // isIDCardEffective returns a message string; only the exact text "有效" passes, and any
            // other returned text becomes the toast.
            if ("有效" != isIDCardEffective(mEtId.text.toString())) {
                toastyShortW(mActivity, isIDCardEffective(mEtId.text.toString()))
                return@setOnClickListener
            }
            // Only the length is checked here: 9 characters are rejected and 10 are accepted,
            // whatever the characters are.
            if (mEtBankCard.text.toString().length < 10) {
                toastyShortW(mActivity, "请填写您的信用卡号～")
                return@setOnClickListener
            }
            if (!isMobileNumber(mEtPhone.text.toString())) {
                toastyShortW(mActivity, "请填写您的手机号～")
                return@setOnClickListener
            }
            if (!mCbProtocol.isChecked) {
                toastyShortW(mActivity, "请阅读并同意卡测评用户协议")
                return@setOnClickListener
            }
            // The request uses numeric string keys; key "3" carries the fixed value "690016", and
            // the remaining keys carry the stored merchant number and the four inputs.
            val params: HashMap<String, String> = HashMap()
            params["3"] = "690016"
            val dbBean = mRealmHelper.getDBBean(User190012::class.java)
            // Each !! throws if the User190012 record or its nested user info or merchant number
            // is missing.
            params["40"] = dbBean!!.mUserInfoBean!!.merchantNo!!
            params["44"] = mEtName.text.toString()
            params["43"] = mEtBankCard.text.toString()
            params["41"] = mEtPhone.text.toString()
            params["42"] = mEtId.text.toString()
            mPresenter.getCardEvaluation(params, this)
        }
    }

    //初始化添加数据
    private fun initAddData(): MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> {
        // Rows are added only when the list is empty, so calling this again does not duplicate the
        // inputs.
        if (mTypeEditTextAndButtonBean.isEmpty()) {
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "姓名", "", 1, 10, Gravity.START, 0, false))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "身份证号", "", 1, 18, Gravity.LEFT, 0, false))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "银行卡号", "", 2, 21, Gravity.LEFT, 0, false))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "手机号码", "", 2, 11, Gravity.LEFT, 0, false))
        }
        return mTypeEditTextAndButtonBean
    }


    override fun responseBannerAndAnnouncement(mBannerList: MutableList<BannerBean>, mAnnouncementList: MutableList<AnnouncementBean>) {
        TODO("not implemented")
    }

    override fun getEvaluationRecordResponse(mData: MutableList<EvaluationRecordBean>) {
        TODO("not implemented")
    }

    override fun getLoanAndCardUrlSuccess(url: String, action: String?) {
        TODO("not implemented")
    }

}
