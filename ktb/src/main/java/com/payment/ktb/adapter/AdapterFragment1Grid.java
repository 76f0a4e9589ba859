/*
 * Feeds a grid with one cell per index-page entity, each a title and a remote picture. Cells are
 * inflated once with their title and image views cached in a ViewHolder tag; recycled cells are
 * rebound to the item at the requested position, with a bundled default picture shown while
 * loading and when a load fails.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.model.IndexPageModelEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFragment1Grid extends BaseAdapter{

	private Context context;
	private List<IndexPageModelEntity> items;
	
	public AdapterFragment1Grid(Context context,List<IndexPageModelEntity> items){
		this.context = context;
		this.items = items;
	}
	
	/**
	 * Sets neither field; getCount and getView depend on the context and list from the
	 * two-argument constructor.
	 */
	public AdapterFragment1Grid() {
		super();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so the third cell has id 2.
		return position;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		ViewHolder viewHolder  = null;
		if(null==convertView){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.adapter_fragment1_grid_item, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_fragment1_grid_item);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_fragment1_grid_item);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Title and picture are both rebound here because a reused cell still holds the previous
		// item's content.
		viewHolder.titleView.setText(items.get(postion).getTitle());
		
		//远程抓取图片
		Picasso.with(context)
				.load(items.get(postion).getPic())
				.fit()
				.placeholder(R.mipmap.fragment_main1_grid_default)
				.error(R.mipmap.fragment_main1_grid_default)
				.into(viewHolder.iconView);        //绑定到image view
		
		return convertView;
	}
	
	class ViewHolder{
		TextView titleView;
		ImageView iconView;
	}

}
