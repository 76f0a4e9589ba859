/*
 * Seeds one received payment for a user, then opens transaction details from the My tab and checks
 * the totals in both the day view and the month view.
 */
package com.android.lyc.ui.main.fragment.my.transactiondetails;

import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.click;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.myTab;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.paymentReceived;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.row;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.shows;

import android.app.Activity;

import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.fragment.item.MyFragmentTest;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Transaction details from the My tab (TransactionDetailsFragment, 081428) after a payment received. */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailsFragmentTest {
    @Rule
    public final TestServer server = new TestServer(MyFragmentTest::close);

    @Test
    public void aPaymentReceivedShowsByDayAndByMonth() throws Exception {
        server.user("13900000301", "secret1", true);
        // 123456 fen is 1234.56 yuan, the figure each total below shows; no repayment is made, so
        // repayments stay 0.00.
        paymentReceived(server, "13900000301", "6225880000000001", "123456");
        Activity main = myTab("13900000301");
        row(main, 1);
        // The day view is headed by today's date as yyyy-MM-dd, so the expected text is built at
        // run time; the month view expects its first seven characters, the yyyy-MM part.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        shows(main, "交易总额\n1234.56\n日交易\n月交易\n" + today + "\n日收款（元）\n1234.56\n日还款（元）\n0.00");
        click(main, "月交易");
        shows(main, today.substring(0, 7) + "\n月收款（元）\n1234.56\n月还款（元）\n0.00");
    }
}
