/*
 * Drives tab 我的's agent row through the organisation states kept in the server's user record,
 * starting each test from a freshly registered verified user. The tests put values into the
 * returned user object and read it back afterwards, so it acts as the record the server answers
 * from. The first test applies, sets the approval fields by hand, pays the fee by new card and
 * reaches the dashboard once the order is marked paid. The second test checks the refusals for an
 * unverified user and for a missing settle card, then resubmits a rejected application.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.activity.PayFlow;
import com.payment.ktb.activity.main1.OrderConfirmBuyMembershipActivity;
import com.payment.ktb.activity.main1.OrderConfirmNoBindCardActivity;
import com.payment.ktb.activity.main1.OrderConfirmSuccessActivity;
import com.payment.ktb.activity.main1.OrderConfirmWaitActivity;
import com.payment.ktb.server.ServerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.login;
import static com.payment.ktb.AccountScreens.myTab;
import static com.payment.ktb.AccountScreens.open;
import static com.payment.ktb.AccountScreens.start;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.toast;
import static com.payment.ktb.AccountScreens.type;
import static com.payment.ktb.activity.main4.AgentScreens.logIn;
import static com.payment.ktb.activity.main4.AgentScreens.openAfterWaits;
import static com.payment.ktb.activity.main4.AgentScreens.verified;
import static com.payment.ktb.server.AgentKeptState.verifiedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Becoming an agent from tab 我的's agent row (ll_main4_agent), which branches on the organisation
 * status the server keeps: apply (UserToOrg), wait for the approval, pay the agent fee (code1002,
 * left unpaid by the stand-in billing and set paid here, as only a test may), then the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class BecomeAgentTest extends StandInServer.Running {
    private static final String PHONE = "13900000101";
    private JSONObject user;

    @Before
    public void registerVerifiedUser() throws Exception {
        // Runs before each test, so every test starts with its own verified user under ORG1;
        // `user` is the record that later puts change and asserts read.
        user = verifiedUser(server, PHONE, "secret12", "张三", "ORG1");
    }

    /**
     * The agent row opens a different screen for each organisation status; the class passed in is
     * the screen the current status should lead to.
     */
    private static <T extends android.app.Activity> T agentRow(MainActivity main, Class<T> expected) throws Exception {
        click(main, R.id.ll_main4_agent);
        return open(expected);
    }

    @Test
    public void aVerifiedUserAppliesIsApprovedPaysTheFeeAndReachesTheDashboard() throws Exception {
        MainActivity main = logIn(PHONE, "secret12");
        AgentActivity agent = agentRow(main, AgentActivity.class);
        click(agent, R.id.btn_agent_apply);
        ApplyAgentActivity apply = open(ApplyAgentActivity.class);
        // Before any application the status reads 未申请, and the name and settle card bank come
        // already filled in from the verified profile.
        assertEquals("未申请", text(apply, R.id.tv_applyagent_status));
        assertEquals("张三", text(apply, R.id.et_applyagent_name));
        assertEquals("中国工商银行", text(apply, R.id.et_applyagent_settlecard));
        type(apply, R.id.et_applyagent_email, "zhangsan@example.com");
        click(apply, R.id.btn_applyagent_confirm);
        // Confirming returns to MainActivity; the tab must be reselected and the profile awaited
        // again before the agent row is used.
        main = verified(myTab(open(MainActivity.class)));
        assertEquals("申请已提交，请等待审核！", toast());
        // orgStatus 1 is the submitted state; the next click on the row shows 等待审核 with the
        // confirm button hidden.
        assertEquals("1", user.getString("orgStatus"));

        apply = agentRow(main, ApplyAgentActivity.class);
        assertEquals("等待审核", text(apply, R.id.tv_applyagent_status));
        assertEquals(View.GONE, apply.findViewById(R.id.btn_applyagent_confirm).getVisibility());

        // the approval: a level and the agent fee to pay
        user.put("orgStatus", "9");
        // payPrice is kept in fen: 50000 is shown as 500.00, and orgType L31 is shown as 一级代理.
        user.put("orgType", "L31");
        user.put("payPrice", "50000");
        user.put("taskId", "T0001");
        AgentOrderActivity order = agentRow(main, AgentOrderActivity.class);
        assertEquals("恭喜您成为一级代理级别代理商！", text(order, R.id.tv_agentorder_agentlevel));
        assertEquals("500.00", text(order, R.id.tv_agentorder_amount));
        click(order, R.id.btn_agentorder_pay);
        OrderConfirmBuyMembershipActivity confirm = open(OrderConfirmBuyMembershipActivity.class);
        assertEquals("后台管理费", text(confirm, R.id.tv_orderconfirmbuymembership_ordertype));
        assertEquals("¥ 500.00", text(confirm, R.id.tv_orderconfirmbuymembership_amount));
        type(confirm, R.id.et_orderconfirmbuymembership_bankcardno, PayFlow.NEW_CARD);
        click(confirm, R.id.btn_orderconfirmbuymembership_confirm);
        PayFlow.payWithNewCard(server, open(OrderConfirmNoBindCardActivity.class), "1230", true);
        // openAfterWaits idles the main looper 500 ms per poll until some activity start is
        // queued.
        OrderConfirmWaitActivity wait = openAfterWaits(OrderConfirmWaitActivity.class); // the maker's billing leaves it unpaid
        // The fee order records product code 1002 and the same 50000 fen as payPrice, with status
        // 0 (unpaid).
        JSONObject fee = user.getJSONArray("orders").getJSONObject(0);
        assertEquals("1002", fee.getString("productCode"));
        assertEquals(50000L, fee.getLongValue("amount"));
        assertEquals("0", fee.getString("status"));
        agentRow(main, AgentOrderActivity.class); // unpaid, the agent row still asks for the fee

        // The order number is read off the wait screen and marked paid in the server state; the
        // wait screen's polling then starts the success screen.
        ServerState.setPaid(server, PHONE, text(wait, R.id.tv_orderconfirmwait_orderno)); // only the test may
        click(openAfterWaits(OrderConfirmSuccessActivity.class), R.id.btn_orderconfirmsuccess_confirm);
        main = verified(myTab(open(MainActivity.class)));
        // Once paid, the row leads to the dashboard, and the server has moved orgStatus to 2.
        AgentStatDay dashboard = agentRow(main, AgentStatDay.class);
        assertEquals("代理级别：一级代理", text(dashboard, R.id.tv_agentstatday_agentlevel));
        assertEquals("2", user.getString("orgStatus"));
    }

    @Test
    public void theAgentRowAsksForAVerifiedUserWithACardThenFollowsTheRefusal() throws Exception {
        // userStatus 10 means verification is still under review; the settle card is also removed
        // so that the next check can be reached later.
        user.put("userStatus", "10");
        user.put("userStatusCn", "审核中");
        user.remove("settleCard");
        MainActivity main = login(start(), PHONE, "secret12");
        awaitText(main, R.id.tv_main4_certification_notes, "审核中");
        click(main, R.id.ll_main4_agent);
        assertEquals("请先完成实名认证！", toast());

        user.put("userStatus", "20");
        user.put("userStatusCn", "审核通过");
        // A new MainActivity is built so that the profile is fetched again after the record
        // changed; the earlier one still holds the old status.
        main = verified(myTab(Robolectric.buildActivity(MainActivity.class).setup().get())); // the app opened again
        click(main, R.id.ll_main4_agent);
        assertEquals("请先绑定结算卡！", toast());
        // The missing-card check only shows a toast and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        user.put("settleCard", JSONObject.parseObject("{\"cardNo\":\"6222020000000101\",\"cardBank\":\"中国工商银行\"}"));
        // orgStatus 3 is a rejection; failMemo and the earlier email are shown on the apply
        // screen.
        user.put("orgStatus", "3");
        user.put("failMemo", "邮箱无法联系");
        user.put("userEmail", "zhangsan@example.com");
        main = verified(myTab(Robolectric.buildActivity(MainActivity.class).setup().get()));
        ApplyAgentActivity apply = agentRow(main, ApplyAgentActivity.class);
        assertEquals("审核驳回", text(apply, R.id.tv_applyagent_status));
        assertEquals("邮箱无法联系", text(apply, R.id.tv_applyagent_failmemo));
        assertEquals("再次申请", text(apply, R.id.btn_applyagent_confirm));
        assertEquals("zhangsan@example.com", text(apply, R.id.et_applyagent_email));
        type(apply, R.id.et_applyagent_email, "zhangsan@mail.example.com");
        // Resubmitting sets orgStatus back to 1 and stores the edited email.
        click(apply, R.id.btn_applyagent_confirm);
        open(MainActivity.class);
        assertEquals("1", user.getString("orgStatus"));
        assertEquals("zhangsan@mail.example.com", user.getString("userEmail"));
    }
}
