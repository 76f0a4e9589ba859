/*
 * Shows the user's agent application status and lets the user submit an application with an email
 * address. onCreate binds the views and calls showApplyStatus. That method sets the status text
 * and button from the orgStatus extra, fills name, ID and settlement card from stored user values,
 * and fills the email from the intent. Tapping confirm runs validateInput, and only if it passes
 * does submitApplication post the email. On a JSON reply the main screen opens.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyAgentActivity extends BaseActivity {

	@BindView(R.id.et_applyagent_name) EditText et_applyagent_name;
	@BindView(R.id.et_applyagent_id) EditText et_applyagent_id;
	@BindView(R.id.et_applyagent_settlecard) EditText et_applyagent_settlecard;
	@BindView(R.id.et_applyagent_email) EditText et_applyagent_email;
	@BindView(R.id.tv_applyagent_status) TextView tv_applyagent_status;
	@BindView(R.id.tv_applyagent_failmemo) TextView tv_applyagent_failmemo;
	@BindView(R.id.btn_applyagent_confirm) Button btn_applyagent_confirm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyagent);
		ButterKnife.bind(this);
		setTitleContent("我要做代理");
		showApplyStatus();
	}
	
	private void showApplyStatus(){
		// orgStatus must be present in the intent, since equals is called on it directly. Codes 1
		// and 2 hide the confirm button, so no new application can be sent; 3 shows the rejection
		// note and relabels the button; 0, 9 and unknown codes leave the button as laid out.
		String orgStatus = getIntent().getStringExtra("orgStatus");
		if(orgStatus.equals("0")){
			tv_applyagent_status.setText("未申请");
		} else if(orgStatus.equals("1")){
			tv_applyagent_status.setText("等待审核");
			tv_applyagent_status.setTextColor(getResources().getColor(R.color.blue));
			btn_applyagent_confirm.setVisibility(View.GONE); // 隐藏确认按钮
			et_applyagent_email.setEnabled(false); // 文本框禁用
		} else if(orgStatus.equals("2")){
			tv_applyagent_status.setText("审核通过");
			btn_applyagent_confirm.setVisibility(View.GONE);
		} else if(orgStatus.equals("3")){
			tv_applyagent_status.setText("审核驳回");
			tv_applyagent_failmemo.setVisibility(View.VISIBLE);
			btn_applyagent_confirm.setText("再次申请");
			tv_applyagent_failmemo.setText(getIntent().getStringExtra("failMemo"));
		} else if(orgStatus.equals("9")){
			tv_applyagent_status.setText("等待支付");
		} else {
			tv_applyagent_status.setText("未申请");
		}
		// 展示姓名、身份证、结算卡
		et_applyagent_name.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userAccount));
		et_applyagent_id.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userCert));
		et_applyagent_settlecard.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userBank));
		// The watcher is added before the email text is set, so it also sees the prefilled value.
		et_applyagent_email.addTextChangedListener(emailWatcher);
		et_applyagent_email.setText(getIntent().getStringExtra("userEmail"));
	}
	
	@OnClick(R.id.btn_applyagent_confirm) public void clickEvent(View view) {
		switch(view.getId()){
		case R.id.btn_applyagent_confirm: // 确认申请
			// When validation fails, nothing is sent and the toast shown by validateInput is the
			// only feedback.
			if(validateInput()){
				submitApplication();
			}
			break;
		}
	}
	
	private TextWatcher emailWatcher = new TextWatcher(){
		@Override public void onTextChanged(CharSequence text, int start, int before, int count) {}
		@Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
		@Override public void afterTextChanged(Editable edit){
			edit.toString();
		}
	};
	
	// 输入校验
	private boolean validateInput(){
		// Starts false, so each failing check only shows its toast and the method returns false.
		boolean validate = false;
		if(TextUtils.isEmpty(et_applyagent_email.getText().toString())){
			ToastUtils.showToast("请输入邮箱");
		} else if(!(et_applyagent_email.getText().toString().contains("@") && et_applyagent_email.getText().toString().contains("."))){
			ToastUtils.showToast("请输入正确的邮箱格式");
		} else {
			validate = true;
		}
		return validate;
	}
	
	// 提交申请
	private void submitApplication(){
		progressDialog.show();
		Map<String, String> params = new HashMap<String, String>();
		// The email is the only parameter; the name, ID and card shown on screen are not sent.
		params.put("userEmail", et_applyagent_email.getText().toString());
		HttpUtils.post("https://api.service.example/app/action", HttpActions.UserToOrg, params, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String response) {
				progressDialog.dismiss();
				try {
					// The response is parsed only to check that it is JSON, and its content is
					// never read, so any JSON object counts as success.
					new JSONObject(response);
					ToastUtils.showToast("申请已提交，请等待审核！");
					// On success the main screen is opened through openActivity.
					openActivity(MainActivity.class);
				} catch (JSONException e) { // Json解析错误
					e.printStackTrace();
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}
			@Override
			public void onError(VolleyError error) {
				progressDialog.dismiss();
				AlertDialogUtils.showMessage(context, error.getMessage());
			}
		});
	}
	
}
