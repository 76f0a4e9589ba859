/*
 * Collects card-holder details to pay an order with an unbound card, requests an SMS code from the
 * server, and then submits that code to confirm payment. The order amount, bank name, card number
 * and order number are read from static ConstantsPay fields. clickEvent handles every tap:
 * readInputs copies the text fields into instance strings, a validator checks them, and then
 * requestSmsCode or submitSmsCode posts a request signed with MD5 through HttpUtils.
 * requestSmsCode starts a MyCountDownTimer that keeps the code button locked, and error paths and
 * onDestroy cancel that timer.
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
import com.payment.ktb.utils.StringUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NocardOrderSubmitNobindActivity extends BaseActivity {
	@BindView(R.id.tv_nocardordersubmitnobind_amount)
	TextView tv_nocardordersubmitnobind_amount;
	@BindView(R.id.tv_nocardordersubmitnobind_cardbank)
	TextView tv_nocardordersubmitnobind_cardbank;
	@BindView(R.id.tv_nocardordersubmitnobind_cardno)
	TextView tv_nocardordersubmitnobind_cardno;
	@BindView(R.id.cb_nocardordersubmitnobind_protocol)
	CheckBox cb_nocardordersubmitnobind_protocol;
	@BindView(R.id.btn_nocardordersubmitnobind_isSelfBankCard)
	Button btn_nocardordersubmitnobind_isSelfBankCard; // 是否本人卡
	@BindView(R.id.et_nocardordersubmitnobind_name)
	EditText et_nocardordersubmitnobind_name; // 姓名
	@BindView(R.id.et_nocardordersubmitnobind_cert)
	EditText et_nocardordersubmitnobind_cert; // 身份证
	@BindView(R.id.et_nocardordersubmitnobind_yxq)
	EditText et_nocardordersubmitnobind_yxq; // 有效期
	@BindView(R.id.et_nocardordersubmitnobind_cvv2)
	EditText et_nocardordersubmitnobind_cvv2; // cvv2
	@BindView(R.id.et_nocardordersubmitnobind_phone)
	EditText et_nocardordersubmitnobind_phone; // 预留手机号码
	@BindView(R.id.et_nocardordersubmitnobind_msgcode)
	EditText et_nocardordersubmitnobind_msgcode; // 短信验证码
	@BindView(R.id.btn_nocardordersubmitnobind_obtainmsgcode)
	Button btn_nocardordersubmitnobind_obtainmsgcode; // 获取短信验证码
	@BindView(R.id.btn_nocardordersubmitnobind_confirmpayd)
	Button btn_nocardordersubmitnobind_confirmpayd; // 确认支付

	/**
	 * A new timer is created for each SMS request and stays null until the first one, which is why
	 * onDestroy checks for null.
	 */
	MyCountDownTimer countDownTimer;
	/**
	 * 122 seconds in total. Because onTick subtracts one, the first label reads 121 and the count
	 * never shows 122.
	 */
	private long totalMillis = 122 * 1000;
	private long intervalMillis = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nocardordersubmitnobind);
		ButterKnife.bind(this);
		setTitleContent("订单支付");

		// Example: an amount of 100 displays as "¥ 100元".
		tv_nocardordersubmitnobind_amount.setText("¥ " + ConstantsPay.amount + "元");
		tv_nocardordersubmitnobind_cardbank.setText(ConstantsPay.bankCardName);
		// Shows only the last four characters, so "6222021234567890" displays as "尾号7890". bankNo
		// must have at least four characters or substring throws.
		tv_nocardordersubmitnobind_cardno.setText("尾号"
				+ ConstantsPay.bankNo.substring(ConstantsPay.bankNo.length() - 4,
						ConstantsPay.bankNo.length()));
	}

	@Override
	protected void onDestroy() {
		// The field is still null if no SMS code was ever requested on this screen.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	// 把输入的值全部读取出来
	private String userName, cardCert, cardExpiry, cardCvv, cardPhone, smsCode;

	/**
	 * Must run before either validator, because the validators and both request methods read only
	 * these fields and never the EditTexts.
	 */
	private void readInputs() {
		userName = et_nocardordersubmitnobind_name.getText().toString().trim();
		// 长度为12时是脱敏显示的本人身份证，取保存的完整号码
		if (et_nocardordersubmitnobind_cert.getText().toString() != null
				&& et_nocardordersubmitnobind_cert.getText().toString()
						.length() == 12) {
			// The storage key is the login account followed by the ID_CARD suffix, so each account
			// has its own saved number. The self-card button uses the same key to fill the masked
			// value. Any 12-character entry is replaced this way, whether it was typed or filled
			// in.
			cardCert = SharedPreferencesUtils
					.getStringOrEmpty(SharedPreferencesUtils
							.getStringOrEmpty(ConstantsUser.LOGIN_ACCOUNT)
							+ ConstantsUser.ID_CARD);
		} else {
			cardCert = et_nocardordersubmitnobind_cert.getText().toString()
					.trim();
		}
		cardExpiry = et_nocardordersubmitnobind_yxq.getText().toString().trim();
		cardCvv = et_nocardordersubmitnobind_cvv2.getText().toString().trim();
		cardPhone = et_nocardordersubmitnobind_phone.getText().toString()
				.trim();
		smsCode = et_nocardordersubmitnobind_msgcode.getText().toString().trim();
	}

	@OnClick({R.id.btn_nocardordersubmitnobind_obtainmsgcode, R.id.btn_nocardordersubmitnobind_confirmpayd, R.id.btn_nocardordersubmitnobind_isSelfBankCard, R.id.tv_nocardordersubmitnobind_protocol})
	public void clickEvent(View v) {
		switch (v.getId()) {
		// 本人卡
		case R.id.btn_nocardordersubmitnobind_isSelfBankCard:
			// Fills the name and a masked ID number from the values stored for the logged-in
			// account. readInputs later swaps the masked ID back for the full stored number.
			et_nocardordersubmitnobind_name
					.setText(SharedPreferencesUtils
							.getStringOrEmpty(SharedPreferencesUtils
									.getStringOrEmpty(ConstantsUser.LOGIN_ACCOUNT)
									+ ConstantsUser.REAL_NAME));
			et_nocardordersubmitnobind_cert.setText(StringUtils
					.maskIdCard(SharedPreferencesUtils
							.getStringOrEmpty(SharedPreferencesUtils
									.getStringOrEmpty(ConstantsUser.LOGIN_ACCOUNT)
									+ ConstantsUser.ID_CARD)));
			break;

		// 获取短信验证码
		case R.id.btn_nocardordersubmitnobind_obtainmsgcode:
			// Requesting a code needs every field except the code itself, so the lighter validator
			// is used here.
			readInputs();
			if (validateSmsInput()) {
				requestSmsCode();
			}
			break;

		// 协议
		case R.id.tv_nocardordersubmitnobind_protocol:
			openActivity(ProtocolActivity.class);
			break;
		// 确认支付
		case R.id.btn_nocardordersubmitnobind_confirmpayd:
			readInputs();
			if (validatePayInput()) {
				// The agreement checkbox is checked only after input validation passes, so input
				// errors are shown first. The break skips the submit.
				if (!cb_nocardordersubmitnobind_protocol.isChecked()) {
					ToastUtils.showToast("请先同意服务协议");
					break;
				}
				submitSmsCode();
			}
			break;
		default:
			break;
		}
	}

	// 验证支付输入
	private boolean validatePayInput() {
		// Checks run in field order and only the first failure is toasted. The ID must be 15 or 18
		// characters long, so a 16-character entry is rejected here.
		boolean flag = false;
		if (TextUtils.isEmpty(userName)) {
			ToastUtils.showToast("请输入真实姓名");
		} else if (TextUtils.isEmpty(cardCert)
				|| !(cardCert.length() == 15 || cardCert.length() == 18)) {
			ToastUtils.showToast("请输入正确的持卡人身份证");
		} else if (TextUtils.isEmpty(cardExpiry)) {
			ToastUtils.showToast("请输入有效期");
		} else if (TextUtils.isEmpty(cardCvv)) {
			ToastUtils.showToast("请输入cvv2");
		} else if (TextUtils.isEmpty(cardPhone)) {
			ToastUtils.showToast("请输入正确的手机号!");
		} else if (TextUtils.isEmpty(smsCode)) {
			ToastUtils.showToast("请输入正确的验证码");
		} else {
			flag = true;
		}
		return flag;
	}

	// 验证短信输入
	private boolean validateSmsInput() {
		// Same checks and messages as validatePayInput, except there is no SMS code check.
		boolean flag = false;
		if (TextUtils.isEmpty(userName)) {
			ToastUtils.showToast("请输入真实姓名");
		} else if (TextUtils.isEmpty(cardCert)
				|| !(cardCert.length() == 15 || cardCert.length() == 18)) {
			ToastUtils.showToast("请输入正确的持卡人身份证");
		} else if (TextUtils.isEmpty(cardExpiry)) {
			ToastUtils.showToast("请输入有效期");
		} else if (TextUtils.isEmpty(cardCvv)) {
			ToastUtils.showToast("请输入cvv2");
		} else if (TextUtils.isEmpty(cardPhone)) {
			ToastUtils.showToast("请输入正确的手机号!");
		} else {
			flag = true;
		}
		return flag;
	}

	// ================================ 请求短信 ============================================
	private void requestSmsCode() {
		// The timer starts before the request is sent, and its first onTick disables the code
		// button at once, so the user cannot fire a second request while this one is in flight.
		countDownTimer = new MyCountDownTimer(totalMillis, intervalMillis);
		countDownTimer.start();
		progressDialog.show();

		String orderNo = ConstantsPay.orderNo;
		String cardAccount = userName;
		String cardCert = this.cardCert;
		String cardYxq = cardExpiry;
		String cardCvv = this.cardCvv;
		String cardPhone = this.cardPhone;
		String token = SharedPreferencesUtils
				.getStringOrEmpty(ConstantsUser.userToken);
		// The signature concatenates account, ID, cvv2, phone, expiry, order number and the stored
		// user key in that order. This order differs from the order the parameters are put in, and
		// the server must recompute it the same way.
		String sign = Md5Utils.md5(cardAccount + cardCert + cardCvv + cardPhone
				+ cardYxq + orderNo
				+ SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
		HashMap<String, String> params = new HashMap<>();
		params.put("orderNo", orderNo);
		params.put("cardAccount", cardAccount);
		params.put("cardCert", cardCert);
		params.put("cardYxq", cardYxq);
		params.put("cardCvv", cardCvv);
		params.put("cardPhone", cardPhone);
		params.put("token", token);
		params.put("sign", sign);
		HttpUtils.post("https://api.payservice.example/app/action", HttpActions.nocardOrderSmsState, params, requestQueue,
				new HttpCallbackListener() {
					@Override
					public void onSuccess(String response) {
						progressDialog.dismiss();
						try {
							JSONObject jsonObject = new JSONObject(response);
							String code = jsonObject.getString("code");
							// On success, confirm-pay is enabled and the timer keeps running, so
							// the code button stays locked until onFinish.
							if (Constants.successCode.equals(code)) {
								ToastUtils.showToast("获取验证码成功！");
								btn_nocardordersubmitnobind_confirmpayd
										.setEnabled(true);
							} else {
								// getString throws when code or msg is missing, which sends the
								// response into the JSONException branch below.
								String msg = jsonObject.getString("msg");
								AlertDialogUtils.showMessage(context, msg);
								// The timer is cancelled before the label is reset so that no
								// later tick overwrites "重新获取" or disables the button again.
								countDownTimer.cancel();
								btn_nocardordersubmitnobind_obtainmsgcode
										.setEnabled(true);
								btn_nocardordersubmitnobind_obtainmsgcode
										.setText("重新获取");
							}
						} catch (JSONException e) {
							e.printStackTrace();
							countDownTimer.cancel();
							btn_nocardordersubmitnobind_obtainmsgcode
									.setEnabled(true);
							btn_nocardordersubmitnobind_obtainmsgcode
									.setText("重新获取");
							AlertDialogUtils.showMessage(context, getResources()
									.getString(R.string.json_parse_error));
						}
					}

					@Override
					public void onError(VolleyError error) {
						progressDialog.dismiss();
						countDownTimer.cancel();
						btn_nocardordersubmitnobind_obtainmsgcode
								.setEnabled(true);
						btn_nocardordersubmitnobind_obtainmsgcode
								.setText("重新获取");
						AlertDialogUtils.showMessage(context, getResources()
								.getString(R.string.fail_to_connect_server));
					}
				});
	}

	// ================================= 确认支付 ============================================
	private void submitSmsCode() {
		progressDialog.show();

		String orderNo = ConstantsPay.orderNo;
		String valicode = smsCode;
		String token = SharedPreferencesUtils
				.getStringOrEmpty(ConstantsUser.userToken);
		// sign = md5(orderNo + smsCode + 签名密钥)
		String sign = Md5Utils.md5(orderNo + valicode
				+ SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
		HashMap<String, String> params = new HashMap<>();
		params.put("orderNo", orderNo);
		params.put("smsCode", valicode);
		params.put("token", token);
		params.put("sign", sign);
		HttpUtils.post("https://api.payservice.example/app/action", HttpActions.nocardOrderPayState, params, requestQueue,
				new HttpCallbackListener() {
					@Override
					public void onSuccess(String response) {
						progressDialog.dismiss();
						try {
							JSONObject json = new JSONObject(response);
							// Unlike the SMS path, optString yields an empty string for a missing
							// key, so a response without code falls into the error branch instead
							// of throwing.
							String code = json.optString("code");
							if (Constants.successCode.equals(code)) {
								ToastUtils.showToast("提交请求成功！");
								// The wait screen is opened only when the server returns the
								// success code. Every other outcome leaves the user here to retry.
								openActivity(NocardOrderResultWaitActivity.class);
							} else {
								progressDialog.dismiss();
								AlertDialogUtils.showMessage(context,
										json.optString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							AlertDialogUtils.showMessage(context, getResources()
									.getString(R.string.json_parse_error));
						}
					}

					@Override
					public void onError(VolleyError error) {
						progressDialog.dismiss();
						AlertDialogUtils.showMessage(context, getResources()
								.getString(R.string.fail_to_connect_server));
					}
				});
	}

	/**
	 * 获取验证码计时类
	 */
	class MyCountDownTimer extends CountDownTimer {


		/**
		 * Both values are passed through to CountDownTimer: the total duration and the tick
		 * interval, in milliseconds.
		 */
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Runs when the full period elapses without a cancel, and unlocks the button for
			// another request.
			btn_nocardordersubmitnobind_obtainmsgcode.setText("重新获取");
			btn_nocardordersubmitnobind_obtainmsgcode.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Example: with 60,500 ms left, integer division gives 60 and the label reads
			// "重新获取(59)". Disabling the button on every tick keeps it locked for the whole count.
			btn_nocardordersubmitnobind_obtainmsgcode.setText("重新获取(" + (millisUntilFinished / 1000 - 1) + ")");
			btn_nocardordersubmitnobind_obtainmsgcode.setEnabled(false);
		}
	}
}
