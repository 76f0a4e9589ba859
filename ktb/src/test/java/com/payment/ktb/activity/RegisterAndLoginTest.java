/*
 * Takes a new user from the login screen through registration, using another user's phone as
 * invite code. It then resets the password twice by SMS code, once from the login screen and once
 * from 设置 → 修改密码, and logs in after each reset. The inviter is registered on the server first, and
 * the invite is checked in the server's record of the new user. resetPassword holds the steps both
 * resets share and ends on the success toast, after which the test expects LoginActivity to be
 * opened.
 */
package com.payment.ktb.activity;

import com.norlarix.jnlife.R;
import com.payment.ktb.AccountScreens;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.main4.ModifyPasswordActivity;
import com.payment.ktb.activity.main4.SettingActivty;
import com.payment.ktb.server.AccountState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.awaitToast;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.myTab;
import static com.payment.ktb.AccountScreens.open;
import static com.payment.ktb.AccountScreens.start;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.type;
import static org.junit.Assert.assertEquals;

/**
 * Register with an invite code and the SMS code the server sends (the agreement on the
 * way), forget the password on the login screen and on the modify-password screen, and log in with
 * each new password.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndLoginTest extends StandInServer.Running {
    /** On ForgetPasswordActivity, whose phone is filled in: the SMS code the server sends to phone, and pass. */
    private void resetPassword(ForgetPasswordActivity forget, String phone, String pass) throws Exception {
        // The code is requested first, and awaitSmsCode waits until the server holds one for this
        // phone, so typing cannot run ahead of the request.
        click(forget, R.id.btn_forgetpasswordactivity_obtaincode);
        type(forget, R.id.et_forgetpasswordactivity_code, StandInServer.awaitSmsCode(server, phone));
        type(forget, R.id.et_forgetpasswordactivity_pass, pass);
        click(forget, R.id.btn_forgetpasswordactivity_submit);
        // Waits for the toast rather than reading it, since the reset's answer arrives from the
        // server later.
        awaitToast("修改密码成功！");
    }

    @Test
    public void registersWithAnInviteCodeThenResetsThePasswordTwice() throws Exception {
        AccountState.register(server, "13900000001", "inviter1", "ORG1");
        final String phone = "13900000003";
        MainActivity main = start();
        click(main, R.id.ll_main4_nameandphone);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_register);
        RegisterActivity register = open(RegisterActivity.class);
        click(register, R.id.tv_register_protocol);
        // Opening the agreement only checks its link and title; the same register screen is used
        // next.
        assertEquals("服务协议", text(open(ProtocolActivity.class), R.id.tv_title_content));

        // AccountScreens.register fills in the phone, the password and the inviter's phone, and
        // takes the SMS code from the server.
        AccountScreens.register(server, register, phone, "secret12", "13900000001");
        awaitToast("注册成功！");
        assertEquals("13900000001", AccountState.user(server, phone).getString("inviter"));

        login = open(LoginActivity.class);
        click(login, R.id.tv_login_forget_password);
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.et_forgetpasswordactivity_phone, phone);
        resetPassword(forget, phone, "newpass1");

        login = open(LoginActivity.class);
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, "newpass1");
        click(login, R.id.btn_login_login);
        // After login the app opens MainActivity, and myTab switches to 我的 before the name is
        // checked.
        main = myTab(open(MainActivity.class));
        awaitText(main, R.id.tv_main4_username, "用户0003");

        // forgotten again, from 设置 → 修改密码: the phone of the last login is filled in, masked
        click(main, R.id.rl_main4_setting);
        click(open(SettingActivty.class), R.id.ll_setting_loginpassword);
        click(open(ModifyPasswordActivity.class), R.id.tv_modifypassword_forget);
        forget = open(ForgetPasswordActivity.class);
        // The field shows the masked phone. resetPassword still waits for a code sent to the full
        // phone, so the request must carry the stored number, not this text.
        assertEquals("139****0003", text(forget, R.id.et_forgetpasswordactivity_phone));
        resetPassword(forget, phone, "third123");
        login = open(LoginActivity.class);
        // The login screen keeps the full phone of the last login, so only the new password is
        // typed.
        assertEquals(phone, text(login, R.id.et_login_username));
        type(login, R.id.et_login_password, "third123");
        click(login, R.id.btn_login_login);
        awaitText(myTab(open(MainActivity.class)), R.id.tv_main4_username, "用户0003");
    }
}
