/*
 * Lists sub-agents, each row showing name, type label, masked phone, opening time, and counts of
 * child agents and child users. getView reuses rows through a ViewHolder tag, maps the org type
 * code to a label, masks the phone with StringUtils.maskPhone, and appends the counter word "个" to
 * both counts.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.model.AgentManageAgentInfoEntity;
import com.payment.ktb.utils.StringUtils;

import java.util.List;

public class AgentManageAgentInfoAdapter extends BaseAdapter{

	private Context context;
	private List<AgentManageAgentInfoEntity> agents;
	
	public AgentManageAgentInfoAdapter(Context context,
			List<AgentManageAgentInfoEntity> agents) {
		super();
		this.context = context;
		this.agents = agents;
	}

	/**
	 * Leaves context and agents null, while every other method reads them.
	 */
	public AgentManageAgentInfoAdapter() {
		super();
	}
	
	@Override
	public int getCount() {
		return agents.size();
	}

	@Override
	public Object getItem(int position) {
		return agents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The six child views are looked up only when a row is first inflated; later binds read
		// them from the tag.
		if(null==convertView){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.adapter_fragmentagentmanageagentinfo, null);
			viewHolder.orgNameView = (TextView)convertView.findViewById(R.id.tv_fragmentagentmanageagentinfo_orgName);
			viewHolder.orgTypeView = (TextView)convertView.findViewById(R.id.tv_fragmentagentmanageagentinfo_orgType);
			viewHolder.phoneView = (TextView)convertView.findViewById(R.id.tv_fragmentagentmanageagentinfo_orgPhone);
			viewHolder.openTimeView = (TextView)convertView.findViewById(R.id.tv_fragmentagentmanageagentinfo_openTime);
			viewHolder.childOrgCountView = (TextView)convertView.findViewById(R.id.tv_fragmentagentmanageagentinfo_childOrgCount);
			viewHolder.childUserCountView = (TextView)convertView.findViewById(R.id.tv_fragmentagentmanageagentinfo_childUserCount);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.orgNameView.setText(agents.get(postion).getOrgName());
		// "L31" shows "一级代理商" (first-level agent) and "L32" shows "特约代理商" (special agent). Any
		// other code, including lowercase "l31", shows "其它代理商" (other agent), because equals is
		// case-sensitive.
		if(agents.get(postion).getOrgType().equals("L31")){
			viewHolder.orgTypeView.setText("一级代理商");
		}else if(agents.get(postion).getOrgType().equals("L32")){
			viewHolder.orgTypeView.setText("特约代理商");
		}else{
			viewHolder.orgTypeView.setText("其它代理商");
		}
		
		// Only the masked form from StringUtils.maskPhone is put on screen; the full number stays
		// in the entity.
		viewHolder.phoneView.setText(StringUtils.maskPhone(agents.get(postion).getOrgPhone()));
		viewHolder.openTimeView.setText(agents.get(postion).getOpenTime());
		// The count is joined into a string, so 3 shows as "3个"; passing a bare int to setText
		// would instead be read as a string resource id.
		viewHolder.childOrgCountView.setText(agents.get(postion).getChildOrgCount() + "个");
		viewHolder.childUserCountView.setText(agents.get(postion).getChildUserCount() + "个");
		
		return convertView;
	}
	
	class ViewHolder{
		TextView orgNameView;
		TextView orgTypeView;
		TextView phoneView;
		TextView openTimeView;
		TextView childOrgCountView;
		TextView childUserCountView;
	}

}
