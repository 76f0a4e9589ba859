/*
 * A keypad screen for entering a payment amount and creating a payment order from it. Key presses
 * arrive in clickEvent, which edits the amount TextView through inputDigit or the two delete
 * actions, and that TextView's text is the only amount state. Confirm runs isAmountValid and then
 * submitOrder. submitOrder posts the amount scaled by 100 together with the linkId set in
 * onResume, and on a response it starts OrderConfirmActivity with the returned fee, voucher and
 * order fields.
 */
package com.payment.ktb.activity.main1;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierActivity extends BaseActivity {

    /**
     * A millisecond timestamp that is refreshed on every onResume and sent as linkId with each
     * order request.
     */
    String linkId;

    @BindView(R.id.tv_cashier_amount)
    TextView tv_cashier_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        // This must follow setContentView so that tv_cashier_amount and the click listeners are
        // bound to views that already exist.
        ButterKnife.bind(this);

        setTitleContent("收银台");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from OrderConfirmActivity gives the next
        // order a new linkId, while repeated confirms during one visit share the same value.
        linkId = String.valueOf(new Date().getTime());
    }

    /**
     * The views that reach this method are the ones registered in CashierActivity$$ViewBinder (the
     * ids listed here), so a new button needs both a case here and a registration there.
     */
    @OnClick({R.id.btn_cashier_one, R.id.btn_cashier_two, R.id.btn_cashier_three, R.id.btn_cashier_four,
            R.id.btn_cashier_five, R.id.btn_cashier_six, R.id.btn_cashier_seven, R.id.btn_cashier_eight,
            R.id.btn_cashier_nine, R.id.btn_cashier_dot, R.id.btn_cashier_zero, R.id.btn_cashier_deleteone,
            R.id.rl_cashier_delete, R.id.btn_cashier_confirm})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_cashier_one:
                inputDigit("1");
                break;
            case R.id.btn_cashier_two:
                inputDigit("2");
                break;
            case R.id.btn_cashier_three:
                inputDigit("3");
                break;

            case R.id.btn_cashier_four:
                inputDigit("4");
                break;
            case R.id.btn_cashier_five:
                inputDigit("5");
                break;
            case R.id.btn_cashier_six:
                inputDigit("6");
                break;
            case R.id.btn_cashier_seven:
                inputDigit("7");
                break;
            case R.id.btn_cashier_eight:
                inputDigit("8");
                break;
            case R.id.btn_cashier_nine:
                inputDigit("9");
                break;
            case R.id.btn_cashier_dot:
                inputDigit(".");
                break;
            case R.id.btn_cashier_zero:
                inputDigit("0");
                break;
            case R.id.btn_cashier_deleteone:
                // This key discards the whole entry and resets the display to "0".
                tv_cashier_amount.setText("0");
                break;
            case R.id.rl_cashier_delete:
                // Removes the last character when more than one remains, so "12.5" becomes "12.".
                // A single character becomes "0", and empty text is left unchanged.
                if (!TextUtils.isEmpty(tv_cashier_amount.getText().toString()) && tv_cashier_amount.getText().toString().length() > 1) {
                    tv_cashier_amount.setText(tv_cashier_amount.getText().toString().substring(0, tv_cashier_amount.getText().length() - 1));
                } else {
                    if (!TextUtils.isEmpty(tv_cashier_amount.getText().toString()) && tv_cashier_amount.getText().toString().length() == 1) {
                        tv_cashier_amount.setText("0");
                    }
                }
                break;
            case R.id.btn_cashier_confirm: //  确认支付订单
                // Only an amount that parses and is at least 5 reaches the network call.
                if (isAmountValid()) {
                    // 提交订单
                    submitOrder();
                }
                break;
        }
    }

    /**
     * Returns true only when the text parses as a number of at least 5. Every other case shows a
     * toast and returns false.
     */
    private boolean isAmountValid() {
        boolean isChecked = false;
        try {
            if (TextUtils.isEmpty(tv_cashier_amount.getText().toString())) {
                ToastUtils.showToast("请输入金额！");
            } else if (Double.valueOf(tv_cashier_amount.getText().toString()) < 5) {
                ToastUtils.showToast("不得小于5元");
            } else {
                isChecked = true;
            }
        } catch (Exception e) {
            ToastUtils.showToast("请输入正确的金额");
        }
        return isChecked;
    }

    private void submitOrder() {
        // The dialog is dismissed in both onSuccess and onError, so every response path closes it.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("linkId", linkId);
        map.put("payType", "1");
        map.put("orderType", "10");
        // The amount is sent scaled by 100 and rounded, then turned into text with double
        // concatenation. For example, "12.5" gives 1250.0, so the value sent is "1250.0" rather
        // than "1250".
        map.put("amount", ((double) Math.round(Double.valueOf(tv_cashier_amount.getText().toString().trim()) * 100)) + "");
        map.put("goodsName", "商户收款");
        map.put("product", ConstantsPay.code1000);
        HttpUtils.post("https://api.cashier.example/app/action", HttpActions.PayOrderCreate, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                // progressDialog, context and requestQueue come from BaseActivity and are not
                // declared in this class.
                progressDialog.dismiss();
                try {
                    JSONObject resultObject = new JSONObject(response);
                    Intent intent = new Intent(context, OrderConfirmActivity.class);
                    // The amount is recomputed from the TextView when the response arrives, using
                    // the same formula as the request.
                    intent.putExtra("amount", ((double) Math.round(Double.valueOf(tv_cashier_amount.getText().toString().trim()) * 100)) + "");
                    // optString returns an empty string for a missing key, so absent response
                    // fields reach OrderConfirmActivity as "" rather than failing.
                    intent.putExtra("rateFee", resultObject.optString("rateFee"));
                    intent.putExtra("vipFlg", resultObject.optString("vipFlg"));
                    intent.putExtra("rateNormalFee", resultObject.optString("rateNormalFee"));
                    intent.putExtra("rateNormalFeeValue", resultObject.optString("rateNormalFeeValue"));
                    intent.putExtra("rateVipFee", resultObject.optString("rateVipFee"));
                    intent.putExtra("rateVipFeeValue", resultObject.optString("rateVipFeeValue"));
                    intent.putExtra("vipDiscount", resultObject.optString("vipDiscount"));
                    intent.putExtra("vouchersFlg", resultObject.optString("vouchersFlg"));
                    intent.putExtra("vouchersPrice", resultObject.optString("vouchersPrice"));
                    intent.putExtra("settleReal", resultObject.optString("settleReal"));
                    intent.putExtra("bindCards", resultObject.optString("bindCards"));
                    intent.putExtra("orderNo",resultObject.optString("orderNo"));
                    intent.putExtra("vouchersFlg",resultObject.optString("vouchersFlg"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // The Volley error message is shown directly in the dialog.
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * 金额输入控制
     *
     * @param value 按下的字符
     */
    private void inputDigit(String value) {
        // Builds the next display value from the current text plus one key. Each branch below
        // either replaces the text, appends to it, or rejects the key with a message.
        String mMoney = tv_cashier_amount.getText().toString().trim();

        // While the display is exactly "0", a digit replaces it, so "0" followed by 7 gives "7". A
        // dot leaves "0" unchanged.
        if (!TextUtils.isEmpty(mMoney) && mMoney.length() == 1 && mMoney.substring(0, 1).equals("0")) { //判断输入控制
            if (!value.equals(".")) {
                tv_cashier_amount.setText(value);
            }
        } else {
            // Once a dot is present, further dots are ignored silently and digits are limited to
            // two decimal places.
            if (mMoney.contains(".")) { // 如果金额里包含 .
                if (!value.contains(".")) {
                    // This counts the characters from the dot to the end. For "12.34" that is 5 -
                    // 2 = 3, so the key is rejected, while "12.3" gives 2 and accepts one more
                    // digit.
                    if (mMoney.length() - mMoney.indexOf(".") > 2) {
                        AlertDialogUtils.showMessage(context, "精确到分");
                    } else {
                        // Any accepted digit is checked against the 20000 cap. For example,
                        // "2000.0" followed by 1 gives 2000.01, which is allowed.
                        Double amount = Double.valueOf(mMoney + value);
                        if (amount > 20000) {
                            AlertDialogUtils.showMessage(context, "金额不能超过20000");
                        } else {
                            tv_cashier_amount.setText(mMoney + value);
                        }
                    }
                }

            } else {
                if (!value.equals(".")) {
                    // For a whole number, "2000" followed by 1 gives 20001, which exceeds 20000,
                    // so the key is refused and the text stays "2000".
                    Double amount = Double.valueOf(mMoney + value);
                    if (amount > 20000) {
                        AlertDialogUtils.showMessage(context, "金额不能超过20000");
                    } else {
                        tv_cashier_amount.setText(mMoney + value);
                    }
                } else {
                    // A first dot is appended without a cap check, because adding it cannot raise
                    // the value.
                    tv_cashier_amount.setText(mMoney + value);
                }
            }
        }
    }
}
