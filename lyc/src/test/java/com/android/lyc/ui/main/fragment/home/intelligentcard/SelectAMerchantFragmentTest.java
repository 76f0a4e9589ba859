/*
 * Runs the receive-payment flow from tab 3: an amount typed on the keypad, a card picked on
 * BankCardMainFragment, then a channel on SelectAMerchantFragment, with TestServer supplying
 * cards, opened channels and SMS codes. One test pays through both kinds of channel, one where
 * area and code come before the order and one where the code comes after it, and checks the
 * server's day total after each. The others check that an empty amount never opens the card
 * choice, that a wrong code books nothing and the back arrow leaves, and that a short code is
 * stopped in the dialog. keys and channels are the shared steps, and booked reads the server's
 * record.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.dialog;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.idle;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.main;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.screen;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.shows;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.tab;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.tap;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.texts;
import static com.android.lyc.ui.main.fragment.item.HomeFragmentTest.close;
import static com.android.lyc.ui.main.fragment.item.HomeFragmentTest.page;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.activity.MainActivity;
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaAddressFragment;
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaCityFragment;
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Receive payment, from the keypad of tab 3 (ExtremeSpeedFragment) through the card choice
 *  (BankCardMainFragment) to a channel of SelectAMerchantFragment: 390013, 390012, 190215 and the
 *  SMS code before the order (with ChoiceArea*: 490004, 490006; 190101) or after it (081447). */
@RunWith(RobolectricTestRunner.class)
public class SelectAMerchantFragmentTest {
    @Rule
    public final TestServer server = new TestServer();

    /** Types amount on tab 3's keypad. */
    static void keys(MainActivity main, String amount) {
        RecyclerView pad = main.findViewById(R.id.rvNumeral);
        // Keypad positions: '1' to '9' are children 0 to 8, '.' is 9 and '0' is 10, so "1280.5"
        // taps 0, 1, 7, 10, 9, 4.
        for (char c : amount.toCharArray()) pad.getChildAt(c == '.' ? 9 : c == '0' ? 10 : c - '1').performClick();
    }

    /** The channel list after amount is typed on tab 3 and card (its row on the card choice) is taken. */
    static RecyclerView channels(MainActivity main, String amount, int card) throws InterruptedException {
        tab(main, 2);
        keys(main, amount);
        main.findViewById(R.id.confirmPayment).performClick();
        RecyclerView cards = screen(main, BankCardMainFragment.class).getView().findViewById(R.id.rv_main);
        // getChildAt returns null until the card row is laid out, so await doubles as the wait for
        // the list.
        await(() -> cards.getChildAt(card));
        cards.getChildAt(card).performClick();
        View list = screen(main, SelectAMerchantFragment.class).getView();
        // The second channel's name showing means the channel list has its server answer.
        shows(list, "快捷通道二");
        return list.findViewById(R.id.rv_main);
    }

    /** The day's receipts (081428 field 13) as the server booked them. */
    private String booked(String phone) {
        // Asks the server directly with field-value pairs and returns the answer's field 13, which
        // the tests search for "WKmoney" totals.
        return server.answer("3", "081428", "42", phone, "23", "10A").get("13");
    }

    @Test
    public void paymentsReceivedOnBothKindsOfChannel() throws Exception {
        server.user("13900000121", "secret1", true);
        server.card("13900000121", "6225880000001234", "13900000121", "20000", "05", "25");
        server.card("13900000121", "4367420000005678", "13900000122", "50000", "10", "28");
        // KJ01 is opened on the first card and KJ02 on the second, so card row 0 leads to the
        // area-first channel and row 1 to the order-first one.
        server.open("13900000121", "6225880000001234", "KJ01");
        server.open("13900000121", "4367420000005678", "KJ02");
        MainActivity main = main("13900000121");

        // KJ01: area and SMS code (to the user's phone) before the order
        RecyclerView list = channels(main, "1280.5", 0);
        // The typed 1280.5 is shown with a thousands separator and two decimals.
        assertEquals("1,280.50", ((TextView) main.findViewById(R.id.mMoney)).getText().toString());
        assertTrue(texts(list), texts(list).contains("快捷通道一\n选择\n0.60\n单笔限额：单笔20000元\n交易时间：09:00-22:00\n"));
        list.getChildAt(0).performClick();
        tap(screen(main, ChoiceAreaFragment.class).getView(), "广东省");
        tap(screen(main, ChoiceAreaCityFragment.class).getView(), "深圳市");
        tap(screen(main, ChoiceAreaAddressFragment.class).getView(), "南山区商户");
        // The SMS dialog is the one holding tvVerify; for KJ01 it shows the user's own phone, to
        // which the code is then requested.
        Dialog sms = dialog(R.id.tvVerify);
        assertEquals("13900000121", ((TextView) sms.findViewById(R.id.tvPhone)).getText().toString());
        sms.findViewById(R.id.tvPhoneCode).performClick();
        ((EditText) sms.findViewById(R.id.mDialogEdittextEtInfo)).setText(await(() -> server.sms("13900000121")));
        sms.findViewById(R.id.tvVerify).performClick();
        await(() -> "消费成功，具体到账信息以银行提示为准".equals(toastText()) ? true : null);
        assertTrue(booked("13900000121"), booked("13900000121").contains("\"WKmoney\":\"1280.50\""));

        // KJ02: the order first, then the SMS code sent to the card's phone (081447)
        main.onBackPressed();
        Thread.sleep(1100); // MainActivity pops once a second
        main.onBackPressed();
        idle(500);
        // Coming back to tab 3, the keypad amount is reset to 0.00.
        assertEquals("0.00", ((TextView) main.findViewById(R.id.mMoney)).getText().toString());
        // Clearing toasts stops the earlier success toast from satisfying the wait for the second
        // payment.
        ShadowToast.reset();
        list = channels(main, "66", 1);
        assertTrue(texts(list), texts(list).contains("快捷通道二\n选择\n0.55\n"));
        list.getChildAt(1).performClick();
        sms = dialog(R.id.tvVerify);
        // For KJ02 the request button is hidden: the code goes out when the order is made, to the
        // second card's own phone.
        assertEquals(View.GONE, sms.findViewById(R.id.tvPhoneCode).getVisibility());
        ((EditText) sms.findViewById(R.id.mDialogEdittextEtInfo)).setText(await(() -> server.sms("13900000122")));
        sms.findViewById(R.id.tvVerify).performClick();
        await(() -> "消费成功，具体到账信息以银行提示为准".equals(toastText()) ? true : null);
        // The day total adds up: 1280.50 plus 66 gives 1346.50.
        assertTrue(booked("13900000121"), booked("13900000121").contains("\"WKmoney\":\"1346.50\""));
    }

