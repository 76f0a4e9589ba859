/*
 * Checks the gates on tab 我的 in three account states: logged out, logged in without real-name
 * approval, and approved. The account exists on the server from the start, but nothing logs it in
 * until login(), so each listed row should lead to LoginActivity, while the invite and
 * instructions rows open their own screens either way. After login the card row only toasts and
 * starts nothing. Approval is then set on the server, and a fresh MainActivity is built so the tab
 * reads the new state.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.LoginActivity;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.server.AccountState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.login;
import static com.payment.ktb.AccountScreens.myTab;
import static com.payment.ktb.AccountScreens.start;
import static com.payment.ktb.AccountScreens.started;
import static com.payment.ktb.AccountScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gates of tab 我的: without a token the rows send the user to LoginActivity (the invite and
 * instructions rows open at once); the card row asks for an approved real name first, then opens
 * the binding with the bind action.
 */
@RunWith(RobolectricTestRunner.class)
public class Main4GatesTest extends StandInServer.Running {
    @Test
    public void rowsNeedATokenAndTheCardRowAnApprovedRealName() throws Exception {
        // The account is registered now but not logged in, so the rows below meet the no-token
        // gate.
        AccountState.register(server, "13100000001", "pass1234", "ORG1");
        MainActivity main = start();
        // Each row in this array must lead to LoginActivity; a new row that needs a token belongs
        // here.
        for (int row : new int[]{R.id.rl_main4_userinfo_arrorright, R.id.rl_main4_setting, R.id.ll_main4_membershipcenter,
                R.id.ll_main4_realnameverification, R.id.ll_main4_settlebankcard, R.id.ll_main4_order, R.id.ll_main4_cardwrap,
                R.id.ll_main4_agent, R.id.ll_main4_nameandphone}) {
            click(main, row);
            started(LoginActivity.class.getName());
        }
        click(main, R.id.ll_main4_invatecode);
        started(InviteCodeActivity.class.getName());
        click(main, R.id.ll_main4_instructions);
        started(UseInstructionsActivity.class.getName());

        // login returns the MainActivity to use from here on, so main is reassigned.
        main = login(main, "13100000001", "pass1234");
        awaitText(main, R.id.tv_main4_certification_notes, "未认证");
        click(main, R.id.ll_main4_settlebankcard);
        assertEquals("请先通过实名认证！", toast());
        // The refused click must start no activity at all, not even LoginActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Approval changes only server state; a new MainActivity is built and set up so its tab
        // fetches the certification status again instead of keeping 未认证.
        AccountState.approve(server, "13100000001");
        main = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        awaitText(main, R.id.tv_main4_certification_notes, "审核通过");
        click(main, R.id.ll_main4_settlebankcard);
        Intent bind = started(AddSettleBankcardActivity.class.getName());
        // The action name travels to the binding screen as the httpActionType string extra.
        assertEquals("UserSettleCardBindState", bind.getStringExtra("httpActionType"));
    }
}
