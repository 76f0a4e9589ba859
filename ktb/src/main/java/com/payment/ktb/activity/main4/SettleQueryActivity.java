/*
 * Shows the user's balances in four groups, each with a total and an amount that can be settled:
 * card normal, card fast, QR normal and QR fast, plus an overall total. Each onResume posts the
 * stored token and an MD5 sign of the stored user key to the balance action. It then copies the
 * nine returned strings into static fields of ConstantsSettle and into the text views. Each settle
 * button writes a pay type and a settle type into ConstantsSettle before opening
 * SettleSubmitActivity. The eyes row switches the input type and icon of the overall total.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsSettle;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SettleQueryActivity extends BaseActivity {
    @BindView(R.id.iv_settlequery_eyes)
    ImageView iv_settlequery_eyes;
    @BindView(R.id.tv_settlequery_totalamount)
    TextView tv_settlequery_totalamount;
    @BindView(R.id.tv_settlequery_normal_settleamount)
    TextView tv_settlequery_normal_settleamount;
    @BindView(R.id.tv_settlequery_normal_totalamount)
    TextView tv_settlequery_normal_totalamount;
    @BindView(R.id.tv_settlequery_fast_settleamount)
    TextView tv_settlequery_fast_settleamount;
    @BindView(R.id.tv_settlequery_fast_totalamount)
    TextView tv_settlequery_fast_totalamount;
    @BindView(R.id.tv_settlequery_qr_settleamount)
    TextView tv_settlequery_qr_settleamount;
    @BindView(R.id.tv_settlequery_qr_totalamount)
    TextView tv_settlequery_qr_totalamount;
    @BindView(R.id.tv_settlequery_qrfast_settleamount)
    TextView tv_settlequery_qrfast_settleamount;
    @BindView(R.id.tv_settlequery_qrfast_totalamount)
    TextView tv_settlequery_qrfast_totalamount;
    /**
     * Starts true and flips on every eyes click, which decides what the next click applies. Trace:
     * the first click sets TYPE_CLASS_TEXT with the password variation, shows the eyes_wallet_show
     * icon and sets false. The second sets the bare password variation flag, shows
     * eyes_wallet_hide and sets true.
     */
    boolean maskAmount = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlequery);
        // Must follow setContentView, because the binder looks up every annotated view as
        // required.
        ButterKnife.bind(this);
        setTitleContent("钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the balances each time the screen comes
        // back to the front, for example on return from SettleSubmitActivity.
        loadBalance();
    }

    /**
     * One handler for all five bound views; the switch chooses the action by view id.
     */
    @OnClick({R.id.rl_settlequery_eyes, R.id.btn_settlequery_fast_settle, R.id.btn_settlequery_normal_settle, R.id.btn_settlequery_qr_settle, R.id.btn_settlequery_qrfast_settle})
    public void clickEvent(View view){
        switch (view.getId()){
            case R.id.rl_settlequery_eyes:
                if(maskAmount) {
                    tv_settlequery_totalamount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_settlequery_eyes.setImageResource(R.mipmap.eyes_wallet_show);
                    maskAmount = false;
                }else {
                    tv_settlequery_totalamount.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_settlequery_eyes.setImageResource(R.mipmap.eyes_wallet_hide);
                    maskAmount = true;
                }
                break;
            // The mapping is: normal is card with settleTypeNormal, fast is card with
            // settleTypeCharge, qr is Weixin with settleTypeNormal, and qrfast is Weixin with
            // settleTypeCharge. Both static fields are written before openActivity, so they hold
            // this choice when the next screen starts.
            case R.id.btn_settlequery_normal_settle:
                ConstantsSettle.payType = ConstantsSettle.payTypeCard;
                ConstantsSettle.settleType = ConstantsSettle.settleTypeNormal;
                openActivity(SettleSubmitActivity.class);
                break;
            case R.id.btn_settlequery_fast_settle:
                ConstantsSettle.payType = ConstantsSettle.payTypeCard;
                ConstantsSettle.settleType = ConstantsSettle.settleTypeCharge;
                openActivity(SettleSubmitActivity.class);
                break;
            case R.id.btn_settlequery_qr_settle:
                ConstantsSettle.payType = ConstantsSettle.payTypeWeixin;
                ConstantsSettle.settleType = ConstantsSettle.settleTypeNormal;
                openActivity(SettleSubmitActivity.class);
                break;
            case R.id.btn_settlequery_qrfast_settle:
                ConstantsSettle.payType = ConstantsSettle.payTypeWeixin;
                ConstantsSettle.settleType = ConstantsSettle.settleTypeCharge;
                openActivity(SettleSubmitActivity.class);
                break;
        }
    }

    /**
     * Shows progressDialog before the request; both callbacks dismiss it, so every outcome closes
     * the dialog.
     */
    private void loadBalance() {
        progressDialog.show();
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // The sign is the MD5 of the stored user key alone; it does not cover the token or the
        // action.
        String sign = Md5Utils.md5(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", sign);
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.nocardSettleBalanceState, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    // Only this constructor can throw JSONException here. optString returns an
                    // empty string for a missing key, so an absent field leaves its view blank
                    // rather than failing.
                    JSONObject resultObject = new JSONObject(response);
                    String code = resultObject.optString("code");
                    // optString never returns null, so equals on the constant is called with a
                    // non-null argument.
                    if (Constants.successCode.equals(code)) {
                        //总余额
                        ConstantsSettle.allBalance = resultObject.optString("allBalance");
                        ConstantsSettle.t0AllBalanceNocard = resultObject.optString("t0AllBalanceNocard");
                        ConstantsSettle.t0EnBalanceNocard = resultObject.optString("t0EnBalanceNocard");
                        ConstantsSettle.t1AllBalanceNocard = resultObject.optString("t1AllBalanceNocard");
                        ConstantsSettle.t1EnBalanceNocard = resultObject.optString("t1EnBalanceNocard");
                        ConstantsSettle.t1AllBalanceQr = resultObject.optString("t1AllBalanceQr");
                        ConstantsSettle.t1EnBalanceQr = resultObject.optString("t1EnBalanceQr");
                        ConstantsSettle.t0AllBalanceQr = resultObject.optString("t0AllBalanceQr");
                        ConstantsSettle.t0EnBalanceQr = resultObject.optString("t0EnBalanceQr");

                        // Fast views take the t0 card ("Nocard") values and normal views the t1
                        // card values. The qr views take t1Qr and the qrfast views take t0Qr. In
                        // each group the total is the "All" value and the settle amount is the
                        // "En" value.
                        tv_settlequery_totalamount.setText(ConstantsSettle.allBalance);
                        tv_settlequery_fast_totalamount.setText(ConstantsSettle.t0AllBalanceNocard);
                        tv_settlequery_normal_totalamount.setText(ConstantsSettle.t1AllBalanceNocard);
                        tv_settlequery_fast_settleamount.setText(ConstantsSettle.t0EnBalanceNocard);
                        tv_settlequery_normal_settleamount.setText(ConstantsSettle.t1EnBalanceNocard);
                        tv_settlequery_qr_totalamount.setText(ConstantsSettle.t1AllBalanceQr);
                        tv_settlequery_qr_settleamount.setText(ConstantsSettle.t1EnBalanceQr);
                        tv_settlequery_qrfast_totalamount.setText(ConstantsSettle.t0AllBalanceQr);
                        tv_settlequery_qrfast_settleamount.setText(ConstantsSettle.t0EnBalanceQr);
                    } else {
                        // On a non-success code the server's msg is shown, and the statics and
                        // views keep the values from the last successful load.
                        AlertDialogUtils.showMessage(context, resultObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON reaches here, and nothing on screen or in
                    // ConstantsSettle is changed.
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // On a network or server error, no balance fields are touched; only the
                // connection-failure message is shown.
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }
}
