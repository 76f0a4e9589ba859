/*
 * Displays the static certification-instructions layout under its title; it loads no data and
 * handles no input itself.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;

public class CertificationInstructionActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certificationinstruction);
		setTitleContent("操作说明");
	}
}
