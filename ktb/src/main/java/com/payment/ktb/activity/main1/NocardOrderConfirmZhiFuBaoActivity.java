/*
 * Shows an order's amount, time, number and payer name beside a QR image loaded from the
 * "codeImgUrl" intent extra. A long press on the image saves a screenshot of the window to the
 * gallery and then tries to open Alipay's scanner. Ten seconds after onCreate, polling of the
 * order state begins. Each poll posts orderNo, token and an MD5 sign, and a pending status
 * schedules the next poll ten seconds later, for at most ten queries. Order data is read from
 * static ConstantsPay fields, which each successful reply also updates, and onDestroy drops any
 * queued poll.
 */
package com.payment.ktb.activity.main1;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.android.volley.VolleyError;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.FileUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝支付二维码
 */
public class NocardOrderConfirmZhiFuBaoActivity extends BaseActivity {

    @BindView(R.id.tv_nocardorderconfirmzhifubao_name)
    TextView tv_nocardorderconfirmzhifubao_name;
    @BindView(R.id.tv_nocardorderconfirmzhifubao_amount)
    TextView tv_nocardorderconfirmzhifubao_amount;
    @BindView(R.id.tv_nocardorderconfirmzhifubao_time)
    TextView tv_nocardorderconfirmzhifubao_time;
    @BindView(R.id.tv_nocardorderconfirmzhifubao_orderno)
    TextView tv_nocardorderconfirmzhifubao_orderno;
    @BindView(R.id.iv_nocardorderconfirmzhifubao_qrcode)
    ImageView iv_nocardorderconfirmzhifubao_qrcode;
    @BindView(R.id.tv_nocardorderconfirmzhifubao_notesname)
    TextView tv_nocardorderconfirmzhifubao_notesname;

