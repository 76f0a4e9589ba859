/*
 * Lets the user key an amount on an on-screen keypad, create an order with one of three pay types,
 * and then opens the matching confirm screen. clickEvent, attached by the ViewBinder, edits the
 * amount text or, for a confirm row, calls createOrder. createOrder signs the request with an MD5
 * of its fields plus the stored user key and posts it. Results and mode flags pass between screens
 * through static fields on ConstantsPay and ConstantsUser: onCreate reads bankCardNameTemp to pick
 * the title and tip, and successful replies rewrite it. linkId is refreshed in onResume and after
 * failed order attempts, and two server error codes lead on to fetchShopStatus or
 * queryBankcardStatus.
 */
package com.payment.ktb.activity.main1;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.payment.ktb.utils.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收款：输入金额并创建订单
 */
public class NocardOrderCreateActivity extends BaseActivity {

    /**
     * Assigned by the ViewBinder through ButterKnife.bind in onCreate, which is why these fields
     * are package-visible rather than private.
     */
    @BindView(R.id.tv_nocardordercreate_amount)
    TextView tv_nocardordercreate_amount;

    @BindView(R.id.tv_nocardordercreate_notes)
    TextView tv_nocardordercreate_notes;

    @BindView(R.id.ll_nocardordercreate_confrim_zhifubao)
    LinearLayout ll_nocardordercreate_confrim_zhifubao;

