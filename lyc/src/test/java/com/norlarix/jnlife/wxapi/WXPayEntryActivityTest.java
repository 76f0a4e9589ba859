/*
 * Starts WXPayEntryActivity through Robolectric with the intent a WeChat payment reply produces.
 * fromWeChat serializes a PayResp into a Bundle and has the SDK's MMessageActV2.send start the
 * activity from a context posing as WeChat's package. It then takes the recorded intent from the
 * shadow application and adds the token extra. The test builds the activity with each failing
 * error code and checks the toast text and that the activity finishes.
 */
package com.norlarix.jnlife.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.android.lyc.ui.login.fragment.LoginFragmentTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answer to a payment, sent to the callback activity as the WeChat SDK sends it. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    @Test
    public void failedAndCancelledPaymentsSayFailedAndFinish() {
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            // setup() drives the activity through create, start and resume, so it has handled the
            // intent before the assertions run.
            Activity activity = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(errCode)).setup().get();
            assertEquals("支付失败", LoginFragmentTest.toastText());
            assertTrue(activity.isFinishing());
        }
        // A total of two toasts means each of the two payments showed exactly one.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** The intent that WeChat sends back to the app's WXPayEntryActivity: the SDK's message (checksummed
     *  extras from WeChat's package) with WeChat's token. */
    private static Intent fromWeChat(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // Overriding getPackageName makes the SDK build its message as if WeChat were the sender.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Robolectric records rather than launches the activity that send starts, so the intent is
        // read from the shadow application here.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
