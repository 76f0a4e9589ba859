/*
 * Lets the user pick a payment channel for a chosen bank card and amount, then runs the binding
 * check, order submission and code-entry steps for that channel. The arguments are read in
 * onViewCreated and the list is wired in onEnterAnimationEnd. onSupportVisible then asks the
 * presenter for channels, whose reply fills mChannelList through getChannelSuccess. A tap sends
 * "YK", "QYK" and "YYK" cards to the presenter's landBindingYk and "WK" cards to getLandBinding,
 * which opens AddBankCardFragment, opens ChoiceAreaFragment for result 512, or submits the order
 * itself. The maps body and mAddressBody are shared between these steps, and getLandBinding must
 * fill mAddressBody before onFragmentResult can finish an order.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.android.login.R
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.model.bean.ChannelBean
import com.android.lyc.model.bean.ChoiceAreaAddressBean
import com.android.lyc.model.bean.ChoiceAreaBean
import com.android.lyc.model.bean.LandBindingBean
import com.android.lyc.model.bean.PlanDetailListBean
import com.android.lyc.model.bean.PlanListBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.home.IntelligentCardMainPresenter
import com.android.lyc.ui.main.adapter.SelectAMerchantAdapter
import com.android.lyc.ui.main.contract.IntelligentCardMainContract
import com.android.lyc.ui.main.fragment.WebviewFragment
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaFragment
import com.android.lyc.util.CountDownTimerUtils
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.YtoF
import com.android.lyc.util.isHttpUrl
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.toastyLongW
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.NoDoubleClickListener
import com.android.lyc.widget.customtab.NoDoubleOnItemClickListener
import com.android.lyc.widget.rxtools.RxDialogEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit

/**
 * Acts as the IntelligentCardMainContract.View for the injected presenter, so presenter results
 * come back through the overrides below; getChannelSuccess, landBindingOpenChannel and
 * placeAnOrderSuccess are the ones that drive this screen.
 */
