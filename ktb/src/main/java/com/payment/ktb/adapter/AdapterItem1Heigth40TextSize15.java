package com.payment.ktb.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** One line of text a row, 40dp high, 15sp (provinces, cities, bank names). */
public class AdapterItem1Heigth40TextSize15 extends ArrayAdapter<String> {
    public AdapterItem1Heigth40TextSize15(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getContext().getResources().getDisplayMetrics()));
        view.setTextSize(15);
        return view;
    }
}
