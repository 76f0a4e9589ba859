/*
 * Exercises two paid queries opened from the home grid: the credit report form (cell 6) and the
 * card evaluation form (cell 7). Each query is first refused as unpaid, which opens
 * JoinMemberFragment with its price. Paying there fails, so the test marks the user's orders paid
 * on the server, goes back and submits again. The records screen, opened from the form's right
 * toolbar item, is read through firstRecord; the credit report's record opens the report page. The
 * third test covers local form checks and an empty records list.
 */
package com.android.lyc.ui.main.fragment.home;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.main.fragment.item.HomeFragmentTest.grid;
import static com.android.lyc.ui.main.fragment.item.HomeFragmentTest.home;
import static com.android.lyc.ui.main.fragment.item.HomeFragmentTest.page;
import static com.android.lyc.ui.main.fragment.item.HomeFragmentTest.shown;
import static com.android.lyc.ui.main.fragment.item.HomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.fragment.home.memberupgrade.JoinMemberFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Paid queries from the home grid: credit report (690018) and card evaluation (690016), their records and reports. */
@RunWith(RobolectricTestRunner.class)
public class CreditInquiryFragmentTest {
    /**
     * ID is a number the forms accept; the third test shows that one differing only in its last
     * digit is refused. SUBMITTED is the toast after an accepted query.
     */
    static final String ID = "110101199001011237", SUBMITTED = "提交成功，请两分钟后进入查询记录查询";
    @Rule
    public final TestServer server = new TestServer();

    /** Types each text into the query form's rows in turn, then taps its inquiry button. */
    static void inquire(Fragment form, String... texts) {
        // Text i goes to row i's edit field; called with no texts, it only taps the button again
        // with what the form still holds.
        RecyclerView rows = form.requireView().findViewById(R.id.rv_main);
        for (int i = 0; i < texts.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.mEtTypeEditTextButton)).setText(texts[i]);
        }
        form.requireView().findViewById(R.id.mBtnInquiry).performClick();
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(toastText()) ? true : null);
    }

    /** The first row of the query records that the form's 查询记录 opens. */
    static View firstRecord(FragmentActivity main, Fragment form) throws InterruptedException {
        // tvRight opens EvaluationRecordFragment, whose list fills from a request, so its first
        // row is awaited.
        form.requireView().findViewById(R.id.tvRight).performClick();
        RecyclerView records = shown(main, EvaluationRecordFragment.class).requireView().findViewById(R.id.rv_main);
        return await(() -> records.getChildAt(0));
    }

    @Test
    public void creditReportUnpaidGoesToPaymentPaidIsRecordedWithItsReport() throws Exception {
        FragmentActivity main = home(server, "13900000811");
        grid(main, 6);
        CreditInquiryFragment form = shown(main, CreditInquiryFragment.class);
        inquire(form, "张三", ID, "13900000811", "123456");
        JoinMemberFragment pay = shown(main, JoinMemberFragment.class); // "ZZ": the query is not paid for
        assertEquals("充值", text(pay, R.id.mToolbarTitle));
        // The unpaid credit report costs 19.90.
        assertEquals("¥19.90", text(pay, R.id.tvMoney));
        pay.requireView().findViewById(R.id.mBtnForgetComplete).performClick(); // 190111, then Alipay, which pays nothing here
        awaitToast("支付失败");

        // Only this server-side step marks the order paid; the app's own payment path never does
        // here.
        server.paid("13900000811");
        main.onBackPressed();
        // No texts are given: the form kept the earlier entries, so only the button is tapped
        // again.
        inquire(shown(main, CreditInquiryFragment.class));
        awaitToast(SUBMITTED);
        View record = firstRecord(main, form);
        // A credit record shows the phone first, then the time.
        assertTrue(((TextView) record.findViewById(R.id.tvInfo)).getText().toString().startsWith("手机号：13900000811\n时间："));
        record.findViewById(R.id.tvDate).performClick();
        // The report opens under the records title at the local server's report path, a file named
        // M86, eight digits and -0.
        assertTrue(page(main).matches("查询记录 http://127.0.0.1:6442/lly-posp-proxy/report/M86\\d{8}-0.html"));
    }

    @Test
    public void cardEvaluationShowsTheServersCodesThenSubmits() throws Exception {
        FragmentActivity main = home(server, "13900000812");
        grid(main, 7);
        CardEvaluationFragment form = shown(main, CardEvaluationFragment.class);
        form.requireView().findViewById(R.id.mBtnProtocol).performClick(); // 我已阅读并同意
        inquire(form, "张三", ID, "622202123456", "13900000812"); // long enough for the form, no card for the server
        awaitToast("系统异常"); // "96" in App.responseCodeMap

        // With the long card number and another phone, the server asks for payment, shown at 9.90.
        inquire(form, "张三", ID, "6222021234567890123", "13800000812");
        assertEquals("¥9.90", text(shown(main, JoinMemberFragment.class), R.id.tvMoney)); // "ZZ"

        shown(main, JoinMemberFragment.class).requireView().findViewById(R.id.mBtnForgetComplete).performClick();
        awaitToast("支付失败");
        server.paid("13900000812");
        assertEquals("ZZ", server.answer("3", "690018", "42", "13900000812", "21", "13900000812", "22", "张三", "23", ID,
                "47", "3").get("39")); // the 9.90 paid buys no report of 39.90
        main.onBackPressed();
        // Resubmits with the entries the form still holds, now that the order is paid.
        inquire(shown(main, CardEvaluationFragment.class));
        awaitToast(SUBMITTED); // "00"
        assertTrue(((TextView) firstRecord(main, form).findViewById(R.id.tvInfo)).getText().toString()
                .startsWith("卡号：6222021234567890123\n时间："));
        // 690017 lists the user's evaluation records, and the phone typed into the form is stored
        // with the record.
        assertTrue(server.answer("3", "690017", "1", "13900000812").get("57").contains("\"phone\":\"13800000812\""));
    }

    @Test
    public void creditFormRefusesAnEmptyNameAndABadIdNumberBeforeAnyRequest() throws Exception {
        FragmentActivity main = home(server, "13900000813");
        grid(main, 6);
        CreditInquiryFragment form = shown(main, CreditInquiryFragment.class);
        // An empty name is caught first, with the other fields valid.
        inquire(form, "", ID, "13900000813", "123456");
        awaitToast("请输入姓名");
        // This ID differs from ID only in its last digit and fails the form's check, so nothing is
        // sent.
        inquire(form, "张三", "110101199001011234", "13900000813", "123456");
        awaitToast("身份证号码无效");
        ShadowLooper.idleMainLooper();
        // After both refusals the credit form is still the screen shown.
        assertEquals(CreditInquiryFragment.class, shown(main, CreditInquiryFragment.class).getClass());
        form.requireView().findViewById(R.id.tvRight).performClick();
        RecyclerView records = shown(main, EvaluationRecordFragment.class).requireView().findViewById(R.id.rv_main);
        // With no accepted query, the records list holds a single placeholder row.
        View empty = await(() -> records.getChildAt(0));
        assertEquals("暂无征信记录", ((TextView) empty.findViewById(R.id.tv_null)).getText().toString());
    }
}
