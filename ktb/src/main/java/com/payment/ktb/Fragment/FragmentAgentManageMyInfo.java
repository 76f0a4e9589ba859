/*
 * Fetches the caller's organization profile through the OrgSelfInfo action each time the view is
 * created, and fills six labels with it. The orgType code is mapped to a display name. Phone,
 * certificate and profit bank values pass through StringUtils masking, and name and open time are
 * shown as returned. The progress dialog covers the request and is dismissed on both success and
 * error.
 */
package com.payment.ktb.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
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
 * 代理商管理-我的资料
 */
public class FragmentAgentManageMyInfo extends BaseFragment {
    /**
     * Package-private labels, looked up in onCreateView and written only by the success callback
     * in loadInfo.
     */
    TextView orgTypeView, orgNameView, openTimeView, orgPhoneView, orgCertView, orgProfitBankView;
    private View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmentagentmanagemyinfo, null);
        orgTypeView = (TextView) rootView.findViewById(R.id.tv_fragmentagentmanagemyinfo_orgType);
        orgNameView = (TextView) rootView.findViewById(R.id.tv_fragmentagentmanagemyinfo_orgName);
        openTimeView = (TextView) rootView.findViewById(R.id.tv_fragmentagentmanagemyinfo_openTime);
        orgPhoneView = (TextView) rootView.findViewById(R.id.tv_fragmentagentmanagemyinfo_orgPhone);
        orgCertView = (TextView) rootView.findViewById(R.id.tv_fragmentagentmanagemyinfo_orgCert);
        orgProfitBankView = (TextView) rootView.findViewById(R.id.tv_fragmentagentmanagemyinfo_orgProfitBank);
        // Runs after every label is looked up, because the success callback writes to all six.
        loadInfo();
        return rootView;
    }

    /**
     * Public and callable again after onCreateView; each call shows the dialog and sends a new
     * request.
     */
    public void loadInfo()
    {
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        // The only parameter: the current epoch time in milliseconds, as a decimal string.
        params.put("timestamp", String.valueOf(new Date().getTime()));

        HttpUtils.post("https://api.payment.example/app/action", HttpActions.OrgSelfInfo, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {

                progressDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Kept when the code matches no case, including an absent orgType, for which
                    // optString returns an empty string.
                    String strOrgType = "未知";
                    // optString never returns null, so this switch on a String cannot throw for a
                    // missing field.
                    switch (jsonObject.optString("orgType"))
                    {
                        case "L10":
                            strOrgType = "公司账户";
                            break;
                        case "L20":
                            strOrgType = "公司业务员";
                            break;
                        case "L30":
                            strOrgType = "办事处";
                            break;
                        case "L31":
                            strOrgType = "一级代理";
                            break;
                        case "L32":
                            strOrgType = "特约代理";
                            break;
                        case "L33":
                            strOrgType = "经销商";
                            break;
                        case "L40":
                            strOrgType = "通道外放";
                            break;
                        case "L90":
                            strOrgType = "基础签约商户";
                            break;
                    }
                    orgTypeView.setText(strOrgType);
                    orgNameView.setText(jsonObject.optString("orgName"));
                    openTimeView.setText(jsonObject.optString("openTime"));
                    // Only the masked forms are shown; the raw values are not stored in any field.
                    orgPhoneView.setText(StringUtils.maskPhone(jsonObject.optString("orgPhone")));
                    orgCertView.setText(StringUtils.maskIdCard(jsonObject.optString("orgCert")));
                    orgProfitBankView.setText(StringUtils.maskString(jsonObject.optString("orgProfitBank")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, volleyError.getMessage());
            }
        });
    }
}
