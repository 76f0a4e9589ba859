/*
 * Shows a fixed introduction screen: it sets the layout and the title PICC人保介绍, and it has no
 * bound fields, handlers or data.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;

/**
 * PICC 人保介绍
 */
public class PiccIntructionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_piccintruction);
		ButterKnife.bind(this);
		setTitleContent("PICC人保介绍");
	}
}
