/*
 * Lets a user log in by drawing a gesture pattern. onViewCreated builds the toolbar and prompt,
 * initEventAndData makes this activity the GestureLockView's listener, and onComplete turns a
 * finished pattern into a "190102" request through mRetrofitHelper. The reply then decides the
 * next step. It may cache the login data in Realm. A "W8" code shows a confirm dialog that leads
 * to JumpActivity. Success clears every tracked activity and opens MainActivity.
 */
package com.android.lyc.ui.login.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.wangnan.library.painter.SystemStylePainter
import com.wangnan.library.listener.OnGestureLockListener
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.AppManager
import com.android.lyc.base.BaseActivity
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.LoginInfoBean42
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.activity.JumpActivity
import com.android.lyc.ui.main.activity.MainActivity
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.GsonUtil
import com.android.lyc.util.MD5
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.translateShortNumber
import com.android.lyc.widget.NormalSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import com.wangnan.library.GestureLockView
import java.util.HashMap

class GestureLockActivity : BaseActivity<MainPresenter>() , OnGestureLockListener, MainContract.View {
    override fun initInject() =activityComponent.inject(this)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated() {
        super.onViewCreated()
        // The ImmersionBar built here is passed to setCustomToolBar with topStatusBarView as its
        // title bar. That view may be null, in which case only the background tint is skipped.
        val mImmersionBar = ImmersionBar.with(this)
        val statusBarView: View? = topStatusBarView
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        }
        setCustomToolBar(
            R.color.bg_main_colors, 0, "手势密码登录", R.color.white
            , false, mImmersionBar.titleBar(statusBarView)
        )
        val mTvRight = findViewById<TextView>(R.id.tvRight)
        mTvRight.text ="切换账号登录"
        mTvRight.visibility =View.VISIBLE
        mTvRight.setTextColor(ResourceUtil.getColor(R.color.white))
        // Tapping the right-hand text only finishes this activity, so the user returns to whatever
        // screen is beneath it in the back stack.
        mTvRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        val mTvRemainingNumberOfTimes : TextView = findViewById<TextView>(R.id.tvRemainingNumberOfTimes)
        // The second part is appended only when user is non-empty; otherwise the prompt is just
        // the first line.
        mTvRemainingNumberOfTimes.text = "请输入手势密码\n" + if (user.isNotEmpty())translateShortNumber(user, 3, 4) else ""
    }
    override fun getLayout(): Int  =R.layout.activity_gesture_lock
    override fun initEventAndData() {
        // Registers this activity as the gesture listener; of its three callbacks, only onComplete
        // does any work.
        findViewById<GestureLockView>(R.id.mGestureLockView).setPainter(SystemStylePainter())
        findViewById<GestureLockView>(R.id.mGestureLockView).setUseVibrate(true)
        findViewById<GestureLockView>(R.id.mGestureLockView).setUseAnim(true)
        findViewById<GestureLockView>(R.id.mGestureLockView).setGestureLockListener(this)
    }
    override fun onStarted() {
    }
    override fun onProgress(progress: String) {
    }
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onComplete(result: String) {
        // An empty pattern sends nothing and never shows the loading dialog.
        if (result.isEmpty()) return

        showLoadingDialog("加载中...")
        // mRequestBody is shared, so it is cleared before reuse. It then carries user under "1",
        // the fixed "B" under "4" and the MD5.getMD5 of the pattern under "8", not the raw
        // pattern.
        mRequestBody!!.clear()
        mRequestBody!!["1"] = user
        mRequestBody!!["4"] = "B"
        mRequestBody!!["8"] = MD5.getMD5(result)
        val body = mRetrofitHelper.getBodyMap(mRequestBody!!, "190102")
        mRetrofitHelper.requestsP(body)
                .compose(RxUtil.rxSchedulerHelper())
                .`as`(bindLifecycle())
                .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {
                    override fun onNext(response: HashMap<String, String>) {
                        // Either "00" under "39" or "W8" under "40" saves the login data. The
                        // LoginInfo928 table is deleted before the new card is inserted, so older
                        // rows are not kept alongside it.
                        if (response["39"] == "00" || response["40"] == "W8") {
                            val mGson = Gson()
                            val cardInfo = LoginInfo928()
                            val listType = object : TypeToken<List<LoginInfoBean42?>?>() {}.type
                            // Field "42" is parsed as a JSON list, and only its first element is
                            // used.
                            val lostInfo42Bean = mGson.fromJson<List<LoginInfoBean42>>(response["42"], listType)

                            cardInfo.mLoginInfoBean42 = lostInfo42Bean[0]
                            cardInfo.measurementOfTheCard = response["19"]

                            val credit = response["20"]
                            if (credit != null) {
                                // Field "20" is optional. When present, its ZX1 to ZX3 entries
                                // fill the three credit fields; otherwise those fields keep their
                                // defaults.
                                val maps = GsonUtil.GsonToMaps(credit)!!
                                cardInfo.creditReporting1 = maps["ZX1"]
                                cardInfo.creditReporting2 = maps["ZX2"]
                                cardInfo.creditReporting3 = maps["ZX3"]
                            }

                            cardInfo.fullAmount = (response["22"])
                            cardInfo.cardAmount = (response["23"])
                            mRealmHelper.deleteTable(LoginInfo928::class.java)
                            mRealmHelper.insertDBBean(cardInfo)
                        }
                        // "W8" is checked before "00" and returns early, so a reply carrying both
                        // shows the dialog and never reaches MainActivity. The dialog text comes
                        // from App.responseCodeMap for that code. Cancel closes both dialogs;
                        // confirm empties three SP_ preference strings and opens JumpActivity with
                        // the StartBasicInfoFragment extra.
                        if (response["40"] == "W8") {
                            val mTvCancel = mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseContent)
                            mTvCancel.text = App.responseCodeMap[response["40"].toString()]!!
                            mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseCancel).setOnClickListener { mRxDialogSureCancelMain.cancel()
                                dismissLoadingDialog()}
                            mRxDialogSureCancelMain.findViewById<TextView>(R.id.dialogSureFalseSureView).setOnClickListener {
                                mImplPreferencesHelper!!.putString("SP_ID_CARD_POSITIVE", "")
                                mImplPreferencesHelper!!.putString("SP_ID_CARD_SIDE_BACK", "")
                                mImplPreferencesHelper!!.putString("SP_BANK_CARD_POSITIVE", "")
                                startActivity(Intent(mContext, JumpActivity::class.java).putExtra("StartBasicInfoFragment", "StartBasicInfoFragment"))
                                mRxDialogSureCancelMain.cancel()
                            }
                            mRxDialogSureCancelMain.show()
                            return
                        }
                        if (response["39"] == "00") {
                            // On success, every tracked activity is closed, SP_GESTURE_PASSWORD is
                            // stored as true, and MainActivity starts with the StartMain extra.
                            AppManager.getInstance().killAll()
                            mImplPreferencesHelper!!.putBoolean("SP_GESTURE_PASSWORD", true)
                            startActivity(Intent(AppManager.getInstance().currentActivity, MainActivity::class.java).putExtra("StartMain", "StartMain"))
                        }else{
                            // Any other reply goes to NormalSubscriber's default handling, and the
                            // loading dialog is closed so the user can draw again.
                            super.onNext(response)
                            dismissLoadingDialog()
                        }
                    }
                })
        // This runs as soon as the request is subscribed, not when it answers, so the grid is
        // cleared while the call is still pending.
        findViewById<GestureLockView>(R.id.mGestureLockView).clearView()
    }
}
