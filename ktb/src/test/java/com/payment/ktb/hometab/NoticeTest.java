package com.payment.ktb.hometab;

import android.app.Dialog;
import android.view.View;

import com.norlarix.jnlife.R;
import com.payment.ktb.AccountScreens;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The notice the server keeps comes with the login, shows in the home tab's bar, in a dialog on the first visit and on a tap. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends StandInServer.Running {
    @Test
    public void theServersNoticeShowsInTheBarOnceByItselfThenOnATap() throws Exception {
        server.nocard.notice = "公告：本周六02:00-04:00银行系统升级，暂停无卡收款";
        MainActivity before = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, before.findViewById(R.id.ll_main1_notes).getVisibility()); // no notice before a login

        MainActivity main = HomeTab.loggedIn(server, "13900001701");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_main1_notes).getVisibility());
        assertEquals(server.nocard.notice, AccountScreens.text(main, R.id.tv_main1_notes));
        Dialog first = HomeTab.dialog(server.nocard.notice);
        AccountScreens.press(first, "确定");
        assertFalse(first.isShowing());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get(); // a later visit: no dialog by itself
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        again.findViewById(R.id.ll_main1_notes).performClick();
        assertTrue(HomeTab.dialog(server.nocard.notice).isShowing());
    }
}
