/*
 * Adapts InviteRecordEntity items to two-line rows: the phone above the registration time.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.payment.ktb.model.InviteRecordEntity;

import java.util.List;

/** An invited user: phone, then registration time and whether the reward was exchanged. */
public class InviteRecordAdapter extends ArrayAdapter<InviteRecordEntity> {
    public InviteRecordAdapter(Context context, List<InviteRecordEntity> records) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, records);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // An isCharge of "1" appends "  已兑换" to the second line. Any other value, null included,
        // adds nothing, since "1".equals accepts null.
        InviteRecordEntity item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getUserPhone());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getRegTime() + ("1".equals(item.getIsCharge()) ? "  已兑换" : ""));
        return view;
    }
}
