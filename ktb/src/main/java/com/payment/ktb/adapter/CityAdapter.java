/*
 * Lists City items with the name on the first line and the symbol on the second. The adapter also
 * serves as the list's scroll listener, so a pinned header can follow the symbol of the top
 * visible row. The header changes only when the listener sits on a PinnedHeaderListView whose
 * header view is a TextView.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.payment.ktb.model.City;
import com.payment.ktb.view.PinnedHeaderListView;

import java.util.List;

/** The city list, sorted by pinyin; while scrolling, the pinned header shows the top row's letter. */
public class CityAdapter extends ArrayAdapter<City> implements AbsListView.OnScrollListener {
    public CityAdapter(Context context, List<City> cities) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, cities);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class reuses convertView and fills text1 with the item's toString(); both lines
        // are overwritten right after.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getSymbol());
        return view;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View header = view instanceof PinnedHeaderListView ? ((PinnedHeaderListView) view).getPinnedHeaderView() : null;
        // The bound check keeps getItem inside the list; for example, an empty list reports
        // firstVisibleItem 0 with getCount() 0, so nothing is set.
        if (header instanceof TextView && firstVisibleItem < getCount()) {
            ((TextView) header).setText(getItem(firstVisibleItem).getSymbol());
        }
    }
}
