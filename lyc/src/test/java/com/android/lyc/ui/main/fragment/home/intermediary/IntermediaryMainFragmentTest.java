/*
 * Walks an intermediary user through client work from the home tab's "中介代还" entry, with TestServer
 * holding the user and marking it as an intermediary. The first test enters a client through a
 * form, a bank lookup and three pictures fed from a fake gallery, binds a credit card for that
 * client, which uses one card place, and finds a server-made plan of that card among the running
 * plans. The second test buys two card places, which count only after TestServer marks the order
 * paid. gallery must run before the picture slots answer their picks, since it writes the photo
 * and registers the provider the returned URIs point to.
 */
package com.android.lyc.ui.main.fragment.home.intermediary;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.dialog;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.field;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.idle;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.main;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.pick;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.screen;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.shows;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.texts;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.click;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.activity.MainActivity;
import com.android.lyc.ui.main.fragment.home.intelligentcard.AddBankCardFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardMainFragment;
import com.android.lyc.ui.main.fragment.home.memberupgrade.JoinMemberFragment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** Intermediary repayment from the home tab's "中介代还": IntermediaryMainFragment → a client
 *  entered in VerifiedFragment, AddUserInfoFragment (690013) and UserImgUploadFragment (081423,
 *  uploadImage.app 190201); the client's card and cards in IntermediaryMakingPlansFragment (081424);
 *  the clients' plans in LoadRootMainFragment → PagerMainFragment → ViewPlanFragment (081425). */
@RunWith(RobolectricTestRunner.class)
public class IntermediaryMainFragmentTest {
    @Rule
    public final TestServer server = new TestServer();

