/*
 * Shows a VIP enrollment form in which the name, masked ID number and masked phone come from
 * locally stored user data, and the user types a delivery address and an email. A tap on submit
 * runs validateInput and, only when it passes, submitEnrollment. submitEnrollment signs the
 * trimmed address and email with the stored user key and posts them with the user token. On a
 * success code it opens the payment screen, and otherwise it shows the server's message. The
 * progress dialog is shown before the request and dismissed in each callback.
 */
package com.payment.ktb.activity.main1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.StringUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EnrollVIPActivity extends BaseActivity {

    @BindView(R.id.tv_enrollvip_name)
    TextView tv_enrollvip_name;
    @BindView(R.id.tv_enrollvip_phone_number)
    TextView tv_enrollvip_phone_number;
    @BindView(R.id.tv_enrollvip_identification_number)
    TextView tv_enrollvip_identification_number;
    @BindView(R.id.et_enrollvip_address)
    EditText et_enrollvip_address;
    @BindView(R.id.et_enrollvip_email)
    EditText et_enrollvip_email;
    String hint = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrollvip);
        // Binding must follow setContentView so the required views exist, and must come before
        // fillUserInfo, which writes into the bound fields.
        ButterKnife.bind(this);
        setTitleContent("报名信息");
        fillUserInfo();
    }

    private void fillUserInfo() {
        // Two-step lookup: the inner call reads the stored phone, and that value is joined with
        // the shopAccountType suffix to form a per-user key for the outer call, so each phone
        // number keeps its own stored name.
        tv_enrollvip_name.setText(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopAccountType));
        tv_enrollvip_identification_number.setText(StringUtils.maskIdCard(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopCertType)));
        // The phone is read under the plain phone key, and only its masked form is displayed.
        tv_enrollvip_phone_number.setText(StringUtils.maskPhone(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone)));
    }

    //  点击事件
    @OnClick(R.id.btn_enrollvip_submit)
    public void clickEvent(View v) {
        if (validateInput()) {
            submitEnrollment();
        }
    }

    // 表单验证
    private boolean validateInput() {
        // The address is checked untrimmed, so an entry of only spaces passes here and is sent as
        // the trimmed value.
        if (TextUtils.isEmpty(et_enrollvip_address.getText().toString())) {
            ToastUtils.showToast("请输入正确的收货地址！");
            return false;
        } else if (!TextUtils.isEmpty(et_enrollvip_email.getText().toString())
                && et_enrollvip_email.getText().toString().indexOf("@") != -1
                && et_enrollvip_email.getText().toString().indexOf("@") != -1) {
            // Reached when the email is non-empty and contains '@'; for example "a@b" passes,
            // while "ab" falls through to the toast below.
            return true;
        } else {
            ToastUtils.showToast("请输入正确的邮箱格式！");
        }
        // Reached only after the email toast, because the address failure returns earlier.
        return false;
    }

    /**
     * 提交信息
     */
    private void submitEnrollment() {
        // Shown before any network work; the success and error callbacks are the only places that
        // dismiss it.
        progressDialog.show();
        String email = et_enrollvip_email.getText().toString().trim();
        String address = et_enrollvip_address.getText().toString().trim();
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // 签名字符串
        String signString = (address)
                + (email)
                + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey);
        // The digest covers the address, then the email, then the stored user key, joined with no
        // separator; for example address "X" and email "a@b" give "Xa@b" followed by the key, so a
        // change in order or trimming yields a different signature.
        String sign = Md5Utils.md5(signString);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("sign", sign);
        params.put("email", email);
        params.put("address", address);
        // requestQueue and context come from BaseActivity; the response is handled in one of the
        // two callbacks below.
        HttpUtils.post("https://api.service.example/app/action", HttpActions.shopVipInfoSubmitState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonRoot = new JSONObject(response);
                    String code = jsonRoot.optString("code");
                    // Calling equals on the constant keeps a missing code from throwing, and any
                    // code other than the success one goes to the server message.
                    if (Constants.successCode.equals(code)) {
                        openActivity(PaymentActivity.class);
                    } else {
                        AlertDialogUtils.showMessage(context, jsonRoot.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when the response body cannot be parsed as a JSON object.
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // Network or HTTP failures reported by Volley end here with a generic connection
                // message.
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }
}
