/*
 * Collects a name, ID card number, phone number and phone service password for a credit report
 * query, then passes them to the presenter. onViewCreated builds a four-row input list and, after
 * the list's first layout, keeps references to its EditText fields. onActivityCreated builds a
 * three-tier price grid from the stored LoginInfo928 record and shows the fee for the first tier.
 * The query button handler from initEventAndData checks the fields in order and, if all pass,
 * fills the shared mRequestBody with the inputs and the tier in mSelected before calling
 * getCreditCard. The field references exist only after that first layout pass.
 */
package com.android.lyc.ui.main.fragment.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.android.lyc.util.isIDCardEffective
import com.android.lyc.util.isMobileNumber
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.setSpannableTextColor
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.DefaultListItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CreditInquiryFragment : BaseBackFragment<HomePresenter>(), HomeContract.View {

    override fun responseBannerAndAnnouncement(mBannerList: MutableList<BannerBean>,
                                        mAnnouncementList: MutableList<AnnouncementBean>) {
        TODO("not implemented")
    }

    override fun getEvaluationRecordResponse(mData: MutableList<EvaluationRecordBean>) {
        TODO("not implemented")
    }

    /**
     * These four fields are set only in the global layout callback, from rows 0 to 3 of mAdapter.
     * Reading one before that callback has run throws, because they are lateinit.
     */
    lateinit var mEtName : EditText
    lateinit var mEtId : EditText
    lateinit var mEtPhone : EditText
    lateinit var mEtPhonePass : EditText

    /**
     * Holds the three tier options. After any tap, exactly one has isSelected set to true.
     */
    lateinit var data: MutableList<CreditInquiryAdapter.CreditInquiryAdapterBean>


    /**
     * Backing list for mAdapter. Its row order decides which EditText each of the four lateinit
     * fields receives.
     */
    private val mTypeEditTextAndButtonBean = mutableListOf<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean>();

    lateinit var mAdapter: TypeEditTextAndButtonAdapter
    lateinit var mCreditInquiryAdapter: CreditInquiryAdapter
    lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * The tier sent as field "47". It is one-based, so grid position 0..2 maps to 1..3. It starts
     * at 1 because the first tier is preselected.
     */
    private var mSelected = 1
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId()=R.layout.credit_inquiry_fragment

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(tvTitle = "征信查询", isShowBack = true)
        requireView().findViewById<TextView>(R.id.tvRight).apply {
            visibility = View.VISIBLE
            text = "查询记录"
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    start(EvaluationRecordFragment.newInstance("征信记录","查询记录"))
                }
            })
        }
        requireView().findViewById<Button>(R.id.mBtnInquiry).apply {
            setButtonGradientColor(this)
        }

        requireView().findViewById<TextView>(R.id.tvProtocol).apply {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    start(WebviewFragment.newInstance(Configuration.CreditAgreement,"征信用户协议",false))
                }
            })
        }
        mAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initAddData())
        requireView().findViewById<RecyclerView>(R.id.rv_main).apply {
            addItemDecoration(
                DefaultListItemDecoration(
                    mActivity.resources,
                    DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION
                ).apply {
                    setDividerHeight(20F)
                    setDividerColorResource(R.color.transparent)
                })
            layoutManager = LinearLayoutManager(mActivity)
            this.adapter = mAdapter
            isNestedScrollingEnabled = false
            // Row views exist only after the RecyclerView lays out its children, so the lookup
            // waits for a global layout pass. A row that is not bound yet would make the EditText
            // cast fail.
            mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    mEtName = mAdapter.getViewByPosition(this@apply, 0,R.id.mEtTypeEditTextButton) as EditText
                    mEtId = mAdapter.getViewByPosition(this@apply, 1,R.id.mEtTypeEditTextButton) as EditText
                    mEtPhone = mAdapter.getViewByPosition(this@apply, 2,R.id.mEtTypeEditTextButton) as EditText
                    mEtPhonePass = mAdapter.getViewByPosition(this@apply, 3,R.id.mEtTypeEditTextButton) as EditText
                    // Limits ID input to digits and the letter X, the characters an 18-character
                    // ID number uses. Its last check character may be X.
                    mEtId.keyListener = DigitsKeyListener.getInstance("0123456789X")
                    // Removing the listener keeps the fields from being reassigned on later
                    // layouts, such as when the keyboard resizes the window.
                    viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
                }

            }
            viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if no LoginInfo928 record is stored, so the price grid depends on that
        // record being saved earlier.
        var mDataList = mRealmHelper.getDBBean<LoginInfo928>(LoginInfo928::class.java)!!
        // Each label is the tier name, a line break, then its price. Only the first tier starts
        // selected, which matches mSelected = 1 and setMoney(0).
        data = mutableListOf(
            CreditInquiryAdapter.CreditInquiryAdapterBean("初级版\n${mDataList.creditReporting1}",true),
            CreditInquiryAdapter.CreditInquiryAdapterBean("中级版\n${mDataList.creditReporting2}",false),
            CreditInquiryAdapter.CreditInquiryAdapterBean("高级版\n${mDataList.creditReporting3}",false)
        )
        mCreditInquiryAdapter = CreditInquiryAdapter(data)
        requireView().findViewById<RecyclerView>(R.id.rvButton).apply {
            // Three columns put all three tiers on one row.
            layoutManager = GridLayoutManager(mActivity,3)
            this.adapter = mCreditInquiryAdapter
        }
        mCreditInquiryAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Clears every flag before setting the tapped one, so only one tier stays
                // highlighted.
                for (index in data.indices){
                    data[index].isSelected = false
                }
                data[position].isSelected = true
                // For example, tapping position 2 sets mSelected to 3.
                mSelected = position+ 1
                mCreditInquiryAdapter.notifyDataSetChanged()
                // Updates the fee line to the price of the tapped tier.
                setMoney(position)
            }
        })
        setMoney(0)
    }

    /**
     * 设置价格文本和颜色
     */
    private fun setMoney(i: Int) {
        // Maps the index to a price field, and any value other than 0 or 1 falls through to
        // creditReporting3. The record is read again on each call, and the !! throws if the record
        // or the chosen price is null.
        val text = when(i){
            0 -> {
                "查询费用：${mRealmHelper.getDBBean<LoginInfo928>(LoginInfo928::class.java)!!.creditReporting1!!}元"
            }
            1 -> {
                "查询费用：${mRealmHelper.getDBBean<LoginInfo928>(LoginInfo928::class.java)!!.creditReporting2!!}元"
            }
            else -> {
                "查询费用：${mRealmHelper.getDBBean<LoginInfo928>(LoginInfo928::class.java)!!.creditReporting3!!}元"
            }
        }
        requireView().findViewById<TextView>(R.id.tvMoney).apply {
            this.text = text.setSpannableTextColor(R.color.red, "：")
        }
    }


    override fun initEventAndData() {
        //查询
        requireView().findViewById<Button>(R.id.mBtnInquiry).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Checks run in order and only the first failure shows a warning. With an empty
                // name and a bad phone number, only the name prompt appears.
                when{
                    mEtName.text.isNullOrEmpty() -> toastyShortW(mActivity,"请输入姓名")
                    // isIDCardEffective returns "有效" for a valid number and otherwise returns its
                    // own message, which is shown as the toast. It is called a second time to get
                    // that text.
                    isIDCardEffective(mEtId.text.toString()) != "有效" -> toastyShortW(mActivity,isIDCardEffective(mEtId.text.toString()))
                    !isMobileNumber(mEtPhone.text.toString()) -> toastyShortW(mActivity,"请填写您的手机号～")
                    mEtPhonePass.text.isNullOrEmpty() -> toastyShortW(mActivity,"请输入手机服务密码～")
                    else -> {
                        with(mRequestBody){
                            // mRequestBody is shared, so clearing it keeps keys from an earlier
                            // request from leaking into this one.
                            clear()
                            put("3","690018")
                            // The user id comes from the stored User190012 record. Any missing
                            // link in that chain throws on the !!.
                            put("42",mRealmHelper.getDBBean<User190012>(User190012::class.java)!!.mUserInfoBean!!.id!!)
                            put("22",mEtName.text.toString())
                            put("23",mEtId.text.toString())
                            put("21",mEtPhone.text.toString())
                            put("24",mEtPhonePass.text.toString())
                            // Sends the tier currently chosen in the grid, 1 to 3.
                            put("47",mSelected.toString())
                        }
                        // Passes this fragment, as the HomeContract.View, along with the filled
                        // request body.
                        mPresenter.getCreditCard(mRequestBody,this@CreditInquiryFragment)
                    }
                }
            }
        })
    }


    override fun getLoanAndCardUrlSuccess(url: String, signature: String?) {
        TODO("not implemented")
    }


    private fun initAddData(): MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> {
        // The emptiness guard stops repeated calls from adding the rows twice. The same list
        // instance is returned each time.
        if (mTypeEditTextAndButtonBean.isEmpty()) {
            // Rows are added in the order name, ID, phone, service password. This order must match
            // the indices 0 to 3 read in onGlobalLayout.
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "姓名", "", 1, 10, Gravity.START, 0, false))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "身份证号", "", 1, 18, Gravity.LEFT, 0, false))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "手机号码", "", 2, 11, Gravity.LEFT, 0, false))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("", "手机服务密码", "", 1, 10, Gravity.LEFT, 0, false))
        }
        return mTypeEditTextAndButtonBean
    }

    companion object {
        /**
         * A plain factory with no arguments, so the fragment carries no bundle state.
         */
        fun newInstance() : CreditInquiryFragment = CreditInquiryFragment()
    }

}
