/*
 * Lists credit cards the user can bind, showing bank logo, bank name, card type name, card number
 * and a selection marker. The adapter does not track selection itself: each BindCardEntity carries
 * its own selected flag, and getView draws the selected or unselected icon from it. For a marker
 * to change on screen, the flag has to change and the adapter must be told its data changed. Rows
 * are inflated once and their views cached in a ViewHolder tag.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.model.BindCardEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 信用卡绑定时，添加信用卡
 */
public class AddCreditBankCardAdapter extends BaseAdapter {

	/**
	 * Package-private, so classes in this package can read or replace the context and list
	 * directly.
	 */
	Context context;
	List<BindCardEntity> cards;

	/**
	 * Leaves both fields null, while every other method reads them.
	 */
	public AddCreditBankCardAdapter() {
		super();
	}

	public AddCreditBankCardAdapter(Context context, List<BindCardEntity> cards) {
		super();
		this.context = context;
		this.cards = cards;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.adapter_addcreditbankcard_item, null);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_addcreditbankcard_bankicon);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.tv_addcreditbankcard_bankname);
			viewHolder.typeView = (TextView) convertView
					.findViewById(R.id.tv_addcreditbankcard_banktype);
			viewHolder.numberView = (TextView) convertView
					.findViewById(R.id.tv_addcreditbankcard_bankno);
			viewHolder.selectedIconView = (ImageView) convertView
					.findViewById(R.id.iv_addcreditbankcard_bankname_nosel);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// When the icon URL fails to load, the bundled bank logo is shown instead, scaled to the
		// image view by fit().
		Picasso.with(context).load(cards.get(postion).getCardIcon())
				.error(R.mipmap.payment_bank_logo).fit().into(viewHolder.iconView);
		viewHolder.nameView.setText(cards.get(postion).getCardBank());
		viewHolder.typeView.setText(cards.get(postion).getCardTypeName());
		viewHolder.numberView.setText(cards.get(postion).getCardNo());

		// The marker is set in both branches because a recycled row may still show the other
		// state.
		if (cards.get(postion).isSelected()) {
			viewHolder.selectedIconView
					.setImageResource(R.mipmap.payment_btn_sel);
		} else {
			viewHolder.selectedIconView
					.setImageResource(R.mipmap.payment_btn_nor);
		}

		return convertView;
	}

	class ViewHolder {
		ImageView iconView;
		TextView nameView;
		TextView typeView;
		TextView numberView;
		ImageView selectedIconView;
	}
}
