/*
 * Lists daily profit totals, each row showing the day, the amount after a "¥ " prefix, and a
 * coloured status word. getView reuses rows through a ViewHolder tag and picks the status text and
 * colour from the entity's numeric status. The amount's format comes from
 * StringUtils.formatAmount.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.model.ProfitSumEntity;
import com.payment.ktb.utils.StringUtils;

import java.util.List;

public class AdapterProfitSum extends BaseAdapter{

	private Context context;
	private List<ProfitSumEntity> sums;
	
	public AdapterProfitSum(Context context, List<ProfitSumEntity> sums) {
		this.context = context;
		this.sums = sums;
	}
	
	/**
	 * Leaves context and sums null; getCount, getItem and getView read them.
	 */
	public AdapterProfitSum() {
		super();
	}

	@Override
	public int getCount() {
		return sums.size();
	}

	@Override
	public Object getItem(int position) {
		return sums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(null==convertView){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.adapter_profitsum_item, null);
			viewHolder.dayView = (TextView)convertView.findViewById(R.id.tv_profitsum_profitDay);
			viewHolder.statusView = (TextView)convertView.findViewById(R.id.tv_profitsum_stsStatus);
			viewHolder.priceView = (TextView)convertView.findViewById(R.id.tv_profitsum_profitPrice);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.dayView.setText(sums.get(postion).getProfitDay());
		// The prefix includes a space after the sign, so the amount reads as "¥ " followed by the
		// formatted value.
		viewHolder.priceView.setText("¥ " + StringUtils.formatAmount(sums.get(postion).getProfitPrice()));
		// Status 0 shows red "未入账" (not yet credited) and status 2 shows green "已入账" (credited);
		// any other value, such as 1, blanks the text.
		if(sums.get(postion).getStsStatus()==0){
			// The colour is read from resources through the context on every bind.
			viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.red));
			viewHolder.statusView.setText("未入账");
		}else if(sums.get(postion).getStsStatus()==2){
			viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.green));
			viewHolder.statusView.setText("已入账");
		}else{
			viewHolder.statusView.setText("");
		}
		
		return convertView;
	}
	
	class ViewHolder{
		TextView dayView;
		TextView statusView;
		TextView priceView;
	}
}
