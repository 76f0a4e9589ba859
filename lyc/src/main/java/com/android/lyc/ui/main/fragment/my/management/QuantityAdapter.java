/*
 * Shows a list of plain strings, writing each item into the item text view of the quantity_adapter
 * row layout.
 */
package com.android.lyc.ui.main.fragment.my.management;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class QuantityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The row layout is fixed here. A null list still reaches the super call before the check
     * below throws.
     */
    public QuantityAdapter(List<String> data) {
        super(R.layout.quantity_adapter, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        helper.setText(R.id.item, (CharSequence) item);
    }
}
