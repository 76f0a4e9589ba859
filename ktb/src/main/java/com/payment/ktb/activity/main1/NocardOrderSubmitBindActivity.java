/*
 * Pays an order with the card details held in ConstantsPay, first requesting an SMS code and then
 * submitting that code to the server. onCreate fills the summary views from ConstantsPay, and
 * clickEvent routes the four clickable views. requestSmsCode starts MyCountDownTimer and posts the
 * code request; submitOrder posts the entered code and opens the waiting screen on success. Each
 * code request creates a new timer, and that timer drives the get-code button's text and enabled
 * state until it finishes or is cancelled on failure or in onDestroy. Both requests send a sign
 * that is the MD5 of the order number, the code when there is one, and the stored user key.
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
import com.payment.ktb.utils.LogUtil;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NocardOrderSubmitBindActivity extends BaseActivity {
	@BindView(R.id.tv_nocardordersubmitbind_amount)
	TextView tv_nocardordersubmitbind_amount;//金额
	@BindView(R.id.tv_nocardordersubmitbind_cardbank)
	TextView tv_nocardordersubmitbind_cardbank;//所属银行
	@BindView(R.id.tv_nocardordersubmitbind_cardno)
	TextView tv_nocardordersubmitbind_cardno;//银行卡尾号
	@BindView(R.id.et_nocardordersubmitbind_msgcode)
	EditText et_nocardordersubmitbind_msgcode;//短信验证码
	@BindView(R.id.btn_nocardordersubmitbind_obtainmsgcode)
	Button btn_nocardordersubmitbind_obtainmsgcode;//获取短信验证码
	@BindView(R.id.cb_nocardordersubmitbind_protocol)
	CheckBox cb_nocardordersubmitbind_protocol;//协议打勾
	@BindView(R.id.tv_nocardordersubmitbind_phone)
	TextView tv_nocardordersubmitbind_phone;//电话号码
	@BindView(R.id.btn_nocardordersubmitbind_confirmpayd)
	Button btn_nocardordersubmitbind_confirmpayd;//确认支付
	
	
	/**
	 * Countdown length for the get-code button, 122000 ms in 1000 ms ticks; onTick shows how it is
	 * displayed.
	 */
	private long totalMillis=122000;
	private long intervalMillis=1000;
	/**
	 * Null until the first code request, and replaced by each new one; the callbacks and onDestroy
	 * act on whichever timer is current.
	 */
	MyCountDownTimer countDownTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nocardordersubmitbind);
		// Must follow setContentView, because binding looks the views up in the inflated layout.
		ButterKnife.bind(this);
		
		tv_nocardordersubmitbind_phone.setText(ConstantsPay.cardPhone);
		tv_nocardordersubmitbind_amount.setText("¥ "+ConstantsPay.amount+"元");
		tv_nocardordersubmitbind_cardbank.setText(ConstantsPay.bankCardName);
		// Needs ConstantsPay.bankNo to be non-null with at least four characters, since substring
		// takes its last four; for example "6222021234" displays 尾号1234.
		tv_nocardordersubmitbind_cardno.setText("尾号"+ConstantsPay.bankNo.substring(ConstantsPay.bankNo.length()-4, ConstantsPay.bankNo.length()));
		setTitleContent("订单支付");
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling stops onTick and onFinish from touching the button after the activity is
		// gone; the null check covers the case where no code was ever requested.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
	
	
	
	/**
	 * Single handler for the four views listed here; the ViewBinder sends each debounced click to
	 * it, and the switch dispatches on the view id.
	 */
	@OnClick({R.id.btn_nocardordersubmitbind_tonobind, R.id.btn_nocardordersubmitbind_obtainmsgcode, R.id.tv_nocardordersubmitbind_protocol, R.id.btn_nocardordersubmitbind_confirmpayd})
	public void clickEvent(View view) {
		switch (view.getId()) {
		case R.id.btn_nocardordersubmitbind_tonobind://跳转至未绑卡支付页面
			openActivity(NocardOrderSubmitNobindActivity.class);
			break;
		case R.id.btn_nocardordersubmitbind_obtainmsgcode://获取短信验证码
			LogUtil.logError("1");
			requestSmsCode();
			LogUtil.logError("2");
			break;
		case R.id.tv_nocardordersubmitbind_protocol:
			openActivity(ProtocolActivity.class);//跳转至协议页面
			break;
		case R.id.btn_nocardordersubmitbind_confirmpayd://确认支付
			// A blank code is reported before an unchecked agreement, and submitOrder runs only
			// when both checks pass.
			if (TextUtils.isEmpty(et_nocardordersubmitbind_msgcode.getText().toString().trim())) {
				ToastUtils.showToast("请输入短信验证码！");
			}else if (!cb_nocardordersubmitbind_protocol.isChecked()) {
				ToastUtils.showToast("请先同意服务协议");
			}else {
				submitOrder();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 获取短信验证码
	 */
	private void requestSmsCode() {
		//开启倒计时
		this.countDownTimer=new MyCountDownTimer(totalMillis, intervalMillis);
		// The timer starts before the request is sent, so the button locks from the first tick;
		// the failure paths below cancel the timer and unlock the button.
		this.countDownTimer.start();
		
		progressDialog.show();
		String orderNo=ConstantsPay.orderNo;
		String token=SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
		// The sign is the MD5 of the order number followed directly by the stored user key, with
		// no separator.
		String sign=Md5Utils.md5(orderNo+SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("orderNo", orderNo);
		params.put("token", token);
		params.put("sign", sign);
		// The callbacks run after the response arrives, and every path dismisses progressDialog
		// first.
		HttpUtils.post("https://api.payment.example/app/action", HttpActions.nocardOrderSmsState, params, requestQueue, new HttpCallbackListener() {
			
			@Override
			public void onSuccess(String response) {
				progressDialog.dismiss();
				try {
					JSONObject jo=new JSONObject(response);
					String code=jo.getString("code");
					// Only a code equal to Constants.successCode counts as success; it enables the
					// confirm button and leaves the countdown running.
					if (Constants.successCode.equals(code)) {
						ToastUtils.showToast("获取验证码成功！");
						btn_nocardordersubmitbind_confirmpayd.setEnabled(true);
					}else {
						// On refusal the server's msg is shown. Because the timer is cancelled,
						// onFinish never runs, so the button is reset here by hand.
						AlertDialogUtils.showMessage(context, jo.getString("msg"));
						countDownTimer.cancel();
						btn_nocardordersubmitbind_obtainmsgcode.setEnabled(true);
						btn_nocardordersubmitbind_obtainmsgcode.setText("重新获取");
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
					// An unparsable response gets the same reset as a refusal, followed by a
					// generic parse-error message.
					countDownTimer.cancel();
					btn_nocardordersubmitbind_obtainmsgcode.setEnabled(true);
					btn_nocardordersubmitbind_obtainmsgcode.setText("重新获取");
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}
			
			@Override
			public void onError(VolleyError error) {
				progressDialog.dismiss();
				// A network failure also cancels the countdown and restores the button so the user
				// can retry at once.
				countDownTimer.cancel();
				btn_nocardordersubmitbind_obtainmsgcode.setEnabled(true);
				btn_nocardordersubmitbind_obtainmsgcode.setText("重新获取");
				AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
			}
		});
	}
	
	
	
	/**
	 * 提交订单
	 */
	private void submitOrder() {
		progressDialog.show();
		//组装提交订单请求参数
		String orderNo=ConstantsPay.orderNo;
		String smsCode=et_nocardordersubmitbind_msgcode.getText().toString().trim();
		String token=SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
		// This sign places the trimmed SMS code between the order number and the key, matching the
		// smsCode value sent.
		String sign=Md5Utils.md5(orderNo+smsCode+SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("orderNo", orderNo);
		params.put("smsCode", smsCode);
		params.put("token", token);
		params.put("sign", sign);
		
		HttpUtils.post("https://api.payment.example/app/action", HttpActions.nocardOrderPayState, params, requestQueue, new HttpCallbackListener() {
			
			@Override
			public void onSuccess(String response) {
				progressDialog.dismiss();
				try {
					JSONObject jo=new JSONObject(response);
					// optString yields an empty string for a missing field instead of throwing, so
					// only a body that cannot be parsed reaches the catch.
					String code=jo.optString("code");
					if (Constants.successCode.equals(code)) {
						ToastUtils.showToast("提交请求成功！");
						//跳至等待结果展示页面
						openActivity(NocardOrderResultWaitActivity.class);
					}else {
						AlertDialogUtils.showMessage(context, jo.optString("msg"));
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
	 * 自定义倒计时器
	 *
	 */
	class MyCountDownTimer extends CountDownTimer{

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Runs only when the full period elapses without cancel, which unlocks the button for
			// another request.
			btn_nocardordersubmitbind_obtainmsgcode.setText("重新获取");
			btn_nocardordersubmitbind_obtainmsgcode.setEnabled(true);
			
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The number shown is whole seconds left minus one: with 122000 ms left it reads 121,
			// and with 5400 ms left it reads 4.
			btn_nocardordersubmitbind_obtainmsgcode.setText("重新获取("+((millisUntilFinished/1000)-1)+")");
			// Disabled again on every tick, so the button stays locked for the whole countdown.
			btn_nocardordersubmitbind_obtainmsgcode.setEnabled(false);
		}
		
	}
	
}
