/*
 * Adapts bound BankCard items to two-line rows, with the bank name above the card number.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.payment.ktb.model.BankCard;

import java.util.List;

/** A bound card to pay with: bank name and card number. */
public class ConfirmOrderCardAdapter extends ArrayAdapter<BankCard> {
    public ConfirmOrderCardAdapter(Context context, List<BankCard> cards) {
        // text1 is passed as the field id so the base getView finds a TextView in
        // simple_list_item_2; its default toString() text is replaced in getView.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, cards);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        BankCard item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getBankName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getBankNo());
        return view;
    }
}
