/*
 * Hosts a payment screen whose layout and request depend on a mode integer passed in the argument
 * map: buying card slots, buying a goods item, recharging, or paying a fee. newInstance stores the
 * map, onViewCreated reads it, shows the widgets for that mode and builds the payment-method list,
 * and initEventAndData wires the method toggle and the pay button. In goods mode the shipping
 * address is fetched first, and the pay button will not proceed until an address is shown;
 * returning from the address screen fetches it again. The pay button sends one request built in
 * the shared mRequestBody, and a successful reply starts either the Alipay or the WeChat flow with
 * a value taken from that reply.
 */
package com.android.lyc.ui.main.fragment.home.memberupgrade

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.component.ImageLoader
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.adapter.JoinMemberMemberAdapter
import com.android.lyc.ui.main.adapter.MemberUpgradeBean
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.GsonUtil
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.aliPay
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.toastyLongW
import com.android.lyc.util.toastyShortW
import com.android.lyc.util.wxPay
import com.android.lyc.util.YtoF
import com.android.lyc.widget.NormalSubscriber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 入会
 */
@SuppressLint("AutoDispose", "CheckResult")
class JoinMemberFragment : BaseBackFragment<MainPresenter>(), MainContract.View {
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.join_member_fragment
    }

    /**
     * Adapter for the payment-method list; initEventAndData dereferences it with !!, so it must be
     * created in onViewCreated first.
     */
    private var mAdapter: JoinMemberMemberAdapter? = null
    /**
     * Argument map read once in onViewCreated; the pay click later reads the upgrade level,
     * activation flag and pay info from it, cast to String.
     */
    lateinit var mBundleData: HashMap<String, Any>
    /**
     * Amount shown and sent as the fee; taken from the arguments, then recomputed in card-slot
     * mode whenever the count changes.
     */
    var upgradeFee: String? = null
    val body = HashMap<String, Any>()
    /**
     * Screen mode, one of the four companion constants; it chooses both the layout set-up and the
     * extra request fields.
     */
    private var payTitle = MemberUpgrade

    /**
     * The address screens are opened with PurchaseCardPosition as the request code, so a matching
     * result code triggers a refetch that refreshes the displayed address.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == PurchaseCardPosition) {
            getAddress()
        }
    }

    @SuppressLint("SetTextI18n", "AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one used in newInstance; the unchecked cast assumes the caller
        // passed a HashMap.
        mBundleData =
            arguments?.getSerializable("BUNDLE_PayFragment_HashMap") as HashMap<String, Any>
        payTitle = mBundleData[Constants.BUNDLE_HOME_PayFragment_Pay_Title] as Int
        upgradeFee = mBundleData[Constants.BUNDLE_HOME_PayFragment_Money] as String
        // A mode outside the four constants matches no branch, but the button styling and payment
        // list below are still set up.
        when (payTitle) {
            PurchaseCardPosition -> {
                setCustomToolBar(titleString = "增加卡位", isBack = true)
                requireView().findViewById<Button>(R.id.mBtnForgetComplete).text = "立即充值"
                requireView().findViewById<LinearLayout>(R.id.PurchaseCardPositionLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvTitle).text = "购买个数"
                val mEtText = requireView().findViewById<EditText>(R.id.mEtText)
                mEtText.hint = "请输入购买个数"
                mEtText.inputType = InputType.TYPE_CLASS_NUMBER
                // The two-character limit caps input at 99, and the check below then rejects
                // anything above 50.
                mEtText.filters = arrayOf(InputFilter.LengthFilter(2))

                // The 1200 ms debounce means the fee is recalculated only after typing pauses, not
                // on every keystroke.
                mEtText
                    .textChanges()
                    .debounce(1200, TimeUnit.MILLISECONDS)//防抖动
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.toString() }
                    .subscribe {
                        // Empty text and text starting with "0" are ignored, so "0" or "05" leave
                        // the previous fee in place.
                        if (it != null && it.isNotEmpty() && it.substring(0, 1) != "0") {
                            if (it.toInt() > 50) {
                                mActivity.toastyShortW("最多一次购买50个")
                                mEtText.setText("")
                                return@subscribe
                            }
                            val toInt = it.toInt()
                            // Fee equals count times the stored per-slot cardAmount, which must
                            // parse as an integer; for example, 3 slots at a cardAmount of "100"
                            // give upgradeFee "300".
                            upgradeFee = (toInt * mRealmHelper.getDBBean(LoginInfo928::class.java)!!.cardAmount!!.toInt()).toString()
                            requireView().findViewById<TextView>(R.id.tvUpgradeFee).text =
                                "${upgradeFee}元"
                        }
                    }
            }
            MemberUpgrade -> {
                setCustomToolBar(titleString = "购买商品", isBack = true)
                // The product caption depends on the build channel; unknown channels get an empty
                // caption.
                requireView().findViewById<TextView>(R.id.tvMemberInfo).text = when(App.appChannel){
                    "kalehai"->"星联线上vip特权卡"
                    "katongbang"->""
                    "jindaihai"->"宜兴紫砂壶名家纯全手工泡茶壶家用功夫茶具茶壶西施壶"
                    else->""
                }
                requireView().findViewById<Button>(R.id.mBtnForgetComplete).text = "立即支付"
                requireView().findViewById<LinearLayout>(R.id.memberLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvMember).text = "¥ $upgradeFee"
                ImageLoader.loadBanner(mActivity,Configuration.ShopUrl,requireView().findViewById(R.id.ivShop))
                // Goods mode needs a shipping address before paying, so it is fetched as soon as
                // the screen is set up.
                getAddress()
            }
            Recharge -> {
                setCustomToolBar(titleString = "充值", isBack = true)
                requireView().findViewById<Button>(R.id.mBtnForgetComplete).text = "立即充值"
                requireView().findViewById<TextView>(R.id.tvMoney).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvMoney).text = "¥" + upgradeFee
            }
            PaymentOfFees -> {
                setCustomToolBar(titleString = "费用支付", isBack = true)
                requireView().findViewById<Button>(R.id.mBtnForgetComplete).text = "立即充值"
                requireView().findViewById<TextView>(R.id.tvInfo).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvMoney).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvMoney).text = "¥" + upgradeFee
            }
        }
        requireView().findViewById<Button>(R.id.mBtnForgetComplete)
            .setButtonGradientColor()
        // initData fills mData, and the adapter shows that same list, so selection changes made on
        // mData appear after notifyDataSetChanged.
        mAdapter =
            JoinMemberMemberAdapter(
                R.layout.main_my_recycler_member_upgrade_item,
                initData()
            )
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager =
            LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter
    }

    /**
     * Requests the saved address list and switches between showing the first address and an
     * add-address button; it is called on entering goods mode and after returning from the address
     * screen.
     */
    private fun getAddress() {
        // mRequestBody is shared with the pay request, so it is cleared to stop fields left over
        // from earlier calls from being sent.
        mRequestBody.clear()
        mRetrofitHelper.requestsP(
            mRetrofitHelper.getBodyMap(
                mRequestBody,
                "081436",
                ifEncrypt = true
            )
        )
            .compose(RxUtil.rxSchedulerHelper())
            .`as`(bindLifecycle())
            .subscribeWith(object :
                NormalSubscriber<HashMap<String, String>>() {
                @SuppressLint("SetTextI18n")
                override fun onNext(response: HashMap<String, String>) {
                    super.onNext(response)
                    // The reply is used only when its "39" entry equals "00"; otherwise the
                    // address views are left as they were.
                    if (response["39"]=="00"){
                        response["57"]?.let {
                            // The "57" entry is a JSON array of maps; only the first element is
                            // displayed and passed on for editing.
                            val list = GsonUtil.GsonToListMaps(it)!!
                            if (list.isNotEmpty()) {
                                requireView().findViewById<TextView>(R.id.tvAddAddress).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.tvAddress).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvAddress).text = "收货人：${list[0]["name"]}       ${list[0]["phone"]}\n收货地址：${list[0]["address"]}"

                                // throttleFirst ignores repeat taps for 2 seconds so a double tap
                                // does not open the editor twice.
                                requireView().findViewById<TextView>(R.id.tvAddress).clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
                                    startForResult(AddAddressFragment.newInstance(list[0]), PurchaseCardPosition)
                                }
                            } else {
                                requireView().findViewById<TextView>(R.id.tvAddAddress).visibility = View.VISIBLE
                                // With no saved address, the add button is styled as a rounded,
                                // filled button in the toolbar colour.
                                requireView().findViewById<TextView>(R.id.tvAddAddress).apply { setTextColor(ResourceUtil.getColor(R.color.white)) }.setButtonRadius(borderValue = 0, corner = 20, borderColor = ResourceUtil.getColor(R.color.bg_toolBar_color), bgColor = ResourceUtil.getColor(R.color.bg_toolBar_color))

                                requireView().findViewById<TextView>(R.id.tvAddAddress).clicks().throttleFirst( 2, TimeUnit.SECONDS).subscribe {
                                    startForResult(AddAddressFragment.newInstance(), PurchaseCardPosition)
                                }
                            }
                        }
                    }

                }
            })
    }

    /**
     * The mode constants double as the request code for the address screens, with
     * PurchaseCardPosition used for that purpose.
     */
    companion object {
        const val PurchaseCardPosition = 512
        const val MemberUpgrade = 513
        const val Recharge = 514
        const val PaymentOfFees = 515

        /**
         * Callers must put the mode, money and other keys read later into the map; missing String
         * keys make the casts fail when they are read.
         */
        fun newInstance(body: HashMap<String, *>): JoinMemberFragment {
            val args = Bundle()
            args.putSerializable("BUNDLE_PayFragment_HashMap", body)
            val fragment = JoinMemberFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Payment-method rows shared between the adapter, the item click handler and the pay button.
     */
    var mData: MutableList<MemberUpgradeBean> = arrayListOf()

    /**
     * Builds the method rows with Alipay preselected; WeChat is appended only when the stored
     * user's isStopWx equals "0", so the list has one or two entries.
     */
    private fun initData(): List<MemberUpgradeBean> {
        val OpenChannelReserved = mRealmHelper.getDBBean(User190012::class.java)!!.isStopWx == "0"
        val title_img = intArrayOf(
            R.drawable.ic_pay_zhifubao,
            R.drawable.ic_pay_wx
        )
        val title_name = arrayOf("支付宝", "微信")
        val title_type = booleanArrayOf(true, false)

        val builder = MemberUpgradeBean.Builder()
        for (position in title_img.indices) {
            val bean = builder
                .titleImg(title_img[position])
                .titleName(title_name[position])
                .selected(title_type[position])
                .build()
            // Position 1 is WeChat; when the channel is closed the empty branch skips adding it.
            if (position == 1 && !OpenChannelReserved) {
            } else {
                mData.add(bean)
            }
        }
        // The rows are appended to the mData field and it is returned, so the adapter and the
        // click handlers work on the same list.
        return mData
    }

    override fun initEventAndData() {
        // Tapping a row selects it and deselects the other, keeping exactly one method selected.
        mAdapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            when (position) {
                0 -> {
                    mData[0].isSelected = true
                    mData[1].isSelected = false
                }
                1 -> {
                    mData[0].isSelected = false
                    mData[1].isSelected = true
                }
            }
            mAdapter!!.notifyDataSetChanged()
        }
        requireView().findViewById<Button>(R.id.mBtnForgetComplete).clicks()
            .throttleFirst( 2, TimeUnit.SECONDS)
            .subscribe {
                // payPosition is the last selected row and defaults to 0 (Alipay) if none is
                // marked.
                var payPosition=0
                for (element in mData.indices) {
                    if (mData[element].isSelected) {
                        payPosition = element
                    }
                }
                val upgradeLevel =
                    mBundleData[Constants.BUNDLE_HOME_PayFragment_UpgradeLevel] as String
                val mIsActivation =
                    mBundleData[Constants.BUNDLE_HOME_PayFragment_IsActivation] as String
                // Cleared so that fields added for a different mode or by getAddress are not sent
                // with this payment.
                mRequestBody.clear()
                when (payTitle) {

                    MemberUpgrade -> {
                        val address = requireView().findViewById<TextView>(R.id.tvAddress).text
                        // The address text is filled only after getAddress succeeds with a
                        // non-empty list, so paying is blocked until an address exists.
                        if (address.isNullOrEmpty()){
                            mActivity.toastyLongW("请添加地址")
                            return@subscribe
                        }
                        //40 升级等级
                        mRequestBody["40"] = upgradeLevel
                    }
                    PaymentOfFees -> {
                        //费用支付添加23上送费用对象
                        mRequestBody["23"] =
                            mBundleData[Constants.BUNDLE_HOME_PayFragment_PayInfo] as String
                    }
                }
                //固定190111
                mRequestBody["3"] = "190111"
                //交易金额
                mRequestBody["5"] = upgradeFee!!.YtoF().toString()
                //支付类型（w：微信支付；z：支付宝支付）
                mRequestBody["8"] = if (mData[payPosition].titleName == "支付宝") "z" else "w"
                //是否激活商户
                mRequestBody["41"] = mIsActivation
                //商户号
                mRequestBody["42"] =
                    mRealmHelper.getDBBean(LoginInfo928::class.java)!!.mLoginInfoBean42!!.merchantNo!!
                // This request is sent without the encryption flag that getAddress uses.
                mRetrofitHelper.requestsP(
                    mRetrofitHelper.getBodyMap(mRequestBody)
                )
                    .compose(RxUtil.rxSchedulerHelper())
                    .`as`(bindLifecycle())
                    .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                        override fun onNext(response: HashMap<String, String>) {
                            super.onNext(response)
                            // Any reply whose "39" entry differs from "00" is dropped without
                            // starting a payment.
                            if (response["39"]!="00")return
                            // The method is chosen again from the row name; Alipay gets the
                            // reply's "14" entry and the main handler, while WeChat gets the "42"
                            // entry.
                            if (mData[payPosition].titleName == "支付宝") {
                                mActivity.aliPay(mMainHandler, response["14"]!!)
                            } else {
                                mActivity.wxPay(response["42"]!!)
                            }
                        }
                    })
            }
    }
}
