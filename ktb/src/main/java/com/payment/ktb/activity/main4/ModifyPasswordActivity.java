/*
 * Lets a signed-in user change their login password. On confirm, the old and new passwords are
 * read from the two fields and trimmed. Each must be at least 6 characters before they are posted
 * to the server. Success goes to MainActivity and failure shows the error message. A text watcher
 * on the new-password field shows a check icon once the trimmed input reaches 6 characters.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.ForgetPasswordActivity;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;

public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.et_modifypassword_oldpass)
    EditText et_modifypassword_oldpass;

    @BindView(R.id.et_modifypassword_newpass)
    EditText et_modifypassword_newpass;

    @BindView(R.id.iv_modifypass_newpasscheck)
    ImageView iv_modifypass_newpasscheck;

    /**
     * Filled only by readInputs, so readInputs must run before validateInput and submitChange or
     * they see stale or null values.
     */
    String oldPassword, newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypasswrod);
        ButterKnife.bind(this);
        setTitleContent("修改密码");
        // The watcher is an instance field initialized at construction, so it is already non-null
        // when attached here.
        et_modifypassword_newpass.addTextChangedListener(passwordWatcher);
    }

    @OnClick({R.id.iv_modifypass_newpasscheck, R.id.tv_modifypassword_forget, R.id.btn_modifypassword_cofirm})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_modifypass_newpasscheck:
                break;
            case R.id.tv_modifypassword_forget:
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.btn_modifypassword_cofirm:
                // Reading first and then validating means the checks apply to trimmed text;
                // submitChange runs only if both passwords pass.
                readInputs();
                if (validateInput()) {
                    submitChange();
                }
                break;
        }
    }

    /**
     * 非空校验
     */
    private boolean validateInput() {
        boolean isContinue = false;
        // TextUtils.isEmpty covers both null and "", and the length is measured after trimming, so
        // "  abc  " is rejected as 3 characters.
        if (TextUtils.isEmpty(oldPassword) || oldPassword.length() < 6) {
            ToastUtils.showToast("原密码至少为6位！");
        } else if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {
            ToastUtils.showToast("新密码至少为6位！");
        } else {
            isContinue = true;
        }
        return isContinue;
    }

    /**
     * 从输入框读取参数
     */
    private void readInputs() {
        oldPassword = et_modifypassword_oldpass.getText().toString().trim();
        newPassword = et_modifypassword_newpass.getText().toString().trim();
    }

    /**
     * 点击确定修改密码
     */
    private void submitChange() {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // Values are sent as trimmed, so leading or trailing spaces typed by the user never reach
        // the server.
        params.put("oldPass", oldPassword);
        params.put("newPass", newPassword);
        HttpUtils.post("https://api.service.example/app/action", HttpActions.UserLoginPassModifyState, params, requestQueue,
                new HttpCallbackListener() {
                    @Override
                    public void onSuccess(String response) {
                        progressDialog.dismiss();
                        ToastUtils.showToast("修改密码成功！");
                        // Goes to the main screen only after the server reports success.
                        openActivity(MainActivity.class);
                    }

                    @Override
                    public void onError(VolleyError e) {
                        progressDialog.dismiss();
                        AlertDialogUtils.showMessage(context, e.getMessage());
                    }
                });
    }

    /**
     * 输入密码监听
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The icon shows at 6 or more trimmed characters, the same minimum that validation
            // uses.
            if (s.toString().trim().length() >= 6) {
                iv_modifypass_newpasscheck.setVisibility(View.VISIBLE);
            } else {
                iv_modifypass_newpasscheck.setVisibility(View.GONE);
            }
        }
    };
}
