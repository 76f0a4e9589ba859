/*
 * Lets the user pick a collection method and creates the order on the server. Tapping the no-card
 * or WeChat row sets the shared order type and calls submitPayment. submitPayment signs the
 * request and, on success, stores the order in ConstantsPay's static fields and opens the matching
 * confirmation screen. Two error codes lead through a dialog to follow-up requests: loadShopInfo
 * caches the shop profile and opens the basic info screen, and checkBankCardBinding seeds
 * ConstantsPay and opens the add-card screen. linkId is the per-attempt id shared by these
 * requests, renewed on resume and after every attempt that does not succeed.
 */
package com.payment.ktb.activity.main1;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.AlertInterface;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.main4.BasicalInfoActivity;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.BankCard;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.DeviceUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 选择收款方式
 */
public class PaymentActivity extends BaseActivity {

    /**
     * The empty start value is replaced in onResume, which runs before the user can tap a row.
     * Every non-success outcome of submitPayment replaces it again, so a retry never reuses the id
     * of a rejected attempt, while a success keeps it until the next resume.
     */
    String linkId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        setTitleContent("请选择收款方式");
    }

    @OnClick({R.id.ll_paymentactivity_bluetooth, R.id.ll_paymentactivity_nocard, R.id.ll_paymentactivity_wx})
    public void clickEvent(View view) {
        switch (view.getId()) {
            // 无卡快捷
            case R.id.ll_paymentactivity_nocard:
                // The static orderType holds the choice as soon as the row is tapped and is
                // written again with the same value on success.
                ConstantsPay.orderType = ConstantsPay.orderTypeNocard;

                submitPayment(ConstantsPay.orderType, ConstantsPay.payTypeNocard);
                break;
            // 微信扫码
            case R.id.ll_paymentactivity_wx:
                ConstantsPay.orderType = ConstantsPay.orderTypeWechat;

                submitPayment(ConstantsPay.orderType, ConstantsPay.payTypeWechat);
                break;
            default:
                break;
        }
    }

    private void submitPayment(final String orderType, final String payType) {
        // The dialog is dismissed at the start of both callbacks, before any parsing, so a
        // malformed body still closes it.
        progressDialog.show();
        // Captured once here and used for the params, the signature and, on success,
        // ConstantsPay.amount, so all three agree.
        final String amount = SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.amountKey);
        String version = DeviceUtils.getVersionName();
        String goodsId = ConstantsPay.goodsId;
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // The signature input joins amount, goodsId, linkId, orderType, payType, version and the
        // stored user key in that order with no separators. For example, amount 100, goodsId 7 and
        // linkId 123 begin it with 1007123. Reordering the parts changes the hash. The user key
        // itself is not sent, only this hash.
        String origin = amount + goodsId + linkId + orderType + payType + version + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey);
        String sign = Md5Utils.md5(origin);
        // 创建请求参数集合
        Map<String, String> params = new HashMap<String, String>();
        params.put("linkId", linkId);
        params.put("orderType", orderType);
        params.put("payType", payType);
        params.put("amount", amount);
        params.put("version", version);
        params.put("goodsId", goodsId);
        params.put("token", token);
        params.put("sign", sign);
        // 通过http发送请求
        HttpUtils.post("https://api.service.example/app/action", HttpActions.nocardOrderCreateState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    final JSONObject result = new JSONObject(response);
                    String resultFlag = result.optString("code");
                    // 如果成功
                    if (Constants.successCode.equals(resultFlag)) {
                        // Saved only on success; orderNo and orderTime come from the response, and
                        // optString leaves them empty if the server omits them.
                        ConstantsPay.amount = amount;
                        ConstantsPay.orderType = orderType;
                        ConstantsPay.orderNo = result.optString("orderNo");
                        ConstantsPay.orderTime = result.optString("orderTime");

                        // 绑卡列表
                        if (result.optJSONArray("bindCards") != null && result.optJSONArray("bindCards").length() > 0) {
                            Gson gson = new Gson();
                            ConstantsPay.bindCards = gson.fromJson(result.optJSONArray("bindCards").toString(), new TypeToken<List<BankCard>>() {
                            }.getType());
                        }

                        // No-card orders open the no-card confirm screen and WeChat orders pass
                        // the QR image URL as an extra; any other payType opens nothing.
                        if (ConstantsPay.payTypeNocard.equals(payType)) {
                            openActivity(NocardOrderConfirmActivity.class);
                        } else if (ConstantsPay.payTypeWechat.equals(payType)) {
                            Intent intent = new Intent(context, NocardOrderConfirmSaomaActivity.class);
                            intent.putExtra("codeImgUrl", result.optString("codeImgUrl"));
                            startActivity(intent);
                        }
                    } else if (Constants.errorCode504.equals(resultFlag)) {
                        // Code 504 renews linkId first, then offers the server's message with a
                        // button that calls loadShopInfo.
                        linkId = String.valueOf(new Date().getTime());

                        AlertDialogUtils.showTwoButtonDialog(context, result.optString("msg"), "取消", "去认证", new AlertInterface() {
                            @Override
                            public void onAlertDialog(Dialog dialog) {
                                loadShopInfo();
                            }
                        });
                    } else if (Constants.errorCode528.equals(resultFlag)) {
                        // Code 528 takes the confirm button's label from the response. linkId is
                        // renewed just after the dialog is shown, still before any tap, so
                        // checkBankCardBinding signs with the new value.
                        AlertDialogUtils.showTwoButtonDialog(context, result.optString("msg"), "取消", result.optString("buttonName"), new AlertInterface() {
                            @Override
                            public void onAlertDialog(Dialog dialog) {
                                checkBankCardBinding();
                            }
                        });

                        linkId = String.valueOf(new Date().getTime());
                    } else {
                        linkId = String.valueOf(new Date().getTime());
                        // 否则就提示错误信息
                        AlertDialogUtils.showMessage(context, result.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body also counts as a failed attempt and gets a new linkId.
                    linkId = String.valueOf(new Date().getTime());
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError e) {
                // A network failure renews linkId as well, so the next tap is a fresh attempt.
                linkId = String.valueOf(new Date().getTime());
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including one after a successful order, starts a new
        // attempt id.
        linkId = String.valueOf(new Date().getTime());
    }

    public void loadShopInfo() {
        progressDialog.show();

        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // 创建签名
        String sign = Md5Utils.md5(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        // 创建请求参数集合
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("sign", sign);
        // 通过http发送请求
        HttpUtils.post("https://api.service.example/app/action", HttpActions.shopInfoState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    // 如果成功
                    JSONObject result = new JSONObject(response);
                    String resultFlag = result.optString("code");
                    if (Constants.successCode.equals(resultFlag)) {
                        // On success the status fields go to ConstantsUser, and each text or
                        // picture field below goes to preferences under a key made of the stored
                        // user id followed by the field's key. For example, user id 42 and
                        // shopCertKey give 42 directly followed by that key. Each is written only
                        // when non-empty, so a blank value keeps the earlier cached one.
                        ConstantsUser.isEdit = result.optString("isEdit");
                        ConstantsUser.shopStatus = result.optString("shopStatus");
                        ConstantsUser.shopStatusCn = result.optString("shopStatusCn");
                        ConstantsUser.selfStatus = result.optString("selfStatus");
                        if (!TextUtils.isEmpty(result.optString("shopCert"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userIdKey) + ConstantsUser.shopCertKey, result.optString("shopCert"));
                        }
                        if (!TextUtils.isEmpty(result.optString("shopAccount"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userIdKey) + ConstantsUser.shopAccountKey, result.optString("shopAccount"));
                        }
                        if (!TextUtils.isEmpty(result.optString("shopBank"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userIdKey) + ConstantsUser.shopBankKey, result.optString("shopBank"));
                        }
                        if (!TextUtils.isEmpty(result.optString("pic1"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userIdKey) + ConstantsUser.pic1Key, result.optString("pic1"));
                        }
                        if (!TextUtils.isEmpty(result.optString("pic2"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userIdKey) + ConstantsUser.pic2Key, result.optString("pic2"));
                        }
                        if (!TextUtils.isEmpty(result.optString("pic3"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userIdKey) + ConstantsUser.pic3Key, result.optString("pic3"));
                        }
                        if (!TextUtils.isEmpty(result.optString("pic4"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userIdKey) + ConstantsUser.pic4Key, result.optString("pic4"));
                        }
                        // Unlike the preference fields above, these are always overwritten, with
                        // an empty string when the response lacks them.
                        ConstantsUser.picQr = result.optString("picQr");
                        ConstantsUser.showMsg = result.optString("showMsg");
                        ConstantsUser.orgId = result.optString("orgId");
                        ConstantsUser.activationStatus = result.optString("activationStatus");
                        openActivity(BasicalInfoActivity.class);
                    } else {
                        // 否则就提示错误信息
                        AlertDialogUtils.showMessage(context, result.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError e) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }

    /**
     * @description: 绑卡状态检查
     */
    private void checkBankCardBinding() {
        progressDialog.show();

        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // 创建签名
        String sign = Md5Utils.md5(linkId + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        // 创建请求参数集合
        Map<String, String> params = new HashMap<String, String>();
        params.put("linkId", linkId);
        params.put("token", token);
        params.put("sign", sign);
        // 通过http发送请求
        HttpUtils.post("https://api.service.example/app/action", HttpActions.shopActivationSmsState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    // 如果成功
                    JSONObject result = new JSONObject(response);
                    if (Constants.successCode.equals(result.optString("code"))) {
                        // Success seeds ConstantsPay with amount 1 and the no-card type, plus the
                        // order and card fields from the response, before the add-card screen
                        // opens.
                        ConstantsPay.amount = "1";   // 收款总金额初始化
                        ConstantsPay.orderType = ConstantsPay.orderTypeNocard;

                        ConstantsPay.orderNo = result.optString("orderNo");
                        ConstantsPay.bankNo = result.optString("bankNo");
                        ConstantsPay.cardPhone = result.optString("cardPhone");
                        ConstantsPay.shopCert = result.optString("shopCert");
                        ConstantsPay.shopAccount = result.optString("shopAccount");

                        Intent intent = new Intent(context, AddBankcardActivity.class);
                        intent.putExtra("fromPersionalInfo", "fromPersionalInfo");
                        startActivity(intent);
                    } else if (Constants.errorCode504.equals(result.optString("code"))) {
                        AlertDialogUtils.showTwoButtonDialog(context, result.optString("msg"), "取消", "去认证", new AlertInterface() {
                            @Override
                            public void onAlertDialog(Dialog dialog) {
                                openActivity(BasicalInfoActivity.class);
                            }
                        });
                    } else {
                        // 否则就提示错误信息
                        AlertDialogUtils.showMessage(context, result.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError e) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }
}
