/*
 * Runs a payment confirmation screen for a card that is not bound. It shows the order amount and
 * card details passed in through the Intent, collects the cardholder name, ID number, phone,
 * security code and expiry, and then talks to the server in two steps. requestSmsCode sends the
 * card details and starts a countdown on the obtain-code button. submitSmsCode sends the entered
 * code and, after a three second delay, queryOrderStatus opens a success, fail or wait screen
 * based on the reply. All three requests read the same orderNo extra, and the status query also
 * sends linkId, which is fixed when the activity object is created.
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
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;
import com.payment.ktb.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmNoBindCardActivity extends BaseActivity{

	@BindView(R.id.tv_orderconfirmnobindcard_amount)
    TextView tv_orderconfirmnobindcard_amount;
	@BindView(R.id.et_orderconfirmnobindcard_accountName)
    EditText et_orderconfirmnobindcard_accountName;
	@BindView(R.id.et_orderconfirmnobindcard_usercert)
    EditText et_orderconfirmnobindcard_usercert;
	@BindView(R.id.tv_orderconfirmnobindcard_bankname)
    TextView tv_orderconfirmnobindcard_bankname;
	@BindView(R.id.tv_orderconfirmnobindcard_cardno)
    TextView tv_orderconfirmnobindcard_cardno;
	@BindView(R.id.et_orderconfirmnobindcard_phone)
    EditText et_orderconfirmnobindcard_phone;
	@BindView(R.id.et_orderconfirmnobindcard_cvv2)
    EditText et_orderconfirmnobindcard_cvv2;
	@BindView(R.id.et_orderconfirmnobindcard_cardyxq)
    EditText et_orderconfirmnobindcard_cardyxq;
	@BindView(R.id.et_orderconfirmnobindcard_code)
    EditText et_orderconfirmnobindcard_code;
	@BindView(R.id.btn_orderconfirmnobindcard_obtaincode)
    Button btn_orderconfirmnobindcard_obtaincode;

	/**
	 * Created anew on each code request and kept so that onDestroy and the request error handler
	 * can cancel the most recent one.
	 */
	MyCountDownTimer countDownTimer;
	/**
	 * Together with the minus one in onTick, the first tick at about 61,990 ms left shows 61 - 1 =
	 * 60 on the button.
	 */
	private long totalMillis = 62000;
	private long intervalMillis = 1000;

	/**
	 * Epoch milliseconds taken once when the activity object is built, so every status query from
	 * this screen sends the same value.
	 */
	private String linkId = String.valueOf(new Date().getTime());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderconfirmnobindcard);
		ButterKnife.bind(this);
		setTitleContent("订单确认");
		populateFields();
    }

	@Override
	protected void onDestroy() {
		// Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
		// the button after the activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	private void populateFields() {
    	// The amount extra goes through Double.valueOf and back to a String before formatting, so
    	// "100" becomes "100.0". A missing or non-numeric extra makes Double.valueOf throw.
    	tv_orderconfirmnobindcard_amount.setText("¥ " + StringUtils.formatAmount(String.valueOf(Double.valueOf(getIntent().getStringExtra("amount")))));
    	et_orderconfirmnobindcard_accountName.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userAccount));
    	// Shows the first four and last four characters of the stored certificate with six
    	// asterisks between them; for example, an 18-character value displays as 4 + 6 + 4 = 14
    	// characters. The asterisks are what requestSmsCode later checks for.
    	et_orderconfirmnobindcard_usercert.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userCert).substring(0, 4) + "******" +
    			SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userCert).substring(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userCert).length() - 4));
    	tv_orderconfirmnobindcard_bankname.setText(getIntent().getStringExtra("cardBank"));
    	tv_orderconfirmnobindcard_cardno.setText(getIntent().getStringExtra("cardNo"));
    	et_orderconfirmnobindcard_phone.setText(getIntent().getStringExtra("cardPhone"));
	}

	@OnClick({R.id.btn_orderconfirmnobindcard_confrim, R.id.rl_orderconfirmnobindcard_deletephone, R.id.btn_orderconfirmnobindcard_obtaincode})
    public void clickEvent(View view) {
        switch (view.getId()) {
        case R.id.btn_orderconfirmnobindcard_confrim:
        	// Confirm repeats the field checks from the code request and also needs a non-empty
        	// code; the code's length is not checked.
        	if (validateInputs()) {
        		if (!TextUtils.isEmpty(et_orderconfirmnobindcard_code.getText().toString())) {
        			submitSmsCode();
        		} else {
        			ToastUtils.showToast("请输入验证码!");
        		}
    		}
        	break;
        case R.id.rl_orderconfirmnobindcard_deletephone:
        	// Once the phone field is cleared, validateInputs blocks both buttons until a phone
        	// number is typed again.
        	et_orderconfirmnobindcard_phone.setText("");
        	break;
        case R.id.btn_orderconfirmnobindcard_obtaincode:
	        // If validation fails, a toast is shown and neither the request nor the countdown
	        // starts.
	        if (validateInputs()) {
	        	requestSmsCode();
	        }
        	break;
        }
    }

	/**
	 * Sends only orderNo and the code, because the card fields were already sent with the code
	 * request.
	 */
	private void submitSmsCode() {
        progressDialog.show();

    	Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", getIntent().getStringExtra("orderNo"));
        params.put("smsCode", et_orderconfirmnobindcard_code.getText().toString());

		HttpUtils.post("https://api.shop.example/app/action", HttpActions.PayOrderNocardConfirm, params, requestQueue, new HttpCallbackListener() {
			@Override
            public void onSuccess(String response) {
            	// The response body is not read. Success only switches the dialog message and
            	// schedules the status query 3000 ms later, with the dialog kept showing in
            	// between.
            	progressDialog.showWithMessage("正在查询订单状态...");
            	new Handler().postDelayed(new Runnable() {
	           	     public void run() {
	           	    	 queryOrderStatus();
	           	     }
	            },3000);
            }

            @Override
            public void onError(VolleyError volleyError) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, volleyError.getMessage());
            }
        });
	}

	/**
	 * Checks run from top to bottom and stop at the first failure, so only one toast appears.
	 * Phone, security code and expiry are checked by length alone (11, 3 and 4), so for example
	 * "12a" passes as a security code.
	 */
	private boolean validateInputs() {
        if (TextUtils.isEmpty(et_orderconfirmnobindcard_accountName.getText().toString())) {
            ToastUtils.showToast("请输入姓名!");
            return false;
        } else if (TextUtils.isEmpty(et_orderconfirmnobindcard_usercert.getText().toString())) {
        	ToastUtils.showToast("请输入身份证号！");
            return false;
        } else if (TextUtils.isEmpty(et_orderconfirmnobindcard_phone.getText().toString())){
        	ToastUtils.showToast("请输入预留手机号！");
            return false;
        } else if (et_orderconfirmnobindcard_phone.getText().toString().length() != 11){
        	ToastUtils.showToast("请输入正确的手机号码！");
            return false;
        } else if (TextUtils.isEmpty(et_orderconfirmnobindcard_cvv2.getText().toString())) {
        	ToastUtils.showToast("请输入安全码！");
            return false;
        } else if (et_orderconfirmnobindcard_cvv2.getText().toString().length() != 3) {
        	ToastUtils.showToast("请输入正确的安全码！");
            return false;
        } else if (TextUtils.isEmpty(et_orderconfirmnobindcard_cardyxq.getText().toString())) {
        	ToastUtils.showToast("请输入有效期！");
            return false;
        } else if (et_orderconfirmnobindcard_cardyxq.getText().toString().length() != 4) {
        	ToastUtils.showToast("请输入正确的有效期！");
            return false;
        }
        return true;
    }

	private void requestSmsCode() {
		// The timer starts before the request is sent, so the button is disabled on the first tick
		// while the request is still in flight.
		countDownTimer = new MyCountDownTimer(totalMillis, intervalMillis);
		countDownTimer.start();
        progressDialog.show();

    	Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", getIntent().getStringExtra("orderNo"));
        params.put("cardAccount", et_orderconfirmnobindcard_accountName.getText().toString());
        // A masked certificate number means the stored one is used
        if (et_orderconfirmnobindcard_usercert.getText().toString().contains("*")) {
        	params.put("cardCert", SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userCert));
        } else {
        	params.put("cardCert", et_orderconfirmnobindcard_usercert.getText().toString());
        }

        params.put("cardPhone", et_orderconfirmnobindcard_phone.getText().toString());
        params.put("cardCvv", et_orderconfirmnobindcard_cvv2.getText().toString());
        params.put("cardYxq", et_orderconfirmnobindcard_cardyxq.getText().toString());

		HttpUtils.post("https://api.shop.example/app/action", HttpActions.PayOrderNocardSms, params, requestQueue, new HttpCallbackListener() {
			@Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                ToastUtils.showToast("获取验证码成功！");
            }

            @Override
            public void onError(VolleyError volleyError) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, volleyError.getMessage());
                // On failure the countdown is cancelled and the button is re-enabled at once, so a
                // retry does not wait out the full 62 s.
                countDownTimer.cancel();
                btn_orderconfirmnobindcard_obtaincode.setEnabled(true);
                btn_orderconfirmnobindcard_obtaincode.setText("重新获取");
            }
        });
	}

	/**
	 * Sends linkId and orderNo, then opens a result screen chosen by orderStatus: "20" opens the
	 * success screen, "21" the fail screen, and any other value, including a missing one, the wait
	 * screen.
	 */
	public void  queryOrderStatus() {
		progressDialog.showWithMessage("正在查询订单状态...");

		Map<String, String> params = new HashMap<String, String>();
        params.put("linkId", linkId);
        params.put("orderNo", getIntent().getStringExtra("orderNo"));

		HttpUtils.post("https://api.shop.example/app/action", HttpActions.PayOrderStatus, params, requestQueue, new HttpCallbackListener() {
			@Override
            public void onSuccess(String response) {
                progressDialog.dismiss();

				try {
					JSONObject jsonObject = new JSONObject(response);
					Intent intent;
					if (jsonObject.optString("orderStatus").equals("20")) {
						intent = new Intent(context, OrderConfirmSuccessActivity.class);
					} else if (jsonObject.optString("orderStatus").equals("21")) {
						intent = new Intent(context, OrderConfirmFailActivity.class);
					} else {
						intent = new Intent(context, OrderConfirmWaitActivity.class);
					}
					intent.putExtra("amount", getIntent().getStringExtra("amount"));

					// Maps the product code to a display label; an unknown or missing product gets
					// the same label as "1000".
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
					// orderNo, orderTime and ordermemo come from the server reply, while amount,
					// bank and card number are forwarded from this activity's own Intent.
					intent.putExtra("orderNo", jsonObject.optString("orderNo"));
					intent.putExtra("orderTime", jsonObject.optString("orderTime"));
					intent.putExtra("ordermemo", jsonObject.optString("ordermemo"));

	            	// This activity is not finished here, so it stays on the back stack beneath
	            	// the result screen.
	            	startActivity(intent);
                } catch (JSONException e) {
        			e.printStackTrace();
        			AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, volleyError.getMessage());
            }
        });
	}

	/**
	 * A non-static inner class, so its callbacks can reach the obtain-code button field.
	 */
	class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        	btn_orderconfirmnobindcard_obtaincode.setText("重新获取");
            btn_orderconfirmnobindcard_obtaincode.setEnabled(true);
        }

		@Override
        public void onTick(long millisUntilFinished) {
            // Each tick also disables the button again; for example, 45,500 ms left shows 45 - 1 =
            // 44.
            btn_orderconfirmnobindcard_obtaincode.setText("重新获取" + "(" + (millisUntilFinished / 1000 - 1) + ")");
            btn_orderconfirmnobindcard_obtaincode.setEnabled(false);
        }
    }
}
