/*
 * Each test builds an account screen, types into its fields step by step, clicks its button and
 * asserts the toast text. Fields keep their text between calls on the same screen, so each call
 * adds only what clears the previous check, and the refusals therefore follow the order in which
 * the screen runs its checks. Each test gets its own server from Running, and the register case
 * queries it to show that a refused number triggered no request.
 */
package com.payment.ktb.activity;

import android.app.Activity;
import android.widget.ImageView;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.main4.AddSettleBankcardActivity;
import com.payment.ktb.activity.main4.FeedbackActivity;
import com.payment.ktb.activity.main4.ModifyPasswordActivity;
import com.payment.ktb.activity.main4.RealNameVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.toast;
import static com.payment.ktb.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The form checks of the account screens, each refusing with its message before any request:
 * phone numbers, SMS code, password lengths, invite code and agreement, ID number, card fields.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFormChecksTest extends StandInServer.Running {
    /** Types each {field id, text} and clicks the button; the toast must be expected. */
    private static void refuses(Activity screen, int button, String expected, Object... fields) {
        // fields alternates an Integer view id with a String text, for example {phone, "138"}, so
        // the count must be even and the order id-then-text.
        for (int i = 0; i < fields.length; i += 2) type(screen, (Integer) fields[i], (String) fields[i + 1]);
        click(screen, button);
        assertEquals(expected, toast());
    }

    @Test
    public void registerAndForgotPassword() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        int phone = R.id.et_registeractivity_phone, code = R.id.et_registeractivity_code, pass = R.id.et_registeractivity_pass,
                invite = R.id.et_registeractivity_orgId, submit = R.id.btn_registeractivity_submit;
        // Ten digits on the code button, one short of eleven.
        refuses(register, R.id.btn_registeractivity_obtaincode, "请输入11位手机号码！", phone, "1380000000");
        // The server holds no code for this number, so the refusal happened before any SMS request
        // was sent.
        assertNull(server.smsCode("1380000000"));
        // Clearing the phone field shows that the empty check comes ahead of the length check.
        refuses(register, submit, "请输入手机号码", phone, "");
        refuses(register, submit, "手机号码不正确", phone, "1380000000");
        // The phone now has 11 digits and passes, and the empty code field is the next refusal.
        refuses(register, submit, "请输入验证码", phone, "13800000000");
        // Seven digits are over the limit of six. The next call's "123456" passes, so the
        // 5-character password becomes the failing field.
        refuses(register, submit, "验证码位数不大于6位", code, "1234567");
        refuses(register, submit, "请输入6-20位密码", code, "123456", pass, "12345");
        // A 6-character password meets the lower bound of the 6–20 range, so the empty invite code
        // is refused next.
        refuses(register, submit, "请输入邀请码", pass, "123456");
        click(register, R.id.rl_register_saveuserprotocol); // the agreement unticked
        refuses(register, submit, "需同意服务协议！", invite, "13900000001");
        // A fresh RegisterActivity built in the same test is used to read back whether the
        // agreement state was kept.
        ImageView agreement = Robolectric.buildActivity(RegisterActivity.class).setup().get().findViewById(R.id.iv_register_aggreprotocol);
        assertEquals(R.mipmap.login_unchecked, shadowOf(agreement.getDrawable()).getCreatedFromResId()); // still unticked when it opens again

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        refuses(forget, R.id.btn_forgetpasswordactivity_obtaincode, "请输入正确的11位手机号码！", R.id.et_forgetpasswordactivity_phone, "138");
        // This screen starts empty, so all three pairs are typed in one call, and the 5-character
        // password is the first check that fails.
        refuses(forget, R.id.btn_forgetpasswordactivity_submit, "请输入6-20位密码", R.id.et_forgetpasswordactivity_phone, "13800000000",
                R.id.et_forgetpasswordactivity_code, "123456", R.id.et_forgetpasswordactivity_pass, "12345");
    }

    @Test
    public void passwordsIdNumberCardAndFeedback() {
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        refuses(modify, R.id.btn_modifypassword_cofirm, "原密码至少为6位！", R.id.et_modifypassword_oldpass, "12345");
        // With its spaces the new password is nine characters, yet it is refused as under six, so
        // the test expects the text to be trimmed before counting.
        refuses(modify, R.id.btn_modifypassword_cofirm, "新密码至少为6位！", R.id.et_modifypassword_oldpass, "123456",
                R.id.et_modifypassword_newpass, "  12345  ");

        RealNameVerificationActivity verification = Robolectric.buildActivity(RealNameVerificationActivity.class).setup().get();
        int submit = R.id.btn_realnameverification_submit, cert = R.id.et_realnameverfication_usercert;
        // Enabled by hand so the click reaches the checks even though no photos have been picked.
        verification.findViewById(submit).setEnabled(true);
        // Nothing typed, so the name is the first field refused.
        refuses(verification, submit, "请输入姓名！");
        // A 16-digit number is refused. The next call's 15-digit number passes the ID check, and
        // the screen then asks for the front photo.
        refuses(verification, submit, "请输入正确的身份证！", R.id.et_realnameverfication_useraccount, "张三", cert, "1101051949123100");
        refuses(verification, submit, "请先上传身份证正面照！", cert, "110105491231002");

        AddSettleBankcardActivity card = Robolectric.buildActivity(AddSettleBankcardActivity.class).setup().get();
        int confirm = R.id.btn_addsettlebankcard_confirm, cardPhone = R.id.et_addsettlebankcard_cardphone;
        // With every field empty, the reserved phone number is checked first.
        refuses(card, confirm, "请输入预留手机号");
        // Ten digits for the reserved phone.
        refuses(card, confirm, "请输入11位手机号", cardPhone, "1340000000");
        refuses(card, confirm, "请输入银行卡号", cardPhone, "13400000004");
        // A 19-digit card number passes, leaving the unselected branch as the refusal.
        refuses(card, confirm, "请选择支行", R.id.et_addsettlebankcard_banknum, "6222021234567890123");

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        refuses(feedback, R.id.btn_feedback_submit, "内容不能为空");
        // A 5-digit phone number is refused once the content field holds text.
        refuses(feedback, R.id.btn_feedback_submit, "请输入正确的手机号", R.id.et_feedback_suggesstion, "好用", R.id.et_feedback_phone, "13300");
    }

    @Test
    public void aShortNumberTriedAtLoginLeavesForgotPasswordUsable() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // "138" with a valid-length password is refused at login.
        refuses(login, R.id.btn_login_login, "请输入正确手机号码", R.id.et_login_username, "138", R.id.et_login_password, "pass1234");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Nothing is typed here, and after the login attempt the forgot-password screen still
        // answers its code button with its own refusal.
        refuses(forget, R.id.btn_forgetpasswordactivity_obtaincode, "请输入正确的11位手机号码！");
    }
}
