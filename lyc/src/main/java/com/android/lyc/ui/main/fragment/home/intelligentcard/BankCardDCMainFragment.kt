/*
 * Loads and shows one bank card each time this fragment becomes visible. onSupportVisible sends
 * request "190112" and reads the response map. If field "39" is "00", field "57" is parsed from
 * JSON into a list of UserInfoBean, and the first entry fills the logo, bank-name and account
 * views. No card data is kept in fields. Views are looked up through requireView on each response,
 * so nothing is cached between visits.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.UserInfoBean
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.translateShortNumber
import com.android.lyc.widget.NormalSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BankCardDCMainFragment : BaseBackFragment<MainPresenter>(),
    MainContract.View {

    companion object {
        /**
         * No arguments are needed, so the bundle is left empty.
         */
        fun newInstance(): BankCardDCMainFragment {
            val args = Bundle()
            val fragment = BankCardDCMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int =
        R.layout.bank_card_main_dc_fragment

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Left empty because loading is done in onSupportVisible, so the card is fetched again on
     * every return to this screen, not only once after creation.
     */
    override fun initEventAndData() {


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Swipe-back is switched off for this screen before its view is built.
        isNoToSwipeBack = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("CheckResult")
    override fun onSupportVisible() {
        super.onSupportVisible()
        // The request starts from an empty map. Only the code "190112" and userSecretCode = true
        // are passed to getBodyMap to build the body.
        val body = mRetrofitHelper.getBodyMap(HashMap(), "190112", userSecretCode = true)
        // A new request is sent on each visibility change. Re-entering the screen twice therefore
        // sends two requests.
        mRetrofitHelper.requestsP(body)
            .compose(RxUtil.rxSchedulerHelper())
            .`as`(bindLifecycle<HashMap<String, String>>())
            .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                override fun onNext(response: HashMap<String, String>) {
                    super.onNext(response)
                    // Only "00" in field "39" updates the views. Any other code, or an empty field
                    // "57", leaves the layout's default content.
                    if ("00" == response["39"]) {
                        if (!response["57"].isNullOrEmpty()) {
                            // The anonymous TypeToken subclass keeps the List<UserInfoBean>
                            // element type for Gson, which a plain List class would lose to
                            // erasure.
                            val mListData =
                                Gson().fromJson<List<UserInfoBean>>(
                                    response["57"],
                                    object : TypeToken<List<UserInfoBean>>() {
                                    }.type
                                )
                            // Only the first card in the returned list is displayed.
                            val bean = mListData.firstOrNull() ?: return
                            // The card's bankCode is passed to App.initColorBankCode, and the
                            // drawable it returns becomes the bank logo.
                            requireView().findViewById<ImageView>(R.id.ivBankImg).setImageDrawable(App.initColorBankCode(bean.bankCode))
                            requireView().findViewById<TextView>(R.id.tvBankName).text = bean.bankDetail
                            val bankAccount = bean.bankAccount
                            // Accounts that are empty or 8 characters or shorter never reach
                            // translateShortNumber, so the view keeps its layout text.
                            if (!bankAccount.isNullOrEmpty() && bankAccount.length > 8) {
                                // The length check guarantees more than 8 characters, enough for
                                // both 4-character arguments. For example, a 9-character account
                                // passes and an 8-character one does not.
                                requireView().findViewById<TextView>(R.id.tvBank).text = translateShortNumber(bankAccount, 4, 4)
                            }
                        }
                    }
                }
            })
    }

}
