/*
 * Binds CollegeOfCommerce items into rows of a layout chosen by the caller, filling a title and
 * loading the item's image.
 */
package com.android.lyc.ui.main.fragment.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.component.ImageLoader;
import com.android.lyc.model.bean.CollegeOfCommerce;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarix.jnlife.R;

import java.util.List;

public final class CollegeOfCommerceAdapter extends BaseQuickAdapter<CollegeOfCommerce, BaseViewHolder> {

    /**
     * The given layout must contain tvTitle and ivImage, or convert cannot find its views.
     */
    public CollegeOfCommerceAdapter(int layoutResId, List<CollegeOfCommerce> data) {
        super(layoutResId, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeOfCommerce item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        helper.setText(R.id.tvTitle, item.getTitle());
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context mContext = this.mContext;
        Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
        String image = item.getImage();
        // A null image throws a NullPointerException during binding, so every item must carry an
        // image URL.
        if (image == null) {
            Intrinsics.throwNpe();
        }
        View view = helper.getView(R.id.ivImage);
        Intrinsics.checkExpressionValueIsNotNull(view, "helper.getView(R.id.ivImage)");
        imageLoader.loadBanner(mContext, image, (ImageView) view);
    }
}
