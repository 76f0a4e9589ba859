/*
 * Shows the membership insurance benefit and lets a member claim it. onCreate calls loadVipInfo,
 * whose reply fills the title and detail, sets vipFlag, and sets the obtain button's text and
 * enabled state from drawFlg. clickEvent opens the service agreement. For the obtain button, it
 * requires the ticked agreement box and a vipFlag equal to ConstantsUser.flagOne before
 * requestClaim posts the draw action; non-members get a dialog leading to EnrollVIPActivity. Both
 * requests build the same code, token and signature map.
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
 * 会员保险权益
 */
public class VIPInsuranceActivity extends BaseActivity {
    @BindView(R.id.btn_vipinsurance_obtain)
    TextView tv_vipinsurance_vipDetail,tv_vipinsurance_vipTitle;
    @BindView(R.id.btn_vipinsurance_obtain)
    Button btn_vipinsurance_obtain;
    @BindView(R.id.cb_vipinsuranceactivity_aggress)
    CheckBox cb_vipinsuranceactivity_aggress;
    /**
     * Set only by a successful loadVipInfo reply. A failed or unsuccessful load leaves the initial
     * value for clickEvent to compare.
     */
    String vipFlag="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipinsurance);
        ButterKnife.bind(this);
        setTitleContent("权益详情");
        loadVipInfo();
    }

    @OnClick({R.id.btn_vipinsurance_obtain, R.id.tv_vipinsuranceactivity_protocol})
    public void clickEvent(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_vipinsuranceactivity_protocol:
                openActivity(VipProtocalServiceActivity.class);//服务协议
                break;
            case R.id.btn_vipinsurance_obtain:
                // An unticked agreement returns after the toast, before membership is checked or
                // any request is sent.
                if(!cb_vipinsuranceactivity_aggress.isChecked())
                {
                    ToastUtils.showToast("请先同意服务协议！");
                    return;
                }
                // Members go straight to requestClaim. Any other vipFlag, including one from a
                // reply without vipFLg, shows the two-button dialog, whose callback opens
                // enrollment and then dismisses the dialog.
                if(ConstantsUser.flagOne.equals(vipFlag))
                    requestClaim();
                else
                    AlertDialogUtils.showTwoButtonDialog(context, "需要先成为会员，才能领取", "取消", "注册会员", new AlertInterface() {
                        @Override
                        public void onAlertDialog(Dialog dialog) {
                            openActivity(EnrollVIPActivity.class);
                            dialog.dismiss();
                        }
                    });
                break;
        }
    }

    /**
     * Posts the draw action with the insurance code. It reads no reply fields beyond code and msg,
     * and on success it only changes the button locally rather than reloading the benefit info.
     */
    private void requestClaim() {
        progressDialog.show();
        String vipCode= ConstantsUser.safeType;
        String token=SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // sign is the MD5 of vipCode with the stored user key appended directly. loadVipInfo
        // builds an identical map and differs only in the action it sends.
        String sign= Md5Utils.md5(vipCode+SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        HashMap<String,String>map=new HashMap<String,String>();
        map.put("vipCode",vipCode);
        map.put("token",token);
        map.put("sign",sign);
        HttpUtils.post("https://api.payapp.example/app/action",HttpActions.shopVipDrawState,map,requestQueue,new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String returnCode=jsonObject.optString("code");
                    if(Constants.successCode.equals(returnCode))
                    {
                        // Success puts the button into the same disabled "processing" state that
                        // loadVipInfo shows for statusOne, so this button cannot send a second
                        // claim.
                        btn_vipinsurance_obtain.setText("领取处理中");
                        btn_vipinsurance_obtain.setEnabled(false);
                    }else
                        AlertDialogUtils.showMessage(context,jsonObject.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context,getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure dismisses the progress dialog and shows the connection-failure
                // string; the button state is left as it was.
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context,getResources().getString(R.string.fail_to_connect_server));
            }

        });
    }

    public void loadVipInfo()
    {
        // The progress dialog opened here is closed first in whichever callback runs.
        progressDialog.show();
        String vipCode= ConstantsUser.safeType;
        String token=SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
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
                    if(Constants.successCode.equals(returnCode))
                    {
                        tv_vipinsurance_vipTitle.setText(jsonObject.optString("vipTitle"));
                        tv_vipinsurance_vipDetail.setText(jsonObject.optString("vipDetail"));
                        vipFlag=jsonObject.optString("vipFLg");//会员类型
                        //领取状态：statusOne 领取处理中，statusTwo 已领取，其他 未领取
                        String statusType=jsonObject.optString("drawFlg");
                        // Every branch sets both the button's text and its enabled flag, so the
                        // final state depends only on this reply and not on any earlier claim.
                        if(ConstantsUser.statusOne.equals(statusType))
                        {
                            btn_vipinsurance_obtain.setText("领取处理中");
                            btn_vipinsurance_obtain.setEnabled(false);
                        }
                        else if(ConstantsUser.statusTwo.equals(statusType))
                        {
                            btn_vipinsurance_obtain.setText("已领取");
                            btn_vipinsurance_obtain.setEnabled(false);
                        }
                        else
                        {
                            btn_vipinsurance_obtain.setText("未领取");
                            btn_vipinsurance_obtain.setEnabled(true);
                        }
                    }else
                        AlertDialogUtils.showMessage(context,jsonObject.optString("msg"));
                } catch (JSONException e) {
                    // Only the JSONObject constructor can throw here, so a parse failure happens
                    // before any field or view changes.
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
