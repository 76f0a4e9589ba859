/*
 * Password-reset screen: the user requests an SMS code for a phone number, then submits the phone,
 * the code and a new password. clickEvent dispatches by view id. Both request paths first call
 * readInputs, which copies the trimmed fields into phoneNumber, verifyCode and password and swaps
 * a masked number back to the stored loginName. Requesting a code starts MyCountDownTimer, which
 * keeps the code button disabled until the countdown finishes or the request fails. A successful
 * reset opens LoginActivity and closes this screen, and failures show the Volley error message in
 * a dialog.
 */
package com.payment.ktb.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.et_forgetpasswordactivity_phone)
    EditText et_forgetpasswordactivity_phone;

    @BindView(R.id.et_forgetpasswordactivity_code)
    EditText et_forgetpasswordactivity_code;

    @BindView(R.id.et_forgetpasswordactivity_pass)
    EditText et_forgetpasswordactivity_pass;

    @BindView(R.id.btn_forgetpasswordactivity_obtaincode)
    Button btn_forgetpasswordactivity_obtaincode;


    String phoneNumber;
    String verifyCode;
    String password;

    /**
     * Replaced by a new timer on each code request, so it holds only the most recently started
     * one.
     */
    MyCountDownTimer countDownTimer;
    /**
     * About 62 s in total; onTick shows the seconds left minus one, so the label counts down from
     * about 60.
     */
    private long totalMillis = 62000;//60s
    private long intervalMillis = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.bind(this);
        setTitleContent("忘记密码");
        et_forgetpasswordactivity_pass.addTextChangedListener(passwordWatcher);

        // Prefills a masked stored number, e.g. 11 digits become first 3 + "****" + last 4. A
        // shorter loginName (the login screen stores what was typed) is not prefilled.
        if (SharedPreferencesUtils.getStringOrEmpty("loginName").length() >= 11) {
            et_forgetpasswordactivity_phone.setText(SharedPreferencesUtils.getStringOrEmpty("loginName").substring(0, 3) + "****" + SharedPreferencesUtils.getStringOrEmpty("loginName").substring(7, 11));
        }



    }

    @Override
    protected void onDestroy() {
        // Without this cancel, the timer would keep calling onTick against this activity's button
        // after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void readInputs() {
        phoneNumber = et_forgetpasswordactivity_phone.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNumber)) {
            // A star means the field still holds the masked prefill from onCreate, so the real
            // number comes from loginName; any value containing a star is replaced, even if other
            // digits were edited.
            if (phoneNumber.contains("*")) {
                phoneNumber = SharedPreferencesUtils.getStringOrEmpty("loginName");
            }
        }
        verifyCode = et_forgetpasswordactivity_code.getText().toString().trim();
        password = et_forgetpasswordactivity_pass.getText().toString().trim();

    }

    @OnClick({R.id.btn_forgetpasswordactivity_obtaincode, R.id.btn_forgetpasswordactivity_submit, R.id.rl_forgetpassword_deletephone})
    public void clickEvent(View view) {
        switch (view.getId()) {

            case R.id.btn_forgetpasswordactivity_obtaincode:
                readInputs();
                // Checks only for 11 characters, not that they are digits; for example, a 10-digit
                // entry shows the toast and sends nothing.
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                    ToastUtils.showToast("请输入正确的11位手机号码！");
                    return;
                }
                requestVerifyCode();
                break;

            case R.id.btn_forgetpasswordactivity_submit:
                readInputs();
                if (validateInputs()) {
                    submitPasswordReset();
                }
                break;

            case R.id.rl_forgetpassword_deletephone:
                et_forgetpasswordactivity_phone.setText("");
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast: the phone must be
     * present and 11 characters, the code 1 to 6 characters, and the password at least 6
     * characters. A 7-character code such as 1234567 fails the length check before the password is
     * examined.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("请输入手机号码");
            return false;
        }
        if (phoneNumber.length() != 11) {
            ToastUtils.showToast("手机号码不正确");
            return false;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast("请输入验证码");
            return false;
        }
        if (verifyCode.length() > 6) {
            ToastUtils.showToast("验证码位数不大于6位");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return false;
        }
        if (password.length() < 6) {
            ToastUtils.showToast("请输入6-20位密码");
            return false;
        }
        return true;
    }

    private void submitPasswordReset() {
        // Dismissed in both callbacks, so the dialog stays up until Volley answers.
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("code", verifyCode);
        params.put("pass", password);
        // Sends phone, code and pass under the UserFindPassState action; nothing is read from the
        // response, so reaching onSuccess is treated as a completed reset.
        HttpUtils.post("https://api.payservice.example/app/action", HttpActions.UserFindPassState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                ToastUtils.showToast("修改密码成功！");
                openActivityAndFinish(LoginActivity.class);

            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    private void requestVerifyCode() {
        // Started before the request, so the first tick disables the button and repeated taps
        // cannot send another SMS request while the countdown runs.
        countDownTimer = new MyCountDownTimer(totalMillis, intervalMillis);
        countDownTimer.start();
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        HttpUtils.post("https://api.payservice.example/app/action", HttpActions.UserFindPassStateSms, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                ToastUtils.showToast("获取验证码成功！");
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // Stops the countdown and restores the button, so the user can retry at once
                // instead of waiting for onFinish.
                countDownTimer.cancel();
                btn_forgetpasswordactivity_obtaincode.setEnabled(true);
                btn_forgetpasswordactivity_obtaincode.setText("重新获取");
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }


    /**
     * 文本监控器
     */
    private TextWatcher passwordWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            s.toString().trim();
        }
    };


    /**
     * 倒计时类
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the code button when the countdown ends and labels it for a new request.
            btn_forgetpasswordactivity_obtaincode.setText("重新获取");
            btn_forgetpasswordactivity_obtaincode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left minus one; for example, 45800 ms left gives 45 - 1 = 44.
            // Disabling the button on every tick keeps it off for the whole countdown.
            btn_forgetpasswordactivity_obtaincode.setText("重新获取(" + (millisUntilFinished / 1000 - 1) + ")");
            btn_forgetpasswordactivity_obtaincode.setEnabled(false);
        }
    }


}
