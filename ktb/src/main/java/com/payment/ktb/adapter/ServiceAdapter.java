/*
 * Backs a list of ServiceItemEntity items with its own inflated row layout, showing each service's
 * icon and title. Icons load through Picasso with a default image as placeholder, and rows reuse
 * convertView when one is offered.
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
import com.payment.ktb.model.ServiceItemEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/** The services tab's list: icon and title of each service. */
public class ServiceAdapter extends BaseAdapter {
    private final Context context;
    private final List<ServiceItemEntity> services;

    public ServiceAdapter(Context context, List<ServiceItemEntity> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled row is offered.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_service_item, null);
        }
        ServiceItemEntity service = services.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_service_icon);
        if (!TextUtils.isEmpty(service.getIcon())) {
            Picasso.with(context).load(service.getIcon()).placeholder(R.mipmap.fragment_main1_grid_default).into(icon);
        } else {
            // The default image is set explicitly so that a recycled row does not keep the icon of
            // the service it showed before.
            icon.setImageResource(R.mipmap.fragment_main1_grid_default);
        }
        ((TextView) convertView.findViewById(R.id.tv_service_title)).setText(service.getTitle());
        return convertView;
    }
}
