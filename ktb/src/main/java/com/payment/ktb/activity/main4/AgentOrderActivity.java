/*
 * Shows the agent level the user reached and the price to pay, then creates a payment order.
 * showAgentInfo reads the "orgType" and "payPrice" extras to choose which medals stay visible and
 * which level message to show. The pay button leads to submitPayment, which posts an order-create
 * request. On a parsed reply it opens OrderConfirmBuyMembershipActivity with the order number and
 * bound cards. onResume sets the timestamp that submitPayment sends, so each return to this screen
 * yields a fresh link id.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.main1.OrderConfirmBuyMembershipActivity;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentOrderActivity extends BaseActivity {

    @BindView(R.id.iv_agentorder_medal1)
    ImageView iv_agentorder_medal1;
    @BindView(R.id.iv_agentorder_medal2)
    ImageView iv_agentorder_medal2;
    @BindView(R.id.iv_agentorder_medal3)
    ImageView iv_agentorder_medal3;
    @BindView(R.id.iv_agentorder_medal4)
    ImageView iv_agentorder_medal4;

    @BindView(R.id.tv_agentorder_amount)
    TextView tv_agentorder_amount;
    @BindView(R.id.tv_agentorder_agentlevel)
    TextView tv_agentorder_agentlevel;

    @BindView(R.id.btn_agentorder_pay)
    Button btn_agentorder_pay;

    /**
     * Milliseconds since the epoch as text, refreshed in onResume and sent as linkId.
     */
    private String timestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentorder);
        ButterKnife.bind(this);
        setTitleContent("代理商");
        showAgentInfo();
    }

    private void showAgentInfo() {
        String orgType = getIntent().getStringExtra("orgType");
        // Medals are hidden from the end. L33 leaves only medal1, L31 leaves medal1 and medal2,
        // L30 leaves the first three, and any other value keeps all four.
        if (orgType.equals("L33")) {
            iv_agentorder_medal2.setVisibility(View.GONE);
            iv_agentorder_medal3.setVisibility(View.GONE);
            iv_agentorder_medal4.setVisibility(View.GONE);
            tv_agentorder_agentlevel.setText("恭喜您成为经销商级别代理商！");
        } else if (orgType.equals("L31")) {
            iv_agentorder_medal3.setVisibility(View.GONE);
            iv_agentorder_medal4.setVisibility(View.GONE);
            tv_agentorder_agentlevel.setText("恭喜您成为一级代理级别代理商！");
        } else if (orgType.equals("L30")) {
            iv_agentorder_medal4.setVisibility(View.GONE);
            tv_agentorder_agentlevel.setText("恭喜您成为办事处级别代理商！");
        } else {
            tv_agentorder_agentlevel.setText("恭喜您成为内部员工级别代理商！");
        }
        // Only the displayed price goes through StringUtils.formatAmount. The order request and
        // the next screen get the payPrice extra unformatted.
        tv_agentorder_amount.setText(StringUtils.formatAmount(getIntent().getStringExtra("payPrice")));
    }


    @OnClick(R.id.btn_agentorder_pay)
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_agentorder_pay:
                submitPayment();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        timestamp = String.valueOf(new Date().getTime());
    }

    private void submitPayment() {
        // The progress dialog is dismissed first thing in both callbacks, so the screen is not
        // left blocked whichever way the request ends.
        progressDialog.show();

        Map<String, String> maps = new HashMap<>();
        maps.put("linkId", timestamp);
        maps.put("payType", "1");
        maps.put("orderType", "10");
        // Parsing through Double normalises the text: a payPrice of "100" is sent as "100.0",
        // while "9.5" stays "9.5".
        maps.put("amount", Double.valueOf(getIntent().getStringExtra("payPrice")) + "");
        maps.put("goodsName", getIntent().getStringExtra("taskId"));
        maps.put("product", ConstantsPay.code1002);

        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.PayOrderCreate, maps, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String strData) {
                progressDialog.dismiss();

                try {
                    JSONObject responseObject = new JSONObject(strData);
                    Intent intent = new Intent(context, OrderConfirmBuyMembershipActivity.class);
                    intent.putExtra("amount", getIntent().getStringExtra("payPrice"));
                    // optString gives an empty string for a missing key, so only a reply that is
                    // not a JSON object reaches the catch below.
                    intent.putExtra("bindCards", responseObject.optString("bindCards"));
                    intent.putExtra("orderNo", responseObject.optString("orderNo"));
                    intent.putExtra("srcActivity", "AgentOrderActivity");
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError e) {
                progressDialog.dismiss();

                // The Volley error's own message text is shown to the user.
                AlertDialogUtils.showMessage(context, e.getMessage());
            }
        });
    }
}
