/*
 * Adapts a mixed list of OrderCenterEntity items: an item with a non-null date is a day heading,
 * and any other item is an order with kind and price above card, time and status.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.payment.ktb.model.OrderCenterEntity;

import java.util.List;

/** An order in the order centre (kind and price, then card, time and status), or the heading of a day. */
public class OrderCenterAdapter extends ArrayAdapter<OrderCenterEntity> {
    public OrderCenterAdapter(Context context, List<OrderCenterEntity> orders) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, orders);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        OrderCenterEntity item = getItem(position);
        TextView text2 = (TextView) view.findViewById(android.R.id.text2);
        // Heading rows show only the date on the first line and hide the second line.
        if (item.getDate() != null) { // a day's heading
            ((TextView) view.findViewById(android.R.id.text1)).setText(item.getDate());
            text2.setVisibility(View.GONE);
            return view;
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getType() + "  ¥" + item.getPrice());
        // Set back to visible because a recycled view may come from a heading row that hid it.
        text2.setVisibility(View.VISIBLE);
        text2.setText(item.getCardBank() + " " + item.getCardNo() + "  " + item.getTime() + "  " + item.getStatus());
        return view;
    }
}
