/*
 * Checks the order centre's list, whose adapter holds day rows followed by the orders of that day,
 * against orders made through the app or written straight into the server's record. The first test
 * pays 12.50 at the cashier with a new card and leaves a membership order unpaid. It then reads
 * the list for every kind and for 商户收款 alone, and opens one row's detail. The second test writes
 * one order on each of seven consecutive days and checks that the day rows run newest first.
 * awaitRows, row and describe read the adapter past the list's header views.
 */
package com.payment.ktb.activity;

import android.app.Dialog;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.main1.OrderConfirmActivity;
import com.payment.ktb.activity.main1.OrderConfirmBuyMembershipActivity;
import com.payment.ktb.activity.main1.OrderConfirmNoBindCardActivity;
import com.payment.ktb.activity.main1.OrderConfirmSuccessActivity;
import com.payment.ktb.activity.main4.MembershipCenterActivity;
import com.payment.ktb.activity.main4.OrderCenterActivity;
import com.payment.ktb.activity.main4.OrderCenterResultActivity;
import com.payment.ktb.model.OrderCenterEntity;
import com.payment.ktb.server.AccountState;
import com.payment.ktb.server.AgentKeptState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.activity.PayFlow.next;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Order history: the order centre lists the user's orders by day (a paid collection, a membership ordered), by kind, and one's details. */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterTest extends StandInServer.Running {
    private static final String PHONE = "13900000031";

    @Test
    public void theOrdersOfTheDayByKindAndADetail() throws Exception {
        MainActivity main = PayFlow.loginFromStart(server, PHONE);
        // The cashier is reached through the first voucher in the card wallet. keyIn types 12.5,
        // which the list later shows as 12.50.
        OrderConfirmActivity confirm = PayFlow.keyIn(PayFlow.openCashier(main), "12.5");
        type(confirm, R.id.et_orderconfirm_bankcardno, PayFlow.NEW_CARD);
        click(confirm, R.id.btn_orderconfirm_confirm);
        PayFlow.payWithNewCard(server, next(OrderConfirmNoBindCardActivity.class), "1230", true);
        click(next(OrderConfirmSuccessActivity.class), R.id.btn_orderconfirmsuccess_confirm);
        main = next(MainActivity.class);
        click(main, R.id.rb_main4);
        click(main, R.id.ll_main4_membershipcenter);
        click(next(MembershipCenterActivity.class), R.id.btn_membershipcenter_payment_confirm); // ordered, not paid
        // next only waits for the confirm screen to start; nothing is paid, so this order stays
        // 待支付.
        next(OrderConfirmBuyMembershipActivity.class);

        // The click goes to the MainActivity still on tab 我的, while the confirm screen is left
        // open. next skips any other intents started in between.
        click(main, R.id.ll_main4_order);
        final OrderCenterActivity centre = next(OrderCenterActivity.class);
        final ListView list = ((PullToRefreshListView) centre.findViewById(R.id.prlv_ordercenter)).getRefreshableView();
        // Three rows: the day row for today, then the two orders, with the membership order made
        // last listed before the earlier payment.
        awaitRows(list, 3);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, row(list, 0).getDate());
        // The membership is for 30.00, the price of the plan the centre selects by default.
        assertEquals("会员购买 30.00 待支付", describe(row(list, 1)));
        assertEquals("商户收款 12.50 支付成功", describe(row(list, 2)));

        click(centre, R.id.rl_ordercenter_type);
        Dialog kinds = ShadowDialog.getLatestDialog();
        // item2 of the kinds dialog filters to 商户收款, as the label check below shows. The list
        // reloads to the day row plus that one order.
        kinds.findViewById(R.id.rl_ordercenter_type_item2).performClick();
        assertEquals("商户收款", text(centre, R.id.tv_ordercenter_type));
        awaitRows(list, 2);
        assertEquals("商户收款 12.50 支付成功", describe(row(list, 1)));

        // Header count plus 1 skips the day row at item 0 and clicks the 12.50 order.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        OrderCenterResultActivity detail = next(OrderCenterResultActivity.class);
        assertEquals("¥ 12.50", text(detail, R.id.tv_ordercenterresult_price));
        assertEquals("支付成功", text(detail, R.id.tv_ordercenterresult_status));
        assertEquals("中国建设银行", text(detail, R.id.tv_ordercenterresult_bank));
        // The detail shows PayFlow.NEW_CARD masked to its first and last four digits.
        assertEquals("4367 **** 5673", text(detail, R.id.tv_ordercenterresult_bankno));
        click(detail, R.id.ll_title_back);
        // The title's back button finishes the detail, which is already finishing right after the
        // click.
        assertTrue(detail.isFinishing());
    }

    private static void awaitRows(final ListView list, final int rows) throws InterruptedException {
        // Idles until the adapter exists and holds exactly rows items once header and footer views
        // are subtracted. Day rows count as rows.
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                ListAdapter adapter = list.getAdapter();
                return adapter != null && adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows;
            }
        });
    }

    private static OrderCenterEntity row(ListView list, int i) {
        // i counts from the first item after the header views, so 0 is the first day row.
        return (OrderCenterEntity) list.getAdapter().getItem(list.getHeaderViewsCount() + i);
    }

    private static String describe(OrderCenterEntity order) {
        // Joins kind, price and status so that a failed assert shows the whole row.
        return order.getType() + " " + order.getPrice() + " " + order.getStatus();
    }

    @Test
    public void theDaysComeNewestFirst() throws Exception {
        MainActivity main = PayFlow.loginFromStart(server, "13900000032");
        Calendar day = Calendar.getInstance();
        // Starts six days back so that the last order, i = 6, falls on today.
        day.add(Calendar.DATE, -6);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++, day.add(Calendar.DATE, 1)) { // an order a day, the oldest first
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime());
            // Written straight into the user's server record, with order number N000 followed by i
            // and the time of day i.
            AgentKeptState.order(AccountState.user(server, "13900000032"), "N000" + i, "1000", 1000, 6, "2", time);
            // Each date is put at the front, so days ends newest first, as the list must show it.
            days.add(0, time.substring(0, 10));
        }
        click(main, R.id.rb_main4);
        click(main, R.id.ll_main4_order);
        ListView list = ((PullToRefreshListView) next(OrderCenterActivity.class).findViewById(R.id.prlv_ordercenter)).getRefreshableView();
        // Seven days of one order each give 14 rows, each day row followed by its order, so the
        // day rows sit at the even indexes.
        awaitRows(list, 14);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 14; i += 2) shown.add(row(list, i).getDate());
        assertEquals(days, shown);
    }
}
