/*
 * Binds each MainImgBean to an image row with an optional button. Size and margins are applied
 * only when both width and height are non-zero. The image is loaded from the network through
 * ImageLoader when imgUrl is a non-empty http URL, and from the local resource id in img
 * otherwise. A non-null buttonTitle shows mBtnNextStep and routes its taps to the child-click
 * listener.
 */
package com.android.lyc.ui.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.component.ImageLoader;
import com.android.lyc.util.KBitmapUtilKt;
import com.android.lyc.util.KViewUtilKt;
import com.android.lyc.util.VerificationUtilKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarix.jnlife.R;

import java.util.List;

// 主页的图片和按钮
public final class MainImgAdapter extends BaseQuickAdapter<MainImgBean, BaseViewHolder> {

    public MainImgAdapter(int layoutResId, List<MainImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainImgBean item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        ImageView ivImage = (ImageView) helper.getView(R.id.ivImage);

        // 初始化宽高
        if (!(item.getIvWidth() == 0 || item.getIvHeight() == 0)) {
            // Width and height are passed as given, in pixels, while the four margins are
            // converted from dp with dp2px; for example, leftMargin 16 becomes 16dp expressed in
            // pixels.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(item.getIvWidth(), item.getIvHeight());
            lp.leftMargin = KViewUtilKt.dp2px(item.getLeftMargin());
            lp.topMargin = KViewUtilKt.dp2px(item.getTopMargin());
            lp.rightMargin = KViewUtilKt.dp2px(item.getRightMargin());
            lp.bottomMargin = KViewUtilKt.dp2px(item.getBottomMargin());
            Intrinsics.checkExpressionValueIsNotNull(ivImage, "ivImage");
            ivImage.setLayoutParams(lp);
        }

        // imgUrl must not be null, because length() is called on it; an empty string
        // short-circuits before isHttpUrl is checked.
        if (!(item.getImgUrl().length() == 0) && VerificationUtilKt.isHttpUrl(item.getImgUrl())) {
            ImageLoader.INSTANCE.loadBanner(this.mContext, item.getImgUrl(), ivImage);
        } else {
            // Fallback for an empty or non-http URL: readBitMap decodes the resource id held in
            // img.
            ivImage.setImageBitmap(KBitmapUtilKt.readBitMap(mContext, item.getImg()));
        }


        // 如果有按钮，处理按钮事件
        String buttonTitle = item.getButtonTitle();
        if (buttonTitle != null) {
            // In this library setGone(id, true) makes the view visible and false hides it with
            // GONE, so the button shows only when a title exists.
            helper.setGone(R.id.mBtnNextStep, true)
                    .setText(R.id.mBtnNextStep, (CharSequence) buttonTitle)
                    .addOnClickListener(R.id.mBtnNextStep);
        } else {
            helper.setGone(R.id.mBtnNextStep, false);
        }

    }


}
