/*
 * Shows an order held in the static fields of ConstantsPay (amount, time, order number) and lets
 * the user choose a bound bank card before submitting. showOrderInfo preselects the first bound
 * card by writing its number into ConstantsPay.bankNo, and the card dialog's onCardSelected
 * callback replaces it later. Pressing next needs a non-empty bankNo. submitOrder then posts the
 * order number, card number, token and an MD5 signature. On success it stores the returned card
 * details back into ConstantsPay and opens the bind or no-bind submission screen, chosen by the
 * selfFlg value.
 */
package com.payment.ktb.activity.main1;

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
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.dialog.CardsDialog;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.StringUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnCardDialogClickListener lets this activity be passed straight to CardsDialog,
 * which reports the chosen card through onCardSelected.
 */
public class NocardOrderConfirmActivity extends BaseActivity implements CardsDialog.OnCardDialogClickListener {

    @BindView(R.id.tv_nocardorderconfirm_amount)
    TextView tv_nocardorderconfirm_amount;//支付金额
    @BindView(R.id.tv_nocardorderconfirm_time)
    TextView tv_nocardorderconfirm_time;//支付时间
    @BindView(R.id.tv_nocardorderconfirm_orderno)
    TextView tv_nocardorderconfirm_orderno;//订单号
    @BindView(R.id.tv_nocardorderconfirm_bankcardno)
    TextView tv_nocardorderconfirm_bankcardno;//交易银行卡号码
    @BindView(R.id.tv_nocardorderconfirm_bankcardName)
    TextView tv_nocardorderconfirm_bankcardName;//交易银行卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocardorderconfirm);
        // Binding has to come after setContentView so the views exist. showOrderInfo has to come
        // after binding because it writes into the bound fields.
        ButterKnife.bind(this);

        setTitleContent("确认订单");

        showOrderInfo();
    }

    private void showOrderInfo() {
        //金额
        tv_nocardorderconfirm_amount.setText(ConstantsPay.amount + "元");
        //支付时间
        tv_nocardorderconfirm_time.setText(ConstantsPay.orderTime);
        //订单号
        tv_nocardorderconfirm_orderno.setText(ConstantsPay.orderNo);
        //交易银行卡号码
        if (null != ConstantsPay.bindCards && ConstantsPay.bindCards.size() > 0) {
            // If the list is null or empty, this block is skipped. The card labels stay blank and
            // bankNo keeps whatever value it already had.
            ConstantsPay.bankNo = ConstantsPay.bindCards.get(0).getBankNo();
            tv_nocardorderconfirm_bankcardName.setText(ConstantsPay.bindCards.get(0).getBankName());
            // The card number is shown through StringUtils.maskString, while the full number stays
            // in ConstantsPay.bankNo for the request.
            tv_nocardorderconfirm_bankcardno.setText(StringUtils.maskString(ConstantsPay.bankNo));
        }

    }

    @OnClick({R.id.btn_nocardorderconfirm_next, R.id.rl_nocardorderconfirm_selcetbankcard, R.id.ll_nocardorderconfirm_cardno})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_nocardorderconfirm_next://点击“下一步”按钮
                // A null or empty bankNo stops submission here and shows a toast asking for a card
                // number.
                if (TextUtils.isEmpty(ConstantsPay.bankNo)) {
                    ToastUtils.showToast("请输入交易银行卡卡号！");
                    return;
                }
                submitOrder();
                break;

            case R.id.rl_nocardorderconfirm_selcetbankcard://选择银行卡
                // The card row and the card-number area both open the same dialog over the current
                // bound cards, with this activity as the listener.
                new CardsDialog(context, ConstantsPay.bindCards, this);
                break;
            case R.id.ll_nocardorderconfirm_cardno://银行卡号码
                new CardsDialog(context, ConstantsPay.bindCards, this);
                break;
        }

    }

    private void submitOrder() {
        // This progress dialog is dismissed in both onSuccess and onError, so every response path
        // closes it.
        progressDialog.show();
        String orderNo = ConstantsPay.orderNo;
        String bankNo = ConstantsPay.bankNo;
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // The signature input is card number, then order number, then the stored user key, joined
        // with nothing between them. For example, bankNo "6222", orderNo "A1" and key "k" give
        // md5("6222A1k"). The order must match what the server expects.
        String signoriginal = bankNo + orderNo + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey);
        String sign = Md5Utils.md5(signoriginal);

        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("bankNo", bankNo);
        map.put("token", token);
        map.put("sign", sign);
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.nocardOrderBankState, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String responseString) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String code = jsonObject.optString("code");
                    if (Constants.successCode.equals(code)) {
                        // The response key is "selfFlg", but it is saved in ConstantsPay.selfFlag.
                        // The card name, type, icon and phone are kept in ConstantsPay for the
                        // next screens.
                        ConstantsPay.selfFlag = jsonObject.optString("selfFlg");
                        ConstantsPay.bankCardType = jsonObject.optString("bankCardType");
                        ConstantsPay.bankCardName = jsonObject.optString("bankCardName");
                        ConstantsPay.bankCardIcon = jsonObject.optString("bankCardIcon");
                        ConstantsPay.cardPhone = jsonObject.optString("bankPhone");

                        // Only the exact string "1" opens the bind screen. A missing flag becomes
                        // "" through optString and opens the no-bind screen.
                        if ("1".equals(ConstantsPay.selfFlag))
                        {
                            openActivity(NocardOrderSubmitBindActivity.class);
                        } else {
                            openActivity(NocardOrderSubmitNobindActivity.class);
                        }

                    } else {
                        // For any code other than the success code, the server's msg text is shown
                        // and the user stays on this screen.
                        AlertDialogUtils.showMessage(context, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }

        });
    }

    @Override
    public void onCardSelected(String cardNo, String bankName) {
        // A card picked in the dialog replaces the preselected first card, both in the shared
        // bankNo and in the two labels.
        ConstantsPay.bankNo = cardNo;
        tv_nocardorderconfirm_bankcardno.setText(StringUtils.maskString(cardNo));
        tv_nocardorderconfirm_bankcardName.setText(bankName);
    }
}
