/*
 * Walks an unverified user from the login's verification prompt through the ID form and then the
 * bank card form, once to success and once through each refusal. basicInfo leaves a JumpActivity
 * on the ID form. photo fills a row of the form's photo list with a gallery pick, and
 * photosAndLiveness adds the liveness activity's result. area picks a region in the picker, and
 * refused spaces out clicks so that the form's limit of one click a second cannot swallow them.
 * After success, a new login's My tab shows the verified name and status.
 */
package com.android.lyc.ui.main.fragment.my.verified;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.login;
import static com.android.lyc.ui.login.fragment.LoginFragmentTest.started;
import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.click;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.fields;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.find;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.myTab;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.pick;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.picture;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.shows;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.activity.JumpActivity;
import com.android.lyc.ui.main.fragment.item.MyFragmentTest;
import com.livedetect.LiveDetectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Real-name verification from the login's W8 dialog: BasicInfoFragment (ID photos 190201, the liveness check, name,
 *  ID number, area 520107) → SavingsCardInfoFragment (card photo 190201, bank 690013, phone; 190105). */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoFragmentTest {
    @Rule
    public final TestServer server = new TestServer(MyFragmentTest::close);

    /** phone's login, its W8 dialog confirmed: JumpActivity with BasicInfoFragment. */
    private Activity basicInfo(String phone) throws Exception {
        // Created unverified, which is what makes the login show the verification prompt checked
        // next.
        server.user(phone, "secret1", false);
        Activity login = login(phone, "secret1");
        shows(login, "请先完成实名认证");
        click(login, "确定");
        // The login only records a request for JumpActivity, because Robolectric does not start
        // activities by itself, so the test builds it from that intent.
        Activity jump = Robolectric.buildActivity(JumpActivity.class, started(login, JumpActivity.class)).setup().get();
        shows(jump, "身份认证");
        return jump;
    }

    /** Row of the shown photo list: a photo of the colour chosen from the gallery. */
    private static void photo(Activity activity, int row, int color) throws Exception {
        ((RecyclerView) find(activity.getWindow().getDecorView(), RecyclerView.class)).getChildAt(row).performClick();
        click(activity, "从相册选择");
        // picture writes a grained JPEG into MediaStore, and pick answers the gallery request with
        // its Uri; the row in the file name keeps each photo's file apart.
        pick(activity, picture(activity, "photo" + row + ".jpg", color));
    }

    /** Both ID photos, and the liveness check (LiveDetectActivity) that the person at the screen passes. */
    private static void photosAndLiveness(Activity jump) throws Exception {
        photo(jump, 0, Color.CYAN);
        photo(jump, 1, Color.YELLOW);
        ((RecyclerView) find(jump.getWindow().getDecorView(), RecyclerView.class)).getChildAt(2).performClick();
        Intent live = started(jump, LiveDetectActivity.class);
        Activity check = Robolectric.buildActivity(LiveDetectActivity.class, live).setup().get();
        click(check, "Passed");
        // The check's result code and intent go back to JumpActivity as the answer to its request,
        // as the system would deliver them when the check finishes.
        shadowOf(jump).receiveResult(live, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
    }

    private static void area(Activity jump) throws Exception {
        // The third shown field opens the area picker, which takes province, city and district in
        // turn; Beijing's city level repeats its province name, hence the two identical clicks,
        // and the field then shows all three joined.
        fields(jump).get(2).performClick();
        click(jump, "北京市");
        click(jump, "北京市");
        click(jump, "朝阳区");
        shows(jump, "北京市北京市朝阳区");
    }

    /** Clicks label (a second after the last click: SavingsCardInfoFragment's button takes one a second) and returns the toast it gives. */
    private static String refused(Activity activity, String label) throws InterruptedException {
        // 1100 ms is over the one-second window, so every click counts.
        Thread.sleep(1100);
        click(activity, label);
        return toastText();
    }

    @Test
    public void verifiedWithPhotosAreaAndDebitCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity jump = basicInfo("13900000401");
        photosAndLiveness(jump);
        // After the photos, the first two shown fields are the name and the ID number.
        type(jump, "王五", "110105198503150027");
        area(jump);
        click(jump, "下一步");
        shows(jump, "银行卡认证");
        photo(jump, 0, Color.GREEN);
        type(jump, "6217000010001234567", "13900000499");
        // The bank name appears as soon as the card number is typed, before anything is submitted.
        shows(jump, "所属银行\n建设银行\n");
        click(jump, "完成");
        // Completion finishes JumpActivity only after its request returns, so the finish is
        // awaited.
        await(() -> jump.isFinishing() ? true : null);
        assertEquals("认证信息提交成功～", toastText());

        // myTab logs in again, and that login now reads the verified profile.
        Activity main = myTab("13900000401");
        shows(main, "王五\n13900000401\n");
        shows(main, "实名认证\n已认证\n");
    }

    @Test
    public void photosNameIdNumberAreaAndPhoneAreChecked() throws Exception {
        Activity jump = basicInfo("13900000411");
        // The refusals follow the form's check order: front photo, name, ID length, ID validity,
        // then area.
        assertEquals("请添加身份证正面照片", refused(jump, "下一步"));
        photosAndLiveness(jump);
        assertEquals("姓名不为空！", refused(jump, "下一步"));
        // 17 digits, one short of the length the form requires.
        type(jump, "王五", "11010519850315002");
        assertEquals("身份证号码应为18位", refused(jump, "下一步"));
        // null keeps the typed name and replaces only the ID number, which differs from the
        // accepted one only in its last digit.
        type(jump, null, "110105198503150028");
        assertEquals("身份证号码无效", refused(jump, "下一步"));
        type(jump, null, "110105198503150027");
        assertEquals("请选择地区！", refused(jump, "下一步"));
        area(jump);
        click(jump, "下一步");
        shows(jump, "银行卡认证");
        // With both card fields empty, the phone message comes first, even though the card photo
        // is missing too.
        assertEquals("请输入手机号！", refused(jump, "完成"));
        type(jump, "6217000010001234567", "13900000499");
        shows(jump, "所属银行\n建设银行\n");
        assertEquals("请添加银行卡照片", refused(jump, "完成"));
        // A ten-digit phone gets the same message as an empty one.
        type(jump, null, "1390000049");
        assertEquals("请输入手机号！", refused(jump, "完成"));
    }
}
