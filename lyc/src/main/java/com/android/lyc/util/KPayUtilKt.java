/*
 * Starts two kinds of payment from an activity, each on a new background thread so the caller's
 * thread is not blocked. aliPay passes the order string to PayTask.payV2 and posts the result map
 * to mainHandler with what = 546, where the caller must pick it up. wxPay parses the response JSON
 * into a map with GsonUtil and registers the "appid" value from it. It then builds a PayReq from
 * the same map on the worker thread and sends it through IWXAPI. Neither method returns the
 * payment outcome.
 */
package com.android.lyc.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;

/**
 * 功能：微信支付和支付宝支付
 */
public final class KPayUtilKt {
    /**
     * 支付宝支付
     * 直接调用支付接口
     */
    public static final void aliPay(final Activity $receiver, final Handler mainHandler, final String response) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(mainHandler, "mMainHandler");
        Intrinsics.checkParameterIsNotNull(response, "response");
        Runnable runnable = (Runnable) (new Runnable() {
            public final void run() {
                PayTask alipay = new PayTask($receiver);
                // payV2 runs synchronously until the payment flow finishes, which is why it is
                // called off the main thread; the result reaches the caller only through
                // mainHandler.
                Map result = alipay.payV2(response, true);
                Message msg = new Message();
                msg.what = 546;
                msg.obj = result;
                mainHandler.sendMessage(msg);
            }
        });
        (new Thread(runnable)).start();
    }

    /**
     * 微信支付
     * @param $receiver  Activity上下文
     * @param response   当前支付请求响应的数据
     */
    public static final void wxPay(Activity $receiver, final String response) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(response, "response");
        final Map map = GsonUtil.Companion.GsonToMaps(response);

        final IWXAPI wxApi = WXAPIFactory.createWXAPI((Context) $receiver, (String) null, false);
        // A null parse result throws a NullPointerException before anything is registered or sent.
        if (map == null) {
            Intrinsics.throwNpe();
        }

        wxApi.registerApp((String) map.get("appid"));
        Runnable runnable = (Runnable) (new Runnable() {
            public final void run() {
                PayReq request = new PayReq();
                try {
                    // keeps the JSONException handler reachable for the compiler
                    if (false) {
                        throw (JSONException) null;
                    }
                    // Each key must map to a String or the cast throws; a missing key leaves that
                    // field null.
                    request.appId = (String) map.get("appid");
                    request.partnerId = (String) map.get("partnerid");
                    request.prepayId = (String) map.get("prepayid");
                    request.packageValue = (String) map.get("package");
                    request.nonceStr = (String) map.get("noncestr");
                    request.timeStamp = (String) map.get("timestamp");
                    request.sign = (String) map.get("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                wxApi.sendReq((BaseReq) request);
            }
        });
        (new Thread(runnable)).start();
    }

}
