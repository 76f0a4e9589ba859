/*
 * Adapts CustomerManageEntity items to two-line rows built by string concatenation: name and phone
 * above status and registration time.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.payment.ktb.model.CustomerManageEntity;

import java.util.List;

/** A customer row: name and phone, then status and registration time. */
public class CustomerManageAdapter extends ArrayAdapter<CustomerManageEntity> {
    public CustomerManageAdapter(Context context, List<CustomerManageEntity> customers) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, customers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call recycles convertView and puts toString() into text1, then both lines are
        // replaced. Null fields show as the text "null" because they are joined with string
        // concatenation.
        View view = super.getView(position, convertView, parent);
        CustomerManageEntity item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getUserName() + "  " + item.getUserPhone());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getUserStatus() + "  " + item.getRegTime());
        return view;
    }
}
