/*
 * Shows the service contact details of the merchant's organisation and lets the user dial the
 * listed numbers. onCreate binds the views and calls loadServiceInfo, which posts the stored token
 * and a signature to the server and, on a success code, fills the five text fields from the
 * response. Tapping the phone or landline field passes its current text to callPhone, which asks
 * for confirmation in a two-button dialog before opening the dialer.
 */
package com.payment.ktb.activity.main1;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.AlertInterface;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomServiceCenterActivity extends BaseActivity {

    @BindView(R.id.tv_customservicecenter_orgNick)
    TextView tv_customservicecenter_orgNick;

    @BindView(R.id.tv_customservicecenter_cshName)
    TextView tv_customservicecenter_cshName;

    @BindView(R.id.tv_customservicecenter_cshPhone)
    TextView tv_customservicecenter_cshPhone;

    @BindView(R.id.tv_customservicecenter_cshTel)
    TextView tv_customservicecenter_cshTel;

    @BindView(R.id.tv_customservicecenter_cshWeixin)
    TextView tv_customservicecenter_cshWeixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customservicecenter);
        ButterKnife.bind(this);
        setTitleContent("客服中心");
        // Runs once per activity creation; until the response arrives, the fields show whatever
        // text the layout gave them.
        loadServiceInfo();
    }

    @OnClick({R.id.tv_customservicecenter_cshPhone, R.id.tv_customservicecenter_cshTel})
    public void clickEvent(View view) {
        // A field with empty text, as when the server returned no number, opens no dialog.
        switch (view.getId()) {
            case R.id.tv_customservicecenter_cshPhone:
                // 判断空指针
                if (!TextUtils.isEmpty(tv_customservicecenter_cshPhone.getText().toString())) {
                    callPhone(tv_customservicecenter_cshPhone.getText().toString());
                }
                break;
            case R.id.tv_customservicecenter_cshTel:
                if (!TextUtils.isEmpty(tv_customservicecenter_cshTel.getText().toString())) {
                    callPhone(tv_customservicecenter_cshTel.getText().toString());
                }
                break;
        }
    }

    public void callPhone(final String phone) {
        // 显示对话框
        AlertDialogUtils.showTwoButtonDialog(context, phone,
                "取消", "呼叫", new AlertInterface() {
                    @Override
                    public void onAlertDialog(Dialog dialog) {
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call itself, so no call permission is needed.
                        startActivity(new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phone)));
                    }
                });
    }

    // 载入客服信息
    public void loadServiceInfo() {
        progressDialog.show();
        // The stored key is not sent; only Md5Utils.md5 of it goes out as sign, next to the token.
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        String key = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey);
        String sign = Md5Utils.md5(key);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sign", sign);
        HttpUtils.post("https://api.cashier.example/app/action", HttpActions.shopOrgInfo, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                // Dismissed first in both callbacks, so the progress dialog closes whatever the
                // outcome.
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    // Only a code equal to Constants.successCode fills the fields; any other code
                    // shows the server's msg instead.
                    if (Constants.successCode.equals(code)) {
                        // Each absent field is written as an empty string, which for the two
                        // number fields also makes the number untappable in clickEvent.
                        tv_customservicecenter_orgNick.setText(object.optString("orgNick"));
                        tv_customservicecenter_cshName.setText(object.optString("cshName"));
                        tv_customservicecenter_cshPhone.setText(object.optString("cshPhone"));
                        tv_customservicecenter_cshTel.setText(object.optString("cshTel"));
                        tv_customservicecenter_cshWeixin.setText(object.optString("cshWeixin"));
                    } else {
                        AlertDialogUtils.showMessage(context, object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON leaves the fields as they were and shows the parse
                    // error.
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // Shows a fixed connection message rather than Volley's error text.
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }
}
