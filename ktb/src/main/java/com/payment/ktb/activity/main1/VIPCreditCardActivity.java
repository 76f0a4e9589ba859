/*
 * Shows the membership credit-card benefit. On creation, loadVipInfo posts the card benefit code
 * with the stored token and an MD5 signature, and a successful reply fills the title and detail
 * and sets vipFlag. clickEvent opens the detail page or the service agreement. For the obtain
 * button, it first requires the agreement box to be ticked, then uses vipFlag to choose between
 * BanKaJXActivity and a dialog leading to EnrollVIPActivity.
 */
package com.payment.ktb.activity.main1;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.AlertInterface;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员信用卡权益
 */
public class VIPCreditCardActivity extends BaseActivity {
    @BindView(R.id.tv_vipcreditcard_vipTitle)
    TextView tv_vipcreditcard_vipTitle;
    @BindView(R.id.tv_vipcreditcard_vipDetail)
    TextView tv_vipcreditcard_vipDetail;
    @BindView(R.id.cb_vipcreditactivity_aggress)
    CheckBox cb_vipcreditactivity_aggress;
    @BindView(R.id.btn_vipcreditcard_obtain)
    Button btn_vipcreditcard_obtain;
    /**
     * Member type taken from the last successful info reply. A failed request or a non-success
     * code leaves the initial value, and the obtain check then compares against that value.
     */
    String vipFlag="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipcreditcard);
        ButterKnife.bind(this);
        setTitleContent("权益详情");
        loadVipInfo();
    }

    @OnClick({R.id.btn_vipcreditcard_obtain, R.id.tv_vipcreditactivity_protocol, R.id.tv_vipcreditcard_vipDetail_detail})
    public void clickEvent(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_vipcreditcard_vipDetail_detail:
                openActivity(BanKaJXServiceProtol.class);
                break;
            case R.id.tv_vipcreditactivity_protocol:
                openActivity(VipProtocalServiceActivity.class);//服务协议
                break;
            case R.id.btn_vipcreditcard_obtain:
                // The agreement check comes first. With the box unticked, the method returns after
                // the toast, and neither vipFlag nor the dialog is consulted.
                if(!cb_vipcreditactivity_aggress.isChecked())
                {
                    ToastUtils.showToast("请先同意服务协议！");
                 return;
                }
                // Only a vipFlag equal to ConstantsUser.flagOne, as read from the server's vipFLg
                // field, leads straight to the benefit screen. Any other value, including one from
                // a reply that lacked the field, shows the register prompt.
                if(ConstantsUser.flagOne.equals(vipFlag))
                    openBanKaJXActivity();
                else
                    AlertDialogUtils.showTwoButtonDialog(context, "需要先成为会员，才能领取", "取消", "注册会员", new AlertInterface() {
                        @Override
                        public void onAlertDialog(Dialog dialog) {
                            // The callback opens the enrollment screen and then dismisses the
                            // dialog itself.
                            openActivity( EnrollVIPActivity .class);
                            dialog.dismiss();
                        }
                    });
                break;
        }
    }

    private void openBanKaJXActivity() {
        openActivity(BanKaJXActivity.class);
    }

    public void loadVipInfo()
    {
        // The progress dialog is shown before the post and is dismissed as the first step of both
        // onSuccess and onError, so either outcome closes it.
        progressDialog.show();
        String vipCode= ConstantsUser.cardType;
        String token=SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // sign is the MD5 of vipCode with the stored user key appended directly, with no
        // separator. It is sent alongside the plain code and the token.
        String sign= Md5Utils.md5(vipCode+SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        HashMap<String,String>map=new HashMap<String,String>();
        map.put("vipCode",vipCode);
        map.put("token",token);
        map.put("sign",sign);
        HttpUtils.post("https://api.payapp.example/app/action",HttpActions.shopVipInfoState,map,requestQueue,new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String returnCode=jsonObject.optString("code");
                    // Any code other than Constants.successCode shows the server's msg and leaves
                    // the texts and vipFlag unchanged.
                    if(Constants.successCode.equals(returnCode))
                    {
                        tv_vipcreditcard_vipTitle.setText(jsonObject.optString("vipTitle"));
                        tv_vipcreditcard_vipDetail.setText(jsonObject.optString("vipDetail"));
                        vipFlag=jsonObject.optString("vipFLg");//会员类型
                    }else
                        AlertDialogUtils.showMessage(context,jsonObject.optString("msg"));
                } catch (JSONException e) {
                    // A reply that is not a JSON object lands here and shows the parse-error
                    // string without changing the screen.
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context,getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context,getResources().getString(R.string.fail_to_connect_server));
            }

        });
    }
}