class SelectAMerchantFragment : BaseBackFragment<IntelligentCardMainPresenter>(),
    IntelligentCardMainContract.View {
    /**
     * Card the channels are listed for; set once in onViewCreated from the arguments and
     * dereferenced with !! by every request builder, so it must be present before any tap or
     * onSupportVisible runs.
     */
    private var mBankData: BankListBean? = null
    /**
     * Card kind that chooses the tap branch and, after mapping in onSupportVisible, the channel
     * query value; "YK", "QYK", "YYK" and "WK" are the values acted on.
     */
    private var selectType: String? = null
    /**
     * Amount text with thousands separators stripped, e.g. "1,200.50" becomes "1200.50"; it
     * reaches getLandBinding and is converted with YtoF for the order.
     */
    private var selectBankMoney: String? = null
    private var mRxDialogEditText: RxDialogEditText? = null

    companion object {
        /**
         * 新建实例
         * @param mData BankListBean 银行卡信息
         * @param selectBankMoney String 价格
         * @param selectType String 选择类型
         */
        fun newInstance(
            mData: BankListBean, selectBankMoney: String, selectType: String
        ): SelectAMerchantFragment {
            val fragment = SelectAMerchantFragment()
            val bundle = Bundle()
            // All three values go into the argument bundle so they survive fragment re-creation
            // and are read back in onViewCreated under the same keys.
            bundle.putSerializable(
                Constants.BUNDLE_HOME_SelectAMerchantFragment_BankListBean,
                mData
            )
            bundle.putString(
                Constants.BUNDLE_BankCardMainFragment_selectBankMoney,
                selectBankMoney
            )
            bundle.putString(Constants.BUNDLE_BankCardMainFragment_selectType, selectType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.select_a_merchant_fragment
    }

    override fun onDestroyView() {
        // The countdown drives tvPhoneCode inside the code dialog, so it is canceled before the
        // view goes away; it stays null when no code was ever requested.
        mCountDownTimerUtils?.cancel()
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(
            0, 0, "选择通道", 0,
            false, null, true
        )
        // The right toolbar label opens the channel-limit popup, but its click listener is
        // attached only in getChannelSuccess, once the channel names are known.
        requireView().findViewById<TextView>(R.id.tvRight).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvRight).text = "通道限额"
        mToolbar?.overflowIcon = ResourceUtil.getDrawable(R.drawable.bg_limit_description)
        // Arguments are required: a fragment created without newInstance fails here on the !! or
        // the cast, and a missing amount fails on the next statement.
        mBankData =
            arguments!!.getSerializable(Constants.BUNDLE_HOME_SelectAMerchantFragment_BankListBean) as BankListBean
        selectBankMoney =
            arguments!!.getString(Constants.BUNDLE_BankCardMainFragment_selectBankMoney)!!
                .replace(",", "")
        selectType = arguments!!.getString(Constants.BUNDLE_BankCardMainFragment_selectType)
    }

    /**
     * The list is built only after the enter animation; because the adapter is given mChannelList
     * itself, channels that arrived earlier still show once it attaches, while getChannelSuccess
     * skips the refresh as long as mAdapter is null.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        //设置分隔线样式
        val itemDecoration1 =
            DefaultListItemDecoration(mActivity.resources, DefaultListItemDecoration.HEADER_DECORATION)
        itemDecoration1.setDividerHeight(30f)
        itemDecoration1.setDividerColorResource(R.color.bg_c)

        //设置RecyclerView样式
        requireView().findViewById<RecyclerView>(R.id.rv_main).addItemDecoration(itemDecoration1)
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager =
            LinearLayoutManager(mActivity)
        mAdapter = SelectAMerchantAdapter(R.layout.select_a_merchant_recycler_item, mChannelList)
        requireView().findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter
        // Taps come through NoDoubleOnItemClickListener, and position indexes mChannelList
        // directly because that list backs the adapter.
        mAdapter?.setOnItemClickListener(object : NoDoubleOnItemClickListener() {
            @SuppressLint("CheckResult")
            override fun onNoDoubleOnItemClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                // "YK", "QYK" and "YYK" build the same request and let the presenter do the
                // binding, passing selectType so it can tell them apart; "WK" runs the binding
                // query in this class; any other value, including null, ignores the tap.
                when (selectType) {
                    "YK" -> {
                        // body is cleared first because onSupportVisible fills the same map with
                        // the channel query keys, including "43" and "35", which must not leak
                        // into this request.
                        body.clear()
                        body["3"] = "390012"
                        body["42"] =
                            (mRealmHelper.getDBBean(User190012::class.java)!! as User190012).mUserInfoBean!!.merchantNo!!
                        body["8"] = mBankData!!.BANK_ACCOUNT!!
                        mPresenter.landBindingYk(
                            body,
                            mBankData!!,
                            mChannelList[position],
                            this@SelectAMerchantFragment,
                            selectType!!
                        )
                    }
                    "QYK", "YYK" -> {
                        body.clear()
                        body["3"] = "390012"
                        body["42"] =
                            (mRealmHelper.getDBBean(User190012::class.java)!! as User190012).mUserInfoBean!!.merchantNo!!
                        body["8"] = mBankData!!.BANK_ACCOUNT!!
                        mPresenter.landBindingYk(
                            body,
                            mBankData!!,
                            mChannelList[position],
                            this@SelectAMerchantFragment,
                            selectType!!
                        )
                    }
                    "WK" -> {
                        // WK taps are refused when the channel remark names the card's bank:
                        // short_cn_name has "银行" removed, e.g. "XX银行" becomes "XX", and any remark
                        // containing "XX" gives the not-supported toast. Otherwise the binding
                        // query runs. Both remark and short_cn_name must be non-null.
                        if (mChannelList[position].remark!!.indexOf(
                                mBankData!!.short_cn_name!!.replace("银行", "")
                            ) != -1
                        ) {
                            toastyShortW(mActivity, "该通道暂不支持！")
                        } else {
                            getLandBinding(mBankData!!, mChannelList[position], selectBankMoney!!)
                        }
                    }
                }
            }
        })
    }

    @SuppressLint("SetTextI18n", "AutoDispose")
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only results carrying data from the ChoiceAreaFragment opened in getLandBinding under
        // request code 512 are handled.
        if (requestCode == 512 && data != null) {
            // The handling runs on the UI thread because it builds, wires and shows a dialog.
            this@SelectAMerchantFragment.mActivity.runOnUiThread {
                val mMap: HashMap<String, Any> =
                    data.getSerializable("BUNDLE_ChoiceAreaFragment_setFragmentResult") as HashMap<String, Any>
                // A picked address supplies its acqMerchantNo; otherwise the city entry's areaCode
                // is used, so the result map must hold one of the two keys, or the cast or !!
                // fails.
                val selectCodeNo: String =
                    if (mMap["AddressData"] !=
                        null
                    ) {
                        (mMap["AddressData"] as ChoiceAreaAddressBean).acqMerchantNo!!
                    } else {
                        (mMap["CityData"] as ChoiceAreaBean).areaCode!!
                    }
                // mAddressBody still holds the order that getLandBinding built before opening
                // ChoiceAreaFragment; when it is empty there is nothing to complete, so no dialog
                // is shown.
                if (mAddressBody.isNullOrEmpty()) return@runOnUiThread
                //添加地址码
                mAddressBody["7"] = selectCodeNo
                // The dialog cannot be closed by tapping outside it or by back; only tvCancel or a
                // successful submit closes it.
                val mRxDialogEditText = RxDialogEditText(mActivity)
                mRxDialogEditText.setCanceledOnTouchOutside(false)
                mRxDialogEditText.setCancelable(false)
                mRxDialogEditText.findViewById<TextView>(R.id.tvPhone).text = (getUser_2())
                mRxDialogEditText.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                    mRxDialogEditText.cancel()
                }
                val tvPhoneCode = mRxDialogEditText.findViewById<TextView>(R.id.tvPhoneCode)
                tvPhoneCode.setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
                tvPhoneCode.setButtonRadius(
                    2,
                    65,
                    ResourceUtil.getColor(
                        R.color
                            .bg_main_colors
                    ),
                    ResourceUtil.getColor(R.color.transparent)
                )
                // throttleFirst passes the first tap and drops taps for the next 2 seconds. Each
                // passed tap builds a fresh countdown on tvPhoneCode and requests a code for the
                // number from getUser_2(). The countdown starts only when the reply's "39" is
                // "00", so a failed send leaves the button usable.
                tvPhoneCode.clicks()
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe {
                        mCountDownTimerUtils = CountDownTimerUtils(
                            mActivity,
                            tvPhoneCode,
                            ResourceUtil.getColor(R.color.bg_main_colors),
                            getString(
                                R.string.regain_send
                            ),
                            60,
                            1
                        )
                        // mRequestBody is also used by the seocd "3" submit in getLandBinding, so
                        // it is cleared before the phone number is put under "1".
                        mRequestBody.clear()
                        mRequestBody["1"] = getUser_2()
                        mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(mRequestBody, "190101"))
                            .compose(RxUtil.rxSchedulerHelper()).`as`(bindLifecycle())
                            .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                                override fun onNext(response: HashMap<String, String>) {
                                    super.onNext(response)
                                    when {
                                        response["39"] == "00" -> {
                                            toastyShortW(
                                                App.instance,
                                                "发送短信验证码成功！"
                                            )
                                            mCountDownTimerUtils!!.start()
                                        }
                                    }
                                }
                            })
                    }

                // Submit needs exactly 6 characters: "12345" gives a toast and keeps the dialog
                // open. A 6-character code is stored under "8" of mAddressBody, next to the area
                // code under "7", and the whole map goes to the presenter's placeAnOrder, whose
                // result comes back through placeAnOrderSuccess.
                val tvVerify = mRxDialogEditText.findViewById<TextView>(R.id.tvVerify)
                tvVerify.clicks()
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe {
                        when {
                            mRxDialogEditText.findViewById<EditText>(R.id.mDialogEdittextEtInfo)
                                .text
                                .length != 6 -> {
                                if (mRxDialogEditText
                                        .findViewById<EditText>(R.id.mDialogEdittextEtInfo)
                                        .text
                                        .length != 6
                                ) {
                                    toastyLongW(mActivity, "请输入验证码")
                                    return@subscribe
                                }
                            }
                        }
                        mAddressBody["8"] = mRxDialogEditText
                            .findViewById<EditText>(R.id.mDialogEdittextEtInfo).text.toString()
                        //placeAnOrder
                        mPresenter.placeAnOrder(mAddressBody)
                        mRxDialogEditText.cancel()
                    }
                if (!mRxDialogEditText.isShowing) {
                    mRxDialogEditText.show()
                }
            }
        }
    }

    /**
     * Receives the result of placeAnOrder: an http URL opens the payment page in WebviewFragment,
     * and any other text is shown to the user as a toast, so this value can also carry a message.
     */
    override fun placeAnOrderSuccess(webviewUrl: String) {
        //跳转至支付地址界面
        when {
            webviewUrl.isHttpUrl() -> {
                start(
                    WebviewFragment.newInstance(webviewUrl, "", false)
                )
            }
            else -> {
                toastyShortW(mActivity, webviewUrl)
            }
        }
    }

    /**
     * 提交绑定
     * @param mBankData BankListBean
     * @param mChannelBean ChannelBean
     * @param selectBankMoneys String
     */
    @SuppressLint("CheckResult")
    private fun getLandBinding(
        mBankData: BankListBean, mChannelBean: ChannelBean, selectBankMoneys: String
    ) {
        // The binding query goes straight through mRetrofitHelper rather than the presenter, and
        // its reply decides what happens next for the tapped channel; it reuses the body field, so
        // the map is cleared first.
        body.clear()
        //提交参数
        body["3"] = "390012"
        body["42"] =
            (mRealmHelper.getDBBean(User190012::class.java)!! as User190012).mUserInfoBean!!.merchantNo!!
        body["8"] = mBankData.BANK_ACCOUNT!!
        mRetrofitHelper.requestsP(body)
            .compose(RxUtil.rxSchedulerHelper())
            .`as`(bindLifecycle())
            .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                override fun onNext(response: HashMap<String, String>) {
                    super.onNext(response)
                    when {
                        response["39"] == "00" -> {
                            // Field "36" carries a JSON array of LandBindingBean. When it is
                            // missing or empty the list stays empty, the loop below finds no
                            // match, and the tap has no visible effect.
                            val mBindingBankList: MutableList<LandBindingBean> = mutableListOf()
                            val mGson = Gson()
                            if (!response["36"].isNullOrEmpty()) {
                                mBindingBankList.addAll(
                                    mGson.fromJson(
                                        response["36"],
                                        object : TypeToken<List<LandBindingBean>>() {}.type
                                    )
                                )
                            }
                            // A saved binding applies to this channel when its kstatus text
                            // contains the channel's acqcode. The first match stops the loop: the
                            // not-opened branch and a submitted order break, and the seocd "0"
                            // branch returns.
                            for (i in 0 until mBindingBankList.size) {
                                if (mBindingBankList[i].kstatus.toString()
                                        .contains(mChannelBean.acqcode!!)
                                ) {
                                    when {
                                        // Any status other than the opened text sends the user to
                                        // AddBankCardFragment with the card and this binding,
                                        // under the same map keys that landBindingOpenChannel
                                        // uses.
                                        mBindingBankList[i].status != "开通" -> {
                                            val mMap: HashMap<String, Any> = hashMapOf()
                                            mMap["BUNDLE_putSerializable_BankListBean"] =
                                                mBankData
                                            //已绑卡未开通通道
                                            mMap["BUNDLE_putSerializable_LandBindingBean"] =
                                                mBindingBankList[i]
                                            start(
                                                AddBankCardFragment.newInstance(
                                                    mMap
                                                )
                                            )
                                            break
                                        }
                                        else -> {
                                            //已开通通道
                                            //提交地址码
                                            mAddressBody.clear()
                                            // The order map is rebuilt for this channel and kept
                                            // in a field, so the seocd "0" path can add the area
                                            // code and SMS code later in onFragmentResult.
                                            mAddressBody["3"] = "190215"
                                            //交易金额，单位分
                                            mAddressBody["5"] =
                                                selectBankMoneys.YtoF().toString()
                                            //商户代码
                                            if (mChannelBean.acqMerchantNo.isNullOrEmpty()) {
                                                //允许为空
                                            } else {
                                                // The merchant code is added only when the channel
                                                // has one; otherwise key "40" is left out of the
                                                // order.
                                                mAddressBody["40"] =
                                                    mChannelBean.acqMerchantNo.toString()
                                            }
                                            mAddressBody["41"] = mBankData.BANK_ACCOUNT.toString()
                                            mAddressBody["42"] =
                                                (mRealmHelper.getDBBean(User190012::class.java)!! as User190012).mUserInfoBean!!.merchantNo!!
                                            mAddressBody["43"] = mChannelBean.acqcode.toString()
                                            mAddressBody["44"] = mChannelBean.rate.toString()
                                            //银行卡cvn信息
                                            mAddressBody["45"] = mBankData.cvn.toString()
                                            //银行卡过期时间
                                            mAddressBody["46"] = mBankData.expdate.toString()
                                            // seocd decides the path: "0" asks for an area before
                                            // ordering, while any other value submits mAddressBody
                                            // at once, and "3" also asks for a code after that
                                            // submit succeeds.
                                            when (mBindingBankList[i].seocd) {
                                                "0" -> {
                                                    val mMap: HashMap<String, Any> =
                                                        hashMapOf()
                                                    mMap["BankListBean"] = mBankData
                                                    mMap["ChannelBean"] = mChannelBean
                                                    mMap["SelectAMerchantFragment"] =
                                                        "SelectAMerchantFragment"
                                                    // Request code 512 is the value onFragmentResult
                                                    // checks; returning here ends the loop and leaves
                                                    // mAddressBody filled for that callback.
                                                    startForResult(
                                                        ChoiceAreaFragment.newInstance(mMap),
                                                        512
                                                    )
                                                    return
                                                }
                                                else -> {
                                                    //提交地址码
                                                    showLoadingDialog("提交订单中...")
                                                    // The loading dialog opened just before stays up
                                                    // until about one second after any reply, and closes
                                                    // at once on error.
                                                    mRetrofitHelper.requestsP(mAddressBody)
                                                        .compose(RxUtil.rxSchedulerHelper())
                                                        .`as`(bindLifecycle())
                                                        .subscribeWith(object :
                                                            NormalSubscriber<HashMap<String, String>>() {
                                                            override fun onNext(response: HashMap<String, String>) {
                                                                super.onNext(response)
                                                                when {
                                                                    response["39"] == "00" -> {
                                                                        //判断是否需要输入验证码
                                                                        when {
                                                                            // For seocd "3" the send-code button is hidden, so
                                                                            // the dialog only collects a 6-character code. That
                                                                            // code is sent with fields "25" and "30" of this
                                                                            // order reply and the card number in a "081447"
                                                                            // request.
                                                                            mBindingBankList[i].seocd == "3" -> {
                                                                                val mRxDialogEditText =
                                                                                    RxDialogEditText(
                                                                                        mActivity
                                                                                    )
                                                                                mRxDialogEditText.setCanceledOnTouchOutside(
                                                                                    false
                                                                                )
                                                                                mRxDialogEditText.setCancelable(
                                                                                    false
                                                                                )
                                                                                mRxDialogEditText.findViewById<TextView>(
                                                                                    R.id.tvPhone
                                                                                ).text =
                                                                                    getUser_2()
                                                                                mRxDialogEditText.findViewById<TextView>(
                                                                                    R.id.tvCancel
                                                                                ).setOnClickListener {
                                                                                    mRxDialogEditText.cancel()
                                                                                }
                                                                                val tvPhoneCode =
                                                                                    mRxDialogEditText.findViewById<TextView>(
                                                                                        R.id.tvPhoneCode
                                                                                    )
                                                                                tvPhoneCode.visibility =
                                                                                    View.GONE
                                                                                //定义验证码按钮
                                                                                val tvVerify =
                                                                                    mRxDialogEditText.findViewById<TextView>(
                                                                                        R.id.tvVerify
                                                                                    )
                                                                                tvVerify.clicks()
                                                                                    .throttleFirst(
                                                                                        2,
                                                                                        TimeUnit.SECONDS
                                                                                    )
                                                                                    .subscribe {
                                                                                        when {
                                                                                            mRxDialogEditText
                                                                                                .findViewById<EditText>(
                                                                                                    R.id.mDialogEdittextEtInfo
                                                                                                )
                                                                                                .text
                                                                                                .length != 6 -> {
                                                                                                if (mRxDialogEditText
                                                                                                        .findViewById<EditText>(
                                                                                                            R.id.mDialogEdittextEtInfo
                                                                                                        )
                                                                                                        .text
                                                                                                        .length != 6
                                                                                                ) {
                                                                                                    toastyLongW(
                                                                                                        mActivity,
                                                                                                        "请输入验证码"
                                                                                                    )
                                                                                                    return@subscribe
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        // response here is still the order reply captured
                                                                                        // from the enclosing onNext, so its "25" and "30"
                                                                                        // must be present or the !! throws. mRequestBody is
                                                                                        // shared with the SMS request in onFragmentResult,
                                                                                        // so it is cleared first.
                                                                                        mRequestBody.clear()
                                                                                        mRequestBody["8"] =
                                                                                            mRxDialogEditText.findViewById<EditText>(
                                                                                                R.id.mDialogEdittextEtInfo
                                                                                            ).text
                                                                                                .toString()
                                                                                        mRequestBody["9"] =
                                                                                            response["25"]!!
                                                                                        mRequestBody["10"] =
                                                                                            response["30"]!!
                                                                                        mRequestBody["41"] =
                                                                                            mBankData.BANK_ACCOUNT.toString()
                                                                                        mRetrofitHelper.requestsP(
                                                                                            mRetrofitHelper.getBodyMap(
                                                                                                mRequestBody,
                                                                                                "081447"
                                                                                            )
                                                                                        )
                                                                                            .compose(
                                                                                                RxUtil.rxSchedulerHelper()
                                                                                            )
                                                                                            .`as`(
                                                                                                bindLifecycle()
                                                                                            )
                                                                                            .subscribeWith(
                                                                                                object :
                                                                                                    NormalSubscriber<HashMap<String, String>>() {
                                                                                                    override fun onNext(
                                                                                                        response: HashMap<String, String>
                                                                                                    ) {
                                                                                                        super.onNext(
                                                                                                            response
                                                                                                        )
                                                                                                        when {
                                                                                                            // Only a "39" of "00" gives feedback. The dialog is
                                                                                                            // already closed by then, because cancel runs right
                                                                                                            // after the request is started, not when the reply
                                                                                                            // comes back.
                                                                                                            response["39"] == "00" -> {
                                                                                                                toastyShortW(
                                                                                                                    mActivity,
                                                                                                                    "消费成功，具体到账信息以银行提示为准"
                                                                                                                )
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                })
                                                                                        mRxDialogEditText.cancel()
                                                                                    }
                                                                                if (!mRxDialogEditText.isShowing) {
                                                                                    mRxDialogEditText.show()
                                                                                }
                                                                            }
                                                                            else -> {
                                                                                when {
                                                                                    // For seocd values other than "3", a non-empty field
                                                                                    // "30" is opened as a web page; without it nothing
                                                                                    // further is shown.
                                                                                    !response["30"].isNullOrEmpty() -> start(
                                                                                        WebviewFragment.newInstance(
                                                                                            response["30"].toString(),
                                                                                            "", false
                                                                                        )
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                        // The one-second delayed dismiss is applied whether
                                                                        // or not "39" is "00", so the loading dialog closes
                                                                        // after any reply.
                                                                        mMainHandler.postDelayed(
                                                                            {
                                                                                dismissLoadingDialog()
                                                                            },
                                                                            1000
                                                                        )
                                                                    }
                                                                    else -> {
                                                                        mMainHandler.postDelayed(
                                                                            {
                                                                                dismissLoadingDialog()
                                                                            },
                                                                            1000
                                                                        )
                                                                    }
                                                                }
                                                            }

                                                            override fun onError(e: Throwable) {
                                                                super.onError(e)
                                                                dismissLoadingDialog()
                                                            }
                                                        })
                                                    // The request runs asynchronously, and the break
                                                    // ends the loop right away. Every matching entry
                                                    // ends the loop by break or return, so at most one
                                                    // next step starts per tap, and the callback keeps
                                                    // the value of i from this pass.
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Contract callback that opens AddBankCardFragment for a bound card whose channel is not open;
     * it builds the same two-entry map as the not-opened branch in getLandBinding.
     */
    override fun landBindingOpenChannel(mBankData: BankListBean, landBindingBean: LandBindingBean) {
        val mMap: HashMap<String, Any> = hashMapOf()
        mMap["BUNDLE_putSerializable_BankListBean"] = mBankData
        //已绑卡未开通通道
        mMap["BUNDLE_putSerializable_LandBindingBean"] = landBindingBean
        start(
            AddBankCardFragment.newInstance(mMap)
        )
    }

    /**
     * Runs each time the screen becomes visible, including on return from AddBankCardFragment or
     * WebviewFragment, so the channel list is requested again each time; body is cleared because
     * the tap handlers reuse it.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        body.clear()
        //提交参数
        body["3"] = "390013"
        // The card kind maps to the query value: "YK" stays "YK", "QYK" stays "QYK", "YYK" is sent
        // as "YK", and "WK" or null gives an empty string.
        body["43"] = when (selectType) {
            "YK" -> {
                "YK"
            }
            "QYK" -> {
                "QYK"
            }
            "YYK" -> {
                "YK"
            }
            else -> {
                ""
            }
        }
        // This query carries the card number under "35", while the binding requests carry it under
        // "8".
        body["35"] = mBankData!!.BANK_ACCOUNT!!
        body["42"] =
            (mRealmHelper.getDBBean(User190012::class.java)!! as User190012).mUserInfoBean!!.merchantNo!!
        mPresenter.getChannel(body, selectType)
    }

    override fun initEventAndData() {
    }

    /**
     * Backs SelectAMerchantAdapter; the val is only cleared and refilled, never reassigned, so the
     * adapter keeps seeing the same list object.
     */
    private val mChannelList: MutableList<ChannelBean> = mutableListOf()
    private var mAdapter: SelectAMerchantAdapter? = null

    /**
     * 获取通道列表成功
     * @param mChannelBean MutableList<ChannelBean>
     */
    override fun getChannelSuccess(mChannelBean: MutableList<ChannelBean>) {
        // The list is replaced in place, so the adapter created in onEnterAnimationEnd picks up
        // the new entries after notifyDataSetChanged.
        mChannelList.clear()
        mChannelList.addAll(mChannelBean)
        // The limits popup lists channel names in list order, so the picked position indexes
        // mChannelList. Picking opens an image built from Configuration.WebUrl, e.g. acqcode "AB"
        // gives WebUrl followed by "acqCodeImage/AB.png", titled with the channel name. The
        // listener is replaced on each channel reply.
        requireView().findViewById<TextView>(R.id.tvRight).setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Every channel needs a channelName, because the !! throws on the first null when
                // the popup is built.
                val strings: MutableList<String> = ArrayList()
                mChannelList.forEach {
                    strings.add(it.channelName!!)
                }
                val dialog = XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .atView(v)
                dialog.asAttachList(
                    strings.toTypedArray(), intArrayOf(), OnSelectListener { position: Int, text: String ->
                        val templateUrl =
                            Configuration.WebUrl + "acqCodeImage/" + mChannelList[position].acqcode!! + ".png"
                        start(WebviewFragment.newInstance(templateUrl, text, false))
                    }
                ).show()
            }
        })
        // mAdapter is null until onEnterAnimationEnd runs, in which case the refresh is skipped
        // and the adapter shows the filled list when it is created.
        mAdapter?.notifyDataSetChanged()
    }

    override fun getBankListSuccess(mData: MutableList<BankListBean>) {
        TODO("not implemented")
    }


    override fun deletePlanSuccess(
        position: Int
    ) {
        TODO("not implemented")
    }

    override fun untiedBankSuccess(code: Int) {
        TODO("not implemented")
    }

    override fun addBankCardSuccess(cardBin: String?) {
        TODO("not implemented")
    }

    override fun sendConfirmCodeSuccess(bankCodeflag: String) {
        TODO("not implemented")
    }

    override fun getPlanListDetailResponse(mPlanListBean: List<PlanDetailListBean>) {
        TODO("not implemented")
    }

    override fun getPlanListResponse(mPlanListBean: List<PlanListBean>) {
        TODO("not implemented")
    }

    override fun startAndPausePlanResponse(planStatus: String) {
        TODO("not implemented")
    }

    override fun landBindingSuccess(LandBindingBean: List<LandBindingBean>) {
        TODO("not implemented")
    }

    /**
     * Replaced by a new timer on each passed send-code tap, started only after a successful send,
     * and canceled in onDestroyView.
     */
    var mCountDownTimerUtils: CountDownTimerUtils? = null
    /**
     * Request map shared by the channel query in onSupportVisible and the binding requests built
     * on tap; each of them clears it before filling it.
     */
    val body: HashMap<String, String> = hashMapOf()
    /**
     * Order parameters kept across the switch to ChoiceAreaFragment and back: getLandBinding fills
     * them, and onFragmentResult adds "7" and "8" before placeAnOrder.
     */
    val mAddressBody: HashMap<String, String> = hashMapOf()
}
