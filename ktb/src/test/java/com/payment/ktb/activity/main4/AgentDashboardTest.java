/*
 * Before each test, writes an agent organisation straight into the server's records. Each test
 * then logs in as the agent and drives AgentStatDay and the screens it opens: messages,
 * withdrawal, sales statistics, customer and agent management, and order and profit management.
 * Every figure asserted follows from organisation(): 25 members with the odd ones under review, 王五
 * an opened agent with a member of his own, 赵六 applying, and five orders. Helpers open the
 * dashboard, open the withdrawal screen once its balance shows, type on its keypad, wait for a
 * view to become visible and count network-lost dialogs. List checks go through AgentScreens.
 */
package com.payment.ktb.activity.main4;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.payment.ktb.AccountScreens.awaitDialog;
import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.awaitToast;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.idle;
import static com.payment.ktb.AccountScreens.open;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.texts;
import static com.payment.ktb.AccountScreens.toast;
import static com.payment.ktb.AccountScreens.type;
import static com.payment.ktb.activity.main4.AgentScreens.count;
import static com.payment.ktb.activity.main4.AgentScreens.dialogText;
import static com.payment.ktb.activity.main4.AgentScreens.logIn;
import static com.payment.ktb.activity.main4.AgentScreens.pullUp;
import static com.payment.ktb.activity.main4.AgentScreens.rowText;
import static com.payment.ktb.activity.main4.AgentScreens.rows;
import static com.payment.ktb.activity.main4.AgentScreens.shown;
import static com.payment.ktb.server.AgentKeptState.order;
import static com.payment.ktb.server.AccountState.user;
import static com.payment.ktb.server.AgentKeptState.verifiedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The agent's dashboard (AgentStatDay) and the screens it opens, on an organisation the server
 * keeps: 25 users registered with the agent's invite code, one of them an agent itself (王五), one
 * applying (赵六), and their orders: paid ones yesterday and two days ago (credited: 21.00 of
 * balance), one paid today, one pending, one failed.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentDashboardTest extends StandInServer.Running {
    /**
     * The agent's phone, used as every member's invite code.
     */
    private static final String AGENT = "13900000201";
    /**
     * The agent's server record, kept so a test can change it after set-up; the withdrawal test
     * adds a withdrawal to it.
     */
    private JSONObject agent;

    /**
     * A date-time days before now in yyyy-MM-dd HH:mm:ss; substring(0, 10) gives the date lists
     * show, and daysAgo(0) is now.
     */
    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime());
    }

    @Before
    public void organisation() throws Exception {
        agent = verifiedUser(server, AGENT, "secret12", "李经理", "ORG1");
        // The same two values are set on 王五 below, whom the agent list shows as 一级代理商 and 开通.
        agent.put("orgStatus", "2");
        agent.put("orgType", "L31");
        agent.put("openTime", daysAgo(60));
        for (int i = 1; i <= 25; i++) { // registered with the agent's invite code (its phone)
            // Phones run from 13800000001 to 13800000025. regTime is daysAgo(50 - i), so 商户01
            // registered 49 days ago and 赵六, i = 25, registered 25 days ago, the most recent.
            JSONObject member = verifiedUser(server, String.format("138000000%02d", i), "pass1234",
                    i == 24 ? "王五" : i == 25 ? "赵六" : String.format("商户%02d", i), AGENT);
            member.put("regTime", daysAgo(50 - i));
            // The odd i, 13 of the 25, are under review (审核中). The remaining 12 are the passUser
            // figure on the dashboard.
            if (i % 2 == 1) {
                member.put("userStatus", "10");
                member.put("userStatusCn", "审核中");
            }
        }
        JSONObject wangwu = user(server, "13800000024");
        wangwu.put("orgStatus", "2");
        wangwu.put("orgType", "L31");
        wangwu.put("openTime", daysAgo(5));
        // 王五's own member uses his phone as invite code, so it is not among the agent's 25.
        verifiedUser(server, "13700000001", "pass1234", "王五的商户", "13800000024");
        JSONObject zhaoliu = user(server, "13800000025");
        zhaoliu.put("orgStatus", "1");
        // 赵六's application today is one of the two messages; 王五's opening is the other.
        zhaoliu.put("orgApplyTime", daysAgo(0));
        JSONObject first = user(server, "13800000001");
        order(first, "N0001", "1000", 100000, 600, "1", daysAgo(1));   // share 1.20
        order(first, "M0001", "1001", 9900, 0, "1", daysAgo(2));       // share 19.80
        order(first, "N0002", "1000", 50000, 300, "1", daysAgo(0));    // share 0.60, credited tomorrow
        order(first, "N0003", "1000", 20000, 120, "0", daysAgo(0));
        // With 商户02's order three days ago there are five orders in all, four of them 商户01's.
        // Credited so far: 1.20 + 19.80 = 21.00.
        order(user(server, "13800000002"), "N0004", "1000", 30000, 180, "2", daysAgo(3));
    }

    private AgentStatDay dashboard() throws Exception {
        MainActivity main = logIn(AGENT, "secret12");
        click(main, R.id.ll_main4_agent);
        return open(AgentStatDay.class);
    }

    @Test
    public void theAgentSeesItsOrganisationMessagesWithdrawsAndItsFigures() throws Exception {
        AgentStatDay day = dashboard();
        // 25 registered, 12 passed and 1 child agent, 王五. Today's profit is N0002's 0.60, and all
        // profit adds it to the credited 21.00, making 21.60.
        assertEquals("25", text(day, R.id.tv_agentstatday_regUser));
        assertEquals("12", text(day, R.id.tv_agentstatday_passUser));
        assertEquals("1", text(day, R.id.tv_agentstatday_childOrgCount));
        assertEquals("¥ 0.60", text(day, R.id.tv_agentstatday_dayProfit));
        assertEquals("¥ 21.60", text(day, R.id.tv_agentstatday_allProfit));

        click(day, R.id.rl_agentstatday_message);
        AgentMsgActivity messages = open(AgentMsgActivity.class);
        PullToRefreshListView list = messages.findViewById(R.id.prlv_agentmsg);
        // rows waits for two messages; the row at the header count is 赵六's application, and the
        // next is 王五's finished one.
        assertEquals(2, rows(list, 2));
        ListView rows = list.getRefreshableView();
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        AgentMsgDetailApplyingActivity applying = open(AgentMsgDetailApplyingActivity.class);
        assertEquals("赵六", text(applying, R.id.tv_agentmsgdetailapplying_name));
        assertEquals("联系电话：13800000025", text(applying, R.id.tv_agentmsgdetailapplying_phone));
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 0);
        AgentMsgDetailApplyDoneActivity done = open(AgentMsgDetailApplyDoneActivity.class);
        assertEquals("王五", text(done, R.id.tv_agentmsgdetailapplydone_name));
        // The trailing space belongs to the label as shown.
        assertEquals("一级代理 ", text(done, R.id.tv_agentmsgdetailapplydone_agentlevel));

        ProfitWithdrawActivity withdraw = withdraw(day);
        keys(withdraw, "10");
        click(withdraw, R.id.btn_profitwithdraw_withdraw);
        awaitDialog("确认提现");
        // For 10.00, tax 0.60 and fee 2.00 leave 10.00 − 0.60 − 2.00 = 7.40 paid out; dialogText
        // joins the dialog's texts with |.
        assertTrue(dialogText(), dialogText().contains("¥10.00|税费|¥0.60|手续费|¥2.00|实际到账|¥7.40"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_preprofitwithdraw_confirm).performClick();
        PullToRefreshListView records = withdraw.findViewById(R.id.prlv_profitwithdraw);
        // Confirming adds one record marked 处理中, and the balance drops from 21.00 to 21.00 − 10.00
        // = 11.00.
        assertEquals(1, rows(records, 1));
        assertEquals("提交请求成功！", toast());
        assertTrue(rowText(records, 0).startsWith("¥10.00|处理中"));
        awaitText(withdraw, R.id.et_profitwithdraw_residuePrice, "可提现金额 ¥11.00");

        click(day, R.id.ll_agentstatday_salestatistics);
        SaleStatisticsActivity sales = open(SaleStatisticsActivity.class);
        // The sales statistics show the same 21.60 as the dashboard.
        awaitText(sales, R.id.tv_salestatisticsactivity_allProfit, "21.60");
        assertTrue(text(sales, R.id.tv_salestatisticsactivity_title).startsWith("我的销售统计"));

        click(day, R.id.ll_agentstatday_customermanage);
        CustomerManageActivity customers = open(CustomerManageActivity.class);
        PullToRefreshListView customerList = customers.findViewById(R.id.prlv_customermanage);
        // The first page holds 20 customers, and its top row is 赵六: the latest to register, 25
        // days ago, and under review.
        assertEquals(20, rows(customerList, 20));
        assertTrue(rowText(customerList, 0).startsWith("赵六  13800000025|审核中  " + daysAgo(25).substring(0, 10)));

        click(day, R.id.ll_agentstatday_agentmanage);
        AgentManageActivity agents = open(AgentManageActivity.class);
        // The agent's own tab shows its name and level. Tab 1 lists the child agents, only 王五,
        // with a masked phone and opened 5 days ago.
        awaitText(agents, R.id.tv_fragmentagentmanagemyinfo_orgName, "李经理");
        assertEquals("一级代理", text(agents, R.id.tv_fragmentagentmanagemyinfo_orgType));
        ((TabLayout) agents.findViewById(R.id.tl_agentmanage)).getTabAt(1).select();
        PullToRefreshListView childAgents = agents.findViewById(R.id.prlv_fragmentagentmanageagentinfo);
        assertEquals(1, rows(childAgents, 1));
        assertTrue(rowText(childAgents, 0).startsWith("王五|一级代理商|138****0024|开通 |" + daysAgo(5).substring(0, 10)));

        click(day, R.id.ll_agentstatday_ordermanage);
        OrderManageActivity orders = open(OrderManageActivity.class);
        // All five orders are listed, and searching 商户01 finds its four.
        assertEquals(5, rows((PullToRefreshListView) orders.findViewById(R.id.prlv_ordermanage), 5));
        click(orders, R.id.rl_ordermanage_research);
        OrderManageResearchActivity orderSearch = open(OrderManageResearchActivity.class);
        type(orderSearch, R.id.et_ordermanageresearch_userName, "商户01");
        click(orderSearch, R.id.btn_ordermanageresearch_research);
        PullToRefreshListView found = orderSearch.findViewById(R.id.prlv_ordermanageresearch);
        assertEquals(4, rows(found, 4));
        assertTrue(rowText(found, 0).startsWith("商户01  ¥"));

        click(day, R.id.ll_agentstatday_profitmanage);
        ProfitManageActivity profits = open(ProfitManageActivity.class);
        PullToRefreshListView details = profits.findViewById(R.id.prlv_fragmentprofitmanageprofitdetail);
        shown(details);
        // The newest profit detail is today's 0.60 share from N0002.
        assertTrue(rowText(details, 0).startsWith("收款分润|¥0.60|N0002"));
        click(profits, R.id.btn_fragmentprofitmanageprofitdetail_research);
        ProfitDetailResearchActivity search = open(ProfitDetailResearchActivity.class);
        // The detail search with no filter must list as many rows as the detail tab shows and
        // print that number as its count.
        assertEquals(shown(details), rows((PullToRefreshListView) search.findViewById(R.id.prlv_profitdetailresearch), shown(details)));
        assertEquals(String.valueOf(shown(details)), text(search, R.id.tv_profitdetailresearch_count));
        ((TabLayout) profits.findViewById(R.id.tl_profitmanage)).getTabAt(1).select();
        PullToRefreshListView sums = profits.findViewById(R.id.prlv_fragmentprofitmanageprofitsum);
        shown(sums);
        // The sums tab's first row is today: 0.60, not yet credited.
        assertEquals(daysAgo(0).substring(0, 10) + "|¥ 0.60|未入账|", rowText(sums, 0));
    }

    @Test
    public void theWithdrawalRefusesAnEmptyAmountAndOneOverTheBalance() throws Exception {
        ProfitWithdrawActivity withdraw = withdraw(dashboard());
        click(withdraw, R.id.btn_profitwithdraw_withdraw);
        // withdraw has already waited for the 21.00 balance text, so a tap without typing is
        // refused.
        assertEquals("请输入正确的金额", toast()); // the field still shows the balance: nothing typed
        keys(withdraw, "25");
        click(withdraw, R.id.btn_profitwithdraw_withdraw);
        // 25 is over the 21.00 balance, and the refusal toast names the balance.
        assertEquals("可提现金额 ¥21.00", toast());

        keys(withdraw, "C20"); // 清空 first
        click(withdraw, R.id.btn_profitwithdraw_withdraw);
        awaitDialog("确认提现");
        // Added after the confirm dialog shows, so the confirm must be refused: 21.00 − 10.00 =
        // 11.00 is left, under the 20.00 asked for. The record then holds only this one
        // withdrawal.
        agent.getJSONArray("withdrawals").add(JSONObject.parseObject("{\"amount\":1000,\"settleNo\":\"S1\"}")); // another device withdrew 10.00
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_preprofitwithdraw_confirm).performClick();
        awaitDialog("可提现余额不足");
        assertEquals(1, agent.getJSONArray("withdrawals").size());
    }

    @Test
    public void listsPageByTwentyAndSayWhenEmpty() throws Exception {
        AgentStatDay day = dashboard();
        click(day, R.id.ll_agentstatday_customermanage);
        CustomerManageActivity customers = open(CustomerManageActivity.class);
        PullToRefreshListView list = customers.findViewById(R.id.prlv_customermanage);
        assertEquals(20, rows(list, 20));
        // Pages hold 20 customers. One pull-up adds the last 5 for 25, with the oldest, 商户01, at
        // the end, and a second pull-up finds nothing more.
        pullUp(list);
        assertEquals(25, rows(list, 25));
        assertTrue(rowText(list, 24).startsWith("商户01  13800000001"));
        pullUp(list);
        awaitToast("没有更多数据啦！");
        assertEquals(25, count(list));

        click(customers, R.id.rl_customermanage_status);
        // The status dialog is read only after an idle. item4 is 审核未通过, which no member has, so
        // the list empties and 没有数据！ is shown.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_customermanage_status_item4).performClick();
        assertEquals("审核未通过", text(customers, R.id.tv_customermanage_status));
        assertEquals(0, rows(list, 0));
        assertEquals("没有数据！", toast());
    }

    @Test
    public void searchesFindCustomersByNameAndDateAndAgentsByName() throws Exception {
        AgentStatDay day = dashboard();
        click(day, R.id.ll_agentstatday_customermanage);
        CustomerManageActivity customers = open(CustomerManageActivity.class);
        click(customers, R.id.rl_customermanage_date);
        idle(); // ButterKnife takes one tap a frame
        click(customers, R.id.tv_customermanage_date_starttime);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -30);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Start date 30 days back. Members registered 25 to 30 days ago are i = 20 to 25, six in
        // all.
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(customers, R.id.btn_customermanage_date_confirm);
        PullToRefreshListView list = customers.findViewById(R.id.prlv_customermanage);
        assertEquals(6, rows(list, 6)); // registered 25 to 30 days ago

        click(customers, R.id.rl_customermanage_research);
        CustomerResearchActivity search = open(CustomerResearchActivity.class);
        // 商户0 matches 商户01 to 商户09, nine names. 钱七 matches nobody and brings up the no-customer
        // view.
        type(search, R.id.et_customerresearch_useraccount, "商户0");
        click(search, R.id.btn_customerresearch_research);
        assertEquals(9, rows((PullToRefreshListView) search.findViewById(R.id.prlv_customerresearch), 9));
        type(search, R.id.et_customerresearch_useraccount, "钱七");
        click(search, R.id.btn_customerresearch_research);
        awaitVisible(search, R.id.rl_customerresrearch_nocustomer);

        click(day, R.id.ll_agentstatday_salestatistics);
        SaleStatisticsActivity sales = open(SaleStatisticsActivity.class);
        type(sales, R.id.et_salestatisticsactivity_agentname, "王五");
        click(sales, R.id.btn_salestatisticsactivity_research);
        // Searching the sales statistics for an agent under this one retitles them with its name.
        // An unknown name hides the detail and shows the no-agent view.
        StandInServer.idleUntil(() -> text(sales, R.id.tv_salestatisticsactivity_title).startsWith("王五的销售统计"));
        type(sales, R.id.et_salestatisticsactivity_agentname, "钱七");
        click(sales, R.id.btn_salestatisticsactivity_research);
        awaitVisible(sales, R.id.rl_salestatistics_noagent);
        assertEquals(View.GONE, sales.findViewById(R.id.ll_salestatistics_detail).getVisibility());
    }

    private static void awaitVisible(final android.app.Activity activity, final int id) throws InterruptedException {
        // Idles until the view with this id is VISIBLE.
        StandInServer.idleUntil(() -> activity.findViewById(id).getVisibility() == View.VISIBLE);
    }

    private static ProfitWithdrawActivity withdraw(AgentStatDay day) throws Exception {
        // The day-profit button opens the withdrawal screen, whose balance of 21.00 is the
        // credited part, without today's 0.60.
        click(day, R.id.btn_agentstatday_dayProfit);
        ProfitWithdrawActivity withdraw = open(ProfitWithdrawActivity.class);
        awaitText(withdraw, R.id.et_profitwithdraw_residuePrice, "可提现金额 ¥21.00");
        return withdraw;
    }

    /** Taps the amount field, types on the keypad it opens (C: 清空) and closes that with 确定. */
    private static void keys(ProfitWithdrawActivity withdraw, String keys) {
        // Focusing the amount field opens the keypad dialog, and the idle lets it show before the
        // latest dialog is read.
        withdraw.findViewById(R.id.et_profitwithdraw_residuePrice).requestFocus();
        idle();
        android.app.Dialog keypad = ShadowDialog.getLatestDialog();
        int[] digits = {R.id.btn_keyboard_zero, R.id.btn_keyboard_one, R.id.btn_keyboard_two, R.id.btn_keyboard_three,
                R.id.btn_keyboard_four, R.id.btn_keyboard_five, R.id.btn_keyboard_six, R.id.btn_keyboard_seven,
                R.id.btn_keyboard_eight, R.id.btn_keyboard_nine};
        for (char key : keys.toCharArray()) {
            // C maps to clear, '.' to the dot key and each digit to its key at index char − '0'.
            keypad.findViewById(key == 'C' ? R.id.btn_keyboard_clear : key == '.' ? R.id.btn_keyboard_dot : digits[key - '0']).performClick();
        }
        // 确定 closes the keypad, and the idle lets the amount reach the field.
        keypad.findViewById(R.id.btn_keyboard_confirm).performClick();
        idle();
    }

    @Test
    public void aPullUpAfterAFailedFirstLoadShowsTheFirstPageOfProfits() throws Exception {
        AgentStatDay day = dashboard();
        String proxyPort = System.getProperty("https.proxyPort");
        // Port 0 asks for a free port; once that socket is closed nothing listens there, so
        // requests through a proxy on that port fail.
        ServerSocket gone = new ServerSocket(0);
        gone.close();
        System.setProperty("https.proxyPort", String.valueOf(gone.getLocalPort())); // the network is lost
        try {
            click(day, R.id.ll_agentstatday_profitmanage);
            ProfitManageActivity profits = open(ProfitManageActivity.class);
            StandInServer.idleUntil(() -> lost() == 2); // both tabs' first loads have failed
            // The network is restored before the pull, so the pull-up reaches the server and must
            // load the first page, not a later one.
            System.setProperty("https.proxyPort", proxyPort);
            PullToRefreshListView details = profits.findViewById(R.id.prlv_fragmentprofitmanageprofitdetail);
            pullUp(details);
            shown(details);
            assertTrue(rowText(details, 0).startsWith("收款分润|¥0.60|N0002"));
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }
    }

    /**
     * Counts the dialogs still showing whose text holds the network-lost message, one for each
     * profit tab that failed.
     */
    private static int lost() {
        int lost = 0;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("网络已断开，请连接网络")) lost++;
        }
        return lost;
    }

    @Test
    public void aPullOnABlankSearchLetsTheListGo() throws Exception {
        click(dashboard(), R.id.ll_agentstatday_customermanage);
        click(open(CustomerManageActivity.class), R.id.rl_customermanage_research);
        CustomerResearchActivity search = open(CustomerResearchActivity.class);
        PullToRefreshListView list = search.findViewById(R.id.prlv_customerresearch);
        // A pull-up with no name typed is refused with a toast, and the list must stop refreshing
        // rather than stay in its refreshing state.
        pullUp(list);
        idle();
        assertEquals("请先输入商户名称", toast());
        assertFalse(list.isRefreshing());
    }
}
