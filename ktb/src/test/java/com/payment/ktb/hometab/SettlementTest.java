package com.payment.ktb.hometab;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.norlarix.jnlife.R;
import com.payment.ktb.AccountScreens;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.activity.PayFlow;
import com.payment.ktb.activity.main1.OrderConfirmActivity;
import com.payment.ktb.activity.main1.OrderConfirmNoBindCardActivity;
import com.payment.ktb.activity.main1.OrderConfirmSuccessActivity;
import com.payment.ktb.activity.main4.NocardSettleResultFailActivity;
import com.payment.ktb.activity.main4.NocardSettleResultSuccessActivity;
import com.payment.ktb.activity.main4.NocardSettleResultWaitActivity;
import com.payment.ktb.activity.main4.SettleBankCardManageNoCard;
import com.payment.ktb.activity.main4.SettleQueryActivity;
import com.payment.ktb.activity.main4.SettleSubmitActivity;
import com.payment.ktb.server.AccountState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet and its settlement: a cashier collection (98.00, its fee paid by the new user's
 * voucher) is the wallet, a T0 settlement arrives at once with its charge; and the rules: T1 is free
 * and on its way until the next day; without a settlement card (605), with an empty or zero amount,
 * or to a card that is no debit card, nothing is paid out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest extends StandInServer.Running {
    /** A merchant who collected 98.00 at the cashier, with the settlement card cardNo (none when null). */
    private MainActivity collected(String phone, String cardNo) throws Exception {
        MainActivity main = PayFlow.loginFromStart(server, phone);
        // A null cardNo removes any settleCard the kept state holds, so the account has no
        // settlement card and the server answers with 605 later on.
        if (cardNo == null) AccountState.user(server, phone).remove("settleCard"); else settlementCard(phone, cardNo);
        OrderConfirmActivity confirm = PayFlow.keyIn(PayFlow.openCashier(main), "98");
        AccountScreens.type(confirm, R.id.et_orderconfirm_bankcardno, PayFlow.NEW_CARD);
        AccountScreens.click(confirm, R.id.btn_orderconfirm_confirm);
        // The "1230" and the final true are handed on to PayFlow's new-card payment; the wallet's
        // 98.00 comes from this one collection.
        PayFlow.payWithNewCard(server, PayFlow.next(OrderConfirmNoBindCardActivity.class), "1230", true);
        AccountScreens.click(PayFlow.next(OrderConfirmSuccessActivity.class), R.id.btn_orderconfirmsuccess_confirm);
        return PayFlow.next(MainActivity.class); // the home tab
    }

    /**
     * Writes the card straight into the user's kept state, replacing any earlier one, so a test
     * can change the card while a settlement screen is already open.
     */
    private void settlementCard(String phone, String cardNo) {
        AccountState.user(server, phone).put("settleCard", JSON.parseObject("{'cardNo':'" + cardNo + "','cardBank':'中国工商银行',"
                + "'cardCnaps':'中国工商银行北京西单支行'}"));
    }

    /** The wallet, once its balance shows, and the settlement screen that button opens there. */
    private SettleSubmitActivity settle(MainActivity main, int button) throws Exception {
        main.findViewById(R.id.iv_home_2).performClick();
        final SettleQueryActivity wallet = HomeTab.next(main, SettleQueryActivity.class);
        // The wallet's balance arrives after the screen is set up, so the test runs the looper
        // until the total reads exactly 98.00 before it reads the other fields.
        HomeTab.until(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return AccountScreens.text(wallet, R.id.tv_settlequery_totalamount).equals("98.00");
            }
        });
        // The fast (T0) amount equals the whole total here because the wallet holds only the one
        // collection.
        assertEquals("98.00", AccountScreens.text(wallet, R.id.tv_settlequery_fast_settleamount));
        wallet.findViewById(button).performClick();
        return HomeTab.next(wallet, SettleSubmitActivity.class);
    }

    @Test
    public void theCollectionIsInTheWalletAndAT0SettlementArrivesAtOnce() throws Exception {
        MainActivity main = collected("13900001711", "6222020200112233445");
        SettleSubmitActivity submit = settle(main, R.id.btn_settlequery_fast_settle);
        assertEquals("98.00", AccountScreens.text(submit, R.id.tv_settlesubmit_amount));
        // The settlement screen shows a minimum of 10.00元, so the 50 typed below is above it.
        assertEquals("10.00元", AccountScreens.text(submit, R.id.tv_settlesubmit_amountMin));
        AccountScreens.type(submit, R.id.et_settlesubmit_amount, "50");
        submit.findViewById(R.id.btn_settlesubmit_submit).performClick();
        Dialog confirm = HomeTab.dialog("结算金额确认");
        String shown = AccountScreens.texts(confirm.getWindow().getDecorView());
        // The net follows from the shown fee: 50 minus 2.05 gives 47.95 arriving.
        assertTrue(shown, shown.contains("手续费|2.05|") && shown.contains("实际到账|47.95"));
        AccountScreens.press(confirm, "确认结算");
        NocardSettleResultWaitActivity wait = HomeTab.next(submit, NocardSettleResultWaitActivity.class);
        // For T0, the wait screen hands on to the success screen without the test moving time on.
        NocardSettleResultSuccessActivity done = HomeTab.next(wait, NocardSettleResultSuccessActivity.class);
        assertEquals("50", AccountScreens.text(done, R.id.tv_nocardsettleresultsuccess_amount));
    }

    @Test
    public void aT1SettlementIsFreeAndOnItsWayUntilTheNextDay() throws Exception {
        MainActivity main = collected("13900001712", "6222020200112233445");
        SettleSubmitActivity submit = settle(main, R.id.btn_settlequery_normal_settle);
        AccountScreens.type(submit, R.id.et_settlesubmit_amount, "30");
        submit.findViewById(R.id.btn_settlesubmit_submit).performClick();
        Dialog confirm = HomeTab.dialog("结算金额确认");
        String shown = AccountScreens.texts(confirm.getWindow().getDecorView());
        // A T1 settlement shows a fee of 0.00, so all 30 typed arrives as 30.00.
        assertTrue(shown, shown.contains("手续费|0.00|") && shown.contains("实际到账|30.00"));
        AccountScreens.press(confirm, "确认结算");
        final NocardSettleResultWaitActivity wait = HomeTab.next(submit, NocardSettleResultWaitActivity.class);
        // Tomorrow is taken as now plus 86400000 ms (24 hours), formatted as yyyy-MM-dd, and the
        // wait screen must show that date at 10:00.
        final String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        HomeTab.until(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return AccountScreens.text(wait, R.id.tv_nocardsettleresultwait_preTime).equals("预到账时间：" + tomorrow + " 10:00");
            }
        });
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // it asks four times, then shows the settlement
        // With 20 seconds of looper time gone and no activity started, the T1 settlement stays on
        // the wait screen instead of reaching a result.
        assertNull(shadowOf(wait).getNextStartedActivity());
        assertEquals("30", AccountScreens.text(wait, R.id.tv_nocardsettleresultwait_amount));
    }

    @Test
    public void nothingIsPaidOutWithoutACardOrAnAmountOrToACardThatIsNoDebitCard() throws Exception {
        MainActivity main = collected("13900001713", null);
        SettleSubmitActivity submit = settle(main, R.id.btn_settlequery_fast_settle);
        // With the amount field left empty, the screen refuses with a toast before any request or
        // dialog.
        submit.findViewById(R.id.btn_settlesubmit_submit).performClick();
        assertEquals("请输入结算金额！", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // a button takes the next tap once the last one is done
        AccountScreens.type(submit, R.id.et_settlesubmit_amount, "20");
        submit.findViewById(R.id.btn_settlesubmit_submit).performClick();
        AccountScreens.press(HomeTab.dialog("还没有绑定结算银行卡"), "绑定结算卡"); // 605
        // The dialog's bind button opens the card management screen for an account with no card,
        // while submit stays usable for the steps below.
        HomeTab.next(submit, SettleBankCardManageNoCard.class);

        settlementCard("13900001713", "4367420012345678"); // a credit card
        AccountScreens.type(submit, R.id.et_settlesubmit_amount, "0");
        submit.findViewById(R.id.btn_settlesubmit_submit).performClick();
        // Zero is turned away in a dialog, and only after its OK is pressed can the next amount be
        // sent.
        AccountScreens.press(HomeTab.dialog("结算金额须大于0"), "确定");
        AccountScreens.type(submit, R.id.et_settlesubmit_amount, "20");
        submit.findViewById(R.id.btn_settlesubmit_submit).performClick();
        AccountScreens.press(HomeTab.dialog("结算金额确认"), "确认结算");
        NocardSettleResultWaitActivity wait = HomeTab.next(submit, NocardSettleResultWaitActivity.class);
        // Once the amount is valid, the confirmation is accepted and the server's refusal of the
        // non-debit card only shows up as the fail screen's reason.
        NocardSettleResultFailActivity failed = HomeTab.next(wait, NocardSettleResultFailActivity.class);
        assertTrue(AccountScreens.text(failed, R.id.tv_nocardsettleresultfail_reason).contains("不是借记卡"));
    }

    @Test
    public void anAmountOfOnlyADecimalPointIsRefused() throws Exception {
        SettleSubmitActivity submit = settle(collected("13900001714", "6222020200112233445"), R.id.btn_settlequery_fast_settle);
        // A lone "." is not empty, so it passes the empty check and meets the format check, whose
        // toast differs from the one for no amount.
        AccountScreens.type(submit, R.id.et_settlesubmit_amount, ".");
        AccountScreens.click(submit, R.id.btn_settlesubmit_submit);
        assertEquals("请输入正确的结算金额！", ShadowToast.getTextOfLatestToast());
        // No next activity means the refused amount neither opened a dialog-driven flow nor
        // started a settlement.
        assertNull(shadowOf(submit).getNextStartedActivity());
    }
}
