/*
 * Binds MyOrderBean orders into my_order_recycler rows, showing the order name, a shared price, a
 * delivery-status label and a shop image. The view ids come partly from com.android.login.R and
 * partly from com.norlarix.jnlife.R.
 */
package com.android.lyc.ui.main.fragment.home.memberupgrade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.login.R;
import com.android.lyc.app.Configuration;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.component.ImageLoader;
import com.android.lyc.model.bean.MyOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {
    /**
     * One amount shown on every row after "¥ ", rather than a per-order value.
     */
    private final String memberUpgrade;

    public MyOrderAdapter(List<MyOrderBean> data, String memberUpgrade) {
        super(R.layout.my_order_recycler, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(memberUpgrade, "memberUpgrade");
        this.memberUpgrade = memberUpgrade;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context mContext = this.mContext;
        Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
        // The image URL comes from Configuration, not from the item, so every row loads the same
        // shop image.
        String shopUrl = Configuration.INSTANCE.getShopUrl();
        View view = helper.getView(com.norlarix.jnlife.R.id.ivShop);
        Intrinsics.checkExpressionValueIsNotNull(view, "helper.getView(R.id.ivShop)");
        imageLoader.loadBanner(mContext, shopUrl, (ImageView) view);
        // STATUS "0" gives the awaiting-receipt label and "1" the shipped label. Any other value,
        // including null, reads as received, since areEqual compares null safely.
        helper.setText(R.id.tvShopName, item.getNAME())
                .setText(com.norlarix.jnlife.R.id.tvMoney, "¥ "+ memberUpgrade)
                .setText(R.id.tvStatus, Intrinsics.areEqual(item.getSTATUS(), "0") ? "待收货" : Intrinsics.areEqual(item.getSTATUS(), "1") ? "已发货" : "已收货");
    }
}
