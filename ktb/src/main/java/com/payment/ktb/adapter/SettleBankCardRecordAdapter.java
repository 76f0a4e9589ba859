/*
 * Adapts SettleBankCard records to two-line rows: bank and card number, then creation time, task
 * status and memo.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.payment.ktb.model.SettleBankCard;

import java.util.List;

/** A settlement card change: bank and card number, then time, status and memo. */
public class SettleBankCardRecordAdapter extends ArrayAdapter<SettleBankCard> {
    /**
     * Takes the list before the context, the reverse order of the other list adapters, and hands
     * them to ArrayAdapter in its own order.
     */
    public SettleBankCardRecordAdapter(List<SettleBankCard> cards, Context context) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, cards);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        SettleBankCard item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getBankName() + "  " + item.getBankNo());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getCreateTime() + "  " + item.getTaskStatus() + "  " + item.getMemo());
        return view;
    }
}
