/*
 * Lists banks to pick from when binding a settlement card, each row with a bank name, logo and
 * selection marker. A bank is drawn as chosen when its BankType has the selected flag set; the
 * adapter only mirrors that flag, so whoever changes it must refresh the adapter. Rows reuse their
 * child views through a ViewHolder tag.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.model.BankType;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 绑定接收钱的银行卡，添加很多的银行卡的列表的adapter
 */
public class AddSettleBankCardAdapter extends BaseAdapter {

	/**
	 * Package-private fields, visible to other classes in this package.
	 */
	Context context;
	List<BankType> banks;

	/**
	 * Sets neither field; getCount and getView need the two-argument constructor.
	 */
	public AddSettleBankCardAdapter() {
		super();
	}

	public AddSettleBankCardAdapter(Context context, List<BankType> banks) {
		super();
		this.context = context;
		this.banks = banks;
	}

	@Override
	public int getCount() {
		return banks.size();
	}

	@Override
	public Object getItem(int position) {
		return banks.get(position);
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
					R.layout.adapter_addsettlebankcard_item, null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.tv_addsettlebankcard_bankname);
			viewHolder.selectIconView = (ImageView) convertView
					.findViewById(R.id.iv_addsettlebankcard_bankname_nosel);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_addsettlebankcard_bankicon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The name, logo and marker are all reset on each call since the row may have been
		// recycled from another bank.
		viewHolder.nameView.setText(banks.get(postion).getBankName());
		// 网络下载图片显示
		Picasso.with(context).load(banks.get(postion).getBankIcon())
				.error(R.mipmap.payment_bank_logo).fit().into(viewHolder.iconView);

		// Both branches set an image so that no marker is left over from a row's earlier bank.
		if (banks.get(postion).isSelected()) {
			viewHolder.selectIconView.setImageResource(R.mipmap.payment_btn_sel);
		} else {
			viewHolder.selectIconView.setImageResource(R.mipmap.payment_btn_nor);
		}

		return convertView;
	}

	class ViewHolder {
		TextView nameView;
		ImageView selectIconView;
		ImageView iconView;
	}
}
