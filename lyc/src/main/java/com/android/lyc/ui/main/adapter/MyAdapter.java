/*
 * Binds each MyBean to a settings-style row: an optional leading icon, a title shown either as
 * text or as an input hint, an optional tv_start text, a background, a divider, a separator and an
 * optional trailing image. Each check sets the view in both of its branches, so recycled rows do
 * not keep an earlier item's state, apart from the text and hint written to the title.
 * titleTextFocusable and title must be non-null, because a null in either throws before binding
 * finishes.
 */
package com.android.lyc.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.android.lyc.component.ImageLoader;
import com.android.lyc.model.bean.MyBean;
import com.android.lyc.util.ResourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class MyAdapter extends BaseQuickAdapter<MyBean, BaseViewHolder> {
    public MyAdapter(int layoutResId, List<MyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBean item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");

        // Ids come from both R classes, so each one must exist in the row layout given to the
        // constructor; a missing view makes the not-null checks below throw.
        View dividingLineView = helper.getView(R.id.dividing_line_view);
        ImageView mIvTitleImg = (ImageView) helper.getView(com.norlarix.jnlife.R.id.iv_title_img);
        View view = helper.getView(R.id.view);
        TextView mStart = (TextView) helper.getView(R.id.tv_start);
        TextView title = (TextView) helper.getView(com.norlarix.jnlife.R.id.tv_title);
        ImageView mIvImage = (ImageView) helper.getView(com.norlarix.jnlife.R.id.iv_image);

        // A titleImg of 0 means no icon, and the icon view is removed with GONE.
        if (item.getTitleImg() != 0) {
            Intrinsics.checkExpressionValueIsNotNull(mIvTitleImg, "mIvTitleImg");
            mIvTitleImg.setVisibility(View.VISIBLE);
            mIvTitleImg.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(item.getTitleImg()));
        } else {
            Intrinsics.checkExpressionValueIsNotNull(mIvTitleImg, "mIvTitleImg");
            mIvTitleImg.setVisibility(View.GONE);
        }

        Intrinsics.checkExpressionValueIsNotNull(title, "title");
        Boolean titleTextFocusable = item.getTitleTextFocusable();
        if (titleTextFocusable == null) {
            Intrinsics.throwNpe();
        }
        // Focusability starts from the bean's flag and may be switched off by the check just
        // below.
        title.setFocusable(titleTextFocusable.booleanValue());

        String toBeSearched = "请选择所在地区";
        String title1 = item.getTitle();
        CharSequence charSequenceTitle1 = (CharSequence) title1;
        if (title1 == null) {
            Intrinsics.throwNpe();
        }

        // The check runs in reverse: it asks whether the fixed text 请选择所在地区 (please select your
        // region) contains the title, so a title such as 请选择 or 地区 also makes the field
        // non-focusable.
        if (StringsKt.contains((CharSequence) toBeSearched, charSequenceTitle1, false)) {
            title.setFocusable(false);
        }

        // getTitleTextColor is a color resource id resolved through ResourceUtil.
        title.setTextColor(ResourceUtil.INSTANCE.getColor(item.getTitleTextColor()));

        //   处理是否编辑属性
        if (!item.isEditTextTitle()) {
            // Non-editable rows show the title as text; editable rows show it only as a hint, so
            // typed input replaces it.
            title.setText((CharSequence) item.getTitle());
        } else {
            title.setHint((CharSequence) item.getTitle());

            String title3 = item.getTitle();
            if (title3 == null) {
                Intrinsics.throwNpe();
            }

            String mainTitle = title3;
            // Titles containing 请选择 (please select) get a hint in the normal title color instead
            // of the default faded hint color.
            if (StringsKt.contains((CharSequence) mainTitle, (CharSequence) "请选择", false)) {
                title.setHintTextColor(ResourceUtil.INSTANCE.getColor(item.getTitleTextColor()));
            }
            // inputType is applied only to editable rows; non-editable rows keep the layout's
            // input type.
            title.setInputType(item.getInputType());
        }

        // tv_start is shown only for a non-empty start string and takes rightTextColor; its text
        // is set right after in both cases.
        if (!TextUtils.isEmpty((CharSequence) item.getStart())) {
            Intrinsics.checkExpressionValueIsNotNull(mStart, "mStart");
            mStart.setVisibility(View.VISIBLE);
            mStart.setTextColor(ResourceUtil.INSTANCE.getColor(item.getRightTextColor()));
        } else {
            Intrinsics.checkExpressionValueIsNotNull(mStart, "mStart");
            mStart.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_start, (CharSequence) item.getStart());

        // Default rows get a white background; other rows use the backgroundImg resource id.
        if (item.isDefaultBackground()) {
            helper.setBackgroundRes(R.id.my_layout, R.color.white);
        } else {
            helper.setBackgroundRes(R.id.my_layout, item.getBackgroundImg());
        }

        // dividing_line_view follows isVisibilityLineView, and the separate view below follows
        // isSeparated.
        if (!item.isVisibilityLineView()) {
            Intrinsics.checkExpressionValueIsNotNull(dividingLineView, "dividingLineView");
            dividingLineView.setVisibility(View.GONE);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(dividingLineView, "dividingLineView");
            dividingLineView.setVisibility(View.VISIBLE);
        }

        if (item.isSeparated()) {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            view.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            view.setVisibility(View.GONE);
        }


        // A non-empty bottomImg URL takes precedence over the default arrow: the image view is
        // resized to 100 by 100 pixels and loaded as a circular avatar.
        if (!TextUtils.isEmpty((CharSequence) item.getBottomImg())) {

            Intrinsics.checkExpressionValueIsNotNull(mIvImage, "mIvImage");

            ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
            layoutParams.height = 100;
            layoutParams.width = 100;

            mIvImage.setLayoutParams(layoutParams);
            mIvImage.setVisibility(View.VISIBLE);

            String bottomImg = item.getBottomImg();
            if (bottomImg == null) {
                Intrinsics.throwNpe();
            }
            ImageLoader.INSTANCE.loadAvatarCircularImage(this.mContext, bottomImg, mIvImage);
        } else if (item.isDefaultBottomImg()) {
            Intrinsics.checkExpressionValueIsNotNull(mIvImage, "bottomImg");
            mIvImage.setVisibility(View.VISIBLE);
            mIvImage.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(R.mipmap.icon_right));

        } else {
            Intrinsics.checkExpressionValueIsNotNull(mIvImage, "bottomImg");
            // Neither a URL nor the default flag, so the trailing image is removed from the
            // layout.
            mIvImage.setVisibility(View.GONE);
        }

    }
}
