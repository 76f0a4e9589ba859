/*
 * Dialog shown after a successful flash sale, offering to close or to use the reward. onCreateView
 * starts the Tada animation, inflates the layout and binds the two views. setUiBeforShow then
 * attaches listeners to those fields, so it depends on the binding having run first, because the
 * fields are null before it. The use button posts a voucher-list query and, when vouchers exist,
 * opens CardWrapActivity with the records.
 */
package com.payment.ktb.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.flyco.animation.Attention.Tada;
import com.flyco.dialog.widget.base.BaseDialog;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.main4.CardWrapActivity;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 秒杀返回Dialog
 */

public class SecKillSuccessDialog extends BaseDialog<SecKillSuccessDialog> {

    @BindView(R.id.btn_main1_seckill_success_use)
    Button btn_main1_seckill_success_use;
    @BindView(R.id.rl_main1_seckill_success_del)
    RelativeLayout rl_main1_seckill_success_del;
    public SecKillSuccessDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        showAnim(new Tada());
        View view = View.inflate(mContext, R.layout.dialog_main1_seckill_success, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {

        //取消
        rl_main1_seckill_success_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //使用
        btn_main1_seckill_success_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到卡券界面
                useSecKill();

                // Dismissing does not cancel the request; the callbacks start activities and
                // alerts through mContext, not through the dialog.
                dismiss();
            }
        });
    }


    /**
     * 使用卡券
     */
    public void useSecKill(){
        //得到RequestQueue对象
        final RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        //参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("isUse", "0");//是否使用
        params.put("size", "20");//每页大小
        params.put("page", "0");//页码
        // Asks for page 0 of unused vouchers, 20 per page. The queue was made for this call alone,
        // and both callbacks stop it.
        HttpUtils.post("https://api.app.example/app/action",HttpActions.UserVouchersList,params,requestQueue,new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                requestQueue.stop();
                //跳转到卡卷界面
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when allCount is absent, so an empty or unexpected reply does
                    // nothing. Only the JSONObject constructor can throw here.
                    if (jsonObject.optInt("allCount")>0) {
                        Intent intent = new Intent(mContext, CardWrapActivity.class);
                        // records is passed on as raw JSON text and is not parsed here.
                        intent.putExtra("records",jsonObject.optString("records"));
                        mContext.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(mContext,mContext.getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                requestQueue.stop();
                // Shows the Volley error message, which can be null.
                AlertDialogUtils.showMessage(mContext,error.getMessage());
            }
        });
    }
}
