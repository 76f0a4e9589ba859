/*
 * Lists profit detail entries, each showing profit amount, order amount, order time, a profit-type
 * label and order number. Both amounts pass through StringUtils.formatAmount and get a "¥" prefix,
 * and the numeric type is turned into text by ConstantsProfitType.labelOf. Rows are inflated once
 * and their five text views cached in a ViewHolder held as the row tag, so recycled rows skip the
 * id lookups.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.constants.ConstantsProfitType;
import com.payment.ktb.model.ProfitDetailEntity;
import com.payment.ktb.utils.StringUtils;

import java.util.List;

public class AdapterProfitDetail extends BaseAdapter{

	private Context context;
	private List<ProfitDetailEntity> details;
	
	public AdapterProfitDetail(Context context, List<ProfitDetailEntity> details) {
		this.context = context;
		this.details = details;
	}
	
	/**
	 * Sets neither field, while every other method reads them; the two-argument constructor is the
	 * usable one.
	 */
	public AdapterProfitDetail() {
		super();
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		// Assigned in both branches below before any view is touched.
		ViewHolder viewHolder = null;
		if(null==convertView){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.adapter_profitdetail_item, null);
			viewHolder.priceView = (TextView)convertView.findViewById(R.id.tv_profitdetail_profitPrice);
			viewHolder.amountView = (TextView)convertView.findViewById(R.id.tv_profitdetail_amountPrice);
			viewHolder.timeView = (TextView)convertView.findViewById(R.id.tv_profitdetail_orderTime);
			viewHolder.payTypeView = (TextView)convertView.findViewById(R.id.tv_profitdetail_payType);
			viewHolder.orderNoView = (TextView)convertView.findViewById(R.id.tv_profitdetail_orderNo);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The sign is joined with no space, unlike the profit-sum list, which puts a space after
		// it.
		viewHolder.priceView.setText("¥" + StringUtils.formatAmount(details.get(postion).getProfitPrice()));
		viewHolder.amountView.setText("¥" + StringUtils.formatAmount(details.get(postion).getAmountPrice()));
		viewHolder.timeView.setText(details.get(postion).getOrderTime());
		// The text shown is whatever ConstantsProfitType.labelOf returns for the entity's type
		// code; this adapter holds no mapping of its own.
		viewHolder.payTypeView.setText(ConstantsProfitType.labelOf(details.get(postion).getProfitType()));
		viewHolder.orderNoView.setText(details.get(postion).getOrderNo());
		
		return convertView;
	}
	
	class ViewHolder{
		TextView priceView;
		TextView amountView;
		TextView timeView;
		TextView payTypeView;
		TextView orderNoView;
	}
}
