/*
 * Runs the sign-up screen, and every click reaches clickEvent, which routes it by view id. The
 * code button checks the phone number and calls requestVerifyCode, which starts a countdown and
 * posts an SMS request. The submit button reads the four fields, checks them in validateInputs and
 * posts the registration, moving to the login screen on success. Agreement to the service terms is
 * a shared preference, read by both the checkbox image and the validation, and it defaults to
 * agreed. A text watcher recolours the password icon as the user types, and the countdown is
 * cancelled when the screen is destroyed.
 */
package com.payment.ktb.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.AlertInterface;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_registeractivity_phone)
    EditText et_registeractivity_phone;
    @BindView(R.id.et_registeractivity_code)
    EditText et_registeractivity_code;
    @BindView(R.id.et_registeractivity_pass)
    EditText et_registeractivity_pass;
    @BindView(R.id.iv_register_passwordstatus)
    ImageView iv_register_passwordstatus;
    @BindView(R.id.iv_register_aggreprotocol)
    ImageView iv_register_aggreprotocol;
    @BindView(R.id.btn_registeractivity_obtaincode)
    Button btn_registeractivity_obtaincode;
    @BindView(R.id.et_registeractivity_orgId)
    EditText et_registeractivity_orgId;

    /**
     * readInputs fills these just before a button's check, so they hold the values last read, not
     * the live text.
     */
    String phone, code, password, orgId;
    MyCountDownTimer countDownTimer;
    /**
     * This is 62 seconds at 1-second ticks. onTick shows the remaining whole seconds minus one, so
     * the label starts near 61.
     */
    private long countdownMillis = 62000;
    private long tickInterval = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitleContent("注册");
        // The preference defaults to true, so the box shows as ticked when nothing is saved yet.
        iv_register_aggreprotocol.setImageResource(SharedPreferencesUtils.getBoolean("userprotocol", true) ? R.mipmap.login_check : R.mipmap.login_unchecked);
        et_registeractivity_pass.addTextChangedListener(passwordWatcher);
    }

    @Override
    protected void onDestroy() {
        // countDownTimer is null if no code was ever requested; cancelling it stops ticks from
        // writing to the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void readInputs() {
        phone = et_registeractivity_phone.getText().toString().trim();
        code = et_registeractivity_code.getText().toString().trim();
        password = et_registeractivity_pass.getText().toString().trim();
        orgId = et_registeractivity_orgId.getText().toString().trim();
    }

    @OnClick({R.id.rl_register_deletephone, R.id.btn_registeractivity_obtaincode, R.id.rl_registeractivity_passwordvalid, R.id.ll_register_phone, R.id.rl_register_saveuserprotocol,
            R.id.tv_register_protocol, R.id.btn_registeractivity_submit,})
    public void clickEvent(View view) {
        switch (view.getId()) {
            //清除手机号
            case R.id.rl_register_deletephone:
                et_registeractivity_phone.setText("");
                break;
            //获取验证码
            case R.id.btn_registeractivity_obtaincode:
                readInputs();
                // The trimmed phone must be exactly 11 characters long; only its length is
                // checked, not whether it holds digits.
                if (!TextUtils.isEmpty(phone)&&phone.length()==11){
                    requestVerifyCode();
                }else {
                    ToastUtils.showToast("请输入11位手机号码！");
                }
                break;
            //清除密码
            case R.id.rl_registeractivity_passwordvalid:
                et_registeractivity_pass.setText("");
                break;
            //是否同意协议
            case R.id.rl_register_saveuserprotocol:
                // The saved choice and the image are flipped together so they always match;
                // validateInputs reads the same key.
                if (SharedPreferencesUtils.getBoolean("userprotocol", true)){
                    SharedPreferencesUtils.putBoolean("userprotocol", false);
                    iv_register_aggreprotocol.setImageResource(R.mipmap.login_unchecked);
                }else {
                    SharedPreferencesUtils.putBoolean("userprotocol", true);
                    iv_register_aggreprotocol.setImageResource(R.mipmap.login_check);
                }
                break;
            //查看协议
            case R.id.tv_register_protocol:
                openActivity(ProtocolActivity.class);
                break;
            //提交注册
            case R.id.btn_registeractivity_submit:
                readInputs();
                if (validateInputs()) {
                    submitRegister();
                }
                break;
            //拨打客服电话
            case R.id.ll_register_phone:
                // The callback opens the dialer with the number filled in; ACTION_DIAL does not
                // place the call by itself.
                AlertDialogUtils.showTwoButtonDialog(context, "400-123-4567", "取消", "呼叫", new AlertInterface() {
                    @Override
                    public void onAlertDialog(Dialog alertDialog) {
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                        startActivity(phoneIntent);
                    }
                });
                break;
        }
    }

    /**
     * 检查输入信息是否合法
     */
    private boolean validateInputs() {
        // The checks run in order and stop at the first failure, so only one toast appears. For
        // example, a 10-character phone with an empty code reports the phone.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号码");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showToast("手机号码不正确");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
            return false;
        } else if (code.length() > 6) {
            ToastUtils.showToast("验证码位数不大于6位");
            return false;
        }
        // Passwords shorter than 6 characters after trimming are rejected here.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showToast("请输入6-20位密码");
            return false;
        }
        if (TextUtils.isEmpty(orgId)) {
            ToastUtils.showToast("请输入邀请码");
            return false;
        }
        if (!SharedPreferencesUtils.getBoolean("userprotocol", true)) {
            ToastUtils.showToast("需同意服务协议！");
            return false;
        }
        return true;
    }

    /**
     * 提交注册信息
     */
    private void submitRegister() {
        progressDialog.show();
        // The fields are read again here rather than taken from readInputs, but orgId still holds
        // the value that readInputs read.
        String phone = et_registeractivity_phone.getText().toString().trim();
        String code = et_registeractivity_code.getText().toString().trim();
        String pass = et_registeractivity_pass.getText().toString().trim();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("phone", phone);
        mHashMap.put("code", code);
        mHashMap.put("pass", pass);
        mHashMap.put("org", orgId);
        // On success it shows a toast, opens the login screen and finishes this one. On failure it
        // shows the Volley error message in a dialog. The progress dialog is dismissed on both
        // paths.
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.UserRegisterState, mHashMap, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                ToastUtils.showToast("注册成功！");
                openActivityAndFinish(LoginActivity.class);
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // The timer starts before the request is sent, and its ticks keep the code button
        // disabled, so repeated taps cannot send more requests while the countdown runs.
        countDownTimer = new MyCountDownTimer(countdownMillis, tickInterval);
        countDownTimer.start();
        progressDialog.show();
        String phone = et_registeractivity_phone.getText().toString().trim();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("phone", phone);
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.UserRegisterStateSms, mHashMap, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                ToastUtils.showToast("获取验证码成功！");
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
                // On failure the countdown stops and the button is re-enabled at once with the
                // retry label, instead of waiting out the full 62 seconds.
                countDownTimer.cancel();
                btn_registeractivity_obtaincode.setEnabled(true);
                btn_registeractivity_obtaincode.setText("重新获取");
            }
        });
    }

    // 倒计时
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时的初始值
         * @param countDownInterval 倒计时的时间间隔
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown runs out, the retry label comes back and the button is enabled
            // again.
            btn_registeractivity_obtaincode.setText("重新获取");
            btn_registeractivity_obtaincode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, with 45300 ms left, integer division gives 45, and minus 1 shows 44.
            // Each tick also disables the button again.
            btn_registeractivity_obtaincode.setText("重新获取(" + (millisUntilFinished / 1000 - 1) + ")");
            btn_registeractivity_obtaincode.setEnabled(false);
        }
    }

    private TextWatcher passwordWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            // The icon shows a checkmark for 6 to 20 characters and grey otherwise: 5 characters
            // give grey, 6 a checkmark, 21 grey. The text is not trimmed here, unlike in
            // readInputs, so spaces count.
            if (!TextUtils.isEmpty(content) && content.length() >= 6 && content.length() <= 20) {
                iv_register_passwordstatus.setImageResource(R.mipmap.password_checkmark);
            } else {
                iv_register_passwordstatus.setImageResource(R.mipmap.password_checkmark_grey);
            }
        }
    };
}
