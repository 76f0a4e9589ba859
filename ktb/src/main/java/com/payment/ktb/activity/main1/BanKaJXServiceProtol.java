/*
 * Shows a fixed benefit-details layout under its title, with no logic beyond what the base
 * activity provides.
 */
package com.payment.ktb.activity.main1;

import android.os.Bundle;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;

public class BanKaJXServiceProtol extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankajxserviceprotol);
        setTitleContent("权益详情");
    }
}
