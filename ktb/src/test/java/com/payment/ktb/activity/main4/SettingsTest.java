/*
 * Walks one registered, logged-in user through the settings screens in a single test, in an order
 * that matters: the password is changed first so the final login can prove the new one works.
 * After each subpage the test expects MainActivity in front again, and the next row is clicked on
 * the same SettingActivty instance. Logout is checked by both stored credentials reading empty,
 * and the test ends logged in again on tab 我的.
 */
package com.payment.ktb.activity.main4;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.LoginActivity;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.activity.ProtocolActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.server.AccountState;
import com.payment.ktb.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.payment.ktb.AccountScreens.awaitDialog;
import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.awaitToast;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.login;
import static com.payment.ktb.AccountScreens.myTab;
import static com.payment.ktb.AccountScreens.open;
import static com.payment.ktb.AccountScreens.press;
import static com.payment.ktb.AccountScreens.start;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.type;
import static org.junit.Assert.assertEquals;

/**
 * Settings: change the password (the old one checked by the server), the agreement, about
 * us, feedback and its result page, then log out (token blanked) and log in with the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StandInServer.Running {
    @Test
    public void changesPasswordReadsPagesSendsFeedbackAndLogsOut() throws Exception {
        AccountState.register(server, "13300000003", "pass1234", "ORG1");
        MainActivity main = login(start(), "13300000003", "pass1234");
        click(main, R.id.rl_main4_setting);
        SettingActivty settings = open(SettingActivty.class);
        // The version label must read 1.0; a version change changes this expectation.
        assertEquals("1.0", text(settings, R.id.tv_setting_version));

        click(settings, R.id.ll_setting_loginpassword);
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class);
        // A wrong old password is sent and refused; the answer comes as a dialog that must be
        // confirmed before typing again.
        type(modify, R.id.et_modifypassword_oldpass, "wrong999");
        type(modify, R.id.et_modifypassword_newpass, "newpass2");
        click(modify, R.id.btn_modifypassword_cofirm);
        press(awaitDialog("原密码错误"), "确定");
        // Only the old password is retyped; the new one is still in its field from the failed try.
        type(modify, R.id.et_modifypassword_oldpass, "pass1234");
        click(modify, R.id.btn_modifypassword_cofirm);
        awaitToast("修改密码成功！");
        // After the change the app returns to MainActivity, while the settings object above is
        // still used below.
        open(MainActivity.class);

        click(settings, R.id.ll_setting_procotol);
        assertEquals("服务协议", text(open(ProtocolActivity.class), R.id.tv_title_content));
        click(settings, R.id.ll_setting_aboutus);
        assertEquals("关于我们", text(open(AboutUsActivity.class), R.id.tv_title_content));
        click(settings, R.id.ll_setting_feedback);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        type(feedback, R.id.et_feedback_suggesstion, "希望增加夜间模式");
        type(feedback, R.id.et_feedback_phone, "13300000003");
        click(feedback, R.id.btn_feedback_submit);
        awaitToast("您已成功提交！");
        FeedbackResultActivity result = open(FeedbackResultActivity.class);
        // The server's feedback list holds both phones and the text; the contact phone typed here
        // equals the account's phone, so both read the same.
        assertEquals("[13300000003 13300000003 希望增加夜间模式]", AccountState.feedback(server).toString());
        click(result, R.id.ll_title_back);
        open(MainActivity.class);

        click(settings, R.id.rl_setting_exit);
        LoginActivity login = open(LoginActivity.class);
        // Logout blanks both the stored token and the key, not only the token.
        assertEquals("", SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken));
        assertEquals("", SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        click(login, R.id.rl_login_dismiss); // from the settings, closing the login goes to MainActivity
        // The new password must now log in; myTab puts the main screen on tab 我的 first.
        main = login(myTab(open(MainActivity.class)), "13300000003", "newpass2");
        // The header shows the default nickname again, built from the phone's last four digits.
        awaitText(main, R.id.tv_main4_username, "用户0003");
    }
}
