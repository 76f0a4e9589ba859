/*
 * Shows the empty voucher-wallet layout under the same title as the voucher list, with no data
 * loading or handlers of its own.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;

public class CardWrapEmptyActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cardwrapempty);
		ButterKnife.bind(this);
		setTitleContent("卡卷包");
	    
	}
	
}
