/*
 * Confirms a payment order with an already bound card. The screen shows the amount, bank, card
 * number and reserved phone from the launching Intent, requests an SMS code for that phone and
 * submits the code. After a pause it queries the order status and opens a success, failure or
 * waiting screen. The Intent's orderNo is sent with all three requests, and linkId, fixed when the
 * activity object is built, goes with each status query. A countdown timer keeps the get-code
 * button disabled between requests and is cancelled on a request error and on destroy.
 */
package com.payment.ktb.activity.main1;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.ToastUtils;
import com.payment.ktb.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmBindCardActivity extends BaseActivity {

    @BindView(R.id.tv_orderconfirmbindcard_amount)
    TextView tv_orderconfirmbindcard_amount;
    @BindView(R.id.tv_orderconfirmbindcard_bankname)
    TextView tv_orderconfirmbindcard_bankname;
    @BindView(R.id.tv_orderconfirmbindcard_cardno)
    TextView tv_orderconfirmbindcard_cardno;
    @BindView(R.id.et_orderconfirmbindcard_phone)
    EditText et_orderconfirmbindcard_phone;
    @BindView(R.id.et_orderconfirmbindcard_code)
    EditText et_orderconfirmbindcard_code;
    @BindView(R.id.btn_orderconfirmbindcard_obtaincode)
    Button btn_orderconfirmbindcard_obtaincode;
    @BindView(R.id.btn_orderconfirmbindcard_change)
    Button btn_orderconfirmbindcard_change;

    /**
     * Milliseconds since the epoch when this activity object was created. The value stays the same
     * for every status query this screen makes.
     */
    private String linkId = String.valueOf((new Date().getTime()));
    /**
     * A 62000 ms countdown ticking once a second. Because onTick subtracts one from the remaining
     * whole seconds, the first label reads about 60.
     */
    private long totalMillis = 1000*61+1000;
    private long tickMillis = 1000;

    MyCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderconfirmbindcard);
        ButterKnife.bind(this);
        setTitleContent("订单确认");

        showOrderInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancel the countdown so its callbacks stop touching the button once the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The amount is parsed to a double and turned back into a string before formatting, so "12"
     * becomes "12.0" and "12.50" becomes "12.5". A missing or non-numeric amount throws here and
     * stops onCreate.
     */
    private void showOrderInfo(){
        tv_orderconfirmbindcard_amount.setText("¥ " + StringUtils.formatAmount(String.valueOf(
                Double.valueOf(getIntent().getStringExtra("amount")))));
        tv_orderconfirmbindcard_bankname.setText(getIntent().getStringExtra("cardBank"));
        tv_orderconfirmbindcard_cardno.setText(getIntent().getStringExtra("cardNo"));
        et_orderconfirmbindcard_phone.setText(getIntent().getStringExtra("cardPhone"));
    }


    /**
     * The phone check only tests for emptiness and a length of exactly 11 characters. A
     * 10-character entry gets the second toast, and no request is sent.
     */
    @OnClick({R.id.rl_orderconfirmbindcard_deletephone, R.id.btn_orderconfirmbindcard_obtaincode, R.id.btn_orderconfirmbindcard_change, R.id.btn_orderconfirmbindcard_confrim})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_orderconfirmbindcard_deletephone:
                et_orderconfirmbindcard_phone.setText("");
                break;
            case R.id.btn_orderconfirmbindcard_obtaincode:
                if (TextUtils.isEmpty(et_orderconfirmbindcard_phone.getText().toString())) {
                    ToastUtils.showToast("请输入预留手机号！");
                } else if (et_orderconfirmbindcard_phone.getText().toString().length() != 11){
                    ToastUtils.showToast("请输入正确的手机号码！");
                }else {
                    requestSmsCode();
                }
                break;
            case R.id.btn_orderconfirmbindcard_change:
                // Passes the same five order extras to the no-bound-card confirmation screen. This
                // activity is not finished, so it stays on the back stack.
                Intent changeIntent = new Intent(context, OrderConfirmNoBindCardActivity.class);
                changeIntent.putExtra("amount", getIntent().getStringExtra("amount"));
                changeIntent.putExtra("cardBank", getIntent().getStringExtra("cardBank"));
                changeIntent.putExtra("orderNo", getIntent().getStringExtra("orderNo"));
                changeIntent.putExtra("cardPhone", getIntent().getStringExtra("cardPhone"));
                changeIntent.putExtra("cardNo", getIntent().getStringExtra("cardNo"));
                startActivity(changeIntent);
                break;
            case R.id.btn_orderconfirmbindcard_confrim:
                // Only an empty code is rejected locally; any other value goes to the server to be
                // checked.
                if (TextUtils.isEmpty(et_orderconfirmbindcard_code.getText().toString())) {
                    ToastUtils.showToast("请输入验证码!");
                } else {
                    submitSmsCode();
                }
                break;
        }
    }

    /**
     * Sends the order number and the typed code. On success the dialog switches to a status
     * message and the status query runs 3000 ms later rather than at once. On error the dialog
     * closes and the error message is shown.
     */
    private void submitSmsCode(){
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", getIntent().getStringExtra("orderNo"));
        params.put("smsCode", et_orderconfirmbindcard_code.getText().toString());
        HttpUtils.post("https://api.payment.example/app/action", HttpActions.PayOrderNocardConfirm, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.showWithMessage("正在查询订单状态...");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run(){
                        queryOrderStatus();
                    }
                }, 3000);
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * Posts linkId and orderNo, then routes by the reply's orderStatus. "20" opens the success
     * screen and "21" the failure screen. Anything else, including a missing field (optString then
     * returns an empty string), opens the waiting screen.
     */
    public void queryOrderStatus() {
        progressDialog.showWithMessage("正在查询订单状态...");
        Map<String, String> params = new HashMap<String, String>();
        params.put("linkId", linkId);
        params.put("orderNo", getIntent().getStringExtra("orderNo"));
        HttpUtils.post("https://api.payment.example/app/action", HttpActions.PayOrderStatus, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Intent intent;
                    if (jsonObject.optString("orderStatus").equals("20")) {
                        intent = new Intent(context, OrderConfirmSuccessActivity.class);
                    } else if (jsonObject.optString("orderStatus").equals("21")) {
                        intent = new Intent(context, OrderConfirmFailActivity.class);
                    } else {
                        intent = new Intent(context, OrderConfirmWaitActivity.class);
                    }
                    intent.putExtra("amount", getIntent().getStringExtra("amount"));
                    // Codes 1000, 1001 and 1002 each pick their own goods label. Any other or
                    // missing product code falls back to the same label as 1000.
                    if ("1000".equals(jsonObject.optString("product"))) {
                        intent.putExtra("goodsName", "商户收款");
                    } else if ("1001".equals(jsonObject.optString("product"))) {
                        intent.putExtra("goodsName", "会员购买");
                    } else if ("1002".equals(jsonObject.optString("product"))) {
                        intent.putExtra("goodsName", "后台管理费");
                    } else {
                        intent.putExtra("goodsName", "商户收款");
                    }
                    intent.putExtra("cardBank", getIntent().getStringExtra("cardBank"));
                    intent.putExtra("cardNo", getIntent().getStringExtra("cardNo"));
                    // Order number, time and memo come from the server reply, while amount, bank
                    // and card number come from this screen's Intent.
                    intent.putExtra("orderNo", jsonObject.optString("orderNo"));
                    intent.putExtra("orderTime", jsonObject.optString("orderTime"));
                    intent.putExtra("ordermemo", jsonObject.optString("ordermemo"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * The countdown starts before the request is sent. Its first tick disables the button, so the
     * user cannot ask again while a request is pending.
     */
    private void requestSmsCode(){
        /**设置开始计时*/
        timer = new MyCountDownTimer(totalMillis, tickMillis);
        timer.start();

        progressDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderNo", getIntent().getStringExtra("orderNo"));
        params.put("cardPhone", et_orderconfirmbindcard_phone.getText().toString());
        HttpUtils.post("https://api.payment.example/app/action", HttpActions.PayOrderNocardSms, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                ToastUtils.showToast("获取验证码成功！");
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());

                // A failed request stops the countdown and re-enables the button at once, so the
                // user can retry without waiting out the timer.
                timer.cancel();
                btn_orderconfirmbindcard_obtaincode.setEnabled(true);
                btn_orderconfirmbindcard_obtaincode.setText("重新获取");
            }
        });
    }


    /**
     * Each tick shows the remaining seconds minus one and keeps the button disabled. Finishing
     * restores the retry label and enables the button.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时过程中显示
        @Override
        public void onTick(long millisUntilFinished) {
            // For example, with 30500 ms left the label shows 29, since 30500 / 1000 is 30 in
            // integer division.
            btn_orderconfirmbindcard_obtaincode.setText("重新获取(" + (millisUntilFinished / 1000 - 1) + ")");
            btn_orderconfirmbindcard_obtaincode.setEnabled(false);
        }

        //计时完成
        @Override
        public void onFinish() {
            btn_orderconfirmbindcard_obtaincode.setText("重新获取");
            btn_orderconfirmbindcard_obtaincode.setEnabled(true);
        }
    }

}