    /**
     * Counts requests already sent; it is checked before sending and again before rescheduling, so
     * no more than ten queries go out.
     */
    int queryCount = 0;
    /**
     * A no-argument Handler uses the looper of the thread that creates the activity, the main
     * thread, so polls and their replies run on the UI thread.
     */
    Handler pollHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocardorderconfirmzhifubao);
        // Must follow setContentView, or the binder cannot find the views; showOrderInfo below
        // relies on the bound fields.
        ButterKnife.bind(this);
        setTitleContent("二维码信息");
        showOrderInfo();

        // The first poll waits 10000 ms; later polls are scheduled only from a pending reply.
        pollHandler.postDelayed(new Runnable() {
            public void run() {
                pollOrderStatus();
            }
        }, 10000);
    }

    private void showOrderInfo() {
        //订单金额
        tv_nocardorderconfirmzhifubao_amount.setText(ConstantsPay.amount + "元");
        //订单日期
        tv_nocardorderconfirmzhifubao_time.setText(ConstantsPay.orderTime);
        //商户订单号
        tv_nocardorderconfirmzhifubao_orderno.setText(ConstantsPay.orderNo);
        //姓名
        tv_nocardorderconfirmzhifubao_name.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.KEY_REAL_NAME));
        //备注  姓名
        tv_nocardorderconfirmzhifubao_notesname.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.KEY_REAL_NAME));
        //二维码
        if (TextUtils.isEmpty(getIntent().getStringExtra("codeImgUrl"))) {
            AlertDialogUtils.showMessage(context, "生成二维码失败，请返回上一步重新生成二维码！");
        } else {
            Picasso.with(context).load(getIntent().getStringExtra("codeImgUrl")).fit().into(iv_nocardorderconfirmzhifubao_qrcode);
        }
    }

    @OnLongClick({R.id.iv_nocardorderconfirmzhifubao_qrcode})
    public boolean longClickEvent(View view) {
        // Only the QR image is registered for long clicks, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_nocardorderconfirmzhifubao_qrcode:
                showSaveDialog();
                break;
        }
        // Returning true consumes the long press, so it does not also fire as a normal click.
        return true;
    }

    private void showSaveDialog() {
        // The sheet has a single item, so the handler ignores position and any selection saves.
        final String[] stringItems = {"保存相册并跳转支付宝扫一扫"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                saveScreenshot();  //截取屏幕保存到本地
                dialog.dismiss();
            }
        });
    }

    /**
     * 截取屏幕保存到本地
     */
    private void saveScreenshot() {
        // 获得View
        View view = getWindow().getDecorView();
        // 设置是否可以进行绘图缓存
        view.setDrawingCacheEnabled(true);
        // 如果绘图缓存无法，强制构建绘图缓存
        view.buildDrawingCache();
        // 返回这个缓存视图
        Bitmap bitmap = view.getDrawingCache();

        // Alipay is opened only after a capture is saved; a failed capture shows a toast and stays
        // on this screen.
        if(null != bitmap){
            //保存截图到相册
            FileUtils.saveImageToGallery(context, bitmap);
            ToastUtils.showToast("保存成功！");
            jumpToAlipay();
        }else{
            ToastUtils.showToast("截取当前屏幕失败！");
        }
        // 销毁缓存信息
        view.destroyDrawingCache();
    }

    /**
     * 跳转到支付宝扫一扫
     */
    private void jumpToAlipay() {
        try {
            // If no installed app handles this URI, startActivity throws and the catch below shows
            // an install hint instead.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } catch (Exception e) {
            Toast.makeText(context, "无法跳转到支付宝，请检查您是否安装了支付宝！", Toast.LENGTH_SHORT).show();
        }

    }

    //每10秒查一次订单状态，最多查10次
    private void pollOrderStatus() {
        // Guards direct calls as well; once ten queries have gone out, further calls do nothing.
        if (queryCount < 10) {
            queryCount++;
            String orderNo = ConstantsPay.orderNo;
            String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
            // The sign is the MD5 of the order number followed by the user key; for example,
            // orderNo "A1" and key "k" hash the string "A1k".
            String sign = Md5Utils.md5(orderNo + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("orderNo", orderNo);
            paramsMap.put("token", token);
            paramsMap.put("sign", sign);
            HttpUtils.post("https://api.payapp.example/app/action", HttpActions.nocardOrderQueryState, paramsMap, requestQueue, new HttpCallbackListener(){
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        String code = resultObject.optString("code");
                        // Only a success code reads the order status; any other code shows the
                        // server's msg and stops polling, because nothing is rescheduled.
                        if (Constants.successCode.equals(code)) {
                            String orderStatus = resultObject.optString("orderStatus");
                            // The shared order time is overwritten on every successful reply,
                            // including pending ones.
                            ConstantsPay.orderTime = resultObject.optString("orderTime");
                            // Per the code's own notes, "20" means paid and "21" means failed; any
                            // other status counts as still pending.
                            if ("20".equals(orderStatus)) {
                                //支付成功
                                openActivity(NocardOrderResultSuccessActivity.class);
                            } else if ("21".equals(orderStatus)) {
                                //支付失败
                                openActivity(NocardOrderResultFailActivity.class);
                                ConstantsPay.pendingOrderNo = resultObject.optString("orderReason");
                            } else {
                                // Checked again because the count was raised before the request;
                                // after the tenth reply the count is 10 and polling ends.
                                if (queryCount < 10) {
                                    pollHandler.postDelayed(new Runnable() {
                                        public void run() {
                                            pollOrderStatus();
                                        }
                                    }, 10000);
                                }
                            }
                        } else {
                            AlertDialogUtils.showMessage(context, resultObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not valid JSON shows a parse-error dialog, and like the
                        // other error paths it ends polling.
                        AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A network failure is not retried; the dialog is the last step of polling.
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Queued polls are removed only here; a request already in flight can still deliver its
        // reply.
        super.onDestroy();
        // A poll still waiting when the screen goes is dropped
        pollHandler.removeCallbacksAndMessages(null);
    }
}
