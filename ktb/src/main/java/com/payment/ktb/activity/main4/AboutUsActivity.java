/*
 * Static screen that sets its layout, binds views and sets its title; it has no fields, extras or
 * click handlers.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        setTitleContent("关于我们");
    }
}
