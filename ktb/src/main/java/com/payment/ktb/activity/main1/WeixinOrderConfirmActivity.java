/*
 * Shows the result of a created order: amount, order time, order number and a QR code image. Every
 * value is read from static ConstantsPay fields that WeixinOrderCreateActivity fills on a
 * successful response just before it opens this screen. Those fields must therefore be set before
 * onCreate runs.
 */
package com.payment.ktb.activity.main1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.ConstantsPay;
import com.squareup.picasso.Picasso;

public class WeixinOrderConfirmActivity extends BaseActivity{
	@BindView(R.id.tv_weixinorderconfirm_amount)
	TextView tv_weixinorderconfirm_amount;
	@BindView(R.id.tv_weixinorderconfirm_time)
	TextView tv_weixinorderconfirm_time;
	@BindView(R.id.tv_weixinorderconfirm_orderno)
	TextView tv_weixinorderconfirm_orderno;
	@BindView(R.id.tv_weixinorderconfirm_scantext)
	TextView tv_weixinorderconfirm_scantext;
	@BindView(R.id.iv_weixinorderconfirm_qrcode)
	ImageView iv_weixinorderconfirm_qrcode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixinorderconfirm);
		// Binding must follow setContentView, because the views are looked up in the layout that
		// call inflates.
		ButterKnife.bind(this);
		setTitleContent("确认订单");

		showOrderInfo();
	}

	private void showOrderInfo() {
		// bankCardNoTemp holds the amount as entered, so "100" is shown as "100元".
		tv_weixinorderconfirm_amount.setText(ConstantsPay.bankCardNoTemp + "元");
		// bankBranchTemp holds the response's orderTime, and bankCodeTemp holds its orderNo.
		tv_weixinorderconfirm_time.setText(ConstantsPay.bankBranchTemp);
		tv_weixinorderconfirm_orderno.setText(ConstantsPay.bankCodeTemp);

		// pendingChannel holds the response's qrcode value, which is empty when that key was
		// missing. In that case nothing is loaded into the image view and the scan hint is hidden.
		if(!TextUtils.isEmpty(ConstantsPay.pendingChannel)) {
			Picasso.with(context)
					.load(ConstantsPay.pendingChannel)
					.fit()
					.into(iv_weixinorderconfirm_qrcode);
			// fit() scales the loaded image to the ImageView's measured size.
			tv_weixinorderconfirm_scantext.setVisibility(View.VISIBLE);
		} else {
			tv_weixinorderconfirm_scantext.setVisibility(View.GONE);
		}
	}
}
