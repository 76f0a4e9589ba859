/*
 * Builds a small referral tree on the TestServer and checks the team screen's counts and both of
 * its lists. User 601 refers 602 (verified) and 603 (not verified), and 602 refers 604, so 604
 * counts as indirect for 601.
 */
package com.android.lyc.ui.main.fragment.my.management;

import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.back;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.click;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.myTab;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.row;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.shows;

import android.app.Activity;

import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.fragment.item.MyFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My team from the My tab: MerchantManagementMainFragment (081426) and its lists (MerchantManagementItemFragment, 081438)
 *  of the users registered with the user's phone as referrer, and theirs. */
@RunWith(RobolectricTestRunner.class)
public class MerchantManagementMainFragmentTest {
    @Rule
    public final TestServer server = new TestServer(MyFragmentTest::close);

    @Test
    public void referralsShowDirectAndIndirect() throws Exception {
        server.user("13900000601", "secret1", true);
        // The fourth argument names the referrer; the boolean sets whether the user is verified.
        server.user("13900000602", "secret1", true, "13900000601");
        server.user("13900000603", "secret1", false, "13900000601");
        server.user("13900000604", "secret1", true, "13900000602");
        Activity main = myTab("13900000601");
        row(main, 5);
        // With the tree above, there are 3 people: 2 verified (602, 604) and 1 not (603), 2 direct
        // and 1 indirect; all were created just now, so all count as new today.
        shows(main, "当前人数\n3\n13800000000\n团队已实名    2\n团队未实名    1\n我的银牌团队    0\n我的金牌团队    0\n"
                + "我的钻石团队    0\n我的合伙人团队    0\n我的直推\n2\n今日\n新增\n2\n我的间推\n1\n今日\n新增\n1");
        click(main, "我的直推");
        shows(main, "张三\n13900000602\n");
        shows(main, "未实名\n13900000603\n");
        back(main);
        click(main, "我的间推");
        // The indirect list masks both name and phone, unlike the direct list.
        shows(main, "张*\n139****0604\n");
    }
}
