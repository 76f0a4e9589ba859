package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.payment.ktb.model.OrderCenterEntity;

import java.util.List;

/** An order in the order centre: product and price, then card, time and status. */
public class OrderCenterAdapter extends ArrayAdapter<OrderCenterEntity> {
    public OrderCenterAdapter(Context context, List<OrderCenterEntity> orders) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, orders);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        OrderCenterEntity item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getProduct() + "  ¥" + item.getPrice());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getCardBank() + " " + item.getCardNo() + "  " + item.getDate() + " " + item.getTime() + "  " + item.getStatus());
        return view;
    }
}
