/*
 * Shows the settings screen: once views are bound it fills the version label, and one click
 * handler sends each settings row to its own screen through openActivity. The exit row instead
 * blanks the stored user key and token, then opens the login screen with an extra naming this
 * screen as the caller. Only views listed in the click annotation reach the switch.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.LoginActivity;
import com.payment.ktb.activity.ProtocolActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.utils.DeviceUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;

/**
 * APP设置页面
 */

public class SettingActivty extends BaseActivity {
    @BindView(R.id.tv_setting_version)
    TextView tv_setting_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before the version label is set, because tv_setting_version is only
        // filled in by this call.
        ButterKnife.bind(this);
        setTitleContent("设置");
        tv_setting_version.setText(DeviceUtils.getVersionName());
    }

    /**
     * An id must be listed here and also have a case below; an id missing from this list never
     * reaches the switch, and a listed id without a case falls to default and does nothing.
     */
    @OnClick({R.id.ll_setting_loginpassword, R.id.ll_setting_procotol, R.id.ll_setting_aboutus,
            R.id.ll_setting_feedback, R.id.rl_setting_exit})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.ll_setting_loginpassword:
                openActivity(ModifyPasswordActivity.class);
                break;
            case R.id.ll_setting_procotol:
                openActivity(ProtocolActivity.class);
                break;
            case R.id.ll_setting_aboutus:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.ll_setting_feedback:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.rl_setting_exit:
                // Logging out blanks the stored user key and token before the login screen opens.
                SharedPreferencesUtils.putString(ConstantsUser.userKey, "");
                SharedPreferencesUtils.putString(ConstantsUser.userToken, "");
                Intent intent = new Intent(context, LoginActivity.class);
                // The extra names this screen as the caller.
                intent.putExtra("fromActivity", "SettingActivity");
                startActivity(intent);
                // Must follow startActivity directly to take effect. The 0 means this screen gets
                // no exit animation.
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            default:
                break;
        }
    }
}
