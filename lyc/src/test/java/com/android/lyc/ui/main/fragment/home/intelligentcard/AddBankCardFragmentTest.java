/*
 * Adds and opens credit cards through the app's screens. The first test starts from the card list
 * on tab 2 and checks that the empty form is refused. It then types rows 0, 4, 5, 6 and 9, picks
 * values for rows 7 and 8, and expects the new card masked in the list. The second test adds a
 * card through the server and opens the form from a SelectAMerchantFragment channel entry. It then
 * submits with the SMS code sent to the card's bank phone and reads the server's channel list to
 * see which channels are open.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard;

import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.field;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.main;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.pick;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.screen;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.shows;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.tab;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a credit card in AddBankCardFragment (190205) from tab 2, and opening a card on a
 *  channel from SelectAMerchantFragment (081446 SMS code, then 190205 with the card's ID). */
@RunWith(RobolectricTestRunner.class)
public class AddBankCardFragmentTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void cardAddedOnTab2ShowsThere() throws Exception {
        server.user("13900000111", "secret1", true);
        MainActivity main = main("13900000111");
        // Index 1 is the second tab.
        tab(main, 1);
        BankCardMainFragment cards = screen(main, BankCardMainFragment.class);
        cards.getView().findViewById(R.id.myLayout).performClick();
        View form = screen(main, AddBankCardFragment.class).getView();
        assertTrue(texts(form), texts(form).startsWith("添加信用卡\n信用卡号\n"));
        // Submitting the empty form is refused locally.
        form.findViewById(R.id.mBtnForgetComplete).performClick();
        assertEquals("请填写您的信用卡号～", toastText());
        field(form, 0).setText("6222020000007777");
        field(form, 4).setText("321");
        field(form, 5).setText("1029");
        field(form, 6).setText("13900000112");
        field(form, 7).performClick();
        // pick(0, 18) and pick(0, 3) choose values in the pickers that rows 7 and 8 open; the list
        // later shows them as 03 and 18.
        pick(0, 18);
        field(form, 8).performClick();
        pick(0, 3);
        field(form, 9).setText("30000");
        // One second between taps lets the button take this tap.
        Thread.sleep(1000); // the button takes one tap a second
        form.findViewById(R.id.mBtnForgetComplete).performClick();
        await(() -> "绑卡成功～".equals(toastText()) ? true : null);
        // Returning from the form shows the same list fragment instance.
        assertEquals(cards, screen(main, BankCardMainFragment.class));
        // The number is shown by its first and last four digits, with the middle masked.
        shows(cards.getView(), "6222  ****  ****  7777");
        assertTrue(texts(cards.getView()), texts(cards.getView()).contains("工商银行\n6222  ****  ****  7777\n03\n18\n30000\n"));
    }

    @Test
    public void cardOpenedOnAChannelFromTheChannelList() throws Exception {
        server.user("13900000113", "secret1", true);
        // The card's bank phone is 13900000114, which the open form should show and send the code
        // to.
        server.card("13900000113", "4367420000005678", "13900000114", "50000", "10", "28");
        MainActivity main = main("13900000113");
        // Child 1 of the list that SelectAMerchantFragmentTest.channels returns opens the
        // channel-opening form.
        SelectAMerchantFragmentTest.channels(main, "88", 0).getChildAt(1).performClick();
        View form = screen(main, AddBankCardFragment.class).getView();
        assertTrue(texts(form), texts(form).startsWith("通道开通\n信用卡号\n"));
        // The bank phone row comes filled with the phone stored with the card.
        assertEquals("13900000114", field(form, 6).getText().toString());
        ((RecyclerView) form.findViewById(R.id.rv_main)).getChildAt(7).findViewById(R.id.mBtnRequestCode).performClick();
        // The code goes to the card's bank phone, not the user's phone, so sms reads that number.
        field(form, 7).setText(await(() -> server.sms("13900000114")));
        form.findViewById(R.id.mBtnForgetComplete).performClick();
        await(() -> "绑卡成功～".equals(toastText()) ? true : null);
        screen(main, SelectAMerchantFragment.class);
        // 390012 answers in field 36 with the card's channels and their status: channel two is now
        // open, and channel one is still closed.
        String lands = server.answer("3", "390012", "42", "13900000113", "8", "4367420000005678").get("36");
        assertTrue(lands, lands.contains("\"name\":\"快捷通道二\",\"status\":\"开通\""));
        assertTrue(lands, lands.contains("\"name\":\"快捷通道一\",\"status\":\"未开通\""));
    }
}
