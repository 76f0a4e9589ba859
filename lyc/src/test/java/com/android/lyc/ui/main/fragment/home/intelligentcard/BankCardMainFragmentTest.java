/*
 * Logs in a user whom TestServer holds with two credit cards, opens tab 2's card list and checks
 * each row's masked number, figures and four buttons. It then opens the first card's data screen
 * through that row's third button, goes back, and unbinds the second card through its fourth
 * button and the confirm dialog. CardJobs supplies the waits: screen holds until a fragment is
 * shown and idles for its server answers, and shows polls the rendered text. After the unbind, tab
 * 2 is left and entered again, and only the first card may remain.
 */
package com.android.lyc.ui.main.fragment.home.intelligentcard;

import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.dialog;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.main;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.screen;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.shows;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.tab;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.activity.MainActivity;
import com.android.lyc.ui.main.fragment.MainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The credit cards on tab 2 (BankCardMainFragment, 190108), each with its four buttons: a card's data and channels
 *  (BankCardCheckingDataFragment, 390012), and unbinding a card (190206). */
@RunWith(RobolectricTestRunner.class)
public class BankCardMainFragmentTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void cardsShowWithTheirButtonsAndOneIsUnbound() throws Exception {
        server.user("13900000101", "secret1", true);
        server.card("13900000101", "6225880000001234", "13900000101", "20000", "05", "25");
        server.card("13900000101", "4367420000005678", "13900000102", "50000", "10", "28");
        MainActivity main = main("13900000101");
        tab(main, 1);
        BankCardMainFragment cards = screen(main, BankCardMainFragment.class);
        shows(cards.getView(), "4367  ****  ****  5678");
        String shown = texts(cards.getView());
        // Card numbers are shown in groups of four with the middle two groups masked, so
        // 6225880000001234 becomes "6225  ****  ****  1234".
        assertTrue(shown, shown.contains("智能还款\n添加信用卡\n招商银行\n6225  ****  ****  1234\n05\n25\n20000\n"));
        // Splitting with limit -1 keeps trailing empty pieces, so 3 pieces means the four button
        // labels occur exactly twice, once per card.
        assertEquals(3, shown.split("定制计划\n查看计划\n查看资料\n卡片解绑\n", -1).length);

        // Inside a row, rvBankButton holds the buttons in the order asserted above, so child 2 is
        // the data button and child 3 the unbind button.
        RecyclerView list = cards.getView().findViewById(R.id.rv_main);
        ((RecyclerView) list.getChildAt(0).findViewById(R.id.rvBankButton)).getChildAt(2).performClick(); // 查看资料
        View data = screen(main, BankCardCheckingDataFragment.class).getView();
        shows(data, "快捷通道二");
        assertTrue(texts(data), texts(data).contains("银行名称：    招商银行\n银行卡号：    6225880000001234\n开户姓名：    张三\n"));
        assertTrue(texts(data), texts(data).contains("快捷通道一\n通道简介\n未开通\n"));
        main.onBackPressed();
        screen(main, MainFragment.class);
        RecyclerView buttons = list.getChildAt(1).findViewById(R.id.rvBankButton);
        buttons.getChildAt(3).performClick();
        Dialog sure = dialog(R.id.dialogSureFalseSureView);
        assertEquals("是否解绑信用卡？", ((TextView) sure.findViewById(R.id.dialogSureFalseContent)).getText().toString());
        sure.findViewById(R.id.dialogSureFalseSureView).performClick();
        // Polls until the adapter drops from two rows to one.
        CardJobs.await(() -> list.getAdapter().getItemCount() == 1 ? true : null);
        tab(main, 0);
        tab(main, 1);
        CardJobs.idle(600);
        shown = texts(cards.getView());
        assertTrue(shown, shown.contains("6225  ****  ****  1234"));
        assertFalse(shown, shown.contains("5678"));
    }
}
