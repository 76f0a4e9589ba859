/*
 * Runs third-party SDK setup on the IntentService worker thread instead of the caller's thread.
 * start, whether called statically or through Companion, sends an intent carrying ACTION_INIT, and
 * onHandleIntent acts only on that action by calling initApplication. That method sets debug flags
 * from the build, registers WeChat and QQ share credentials from string resources, starts push,
 * begins X5 web-core setup and finally requests an OCR access token. The X5 and OCR steps report
 * their outcome through the two nested callback classes.
 */
package com.android.lyc.component;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;

import com.android.login.BuildConfig;
import com.android.login.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.util.ResourceUtil;
import com.baidu.ocr.sdk.OCR;
import com.tencent.smtt.sdk.QbSdk;
import com.android.lyc.util.LogUtilKt;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public final class InitializeService extends IntentService {

    private static String ACTION_INIT;

    public static final class Companion {

        public final void start( Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, InitializeService.class);
            // ACTION_INIT is read at call time; the static block sets it before Companion exists.
            intent.setAction(InitializeService.ACTION_INIT);
            context.startService(intent);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        
        // A null intent is ignored, and so is an intent with another action or none.
        if (intent != null) {
            String action = intent.getAction();
            if (Intrinsics.areEqual(InitializeService.ACTION_INIT, action)) {
                this.initApplication();
            
            }
        }
    }

    private final void initApplication() {
        JShareInterface.setDebugMode(BuildConfig.APP_IS_DEBUG);
        JPushInterface.setDebugMode(BuildConfig.APP_IS_DEBUG);
        // WeChat and QQ credentials are read from string resources and chained onto one
        // PlatformConfig, which is then passed to JShareInterface.init.
        PlatformConfig mConfig = (new PlatformConfig().setWechat(ResourceUtil.INSTANCE.getString(R.string.JShare_Wechat_AppID), ResourceUtil.INSTANCE.getString(R.string.JShare_Wechat_AppSecret))).setQQ(ResourceUtil.INSTANCE.getString(R.string.JShare_QQ_AppID), ResourceUtil.INSTANCE.getString(R.string.JShare_QQ_AppKey));
        JShareInterface.init(this, mConfig);
        JPushInterface.init(this);

        // The callback only logs whether isX5Core was true.
        QbSdk.PreInitCallback cb = new X5InitCallback();
        QbSdk.initX5Environment(this, cb);
        this.initAccessToken();

        
        
    }

    private final void initAccessToken() {
        OCR.getInstance(getApplicationContext()).initAccessToken(new OcrTokenListener(), getApplicationContext());
    }

    public InitializeService() {
        super("InitializeService");
    }


    /**
     * This constructor only sends the start intent; Android handles it on its own instance,
     * created with the no-argument constructor, not on this object.
     */
    public InitializeService(Context context) {
        super("InitializeService");
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }


    public static final InitializeService.Companion Companion;

    public static void start(Context context) { Companion.start(context); }

    static {
        // Assigned twice with the same value, once before Companion is created and once after.
        ACTION_INIT = "initApplication";
        Companion = new InitializeService.Companion((DefaultConstructorMarker) null);
        ACTION_INIT = "initApplication";
    }

    private static final class X5InitCallback implements QbSdk.PreInitCallback {

        @Override
        public void onViewInitFinished(boolean isX5Core) {
            LogUtilKt.toLogE("x5内核初始化" + (isX5Core ? "成功" : "失败"));
        }

        @Override
        public void onCoreInitFinished() {
        }

        X5InitCallback() {
        }
    }

    private static final class OcrTokenListener implements OnResultListener<AccessToken> {


        @Override
        public void onResult( AccessToken result) {
            if (result != null) {
                result.getAccessToken();
            }
        }

        @Override
        public void onError( OCRError error) {
            if (error != null) {
                error.printStackTrace();
            }
            // When error is null, the message part is printed as null, so the log line ends in
            // :null.
            LogUtilKt.toLogE("licence方式获取token失败:" + (error != null ? error.getMessage() : null));
        }

        OcrTokenListener() {
        }
    }
}
