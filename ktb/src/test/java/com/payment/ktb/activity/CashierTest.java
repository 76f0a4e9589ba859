/*
 * Each test logs a fresh account in through PayFlow against its own server, then keys an amount on
 * the cashier to reach the order-confirm screen and follows the card screens after it, asserting
 * the texts they show. The server's state is reached from both sides: the app through its
 * requests, and the test through ServerState and AccountState. One test pays with a new card and
 * then with the card it bound. Another checks the fee arithmetic, then edits the stored user
 * mid-test and confirms again. The third drives two payments to the failure screen.
 */
package com.payment.ktb.activity;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.main1.CashierActivity;
import com.payment.ktb.activity.main1.OrderConfirmActivity;
import com.payment.ktb.activity.main1.OrderConfirmBindCardActivity;
import com.payment.ktb.activity.main1.OrderConfirmFailActivity;
import com.payment.ktb.activity.main1.OrderConfirmNoBindCardActivity;
import com.payment.ktb.activity.main1.OrderConfirmSuccessActivity;
import com.payment.ktb.server.AccountState;
import com.payment.ktb.server.ServerState;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.activity.PayFlow.keyIn;
import static com.payment.ktb.activity.PayFlow.next;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.type;
import static org.junit.Assert.assertEquals;

/** Card wallet and cashier: a merchant collects a customer's card payment (product 1000), with the server's SMS code. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest extends StandInServer.Running {
    private static final String PHONE = "13900000021";
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        // Runs before each test, so every test starts on a logged-in MainActivity.
        main = PayFlow.loginFromStart(server, PHONE);
    }

    @Test
    public void aCollectionWithANewCardThenWithTheCardItBound() throws Exception {
        OrderConfirmActivity confirm = keyIn(PayFlow.openCashier(main), "1000");
        assertEquals("新信用卡", text(confirm, R.id.tv_orderconfirm_creditcardname));
        // No card is bound yet, so the card number has to be typed.
        type(confirm, R.id.et_orderconfirm_bankcardno, PayFlow.NEW_CARD);
        click(confirm, R.id.btn_orderconfirm_confirm);
        OrderConfirmNoBindCardActivity newCard = next(OrderConfirmNoBindCardActivity.class);
        assertEquals("中国建设银行", text(newCard, R.id.tv_orderconfirmnobindcard_bankname));
        assertEquals("张三", text(newCard, R.id.et_orderconfirmnobindcard_accountName)); // the verified profile's
        assertEquals("1101******0021", text(newCard, R.id.et_orderconfirmnobindcard_usercert));
        // Expiry "1230" with the right SMS code is the success path.
        PayFlow.payWithNewCard(server, newCard, "1230", true);
        OrderConfirmSuccessActivity success = next(OrderConfirmSuccessActivity.class);
        assertEquals("¥ 1000.00", text(success, R.id.tv_orderconfirmsuccess_amount));
        assertEquals("商户收款", text(success, R.id.tv_orderconfirmsuccess_goodsname));
        click(success, R.id.btn_orderconfirmsuccess_confirm);
        // Confirming the success screen returns to MainActivity, which becomes main for the second
        // payment.
        main = next(MainActivity.class);

        confirm = keyIn(PayFlow.openCashier(main), "50");
        // The second order, for 50, is offered the card the first payment bound.
        assertEquals("中国建设银行", text(confirm, R.id.tv_orderconfirm_creditcardname)); // the bound card, offered first
        assertEquals(PayFlow.NEW_CARD, text(confirm, R.id.et_orderconfirm_bankcardno));
        click(confirm, R.id.btn_orderconfirm_confirm);
        PayFlow.payWithBoundCard(server, next(OrderConfirmBindCardActivity.class));
        assertEquals("¥ 50.00", text(next(OrderConfirmSuccessActivity.class), R.id.tv_orderconfirmsuccess_amount));
        // Both orders are recorded on the server under PHONE.
        assertEquals(2, ServerState.orders(server, PHONE).size());
    }

    @Test
    public void amountsGoInFenAndShowInYuanWithTheFeeOfTheRateLessTheVoucher() throws Exception {
        CashierActivity cashier = PayFlow.openCashier(main);
        // Confirming with no amount keyed is refused.
        click(cashier, R.id.btn_cashier_confirm);
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast());
        // A single key gives 4 yuan, which is under the 5-yuan minimum.
        click(cashier, R.id.btn_cashier_four);
        click(cashier, R.id.btn_cashier_confirm);
        assertEquals("不得小于5元", ShadowToast.getTextOfLatestToast());
        // Deleting the 4 makes keyIn start from an empty amount.
        click(cashier, R.id.btn_cashier_deleteone);

        // 1234.56 yuan = 123456 fen; fee at 0.60% = 741, at the members' 0.38% = 469; a 2-yuan voucher
        OrderConfirmActivity confirm = keyIn(cashier, "1234.56");
        assertEquals("¥ 1234.56", text(confirm, R.id.tv_orderconfirm_amount));
        assertEquals("会员可优惠", text(confirm, R.id.tv_orderconfirm_vipDiscountName));
        // The member saving shown is the fee difference: 7.41 − 4.69 = 2.72.
        assertEquals("¥2.72", text(confirm, R.id.tv_orderconfirm_vipDiscount));
        assertEquals("- ¥ 7.41【0.60%】", text(confirm, R.id.tv_orderconfirm_rateFeeNoDiscount));
        assertEquals("已选用", text(confirm, R.id.tv_orderconfirm_vouchersStatus));
        assertEquals("¥2.00", text(confirm, R.id.tv_orderconfirm_vouchersPrice));
        // The 7.41 fee less the 2.00 voucher gives 5.41.
        assertEquals("- ¥ 5.41", text(confirm, R.id.tv_orderconfirm_rateFee));
        // 1234.56 − 5.41 = 1229.15 is what gets settled.
        assertEquals("¥ 1229.15", text(confirm, R.id.tv_orderconfirm_settleReal));

        // a member whose vouchers are used up, confirming the same amount again
        JSONObject user = AccountState.user(server, PHONE);
        // Edits the server's stored user in place, so the next confirm request reads the member
        // flags.
        user.put("vipFlg", "1");
        user.put("vipExpire", "2099-01-01 00:00:00");
        // Status 1 on every voucher leaves none available, hence the status and ¥0.00 asserted
        // below.
        for (Object voucher : user.getJSONArray("vouchers")) ((JSONObject) voucher).put("vouchersStatus", 1);
        // The cashier still holds 1234.56, so confirming again opens a new confirm screen for the
        // same amount.
        click(cashier, R.id.btn_cashier_confirm);
        confirm = next(OrderConfirmActivity.class);
        assertEquals("会员优惠", text(confirm, R.id.tv_orderconfirm_vipDiscountName));
        assertEquals("立即续费", text(confirm, R.id.btn_orderconfirm_vipdiscount));
        assertEquals("无可用", text(confirm, R.id.tv_orderconfirm_vouchersStatus));
        assertEquals("¥0.00", text(confirm, R.id.tv_orderconfirm_vouchersPrice));
        // The member rate alone applies: 0.38% of 123456 fen is 469.13, shown as 4.69, with no
        // voucher to subtract.
        assertEquals("- ¥ 4.69", text(confirm, R.id.tv_orderconfirm_rateFee));
        // 1234.56 − 4.69 = 1229.87.
        assertEquals("¥ 1229.87", text(confirm, R.id.tv_orderconfirm_settleReal));
    }

    @Test
    public void aWrongSmsCodeOrAnExpiredCardEndsOnTheFailureScreen() throws Exception {
        CashierActivity cashier = PayFlow.openCashier(main);
        // The first failure uses a valid expiry, "1230", but a wrong SMS code.
        failWith(keyIn(cashier, "88"), "1230", false, "失败原因：短信验证码错误");
        click(cashier, R.id.btn_cashier_confirm); // the same amount again, with a card that expired in January 2020
        failWith(next(OrderConfirmActivity.class), "0120", true, "失败原因：银行卡已过期，交易被拒绝");
    }

    /**
     * Both calls assert ¥ 88.00, which relies on the cashier keeping 88 between the two confirms.
     */
    private void failWith(OrderConfirmActivity confirm, String expiry, boolean rightCode, String reason) throws Exception {
        assertEquals("新信用卡", text(confirm, R.id.tv_orderconfirm_creditcardname)); // a failed payment binds no card
        type(confirm, R.id.et_orderconfirm_bankcardno, PayFlow.NEW_CARD);
        click(confirm, R.id.btn_orderconfirm_confirm);
        // expiry and rightCode select the cause of failure, and the reason asserted below must
        // match it.
        PayFlow.payWithNewCard(server, next(OrderConfirmNoBindCardActivity.class), expiry, rightCode);
        OrderConfirmFailActivity fail = next(OrderConfirmFailActivity.class);
        assertEquals(reason, text(fail, R.id.tv_orderconfirmfail_reason));
        assertEquals("¥ 88.00", text(fail, R.id.tv_orderconfirmfail_amount));
    }
}
