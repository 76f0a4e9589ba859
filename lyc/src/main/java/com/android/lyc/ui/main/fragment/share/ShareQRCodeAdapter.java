/*
 * Builds rows of shareable images: each string item is loaded as a banner into imageView, and the
 * one QR bitmap given at construction is set on every row's qrCode view, so all rows show the same
 * code.
 */
package com.android.lyc.ui.main.fragment.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.component.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class ShareQRCodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Shared by all rows and never replaced. The constructor rejects null.
     */
    private final Bitmap mBitmap;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        ImageLoader loader = ImageLoader.INSTANCE;
        Context mContext = this.mContext;
        Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
        // The cast below assumes imageView in share_img_adapter is an ImageView.
        View view = helper.getView(R.id.imageView);
        Intrinsics.checkExpressionValueIsNotNull(view, "helper.getView(R.id.imageView)");
        loader.loadBanner(mContext, item, (ImageView)view);
        // Set again on every bind, so a reused view holder always ends up showing this adapter's
        // bitmap.
        helper.setImageBitmap(com.norlarix.jnlife.R.id.qrCode, this.mBitmap);
    }

    public ShareQRCodeAdapter(List<String> data, Bitmap mBitmap) {
        super(R.layout.share_img_adapter, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(mBitmap, "mBitmap");
        this.mBitmap = mBitmap;
    }
}
