/*
 * Edits the user's nickname. The title-bar button labelled 保存 saves the field's text, and the
 * delete row clears the field. On save, the nickname is posted with the user's stored header
 * picture. Only after the server accepts it is the nickname written to shared preferences and the
 * app sent to MainActivity.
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
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class NicknameActivity extends BaseActivity {

    @BindView(R.id.et_nickname_nickname)
    EditText et_nickname_nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        // Puts the save action in the title bar; clickEvent catches it through tv_title_right.
        setTitleRight("保存");
        setTitleContent("昵称");
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_nickname_delete, R.id.tv_title_right})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_nickname_delete:
                // Clears the field only locally; nothing is sent until save is tapped.
                et_nickname_nickname.setText("");
                break;
            case R.id.tv_title_right:
                // The check uses untrimmed text, so a whitespace-only nickname passes and is sent
                // as typed.
                if (!TextUtils.isEmpty(et_nickname_nickname.getText().toString())) {
                    saveNickname();
                } else {
                    ToastUtils.showToast("昵称不能为空！");
                }
                break;
        }
    }

    /**
     * 点击保存昵称
     */
    private void saveNickname() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // Final so the success callback can store the exact text that was sent, even if the field
        // is edited while the request runs.
        final String nickname = et_nickname_nickname.getText().toString();
        String phone = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone);
        // The header is stored under a key made of the stored phone followed by the picHeader
        // constant, so each phone number has its own entry; it is sent unchanged with the new
        // nickname.
        String pickHeader = SharedPreferencesUtils.getStringOrEmpty(phone + ConstantsUser.picHeader);
        params.put("picHeader", pickHeader);
        params.put("userNick", nickname);
        HttpUtils.post("https://api.service.example/app/action", HttpActions.UserBaseDetailEditState, params, requestQueue,
                new HttpCallbackListener() {
                    @Override
                    public void onSuccess(String response) {
                        progressDialog.dismiss();
                        ToastUtils.showToast("保存成功");
                        // Written only after the server succeeds, so a failed request leaves the
                        // locally stored nickname as it was.
                        SharedPreferencesUtils.putString(ConstantsUser.userNick, nickname);
                        openActivity(MainActivity.class);
                    }

                    @Override
                    public void onError(VolleyError e) {
                        progressDialog.dismiss();
                        AlertDialogUtils.showMessage(context, e.getMessage());
                    }
                });
    }
}
