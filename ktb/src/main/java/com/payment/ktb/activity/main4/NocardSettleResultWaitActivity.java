/*
 * Shows a pending no-card settlement and polls the server for its final state. onCreate displays
 * the ConstantsSettle values and starts queryOrderStatus, which posts the settle number, the
 * stored token and an MD5 signature. A status of 20 in the reply opens the success screen and 21
 * opens the failure screen. Any other status schedules another query 4 s later, until retryCount
 * reaches 4. The refresh button starts a new query, and retryCount, shared by manual and delayed
 * queries, goes back to zero in onPause.
 */
package com.payment.ktb.activity.main4;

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
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsSettle;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无卡结算待处理
 */

public class NocardSettleResultWaitActivity extends BaseActivity {

    /**
     * Counts queries since the last onPause. queryOrderStatus increments it before sending, and
     * the reply handler compares it with 4. Manual refreshes and delayed retries share the count,
     * so a refresh tapped after the limit sends query 5 and gets no further automatic retry.
     */
    int retryCount = 0;


    @BindView(R.id.tv_nocardsettleresultwait_amount)
    TextView tv_nocardsettleresultwait_amount;
    @BindView(R.id.tv_nocardsettleresultwait_time)
    TextView tv_nocardsettleresultwait_time;
    @BindView(R.id.tv_nocardsettleresultwait_settleno)
    TextView tv_nocardsettleresultwait_settleno;
    @BindView(R.id.tv_nocardsettleresultwait_preTime)
    TextView tv_nocardsettleresultwait_preTime;

    /**
     * Resetting here gives the next query a fresh budget after the screen is left. For example,
     * after a pause a refresh sets the count to 1, which allows up to three delayed retries.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // 重新计数
        retryCount = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocardsettleresultwait);
        ButterKnife.bind(this);

        // 隐藏返回按钮
        hideBackButton();

        // 显示结算信息
        showSettleInfo();

        // 查询订单状态
        queryOrderStatus();

        setTitleContent("结算状态");
    }

    private void showSettleInfo() {
        // 显示结算金额、时间、编号、预到账时间
        tv_nocardsettleresultwait_amount.setText(ConstantsSettle.settleAmount);
        tv_nocardsettleresultwait_time.setText(ConstantsSettle.settleTime);
        tv_nocardsettleresultwait_settleno.setText(ConstantsSettle.settleNo);
        // Only the expected-arrival time gets a text prefix. The other three values are shown
        // exactly as stored.
        tv_nocardsettleresultwait_preTime.setText("预到账时间：" + ConstantsSettle.preTime);
    }

    @OnClick({R.id.btn_nocardsettleresultwait_back, R.id.btn_nocardsettleresultwait_refresh})
    public void clickEvent(View view) {
        // Both buttons share this handler, so the view id decides the action. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_nocardsettleresultwait_back:
                // 返回首页
                openActivity(MainActivity.class);
                break;
            case R.id.btn_nocardsettleresultwait_refresh:
                // 刷新结算状态
                queryOrderStatus();
                break;
            default:
                break;
        }
    }

    // 查询订单状态
    private void queryOrderStatus() {
        // 查询次数加1
        retryCount++;
        // 显示等待动画
        progressDialog.showWithMessage("正在查询订单状态...");
        // Read from the shared field at call time. The screen that opens this one must already
        // have stored the settle number.
        String settleNo = ConstantsSettle.settleNo;
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // The sign is the MD5 of the settle number with the stored user key appended. For example,
        // number S1 and key K give md5 of "S1K". Only the digest is sent, never the key.
        String sign = Md5Utils.md5(settleNo + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        HashMap<String, String> params = new HashMap<>();
        params.put("settleNo", settleNo);
        params.put("token", token);
        params.put("sign", sign);
        // requestQueue and progressDialog are not declared in this class and are used as inherited
        // from BaseActivity. The reply arrives in exactly one of onSuccess or onError.
        HttpUtils.post("https://api.settlement.example/app/action", HttpActions.nocardSettleQueryState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string for an absent key. A reply without a code
                    // therefore takes the error branch and shows its msg, or an empty message if
                    // msg is absent too.
                    String code = jsonObject.optString("code");
                    if (Constants.successCode.equals(code)) {
                        // Only status 20 or 21 ends polling through a result screen. Every other
                        // value, including an empty one, counts as still pending.
                        String settleStatus = jsonObject.optString("settleStatus");
                        // 更新结算时间
                        ConstantsSettle.settleTime = jsonObject.optString("settleTime");
                        // Time and expected-arrival time are stored before the status check. As a
                        // result, the result screens and the final showSettleInfo call all use the
                        // server's values.
                        tv_nocardsettleresultwait_time.setText(ConstantsSettle.settleTime);
                        // 更新预到账时间
                        ConstantsSettle.preTime = jsonObject.optString("preTime");
                        tv_nocardsettleresultwait_preTime.setText("预到账时间：" + ConstantsSettle.preTime);
                        if ("20".equals(settleStatus)) {
                            // 成功
                            // 关闭等待动画
                            progressDialog.dismiss();
                            // 跳转到结算成功
                            openActivity(NocardSettleResultSuccessActivity.class);
                        } else if ("21".equals(settleStatus)) {
                            // 失败
                            // 关闭等待动画
                            progressDialog.dismiss();
                            // 跳转到结算失败
                            openActivity(NocardSettleResultFailActivity.class);
                            // 保存失败原因
                            ConstantsSettle.settleReason = jsonObject.optString("settleReason");
                        } else {
                            // retryCount already includes the query that produced this reply. With
                            // the limit of 4, counts 1, 2 and 3 each schedule another query and
                            // count 4 stops, so at most four queries are sent in a row. The
                            // progress dialog stays up across the 4 s gaps.
                            if (retryCount < 4) {
                                // 如果查询次数少于4次，4s后再次进行查询
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Re-entry increments retryCount and calls showWithMessage
                                        // again before the next request is sent.
                                        queryOrderStatus();
                                    }
                                }, 1000 * 4);
                            } else {
                                // 如果查询次数大于等于4次，关闭等待动画
                                progressDialog.dismiss();
                                // 刷新显示最新的结算信息
                                showSettleInfo();
                            }
                        }
                    } else {
                        // 发生错误
                        // 关闭等待动画
                        progressDialog.dismiss();
                        // 显示错误信息
                        AlertDialogUtils.showMessage(context, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // 关闭等待动画
                    progressDialog.dismiss();
                    // A reply that is not valid JSON ends polling here with a parse-error message.
                    // No retry is scheduled.
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // 关闭等待动画
                progressDialog.dismiss();
                // A connection failure also ends polling without a retry. The user can start
                // polling again with the refresh button.
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }
}
