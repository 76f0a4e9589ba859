/*
 * Buys a membership from the centre reached through the 我的 tab and checks both ways a pending
 * order can end. The wait screen turns to the fail screen while the payment stays unanswered, and
 * to the success screen once the test marks the order paid on the server. buy carries a centre
 * through plan choice, the confirm screen and PayFlow's new-card screen, and leaves the wait
 * screen. Each result screen returns to MainActivity, so openCenter is called again before the
 * next step. The second test pauses and resumes a pending wait screen and expects it to ask again
 * and fail.
 */
package com.payment.ktb.activity;

import android.app.Instrumentation;
import android.os.Looper;
import android.widget.ListView;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.main1.OrderConfirmBuyMembershipActivity;
import com.payment.ktb.activity.main1.OrderConfirmFailActivity;
import com.payment.ktb.activity.main1.OrderConfirmNoBindCardActivity;
import com.payment.ktb.activity.main1.OrderConfirmSuccessActivity;
import com.payment.ktb.activity.main1.OrderConfirmWaitActivity;
import com.payment.ktb.activity.main4.MemberRateIntruction;
import com.payment.ktb.activity.main4.MembershipCenterActivity;
import com.payment.ktb.activity.main4.PiccIntructionActivity;
import com.payment.ktb.server.AccountState;
import com.payment.ktb.server.ServerState;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.activity.PayFlow.next;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Membership purchase: paid to the app's maker through a billing service that is not rebuilt, so
 * the order waits, then fails; set paid by the test, the wait screen turns to success and the user
 * is a member.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest extends StandInServer.Running {
    /**
     * Each test creates this account through PayFlow.loginFromStart, and the server's record for
     * it is later read by this phone to check vipFlg.
     */
    private static final String PHONE = "13900000011";

    @Test
    public void unpaidTheMembershipWaitsThenFailsSetPaidItMakesTheUserAMember() throws Exception {
        MainActivity main = PayFlow.loginFromStart(server, PHONE);
        MembershipCenterActivity center = openCenter(main);
        // Before any purchase the centre shows no membership and the default plan's figures. Its
        // price is 30.00; buy later picks the 80.00 plan.
        assertEquals("会员未开通", text(center, R.id.tv_membershipcenter_viptime));
        assertEquals("0.38%", text(center, R.id.tv_membershipcenter_vipRate));
        assertEquals("送0张抵用券", text(center, R.id.tv_membershipcenter_birthdayCount));
        assertEquals("¥ 30.00", text(center, R.id.tv_membershipcenter_amount)); // the plans' prices come in fen
        // Each info row only opens its page. next waits for that page to start and runs it, while
        // the clicks keep going to the same centre.
        click(center, R.id.rl_membershipcenter_rate);
        next(MemberRateIntruction.class);
        click(center, R.id.rl_membershipcenter_picc);
        next(PiccIntructionActivity.class);

        buy(center);
        OrderConfirmFailActivity fail = next(OrderConfirmFailActivity.class); // the billing never answers
        assertEquals("失败原因：支付渠道未返回支付结果", text(fail, R.id.tv_orderconfirmfail_reason));
        assertEquals("会员购买", text(fail, R.id.tv_orderconfirmfail_goodsname));
        // The server's record keeps vipFlg at "0": a failed order grants no membership.
        assertEquals("0", AccountState.user(server, PHONE).getString("vipFlg"));

        click(fail, R.id.btn_orderconfirmfail_confirm);
        // The fail screen's confirm returns to MainActivity, so a fresh centre is opened for the
        // second purchase, which is left pending this time.
        OrderConfirmWaitActivity wait = buy(openCenter(next(MainActivity.class)));
        for (int i = 0; i < 25; i++) { // pending: it keeps asking
            // idle runs only what is already due and does not move the clock, unlike next, which
            // advances it 100 ms per poll. About half a second of real polling must start no new
            // activity while the order is pending.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The order number is read off the wait screen. Marking that order paid on the server is
        // what the wait screen's next query finds, turning it to success.
        ServerState.setPaid(server, PHONE, text(wait, R.id.tv_orderconfirmwait_orderno));
        OrderConfirmSuccessActivity success = next(OrderConfirmSuccessActivity.class);
        // Success shows the 80.00 of the plan chosen in buy, not the 30.00 shown by default.
        assertEquals("¥ 80.00", text(success, R.id.tv_orderconfirmsuccess_amount));

        click(success, R.id.btn_orderconfirmsuccess_confirm);
        center = openCenter(next(MainActivity.class));
        assertEquals("会员专属特权", text(center, R.id.tv_membershipcenter_vipnotes));
        assertEquals("立即续费", text(center, R.id.btn_membershipcenter_payment_confirm));
        // Three months from today counts between 89 and 93 whole days depending on month lengths,
        // so the text is matched against that range.
        assertTrue(text(center, R.id.tv_membershipcenter_viptime).matches("(89|9[0-3])天后会员到期")); // three months
    }

    /**
     * Selects tab 我的 first so the membership row is the one clicked, then returns the centre once
     * it has started.
     */
    private static MembershipCenterActivity openCenter(MainActivity main) throws InterruptedException {
        click(main, R.id.rb_main4);
        click(main, R.id.ll_main4_membershipcenter);
        return next(MembershipCenterActivity.class);
    }

    /** The three-month plan, paid with a new card: the wait screen. */
    private OrderConfirmWaitActivity buy(MembershipCenterActivity center) throws InterruptedException {
        ListView plans = center.findViewById(R.id.lv_memershipcenter);
        // Position 1 is the second plan, the one priced 80.00, as the next line confirms; no row
        // view is passed.
        plans.performItemClick(null, 1, 1);
        assertEquals("¥ 80.00", text(center, R.id.tv_membershipcenter_amount));
        click(center, R.id.btn_membershipcenter_payment_confirm);
        OrderConfirmBuyMembershipActivity confirm = next(OrderConfirmBuyMembershipActivity.class);
        assertEquals("购买会员", text(confirm, R.id.tv_orderconfirmbuymembership_ordertype));
        assertEquals("¥ 80.00", text(confirm, R.id.tv_orderconfirmbuymembership_amount));
        type(confirm, R.id.et_orderconfirmbuymembership_bankcardno, PayFlow.NEW_CARD);
        click(confirm, R.id.btn_orderconfirmbuymembership_confirm);
        // The card typed on the confirm screen leads to the no-bound-card screen. Expiry 1230 and
        // the right SMS code are given, so the payment is submitted and the wait screen follows.
        PayFlow.payWithNewCard(server, next(OrderConfirmNoBindCardActivity.class), "1230", true);
        return next(OrderConfirmWaitActivity.class);
    }

    @Test
    public void theWaitScreenAsksAgainWhenTheUserComesBackToIt() throws Exception {
        OrderConfirmWaitActivity wait = buy(openCenter(PayFlow.loginFromStart(server, PHONE)));
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(wait); // the user looks at another app while it is pending
        // While paused, 1.5 s of real time pass and the looper is idled. Resuming must by itself
        // send the query that ends on the fail screen.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        instrumentation.callActivityOnResume(wait);
        assertEquals("失败原因：支付渠道未返回支付结果", text(next(OrderConfirmFailActivity.class), R.id.tv_orderconfirmfail_reason));
    }
}
