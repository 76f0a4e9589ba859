/*
 * Runs a login screen with a remember-password checkbox, a show/hide password toggle and a QR-code
 * image. onCreate sets the layout, binds the views and then fills the form from the "userName",
 * "password" and "save" preferences. The login click validates the form and saves the name and
 * checkbox state. It then posts the credentials along with a device identifier. On a success code
 * it stores the session and payment settings and opens MainActivity; otherwise it shows the
 * server's message.
 */
package com.payment.ktb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.main4.ShowPhotoActivity;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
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

public class LoginActivityOld extends BaseActivity {

    @BindView(R.id.et_loginactivity_username)
    EditText et_loginactivity_username;
    @BindView(R.id.et_loginactivity_password)
    EditText et_loginactivity_password;
    @BindView(R.id.cb_loginactivity_savepassword)
    CheckBox cb_loginactivity_savepassword;
    @BindView(R.id.iv_login_qrcode)
    ImageView iv_login_qrcode;
    @BindView(R.id.iv_login_pass)
    ImageView iv_login_pass;

    /**
     * Holds the state the next eye click acts on: true means that click reveals the password,
     * false means it masks it again.
     */
    boolean passwordVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginold);

        ButterKnife.bind(this);
        loadSavedLogin();
    }

    private void loadSavedLogin() {                         //登录界面保存记住的账户和密码
        et_loginactivity_username.setText(SharedPreferencesUtils.getString("userName", ""));
        et_loginactivity_password.setText(SharedPreferencesUtils.getString("password", ""));
        // Defaults to checked when no choice has been saved yet.
        cb_loginactivity_savepassword.setChecked(SharedPreferencesUtils.getBoolean("save", true));
    }

    /**
     * One handler for the five bound views, dispatched by view id; the generated binder routes
     * each view's click here.
     */
    @OnClick({R.id.iv_login_qrcode, R.id.btn_loginactivity_login, R.id.tv_loginactivity_forgetpassword, R.id.tv_loginactivity_register, R.id.ll_login_eyes})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_login_eyes:
                // Each click flips the flag and swaps both the input type and the eye icon, so the
                // field and the icon stay in step.
                if (passwordVisible) {
                    et_loginactivity_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); //显示密码
                    iv_login_pass.setImageResource(R.mipmap.password_show);
                    passwordVisible = false;
                } else {
                    et_loginactivity_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //隐藏密码
                    iv_login_pass.setImageResource(R.mipmap.password_hide);
                    passwordVisible = true;
                }
                break;
            case R.id.btn_loginactivity_login:
                // The password is stored or cleared from the checkbox state before validation, so
                // it changes even when the checks below stop the login.
                if (cb_loginactivity_savepassword.isChecked()){
                    SharedPreferencesUtils.putString("password", et_loginactivity_password.getText().toString().trim());
                }else{
                    SharedPreferencesUtils.putString("password", "");
                }
                if (TextUtils.isEmpty(et_loginactivity_username.getText().toString())) {
                    ToastUtils.showToast("请输入手机号码");
                    break;
                }
                // Only a length below 11 is rejected, so longer input passes this check; the
                // length counts the untrimmed text.
                if (et_loginactivity_username.getText().length() < 11) {
                    ToastUtils.showToast("手机号码不正确");
                    break;
                }
                if (TextUtils.isEmpty(et_loginactivity_password.getText().toString())) {
                    ToastUtils.showToast("请输入密码");
                    break;
                }
                // The name and the checkbox state are saved only after all three checks pass.
                SharedPreferencesUtils.putString("userName", et_loginactivity_username.getText().toString().trim());
                SharedPreferencesUtils.putBoolean("save", cb_loginactivity_savepassword.isChecked());
                login();
                break;
            case R.id.tv_loginactivity_forgetpassword:
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_loginactivity_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.iv_login_qrcode:
                // Opens the photo screen with a "qrcode" extra whose value is also "qrcode".
                Intent intent = new Intent(context, ShowPhotoActivity.class);
                intent.putExtra("qrcode", "qrcode");
                startActivity(intent);
                break;
        }
    }

    private void login() {
        progressDialog.show();
        final String phone = et_loginactivity_username.getText().toString().trim();
        final String password = et_loginactivity_password.getText().toString().trim();
        // A device identifier from DeviceUtils is sent as the imsi parameter, and the version name
        // is sent unchanged.
        String imsi = DeviceUtils.getDeviceId2();
        String version = DeviceUtils.getVersionName();

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("phone", phone);
        requestParams.put("pass", password);
        requestParams.put("os", "ANDROID");
        requestParams.put("soft", "KTB");
        requestParams.put("imsi", imsi);
        requestParams.put("version", version);

        HttpUtils.post("https://api.payapp.example/app/action",
                HttpActions.UserLoginState,
                requestParams,
                requestQueue,
                new HttpCallbackListener() {
                    @Override
                    public void onSuccess(String result) {
                        progressDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            // Settings are stored and MainActivity opened only when the response
                            // code equals Constants.successCode; any other code, including a
                            // missing one, shows the response's msg field.
                            if (Constants.successCode.equals(code)) {
                                // optString turns missing keys into empty strings, so a success
                                // response that lacks a field overwrites its stored value with an
                                // empty one.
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
                                SharedPreferencesUtils.putString(ConstantsPay.T0, object.optString("T0"));
                                SharedPreferencesUtils.putString(ConstantsPay.SHOP_NAME, object.optString("shopName"));
                                // RESET_FLAG is set back to "0" on each successful login.
                                SharedPreferencesUtils.putString(ConstantsPay.RESET_FLAG, "0");
                                ConstantsUser.currentPhone = et_loginactivity_username.getText().toString().trim();
                                SharedPreferencesUtils.putString(ConstantsUser.LOGIN_PHONE, phone);
                                openActivity(MainActivity.class);
                                SharedPreferencesUtils.putString("logintime", "上次登陆时间：" + new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss").format(new Date()));
                            } else {
                                AlertDialogUtils.showMessage(context, object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        progressDialog.dismiss();
                        // A network failure shows a fixed connection-error string rather than the
                        // error's own message.
                        AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
                    }
                });
    }
}
