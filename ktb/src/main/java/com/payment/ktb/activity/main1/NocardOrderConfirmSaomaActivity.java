/*
 * Shows a payment QR code for the current order and polls the server for the payment result. The
 * order details come from ConstantsPay and the stored shop name, and the image URL comes from the
 * intent extra "codeImgUrl". Long-pressing the code offers to save a screenshot of the whole
 * window to the gallery and then open WeChat. Polling runs through pollHandler and pollRunnable
 * every 10 seconds, with at most 10 requests per visible period. onStart resets the count and
 * reschedules, while onStop sets the count past the limit and removes pending runs. A paid or
 * failed status opens the matching result screen.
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
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.android.volley.VolleyError;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.main4.ShowPhotoActivity;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.FileUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.LogUtil;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NocardOrderConfirmSaomaActivity extends BaseActivity {

    @BindView(R.id.tv_nocardorderconfirmsaoma_name)
    TextView tv_nocardorderconfirmsaoma_name;//商户名称
    @BindView(R.id.tv_nocardorderconfirmsaoma_amount)
    TextView tv_nocardorderconfirmsaoma_amount;//支付金额
    @BindView(R.id.tv_nocardorderconfirmsaoma_time)
    TextView tv_nocardorderconfirmsaoma_time;//支付时间
    @BindView(R.id.tv_nocardorderconfirmsaoma_orderno)
    TextView tv_nocardorderconfirmsaoma_orderno;//订单号
    @BindView(R.id.tv_nocardorderconfirmsaoma_notesname)
    TextView tv_nocardorderconfirmsaoma_notesname;//备注名称
    @BindView(R.id.iv_nocardorderconfirmsaoma_qrcode)
    ImageView iv_nocardorderconfirmsaoma_qrcode;//二维码

    /**
     * Counts the poll requests in the current round. It runs from 0 to 10, and onStop sets it to
     * 11 as a stop marker.
     */
    int retryCount = 0;

    /**
     * The Handler is created while the activity is being constructed on the main thread.
     * pollRunnable therefore runs on the main thread, where touching the UI is allowed.
     */
    Handler pollHandler = new Handler();
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollOrderStatus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocardorderconfirmsaoma);
        ButterKnife.bind(this);

        setTitleContent("二维码信息");

        showOrderInfo();
        // onStart runs right after onCreate, removes this pending run and posts a new one, so only
        // one poll stays scheduled.
        pollHandler.postDelayed(pollRunnable, 10 * 1000);
    }

    private void showOrderInfo() {
        //金额
        tv_nocardorderconfirmsaoma_amount.setText(ConstantsPay.amount + "元");
        //支付时间
        tv_nocardorderconfirmsaoma_time.setText(ConstantsPay.orderTime);
        //订单号
        tv_nocardorderconfirmsaoma_orderno.setText(ConstantsPay.orderNo);
        //商户名
        tv_nocardorderconfirmsaoma_name.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.shopName));
        //备注名称
        tv_nocardorderconfirmsaoma_notesname.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.shopName));
        // A missing or empty URL shows an alert asking the user to go back and generate the code
        // again, and no image is loaded.
        if (TextUtils.isEmpty(getIntent().getStringExtra("codeImgUrl"))) {
            AlertDialogUtils.showMessage(context, "生成二维码失败，请返回上一步重新生成二维码！");
        } else {
            // Picasso's fit() scales the downloaded image to the ImageView's measured size.
            Picasso.with(context).load(getIntent().getStringExtra("codeImgUrl")).fit().into(iv_nocardorderconfirmsaoma_qrcode);
        }

    }

    @OnLongClick(R.id.iv_nocardorderconfirmsaoma_qrcode)
    public boolean longClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_nocardorderconfirmsaoma_qrcode:
                showSaveDialog();
                break;
        }
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    @OnClick(R.id.tv_nocardorderconfirmsaoma_amount_notice)
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_nocardorderconfirmsaoma_amount_notice:
                // Opens the photo viewer with phototype "qr_amount_notice", using the app's custom
                // enter and exit animations.
                Intent intent = new Intent(context, ShowPhotoActivity.class);
                intent.putExtra("phototype", "qr_amount_notice");
                startActivity(intent);
                overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                break;
        }

    }

    private void showSaveDialog() {
        // The sheet has a single item, so any item click takes the save path.
        final String[] stringItems = {"保存相册并跳转微信扫一扫"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The screenshot is taken before the sheet is dismissed.
                saveScreenshot();
                dialog.dismiss();
            }

        });
    }

    /**
     * 保存屏幕截图
     */
    private void saveScreenshot() {
        //保存截屏
        View view = getWindow().getDecorView();

        // The decor view's drawing cache captures the whole window, not only the QR image.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // getDrawingCache can return null, for example when the view cannot be drawn into a cache.
        // In that case nothing is saved and WeChat is not opened.
        if (null != bitmap) {
            FileUtils.saveImageToGallery(context, bitmap);
            ToastUtils.showToast("保存成功！");
            openWeChat();
        } else {
            ToastUtils.showToast("截取当前屏幕失败！");
        }

        // Releases the cached bitmap after it has been handed to saveImageToGallery.
        view.destroyDrawingCache();
    }

    /**
     * 跳转微信扫一扫
     */
    private void openWeChat() {
        try {
            Uri uri = Uri.parse("weixin://");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "无法跳转到微信，请检查您是否安装了微信！", Toast.LENGTH_SHORT).show();
        }
    }

    //轮询订单支付状态，最多10次
    private void pollOrderStatus() {
        // On the first run, retryCount goes from 0 to 1, and the tenth run sets it to 10. An
        // eleventh run, or any run after onStop has set 11, returns without sending a request.
        if (retryCount < 10) {
            retryCount++;
        } else {
            return;
        }

        String orderNo = ConstantsPay.orderNo;
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // The signature is md5 of the order number followed directly by the stored user key.
        String signoriginal = orderNo + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey);
        String sign = Md5Utils.md5(signoriginal);

        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("token", token);
        map.put("sign", sign);
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.nocardOrderQueryState, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String code = jsonObject.optString("code");
                    if (Constants.successCode.equals(code)) {//成功

                        String orderStatus = jsonObject.optString("orderStatus");
                        ConstantsPay.orderTime = jsonObject.optString("orderTime");

                        // Status "20" opens the success screen and "21" opens the fail screen;
                        // neither one schedules another poll. Any other status is treated as still
                        // pending.
                        if ("20".equals(orderStatus)) {//支付成功
                            openActivity(NocardOrderResultSuccessActivity.class);

                        } else if ("21".equals(orderStatus)) {//支付失败
                            openActivity(NocardOrderResultFailActivity.class);
                            ConstantsPay.pendingOrderNo = jsonObject.optString("orderReason");

                        } else {
                            // After the tenth request retryCount is 10, so nothing more is
                            // scheduled. After onStop it is 11, so a response that arrives late
                            // cannot restart polling.
                            if (retryCount < 10)
                                pollHandler.postDelayed(pollRunnable, 10 * 1000);
                        }
                    } else {
                        // A non-success code shows the server message and schedules nothing, so
                        // polling stops until the next onStart.
                        AlertDialogUtils.showMessage(context, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // A network error also ends the current round without rescheduling.
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        LogUtil.logError("onStart");
        // Coming back to the screen starts a fresh round of up to 10 polls. Removing the callbacks
        // first means there is never more than one pending run.
        retryCount = 0;
        pollHandler.removeCallbacks(pollRunnable);
        pollHandler.postDelayed(pollRunnable, 10 * 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();

        LogUtil.logError("onStop");
        //停止轮询
        retryCount = 11;
        pollHandler.removeCallbacks(pollRunnable);
    }

    /**
     * onPause, onResume and onDestroy only log and do not affect polling.
     */
    @Override
    protected void onPause() {
        super.onPause();

        LogUtil.logError("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.logError("onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.logError("onDestroy");
    }
}
