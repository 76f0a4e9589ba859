/*
 * Shows a submitted order and polls the server until its status settles. onCreate fills the labels
 * from the launching Intent's extras and sends the first query. Each non-final response triggers
 * the next query while the screen is in the foreground. The active flag, set in onResume and
 * cleared in onPause, decides whether a running loop continues, and polling stops onResume from
 * starting a second loop. Status 20 opens the success screen and 21 the failure screen, with the
 * order details carried forward.
 */
package com.payment.ktb.activity.main1;

import android.content.Intent;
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
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 等待订单确认结果
 */
public class OrderConfirmWaitActivity extends BaseActivity {

    /**
     * Read only when a non-final status arrives, to decide whether to send another query.
     */
    boolean active = true;
    /**
     * Set when a query is sent and cleared only when a non-final response arrives while inactive;
     * a final status leaves it true, so returning to this screen sends no new query.
     */
    boolean polling = false;
    @BindView(R.id.tv_orderconfirmwait_amount)
    TextView tv_orderconfirmwait_amount;
    @BindView(R.id.tv_orderconfirmwait_goodsname)
    TextView tv_orderconfirmwait_goodsname;
    @BindView(R.id.tv_orderconfirmwait_bankname)
    TextView tv_orderconfirmwait_bankname;
    @BindView(R.id.tv_orderconfirmwait_bankno)
    TextView tv_orderconfirmwait_bankno;
    @BindView(R.id.tv_orderconfirmwait_orderno)
    TextView tv_orderconfirmwait_orderno;
    @BindView(R.id.tv_orderconfirmwait_ordertime)
    TextView tv_orderconfirmwait_ordertime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderconfirmwait);
        ButterKnife.bind(this);
        hideBackButton();
        setTitleContent("订单确认");
        showOrderInfo();
        queryOrderStatus();
    }

    private void showOrderInfo() {
        // The amount extra is shown through StringUtils.formatAmount with a ¥ prefix; the goods
        // name is shown raw first and then replaced for the codes below.
        tv_orderconfirmwait_amount.setText("¥ " + StringUtils.formatAmount(getIntent().getStringExtra("amount")));
        tv_orderconfirmwait_goodsname.setText(getIntent().getStringExtra("goodsName"));
        // Vip1 and Vip2 both show as membership purchase and 151 as back-office management fee;
        // any other value, including null, keeps the raw text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsName")) && "Vip1".equals(getIntent().getStringExtra("goodsName"))) {
            tv_orderconfirmwait_goodsname.setText("会员购买");
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsName")) && "Vip2".equals(getIntent().getStringExtra("goodsName"))) {
            tv_orderconfirmwait_goodsname.setText("会员购买");
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsName")) && "151".equals(getIntent().getStringExtra("goodsName"))) {
            tv_orderconfirmwait_goodsname.setText("后台管理费");
        }
        tv_orderconfirmwait_bankname.setText(getIntent().getStringExtra("cardBank"));
        tv_orderconfirmwait_bankno.setText(getIntent().getStringExtra("cardNo"));
        tv_orderconfirmwait_orderno.setText(getIntent().getStringExtra("orderNo"));
        tv_orderconfirmwait_ordertime.setText(getIntent().getStringExtra("orderTime"));
    }

    /**
     * Only the confirm button reaches this handler; it goes to MainActivity without waiting, and
     * polling ends at the first non-final response after onPause.
     */
    @OnClick({R.id.btn_orderconfirmwait_confirm})
    public void clickEvent(View view) {
        switch (view.getId()) {
            // 确认按钮
            case R.id.btn_orderconfirmwait_confirm:
                // 退回首页
                openActivity(MainActivity.class);
                break;
            default:
                break;

        }
    }

    public void queryOrderStatus() {
        // Set before the request goes out, so an onResume arriving while it is in flight does not
        // start a parallel loop.
        polling = true;
        // 创建请求参数集合
        Map<String, String> params = new HashMap<String, String>();
        // The current time in milliseconds, so each poll carries a fresh linkId.
        params.put("linkId", String.valueOf(new Date().getTime()));
        params.put("orderNo", getIntent().getStringExtra("orderNo"));
        // 通过http发送请求
        HttpUtils.post("https://api.service.example/app/action", HttpActions.PayOrderStatus, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    final JSONObject result = new JSONObject(response);
                    // optString yields an empty string for a missing field, so an absent status
                    // counts as not final and polling goes on.
                    if (result.optString("orderStatus").equals("20") || result.optString("orderStatus").equals("21")) {
                        Intent intent = null;
                        if (result.optString("orderStatus").equals("20")) {
                            intent = new Intent(context, OrderConfirmSuccessActivity.class);
                        } else {
                            intent = new Intent(context, OrderConfirmFailActivity.class);
                        }
                        // Amount, bank and card number come from this screen's extras; order
                        // number, time and memo come from the response.
                        intent.putExtra("amount", getIntent().getStringExtra("amount"));
                        // Product 1001 maps to membership purchase, 1002 to back-office management
                        // fee, and 1000 or any other value to merchant collection.
                        if ("1000".equals(result.optString("product"))) {
                            intent.putExtra("goodsName", "商户收款");
                        } else if ("1001".equals(result.optString("product"))) {
                            intent.putExtra("goodsName", "会员购买");
                        } else if ("1002".equals(result.optString("product"))) {
                            intent.putExtra("goodsName", "后台管理费");
                        } else {
                            intent.putExtra("goodsName", "商户收款");
                        }
                        intent.putExtra("cardBank", getIntent().getStringExtra("cardBank"));
                        intent.putExtra("cardNo", getIntent().getStringExtra("cardNo"));
                        intent.putExtra("orderNo", result.optString("orderNo"));
                        intent.putExtra("orderTime", result.optString("orderTime"));
                        intent.putExtra("ordermemo", result.optString("ordermemo"));
                        startActivity(intent);
                    } else {
                        // 订单尚未完成，页面可见时继续查询
                        if (active) {
                            // The next request is sent as soon as this response is handled, with
                            // no delay in between.
                            queryOrderStatus();
                        } else {
                            polling = false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError e) {
                AlertDialogUtils.showMessage(context, e.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        // onResume also runs right after onCreate; polling is already true then, so this call
        // starts only after a pause has ended the loop.
        if (!polling) {
            queryOrderStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }
}
