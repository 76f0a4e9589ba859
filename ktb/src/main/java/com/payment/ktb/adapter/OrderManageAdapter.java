/*
 * Adapts OrderManageEntity items to two-line rows: user name and amount, then order number, status
 * and time.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.payment.ktb.model.OrderManageEntity;

import java.util.List;

/** A customer order: user and amount, then order number, status and time. */
public class OrderManageAdapter extends ArrayAdapter<OrderManageEntity> {
    public OrderManageAdapter(Context context, List<OrderManageEntity> orders) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, orders);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call recycles convertView and fills text1 with toString(); both lines are
        // replaced next, and null fields show as "null".
        View view = super.getView(position, convertView, parent);
        OrderManageEntity item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getUserName() + "  ¥" + item.getOrderPrice());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getOrderNo() + "  " + item.getOrderStatus() + "  " + item.getOrderTime());
        return view;
    }
}
