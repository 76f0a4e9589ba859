package com.payment.ktb.activity;

import com.norlarix.jnlife.R;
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
 * Job 2: register with an invite code and the SMS code the server sends (the agreement on the
 * way), forget the password on the login screen and on the modify-password screen, and log in with
 * each new password.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndLoginTest extends StandInServer.Running {
    private void awaitSms(final String phone) throws InterruptedException {
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return server.smsCode(phone) != null;
            }
        });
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
        assertEquals("服务协议", text(open(ProtocolActivity.class), R.id.tv_title_content));

        type(register, R.id.et_registeractivity_phone, phone);
        click(register, R.id.btn_registeractivity_obtaincode);
        awaitSms(phone);
        type(register, R.id.et_registeractivity_code, server.smsCode(phone));
        type(register, R.id.et_registeractivity_pass, "secret12");
        type(register, R.id.et_registeractivity_orgId, "13900000001");
        click(register, R.id.btn_registeractivity_submit);
        awaitToast("注册成功！");
        assertEquals("13900000001", AccountState.user(server, phone).getString("inviter"));

        login = open(LoginActivity.class);
        click(login, R.id.tv_login_forget_password);
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.et_forgetpasswordactivity_phone, phone);
        click(forget, R.id.btn_forgetpasswordactivity_obtaincode);
        awaitSms(phone);
        type(forget, R.id.et_forgetpasswordactivity_code, server.smsCode(phone));
        type(forget, R.id.et_forgetpasswordactivity_pass, "newpass1");
        click(forget, R.id.btn_forgetpasswordactivity_submit);
        awaitToast("修改密码成功！");

        login = open(LoginActivity.class);
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, "newpass1");
        click(login, R.id.btn_login_login);
        main = myTab(open(MainActivity.class));
        awaitText(main, R.id.tv_main4_username, "用户0003");

        // forgotten again, from 设置 → 修改密码: the phone of the last login is filled in, masked
        click(main, R.id.rl_main4_setting);
        click(open(SettingActivty.class), R.id.ll_setting_loginpassword);
        click(open(ModifyPasswordActivity.class), R.id.tv_modifypassword_forget);
        forget = open(ForgetPasswordActivity.class);
        assertEquals("139****0003", text(forget, R.id.et_forgetpasswordactivity_phone));
        click(forget, R.id.btn_forgetpasswordactivity_obtaincode);
        awaitSms(phone);
        type(forget, R.id.et_forgetpasswordactivity_code, server.smsCode(phone));
        type(forget, R.id.et_forgetpasswordactivity_pass, "third123");
        click(forget, R.id.btn_forgetpasswordactivity_submit);
        awaitToast("修改密码成功！");
        login = open(LoginActivity.class);
        assertEquals(phone, text(login, R.id.et_login_username));
        type(login, R.id.et_login_password, "third123");
        click(login, R.id.btn_login_login);
        awaitText(myTab(open(MainActivity.class)), R.id.tv_main4_username, "用户0003");
    }
}
