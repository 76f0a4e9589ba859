/*
 * Lists vouchers with their name, expiry and a state drawn from the voucher status, plus a button
 * that opens the cashier screen. getView reuses rows via a ViewHolder, sets the validity icon, the
 * status badge's visibility and image, and the button's enabled state from the status code, then
 * attaches a fresh click listener. Status 0 is usable, 9 is expired, and any other value is shown
 * as used.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.main1.CashierActivity;
import com.payment.ktb.model.VouchersEntity;

import java.util.List;

// 卡券的adapter
public class CardWrapAdapter extends BaseAdapter {

	/**
	 * Package-private, so classes in this package can reach the context and list directly.
	 */
	Context context;
	List<VouchersEntity> vouchers;

	public CardWrapAdapter(Context context, List<VouchersEntity> vouchers) {
		super();
		this.context = context;
		this.vouchers = vouchers;
	}

	/**
	 * Leaves both fields null, while every other method reads them.
	 */
	public CardWrapAdapter() {
		super();
	}

	@Override
	public int getCount() {
		return vouchers.size();
	}

	@Override
	public Object getItem(int position) {
		return vouchers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int postion, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.adapter_cardwrap_item, null);
			viewHolder.validDateView = (TextView) convertView
					.findViewById(R.id.tv_cardwrap_validdate);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.tv_cardwrap_name);
			viewHolder.validIconView = (ImageView) convertView
					.findViewById(R.id.iv_cardwrap_2yuan_valid);
			viewHolder.statusIconView = (ImageView) convertView
					.findViewById(R.id.iv_cardwrap_status);
			viewHolder.confirmButton = (Button) convertView
					.findViewById(R.id.btn_cardwrap_confirm);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.nameView.setText(vouchers.get(postion).getVouchersName());
		// "有效期至" means "valid until" and is placed before the expiry text exactly as the entity
		// holds it.
		viewHolder.validDateView.setText("有效期至"
				+ vouchers.get(postion).getExpireTime());
		if (vouchers.get(postion).getVouchersStatus() == 0) {// 0：可用；9：已过期；其它：已使用
			// For a usable voucher the badge is made INVISIBLE, not GONE, so it still keeps its
			// space in the row layout.
			viewHolder.validIconView.setImageResource(R.mipmap.cardwrap_2yuan_valid);
			viewHolder.statusIconView.setVisibility(View.INVISIBLE);
			viewHolder.confirmButton.setEnabled(true);
		} else if (vouchers.get(postion).getVouchersStatus() == 9) {
			// Expired: grey icon, expired badge shown, button disabled.
			viewHolder.validIconView.setImageResource(R.mipmap.cardwrap_2yuan_invalid);
			viewHolder.statusIconView.setVisibility(View.VISIBLE);
			viewHolder.statusIconView.setImageResource(R.mipmap.cardwrap_expired);
			viewHolder.confirmButton.setEnabled(false);
		} else {
			// Any other status, such as 1, counts as used. Every branch sets all three views
			// because recycled rows carry the last voucher's state.
			viewHolder.validIconView.setImageResource(R.mipmap.cardwrap_2yuan_invalid);
			viewHolder.statusIconView.setVisibility(View.VISIBLE);
			viewHolder.statusIconView.setImageResource(R.mipmap.cardwrap_used);
			viewHolder.confirmButton.setEnabled(false);
		}

		// A new listener replaces the old one on each bind. It opens CashierActivity without
		// passing any voucher data, and disabled buttons take no clicks, so only status-0 rows
		// reach it.
		viewHolder.confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到收银台
				context.startActivity(new Intent(context, CashierActivity.class));
			}
		});

		return convertView;
	}

	class ViewHolder {
		ImageView validIconView;
		TextView validDateView;
		ImageView statusIconView;
		Button confirmButton;
		TextView nameView;
	}
}
