/*
 * Shows one repayment plan's details and lets the user copy its summary, start or stop the plan,
 * and delete it. newInstance packs the plan and its repayment card into the arguments.
 * onViewCreated reads them back, fills the header texts and wires the buttons, and
 * onEnterAnimationEnd builds the list over mData. requestItem fetches the plan's detail rows,
 * which getPlanListDetailResponse puts into that same list. Start, stop and delete go through the
 * presenter, and its callbacks either update the shown status or leave the page. The status string
 * held in mPlanListBean decides which branch each button takes, and it is updated locally after
 * every start or stop.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.BankListBean
import com.android.lyc.model.bean.ChannelBean
import com.android.lyc.model.bean.LandBindingBean
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.PlanDetailListBean
import com.android.lyc.model.bean.PlanListBean
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.home.IntelligentCardMainPresenter
import com.android.lyc.ui.main.adapter.CheckPlanDetailAdapter
import com.android.lyc.ui.main.contract.IntelligentCardMainContract
import com.android.lyc.util.DoubleBigDecimal2
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.copyToClipBoard
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.stampToDate
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class CheckPlanDetailFragment : BaseBackFragment<IntelligentCardMainPresenter>(),
	IntelligentCardMainContract.View {

	/**
	 * Leaves this page and ignores the index; the delete dialog passes 0 for it.
	 */
	override fun deletePlanSuccess(i: Int) {

		pop()

	}

	override fun getChannelSuccess(mChannelBean: List<ChannelBean>) {

		TODO("not implemented")

	}

	companion object {

		/**
		 * 创建计划详情页
		 * @param mPlanListBean 计划详情的数据
		 * @param mBankListData 还款银行卡的数据
		 */

		fun newInstance(
			mPlanListBean: PlanListBean,
			mBankListData: BankListBean
		): CheckPlanDetailFragment {
			// Both beans are stored under separate keys that onViewCreated reads back; the casts
			// throw ClassCastException if a bean class does not implement Serializable.
			val homeFragment =
				CheckPlanDetailFragment()
			val bundle = Bundle()
			bundle.putSerializable(
				Constants.BUNDLE_HOME_CheckPlanDetailFragment_PlanListBean,
				mPlanListBean as Serializable
			)
			bundle.putSerializable(
				Constants.BUNDLE_HOME_SelectAMerchantFragment_BankListBean,
				mBankListData as Serializable
			)
			homeFragment.arguments = bundle
			return homeFragment
		}
	}

	/**
	 * 传回来的实体类进行其他的一些操作
	 *
	 */
	var mPlanListBean: PlanListBean? = null
	/**
	 * Built on first use and shared by the pause and delete dialogs. Back and outside touches
	 * can't dismiss it, so only its own buttons close it, and each user resets its text and both
	 * click listeners before showing it.
	 */
	val mRxDialogSureCancel: RxDialogSureCancel by lazy {
		val rxDialogSureCancel = RxDialogSureCancel(mActivity)
		rxDialogSureCancel.setCanceledOnTouchOutside(false)
		rxDialogSureCancel.setCancelable(false)
		rxDialogSureCancel
	}

	/**
	 * Repayment card from the arguments; its BANK_ACCOUNT is matched against the merchant's card
	 * list before a cancelled plan may be restarted.
	 */
	var mBankData:BankListBean?=null
	/**
	 * recyclerView的数据逻辑
	 */

	private val mData: MutableList<PlanDetailListBean> =
		mutableListOf()
	/**
	 * Created in onEnterAnimationEnd over mData and null until then, which is why the list
	 * response notifies it only through a safe call.
	 */
	private var mAdapter: CheckPlanDetailAdapter? = null

	/**
	 * 初始化inject
	 */

	override fun initInject() {

		fragmentComponent.inject(this)

	}


	override fun getLayoutId(): Int {

		return R.layout.check_plan_detail_fragment

	}


	/**
	 * 下拉刷新结束时关闭刷新动画
	 */
	var mHandler: Handler = Handler(Handler.Callback { msg ->
		if (msg.what == Constants.handlerPullDownToRefresh) {
			// Runs when the delayed refresh message arrives, 1500 ms after a pull, and stops the
			// spinner only if it is still spinning.
			if (view!!.findViewById<SwipeRefreshLayout>(R.id.mRefreshableView).isRefreshing) {
				view!!.findViewById<SwipeRefreshLayout>(R.id.mRefreshableView).isRefreshing =
					false
			}
		}

		// Returning false lets the Handler's own handleMessage run as well.
		false
	})
	@SuppressLint("SetTextI18n")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setCustomToolBar(
			0,
			0,
			"计划详情",
			0,
			false,
			null,
			true
		)
		view.findViewById<TextView>(R.id.tvCopyOrderInformation).run {

			setButtonRadius(
				2,
				25,
				ResourceUtil.getColor(R.color.bg_3),
				ResourceUtil.getColor(R.color.transparent)
			)
			// Builds the summary at click time from the header texts already on screen plus the
			// raw plan_AMT and cb_AMT, one item per line, then copies it and shows a toast.
			setOnClickListener(object : View.OnClickListener {
				override fun onClick(v: View) {
					StringBuilder().run {
						append(view.findViewById<TextView>(R.id.tvInfo).text.toString() + "\n")
						append(view.findViewById<TextView>(R.id.tvRepaymentForm).text.toString() + "\n")
						append(view.findViewById<TextView>(R.id.tvOrderStatus).text.toString() + "\n")
						append("预还款：" + mPlanListBean!!.plan_AMT + "\n")
						append("周转金：" + mPlanListBean!!.cb_AMT + "\n")
						append(view.findViewById<TextView>(R.id.tvSchedule).text.toString())
					}.apply {
						mActivity.copyToClipBoard(this.toString())
						mActivity.toastyShortW("复制信息成功！")
					}
				}
			})

		}

		// The arguments must carry both beans under the keys used by newInstance; a missing one
		// fails here on the !! or the cast.
		mPlanListBean =
			arguments!!.getSerializable(Constants.BUNDLE_HOME_CheckPlanDetailFragment_PlanListBean) as PlanListBean
		// The header text built next joins the card name with the last four account digits
		// (6222001234567890 gives 7890), the last 15 characters of the plan id, which must be at
		// least that long, and the start and end times as yyyy-MM-dd.
		mBankData=arguments!!.getSerializable(Constants.BUNDLE_HOME_SelectAMerchantFragment_BankListBean) as BankListBean
		/**
		 * 上面的信息
		 */
		view.findViewById<TextView>(R.id.tvInfo).text =
			"还款银行：${mBankData!!.short_cn_name+mPlanListBean!!.bank_ACCOUNT!!.substring(mPlanListBean!!.bank_ACCOUNT!!.length-4,mPlanListBean!!.bank_ACCOUNT!!.length)}\n" +
					"订单编号：${mPlanListBean!!.id!!.substring(
						mPlanListBean!!.id!!.length - 15,
						mPlanListBean!!.id!!.length
					)}\n" +
					"还款周期：${mPlanListBean!!.start_TIME!!.time.toString().stampToDate("yyyy-MM-dd") + "至" + mPlanListBean!!.end_TIME!!.time.toString().stampToDate("yyyy-MM-dd")}"

		/**
		 * 中间的信息
		 */

		view.findViewById<TextView>(R.id.tvRepaymentForm).text =
			"还款形式：${((if (mPlanListBean!!.every_NUM.toString().isEmpty()) "0" else mPlanListBean!!.every_NUM.toString()) + "笔/日")}"
		// Maps the status code to the label shown in tvOrderStatus. Any unknown code gets the same
		// label as 10C, but the start/stop button below treats only the exact code 10C as stopped.
		mOrderStatus=  when(mPlanListBean!!.status){
			"10A"-> "正在执行"
			"10B"-> "执行中"
			"10C"-> "已取消"
			"10D"-> "失败"
			"10E"-> "完成"
			"10H"-> "待审核"
			else-> "已取消"
		}
		// The paid amount is made a whole number, multiplied by 100 and divided by plan_AMT, so
		// 250 paid of 1000 planned shows 25%.
		view.findViewById<TextView>(R.id.tvSchedule).text =
			("进度：" + DoubleBigDecimal2((DoubleBigDecimal2(mPlanListBean!!.payed!!.toString()).toInt() * 100 / (mPlanListBean!!.plan_AMT)).toString()).toInt() + "%")

		view.findViewById<TextView>(R.id.tvOrderStatus).text ="订单状态：$mOrderStatus"
		view.findViewById<TextView>(R.id.tvPrepaymentAmount).text =
			"预还款\n${mPlanListBean!!.plan_AMT}"
		// Label reads 周转金总额 unless the plan's type is 10C, where it reads 手续费总额; the amount is
		// cb_AMT either way.
		view.findViewById<TextView>(R.id.tvWorkingCapital).text =
			"${(if (mPlanListBean!!.type != "10C") "周转金总额" else "手续费总额")}\n${mPlanListBean!!.cb_AMT}"
        /**
         * 下面的Button
         */

		setBtnStartAndPause(
			when (mPlanListBean!!.status) {
				"10C" -> false
				else -> true

			}
		)

		view.findViewById<Button>(R.id.mBtnDelete).run {

			setButtonGradientColor(this)

		}

		// The click branches on the current status: a 10C plan goes through the card check and
		// then a start request, and any other status asks for confirmation and then stops the
		// plan.
		view.findViewById<Button>(R.id.mBtnStartAndPause).run {

			visibility = View.VISIBLE
			setOnClickListener(object : View.OnClickListener {
				override fun onClick(v: View) {

					/**
					 * 开启和停止
					 */

					if (mPlanListBean!!.status == "10C") {
						// Before reopening a cancelled plan, request 190108 to list the merchant's
						// cards. If this card has plancount > 0, another plan is running on it, so
						// the start is refused.
						HashMap<String, String>().run {

							put("3", "190108")
							put(
								"42", mRealmHelper.getDBBean(
									LoginInfo928::class.java
								)!!
									.mLoginInfoBean42!!.merchantNo!!
							)
							// Response fields are read by number; 39 carries the result code and
							// 57 the card list as JSON.
							mRetrofitHelper.requestsP(mRetrofitHelper.getBodyMap(this))
								.compose(RxUtil.rxSchedulerHelper())
								.`as`(bindLifecycle())
								.subscribeWith(object :
									NormalSubscriber<HashMap<String, String>>() {
									override fun onNext(response: HashMap<String, String>) {
										super.onNext(response)

										// When the result code is not 00 or field 57 is empty,
										// nothing is shown, so the tap then has no visible effect.
										if (response["39"] == "00") {

											val mGson = Gson()
											if (!response["57"].isNullOrEmpty()) {
												// The TypeToken keeps the List element type, which
												// erasure would otherwise lose, so Gson builds
												// BankListBean items.
												val mList: List<BankListBean> = mGson.fromJson<List<BankListBean>>(
													response["57"],
													object :
														TypeToken<List<BankListBean>>() {}.type
												)
												/**
												 * 判断是否有正在执行计划，不然不可以开启计划
												 */
												if( !mList.any {
														it.BANK_ACCOUNT == mBankData!!.BANK_ACCOUNT && it.plancount > 0
													}){

													// The shared request map is cleared first so keys
													// from an earlier request, such as 8, do not leak
													// into this one. The merchant number here comes from
													// User190012, while the card check above used
													// LoginInfo928.
													mRequestBody.clear()
													mRequestBody["3"] = "190212"
													mRequestBody["42"] =
														mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!.merchantNo!!
													mRequestBody["43"] = mBankData!!.BANK_ACCOUNT!!

													// getStartAndPausePlan(true) only builds the 190214
													// map without sending it; both maps and the current
													// status go to the presenter together.
													mPresenter.startAndPausePlan(mRequestBody,getStartAndPausePlan(true),mPlanListBean!!.status!!)
												}else{
													mActivity.toastyShortW("该卡有其他正在执行的计划，当前计划暂不可以开启")
												}

											}
										}
									}

								})

						}
						return
					}

					// The confirm button calls getStartAndPausePlan(false), which sends the stop
					// request itself, and the dialog closes without waiting for the result.
					mRxDialogSureCancel.run {
						findViewById<TextView>(R.id.dialogSureFalseContent).text =
							"暂停计划将对退款金额造成影响您是否确认暂停?"
						findViewById<TextView>(R.id.dialogSureFalseCancel).setOnClickListener {

							cancel()

						}

						findViewById<TextView>(R.id.dialogSureFalseSureView).setOnClickListener {

							getStartAndPausePlan(false)
							cancel()
						}

						// isShowing guards against a second show when the button is tapped while
						// the dialog is already open.
						if (!isShowing) {

							show()

						}

					}

				}
			})

		}
		view.findViewById<Button>(R.id.mBtnDelete).run {

			setOnClickListener {
				mRxDialogSureCancel.run {

					findViewById<TextView>(R.id.dialogSureFalseContent).text =
						"是否删除计划，计划删除将无法恢复"
					findViewById<TextView>(R.id.dialogSureFalseCancel).setOnClickListener {

						cancel()

					}

					findViewById<TextView>(R.id.dialogSureFalseSureView).setOnClickListener {

						// Only a 10C plan may be deleted; for any other status the dialog stays
						// open and a toast asks the user to cancel the plan first.
						when (mPlanListBean!!.status) {
							"10C" -> {
								mRequestBody.clear()
								mRequestBody["3"] = "190209"
								mRequestBody["8"] = mPlanListBean!!.id!!
								mRequestBody["42"] =
									mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!.merchantNo!!
								mPresenter.deletePlan(mRequestBody,this@CheckPlanDetailFragment, 0)
								cancel()
							}

							else -> {

								mActivity.toastyShortW("请先取消计划再删除")

							}

						}

					}
					if (!isShowing) {
						show()
					}
				}
			}

		}
	}

	/**
	 * 设置停止和开启按钮的样式
	 * @param type :Boolean
	 * true 显示停止计划
	 * false 显示开启计划
	 */

	private fun setBtnStartAndPause(type: Boolean) {
		// true gives the gradient stop button with white text, and false a flat rounded start
		// button. It reads view!!, so it may run only while the view exists.
		if (type) {
			view!!.findViewById<Button>(R.id.mBtnStartAndPause).run {
				text = "停止计划"
				setButtonGradientColor(this)
				setTextColor(ResourceUtil.getColor(R.color.white))
			}
		} else {
			view!!.findViewById<Button>(R.id.mBtnStartAndPause).run {
				text = "开启计划"
				setButtonRadius(
					0,
					20,
					ResourceUtil.getColor(R.color.bg_b9),
					ResourceUtil.getColor(R.color.bg_b9)
				)
				setTextColor(ResourceUtil.getColor(R.color.bg_main_colors))
			}

		}
	}

	/**
	 * 开始或取消计划
	 * @param spider 为true时只返回请求参数，不直接发起请求
	 */
	fun getStartAndPausePlan(spider:Boolean):HashMap<String,String>{

		// Field 7 is 1 when the plan is currently 10C and 0 otherwise, so the same request either
		// starts a cancelled plan or stops a running one. The map is filled before the send inside
		// apply, so the presenter always gets all three fields.
		return HashMap<String,String>().apply {
			put("3", "190214")
			put("7", if(mPlanListBean!!.status == "10C")"1" else "0")
			put("8", mPlanListBean!!.id!!)
			if (!spider){
				/**直接请求开启或停止计划*/
				mPresenter.startAndPausePlan(this,mPlanListBean!!.status!!)
			}

		}
	}
	override fun startAndPausePlanResponse(planStatus: String) {

		// Updates the button, the label and the local status together, so the next click takes the
		// other branch; any other returned status changes nothing.
		if (planStatus == "10B"){
			mActivity.toastyShortW("启用成功～")
			setBtnStartAndPause(true)
			view!!.findViewById<TextView>(R.id.tvOrderStatus).text ="订单状态：执行中"
			mPlanListBean!!.status = "10B"
		}else if (planStatus == "10C"){
			mActivity.toastyShortW("取消成功～")
			setBtnStartAndPause(false)
			view!!.findViewById<TextView>(R.id.tvOrderStatus).text ="订单状态：已取消"
			mPlanListBean!!.status = "10C"

		}
	}
	/**
	 * 订单状态
	 */
	private var mOrderStatus:String ?= null

	override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
		super.onEnterAnimationEnd(savedInstanceState)
		// The adapter receives the status and type strings as they are now; later start or stop
		// changes to mPlanListBean.status do not reach it through this call.
		mAdapter = CheckPlanDetailAdapter(
			R.layout.check_plan_detail_recycler_item,
			mData,
			mPlanListBean!!.status!!,
			mPlanListBean!!.type
		)

		val mDivide = DefaultListItemDecoration(
			mActivity.resources,
			DefaultListItemDecoration.NOT_HEADER_FOOTER_DECORATION
		)
		mDivide.setDividerHeight(2.0f)
		mDivide.setDividerColorResource(R.color.bg_c)
		view!!.findViewById<RecyclerView>(R.id.rv_main).addItemDecoration(mDivide)
		view!!.findViewById<RecyclerView>(R.id.rv_main).layoutManager =
			LinearLayoutManager(mContext)
		view!!.findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter

		/**
		 * 关闭嵌套滑动
		 */
		view!!.findViewById<RecyclerView>(R.id.rv_main).isNestedScrollingEnabled = false
	}

	fun requestItem() {

		// Clears the shared map first, then asks for the plan's detail rows by id; the rows arrive
		// in getPlanListDetailResponse.
		mRequestBody.clear()
		mRequestBody["3"] = "190213"
		mRequestBody["8"] = mPlanListBean!!.id!!
		mPresenter.getPlanDetailList(
			mRequestBody
		)

	}

	override fun initEventAndData() {

		// Loads the rows once on entry. A pull reloads after 500 ms, and the refresh message stops
		// the spinner at 1500 ms whether or not the reload has returned.
		requestItem()
		/*
         * 设置SwipeRefreshLayout的刷新事件
         */
		view!!.findViewById<SwipeRefreshLayout>(R.id.mRefreshableView).setOnRefreshListener {

			/**
			 * 延迟请求数据
			 */
			mHandler.postDelayed(
				{
					requestItem()
				}, 500

			)

			/*
					 *稍后关闭刷新动画
					 */mHandler.sendEmptyMessageDelayed(
			Constants.handlerPullDownToRefresh, 1500
			)
		}

	}

	override fun getPlanListDetailResponse(mPlanListBean: List<PlanDetailListBean>) {

		// Replaces the contents in place rather than the list object, because the adapter holds
		// this same mData reference.
		mData.clear()
		mData.addAll(mPlanListBean)
		mAdapter?.notifyDataSetChanged()

	}


	override fun getPlanListResponse(mPlanListBean: List<PlanListBean>) {
		TODO("not implemented")
	}
	override fun getBankListSuccess(mData: List<BankListBean>) {
		TODO("not implemented")
	}
	override fun sendConfirmCodeSuccess(bankCodeflag: String) {
		TODO("not implemented")
	}
	override fun addBankCardSuccess(result: String?) {
		TODO("not implemented")
	}
	override fun landBindingSuccess(LandBindingBean: List<LandBindingBean>) {
		TODO("not implemented")
	}
	override fun landBindingOpenChannel(
		mBankData: BankListBean,
		landBindingBean: LandBindingBean
	) {
		TODO("not implemented")
	}

	override fun placeAnOrderSuccess(webviewUrl: String) {
		TODO("not implemented")
	}
	override fun untiedBankSuccess(position: Int) {
		TODO("not implemented")
	}

	override fun onDestroy() {
		super.onDestroy()
		// Drops any pending reload or refresh message, since both touch view!! and would throw
		// once the view is gone.
		mHandler.removeCallbacksAndMessages(null)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Done here as well as in onDestroy so nothing queued after a pull runs between the view's
		// teardown and the fragment's end.
		mHandler.removeCallbacksAndMessages(null)
	}
}
