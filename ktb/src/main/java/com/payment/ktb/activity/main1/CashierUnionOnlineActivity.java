/*
 * Lets a merchant type a payment amount on an on-screen keypad and submit it to create an order.
 * Every keypad press reaches clickEvent, which routes digits and the dot through appendDigit and
 * computeAmount; the two delete keys edit or reset the amount text; and confirm runs
 * validateAmount and then submitPayment. The TextView tv_cashieruniononline_amount is the only
 * store of the amount, so every step reads and writes its text. submitPayment posts the order with
 * linkId, which onResume refreshes, and on success opens OrderConfirmActivity with the server's
 * fee and order fields.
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

public class CashierUnionOnlineActivity extends BaseActivity {

    /**
     * Request id for the order: the current time in milliseconds as a string, set in onResume, so
     * it is present before any confirm tap.
     */
    String linkId;

    @BindView(R.id.tv_cashieruniononline_amount)
    TextView tv_cashieruniononline_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashieruniononline);
        // Binds the amount field and the click handlers; it must follow setContentView because the
        // views are looked up in the inflated layout.
        ButterKnife.bind(this);
        setTitleContent("银联快捷");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so returning from OrderConfirmActivity and confirming again
        // sends a new linkId.
        linkId = String.valueOf((new Date()).getTime());
    }

    @OnClick({R.id.btn_cashieruniononline_one, R.id.btn_cashieruniononline_two, R.id.btn_cashieruniononline_three, R.id.btn_cashieruniononline_four, R.id.btn_cashieruniononline_five, R.id.btn_cashieruniononline_six, R.id.btn_cashieruniononline_seven, R.id.btn_cashieruniononline_eight, R.id.btn_cashieruniononline_nine, R.id.btn_cashieruniononline_zero, R.id.rl_cashieruniononline_delete, R.id.btn_cashieruniononline_confirm, R.id.btn_cashieruniononline_deleteone, R.id.btn_cashieruniononline_dot})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_cashieruniononline_one:
                appendDigit("1");
                break;
            case R.id.btn_cashieruniononline_two:
                appendDigit("2");
                break;
            case R.id.btn_cashieruniononline_three:
                appendDigit("3");
                break;
            case R.id.btn_cashieruniononline_four:
                appendDigit("4");
                break;
            case R.id.btn_cashieruniononline_five:
                appendDigit("5");
                break;
            case R.id.btn_cashieruniononline_six:
                appendDigit("6");
                break;
            case R.id.btn_cashieruniononline_seven:
                appendDigit("7");
                break;
            case R.id.btn_cashieruniononline_eight:
                appendDigit("8");
                break;
            case R.id.btn_cashieruniononline_nine:
                appendDigit("9");
                break;
            case R.id.btn_cashieruniononline_dot:
                appendDigit(".");
                break;
            case R.id.btn_cashieruniononline_zero:
                appendDigit("0");
                break;
            case R.id.rl_cashieruniononline_delete:
                // 判断空指针
                if (!TextUtils.isEmpty(tv_cashieruniononline_amount.getText().toString())) {
                    // 当字符串长度大于1
                    if (tv_cashieruniononline_amount.getText().toString().length() > 1) {
                        // 当字符串长度大于1，删除最后一位
                        tv_cashieruniononline_amount.setText(tv_cashieruniononline_amount.getText()
                                .toString().substring(0, tv_cashieruniononline_amount.getText().length() - 1));
                    } else if (tv_cashieruniononline_amount.getText().toString().length() == 1) {
                        // 当字符串长度为1，删除为0
                        tv_cashieruniononline_amount.setText("0");
                    }
                }
                break;
            case R.id.btn_cashieruniononline_deleteone:
                // Resets the whole amount to 0, unlike the delete layout above, which removes one
                // character.
                tv_cashieruniononline_amount.setText("0");
                break;
            case R.id.btn_cashieruniononline_confirm:
                // 校验金额
                if (validateAmount()) {
                    // Only a value that parses and is at least 5 is submitted; otherwise
                    // validateAmount has already shown a toast.
                    submitPayment();
                }
                break;
        }
    }

    // 校验金额
    private boolean validateAmount() {
        // Stays false unless every check passes, so empty text, an amount below 5 and any parse
        // exception all return false.
        boolean validateFlag = false;
        try {
            if (TextUtils.isEmpty(tv_cashieruniononline_amount.getText().toString())) {
                ToastUtils.showToast("请输入金额！");
            } else if (Double.valueOf(tv_cashieruniononline_amount.getText().toString()) < 5.0) {
                ToastUtils.showToast("不得小于5元");
            } else {
                validateFlag = true;
            }
        } catch (Exception e) {
            ToastUtils.showToast("请输入正确的金额");
        }
        return validateFlag;
    }

    private void submitPayment() {
        // Shown before the request and dismissed in both callbacks, so it stays up until the
        // server answers or the request fails.
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("linkId", linkId);
        params.put("payType", "11");
        params.put("orderType", "10");
        // Sent in cents as the string form of a double, for example "12.5" gives "1250.0". It is
        // rounded to a whole number of cents.
        params.put("amount", "" + (double) Math.round(Double.valueOf(tv_cashieruniononline_amount.getText().toString().trim()) * 100));
        params.put("goodsName", "商户收款");
        params.put("product", ConstantsPay.code1000);
        HttpUtils.post("https://api.cashier.example/app/action", HttpActions.PayOrderCreate, params, requestQueue,
                new HttpCallbackListener() {
                    @Override
                    public void onSuccess(String response) {
                        progressDialog.dismiss();
                        // Any body that parses as JSON opens the confirm screen. Fields absent
                        // from it are passed on as empty strings by optString, and only a body
                        // that is not JSON shows the parse error.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Intent intent = new Intent(context, OrderConfirmActivity.class);
                            // Recomputed from the amount field at response time, in the same cents
                            // form as the request; for example, 12.5 gives 1250.0.
                            intent.putExtra("amount", "" + (double) Math.round(Double.valueOf(tv_cashieruniononline_amount.getText().toString().trim()) * 100));
                            intent.putExtra("rateFee", jsonObject.optString("rateFee"));
                            intent.putExtra("vipFlg", jsonObject.optString("vipFlg"));
                            intent.putExtra("rateNormalFee", jsonObject.optString("rateNormalFee"));
                            intent.putExtra("rateNormalFeeValue", jsonObject.optString("rateNormalFeeValue"));
                            intent.putExtra("rateVipFee", jsonObject.optString("rateVipFee"));
                            intent.putExtra("rateVipFeeValue", jsonObject.optString("rateVipFeeValue"));
                            intent.putExtra("vipDiscount", jsonObject.optString("vipDiscount"));
                            intent.putExtra("vouchersFlg", jsonObject.optString("vouchersFlg"));
                            intent.putExtra("vouchersPrice", jsonObject.optString("vouchersPrice"));
                            intent.putExtra("settleReal", jsonObject.optString("settleReal"));
                            intent.putExtra("bindCards", jsonObject.optString("bindCards"));
                            intent.putExtra("orderNo", jsonObject.optString("orderNo"));
                            intent.putExtra("vouchersFlg", jsonObject.optString("vouchersFlg"));
                            intent.putExtra("fromActivity", "CashierUnionOnlineActivity");
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        progressDialog.dismiss();
                        // Shows Volley's own error message rather than a fixed string.
                        AlertDialogUtils.showMessage(context, error.getMessage());

                    }
                });
    }

    /**
     * 格式化输入金额
     */
    private void appendDigit(String inputString) {

        String amountString = tv_cashieruniononline_amount.getText().toString().trim();
        // A lone leading 0 is treated as a placeholder. A digit replaces it (for example, 0 then 7
        // gives 7), and a dot pressed after it is ignored.
        if (!TextUtils.isEmpty(amountString) && amountString.length() == 1) {
            if (amountString.substring(0, 1).equals("0")) {
                //当文本框中小于2的时候，去掉原0
                if (!inputString.equals(".")) {
                    tv_cashieruniononline_amount.setText(inputString);
                }
            } else {
                // A single non-zero character, such as 3, is extended normally by computeAmount.
                computeAmount(amountString, inputString);
            }
        } else {
            computeAmount(amountString, inputString);
        }
    }

    /**
     * Appends inputString to amountString only if the result keeps at most one dot, at most two
     * decimal places and a value no greater than 20000. Otherwise it leaves the text unchanged,
     * showing a dialog for the last two cases.
     */
    private void computeAmount(String amountString, String inputString) {
        if (amountString.contains(".")) {
            // A second dot is dropped silently.
            if (inputString.contains(".")) {
            } else {
                // Counts characters from the dot to the end. For 12.3 that is 4 - 2 = 2, so one
                // more digit is allowed; for 12.34 it is 3, so a third decimal is refused.
                if (amountString.length() - amountString.indexOf(".") > 2) {
                    AlertDialogUtils.showMessage(context, "精确到分");
                } else {
                    if (Double.valueOf(amountString + inputString) > 20000.0) {
                        AlertDialogUtils.showMessage(context, "金额不能超过20000");
                    } else {
                        tv_cashieruniononline_amount.setText(amountString + inputString);
                    }
                }
            }
        } else {
            // A dot is appended without the range check. Otherwise, for example, 2000 followed by
            // 1 gives 20001, which is refused, while exactly 20000 is accepted.
            if (inputString.equals(".") || Double.valueOf(amountString + inputString) <= 20000.0) {
                tv_cashieruniononline_amount.setText(amountString + inputString);
            } else {
                AlertDialogUtils.showMessage(context, "金额不能超过20000");
            }
        }
    }
}
