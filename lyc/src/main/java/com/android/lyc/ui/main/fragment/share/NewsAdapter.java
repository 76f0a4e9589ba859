/*
 * Binds News items into list rows, showing the content, a formatted creation time, a fixed
 * visibility label and a share button whose taps go to the adapter's child-click listener. The
 * title passed at construction decides the row layout: when it matches the escaped literal, the
 * left image is shown and the right image and share button are hidden. A circular image is loaded
 * into the left image only while that view is visible and the item has a non-empty image string.
 */
package com.android.lyc.ui.main.fragment.share;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.component.ImageLoader;
import com.android.lyc.model.bean.News;
import com.android.lyc.model.bean.PrivateMessage;
import com.android.lyc.util.KDateUtilKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class NewsAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
    /**
     * Set by the constructor and only read in convert to choose which image views are visible.
     */
    private String title;

    @Override
    protected void convert(BaseViewHolder helper, News item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        ImageView leftTitleImg = helper.getView(R.id.leftTitleImg);
        ImageView rightTitleImg = helper.getView(R.id.rightTitleImg);
        TextView tvTitle = helper.getView(com.norlarix.jnlife.R.id.tvTitle);
        ImageView ivShare = helper.getView(R.id.ivShare);
        switch (this.title.hashCode()) {
            case 639017244:
                if (this.title.equals("\u4fe1\u7528\u79d8\u7c4d")) {
                    Intrinsics.checkExpressionValueIsNotNull(leftTitleImg, "leftTitleImg");
                    leftTitleImg.setVisibility(View.VISIBLE);
                    Intrinsics.checkExpressionValueIsNotNull(rightTitleImg, "rightTitleImg");
                    rightTitleImg.setVisibility(View.GONE);
                    Intrinsics.checkExpressionValueIsNotNull(ivShare, "ivShare");
                    ivShare.setVisibility(View.GONE);
                }
                break;
            // Other titles leave the three image views as the layout or a reused view holder left
            // them.
            default:
        }
        Intrinsics.checkExpressionValueIsNotNull(leftTitleImg, "leftTitleImg");
        // A null image throws before the length check. An empty string skips loading and leaves
        // whatever the view already shows.
        if (leftTitleImg.getVisibility() == View.VISIBLE) {
            String image = item.getImage();
            if (image == null) {
                Intrinsics.throwNpe();
            }
            if (image.length() > 0) {
                ImageLoader loader = ImageLoader.INSTANCE;
                Context mContext = this.mContext;
                Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
                loader.loadCircularImage(mContext, item.getImage(), helper.getView(R.id.leftTitleImg), false);
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tvTitle");
        tvTitle.setText(item.getContent());
        PrivateMessage.CreateTime createTime = item.getCreateTime();
        if (createTime == null) {
            Intrinsics.throwNpe();
        }
        // The creation time is turned into a string and passed to stampToDate with a
        // second-precision pattern. A null createTime has already thrown above. Registering
        // ivShare routes its taps to the child-click callback.
        helper.setText(R.id.tvDate, KDateUtilKt.stampToDate(String.valueOf(createTime.getTime()), "yyyy-MM-dd HH:mm:ss")).addOnClickListener(R.id.ivShare).setText(R.id.tvType, "\u6240\u6709\u4eba\u53ef\u89c1");
    }

    public NewsAdapter(int layoutResId, List<News> data, String title) {
        super(layoutResId, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
    }
}
