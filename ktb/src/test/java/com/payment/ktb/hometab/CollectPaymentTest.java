/*
 * Tests the home tab's collect flows against the server, through HomeTab helpers that log a user
 * in, find the next started screen, wait on conditions and fill SMS codes. One long test goes from
 * missing shop information through activation to a card order that stays pending and then fails;
 * the others start from a ready merchant and check an expired card, WeChat QR polling, a refused
 * empty amount, polling again after returning to the QR screen, and no polling once the Alipay QR
 * screen is closed. Time moves by idling the main looper for set durations, and by real sleeps
 * followed by idle so work finished off the main thread reaches the screens.
 */
package com.payment.ktb.hometab;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.jnlife.R;
import com.payment.ktb.AccountScreens;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.activity.main1.ActivationActivity;
import com.payment.ktb.activity.main1.AddBankcardActivity;
import com.payment.ktb.activity.main1.NocardOrderConfirmActivity;
import com.payment.ktb.activity.main1.NocardOrderConfirmSaomaActivity;
import com.payment.ktb.activity.main1.NocardOrderConfirmZhiFuBaoActivity;
import com.payment.ktb.activity.main1.NocardOrderResultSuccessActivity;
import com.payment.ktb.activity.main1.NocardOrderResultWaitActivity;
import com.payment.ktb.activity.main1.NocardOrderSubmitNobindActivity;
import com.payment.ktb.activity.main1.OrderConfirmFailActivity;
import com.payment.ktb.activity.main1.OrderConfirmSuccessActivity;
import com.payment.ktb.activity.main1.PaymentActivity;
import com.payment.ktb.activity.main4.BasicalInfoActivity;
import com.payment.ktb.activity.main4.PersionalinfoActivity;
import com.payment.ktb.server.AccountState;
import com.payment.ktb.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's 收款: the shop's information first (504), then the activation with a card
 * of one's own (528), then PaymentActivity's order from the bound card, which buys the VIP package
 * from the app's maker (billing that is not rebuilt: pending, then failed); and the rules: a card
 * past its expiry fails the order, the WeChat QR code is polled until the order is paid (set paid by
 * the test, else it fails as billing) and the Alipay one no more once the merchant leaves it, an empty amount is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectPaymentTest extends StandInServer.Running {
    /**
     * Every order starts from PaymentActivity, reached by the first home icon.
     */
    private PaymentActivity payment(MainActivity main) throws Exception {
        main.findViewById(R.id.iv_home_1).performClick();
        return HomeTab.next(main, PaymentActivity.class);
    }

    /** Takes a photo with the camera the screen opens (into the screen's file), and waits for its upload. */
    private static void photo(final Activity info, int image, final String key) throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache"); // kept from an earlier test's storage folder
        // The field is private, hence setAccessible; clearing the whole map makes FileProvider
        // read its roots again for the current storage folder.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        info.findViewById(image).performClick();
        AccountScreens.camera(info);
        // The wait ends only once the app has stored a non-empty value under the phone plus key,
        // e.g. 13900001702pic1; the phone is fixed, so this helper suits only the first test's
        // account.
        HomeTab.until(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return !SharedPreferencesUtils.getStringOrEmpty("13900001702" + key).isEmpty();
            }
        });
    }

    @Test
    public void aMerchantCompletesTheShopActivatesACardAndCollects() throws Exception {
        MainActivity main = HomeTab.loggedIn(server, "13900001702");
        PaymentActivity payment = payment(main);

        payment.findViewById(R.id.ll_paymentactivity_nocard).performClick();
        // The first collect attempt is refused until the shop information is complete; the
        // dialog's button leads to the basic info screen.
        AccountScreens.press(HomeTab.dialog("商户信息尚未完善"), "去认证"); // 504
        BasicalInfoActivity info = HomeTab.next(payment, BasicalInfoActivity.class);
        AccountScreens.type(info, R.id.et_basicalinfo_name, "张三");
        AccountScreens.type(info, R.id.et_basicalinfo_identification, "110101199001011237");
        photo(info, R.id.iv_basicalinfo_pic1, "pic1");
        // A fresh screen shows what was saved so far: the ID number comes back as its first four
        // digits, four asterisks and its last four.
        info = Robolectric.buildActivity(BasicalInfoActivity.class).setup().get(); // the merchant comes back to it
        assertEquals("1101****1237", AccountScreens.text(info, R.id.et_basicalinfo_identification));
        photo(info, R.id.iv_basicalinfo_pic2, "pic2");
        photo(info, R.id.iv_basicalinfo_pic4, "pic4");
        // Confirm only after all three photos have uploaded.
        info.findViewById(R.id.btn_basicalinfo_confirm).performClick();
        AccountScreens.press(HomeTab.dialog("商户基本信息提交成功"), "确定");
        HomeTab.started(info, PersionalinfoActivity.class);

        payment.findViewById(R.id.ll_paymentactivity_nocard).performClick();
        // With the shop information done, the next refusal is the missing activation.
        AccountScreens.press(HomeTab.dialog("还没有开通收款"), "去开通"); // 528
        AddBankcardActivity add = HomeTab.next(payment, AddBankcardActivity.class);
        AccountScreens.type(add, R.id.et_addbankcard_cardno, "4392250012345678");
        add.findViewById(R.id.btn_addbankcard_confirm).performClick();
        ActivationActivity activation = HomeTab.next(add, ActivationActivity.class);
        // Activation charges 1 yuan; the success screen below gets it as 100, the same yuan in
        // fen.
        assertEquals("¥ 1元", AccountScreens.text(activation, R.id.tv_activation_amount));
        assertEquals("张三", AccountScreens.text(activation, R.id.tv_activation_name));
        AccountScreens.type(activation, R.id.et_activation_yxq, "1230");
        AccountScreens.type(activation, R.id.et_activation_cvv2, "321");
        AccountScreens.type(activation, R.id.et_activation_phone, "13800002222");
        // The code is requested for the phone typed above, so the two must match.
        HomeTab.smsCode(server, activation, R.id.btn_activation_obtainmsgcode, "13800002222", R.id.et_activation_msgcode);
        ((CheckBox) activation.findViewById(R.id.cb_activation_protocol)).setChecked(true);
        // The protocol box is checked first, as the order needs it.
        activation.findViewById(R.id.btn_activation_confirmpayd).performClick();
        Intent activated = HomeTab.started(HomeTab.next(activation, NocardOrderResultWaitActivity.class), OrderConfirmSuccessActivity.class);
        assertEquals("100", activated.getStringExtra("amount"));

        NocardOrderResultWaitActivity wait = HomeTab.collect(server, main); // the bound card pays the login's amount to the maker
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After 1.5 seconds and an idle the order is still pending, so nothing has started.
        assertEquals(null, shadowOf(wait).getNextStartedActivity()); // pending
        Thread.sleep(5000); // the billing service does not answer
        Intent failed = HomeTab.started(wait, OrderConfirmFailActivity.class);
        // 9800 fen is the same 98.00 yuan the QR screen shows in another test.
        assertEquals("9800", failed.getStringExtra("amount"));
        assertEquals("支付渠道未返回支付结果", failed.getStringExtra("ordermemo"));
    }

    @Test
    public void aNewCardPastItsExpiryFailsTheOrder() throws Exception {
        MainActivity main = HomeTab.loggedIn(server, "13900001703");
        // merchant() readies the account so collecting goes straight to the order confirm screen,
        // past both refusals of the first test.
        HomeTab.merchant(server, "13900001703");
        PaymentActivity payment = payment(main);
        payment.findViewById(R.id.ll_paymentactivity_nocard).performClick();
        NocardOrderConfirmActivity confirm = HomeTab.next(payment, NocardOrderConfirmActivity.class);
        confirm.findViewById(R.id.rl_nocardorderconfirm_selcetbankcard).performClick();
        // The card chooser dialog offers adding a new card.
        AccountScreens.press(HomeTab.dialog("添加新银行卡"), "＋ 添加新银行卡");
        AddBankcardActivity add = HomeTab.next(confirm, AddBankcardActivity.class);
        AccountScreens.type(add, R.id.et_addbankcard_cardno, "5236491234567890");
        add.findViewById(R.id.btn_addbankcard_confirm).performClick();
        NocardOrderSubmitNobindActivity nobind = HomeTab.next(add, NocardOrderSubmitNobindActivity.class);
        // Only the last four digits show: 5236491234567890 reads 尾号7890.
        assertEquals("尾号7890", AccountScreens.text(nobind, R.id.tv_nocardordersubmitnobind_cardno));
        AccountScreens.type(nobind, R.id.et_nocardordersubmitnobind_name, "王五");
        AccountScreens.type(nobind, R.id.et_nocardordersubmitnobind_cert, "310101198001012347");
        // The test expects this expiry value to be already past.
        AccountScreens.type(nobind, R.id.et_nocardordersubmitnobind_yxq, "0120");
        AccountScreens.type(nobind, R.id.et_nocardordersubmitnobind_cvv2, "456");
        AccountScreens.type(nobind, R.id.et_nocardordersubmitnobind_phone, "13700003333");
        HomeTab.smsCode(server, nobind, R.id.btn_nocardordersubmitnobind_obtainmsgcode, "13700003333", R.id.et_nocardordersubmitnobind_msgcode);
        ((CheckBox) nobind.findViewById(R.id.cb_nocardordersubmitnobind_protocol)).setChecked(true);
        nobind.findViewById(R.id.btn_nocardordersubmitnobind_confirmpayd).performClick();
        Intent failed = HomeTab.started(HomeTab.next(nobind, NocardOrderResultWaitActivity.class), OrderConfirmFailActivity.class);
        // The memo need only contain the expiry message; the amount is still the 98.00 price in
        // fen.
        assertTrue(failed.getStringExtra("ordermemo").contains("已过有效期"));
        assertEquals("9800", failed.getStringExtra("amount"));
    }

    @Test
    public void theWechatQrCodeIsPolledUntilTheCustomerPays() throws Exception {
        MainActivity main = HomeTab.loggedIn(server, "13900001704");
        HomeTab.merchant(server, "13900001704");
        PaymentActivity payment = payment(main);
        payment.findViewById(R.id.ll_paymentactivity_wx).performClick();
        NocardOrderConfirmSaomaActivity qr = HomeTab.next(payment, NocardOrderConfirmSaomaActivity.class);
        // The QR screen receives the code image address, ending in .png, from the order.
        assertTrue(qr.getIntent().getStringExtra("codeImgUrl").endsWith(".png"));
        assertEquals("98.00元", AccountScreens.text(qr, R.id.tv_nocardorderconfirmsaoma_amount));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the first poll: not paid yet
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sleep and idle let the first poll's answer arrive; nothing may start while the order
        // is unpaid.
        assertEquals(null, shadowOf(qr).getNextStartedActivity());
        ((JSONObject) AccountState.user(server, "13900001704").getJSONArray("orders").get(0)).put("status", "1"); // paid by WeChat: only a test may set it
        // A later poll sees status 1, and the success screen shows 98.00.
        NocardOrderResultSuccessActivity result = HomeTab.next(qr, NocardOrderResultSuccessActivity.class);
        assertEquals("98.00", AccountScreens.text(result, R.id.tv_nocardorderresultsuccess_amount));
    }

    @Test
    public void anEmptyAmountIsRefused() throws Exception {
        // vipPrice sets the amount the order would carry; an empty one must stop at a dialog
        // before any order is made.
        server.nocard.vipPrice = "";
        PaymentActivity payment = payment(HomeTab.loggedIn(server, "13900001705"));
        payment.findViewById(R.id.ll_paymentactivity_nocard).performClick();
        // The test needs only this dialog to appear.
        HomeTab.dialog("请输入收款金额");
    }

    @Test
    public void theWechatQrCodeIsPolledAgainWhenTheMerchantComesBackToIt() throws Exception {
        MainActivity main = HomeTab.loggedIn(server, "13900001706");
        HomeTab.merchant(server, "13900001706");
        PaymentActivity payment = payment(main);
        payment.findViewById(R.id.ll_paymentactivity_wx).performClick();
        // Built from the started intent so the test holds the controller and drives the screen's
        // lifecycle.
        ActivityController<NocardOrderConfirmSaomaActivity> qr = Robolectric.buildActivity(NocardOrderConfirmSaomaActivity.class,
                HomeTab.started(payment, NocardOrderConfirmSaomaActivity.class)).setup();
        qr.pause().stop(); // another app in front before the first poll
        // The 11 seconds that brought the first poll in the other test pass while the screen is
        // stopped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        ((JSONObject) AccountState.user(server, "13900001706").getJSONArray("orders").get(0)).put("status", "1");
        // Coming back must poll again and reach the success screen; if polling ended for good on
        // stop, nothing would start.
        qr.restart().resume();
        HomeTab.next(qr.get(), NocardOrderResultSuccessActivity.class);
    }

    @Test
    public void theAlipayQrCodeIsNotPolledOnceTheMerchantLeavesIt() throws Exception {
        MainActivity main = HomeTab.loggedIn(server, "13900001707");
        HomeTab.merchant(server, "13900001707");
        PaymentActivity payment = payment(main);
        payment.findViewById(R.id.ll_paymentactivity_wx).performClick(); // an order for the QR code to stand for
        Intent order = HomeTab.started(payment, NocardOrderConfirmSaomaActivity.class);
        // The Alipay screen gets the WeChat order's intent with its class changed, so it stands
        // for the same order.
        ActivityController<NocardOrderConfirmZhiFuBaoActivity> qr = Robolectric.buildActivity(NocardOrderConfirmZhiFuBaoActivity.class,
                order.setClass(payment, NocardOrderConfirmZhiFuBaoActivity.class)).setup();
        ((JSONObject) AccountState.user(server, "13900001707").getJSONArray("orders").get(0)).put("status", "1");
        qr.pause().stop().destroy(); // back before the first poll
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the poll time and the sleep, the destroyed screen must have started nothing.
        assertEquals(null, shadowOf(qr.get()).getNextStartedActivity());
    }
}
