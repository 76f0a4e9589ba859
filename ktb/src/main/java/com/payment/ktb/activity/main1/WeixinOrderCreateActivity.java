/*
 * Lets the user enter an amount, checks it against minimum and maximum limits kept in shared
 * preferences, then posts an order request signed with MD5. On success, the amount and the
 * response's order number, time and QR code are written to ConstantsPay statics, and
 * WeixinOrderConfirmActivity is opened to show them. On code "ERR504" a dialog's callback runs
 * loadShopInfo. That method fetches shop data into ConstantsUser statics and per-phone preference
 * keys, then opens BasicalInfoActivity. Every request shows progressDialog, and every callback
 * path dismisses it.
 */
package com.payment.ktb.activity.main1;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.AlertInterface;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.main4.BasicalInfoActivity;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.DeviceUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinOrderCreateActivity extends BaseActivity {
	@BindView(R.id.et_weixinordercreate_amount)
	EditText et_weixinordercreate_amount;
	@BindView(R.id.tv_nocardordercreate_amountMin)
	TextView tv_nocardordercreate_amountMin;
	@BindView(R.id.tv_nocardordercreate_amountMax)
	TextView tv_nocardordercreate_amountMax;
	@BindView(R.id.tv_nocardordercreate_time)
	TextView tv_nocardordercreate_time;

	/**
	 * Empty until onResume sets it to epoch millis. Repeated submits during one visit reuse the
	 * same value.
	 */
	String linkId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixinordercreate);
		ButterKnife.bind(this);
		setTitleContent("微信收款");

		// Limits are stored as strings; when a key is absent, the label shows only "元".
		tv_nocardordercreate_amountMin.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.nocardOrderMin) + "元");
		tv_nocardordercreate_amountMax.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.nocardOrderMax) + "元");
		String start = SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.nocardOrderStart);
		String end = SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.nocardOrderEnd);
		// The start and end strings are joined with a hyphen as they are stored; an empty key
		// leaves its side blank.
		tv_nocardordercreate_time.setText(start + "-" + end);
	}

	@OnClick(R.id.btn_weixinordercreate_next)
	public void clickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_weixinordercreate_next:
			if (checkAmount()) {
				// The order type "20" goes into both the signature and the params. On success it
				// is stored in ConstantsPay.bankCardNameTemp.
				submitOrder("20");
			}
			break;
		}
	}

	private boolean checkAmount() {
		// Trimmed, so " 50 " is accepted and parsed as 50.
		String amount = et_weixinordercreate_amount.getText().toString().trim();
		if (TextUtils.isEmpty(amount)) {
			ToastUtils.showToast("请输入金额！");
			return false;
		} else if (!isNumber(amount)) {
			ToastUtils.showToast("请输入正确的金额！");
			return false;
		} else if(!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.nocardOrderMin)) &&
				Double.parseDouble(amount) < Double.parseDouble(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.nocardOrderMin))) {
			// Reached only when a minimum is stored; an empty key skips the lower bound. For
			// example, with min "10" and amount "5", 5.0 < 10.0, so the amount is rejected.
			ToastUtils.showToast("交易金额不能小于" + SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.nocardOrderMin));
			return false;
		} else if(!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.nocardOrderMax)) &&
				Double.parseDouble(amount) > Double.parseDouble(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.nocardOrderMax))) {
			// Equal values pass: with max "5000", an amount of "5000" is not greater, so it is
			// accepted.
			ToastUtils.showToast("交易金额不能大于" + SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.nocardOrderMax));
			return false;
		} else {
			return true;
		}

	}

	private boolean isNumber(String s) {
		try {
			// The parsed value is discarded; only whether an exception is thrown matters.
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private void submitOrder(final String orderType) {
		progressDialog.show();
		// Captured as final so the success callback stores the amount that was submitted, even if
		// the field changes while the request is in flight.
		final String amount = et_weixinordercreate_amount.getText().toString().trim();
		String version = DeviceUtils.getVersionName();
		String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
		// The MD5 input is the plain concatenation, with no separators, of amount, linkId,
		// orderType, version and the user key. The user key is not sent in the params, only inside
		// the hash.
		String sign = Md5Utils.md5(amount + linkId + orderType + version + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));

		HashMap<String, String> params = new HashMap<>();
		params.put("linkId", linkId);
		params.put("orderType", orderType);
		params.put("amount", amount);
		params.put("version", version);
		params.put("token", token);
		params.put("sign", sign);

		HttpUtils.post("https://api.shop.example/app/action", HttpActions.weixinOrderCreateState, params,
				requestQueue, new HttpCallbackListener() {
					@Override
					public void onSuccess(String response) {
						progressDialog.dismiss();
						try {
							JSONObject jsonObject = new JSONObject(response);
							final String code = jsonObject.optString("code");
							// On success, all values come from this response, read with optString,
							// so a missing key becomes "" rather than an error.
							if (Constants.successCode.equals(code)) {
								// These statics are exactly what
								// WeixinOrderConfirmActivity.showOrderInfo reads: the amount,
								// orderNo, orderTime and qrcode.
								ConstantsPay.bankCardNoTemp = amount;
								ConstantsPay.bankCardNameTemp = orderType;
								ConstantsPay.bankCodeTemp = jsonObject.optString("orderNo");
								ConstantsPay.bankBranchTemp = jsonObject.optString("orderTime");
								ConstantsPay.pendingChannel = jsonObject.optString("qrcode");

								openActivity(WeixinOrderConfirmActivity.class);
							} else if ("ERR504".equals(code)) {
								// The dialog shows the server's msg. Its AlertInterface callback
								// is what runs loadShopInfo.
								AlertDialogUtils.showTwoButtonDialog(context,
										jsonObject.optString("msg"), "取消", "去认证", new AlertInterface() {
											@Override
											public void onAlertDialog(Dialog dialog) {
												loadShopInfo();
											}
										});
							} else {
								AlertDialogUtils.showMessage(context, jsonObject.optString("msg"));
							}
						} catch (JSONException e) {
							// A response that is not valid JSON lands here after the dialog is
							// already dismissed, and a parse-error message is shown.
							e.printStackTrace();
							AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
						}
					}

					@Override
					public void onError(VolleyError e) {
						// Network or HTTP failure: the dialog is dismissed and a fixed connection
						// message is shown.
						progressDialog.dismiss();
						AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh linkId on every resume, so returning from the confirm screen and submitting
		// again sends and signs a new value.
		linkId = String.valueOf(new Date().getTime());
	}

	//获取商户信息
	public void loadShopInfo() {
		progressDialog.show();

		String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
		// Unlike the order request, this signature hashes the user key alone.
		String sign = Md5Utils.md5(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));

		HashMap<String, String> params = new HashMap<>();
		params.put("token", token);
		params.put("sign", sign);

		HttpUtils.post("https://api.shop.example/app/action", HttpActions.shopInfoState, params,
				requestQueue, new HttpCallbackListener() {
					@Override
					public void onSuccess(String response) {
						progressDialog.dismiss();
						try {
							JSONObject jsonObject = new JSONObject(response);
							final String code = jsonObject.optString("code");
							if(Constants.successCode.equals(code)) {
								// Every field is copied with optString, so any missing key
								// overwrites the previous static with "".
								ConstantsUser.tempUserFieldO = jsonObject.optString("isEdit");
								//商户状态
								ConstantsUser.tempUserFieldQ = jsonObject.optString("shopStatus");
								//商户状态中文
								ConstantsUser.tempUserFieldE = jsonObject.optString("shopStatusCn");
								ConstantsUser.tempUserFieldR = jsonObject.optString("selfStatus");

								// Each key is prefixed with the stored phone, so these values are
								// kept separately per phone number.
								SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopCertType, jsonObject.optString("shopCert"));
								SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopAccountType, jsonObject.optString("shopAccount"));
								SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopBankType, jsonObject.optString("shopBank"));

								SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1, jsonObject.optString("pic1"));
								SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2, jsonObject.optString("pic2"));
								SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic3, jsonObject.optString("pic3"));
								SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4, jsonObject.optString("pic4"));

								ConstantsUser.tempUserFieldB = jsonObject.optString("picQr");
								ConstantsUser.tempUserFieldC = jsonObject.optString("showMsg");
								ConstantsUser.tempUserFieldP = jsonObject.optString("orgId");
								//是否激活
								ConstantsUser.tempUserFieldD = jsonObject.optString("activationStatus");

								// Opened only on the success code; any other code shows the
								// server's msg and stays here.
								openActivity(BasicalInfoActivity.class);

							} else {
								AlertDialogUtils.showMessage(context, jsonObject.optString("msg"));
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
