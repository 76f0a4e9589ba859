/*
 * The caller picks the row layout, and the base adapter calls convert for each bound row with that
 * row's item.
 */
package com.android.lyc.ui.main.fragment.home;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.model.bean.AnnouncementBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarix.jnlife.R;

import java.util.List;

/**
 * Shows one announcement per row, with its title and update date string.
 */
public final class AnnouncementAdapter extends BaseQuickAdapter<AnnouncementBean, BaseViewHolder> {
    public AnnouncementAdapter(int layoutResId, List<AnnouncementBean> data) {
        super(layoutResId, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnouncementBean item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Both fields are rewritten on every bind, so a recycled row never keeps the previous
        // announcement's text.
        helper.setText(R.id.tvMessageTitle, item.getTitle())
                .setText(R.id.tvMessageDate, item.getUpdateDateStr());
    }

}
