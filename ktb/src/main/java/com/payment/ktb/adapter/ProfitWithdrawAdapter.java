/*
 * Adapts ProfitWithdrawEntity items to two-line rows: the amount with a yuan sign, then status,
 * time and settlement number.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.payment.ktb.model.ProfitWithdrawEntity;

import java.util.List;

/** A withdrawal record: amount, then status, time and settlement number. */
public class ProfitWithdrawAdapter extends ArrayAdapter<ProfitWithdrawEntity> {
    public ProfitWithdrawAdapter(Context context, List<ProfitWithdrawEntity> entries) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, entries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call recycles convertView and fills text1 with toString(); both lines are
        // replaced next, and null fields show as "null".
        View view = super.getView(position, convertView, parent);
        ProfitWithdrawEntity item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText("¥" + item.getSettleAmount());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getSettleStatus() + "  " + item.getSettleTime() + "  " + item.getSettleNo());
        return view;
    }
}
