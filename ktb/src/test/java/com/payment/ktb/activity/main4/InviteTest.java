/*
 * Registers one user and four more accounts, of which three give the user's phone as their
 * inviter, then logs in as that user. It checks the invite code text and waits for the QR image to
 * load, then checks that the WeChat share goes through a chooser whose text ends with the register
 * link carrying the code. The record screen must count three invites; exchanging them after the
 * confirm dialog sets vipFlg to 1 and a vipExpire. Reopened, the records screen asks for three
 * more invites, and its charged tab lists the three exchanged friends.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.server.AccountState;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.payment.ktb.AccountScreens.awaitDialog;
import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.awaitToast;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.login;
import static com.payment.ktb.AccountScreens.open;
import static com.payment.ktb.AccountScreens.press;
import static com.payment.ktb.AccountScreens.start;
import static com.payment.ktb.AccountScreens.started;
import static com.payment.ktb.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The invite code and its QR, shared through the share stand-in; three friends register
 * with the code, and the user exchanges them for membership days.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest extends StandInServer.Running {
    @Test
    public void sharesTheCodeAndExchangesThreeInvitedFriends() throws Exception {
        AccountState.register(server, "13200000002", "pass1234", "ORG1");
        for (String friend : new String[]{"13200000011", "13200000012", "13200000013"}) {
            // The third argument is the user's phone instead of an org, which makes these accounts
            // the user's invitees; the invite code shown is that phone.
            AccountState.register(server, friend, "friend12", "13200000002");
        }
        AccountState.register(server, "13200000014", "friend12", "ORG1"); // not invited
        MainActivity main = login(start(), "13200000002", "pass1234");
        // The expected display name uses the phone's last four digits: 13200000002 gives 用户0002.
        awaitText(main, R.id.tv_main4_username, "用户0002");

        click(main, R.id.ll_main4_invatecode);
        InviteCodeActivity invite = open(InviteCodeActivity.class);
        assertEquals("邀请码 13200000002", text(invite, R.id.tv_invitecode_code));
        // Each poll advances the main looper 200 ms until the QR ImageView has a drawable.
        StandInServer.idleUntil(() -> { // Picasso hands the picture over in a batch 200 ms later
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return ((ImageView) invite.findViewById(R.id.iv_invitecode_qrcode)).getDrawable() != null;
        });
        click(invite, R.id.iv_invitecode_wechat);
        // The share intent itself is wrapped as EXTRA_INTENT inside the chooser intent.
        Intent share = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://shop.app-server.example/shop/register?invite=13200000002"));

        click(invite, R.id.rl_invitecode_right);
        InviteRecordActivity records = open(InviteRecordActivity.class);
        assertEquals("已成功邀请3位好友，可兑换会员资格", text(records, R.id.tv_inviterecord_notes));
        // Three rows: only the invited friends, not the fourth account registered under ORG1.
        assertEquals(3, ((ListView) records.findViewById(R.id.lv_inviterecord)).getAdapter().getCount());
        click(records, R.id.btn_inviterecord_exchange);
        // The confirm dialog states the rate: three invites buy 30 days of membership.
        press(awaitDialog("确定用3个邀请名额兑换30天会员权益？"), "确定");
        awaitToast("兑换成功！");
        assertEquals("1", AccountState.user(server, "13200000002").getString("vipFlg"));
        assertNotNull(AccountState.user(server, "13200000002").getString("vipExpire"));

        // The records screen is opened again from the invite screen so that the counts are
        // reloaded after the exchange.
        click(invite, R.id.rl_invitecode_right);
        InviteRecordActivity after = open(InviteRecordActivity.class);
        assertEquals("再邀请3位好友可兑换会员资格", text(after, R.id.tv_inviterecord_notes));
        click(after, R.id.tv_inviterecord_hascharge);
        ListView list = after.findViewById(R.id.lv_inviterecord);
        // On the charged tab, waits until the list holds the three exchanged friends and the
        // not-charged header is hidden.
        StandInServer.idleUntil(() -> list.getAdapter().getCount() == 3 && after.findViewById(R.id.rl_inviterecord_nochargedhead).getVisibility() == View.GONE);
    }
}