    /**
     * Sent with each order and with queryBankcardStatus, and mixed into both signatures. It starts
     * empty and is set to the current time in milliseconds by onResume. It is replaced after every
     * failed createOrder outcome, but not after a successful one.
     */
    String linkId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocardordercreate);
        // Must follow setContentView, because every binding is required and would throw against an
        // empty window.
        ButterKnife.bind(this);

        // bankCardNameTemp is shared static state. createOrder's success stores the order type in
        // it, and queryBankcardStatus's success sets it to orderStatusWait, so an earlier order
        // decides the mode shown here.
        if(ConstantsPay.bankCardNameTemp.equals(ConstantsPay.orderStatusInit)){
            setTitleContent("快捷收款");

            // The notes show whatever text was stored in preferences under t0Tip.
            tv_nocardordercreate_notes.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.t0Tip));

        }else if(ConstantsPay.bankCardNameTemp.equals(ConstantsPay.orderStatusWait)){
            setTitleContent("普通收款");

            tv_nocardordercreate_notes.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.t1Tip));

            //隐藏支付宝支付
            ll_nocardordercreate_confrim_zhifubao.setVisibility(View.GONE);

        }else{
            // Any other value keeps all three confirm rows visible and leaves the notes text as
            // the layout defines it.
            setTitleContent("收款");
        }
    }

    /**
     * Single handler for all fifteen keypad and confirm views. The ViewBinder is what attaches the
     * listeners and lists the same ids, so an id added here also needs a listener there.
     */
    @OnClick({R.id.btn_nocardordercreate_one, R.id.btn_nocardordercreate_two, R.id.btn_nocardordercreate_three,
            R.id.btn_nocardordercreate_four, R.id.btn_nocardordercreate_five, R.id.btn_nocardordercreate_six,
            R.id.btn_nocardordercreate_seven, R.id.btn_nocardordercreate_eight, R.id.btn_nocardordercreate_nine,
            R.id.btn_nocardordercreate_delete, R.id.btn_nocardordercreate_zero, R.id.btn_nocardordercreate_clean,
            R.id.ll_nocardordercreate_confrim_wuka, R.id.ll_nocardordercreate_confrim_weixin,
            R.id.ll_nocardordercreate_confrim_zhifubao})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_nocardordercreate_one:
                appendDigit("1");
                break;
            case R.id.btn_nocardordercreate_two:
                appendDigit("2");
                break;
            case R.id.btn_nocardordercreate_three:
                appendDigit("3");
                break;
            case R.id.btn_nocardordercreate_four:
                appendDigit("4");
                break;
            case R.id.btn_nocardordercreate_five:
                appendDigit("5");
                break;
            case R.id.btn_nocardordercreate_six:
                appendDigit("6");
                break;
            case R.id.btn_nocardordercreate_seven:
                appendDigit("7");
                break;
            case R.id.btn_nocardordercreate_eight:
                appendDigit("8");
                break;
            case R.id.btn_nocardordercreate_nine:
                appendDigit("9");
                break;

            case R.id.btn_nocardordercreate_delete:
                // Delete removes the last character: "125" becomes "12", "1" becomes "", and an
                // empty amount is left unchanged.
                String temp_delete = tv_nocardordercreate_amount.getText().toString().trim();
                if (!TextUtils.isEmpty(temp_delete) && temp_delete.length() > 0) {
                    String show = temp_delete.substring(0, temp_delete.length() - 1);
                    tv_nocardordercreate_amount.setText(show);
                }
                break;
            case R.id.btn_nocardordercreate_zero:
                appendDigit("0");
                break;
            case R.id.btn_nocardordercreate_clean:
                // Clearing empties the amount, after which isAmountEntered blocks every confirm
                // row until a digit is keyed again.
                tv_nocardordercreate_amount.setText("");
                break;

            case R.id.ll_nocardordercreate_confrim_wuka:
                // The three confirm rows differ only in pay type: this row sends payTypeOne, the
                // weixin row payTypeThree and the zhifubao row payTypeFour.
                if(isAmountEntered()) {
                    // With no mode stored, the order type falls back to orderStatusInit; otherwise
                    // the stored value is sent unchanged as the order type.
                    if (TextUtils.isEmpty(ConstantsPay.bankCardNameTemp)) {
                        createOrder(ConstantsPay.orderStatusInit, ConstantsPay.payTypeOne);
                    } else {
                        createOrder(ConstantsPay.bankCardNameTemp, ConstantsPay.payTypeOne);
                    }
                }
                break;

            case R.id.ll_nocardordercreate_confrim_weixin:
                if(isAmountEntered()){
                    if(TextUtils.isEmpty(ConstantsPay.bankCardNameTemp)){
                        createOrder(ConstantsPay.orderStatusInit, ConstantsPay.payTypeThree);
                    }else{
                        createOrder(ConstantsPay.bankCardNameTemp, ConstantsPay.payTypeThree);
                    }

                }
                break;

            case R.id.ll_nocardordercreate_confrim_zhifubao:
                if(isAmountEntered()){
                    if(TextUtils.isEmpty(ConstantsPay.bankCardNameTemp)){
                        createOrder(ConstantsPay.orderStatusInit, ConstantsPay.payTypeFour);
                    }else{
                        createOrder(ConstantsPay.bankCardNameTemp, ConstantsPay.payTypeFour);
                    }
                }
                break;
        }
    }


    /**
     * Appends the keyed digit, replacing a lone leading zero. For example, "0" then "7" gives "7",
     * "12" then "3" gives "123", "0" then "0" stays "0", and "" then "0" gives "0". There is no
     * decimal key and no length limit on the digits.
     */
    private void appendDigit(String digit){
        String temp = tv_nocardordercreate_amount.getText().toString().trim();

        if (!TextUtils.isEmpty(temp) && temp.length() == 1 && temp.substring(0, 1).equals("0")) {
            tv_nocardordercreate_amount.setText(digit);
        }else{
            tv_nocardordercreate_amount.setText(temp + digit);
        }
    }

    /**
     * Rejects only an empty display, with a toast; "0" counts as entered and is sent as is.
     */
    private boolean isAmountEntered(){
        boolean flag = true;
        if (TextUtils.isEmpty(tv_nocardordercreate_amount.getText().toString().trim())) {
            ToastUtils.showToast("请输入金额！");
            flag = false;
        }
        return flag;
    }

    /**
     * Builds, signs and posts a create-order request for the given order type and pay type. The
     * progress dialog shown first is dismissed in both callbacks.
     */
    private void createOrder(String orderType, String payType) {
        progressDialog.show();
        // Final so the success callback records exactly the amount that was sent, rather than
        // reading the view again.
        final String amount = tv_nocardordercreate_amount.getText().toString().trim();
        String version = DeviceUtils.getVersionName();
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // The signature input is amount, linkId, orderType, payType, version and the stored user
        // key, joined with no separators in that order. Changing the order or any field changes
        // the MD5 sent as sign.
        String originSign = amount + linkId + orderType + payType + version + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey);
        String sign = Md5Utils.md5(originSign);

        HashMap<String, String> map = new HashMap<>();
        map.put("linkId", linkId);
        map.put("orderType", orderType);
        map.put("payType", payType);
        map.put("amount", amount);
        map.put("version", version);
        map.put("token", token);
        map.put("sign", sign);

        // The action constant picks the server operation, and the activity's requestQueue carries
        // the call. The reply arrives later in onSuccess or onError.
        HttpUtils.post("https://app-server.example/app/action", HttpActions.nocardOrderCreateState, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();

                try {
                    JSONObject jsonData = new JSONObject(result);
                    String errorCode = jsonData.optString("code");

                    // On success the order details are stored in ConstantsPay statics, and linkId
                    // is deliberately left as it was.
                    if (Constants.successCode.equals(errorCode)) {
                        //记录临时数据
                        ConstantsPay.amount = amount;
                        // Storing the order type here decides the title, tip and zhifubao row the
                        // next time this activity is created.
                        ConstantsPay.bankCardNameTemp = orderType;
                        ConstantsPay.orderNo = jsonData.optString("orderNo");
                        ConstantsPay.orderTime = jsonData.optString("orderTime");

                        //记录银行卡列表
                        if(jsonData.optJSONArray("bindCards") != null && jsonData.optJSONArray("bindCards").length()>0) {
                            Gson gson = new Gson();
                            // The card list is replaced only when the reply has a non-empty
                            // bindCards array; otherwise the list from an earlier order stays.
                            ConstantsPay.bindCards = gson.fromJson(jsonData.optJSONArray("bindCards").toString(), new TypeToken<List<BankCard>>(){}.getType());
                        }

                        // payTypeOne opens the confirm screen with no extras. The other two pay
                        // types pass the reply's codeImgUrl, which optString yields as an empty
                        // string when the key is missing.
                        if(ConstantsPay.payTypeOne.equals(payType)) {
                            openActivity(NocardOrderConfirmActivity.class);

                        }else if(ConstantsPay.payTypeThree.equals(payType)){
                            Intent intent = new Intent(context, NocardOrderConfirmSaomaActivity.class);
                            intent.putExtra("codeImgUrl", jsonData.optString("codeImgUrl"));
                            startActivity(intent);

                        }else if(ConstantsPay.payTypeFour.equals(payType)){
                            Intent intent = new Intent(context, NocardOrderConfirmZhiFuBaoActivity.class);
                            intent.putExtra("codeImgUrl", jsonData.optString("codeImgUrl"));
                            startActivity(intent);
                        }

                    }else if(Constants.errorCode504.equals(errorCode)){
                        // Every non-success outcome gets a fresh linkId, so a retry goes out with
                        // a different one.
                        linkId = String.valueOf(new Date().getTime());

                        // The dialog's callback runs fetchShopStatus, which loads shop details
                        // before opening BasicalInfoActivity.
                        AlertDialogUtils.showTwoButtonDialog(context, jsonData.optString("msg"), "取消", "去认证", new AlertInterface() {
                            @Override
                            public void onAlertDialog(Dialog dialog) {
                                fetchShopStatus();
                            }
                        });

                    }else if(Constants.errorCode528.equals(errorCode)){
                        // Here the second button's label comes from the reply's buttonName.
                        AlertDialogUtils.showTwoButtonDialog(context, jsonData.optString("msg"), "取消", jsonData.optString("buttonName"), new AlertInterface() {
                            @Override
                            public void onAlertDialog(Dialog dialog) {
                                queryBankcardStatus();
                            }
                        });
                        // Set after the dialog is shown but before the user can answer it.
                        // queryBankcardStatus therefore signs and sends this new linkId, not the
                        // one used for the failed order.
                        linkId = String.valueOf(new Date().getTime());

                    }else{
                        //统一错误提示
                        linkId = String.valueOf(new Date().getTime());
                        AlertDialogUtils.showMessage(context, jsonData.optString("msg"));
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON is handled like an error code: a new linkId
                    // and a parse-error message.
                    linkId = String.valueOf(new Date().getTime());

                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure also refreshes linkId before the connection-error message.
                linkId = String.valueOf(new Date().getTime());

                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed each time the screen comes back to the foreground, so returning from a confirm
        // screen starts a new linkId.
        linkId = String.valueOf(new Date().getTime());
    }

    /**
     * Loads shop details and then opens BasicalInfoActivity; it is reached from the dialog for
     * errorCode504. Its signature covers only the stored user key.
     */
    public void fetchShopStatus() {
        progressDialog.show();

        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        String originSign = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey);
        String sign = Md5Utils.md5(originSign);

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", sign);

        HttpUtils.post("https://app-server.example/app/action", HttpActions.shopInfoState, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonData = new JSONObject(result);
                    String errorCode = jsonData.optString("code");

                    if (Constants.successCode.equals(errorCode)) {
                        ConstantsUser.isEdit = jsonData.optString("isEdit");
                        ConstantsUser.shopStatus = jsonData.optString("shopStatus");
                        ConstantsUser.shopStatusCn = jsonData.optString("shopStatusCn");
                        ConstantsUser.selfStatus = jsonData.optString("selfStatus");

                        if(!TextUtils.isEmpty(jsonData.optString("shopCert"))) {
                            // The certificate, account, bank and pic1 to pic4 values are stored
                            // under the stored phone followed by the type constant. They are
                            // written only when non-empty, so a blank field in the reply keeps the
                            // value stored earlier.
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopCertType, jsonData.optString("shopCert"));
                        }
                        if(!TextUtils.isEmpty(jsonData.optString("shopAccount"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopAccountType, jsonData.optString("shopAccount"));
                        }
                        if(!TextUtils.isEmpty(jsonData.optString("shopBank"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopBankType, jsonData.optString("shopBank"));
                        }


                        if(!TextUtils.isEmpty(jsonData.optString("pic1"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1, jsonData.optString("pic1"));
                        }
                        if(!TextUtils.isEmpty(jsonData.optString("pic2"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2, jsonData.optString("pic2"));
                        }
                        if(!TextUtils.isEmpty(jsonData.optString("pic3"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic3, jsonData.optString("pic3"));
                        }

                        if(!TextUtils.isEmpty(jsonData.optString("pic4"))) {
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4, jsonData.optString("pic4"));
                        }
                        // Unlike the preference writes above, picQr and the three fields below are
                        // assigned even when the reply leaves them empty.
                        ConstantsUser.picQr = jsonData.optString("picQr");

                        ConstantsUser.showMsg =  jsonData.optString("showMsg");
                        ConstantsUser.orgId =  jsonData.optString("orgId");
                        ConstantsUser.activationStatus =  jsonData.optString("activationStatus");

                        // Opened only after all of the fields above are stored.
                        openActivity(BasicalInfoActivity.class);
                    }else{
                        //统一错误提示
                        AlertDialogUtils.showMessage(context, jsonData.optString("msg"));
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

    /**
     * Reached from the errorCode528 dialog; on success it fills ConstantsPay and opens
     * AddBankcardActivity.
     */
    private void queryBankcardStatus() {
        progressDialog.show();

        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // Signed over linkId followed by the user key, matching the linkId put in the map.
        String originSign = linkId + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey);
        String sign = Md5Utils.md5(originSign);

        HashMap<String, String> map = new HashMap<>();
        map.put("linkId", linkId);
        map.put("token", token);
        map.put("sign", sign);

        HttpUtils.post("https://app-server.example/app/action", HttpActions.shopActivationSmsState, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonData = new JSONObject(result);
                    String errorCode = jsonData.optString("code");

                    if (Constants.successCode.equals(errorCode)) {
                        //记录临时数据
                        ConstantsPay.amount = "1";
                        // Switching the mode to orderStatusWait means the next onCreate of this
                        // activity shows the second title and hides the zhifubao row.
                        ConstantsPay.bankCardNameTemp = ConstantsPay.orderStatusWait;
                        ConstantsPay.orderNo = jsonData.optString("orderNo");

                        // These reply fields stay in ConstantsPay statics; only the
                        // fromPersionalInfo marker travels as an intent extra.
                        ConstantsPay.bankNo = jsonData.optString("bankNo");
                        ConstantsPay.cardPhone = jsonData.optString("cardPhone");
                        ConstantsPay.shopCert = jsonData.optString("shopCert");
                        ConstantsPay.shopAccount = jsonData.optString("shopAccount");

                        Intent intent = new Intent(context, AddBankcardActivity.class);
                        intent.putExtra("fromPersionalInfo", "fromPersionalInfo");
                        startActivity(intent);

                    }else if(Constants.errorCode504.equals(errorCode)){
                        // Unlike createOrder's 504 branch, this opens BasicalInfoActivity
                        // directly, without fetching shop details first.
                        AlertDialogUtils.showTwoButtonDialog(context, jsonData.optString("msg"), "取消", "去认证", new AlertInterface() {
                            @Override
                            public void onAlertDialog(Dialog dialog) {
                                openActivity(BasicalInfoActivity.class);
                            }
                        });

                    }else{
                        //统一错误提示
                        AlertDialogUtils.showMessage(context, jsonData.optString("msg"));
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
