/*
 * Walks the member upgrade screens from the My tab in Robolectric against a TestServer, reaching
 * them through the My tab helpers and querying the server directly by request code to check what
 * it stored. One test orders an upgrade with a new delivery address, sees the payment fail and
 * finds no order listed. Another rebuilds the app on the address page as after a killed process
 * and checks the address still reaches the server. The last checks the level names and that a user
 * whose upgrade is paid can't buy that level again but can confirm receipt of the gift order.
 */
package com.android.lyc.ui.main.fragment.home.memberupgrade;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.back;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.click;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.myTab;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.rebuiltAfterTheProcessWasKilled;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.row;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.shows;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.android.lyc.app.App;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.fragment.item.MyFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member upgrade from the My tab: MemberUpgradeFragment (081434) → JoinMemberFragment (081436, AddAddressFragment 081435,
 *  pay order 190111 → Alipay's PayTask, whose service can't be reached: unpaid) and MyOrderFragment (081440/081441). */
@RunWith(RobolectricTestRunner.class)
public class JoinMemberFragmentTest {
    @Rule
    public final TestServer server = new TestServer(MyFragmentTest::close);

    @Test
    public void upgradeOrderedWithAnAddressIsLeftUnpaid() throws Exception {
        server.user("13900000501", "secret1", true);
        Activity main = myTab("13900000501");
        // Row 4 of the My tab opens the upgrade page with its five levels, rates and prices.
        row(main, 4);
        shows(main, "普通会员\n收款费率0.60%\n升级费用0元\n银牌会员\n收款费率0.55%\n升级费用99元\n金牌会员\n收款费率0.50%\n升级费用299元\n"
                + "钻石会员\n收款费率0.45%\n升级费用999元\n合伙人\n收款费率0.40%\n升级费用2999元\n点击购买商品");
        click(main, "点击购买商品");
        // The price is silver's 99, the level above a new user's 普通会员.
        shows(main, "购买商品\n¥ 99.0\n");
        click(main, "立即支付");
        // Paying is refused until an address is added.
        assertEquals("请添加地址", toastText());
        click(main, "添加收货地址");
        type(main, "李四", "13900000599", "北京市东城区一号");
        click(main, "确认");
        shows(main, "收货人：李四       13900000599\n收货地址：北京市东城区一号");
        Thread.sleep(2000); // the button takes one click in 2 s
        click(main, "立即支付");
        // Each await that runs out throws AssertionError, which is caught; the loop allows up to
        // three waits and stops early once the toast is seen.
        for (int i = 0; i < 3 && !"支付失败".equals(toastText()); i++) { // Alipay's SDK tries its service for some seconds
            try {
                await(() -> "支付失败".equals(toastText()) ? true : null);
            } catch (AssertionError notYet) {
                // wait on
            }
        }
        assertEquals("支付失败", toastText());
        assertEquals("1", server.ask("3", "190112", "1", "13900000501").get("7"));
        back(main);
        click(main, "我的订单");
        // The failed order doesn't show up in the user's orders.
        shows(main, "暂无订单～");
    }

    @Test
    public void theAddressPageComesBackAfterTheProcessWasKilled() throws Exception {
        server.user("13900000502", "secret1", true);
        Activity main = myTab("13900000502");
        row(main, 4);
        click(main, "点击购买商品");
        click(main, "添加收货地址");
        // The activity is rebuilt as after the system killed the app, and the address form must
        // come back in front.
        main = rebuiltAfterTheProcessWasKilled();
        shows(main, "添加地址");
        type(main, "李四", "13900000599", "北京市东城区一号");
        click(main, "确认");
        // The address typed after the rebuild reaches the server: its 081436 reply for the user
        // contains the typed name.
        await(() -> server.ask("3", "081436", "1", "13900000502").get("57").contains("李四") ? true : null);
    }

    @Test
    public void levelsHaveOneSetOfNamesAndAPaidUpgradeIsTheLastTheAppAsksFor() throws Exception {
        // A null level falls back to 普通会员, the same name as level 1.
        assertEquals("普通会员 银牌会员 金牌会员 钻石会员 合伙人 普通会员", String.join(" ", App.Companion.getLevelName("1"),
                App.Companion.getLevelName("2"), App.Companion.getLevelName("3"), App.Companion.getLevelName("4"),
                App.Companion.getLevelName("5"), App.Companion.getLevelName(null)));
        assertEquals("合伙人团队", App.Companion.obtainedAccordingToLevel("5"));

        server.user("13900000511", "secret1", true);
        // Places an upgrade order on the server directly, and paid then marks it paid, so the app
        // sees the user as silver.
        server.ask("3", "190111", "1", "13900000511", "5", "9900", "8", "z", "40", "2", "41", "M");
        server.paid("13900000511");
        Activity main = myTab("13900000511");
        shows(main, "银牌会员");
        row(main, 4);
        click(main, "点击购买商品");
        // Buying the level already held is refused with a toast.
        assertEquals("您已升过该等级", toastText());
        click(main, "我的订单");
        shows(main, "会员升级礼品\n");
        shows(main, "待收货");
        // Confirming receipt moves the gift order from 待收货 to 已收货.
        click(main, "确定收货");
        shows(main, "已收货");
    }
}
