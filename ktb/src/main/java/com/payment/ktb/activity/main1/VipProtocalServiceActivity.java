/*
 * Shows the static service agreement layout under its own title. It binds no views and handles no
 * clicks; both VIP benefit screens open it from their protocol link.
 */
package com.payment.ktb.activity.main1;

import android.os.Bundle;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;

public class VipProtocalServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_protocol);
        setTitleContent("服务协议");
    }
}
