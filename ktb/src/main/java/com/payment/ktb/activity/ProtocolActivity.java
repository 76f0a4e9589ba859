/*
 * Shows the service agreement screen; it only sets the agreement layout and the screen title.
 */
package com.payment.ktb.activity;

import android.os.Bundle;

import com.norlarix.jnlife.R;

/**
 * 用户协议
 **/
public class ProtocolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        setTitleContent("服务协议");

    }
}
