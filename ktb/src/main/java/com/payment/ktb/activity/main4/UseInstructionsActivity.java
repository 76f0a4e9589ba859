/*
 * Shows an instructions menu whose three items open explanation pages and whose play button asks
 * the server for a video address before opening the player. clickEvent dispatches by view id.
 * fetchVideoUrl posts a timestamp and passes the response's videoUrl to PlayVideoActivity as an
 * extra.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

public class UseInstructionsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useinstructions);
        // The bind is needed even without bound fields, because it attaches the click listeners.
        ButterKnife.bind(this);
        setTitleContent("操作说明");
    }

    @OnClick({R.id.ll_useinstruction_one, R.id.ll_useinstruction_two, R.id.ll_useinstruction_three, R.id.iv_useinstructions_play})
    public void clickEvent(View v) {
        // Only the four bound ids reach this switch; any other id does nothing.
        switch (v.getId()) {
            case R.id.ll_useinstruction_one:
                openActivity(CertificationInstructionActivity.class);
                break;
            case R.id.ll_useinstruction_two:
                openActivity(BindSettleCardInstructionActivity.class);
                break;
            case R.id.ll_useinstruction_three:
                openActivity(CashierInstructionActivity.class);
                break;
            case R.id.iv_useinstructions_play:
                fetchVideoUrl();
                break;
        }
    }

    /**
     * 获取播放视频地址
     */
    public void fetchVideoUrl() {
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        // The only parameter is the current time in milliseconds; no token or sign is added.
        params.put("timestamp", String.valueOf(new Date().getTime()));

        HttpUtils.post("https://api.app.example/app/action", HttpActions.AppInitState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject responseJson = new JSONObject(response);
                    Intent intent = new Intent(context, PlayVideoActivity.class);
                    // optString returns an empty string when videoUrl is missing, and the player
                    // opens with that value whatever code the response carries.
                    intent.putExtra("videoUrl", responseJson.optString("videoUrl"));
                    startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // Shows the error's own message instead of the fixed connection-failure string
                // that SettleSubmitActivity uses.
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }
}
