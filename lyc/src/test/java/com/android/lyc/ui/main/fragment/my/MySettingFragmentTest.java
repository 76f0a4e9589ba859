/*
 * Drives the settings screen that the My tab's last row opens, against the local TestServer, to
 * change a password and to log out. Each test creates a verified user, opens the My tab through
 * MyFragmentTest's helpers, and then checks the screen text, the toast, or the activity that is
 * asked to start next. The password tests share passwordForm, which leaves MainActivity on the
 * empty change-password form. Log-out is checked through its confirm dialog, which finishes
 * MainActivity and stops push.
 */
package com.android.lyc.ui.main.fragment.my;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.login;
import static com.android.lyc.ui.login.fragment.LoginFragmentTest.started;
import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.click;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.myTab;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.row;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.shows;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.android.lyc.server.TestServer;
import com.android.lyc.ui.login.activity.LoginActivity;
import com.android.lyc.ui.main.activity.MainActivity;
import com.android.lyc.ui.main.fragment.item.MyFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings from the My tab: MySettingFragment's ChangePasswordFragment (190103) and log out, both back to LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class MySettingFragmentTest {
    @Rule
    public final TestServer server = new TestServer(MyFragmentTest::close);

    /**
     * Leaves main on the change-password form with its three fields empty, so they show as
     * bracketed hints; type then fills them in screen order: old password, new, new again.
     */
    private Activity passwordForm(String phone) throws Exception {
        server.user(phone, "secret1", true);
        Activity main = myTab(phone);
        row(main, 9);
        shows(main, "修改密码\n手势密码\n\n当前版本号\nv1.0.0\n安全退出"); // the gesture row's switch has no text
        click(main, "修改密码");
        shows(main, "[请输入原密码]\n[请输入新密码]\n[请再次输入新密码]\n提交");
        return main;
    }

    @Test
    public void changedPasswordLogsInAfterTheAppReturnsToLogin() throws Exception {
        Activity main = passwordForm("13900000801");
        // Only the old password is right here, and both new fields agree, so this form passes
        // every check.
        type(main, "secret1", "secret2", "secret2");
        click(main, "提交");
        started(main, LoginActivity.class);
        assertEquals("修改密码成功~", toastText());
        // A fresh login with secret2 that reaches MainActivity shows that the server kept the new
        // password.
        started(login("13900000801", "secret2"), MainActivity.class);
    }

    @Test
    public void unlikeNewPasswordsOrAWrongOldOneAreRefused() throws Exception {
        Activity main = passwordForm("13900000802");
        // The two new passwords differ, so the form refuses them and the toast can be read at
        // once.
        type(main, "secret1", "secret2", "secret3");
        click(main, "提交");
        assertEquals("两次密码不一致", toastText());
        type(main, "secret9", "secret2", "secret2");
        click(main, "提交");
        // This refusal may come later than the click's one second of idling, so the toast is
        // awaited rather than read directly.
        await(() -> "密码错误".equals(toastText()) ? true : null);
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        server.user("13900000803", "secret1", true);
        Activity main = myTab("13900000803");
        row(main, 9);
        click(main, "安全退出");
        shows(main, "是否确定退出APP?");
        click(main, "确定");
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(JPushInterface.isPushStopped(main)); // log-out stops the push that the home tab resumed
    }
}
