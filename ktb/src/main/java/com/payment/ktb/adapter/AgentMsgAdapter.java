/*
 * Lists agent messages, each row showing an avatar, title and time. The avatar comes from the
 * message's icon URL when one is present; otherwise a bundled image is chosen by notice type. Rows
 * reuse their child views through a ViewHolder tag, and every field is rebound on each call.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.model.AgentMsgEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AgentMsgAdapter extends BaseAdapter{
	Context context;
	List<AgentMsgEntity> messages;
	
	/**
	 * Leaves context and messages null; getCount, getItem and getView read them.
	 */
	public AgentMsgAdapter() {
		super();
	}

	public AgentMsgAdapter(Context context, List<AgentMsgEntity> messages) {
		super();
		this.context = context;
		this.messages = messages;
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
		return position;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(null==convertView){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.adapter_agentmsg_item, null);
			viewHolder.headerView = (ImageView)convertView.findViewById(R.id.iv_agentmsg_header);
			viewHolder.titleView = (TextView)convertView.findViewById(R.id.tv_agentmsg_title);
			viewHolder.timeView = (TextView)convertView.findViewById(R.id.tv_agentmsg_time);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		//有图标地址时加载网络图片，否则按消息类型显示本地图片
		if(!TextUtils.isEmpty(messages.get(postion).getNoticeIcon())){
			// Reached only when the icon is neither null nor empty, since TextUtils.isEmpty treats
			// both alike.
			Picasso.with(context).load(messages.get(postion).getNoticeIcon()).fit().into(viewHolder.headerView);
		}else{
			// Type 1 gets the notice image; any other type, such as 2, gets the default head
			// portrait.
			if(messages.get(postion).getNoticeType()==1){
				// Bundled images also go through Picasso, so a network load still pending for this
				// recycled view is replaced rather than finishing over the local image.
				Picasso.with(context)
					.load(R.mipmap.message_notice)
					.fit()
					.into(viewHolder.headerView);
			}else{
				Picasso.with(context)
					.load(R.mipmap.my_head_portrait)
					.fit()
					.into(viewHolder.headerView);
			}	
		}
		
		// Title and time are set after the avatar on every call, whichever image branch ran.
		viewHolder.titleView.setText(messages.get(postion).getNoticeTitle());
		viewHolder.timeView.setText(messages.get(postion).getNoticeTime());
		return convertView;
	}
	
	class ViewHolder{
		ImageView headerView;
		TextView titleView;
		TextView timeView;
	}
}