    /** A gallery that answers any picture with one photo (large enough for Luban to compress it). */
    private static void gallery() throws Exception {
        // The photo is written to the app's cache directory, and the provider below hands out this
        // path.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        // Random pixels from a fixed seed give the same hardly compressible 400 by 300 image every
        // run, so the PNG stays large.
        for (int x = 0; x < 400; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, random.nextInt());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Without the cache, ImageIO works in memory and writes no temporary file.
        ImageIO.setUseCache(false);
        ImageIO.write(image, "png", png);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png.toByteArray());
        }
        ShadowContentResolver.registerProviderInternal("gallery", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Any query, whatever its URI or projection, answers one row whose "_data" column
                // holds the photo's path.
                MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
                cursor.addRow(new Object[]{photo.getPath()});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
            }

            // insert, delete and update do nothing and report that nothing changed.
            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    @Test
    public void clientEnteredWithACardAndAPlan() throws Exception {
        server.user("13900000151", "secret1", true);
        server.intermediary("13900000151");
        MainActivity main = main("13900000151");
        click(main, "中介代还");
        View home = screen(main, IntermediaryMainFragment.class).getView();

        // a client: name, ID, debit card (its bank looked up), phone, then three pictures
        home.findViewById(R.id.mRealName).performClick();
        View verified = screen(main, VerifiedFragment.class).getView();
        shows(verified, "暂无用户信息");
        verified.findViewById(R.id.tvRight).performClick();
        View form = screen(main, AddUserInfoFragment.class).getView();
        RecyclerView rows = form.findViewById(R.id.rvMain);
        // Index 3 is null because row 3 is the bank, which the form fills from the card number at
        // index 2; the other entries are the name, ID number, card number and phone.
        String[] values = {"李四", "110101199001011237", "6222020000009999", null, "13900000152"};
        for (int i = 0; i < values.length; i++) if (values[i] != null) ((EditText) rows.getChildAt(i).findViewById(R.id.mEtText)).setText(values[i]);
        EditText bank = rows.getChildAt(3).findViewById(R.id.mEtText);
        await(() -> bank.getText().length() > 0 ? true : null);
        assertTrue(bank.getText().toString(), bank.getText().toString().equals("工商银行"));
        form.findViewById(R.id.mBtnNextStep).performClick();
        View upload = screen(main, UserImgUploadFragment.class).getView();
        // Next with no pictures is refused, checked before the gallery exists.
        upload.findViewById(R.id.mBtnNextStep).performClick();
        assertTrue(toastText(), "请添加图片".equals(toastText()));
        gallery();
        RecyclerView slots = upload.findViewById(R.id.rvMain);
        for (int i = 0; i < 3; i++) {
            slots.getChildAt(i).performClick();
            dialog(R.id.tvFile).findViewById(R.id.tvFile).performClick();
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/" + i)));
        }
        Thread.sleep(1000); // the button takes one tap a second
        upload.findViewById(R.id.mBtnNextStep).performClick();
        await(() -> "提交成功".equals(toastText()) ? true : null);
        // The client's row is numbered 1 and, per the next check, shows as approved ("审核通过").
        shows(screen(main, VerifiedFragment.class).getView(), "1     李四");
        assertTrue(texts(verified), texts(verified).contains("1     李四\n审核通过\n"));

        // the client's credit card, which takes one of the card places
        main.onBackPressed();
        // Back on IntermediaryMainFragment, the plans entry opens the client list.
        home.findViewById(R.id.mMakingPlans).performClick();
        View clients = screen(main, IntermediaryMakingPlansFragment.class).getView();
        shows(clients, "1     李四");
        // Before any card is bound, the intermediary has 10 places with all 10 left.
        assertTrue(texts(clients), texts(clients).contains("总卡位：10\n剩余可绑卡位：10\n"));
        ((RecyclerView) clients.findViewById(R.id.rv_main)).getChildAt(0).findViewById(R.id.tvAddCard).performClick();
        View card = screen(main, AddBankCardFragment.class).getView();
        // The card form comes prefilled with the client's name, ID type and ID number from the
        // client form.
        assertTrue(texts(card), texts(card).contains("真实姓名\n李四\n证件类型\n身份证\n证件号码\n110101199001011237\n"));
        field(card, 0).setText("6225880000004321");
        field(card, 4).setText("555");
        field(card, 5).setText("1128");
        field(card, 6).setText("13900000152");
        // Fields 7 and 8 are set by picker wheels; the plan screen later labels 20 as the
        // repayment day and 5, shown "05", as the bill day.
        field(card, 7).performClick();
        pick(0, 20);
        field(card, 8).performClick();
        pick(0, 5);
        field(card, 9).setText("40000");
        card.findViewById(R.id.mBtnForgetComplete).performClick();
        await(() -> "绑卡成功～".equals(toastText()) ? true : null);
        // Binding uses one place, so 10 left becomes 9.
        shows(screen(main, IntermediaryMakingPlansFragment.class).getView(), "剩余可绑卡位：9");
        Thread.sleep(1000); // the list takes one tap a second
        ((RecyclerView) clients.findViewById(R.id.rv_main)).getChildAt(0).findViewById(R.id.tvType).performClick();
        // The client's type button opened BankCardMainFragment for this client's cards, titled
        // "选择卡片" instead of tab 2's "智能还款".
        View cards = screen(main, BankCardMainFragment.class).getView();
        shows(cards, "6225  ****  ****  4321");
        // The row reads bill day 05, repayment day 20, then the typed 40000.
        assertTrue(texts(cards), texts(cards).startsWith("选择卡片\n添加信用卡\n招商银行\n6225  ****  ****  4321\n05\n20\n40000\n"));

        // a plan of the client's card among the running plans
        Calendar day = Calendar.getInstance();
        // The plan starts two days from today, in yyyy-MM-dd form, which is also used for the day
        // bounds of 190208.
        day.add(Calendar.DAY_OF_MONTH, 2);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // The plan is made directly on the server for the client's phone and card on channel YK01;
        // the 190208 bounds span the whole start day.
        server.open("13900000152", "6225880000004321", "YK01");
        server.answer("3", "190207", "42", "13900000152", "8", "2000", "10", date, "7", "1", "9", "1", "11", "6225880000004321", "43", "YK01");
        server.answer("3", "190208", "42", "13900000152", "8", "2000", "10", date + " 00:00:00", "11", date + " 23:59:59", "14", "1",
                "25", "10B", "43", "YK01", "12", "15.00", "13", "1.00");
        main.onBackPressed();
        Thread.sleep(1100); // MainActivity pops once a second
        // A second back, over a second after the first, returns to the home tab that holds
        // viewPlan.
        main.onBackPressed();
        idle(500);
        home.findViewById(R.id.viewPlan).performClick();
        screen(main, ViewPlanFragment.class);
        // The decor view is read because the plan rows sit inside pager pages.
        View plans = main.getWindow().getDecorView(); // the pages "进行中计划" (shown), "未执行计划" and "暂停计划"
        shows(plans, "招商银行   尾号：4321\n账单日：05\n开始时间：" + date + "\n");
        assertTrue(texts(plans), texts(plans).contains("李四   状态：进行中\n还款日：20\n"));
        // The amount 2000 shows as "2000.0", and the fee 16.00 equals the 15.00 and 1.00 given as
        // fields 12 and 13 of 190208 added together.
        assertTrue(texts(plans), texts(plans).contains("还款金额\n2000.0\n手续费\n16.00\n"));
    }

    @Test
    public void cardPlacesBoughtCountOnceTheOrderIsPaid() throws Exception {
        server.user("13900000153", "secret1", true);
        server.intermediary("13900000153");
        MainActivity main = main("13900000153");
        click(main, "中介代还");
        screen(main, IntermediaryMainFragment.class).getView().findViewById(R.id.mMakingPlans).performClick();
        View clients = screen(main, IntermediaryMakingPlansFragment.class).getView();
        // Before buying there are 10 places in total, with 10 left.
        shows(clients, "总卡位：10\n剩余可绑卡位：10\n");
        clients.findViewById(R.id.addCardPosition).performClick();
        View buy = screen(main, JoinMemberFragment.class).getView();
        ((EditText) buy.findViewById(R.id.mEtText)).setText("2");
        shows(buy, "200元"); // two places at the price of 190102's field 23
        buy.findViewById(R.id.mBtnForgetComplete).performClick();
        await(() -> "支付失败".equals(toastText()) ? true : null); // no payment service: the order stays unpaid
        main.onBackPressed();
        // The unpaid order leaves the total at 10.
        shows(screen(main, IntermediaryMakingPlansFragment.class).getView(), "总卡位：10\n");

        // TestServer marks the user's order paid, so the next load of the client list can count
        // it.
        server.paid("13900000153");
        Thread.sleep(1100); // MainActivity pops once a second
        main.onBackPressed();
        screen(main, IntermediaryMainFragment.class).getView().findViewById(R.id.mMakingPlans).performClick();
        // Once paid, the two places add up: 10 plus 2 gives 12 in total, with all 12 left.
        shows(screen(main, IntermediaryMakingPlansFragment.class).getView(), "总卡位：12\n剩余可绑卡位：12\n");
    }
}
