package com.android.lyc.ui.main.fragment.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.login.R;
import com.android.login.bfo;
import com.android.lyc.component.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Each page loads its own image from the item string. Every page shows the same QR bitmap supplied
 * at construction.
 */
public final class ShareQRCodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Bitmap mBitmap;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bfo.O00000oO(helper, "helper");
        bfo.O00000oO(item, "item");
        ImageLoader loader = ImageLoader.INSTANCE;
        Context mContext = this.mContext;
        bfo.O00000o(mContext, "mContext");
        View view = helper.getView(R.id.imageView);
        bfo.O00000o(view, "helper.getView(R.id.imageView)");
        loader.loadBanner(mContext, item, (ImageView)view);
        // The same Bitmap instance goes to every page, so recycling it while the pager is shown
        // would affect all of them.
        helper.setImageBitmap(com.norlarix.jnlife.R.id.qrCode, this.mBitmap);
    }

    public ShareQRCodeAdapter(List<String> data, Bitmap mBitmap) {
        super(R.layout.share_img_adapter, data);
        bfo.O00000oO(data, "data");
        bfo.O00000oO(mBitmap, "mBitmap");
        this.mBitmap = mBitmap;
    }
}
