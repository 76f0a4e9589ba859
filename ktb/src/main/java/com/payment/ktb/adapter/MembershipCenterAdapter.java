/*
 * Adapts VipMealEntity items to two-line rows: the price in yuan, with a check mark when the item
 * is selected, then the plan code.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.payment.ktb.model.VipMealEntity;

import java.util.List;

/** A membership plan: price (given in fen, shown in yuan) and code, marked when selected. */
public class MembershipCenterAdapter extends ArrayAdapter<VipMealEntity> {
    public MembershipCenterAdapter(Context context, List<VipMealEntity> meals) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, meals);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // getPrice must be a whole number of fen as text, or Long.parseLong throws
        // NumberFormatException. For example, "1990" gives 1990 / 100.0 = 19.9, formatted as
        // "¥19.90", with "✔ " in front when isSelect() is true.
        VipMealEntity item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText((item.isSelect() ? "✔ " : "") + "¥" + String.format("%.2f", Long.parseLong(item.getPrice()) / 100.0));
        ((TextView) view.findViewById(android.R.id.text2)).setText("套餐 " + item.getCode());
        return view;
    }
}
