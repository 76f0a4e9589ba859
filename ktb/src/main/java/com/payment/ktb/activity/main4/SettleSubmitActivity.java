/*
 * Lets the user request a settlement of collected funds in two server round trips. onCreate fills
 * in the limits, the time window, the notes and the available balance from preferences and the
 * shared settlement state in ConstantsSettle, and picks the balance by settle type and pay type.
 * onResume makes fresh link ids. A submit tap checks the typed amount against the shown balance;
 * the first request returns fees and the amount to be received for a confirmation dialog, and
 * confirming sends the second request and opens the waiting page.
 */
package com.payment.ktb.activity.main4;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.ConstantsSettle;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算管理提交结算
 */
public class SettleSubmitActivity extends BaseActivity {
    /**
     * The binder assigns these fields directly during ButterKnife.bind in onCreate, so they must
     * stay non-private and are null before that call.
     */
    @BindView(R.id.tv_settlesubmit_amount)
    TextView tv_settlesubmit_amount;
    /**
     * clickEvent, both requests and the confirmation dialog each read and trim the typed amount
     * again instead of storing it once.
     */
    @BindView(R.id.et_settlesubmit_amount)
    EditText et_settlesubmit_amount;
    @BindView(R.id.tv_settlesubmit_typedesc)
    TextView tv_settlesubmit_typedesc;
    @BindView(R.id.tv_settlesubmit_amountMin)
    TextView tv_settlesubmit_amountMin;
    @BindView(R.id.tv_settlesubmit_amountMax)
    TextView tv_settlesubmit_amountMax;
    @BindView(R.id.tv_settlesubmit_time)
    TextView tv_settlesubmit_time;
    @BindView(R.id.tv_settlesubmit_notes)
    TextView tv_settlesubmit_notes;
    /**
     * The success response of the first request fills these fields and showConfirmDialog displays
     * them; until that response arrives they are empty strings.
     */
    String rateCharge = "";
    String rateFee = "";
    String maintenanceFee = "";//维护费
    String receiveAmount = "";//实际到账金额
    /**
     * Set in onResume from the current time in milliseconds; each id is sent as linkId and is also
     * part of its own request's sign.
     */
    String firstLinkId, secondLinkId;//第一次结算和第二次结算的唯一标记（时间戳）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlesubmit);
        // Binding has to happen before the setText calls below, which use the bound fields.
        ButterKnife.bind(this);
        setTitleContent("结算管理");
        //最小结算金额
        tv_settlesubmit_amountMin.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.settleMinAmount) + "元");
        //最大结算金额
        tv_settlesubmit_amountMax.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.settleMaxAmount) + "元");
        //结算时间段
        tv_settlesubmit_time.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.settleStartTime) + "-" + SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.settleEndTime));

        // Only the charge and normal settle types, each with the card or Weixin pay type, set the
        // balance. Any other combination leaves the amount, type and notes views at their layout
        // text, and if that balance is empty, clickEvent shows the invalid-amount toast.
        if (ConstantsSettle.settleType.equals(ConstantsSettle.settleTypeCharge)) {
            if (ConstantsSettle.payType.equals(ConstantsSettle.payTypeCard)) {
                tv_settlesubmit_typedesc.setText("无卡快捷收款");//应收金额类型描述
                // Charge settlement shows the t0 balances and normal settlement the t1 balances;
                // the balance shown here is the upper limit that clickEvent checks against.
                tv_settlesubmit_amount.setText(ConstantsSettle.t0EnBalanceNocard);//应收金额
                tv_settlesubmit_notes.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.quickSettleNotes));

            } else if (ConstantsSettle.payType.equals(ConstantsSettle.payTypeWeixin)) {
                tv_settlesubmit_typedesc.setText("微信快捷收款");//应收金额类型描述
                tv_settlesubmit_amount.setText(ConstantsSettle.t0EnBalanceQr);//应收金额
                tv_settlesubmit_notes.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.quickSettleNotes));
            }
        } else if (ConstantsSettle.settleType.equals(ConstantsSettle.settleTypeNormal)) {
            if (ConstantsSettle.payType.equals(ConstantsSettle.payTypeCard)) {
                tv_settlesubmit_typedesc.setText("无卡普通收款");//应收金额类型描述
                tv_settlesubmit_amount.setText(ConstantsSettle.t1EnBalanceNocard);//应收金额
                tv_settlesubmit_notes.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.normalSettleNotes));

            } else if (ConstantsSettle.payType.equals(ConstantsSettle.payTypeWeixin)) {
                tv_settlesubmit_typedesc.setText("微信普通收款");//应收金额类型描述
                tv_settlesubmit_amount.setText(ConstantsSettle.t1EnBalanceQr);//应收金额
                tv_settlesubmit_notes.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.normalSettleNotes));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //每一次打开此页面都产生新的时间戳
        firstLinkId = String.valueOf(new Date().getTime());
        // submitFirstSettle reads firstLinkId and submitSecondSettle reads secondLinkId; neither
        // id changes again until the next resume.
        secondLinkId = String.valueOf(new Date().getTime());
    }

    @OnClick(R.id.btn_settlesubmit_submit)
    public void clickEvent(View view) {
        // Empty or all-space input stops here, before any parsing.
        if (TextUtils.isEmpty(et_settlesubmit_amount.getText().toString().trim())) {
            ToastUtils.showToast("请输入结算金额！");
            return;
        }
        try {
            // Compares the two values as numbers: with a balance of 100.00, typing 150.5 shows the
            // maximum toast, and typing 100 passes because an equal amount is allowed. Only this
            // upper bound is checked here.
            if (Double.parseDouble(et_settlesubmit_amount.getText().toString().trim()) > Double.parseDouble(tv_settlesubmit_amount.getText().toString().trim())) {
                ToastUtils.showToast("最大结算金额为" + tv_settlesubmit_amount.getText().toString().trim());
                return;
            }
        } catch (NumberFormatException e) {
            // Reached when either the input or the balance text is not a number, for example "12a"
            // or an empty balance.
            ToastUtils.showToast("请输入正确的结算金额！");
            return;
        }

        //首次结算
        submitFirstSettle();
    }

    /**
     * 首次结算
     */
    private void submitFirstSettle() {
        // Both callbacks dismiss the progress dialog, so every outcome of the request closes it.
        progressDialog.show();
        String type = ConstantsSettle.settleType;
        String payType = ConstantsSettle.payType;
        String amount = et_settlesubmit_amount.getText().toString().trim();
        // The first request sends issuedCharge as issued and the second sends issuedNormal; apart
        // from that, and the link id, both requests build their parameters the same way.
        String issuedCharge = ConstantsSettle.issuedCharge;
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // The sign is the MD5 of amount, issued, linkId, payType and type joined in that order,
        // with the user key appended. The key itself is not among the params, and
        // submitSecondSettle uses the same order.
        String sign = Md5Utils.md5(amount + issuedCharge + firstLinkId + payType + type + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("linkId", firstLinkId);
        params.put("type", type);
        params.put("payType", payType);
        params.put("amount", amount);
        params.put("issued", issuedCharge);
        params.put("token", token);
        params.put("sign", sign);

        // Both requests post the settleSubmit action to the same endpoint. The fee fields and
        // ConstantsSettle.settleNo change only when the success code comes back.
        HttpUtils.post("https://api.app.example/app/action", HttpActions.settleSubmit, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject responseJson = new JSONObject(response);
                    String code = responseJson.optString("code");
                    if (Constants.successCode.equals(code)) {
                        // The settleNo from this first response is replaced by the second
                        // response's value once that request succeeds.
                        ConstantsSettle.settleNo = responseJson.optString("settleNo");//结算批次号
                        rateCharge = responseJson.optString("rateCharge");
                        rateFee = responseJson.optString("rateFee");
                        // Read from the "maintainace" key; showConfirmDialog hides the maintenance
                        // row when this value is exactly "0".
                        maintenanceFee = responseJson.optString("maintainace");
                        receiveAmount = responseJson.optString("receive");

                        //结算金额确认对话框
                        showConfirmDialog();
                    } else if (responseJson.optString("code").equals(Constants.errorCode605)) {
                        // Code 605 shows a two-button dialog whose callback opens the settlement
                        // card binding page.
                        AlertDialogUtils.showTwoButtonDialog(context, responseJson.optString("msg"), "取消", "绑定结算卡", new AlertInterface() {
                            @Override
                            public void onAlertDialog(Dialog dialog) {
                                //跳转到绑定结算卡页面
                                openActivity(SettleBankCardManageNoCard.class);
                            }
                        });
                    } else {
                        // Any other code shows the server's msg text; the fee fields stay as they
                        // were and no confirmation dialog opens.
                        AlertDialogUtils.showMessage(context, responseJson.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON ends up here; the progress dialog was already
                    // dismissed at the top of onSuccess.
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // Network or HTTP failures show a fixed connection-failure message instead of
                // server text.
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }

    /**
     * 结算金额确认对话框
     */
    private void showConfirmDialog() {
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own content when first shown and would overwrite a layout set earlier.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // Neither a touch outside nor the back key closes the dialog, so the user has to pick
        // cancel or confirm.
        alertDialog.setCancelable(false);

        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.alertdialog_withdrawl);

        //填充数据
        TextView tv_amount = (TextView) alertDialog.getWindow().findViewById(R.id.tv_withdrawl_amount);
        // The amount comes from the input field again, not from the response.
        tv_amount.setText(et_settlesubmit_amount.getText().toString().trim());
        TextView tv_rate_charge = (TextView) alertDialog.getWindow().findViewById(R.id.tv_withdrawl_rateCharge);
        tv_rate_charge.setText(rateCharge);
        TextView tv_rate_fee = (TextView) alertDialog.getWindow().findViewById(R.id.tv_withdrawl_rateFee);
        tv_rate_fee.setText(rateFee);
        //填充数据，如果维护费是0则隐藏维护费条目，否则显示
        if ("0".equals(maintenanceFee)) {
            // Only the exact string "0" hides the row; "0.00" or an empty value keeps it visible
            // and shows that text.
            LinearLayout ly_maintainace = (LinearLayout) alertDialog.getWindow().findViewById(R.id.ll_withdrawl_refund);
            ly_maintainace.setVisibility(View.GONE);
        } else {
            LinearLayout ly_maintainace = (LinearLayout) alertDialog.getWindow().findViewById(R.id.ll_withdrawl_refund);
            ly_maintainace.setVisibility(View.VISIBLE);

            TextView tv_maintainace = (TextView) alertDialog.getWindow().findViewById(R.id.tv_withdrawl_maintainace);
            tv_maintainace.setText(maintenanceFee);
        }

        TextView tv_receive = (TextView) alertDialog.getWindow().findViewById(R.id.tv_withdrawl_arrival_receive);
        tv_receive.setText(receiveAmount);

        window.findViewById(R.id.ad_withdrawl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog. The first response's settleNo stays in
                // ConstantsSettle, and a later submit on this visit sends the same firstLinkId
                // again.
                alertDialog.dismiss();
            }
        });

        window.findViewById(R.id.ad_withdrawl_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it is gone before the second request shows the
                // progress dialog.
                alertDialog.dismiss();

                //发起第二次结算
                submitSecondSettle();
            }
        });
    }

    /**
     * 发起第二次结算
     */
    private void submitSecondSettle() {
        // Follows the same steps as submitFirstSettle, but with issuedNormal and secondLinkId.
        progressDialog.show();

        String type = ConstantsSettle.settleType;
        String payType = ConstantsSettle.payType;
        String amount = et_settlesubmit_amount.getText().toString().trim();
        String issuedNormal = ConstantsSettle.issuedNormal;
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        String sign = Md5Utils.md5(amount + issuedNormal + secondLinkId + payType + type + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("linkId", secondLinkId);
        params.put("type", type);
        params.put("payType", payType);
        params.put("amount", amount);
        params.put("issued", issuedNormal);
        params.put("token", token);
        params.put("sign", sign);

        HttpUtils.post("https://api.app.example/app/action", HttpActions.settleSubmit, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject responseJson = new JSONObject(response);
                    String code = responseJson.optString("code");
                    if (Constants.successCode.equals(code)) {
                        // The amount and settleNo stored here are for the waiting page that opens
                        // next.
                        ConstantsSettle.settleAmount = et_settlesubmit_amount.getText().toString().trim();
                        ConstantsSettle.settleNo = responseJson.optString("settleNo");//结算批次号

                        //跳转结算结果等待页面
                        openActivity(NocardSettleResultWaitActivity.class);
                    } else {
                        // On any code other than success the user stays on this screen, and the
                        // server's msg is shown.
                        AlertDialogUtils.showMessage(context, responseJson.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }
}
