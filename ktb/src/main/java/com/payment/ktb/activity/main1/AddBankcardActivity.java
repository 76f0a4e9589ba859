/*
 * Takes a bank card number, formats it in groups of four digits as the user types, and on confirm
 * sends it with the current order number to the server for a card check. The entered number, with
 * spaces removed, goes into the shared ConstantsPay.bankNo, which submitBankcard reads back. The
 * request is signed with an MD5 of the number, the order number and the stored user key. On a
 * success code the card details returned by the server are saved into ConstantsPay, and the next
 * screen is picked from the launching intent and the self flag.
 */
package com.payment.ktb.activity.main1;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankcardActivity extends BaseActivity {
    @BindView(R.id.et_addbankcard_cardno)
    EditText et_addbankcard_cardno;

    private int requestCode = 100;

    //输入框监听
    private TextWatcher cardNoWatcher = new TextWatcher() {
        // Length after the last change, used to tell typing from deleting. The setText below fires
        // this watcher again, but the new text is then as long as lastLength, so the else branch
        // runs and there is no endless loop. Example: typing a fifth digit turns "1234" into
        // "12345"; 5 > 4, so it becomes "1234 5" and lastLength is 6. The nested call sees 6,
        // which is not greater than 6. Deletions only update the length and leave the spacing as
        // it is.
        int lastLength = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String string = s.toString();
            if (lastLength < string.length()) {
                String temp = removeSpaces(string);
                String result = groupFourDigits(temp);
                lastLength = result.length();
                et_addbankcard_cardno.setText(result);
                // setText puts the cursor back at the start, so it is moved to the end to keep
                // typing in place.
                et_addbankcard_cardno.setSelection(result.length());
            } else {
                lastLength = string.length();
            }
        }

        //去空格
        private String removeSpaces(String string) {
            return string.replace(" ", "");
        }

        //添加空格
        private String groupFourDigits(String string) {
            // Splits recursively after every fourth character with no trailing space: "123456789"
            // gives "1234 5678 9", "12345678" gives "1234 5678", and four or fewer characters come
            // back unchanged.
            if (string.length() > 4) {
                return string.substring(0, 4) + " " + groupFourDigits(string.substring(4, string.length()));
            } else {
                return string;
            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbankcard);
        ButterKnife.bind(this);
        et_addbankcard_cardno.addTextChangedListener(cardNoWatcher);
        setTitleContent("添加银行卡");
    }

    @OnClick({R.id.btn_addbankcard_confirm, R.id.iv_addbankcard_takephoto})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_addbankcard_confirm:
                // The trim means a field holding only spaces counts as empty and shows the toast.
                if (!TextUtils.isEmpty(et_addbankcard_cardno.getText().toString().trim())) {
                    // Spaces added by the formatter are removed, so the stored number holds only
                    // the characters the user typed.
                    ConstantsPay.bankNo = et_addbankcard_cardno.getText().toString().trim().replace(" ", "");
                    submitBankcard();
                } else {
                    ToastUtils.showToast("请输入正确的银行卡!");
                }
                break;
            // The take-photo id ends up here, so this handler does nothing for that click.
            default:
                break;

        }
    }

    private void submitBankcard() {
        // The dialog stays open until one of the two callbacks dismisses it.
        progressDialog.show();
        String bankOrderNo = ConstantsPay.orderNo;
        String bankno = ConstantsPay.bankNo;
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // The sign is computed over bankNo, then orderNo, then the user key, all joined with no
        // separator; changing the order or the fields changes the sign.
        String md5 = Md5Utils.md5(bankno + bankOrderNo + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", bankOrderNo);
        params.put("bankNo", bankno);
        params.put("token", token);
        params.put("sign", md5);

        HttpUtils.post("https://api.app-server.example/app/action", HttpActions.nocardOrderBankState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    // The constant goes first so that a missing code, which optString returns as
                    // an empty string, just falls to the else branch.
                    if (Constants.successCode.equals(code)) {
                        ConstantsPay.selfFlag = jsonObject.optString("selfFlg");
                        ConstantsPay.bankCardType = jsonObject.optString("bankCardType");
                        ConstantsPay.bankCardName = jsonObject.optString("bankCardName");
                        ConstantsPay.bankCardIcon = jsonObject.optString("bankCardIcon");
                        // Only an intent extra equal to "fromPersionalInfo" goes to activation; a
                        // missing extra gives null and takes the self-flag branch.
                        if (getIntent().getStringExtra("fromPersionalInfo") != null && getIntent().getStringExtra("fromPersionalInfo").equals("fromPersionalInfo")) {
                            //从我的信息过来 跳转到激活界面
                            openActivity(ActivationActivity.class);
                        } else {
                            // Only "1" opens the bound-card screen; any other value, including
                            // empty, opens the unbound one.
                            if ("1".equals(ConstantsPay.selfFlag)) {
                                openActivity(NocardOrderSubmitBindActivity.class);
                            } else {
                                openActivity(NocardOrderSubmitNobindActivity.class);
                            }
                        }

                    } else {
                        AlertDialogUtils.showMessage(context, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Covers network and server failures, which Volley reports without a response
                // body.
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }

}
