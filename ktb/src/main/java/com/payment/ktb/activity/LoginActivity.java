/*
 * Runs the phone-number login screen. It fills the form from saved preferences, handles the
 * screen's clicks and checks the input, then posts the credentials and, on a response, stores the
 * returned session and payment settings before opening MainActivity. onCreate must set the layout
 * before ButterKnife.bind, and bind must run before loadSavedLogin, because the view fields stay
 * null until the generated binder fills them. The preference keys "loginName", "password" and
 * "save" are shared between loading and the click handler, so the remember-password state survives
 * across launches.
 */
package com.payment.ktb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.dialog.CustomBaseDialog;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.DeviceUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_login_username)
    EditText et_login_username;
    @BindView(R.id.et_login_password)
    EditText et_login_password;
    @BindView(R.id.iv_login_save_password)
    ImageView iv_login_save_password;

    boolean passwordVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
        loadSavedLogin();
    }

    private void loadSavedLogin() {                         //登录界面保存记住的账户和密码
        et_login_username.setText(SharedPreferencesUtils.getString("loginName", ""));
        et_login_password.setText(SharedPreferencesUtils.getString("password", ""));
        // When no "save" key has been written yet, the default of true shows the box as checked,
        // the same default the click handler uses.
        boolean savePassword = SharedPreferencesUtils.getBoolean("save",true);
        if (savePassword) {
            iv_login_save_password.setImageResource(R.mipmap.login_check);
        } else {
            iv_login_save_password.setImageResource(R.mipmap.login_unchecked);
        }
    }

    /**
     * One handler for the five bound views, dispatched by view id; the generated binder routes
     * each view's click here.
     */
    @OnClick({R.id.rl_login_dismiss, R.id.btn_login_login, R.id.rl_loginname_savepassword,
            R.id.tv_login_forget_password, R.id.tv_login_register})
    void click(View view) {
        switch (view.getId()) {
            // Dismissing also stores or clears the password according to the save flag, so closing
            // the screen leaves the same stored password state as pressing login.
            case R.id.rl_login_dismiss:
                if (SharedPreferencesUtils.getBoolean("save", true)){
                    SharedPreferencesUtils.putString("password", et_login_password.getText().toString().trim());
                }else{
                    SharedPreferencesUtils.putString("password", "");
                }
                // Only a caller that passed "SettingActivity" as fromActivity is sent on to
                // MainActivity; a missing, empty or different value just closes the screen. The
                // emptiness check comes first so equals is never called on null.
                if (TextUtils.isEmpty(getIntent().getStringExtra("fromActivity"))) {
                    finish();
                } else if (getIntent().getStringExtra("fromActivity").equals("SettingActivity")) {
                    openActivity(MainActivity.class);
                } else {
                    finish();
                }
                // Runs for every branch above: no enter animation and the close animation on exit.
                overridePendingTransition(0, R.anim.activity_close);
                break;
            case R.id.btn_login_login:
                // The password and username are written before validation, so even input that
                // fails the checks is remembered for the next launch.
                if (SharedPreferencesUtils.getBoolean("save", true)){
                    SharedPreferencesUtils.putString("password", et_login_password.getText().toString().trim());
                }else{
                    SharedPreferencesUtils.putString("password", "");
                }
                SharedPreferencesUtils.putString("loginName", et_login_username.getText().toString().trim());
                if (validateInput()) {
                    login();
                }
                break;
            // Flips the stored flag and the checkbox icon together; the flag takes effect at the
            // next dismiss or login click, which read it again.
            case R.id.rl_loginname_savepassword:
                if (SharedPreferencesUtils.getBoolean("save",true)){
                    SharedPreferencesUtils.putBoolean("save", false);
                    iv_login_save_password.setImageResource(R.mipmap.login_unchecked);
                }else{
                    SharedPreferencesUtils.putBoolean("save", true);
                    iv_login_save_password.setImageResource(R.mipmap.login_check);
                }
                break;
            case R.id.tv_login_forget_password:
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_login_register:
                openActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * Returns true only when the username is non-empty and exactly 11 characters long and the
     * password is non-empty. Otherwise it shows a prompt for the first check that fails and
     * returns false. Length is measured on the untrimmed text, while login sends the trimmed text.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(et_login_username.getText().toString())) {
            ToastUtils.showToast("请输入用户名");
        } else if (et_login_username.getText().toString().length() != 11) {
            ToastUtils.showToast("请输入正确手机号码");
        } else if (TextUtils.isEmpty(et_login_password.getText().toString())) {
            ToastUtils.showToast("请输入密码");
        } else {
            return true;
        }
        return false;
    }

    private void login() {
        // The dialog is shown before the request is sent and dismissed first in both callbacks.
        progressDialog.show();
        final String phone = et_login_username.getText().toString().trim();
        final String password = et_login_password.getText().toString().trim();
        // The version name goes out with a leading V, e.g. a version name of 2.1 is sent as V2.1.
        String version = DeviceUtils.getVersionName();

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("phone", phone);
        requestParams.put("pass", password);
        requestParams.put("os", "ANDROID");
        requestParams.put("soft", "JNSH");
        requestParams.put("version", "V" + version);

        HttpUtils.post("https://api.payapp.example/app/action",
                HttpActions.UserLoginState,
                requestParams,
                requestQueue,
                new HttpCallbackListener() {
                    // Runs when the request succeeds; the body must parse as a JSON object, or the
                    // catch block shows the parse-error message.
                    @Override
                    public void onSuccess(String result) {
                        progressDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");

                            // Every value is read with optString, so a missing key stores an empty
                            // string instead of throwing; only a body that is not a JSON object
                            // reaches the catch.
                            SharedPreferencesUtils.putString(ConstantsUser.userToken, object.optString("userToken"));
                            SharedPreferencesUtils.putString(ConstantsUser.userKey, object.optString("userKey"));
                            SharedPreferencesUtils.putString(ConstantsPay.NOCARD_ORDER_MIN, object.optString("nocardOrderMin"));
                            SharedPreferencesUtils.putString(ConstantsPay.NOCARD_ORDER_MAX, object.optString("nocardOrderMax"));
                            SharedPreferencesUtils.putString(ConstantsPay.NOCARD_ORDER_END, object.optString("nocardOrderEnd"));
                            SharedPreferencesUtils.putString(ConstantsPay.NOCARD_ORDER_START, object.optString("nocardOrderStart"));
                            SharedPreferencesUtils.putString(ConstantsPay.NOCARD_MCG_MIN, object.optString("nocardMcgMin"));
                            SharedPreferencesUtils.putString(ConstantsPay.NOCARD_MCG_MAX, object.optString("nocardMcgMax"));
                            SharedPreferencesUtils.putString(ConstantsPay.NOCARD_MCG_START, object.optString("nocardMcgStart"));
                            SharedPreferencesUtils.putString(ConstantsPay.NOCARD_MCG_END, object.optString("nocardMcgEnd"));
                            SharedPreferencesUtils.putString(ConstantsPay.NOCARD_MCG_END, object.optString("nocardMcgEnd"));
                            SharedPreferencesUtils.putString(ConstantsPay.T0, object.optString("T0"));
                            SharedPreferencesUtils.putString(ConstantsPay.T1, object.optString("T1"));
                            SharedPreferencesUtils.putString(ConstantsPay.T0_TIP, object.optString("T0Tip"));
                            SharedPreferencesUtils.putString(ConstantsPay.T1_TIP, object.optString("T1Tip"));
                            SharedPreferencesUtils.putString(ConstantsPay.T0_MCG, object.optString("T0Mcg"));
                            SharedPreferencesUtils.putString(ConstantsPay.T1_MCG, object.optString("T1Mcg"));
                            SharedPreferencesUtils.putString(ConstantsPay.NOTICE_TEXT, object.optString("noticeText"));
                            SharedPreferencesUtils.putString(ConstantsPay.NOTICE_FLG, object.optString("noticeFlg"));
                            // RESET_FLAG is set to "0" on every response handled here, whatever
                            // the body holds.
                            SharedPreferencesUtils.putString(ConstantsPay.RESET_FLAG, "0");
                            SharedPreferencesUtils.putString(ConstantsPay.SHOP_NAME, object.optString("shopName"));
                            SharedPreferencesUtils.putString(ConstantsPay.VIP_PRICE, object.optString("vipPrice"));

                            // The phone is kept both in a static field for use within the running
                            // process and in preferences under LOGIN_PHONE.
                            ConstantsUser.currentPhone = et_login_username.getText().toString().trim();
                            SharedPreferencesUtils.putString(ConstantsUser.LOGIN_PHONE, phone);

                            openActivity(MainActivity.class);
                            overridePendingTransition(0, R.anim.activity_close);
                            // The last-login text is a fixed prefix plus the local time in the
                            // pattern yyyy-MM-dd   HH:mm:ss, with three spaces between date and
                            // time.
                            SharedPreferencesUtils.putString("logintime", "上次登陆时间：" + new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss").format(new Date()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        progressDialog.dismiss();
                        // A message containing "html" is shown in the custom dialog; any other
                        // message, including a null one, goes to the plain alert.
                        if (error.getMessage() != null && error.getMessage().contains("html")) {
                            new CustomBaseDialog(context, error.getMessage()).show();
                        } else {
                            AlertDialogUtils.showMessage(context, error.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // A result other than 0, which is PackageManager.PERMISSION_GRANTED, for any requested
        // permission closes the screen; a null or empty array leaves it open.
        if (grantResults != null && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != 0) {
                    finish();
                }
            }
        }
    }
}
