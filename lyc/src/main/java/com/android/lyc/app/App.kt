package com.android.lyc.app

import android.app.Application
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.android.login.BuildConfig
import com.android.login.R
import com.android.lyc.component.InitializeService
import com.android.lyc.di.component.AppComponent
import com.android.lyc.di.component.DaggerAppComponent
import com.android.lyc.di.module.AppModule
import com.android.lyc.di.module.HttpModule
import com.android.lyc.util.MD5
import com.android.lyc.util.ResourceUtil
import com.android.lyc.widget.AppBlockCanaryContext
import com.github.moduth.blockcanary.BlockCanary
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.realm.Realm

/** The application: builds the app-wide Dagger component, starts the SDK set-up and, in debug
 *  builds, BlockCanary's monitor of the main thread. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Realm.init(this)
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .httpModule(HttpModule(this))
            .build()
        InitializeService.start(this)
        if (BuildConfig.APP_IS_DEBUG) BlockCanary.install(this, AppBlockCanaryContext()).start()
    }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: App

        fun getInstance(): App = instance

        lateinit var appComponent: AppComponent

        /** The build's channel: picks the channel's images (bg_welcome_<channel>, <channel>_icon …). */
        @get:JvmName("appChannel")
        val appChannel = "jindaihai"

        fun getAppChannel() = appChannel

        /** Text shown for a result code of field "39" (or a status of field "40"). */
        @get:JvmName("responseCodeMap")
        val responseCodeMap: Map<String, String> = hashMapOf(
            "00" to "交易成功",
            "A0" to "MAC校验失败",
            "12" to "无效交易",
            "14" to "用户不存在",
            "55" to "密码错误",
            "94" to "该手机号已注册",
            "Z1" to "验证码错误或已失效",
            "96" to "系统异常",
            "W8" to "请先完成实名认证"
        )

        fun getResponseCodeMap() = responseCodeMap

        /** Field "64": MD5 of the values of every other field, in ascending numeric order of their keys. */
        @JvmStatic
        fun getMacData(map: HashMap<String, String>): String {
            val s = StringBuilder()
            map.keys.filter { it != "64" }.sortedBy { it.toInt() }.forEach { s.append(map[it]) }
            return MD5.getMD5(s.toString())
        }

        /** Bank display name → bank code (field "bankCode"). */
        val bankNameList: Map<String, String> = linkedMapOf(
            "中国工商银行" to "ICBC", "中国农业银行" to "ABC", "中国银行" to "BOC", "中国建设银行" to "CCB",
            "交通银行" to "COMM", "招商银行" to "CMB", "中国邮政储蓄银行" to "PSBC", "中信银行" to "CITIC",
            "中国光大银行" to "CEB", "华夏银行" to "HXB", "中国民生银行" to "CMBC", "广发银行" to "GDB",
            "平安银行" to "PAB", "兴业银行" to "CIB", "上海浦东发展银行" to "SPDB"
        )

        /** The bank's logo, by name or code. */
        fun initColorBankCode(bank: String?): Drawable = ResourceUtil.getDrawable(R.drawable.bank_icon)!!

        fun initBankCode(bank: String, view: ImageView) = view.setImageDrawable(initColorBankCode(bank))

        fun initBankBg(bank: String?, view: ImageView) = view.setBackgroundResource(R.drawable.bank_bg)

        private val levelNames = arrayOf("普通会员", "银牌会员", "金牌会员", "钻石会员", "合伙人")

        /** Member level "1".."5" → its name. */
        fun getLevelName(level: String?): String = levelNames.getOrNull((level?.toIntOrNull() ?: 1) - 1) ?: levelNames[0]

        /** Member level → the name of the team tier of that level. */
        fun obtainedAccordingToLevel(level: String?): String = getLevelName(level).replace("会员", "") + "团队"

        /** The contact sent with a plan (field "44"). */
        var aContact: Any? = null

        val msgApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(instance, null) }
    }
}
