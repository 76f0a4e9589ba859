/*
 * Passes the fixed transaction-details layout and the caller's payment list to the base adapter,
 * which binds one row per record.
 */
package com.android.lyc.ui.main.fragment.my;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.model.bean.AppPaymentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Lists payment records using the transaction-details item layout.
 */
public final class RevenueManagementAdapter extends BaseQuickAdapter<AppPaymentBean, BaseViewHolder> {
    /**
     * The list is required to be non-null, and its order is the order rows appear.
     */
    public RevenueManagementAdapter(List<AppPaymentBean> data) {
        super(R.layout.my_transaction_details_recycler_item, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    @Override
    protected void convert(BaseViewHolder helper, AppPaymentBean item) {
        // These checks throw, naming the parameter, if a null holder or item arrives.
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
    }
}