    @Test
    public void emptyAmountIsRefused() throws Exception {
        server.user("13900000123", "secret1", true);
        MainActivity main = main("13900000123");
        tab(main, 2);
        main.findViewById(R.id.confirmPayment).performClick();
        assertEquals("金额不能为空", toastText());
        // Reset so the second check sees a toast raised by the second tap, not the one left from
        // the first.
        ShadowToast.reset();
        keys(main, "7");
        ((RecyclerView) main.findViewById(R.id.rvNumeral)).getChildAt(11).performClick(); // the delete key
        main.findViewById(R.id.confirmPayment).performClick();
        assertEquals("金额不能为空", toastText());
        idle(500);
        // Neither refusal may have opened the card choice.
        assertNull(main.findFragment(BankCardMainFragment.class));
    }

    @Test
    public void wrongSmsCodeGetsTheServersCode() throws Exception {
        server.user("13900000124", "secret1", true);
        server.card("13900000124", "4367420000005678", "13900000125", "50000", "10", "28");
        server.open("13900000124", "4367420000005678", "KJ02");
        MainActivity main = main("13900000124");
        RecyclerView list = channels(main, "300", 0);
        View screen = main.findFragment(SelectAMerchantFragment.class).requireView();
        // Colour 0 is fully transparent in ARGB, so a non-zero colour means the title can be seen.
        assertNotEquals(0, ((TextView) screen.findViewById(R.id.mToolbarTitle)).getCurrentTextColor()); // a title to read
        click(main, "通道限额");
        click(main, "快捷通道二");
        // page gives the opened page's title and address; the image address ends with the channel
        // code as file name.
        assertEquals("快捷通道二 http://127.0.0.1:6442/lly-posp-proxy/acqCodeImage/KJ02.png", page(main));
        close(main);
        list.getChildAt(1).performClick();
        Dialog sms = dialog(R.id.tvVerify);
        // The real code is fetched only to choose one sure to differ: "111111" when the real code
        // is "000000", else "000000".
        String code = await(() -> server.sms("13900000125"));
        ((EditText) sms.findViewById(R.id.mDialogEdittextEtInfo)).setText(code.equals("000000") ? "111111" : "000000");
        sms.findViewById(R.id.tvVerify).performClick();
        await(() -> "验证码错误或已失效".equals(toastText()) ? true : null);
        // "[]" means no receipt was booked for the failed payment.
        assertTrue(booked("13900000124"), booked("13900000124").equals("[]"));
        // The back arrow is found by type, as the ImageButton among the toolbar's children.
        Toolbar toolbar = screen.findViewById(R.id.mToolBar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // the back arrow
        }
        idle(500);
        assertNull(main.findFragment(SelectAMerchantFragment.class));
    }

    @Test
    public void shortSmsCodeIsRefusedInTheDialog() throws Exception {
        server.user("13900000126", "secret1", true);
        server.card("13900000126", "4367420000005678", "13900000127", "50000", "10", "28");
        server.open("13900000126", "4367420000005678", "KJ02");
        MainActivity main = main("13900000126");
        channels(main, "300", 0).getChildAt(1).performClick();
        Dialog sms = dialog(R.id.tvVerify);
        // Dropping the first character leaves a code one character short, which the dialog refuses
        // by itself with a toast while staying open.
        String code = await(() -> server.sms("13900000127"));
        ((EditText) sms.findViewById(R.id.mDialogEdittextEtInfo)).setText(code.substring(1));
        sms.findViewById(R.id.tvVerify).performClick();
        assertEquals("请输入验证码", toastText());
        assertTrue(sms.isShowing());
        Thread.sleep(2100); // the button takes one tap in 2 s
        ((EditText) sms.findViewById(R.id.mDialogEdittextEtInfo)).setText(code);
        sms.findViewById(R.id.tvVerify).performClick();
        await(() -> "消费成功，具体到账信息以银行提示为准".equals(toastText()) ? true : null);
    }
}
