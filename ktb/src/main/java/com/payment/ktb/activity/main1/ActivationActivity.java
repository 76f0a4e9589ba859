/*
 * Collects card details for an order, asks the server for an SMS code and then submits that code
 * to confirm payment. onCreate fills read-only labels from the shared ConstantsPay order data.
 * Every button click goes through clickEvent, which first copies the trimmed field texts into
 * instance strings with collectInputs and then validates them. Getting a code needs every field
 * except the code itself and starts a countdown that locks the button; confirming also needs the
 * code and the agreement checkbox. Both requests are signed with an MD5 over the sent values plus
 * the stored user key, and a success reply on confirm opens the waiting screen.
 */
package com.payment.ktb.activity.main1;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.ProtocolActivity;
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

/**
 * 提交开通
 */
public class ActivationActivity extends BaseActivity {
	@BindView(R.id.cb_activation_protocol)
	TextView tv_activation_amount,tv_activation_cardbank,tv_activation_cardno,tv_activation_name,tv_activation_cert;
	@BindView(R.id.cb_activation_protocol)
	CheckBox cb_activation_protocol;
	@BindView(R.id.btn_activation_obtainmsgcode)
	EditText et_activation_yxq,et_activation_cvv2,et_activation_phone,et_activation_msgcode;
	@BindView(R.id.btn_activation_obtainmsgcode)
	Button btn_activation_obtainmsgcode;
	
	private String name;
	private String cert;
	private String expiry;
	private String cvv2;
	private String phone;
	private String smsCode;

