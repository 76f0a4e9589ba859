/*
 * Shows a screen whose button requests the user's account details and prints them in a scrollable
 * text view. A tap clears the shared request body, builds a token-bearing request map for "190112"
 * and passes it to the presenter's requestUserInfo. The presenter answers through
 * getUserInfo190112, which turns the returned User190012 into labelled lines. Every lookup goes
 * through the fragment's view with safe calls, so nothing happens while the view is absent.
 */
package com.android.lyc.teaching.nine_hundred_and_seventeen

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.android.login.R
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.User190012
import com.android.lyc.teaching.nine_hundred_and_seventeen.contract.SeventeenContract
import com.android.lyc.teaching.nine_hundred_and_seventeen.presenter.SeventeenPresenter
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.stampToDate
import java.util.concurrent.TimeUnit

@SuppressLint("AutoDispose", "CheckResult", "SetTextI18n")
class SeventeenFragment : BaseBackFragment<SeventeenPresenter>(), SeventeenContract.View {

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.seventeen_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title holds the lesson's date and topic, and the right-hand action is
        // hidden.
        setCustomToolBar(title = "2019/9/17 基础控件使用", showRight = false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    override fun initEventAndData() {
        // If the view is not created yet, the safe calls skip both the styling and the click
        // binding.
        view?.findViewById<Button>(R.id.mBtnLogin)?.apply {
            setButtonRadius(
                0,
                0,
                ResourceUtil.getColor(R.color.bg_main_colors),
                ResourceUtil.getColor(R.color.bg_main_colors),
                20,
                20,
                0,
                0
            )
            // throttleFirst lets the first click through and drops the rest for two seconds. For
            // example, taps at 0 s, 1 s and 2.5 s send requests only at 0 s and 2.5 s.
            this.clicks().throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    // mRequestBody is reused between taps, so it is cleared first to keep entries
                    // from an earlier request out of this one.
                    mRequestBody.clear()
                    // The map built by getBodyMap from the empty body, the code and needToken goes
                    // straight to the presenter.
                    mPresenter.requestUserInfo(
                        mRetrofitHelper.getBodyMap(
                            mRequestBody,
                            "190112",
                            needToken = true
                        )
                    )
                }
        }
    }

    /**
     * The presenter calls this only after it has set mUserInfoBean to a non-null value, which the
     * !! reads below depend on. createTime and its time must also be present for the date line.
     */
    override fun getUserInfo190112(mUser190012: User190012) {
        view?.findViewById<TextView>(R.id.mRequestNetwork)?.apply {
            // Scrolling is enabled because the nineteen lines can be taller than the view.
            movementMethod = ScrollingMovementMethod.getInstance()
            // Each line is a label followed by a raw field value. createTime's timestamp is
            // formatted by stampToDate with the pattern "yyyy-MM-dd HH:mm:ss".
            view?.findViewById<TextView>(R.id.mRequestNetwork)?.text =
                "等级信息：${mUser190012.level}\n" +
                        "可提现金额：${mUser190012.cumulativeCashWithdrawal}\n" +
                        "累计佣金：${mUser190012.cumulativeCommission}\n" +
                        "用户头像图片：${mUser190012.userImg}\n" +
                        "今日分润：${mUser190012.todayDivided}\n" +
                        "会员升级金额：${mUser190012.memberUpgrade}\n" +
                        "bankAccount：${mUser190012.mUserInfoBean!!.bankAccount}\n" +
                        "bankAccountName：${mUser190012.mUserInfoBean!!.bankAccountName}\n" +
                        "bankCode：${mUser190012.mUserInfoBean!!.bankCode}\n" +
                        "bankDetail：${mUser190012.mUserInfoBean!!.bankDetail}\n" +
                        "freezeStatus：${mUser190012.mUserInfoBean!!.freezeStatus}\n" +
                        "headUrl：${mUser190012.mUserInfoBean!!.headUrl}\n" +
                        "id：${mUser190012.mUserInfoBean!!.id}\n" +
                        "idCardNumber：${mUser190012.mUserInfoBean!!.idCardNumber}\n" +
                        "createTime：${mUser190012.mUserInfoBean!!.createTime!!.time!!.stampToDate(
                            "yyyy-MM-dd HH:mm:ss"
                        )}\n" +
                        "phone：${mUser190012.mUserInfoBean!!.phone}\n" +
                        "linkPhone：${mUser190012.mUserInfoBean!!.linkPhone}\n" +
                        "merchantCnName：${mUser190012.mUserInfoBean!!.merchantCnName}\n" +
                        "merchantNo：${mUser190012.mUserInfoBean!!.merchantNo}"

        }
    }

    companion object {
        fun newInstance(): SeventeenFragment {
            return SeventeenFragment()
        }
    }
}
