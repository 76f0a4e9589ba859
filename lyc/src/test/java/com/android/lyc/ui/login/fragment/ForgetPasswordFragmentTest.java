/*
 * Drives the recover-password screen, reached from the login form's button through JumpActivity.
 * The first test makes a user and asks for an SMS code, which it reads from the server's printed
 * output. It then submits the phone, the code and a new password, and logs in with that password
 * until MainActivity starts. The second test checks that a ten-digit phone is refused locally and
 * that a phone with no user is refused by the server, leaving the screen open.
 */
package com.android.lyc.ui.login.fragment;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.login;
import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toast;
import static com.android.lyc.ui.login.fragment.RegisterFragmentTest.codeButton;
import static com.android.lyc.ui.login.fragment.RegisterFragmentTest.open;
import static com.android.lyc.ui.login.fragment.RegisterFragmentTest.type;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgot password from the lyc start: ForgetPasswordFragment (190101, 190104), then a login with the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordFragmentTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void newPasswordLogsIn() throws Exception {
        server.user("13900000021", "secret1", true);
        Activity activity = open(R.id.mBtnRecoverPassword);
        type(activity, "13900000021");
        codeButton(activity).performClick();
        // The server prints the code when the request arrives, so await polls sms until it
        // appears; user() cleared the log, so only this request's code can match.
        String code = await(() -> server.sms("13900000021"));
        type(activity, "13900000021", code, "secret2");
        activity.findViewById(R.id.mBtnForgetPass).performClick();
        // The screen finishes only once the server accepts the change, so finishing marks success.
        await(() -> activity.isFinishing() ? true : null);
        assertEquals("修改密码成功～", toast());

        Activity login = login("13900000021", "secret2");
        LoginFragmentTest.started(login, MainActivity.class);
    }

    @Test
    public void badPhoneAndUnknownUser() throws Exception {
        Activity activity = open(R.id.mBtnRecoverPassword);
        // Ten digits, one short of the phone length the form expects, so the code request is
        // refused before sending.
        type(activity, "1390000002");
        codeButton(activity).performClick();
        assertEquals("输入手机号非法", toast());
        // No user was made for this phone, so the server's unknown-user message is expected
        // whatever the code.
        type(activity, "13900000022", "123456", "secret2");
        activity.findViewById(R.id.mBtnForgetPass).performClick();
        await(() -> "用户不存在".equals(LoginFragmentTest.toastText()) ? true : null);
        assertFalse(activity.isFinishing());
    }
}
