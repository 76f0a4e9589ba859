/*
 * Logs in a user without cards, opens tab 3's receipt screen and changes its debit card in
 * ModifyDCFragment. An empty form is refused by toast. Typing a card number makes the form fill
 * the bank row by itself, and the SMS code for the new phone is read back from TestServer before
 * submitting. After the success toast the same ExtremeSpeedFragment instance must be on top again,
 * showing the new card's last four digits and its bank.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.field;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.main;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.screen;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.shows;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.tab;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.activity.MainActivity;
import com.android.lyc.ui.main.fragment.home.repayment.ExtremeSpeedFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing the settlement debit card from tab 3 in ModifyDCFragment (690013 bank lookup, 190101 SMS code, 190106). */
@RunWith(RobolectricTestRunner.class)
public class ModifyDCFragmentTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void newDebitCardIsShownOnTab3() throws Exception {
        server.user("13900000131", "secret1", true);
        MainActivity main = main("13900000131");
        tab(main, 2);
        ExtremeSpeedFragment receipt = screen(main, ExtremeSpeedFragment.class);
        // Waiting for the current card's last digits "0000" ensures the receipt screen has its
        // server answer before the form is opened.
        shows(receipt.getView(), "尾号0000");
        receipt.getView().findViewById(R.id.tvRight).performClick();
        View form = screen(main, ModifyDCFragment.class).getView();
        form.findViewById(R.id.mBtnNextStep).performClick();
        assertEquals("请填写储蓄卡号", toastText());

        field(form, 0).setText("6217000000001111");
        // The bank row is filled asynchronously after the card number is typed, so it is polled
        // until it is non-empty.
        await(() -> field(form, 1).getText().length() > 0 ? true : null);
        assertEquals("建设银行", field(form, 1).getText().toString());
        field(form, 2).setText("13900000132");
        ((RecyclerView) form.findViewById(R.id.rvMain)).getChildAt(3).findViewById(R.id.mBtnRequestCode).performClick();
        // server.sms gives null until a code has gone to that phone, so await polls until the code
        // asked for by the tap above reaches the server.
        field(form, 3).setText(await(() -> server.sms("13900000132")));
        form.findViewById(R.id.mBtnNextStep).performClick();
        await(() -> "更换储蓄卡成功".equals(toastText()) ? true : null);
        assertEquals(receipt, screen(main, ExtremeSpeedFragment.class));
        shows(receipt.getView(), "尾号1111");
        assertEquals("建设银行", ((TextView) receipt.getView().findViewById(R.id.bankName)).getText().toString());
    }
}
