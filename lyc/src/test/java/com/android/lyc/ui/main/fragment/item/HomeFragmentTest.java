/*
 * Logs a new verified user in through the start screens, opens MainActivity on its home tab and
 * checks the tab's notice, banners, permission request, grid entries, header buttons and bottom
 * tabs in Robolectric against a TestServer. The shared helpers poll for results rather than sleep:
 * fragments, list rows and loaded URLs are awaited until they appear, and a web page is closed
 * before the next entry is opened so the lookup finds the new one. Each entry's expected URL is
 * one the server hands out, so the tests confirm where every entry leads. The helpers are public
 * and static, so other tests can call them.
 */
package com.android.lyc.ui.main.fragment.item;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.login;
import static com.android.lyc.ui.login.fragment.LoginFragmentTest.started;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.login.R;
import com.android.lyc.app.App;
import com.android.lyc.model.bean.User190012;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.activity.MainActivity;
import com.android.lyc.ui.main.fragment.WebviewFragment;
import com.android.lyc.ui.main.fragment.home.AnnouncementFragment;
import com.android.lyc.ui.main.fragment.home.AnnouncementItemFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardMainFragment;
import com.android.lyc.ui.main.fragment.home.repayment.ExtremeSpeedFragment;
import com.android.lyc.util.KPermissionsKt;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen after a password login from the lyc start: the home tab, the pages it opens, the tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Expected in the home marquee, in the dialog that is up after the home tab shows, and as the
     * announcement's body.
     */
    static final String NOTICE = "欢迎使用，本服务为本地演示环境。"; // the stand-in's published notice (lyc-content.json)
    @Rule
    public final TestServer server = new TestServer();

    /** A new verified user's password login from the start, then MainActivity on its home tab. */
    public static FragmentActivity home(TestServer server, String phone) throws Exception {
        server.user(phone, "secret1", true);
        // The intent the login started for MainActivity is used to build the activity.
        Intent intent = started(login(phone, "secret1"), MainActivity.class);
        // setup() takes the activity through create, start and resume, so its tabs are attached.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // home asks the server 300 and 400 ms after it shows
        await(() -> App.Companion.getAppComponent().realmHelper().getDBBean(User190012.class)); // 190112's user, kept
        return main;
    }

    /** The visible fragment of type, on the activity's stack or a tab of MainFragment, once there is one. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        // Searches the activity's fragments and, one level down, each one's child fragments, where
        // MainFragment keeps its tabs; deeper nesting isn't searched. Returns the first visible
        // match, and await repeats the search while it gives null.
        return await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // isVisible leaves out hidden tabs and fragments kept behind others on the stack.
                if (type.isInstance(f) && f.isVisible()) return type.cast(f);
                for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(tab) && tab.isVisible()) return type.cast(tab);
                }
            }
            return null;
        });
    }

    public static String text(Fragment fragment, int id) {
        // requireView throws if the fragment has no view yet.
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** Clicks the home grid's entry at position (its order: 商户收款 … 卡测评). */
    public static void grid(FragmentActivity main, int position) throws InterruptedException {
        RecyclerView grid = shown(main, HomeFragment.class).requireView().findViewById(R.id.rvButton);
        // The entry must already be laid out, since getChildAt gives null for an index with no
        // child.
        grid.getChildAt(position).performClick();
    }

    /** The title and the URL of the web page that WebviewFragment shows, once it is loading. */
    public static String page(FragmentActivity activity) throws InterruptedException {
        WebviewFragment page = shown(activity, WebviewFragment.class);
        WebView web = (WebView) MyFragmentTest.find(page.requireView(), WebView.class);
        // The URL is null until the WebView is told to load, so it is awaited.
        String url = await(() -> shadowOf(web).getLastLoadedUrl());
        return text(page, R.id.mTvTitle) + " " + url;
    }

    /** Closes the web page with its own 关闭 button. */
    public static void close(FragmentActivity activity) throws InterruptedException {
        shown(activity, WebviewFragment.class).requireView().findViewById(R.id.mBtnClose).performClick();
        // Idles the main looper so the page is gone before the next step looks for fragments.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dashboardShowsTheServersBannersAndNoticeAndAsksForPermissions() throws Exception {
        KPermissionsKt.setMSnackbar(null); // the app keeps the denial's snackbar of an earlier start
        FragmentActivity main = home(server, "13900000801");
        HomeFragment home = shown(main, HomeFragment.class);
        // The notice comes from the server after the tab shows, so the marquee text is awaited
        // before it is compared.
        await(() -> text(home, R.id.tvMessage).isEmpty() ? null : true);
        assertEquals(NOTICE, text(home, R.id.tvMessage));
        assertEquals(NOTICE, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogSureFalseH1)).getText().toString());
        // Two banners, as the server hands out.
        assertEquals(2, ((BGABanner) home.requireView().findViewById(R.id.banner)).getItemCount());

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        // -1 is PERMISSION_DENIED, so every requested permission is refused.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, -1);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // A refusal leaves the snackbar that KPermissionsKt keeps on screen.
        assertTrue(KPermissionsKt.getMSnackbar().isShown());
    }

    @Test
    public void cardAndLoanEntriesOpenTheServersPages() throws Exception {
        FragmentActivity main = home(server, "13900000802");
        // Entry 3 is the credit card page and entry 5 the loan area; closing in between lets page
        // find the newly opened web page.
        grid(main, 3);
        assertEquals("办理信用卡 http://127.0.0.1:6442/lly-posp-proxy/art/card.png", page(main));
        close(main);
        grid(main, 5);
        assertEquals("贷款专区 http://127.0.0.1:6442/lly-posp-proxy/art/loan.png", page(main));
    }

    @Test
    public void customerServicePointsAndManualOpenInWebview() throws Exception {
        FragmentActivity main = home(server, "13900000803");
        shown(main, HomeFragment.class).requireView().findViewById(R.id.ivRight).performClick();
        // the user kept from 190112 (User190012) names who asks
        assertEquals("我的客服 http://127.0.0.1:6442/lly-posp-proxy/customer.html?product=JDH&oid=13900000803&nickname=%E5%BC%A0%E4%B8%89&avatar=", page(main));
        close(main);
        grid(main, 4);
        // The pattern lets the version suffix and the eight digits after M86 vary, and checks that
        // posturl points back at the server's address.
        assertTrue(page(main).matches("积分兑换 http://points.merchant.example:6442/posp-proxy/wwwroot/index.html\\?/version=JDH-A-.*"
                + "&merchantNo=M86\\d{8}&posturl=http://127.0.0.1:6442/lly-posp-proxy/"));
        close(main);
        ((ViewGroup) main.findViewById(R.id.mBottomBar)).getChildAt(3).performClick();
        ((RecyclerView) shown(main, MyFragment.class).requireView().findViewById(R.id.rvBottomButton)).getChildAt(7).performClick();
        // Child 3 of the bottom bar is the My tab, whose bottom button 7 opens the operation
        // manual in the same web fragment.
        assertEquals("操作说明 http://127.0.0.1:6442/lly-posp-proxy/operation_manual.html", page(main));
    }

    @Test
    public void noticeMarqueeOpensTheAnnouncements() throws Exception {
        FragmentActivity main = home(server, "13900000804");
        HomeFragment home = shown(main, HomeFragment.class);
        await(() -> text(home, R.id.tvMessage).isEmpty() ? null : true);
        home.requireView().findViewById(R.id.tvMessage).performClick();
        RecyclerView list = shown(main, AnnouncementFragment.class).requireView().findViewById(R.id.rv_main);
        // The list fills from the server, so its first row is awaited.
        View row = await(() -> list.getChildAt(0));
        assertEquals("系统公告", ((TextView) row.findViewById(R.id.tvMessageTitle)).getText().toString());
        row.performClick();
        // The announcement's body is the same notice text the marquee shows.
        assertEquals(NOTICE, text(shown(main, AnnouncementItemFragment.class), R.id.tvMessageContent));
    }

    @Test
    public void businessSchoolListsTheServersLessons() throws Exception {
        FragmentActivity main = home(server, "13900000805");
        shown(main, HomeFragment.class).requireView().findViewById(R.id.ivCollegeOfCommerce).performClick();
        RecyclerView lessons = shown(main, CollegeOfCommerceFragment.class).requireView().findViewById(R.id.rvNews);
        // The lessons come from the server, so the first row is awaited before its title is read.
        View lesson = await(() -> lessons.getChildAt(0));
        assertEquals("新手入门", ((TextView) lesson.findViewById(R.id.tvTitle)).getText().toString());
        lesson.performClick();
        // A lesson opens its picture page in the web fragment, titled with the lesson name.
        assertEquals("新手入门 http://127.0.0.1:6442/lly-posp-proxy/art/lesson1.png", page(main));
    }

    @Test
    public void bottomTabsAndGridEntriesSwitchTabs() throws Exception {
        FragmentActivity main = home(server, "13900000806");
        ViewGroup bar = main.findViewById(R.id.mBottomBar);
        // Bottom bar children 0 to 3 are home, cards, fast repayment and My.
        bar.getChildAt(1).performClick();
        shown(main, BankCardMainFragment.class);
        bar.getChildAt(2).performClick();
        shown(main, ExtremeSpeedFragment.class);
        bar.getChildAt(3).performClick();
        shown(main, MyFragment.class);
        // Home is shown first, since grid looks up the visible HomeFragment.
        bar.getChildAt(0).performClick();
        grid(main, 0); // 商户收款: MainCurrentItemEvent(2) through EventBus
        shown(main, ExtremeSpeedFragment.class);
        bar.getChildAt(0).performClick();
        grid(main, 1); // 智能还款
        shown(main, BankCardMainFragment.class);
    }
}