	/**
	 * Countdown length passed to MyCountDownTimer is 122 seconds, ticking once per second.
	 */
	private long timeoutMillis = 122*1000;
	private long intervalMillis = 1000;
	MyCountDownTimer countDownTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activation);
		ButterKnife.bind(this);
		setTitleContent("账号激活");
		tv_activation_amount.setText("¥ " + ConstantsPay.amount + "元");
		tv_activation_cardbank.setText(ConstantsPay.bankCardName);
		// Only the last four characters of the card number are shown, so ConstantsPay.bankNo must
		// hold at least four characters or substring throws.
		tv_activation_cardno.setText("尾号"+ConstantsPay.bankNo.substring(ConstantsPay.bankNo.length()-4, ConstantsPay.bankNo.length()));
		tv_activation_name.setText(ConstantsPay.shopAccount);
		tv_activation_cert.setText(ConstantsPay.shopCert);
	}

	@Override
	protected void onDestroy() {
		// Stopping the timer here keeps onTick and onFinish from touching the button after the
		// activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 读取输入信息
	 */
	private void collectInputs() {
		// Name and ID come from the labels set in onCreate and the rest from user input; trimming
		// means input of only spaces counts as empty in the checks.
		name = tv_activation_name.getText().toString().trim();
		cert = tv_activation_cert.getText().toString().trim();
		expiry = et_activation_yxq.getText().toString().trim();
		cvv2 = et_activation_cvv2.getText().toString().trim();
		phone = et_activation_phone.getText().toString().trim();
		smsCode = et_activation_msgcode.getText().toString().trim();
	}

	@OnClick({R.id.btn_activation_obtainmsgcode, R.id.btn_activation_confirmpayd, R.id.tv_activation_protocol})
	public void clickEvent(View v){
		switch(v.getId()){
			case R.id.btn_activation_obtainmsgcode:
				// Inputs are read again on each click because validation and both requests use the
				// instance strings, not the views.
				collectInputs();
				if(validateForSms()){
					requestSmsCode();//获取短信验证码
				}
				break;
			case R.id.tv_activation_protocol:
				openActivity(ProtocolActivity.class);
				break;
			case R.id.btn_activation_confirmpayd:
				collectInputs();
				if (validateAll()) {
					// The agreement checkbox is tested only after field validation passes, so a
					// missing field is reported before the agreement prompt.
					if (cb_activation_protocol.isChecked()) {
						submitSmsCode();
					} else {
						ToastUtils.showToast("请先同意服务协议");
					}
				}
				break;
		}
	}
	/**
	 * 校验订单信息
	 */
	private boolean validateAll() {
		// Checks run in a fixed order and stop at the first failure, showing one toast per click;
		// for example, a 16-character ID shows the ID message even when the phone is also empty.
		// The phone only has to be non-empty.
		boolean valide = false;
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showToast("请输入真实姓名");
		} else if (TextUtils.isEmpty(cert) || (cert.length() != 15 && cert
						   .length() != 18)) {
			ToastUtils.showToast("请输入正确的持卡人身份证");
		} else if (TextUtils.isEmpty(expiry)) {
			ToastUtils.showToast("请输入有效期");
		} else if (TextUtils.isEmpty(cvv2)) {
			ToastUtils.showToast("请输入cvv2");
		} else if (TextUtils.isEmpty(phone)) {
			ToastUtils.showToast("请输入正确的手机号!");
		}  else if (TextUtils.isEmpty(smsCode)) {
			ToastUtils.showToast("请输入正确的验证码");
		}  else {
			valide = true;
		}
		return valide;
	}

	/**
	 * 校验获取验证码所需信息（不含验证码）
	 */
	private boolean validateForSms() {
		// This is the same chain as validateAll without the SMS code check, since the code does
		// not exist yet when it is requested.
		boolean valide = false;
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showToast("请输入真实姓名");
		} else if (TextUtils.isEmpty(cert) || (cert.length() != 15 && cert
										.length() != 18)) {
			ToastUtils.showToast("请输入正确的持卡人身份证");
		} else if (TextUtils.isEmpty(expiry)) {
			ToastUtils.showToast("请输入有效期");
		} else if (TextUtils.isEmpty(cvv2)) {
			ToastUtils.showToast("请输入cvv2");
		} else if (TextUtils.isEmpty(phone)) {
			ToastUtils.showToast("请输入正确的手机号!");
		} else {
			valide = true;
		}
		return valide;
	}

	/**
	 * 点击获取短信验证码倒计时
	 */
	class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			btn_activation_obtainmsgcode.setText("重新获取");
			btn_activation_obtainmsgcode.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The label shows whole seconds left minus one: with 5500 ms remaining, 5500 / 1000 =
			// 5 and the label reads 4. The button stays disabled on every tick.
			btn_activation_obtainmsgcode.setText("重新获取(" + ((millisUntilFinished / 1000) - 1) + ")");
			btn_activation_obtainmsgcode.setEnabled(false);
		}
	}

	/**
	 * 获取短信验证码
	 */
	private void requestSmsCode() {
		// The countdown starts before the request is sent, and each failure path below cancels it
		// and re-enables the button so the user can retry at once.
		countDownTimer = new MyCountDownTimer(timeoutMillis, intervalMillis);
		countDownTimer.start();
		progressDialog.show();
		String orderNo = ConstantsPay.orderNo;
		String cardAccount = name;
		String cardCert = cert;
		String cardYxq = expiry;
		String cardCvv = cvv2;
		String cardPhone = phone;
		String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
		// The signature input is the plain concatenation of name, ID, CVV2, phone, expiry, order
		// number and stored user key, in that order; changing the order or any value changes the
		// digest.
		String sign = Md5Utils.md5(cardAccount+cardCert+cardCvv+cardPhone+cardYxq+orderNo+SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));

		HashMap<String, String> params = new HashMap<>();
		params.put("orderNo", orderNo);
		params.put("cardAccount", cardAccount);
		params.put("cardCert", cardCert);
		params.put("cardYxq", cardYxq);
		params.put("cardCvv", cardCvv);
		params.put("cardPhone", cardPhone);
		params.put("token", token);
		params.put("sign", sign);
		HttpUtils.post("https://api.payapp.example/app/action", HttpActions.nocardOrderSmsState, params, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String result) {
				progressDialog.dismiss();
				try {
					JSONObject object = new JSONObject(result);
					// getString throws JSONException when code is missing, which lands in the
					// catch and resets the button like any other failure.
					String code = object.getString("code");
					if (Constants.successCode.equals(code)) {
						ToastUtils.showToast("获取验证码成功！");
					} else {
						AlertDialogUtils.showMessage(context, object.getString("msg"));
						countDownTimer.cancel();
						btn_activation_obtainmsgcode.setEnabled(true);
						btn_activation_obtainmsgcode.setText("重新获取");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					countDownTimer.cancel();
					btn_activation_obtainmsgcode.setEnabled(true);
					btn_activation_obtainmsgcode.setText("重新获取");
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}
			@Override
			public void onError(VolleyError exception) {
				progressDialog.dismiss();
				countDownTimer.cancel();
				btn_activation_obtainmsgcode.setEnabled(true);
				btn_activation_obtainmsgcode.setText("重新获取");
				AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
			}
		});
	}

	/**
	 * 提交短信验证码
	 */
	private void submitSmsCode() {
		progressDialog.show();
		String orderNo = ConstantsPay.orderNo;
		String smsCode = this.smsCode;
		String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
		// Confirmation is signed over the order number, SMS code and user key only; the card
		// details were sent with the code request.
		String sign = Md5Utils.md5(orderNo+smsCode+SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
		HashMap<String, String> params = new HashMap<>();
		params.put("orderNo", orderNo);
		params.put("smsCode", smsCode);
		params.put("token", token);
		params.put("sign", sign);
		HttpUtils.post("https://api.payapp.example/app/action", HttpActions.nocardOrderPayState, params, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String result) {
				progressDialog.dismiss();
				try {
					JSONObject object = new JSONObject(result);
					// optString returns an empty string for a missing code, so such a reply takes
					// the else branch and shows msg, which is itself empty if absent. Only a body
					// that is not JSON reaches the catch.
					String code = object.optString("code");
					if (Constants.successCode.equals(code)) {
						ToastUtils.showToast("提交请求成功！");
						openActivity(NocardOrderResultWaitActivity.class);
					} else {
						progressDialog.dismiss();
						AlertDialogUtils.showMessage(context, object
								.optString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}
			@Override
			public void onError(VolleyError exception) {
				progressDialog.dismiss();
				AlertDialogUtils.showMessage(context, getResources()
						.getString(R.string.fail_to_connect_server));
			}
		});
	}

}
