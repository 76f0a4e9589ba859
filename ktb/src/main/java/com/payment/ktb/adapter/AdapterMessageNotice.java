/*
 * Shows a text-only list of notices, each row with time, title and content. It uses the same
 * notice model as the activity-message list but has no icon. Child views are looked up by id only
 * when a row is first inflated; recycled rows get them from the ViewHolder kept in their tag.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.model.MessageNoticeEntity;

import java.util.List;

public class AdapterMessageNotice extends BaseAdapter{

	private Context context;
	private List<MessageNoticeEntity> notices;
	
	public AdapterMessageNotice(Context context, List<MessageNoticeEntity> notices) {
		this.context = context;
		this.notices = notices;
	}
	
	/**
	 * Leaves context and notices null; every adapter method reads them, so use the two-argument
	 * constructor.
	 */
	public AdapterMessageNotice() {
		super();
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		// Starts null; both branches below assign it before any field is used.
		ViewHolder viewHolder = null;
		
		if(null==convertView){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.adapter_messagenotice_item, null);
			viewHolder.timeView = (TextView)convertView.findViewById(R.id.tv_messagenotice_noticeTime);
			viewHolder.titleView = (TextView)convertView.findViewById(R.id.tv_messagenotice_noticeTitle);
			viewHolder.contentView = (TextView)convertView.findViewById(R.id.tv_messagenotice_noticeContent);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// All three text views are rewritten each time because a recycled row still carries its
		// former notice.
		viewHolder.timeView.setText(notices.get(postion).getNoticeTime());
		viewHolder.titleView.setText(notices.get(postion).getNoticeTitle());
		viewHolder.contentView.setText(notices.get(postion).getNoticeContent());
		
		return convertView;
	}
	
	class ViewHolder{
		TextView timeView;
		TextView titleView;
		TextView contentView;
	}
}
