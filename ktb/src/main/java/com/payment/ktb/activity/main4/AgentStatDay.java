/*
 * Shows an agent's statistics screen from values passed in the launching intent and routes taps to
 * related screens. onCreate inflates the layout, binds the views and then calls showStatistics,
 * which writes to those views, so these steps must run in that order. showStatistics fills a
 * message badge and the money and count labels, then picks the visible medals and an agent-level
 * label from orgType. clickEvent dispatches on the tapped view id. Back finishes the screen, the
 * message area requests the message list and opens the message screen with its records, and each
 * other target starts its own activity.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.view.BadgeView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentStatDay extends BaseActivity {

	/**
	 * Each bound field is null until ButterKnife.bind runs in onCreate.
	 */
	@BindView(R.id.tv_agentstatday_dayProfit) TextView tv_agentstatday_dayProfit;
	@BindView(R.id.tv_agentstatday_payCount) TextView tv_agentstatday_payCount;
	@BindView(R.id.tv_agentstatday_paySumPrice) TextView tv_agentstatday_paySumPrice;
	@BindView(R.id.tv_agentstatday_allProfit) TextView tv_agentstatday_allProfit;
	@BindView(R.id.tv_agentstatday_dayOrg) TextView tv_agentstatday_dayOrg;
	@BindView(R.id.tv_agentstatday_childOrgCount) TextView tv_agentstatday_childOrgCount;
	@BindView(R.id.tv_agentstatday_passUser) TextView tv_agentstatday_passUser;
	@BindView(R.id.tv_agentstatday_regUser) TextView tv_agentstatday_regUser;
	@BindView(R.id.iv_agentstatday_medal1) ImageView iv_agentstatday_medal1;
	@BindView(R.id.iv_agentstatday_medal2) ImageView iv_agentstatday_medal2;
	@BindView(R.id.iv_agentstatday_medal3) ImageView iv_agentstatday_medal3;
	@BindView(R.id.iv_agentstatday_medal4) ImageView iv_agentstatday_medal4;
	@BindView(R.id.tv_agentstatday_agentlevel) TextView tv_agentstatday_agentlevel;
	@BindView(R.id.rl_agentstatday_message) RelativeLayout rl_agentstatday_message;
	/**
	 * Created in showStatistics and laid over the message area.
	 */
	BadgeView badge;
	/**
	 * Sent as the page parameter of the message-list request; nothing in this class changes it, so
	 * each request from here asks for page 0.
	 */
	int page = 0; // 分页

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agentstatday);
		// Binding needs the inflated layout from setContentView, and showStatistics needs the
		// bound fields, so neither call can move earlier.
		ButterKnife.bind(this);
		showStatistics();
	}
	
	// 展示统计数据
	private void showStatistics(){
		// 展示消息条数
		badge = new BadgeView(context);
		// The badge sits on the same view that opens the messages when tapped.
		badge.setTargetView(rl_agentstatday_message);
		badge.setTextColor(getResources().getColor(R.color.red));
		badge.setBackground(10, getResources().getColor(R.color.white));
		badge.setTextSize(8);
		// A missing unReadMsg extra counts as 0.
		badge.setBadgeCount(getIntent().getIntExtra("unReadMsg", 0));
		// 展示其他数据
		tv_agentstatday_dayProfit.setText("¥ " + String.format(Locale.US, "%.2f", getIntent().getDoubleExtra("dayProfit", 0.00)));
		// Count values are passed as strings and shown without formatting, unlike the money
		// values.
		tv_agentstatday_payCount.setText(getIntent().getStringExtra("payCount"));
		tv_agentstatday_paySumPrice.setText("¥ " + String.format(Locale.US, "%.2f", getIntent().getDoubleExtra("paySumPrice", 0.00)));
		tv_agentstatday_allProfit.setText("¥ " + String.format(Locale.US, "%.2f", getIntent().getDoubleExtra("allProfit", 0.00)));
		tv_agentstatday_dayOrg.setText(getIntent().getStringExtra("dayOrg"));
		tv_agentstatday_childOrgCount.setText(getIntent().getStringExtra("childOrgCount"));
		tv_agentstatday_passUser.setText(getIntent().getStringExtra("passUser"));
		tv_agentstatday_regUser.setText(getIntent().getStringExtra("regUser"));
		// 显示奖牌
		String orgType = getIntent().getStringExtra("orgType");
		// The codes are matched exactly. L33 leaves only medal2 visible, L31 leaves medal1 and
		// medal2, L30 leaves medals 1 to 3, and any other code keeps all four.
		if(orgType.equals("L33")){ // 经销商
			iv_agentstatday_medal1.setVisibility(View.GONE);
			iv_agentstatday_medal3.setVisibility(View.GONE);
			iv_agentstatday_medal4.setVisibility(View.GONE);
			tv_agentstatday_agentlevel.setText("代理级别：经销商");
		} else if(orgType.equals("L31")){ // 一级代理
			iv_agentstatday_medal3.setVisibility(View.GONE);
			iv_agentstatday_medal4.setVisibility(View.GONE);
			tv_agentstatday_agentlevel.setText("代理级别：一级代理");
		} else if(orgType.equals("L30")){ // 办事处
			iv_agentstatday_medal4.setVisibility(View.GONE);
			tv_agentstatday_agentlevel.setText("代理级别：办事处");
		} else {
			tv_agentstatday_agentlevel.setText("代理级别：内部员工");
		}
	}
	
	/**
	 * These ids match the listeners wired in the view binder; an id that is handled in the switch
	 * but not wired there never reaches this method.
	 */
	@OnClick({R.id.ll_agentstatday_title_back, R.id.rl_agentstatday_message, R.id.btn_agentstatday_dayProfit,
			R.id.ll_agentstatday_salestatistics, R.id.ll_agentstatday_customermanage, R.id.ll_agentstatday_agentmanage,
			R.id.ll_agentstatday_ordermanage, R.id.ll_agentstatday_profitmanage})
	public void clickEvent(View view) {
		// Ids without a case fall through the switch and do nothing.
		switch(view.getId()){
		case R.id.ll_agentstatday_title_back: // 返回
			finish();
			break;
		case R.id.rl_agentstatday_message: // 消息
			// The message screen is not opened here; requestMessages opens it only when the
			// request succeeds.
			requestMessages();
			break;
		case R.id.btn_agentstatday_dayProfit: // 利润提现
			startActivity(new Intent(context, ProfitWithdrawActivity.class));
			break;
		case R.id.ll_agentstatday_salestatistics: // 销售统计
			startActivity(new Intent(context, SaleStatisticsActivity.class));
			break;
		case R.id.ll_agentstatday_customermanage: // 客户管理
			startActivity(new Intent(context, CustomerManageActivity.class));
			break;
		case R.id.ll_agentstatday_agentmanage: // 代理管理
			startActivity(new Intent(context, AgentManageActivity.class));
			break;
		case R.id.ll_agentstatday_ordermanage: // 订单管理
			startActivity(new Intent(context, OrderManageActivity.class));
			break;
		case R.id.ll_agentstatday_profitmanage: // 利润管理
			startActivity(new Intent(context, ProfitManageActivity.class));
			break;
		}
	}
	
	// 查看机构消息
	public void requestMessages(){
		// Both callbacks dismiss this dialog, so a success, a parse error or a request error all
		// close it.
		progressDialog.show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(page));
		HttpUtils.post("https://api.service.example/app/action", HttpActions.OrgMsgList, params, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String response) {
				progressDialog.dismiss();
				try {
					// A JSONException arises only if the whole response is not a JSON object; it
					// then shows an error dialog and opens no screen.
					JSONObject jsonObject = new JSONObject(response);
					Intent intent = new Intent(context, AgentMsgActivity.class);
					// Only the records field is passed on, still as a JSON string; optString gives
					// an empty string when the field is absent, so the message screen still opens.
					intent.putExtra("records", jsonObject.optString("records"));
					startActivity(intent);
				} catch (JSONException e) { // Json解析错误
					e.printStackTrace();
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}
			@Override
			public void onError(VolleyError error) {
				progressDialog.dismiss();
				// The error's message is shown as it is, with no local text added.
				AlertDialogUtils.showMessage(context, error.getMessage());
			}
		});
	}
	
}
