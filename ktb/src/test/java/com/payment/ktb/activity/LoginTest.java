/*
 * Drives the login screen, opened from the 我的 tab of a started MainActivity, against the server
 * that StandInServer.Running holds. It checks three things in turn: the form's own checks, a
 * password the server refuses, and the right password. Success is judged twice, from what the app
 * stored in its preferences (token and user key) and from the labels the 我的 tab then shows.
 */
package com.payment.ktb.activity;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.server.AccountState;
import com.payment.ktb.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.payment.ktb.AccountScreens.awaitDialog;
import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.myTab;
import static com.payment.ktb.AccountScreens.open;
import static com.payment.ktb.AccountScreens.press;
import static com.payment.ktb.AccountScreens.start;
import static com.payment.ktb.AccountScreens.toast;
import static com.payment.ktb.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Log in from tab 我的; the user key and token are stored and the tab shows the user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInServer.Running {
    @Before
    public void registerUser() throws Exception {
        // Runs before each test, so the server knows this phone before any screen starts.
        // "wrong123" below is refused only because it differs from the password set here.
        AccountState.register(server, "13700000001", "pass1234", "ORG1");
    }

    @Test
    public void logsInFromMyTabAfterTheFormAndTheServerRefuse() throws Exception {
        MainActivity main = start();
        click(main, R.id.ll_main4_nameandphone);
        LoginActivity login = open(LoginActivity.class);

        // an empty phone, a short one and an empty password go nowhere: no progress dialog, no request
        click(login, R.id.btn_login_login);
        assertEquals("请输入用户名", toast());
        type(login, R.id.et_login_username, "1370000");
        click(login, R.id.btn_login_login);
        assertEquals("请输入正确手机号码", toast());
        type(login, R.id.et_login_username, "13700000001");
        click(login, R.id.btn_login_login);
        assertEquals("请输入密码", toast());
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.et_login_password, "wrong123");
        click(login, R.id.btn_login_login);
        press(awaitDialog("手机号或密码错误"), "确定");
        // A refused login must store no token; the test expects an empty string, meaning nothing
        // was saved.
        assertEquals("", SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken));

        type(login, R.id.et_login_password, "pass1234");
        click(login, R.id.btn_login_login);
        MainActivity again = open(MainActivity.class);
        // Only the token's length, 32 characters, is checked because its value is the server's
        // choice. The user key must equal the one the server keeps in its record for this phone.
        assertEquals(32, SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken).length());
        assertEquals(AccountState.user(server, "13700000001").getString("userKey"), SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        myTab(again);
        // The name is 用户 followed by the phone's last four digits, here 0001. The phone is shown
        // with its first three and last four digits and four stars between.
        awaitText(again, R.id.tv_main4_username, "用户0001");
        awaitText(again, R.id.tv_main4_phone, "137****0001");
    }
}
