/*
 * Reads a feedback text and an optional phone number, checks them when the submit button is
 * tapped, and posts both to the server. The loading dialog stays up until either callback runs;
 * success shows a toast and opens the result page, while failure shows the Volley error message.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_feedback_suggesstion)
    EditText et_feedback_suggesstion;
    @BindView(R.id.et_feedback_phone)
    EditText et_feedback_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitleContent("意见反馈");
        ButterKnife.bind(this);
    }

    /**
     * Checks run in order. Content is required. Phone may be left empty. A phone that is given
     * must be exactly 11 characters long.
     */
    @OnClick(R.id.btn_feedback_submit)
    public void clickEvent(View view) {
        // Content is trimmed before the check, so text made only of spaces counts as empty and
        // nothing is sent.
        if (TextUtils.isEmpty(et_feedback_suggesstion.getText().toString().trim())) {
            ToastUtils.showToast("内容不能为空");
        } else if (TextUtils.isEmpty(et_feedback_phone.getText().toString())) {
            // 手机号可不填
            submitFeedback();
        } else if (et_feedback_phone.getText().toString().length() != 11) {
            // Only the length is checked, so a 10-digit entry gets this toast and sends no
            // request, while any 11 characters pass.
            ToastUtils.showToast("请输入正确的手机号");
        } else {
            submitFeedback();
        }

    }

    private void submitFeedback() {
        // Both callbacks dismiss this dialog, so each request path closes it exactly once.
        progressDialog.show();
        String content = et_feedback_suggesstion.getText().toString().trim();
        // Sent as typed. It is an empty string when the phone field is left blank.
        String contact = et_feedback_phone.getText().toString();
        HashMap<String,String> params = new HashMap<>();
        params.put("content",content);
        params.put("contact",contact);
        HttpUtils.post("https://api.service.example/app/action", HttpActions.UserFeedbackState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                ToastUtils.showToast("您已成功提交！");
                // The result page opens only after the server call succeeds.
                openActivity(FeedbackResultActivity.class);
            }

            @Override
            public void onError(VolleyError error) {
                // The typed text stays in both fields, so the user can tap submit again without
                // retyping.
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

}
