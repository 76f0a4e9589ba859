/*
 * Polls the server for the status of the current no-card order and moves the user on once the
 * status is settled. onCreate starts the first query, and queryOrderStatus posts the order number
 * from ConstantsPay. Status 20 opens OrderConfirmSuccessActivity and status 21 opens
 * OrderConfirmFailActivity, each with order fields from the reply and card details from
 * ConstantsPay. Any other status posts retryRunnable on retryHandler after 4 seconds while
 * retryCount is below 3; after that, the amount, time and order number are shown. onDestroy
 * cancels any retry that is still waiting.
 */
package com.payment.ktb.activity.main1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

/**
 * 无卡支付交易结果页面
 * 进入该页面后查询订单状态：20（成功）到订单确认成功页面，21（失败）到订单确认失败页面，
 * 否则间隔4秒重新查询，3次后显示订单详情；
 */
public class NocardOrderResultWaitActivity extends BaseActivity {

    @BindView(R.id.tv_nocardorderresultwait_amount)
    TextView tv_nocardorderresultwait_amount;
    @BindView(R.id.tv_nocardorderresultwait_time)
    TextView tv_nocardorderresultwait_time;
    @BindView(R.id.tv_nocardorderresultwait_orderno)
    TextView tv_nocardorderresultwait_orderno;

    //已重新查询订单状态的次数（间隔4秒）
    int retryCount = 0;

    /**
     * A Handler built without a Looper uses the constructing thread's Looper, which for an
     * activity is the main thread, so retries run there.
     */
    private final Handler retryHandler = new Handler();
    /**
     * One shared Runnable instance lets removeCallbacks in onDestroy cancel exactly the retry that
     * was posted.
     */
    private final Runnable retryRunnable = new Runnable() {
        public void run() {
            queryOrderStatus();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Resetting the count does not cancel a retry already posted, so that query still runs
        // after a pause and the cycle gets a fresh three retries.
        retryCount = 0;
    }

    @Override
    protected void onDestroy() {
        // Removing the callbacks before destruction keeps a queued retry from sending a request
        // for a finished activity.
        retryHandler.removeCallbacks(retryRunnable);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocardorderresultwait);
        ButterKnife.bind(this);

        hideBackButton();

        // This first query does not count as a retry. With three retries, a still-pending order is
        // queried at most four times, with about 12 seconds of delays in total, before the details
        // appear.
        queryOrderStatus();

        setTitleContent("");
    }

    /**
     * This runs only after the retries are used up; until then the text views keep whatever the
     * layout defines.
     */
    private void showOrderDetails() {
        tv_nocardorderresultwait_amount.setText(ConstantsPay.amount);
        tv_nocardorderresultwait_time.setText(ConstantsPay.orderTime);
        tv_nocardorderresultwait_orderno.setText(ConstantsPay.orderNo);
    }

    @OnClick({R.id.btn_nocardorderresultwait_back,R.id.btn_nocardorderresultwait_refresh})
    public void clickEvent(View view) {
        // Refresh calls queryOrderStatus without changing retryCount. After the retries have run
        // out, a refresh that still finds the order pending shows the details at once, because
        // retryCount is already 3.
        switch (view.getId()) {
            //返回首页
            case R.id.btn_nocardorderresultwait_back:
                openActivity(MainActivity.class);
                break;
            //立即刷新
            case R.id.btn_nocardorderresultwait_refresh:
                //查询订单状态
                queryOrderStatus();
                break;
            default:
                break;
        }
    }

    public void queryOrderStatus() {
        // The progress dialog is dismissed at the start of both callbacks.
        progressDialog.showWithMessage("");
        //请求参数
        Map<String, String> params = new HashMap<String, String>();
        // linkId is the current time in milliseconds as text, so repeated queries carry different
        // values.
        params.put("linkId", "" + new Date().getTime());
        params.put("orderNo", ConstantsPay.orderNo);
        HttpUtils.post("https://api.example/app/action", HttpActions.PayOrderStatus, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                try {
                    JSONObject result1 = new JSONObject(result);
                    //无卡交易订单状态：20成功、21失败
                    if (result1.optString("orderStatus").equals("20")) {
                        // The amount, goods name, order number, time and memo come from the reply,
                        // while the bank name and card number come from ConstantsPay.
                        Intent intent = new Intent(context, OrderConfirmSuccessActivity.class);
                        intent.putExtra("amount",result1.optString("amount"));
                        intent.putExtra("goodsName",result1.optString("goodsName"));
                        intent.putExtra("cardBank",ConstantsPay.bankCardName);
                        intent.putExtra("cardNo",ConstantsPay.bankNo);
                        intent.putExtra("orderNo",result1.optString("orderNo"));
                        intent.putExtra("orderTime",result1.optString("orderTime"));
                        intent.putExtra("ordermemo",result1.optString("ordermemo"));
                        startActivity(intent);
                    } else if(result1.optString("orderStatus").equals("21")){
                        // The extras are the same as in the success case, but they go to the
                        // failure screen.
                        Intent intent = new Intent(context, OrderConfirmFailActivity.class);
                        intent.putExtra("amount",result1.optString("amount"));
                        intent.putExtra("goodsName",result1.optString("goodsName"));
                        intent.putExtra("cardBank",ConstantsPay.bankCardName);
                        intent.putExtra("cardNo",ConstantsPay.bankNo);
                        intent.putExtra("orderNo",result1.optString("orderNo"));
                        intent.putExtra("orderTime",result1.optString("orderTime"));
                        intent.putExtra("ordermemo",result1.optString("ordermemo"));
                        startActivity(intent);
                    } else {
                        // Example: with retryCount at 2, it becomes 3 and one more query is
                        // posted. If that query also finds the order pending, 3 < 3 is false and
                        // the details are shown with no further retries.
                        if (retryCount < 3) {
                            retryCount++;
                            retryHandler.postDelayed(retryRunnable, 4000);
                        } else {
                            showOrderDetails();
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON shows an error and stops polling, because no retry
                    // is scheduled on this path.
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                progressDialog.dismiss();
                // A network error also ends polling; only the refresh button starts a new query
                // after that.
                AlertDialogUtils.showMessage(context, volleyError.getMessage());
            }
        });
    }

}
