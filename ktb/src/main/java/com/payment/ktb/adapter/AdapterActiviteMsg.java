/*
 * Supplies rows for a list widget, one per message notice entity, each showing time, title,
 * content and a remotely loaded icon. The list view asks getCount for the size and calls getView
 * per visible row; getView either inflates a new row and caches its child views in a ViewHolder
 * stored as the row's tag, or reads that holder back from a recycled row. The list given to the
 * constructor is kept by reference, so later edits to it appear once the adapter is told its data
 * changed.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.model.MessageNoticeEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterActiviteMsg extends BaseAdapter{
	
	private Context context;
	private List<MessageNoticeEntity> messages;
	
	public AdapterActiviteMsg(Context context,
			List<MessageNoticeEntity> messages) {
		this.context = context;
		this.messages = messages;
	}
	/**
	 * Leaves context and messages null, while getCount, getItem and getView all read them, so the
	 * two-argument constructor has to be used before the adapter is attached.
	 */
	public AdapterActiviteMsg() {
		super();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so the fifth row has id 4.
		return position;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(null==convertView){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.adapter_activitemsg_item, null);
			viewHolder.timeView = (TextView)convertView.findViewById(R.id.tv_activemsg_noticeTime);
			viewHolder.titleView = (TextView)convertView.findViewById(R.id.tv_activemsg_noticeTitle);
			viewHolder.contentView = (TextView)convertView.findViewById(R.id.tv_activemsg_noticeContent);
			viewHolder.iconView = (ImageView)convertView.findViewById(R.id.iv_activemsg_noticeIcon);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// A recycled row still shows whatever item it last held, so every field is written on each
		// call.
		viewHolder.timeView.setText(messages.get(postion).getNoticeTime());
		viewHolder.titleView.setText(messages.get(postion).getNoticeTitle());
		viewHolder.contentView.setText(messages.get(postion).getNoticeContent());
		// Picasso loads the icon URL off the main thread, scales it to the image view's measured
		// size, and drops any earlier request still bound to this reused view.
		Picasso.with(context).load(messages.get(postion).getNoticeIcon()).fit().into(viewHolder.iconView);
		
		return convertView;
	}
	
	class ViewHolder{
		TextView timeView;
		TextView titleView;
		TextView contentView;
		ImageView iconView;
	}
}
