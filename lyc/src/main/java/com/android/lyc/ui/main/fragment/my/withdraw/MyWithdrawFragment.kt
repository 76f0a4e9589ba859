/*
 * Shows a withdrawal screen. The balance string passed to newInstance is read from the arguments
 * in onViewCreated and stored in mMoney. initEventAndData shows that balance with the stored
 * user's bank card, then wires the record link, the full-withdrawal link and the confirm button.
 * Confirm sends the typed amount to the presenter, which answers through myWithdrawSuccess; that
 * shows a toast and pops the screen.
 */
package com.android.lyc.ui.main.fragment.my.withdraw

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.MyWithdrawalsRecordBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.MyWithdrawMainPresenter
import com.android.lyc.ui.main.contract.MyWithdrawMainContract
import com.android.lyc.ui.main.fragment.my.UserInfoDetailFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.toastyShortW
import com.gyf.barlibrary.ImmersionBar

class MyWithdrawFragment : BaseBackFragment<MyWithdrawMainPresenter>(), MyWithdrawMainContract.View {

	/**
	 * Holds the balance exactly as given to newInstance. It is only displayed or copied into the
	 * amount field and is never parsed as a number.
	 */
	private var mMoney: String? = null

	override fun initInject() {
		fragmentComponent.inject(this)
	}

	override fun getLayoutId(): Int {
		return R.layout.my_withdraw_fragment
	}

	override fun onSupportVisible() {
		super.onSupportVisible()
		val mOneImmersionBar = ImmersionBar.with(this)
		topStatusBarView?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
		// Runs on every return to visibility, so the status bar view and toolbar get the main
		// background colour again each time.
		setCustomToolBar(R.color.bg_main_colors, R.drawable.float_button_white,
				"立即提现", R.color.white, false, mOneImmersionBar.titleBar(topStatusBarView), true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val mBtnConfirmWithdrawal = requireView().findViewById<Button>(R.id.mBtnConfirmWithdrawal)
		mBtnConfirmWithdrawal.setButtonGradientColor()

		requireView().findViewById<TextView>(R.id.tvRight).run {
			visibility = View.VISIBLE
			text = "提现记录"
			setTextColor(ResourceUtil.getColor(R.color.white))
		}
		// The non-null assertion means a fragment created without newInstance throws here.
		mMoney = arguments!!.getString(Constants.BUNDLE_MY_WITHDRAW_MONEY)
	}

	@SuppressLint("SetTextI18n")
	override fun initEventAndData() {
		requireView().findViewById<TextView>(R.id.tvAccountBalance).text = "可提现金额：" + mMoney + "元"
		// Both assertions throw if no User190012 row is stored or if it has no user info bean.
		val mUserInfoBean = mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!
		val bankAccount = mUserInfoBean.bankAccount
		// takeLast keeps only the last four characters, so "6222001234" is shown as "尾号1234".
		requireView().findViewById<TextView>(R.id.tvBankCard).text = "尾号" + bankAccount?.takeLast(4)
		requireView().findViewById<TextView>(R.id.bankName).text = mUserInfoBean.bankDetail
		requireView().findViewById<TextView>(R.id.bankName).setCompoundDrawablesWithIntrinsicBounds(App.initColorBankCode(mUserInfoBean.bankCode), null, null, null)
		// Opens the withdrawal record list, passing its toolbar title through the map.
		requireView().findViewById<TextView>(R.id.tvRight).setOnClickListener {
			val map = HashMap<String, Any>()
			map["ToolBarTitle"] = "提现记录"
			start(UserInfoDetailFragment.newInstance(map))
		}

		requireView().findViewById<TextView>(R.id.tvFullWithdrawal).setOnClickListener {
			//输入全部用户余额账户-全额提现
			requireView().findViewById<EditText>(R.id.mEtMoney).setText(mMoney)
			// Moves the cursor to the end of the inserted balance so that further typing appends
			// to it.
			requireView().findViewById<EditText>(R.id.mEtMoney).setSelection(requireView().findViewById<EditText>(R.id.mEtMoney).text.length)
		}

		requireView().findViewById<Button>(R.id.mBtnConfirmWithdrawal).setOnClickListener {
			//输入框输入金额
			val mMoneyNumber = requireView().findViewById<EditText>(R.id.mEtMoney).text.toString()
			// Only an empty field is rejected; any other text goes to the presenter unchanged.
			if (mMoneyNumber.isEmpty()) {
				toastyShortW(mActivity, "输入金额不为空！")
				return@setOnClickListener
			}

			// The inherited request map is cleared first so that keys from earlier requests are
			// not sent with this one.
			mRequestBody.clear()
			mRequestBody["5"] = requireView().findViewById<EditText>(R.id.mEtMoney).text.toString()
			// getBodyMap builds the encoded body. A successful reply comes back through
			// myWithdrawSuccess.
			mPresenter.myWithdraw(mRetrofitHelper.getBodyMap(mRequestBody, "190116", encode = true))

		}

	}

	override fun myWithdrawSuccess() {
		toastyShortW(mActivity, "提现成功～")
		pop()
	}

	companion object {
		/**
		 * This is the only place that sets the balance argument that onViewCreated asserts is
		 * present.
		 */
		fun newInstance(money: String): MyWithdrawFragment {
			val fragment = MyWithdrawFragment()
			val bundle = Bundle()
			bundle.putString(Constants.BUNDLE_MY_WITHDRAW_MONEY, money)
			fragment.arguments = bundle
			return fragment
		}
	}

	override fun withdrawalsRecordSuccess(mMyWithdrawalsRecordBean: List<MyWithdrawalsRecordBean>, hasMore: Boolean) {
		TODO("not implemented")
	}
}
