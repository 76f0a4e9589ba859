/*
 * Shows the agent screen and, when its apply button is clicked, posts a UserOrgInfo request
 * carrying a timestamp. It then opens ApplyAgentActivity with the orgStatus, failMemo and
 * userEmail fields of the JSON reply. The progress dialog is shown before the post and dismissed
 * in both callbacks, and failures show the error text or a parse-error message.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请成为代理人
 */
public class AgentActivity extends BaseActivity {

    @BindView(R.id.btn_agent_apply)
    Button btn_agent_apply;

    /**
     * Taken once when the activity object is created, so every apply click on the same screen
     * sends the same timestamp.
     */
    String timestamp = String.valueOf(new Date().getTime());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);

        // Must follow setContentView so the button exists in the layout; it also connects the
        // button's clicks to clickEvent.
        ButterKnife.bind(this);
        setTitleContent("代理商");
    }

    @OnClick(R.id.btn_agent_apply)
    public void clickEvent(View v) {
        // Dispatch by view id; only btn_agent_apply is handled, and any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_agent_apply:
                applyAgent();
                break;
        }
    }

    public void applyAgent() {
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("timestamp", timestamp);

        HttpUtils.post("https://api.app.example/app/action", HttpActions.UserOrgInfo, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jb= new JSONObject(response);
                    Intent intent2 = new Intent(context, ApplyAgentActivity.class);
                    // optString yields an empty string for a missing key, so absent fields are
                    // passed on empty instead of failing; only a reply that is not a JSON object
                    // reaches the catch below.
                    intent2.putExtra("orgStatus", jb.optString("orgStatus"));
                    intent2.putExtra("failMemo", jb.optString("failMemo"));
                    intent2.putExtra("userEmail", jb.optString("userEmail"));
                    startActivity(intent2);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });

    }

}
