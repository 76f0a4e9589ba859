/*
 * Gives a user income through a referral's payment, then exercises the wallet: the income totals
 * and their detail list, a full withdrawal with its record, and a refused withdrawal over the
 * balance. walletWithIncome sets up the income and opens the wallet for both tests.
 */
package com.android.lyc.ui.main.fragment.my.withdraw;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.back;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.click;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.myTab;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.paymentReceived;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.row;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.shows;

import android.app.Activity;
import android.widget.EditText;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.fragment.item.MyFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet from the My tab: MyWithdrawMainFragment (081429), the income lists and their details
 *  (UserInfoFragment 081437, UserInfoDetailFragment 190120), a withdrawal (MyWithdrawFragment 190116) and its record (081427). */
@RunWith(RobolectricTestRunner.class)
public class MyWithdrawFragmentTest {
    @Rule
    public final TestServer server = new TestServer(MyFragmentTest::close);

    /** The wallet of phone, whose referral received a payment of 10012.73 on KJ02 (fee 55.07, phone's share 5.507, booked in fen 5.51). */
    private Activity walletWithIncome(String phone) throws Exception {
        // The user's phone with its last digit set to 9, so 13900000201 gives 13900000209.
        String referral = phone.substring(0, 10) + "9";
        server.user(phone, "secret1", true);
        server.user(referral, "secret1", true, phone);
        // 1001273 fen is the 10012.73 that the income details show as the transaction amount.
        paymentReceived(server, referral, "6225880000000001", "1001273");
        Activity main = myTab(phone);
        row(main, 0);
        shows(main, "可提现金额\n5.51");
        return main;
    }

    @Test
    public void incomeShowsAndIsWithdrawn() throws Exception {
        Activity main = walletWithIncome("13900000201");
        // All the income arrived today, so the total and today both show 5.51 and yesterday shows
        // 0.00.
        shows(main, "累计收入\n5.51\n今日收入\n5.51\n昨日收入\n0.00");
        click(main, "累计收入");
        shows(main, "累计收益  5.51  元");
        click(main, "详情");
        shows(main, "交易类型\n金额来源\n交易金额\n收益金额\n交易时间\n收款分润\n张三\n10012.73\n5.51\n");
        // One back leaves the details and the second leaves the income list, returning to the
        // wallet.
        back(main);
        back(main);
        click(main, "提现");
        shows(main, "可提现金额：5.51元");
        click(main, "全部提现");
        click(main, "确认提现");
        // After withdrawing everything, the wallet shows a balance of 0.00.
        shows(main, "可提现金额\n0.00");
        click(main, "提现");
        click(main, "提现记录");
        shows(main, "提现状态\n交易金额\n交易时间\n提现成功\n5.51\n");
    }

    @Test
    public void withdrawalOverTheBalanceIsRefused() throws Exception {
        Activity main = walletWithIncome("13900000211");
        click(main, "提现");
        ((EditText) main.findViewById(R.id.mEtMoney)).setText("9.00");
        click(main, "确认提现");
        // The refusal may come after the click's idling, so the toast is awaited.
        await(() -> "余额不足".equals(toastText()) ? true : null);
        back(main);
        // After the refusal, the balance is left as it was.
        shows(main, "可提现金额\n5.51");
    }
}
