package com.payment.ktb.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.norlarix.jnlife.R;

import java.util.List;

/**
 * One line of text a row, 40dp high, 15sp (provinces, cities, bank names), in the TextView
 * tv_adapter_item1_height40_textsize15 that SettleBanknameActivity reads the chosen name from.
 */
public class AdapterItem1Heigth40TextSize15 extends ArrayAdapter<String> {
    public AdapterItem1Heigth40TextSize15(Context context, List<String> items) {
        super(context, R.layout.simple_list_item_1, R.id.tv_adapter_item1_height40_textsize15, items);
    }
}
