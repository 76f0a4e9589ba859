package com.payment.ktb.activity;

import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.norlarix.jnlife.R;
import com.payment.ktb.AccountScreens;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.main1.CashierActivity;
import com.payment.ktb.activity.main1.OrderConfirmActivity;
import com.payment.ktb.activity.main1.OrderConfirmBindCardActivity;
import com.payment.ktb.activity.main1.OrderConfirmNoBindCardActivity;
import com.payment.ktb.activity.main4.CardWrapActivity;
import com.payment.ktb.server.AgentKeptState;
import com.payment.ktb.server.KtbServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The payment tests' steps through the app's screens: a login from the start, the cashier, the card screens. */
public final class PayFlow {
    static final String PASS = "secret12";
    public static final String NEW_CARD = "4367420012345673"; // 中国建设银行, a valid check digit
    static final String CARD_PHONE = "13700001111";

    private PayFlow() {
    }

    /** The next activity started (other intents on the shared queue are skipped), run; the clock goes on meanwhile. */
    public static <T extends Activity> T next(final Class<T> type) throws InterruptedException {
        final Intent[] found = new Intent[1];
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent intent;
                while (found[0] == null && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (intent.getComponent().getClassName().equals(type.getName())) found[0] = intent;
                }
                return found[0] != null;
            }
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The app's first start: StartActivity, the guide paged to its end, and the MainActivity it opens. */
    public static MainActivity throughTheGuide() throws InterruptedException {
        Robolectric.buildActivity(StartActivity.class).setup();
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        return next(MainActivity.class);
    }

    /** A verified user (kept by the server), logged in from the app's start: guide, tab 我的, LoginActivity, tab 我的 again. */
    public static MainActivity loginFromStart(KtbServer server, String phone) throws Exception {
        AgentKeptState.verifiedUser(server, phone, PASS, "张三", "");
        MainActivity main = throughTheGuide();
        click(main, R.id.rb_main4);
        main = AccountScreens.login(main, phone, PASS);
        awaitText(main, R.id.tv_main4_username, "用户" + phone.substring(7)); // the profile is loaded and kept
        return main;
    }

    /** Tab 我的's card wallet, its first voucher's button: the cashier. */
    public static CashierActivity openCashier(MainActivity main) throws InterruptedException {
        click(main, R.id.rb_main4);
        click(main, R.id.ll_main4_cardwrap);
        CardWrapActivity wallet = next(CardWrapActivity.class);
        ListView vouchers = ((com.handmark.pulltorefresh.library.PullToRefreshListView) wallet.findViewById(R.id.prlv_cardwrap)).getRefreshableView();
        View row = vouchers.getAdapter().getView(vouchers.getHeaderViewsCount(), null, vouchers);
        row.findViewById(R.id.btn_cardwrap_confirm).performClick();
        return next(CashierActivity.class);
    }

    /** Keys an amount in on the cashier's keypad and confirms it: the order confirmation. */
    public static OrderConfirmActivity keyIn(CashierActivity cashier, String amount) throws InterruptedException {
        for (char c : amount.toCharArray()) {
            int key = c == '.' ? R.id.btn_cashier_dot : new int[]{R.id.btn_cashier_zero, R.id.btn_cashier_one, R.id.btn_cashier_two,
                    R.id.btn_cashier_three, R.id.btn_cashier_four, R.id.btn_cashier_five, R.id.btn_cashier_six, R.id.btn_cashier_seven,
                    R.id.btn_cashier_eight, R.id.btn_cashier_nine}[c - '0'];
            click(cashier, key);
        }
        assertEquals(amount, text(cashier, R.id.tv_cashier_amount));
        click(cashier, R.id.btn_cashier_confirm);
        return next(OrderConfirmActivity.class);
    }

    /** A new card's details (expiry MMYY) and the SMS code the server sends to the card's phone (or another code), confirmed. */
    public static void payWithNewCard(KtbServer server, OrderConfirmNoBindCardActivity screen, String expiry, boolean rightCode)
            throws InterruptedException {
        type(screen, R.id.et_orderconfirmnobindcard_phone, CARD_PHONE);
        type(screen, R.id.et_orderconfirmnobindcard_cvv2, "123");
        type(screen, R.id.et_orderconfirmnobindcard_cardyxq, expiry);
        click(screen, R.id.btn_orderconfirmnobindcard_obtaincode);
        String code = StandInServer.awaitSmsCode(server, CARD_PHONE);
        type(screen, R.id.et_orderconfirmnobindcard_code, rightCode ? code : code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.btn_orderconfirmnobindcard_confrim);
    }

    /** A bound card: only its phone's SMS code. */
    static void payWithBoundCard(KtbServer server, OrderConfirmBindCardActivity screen) throws InterruptedException {
        assertEquals(CARD_PHONE, text(screen, R.id.et_orderconfirmbindcard_phone));
        click(screen, R.id.btn_orderconfirmbindcard_obtaincode);
        type(screen, R.id.et_orderconfirmbindcard_code, StandInServer.awaitSmsCode(server, CARD_PHONE));
        click(screen, R.id.btn_orderconfirmbindcard_confrim);
    }
}
