/*
 * Binds a list of form rows into a quick-adapter list, where each row has a title, an input field,
 * divider views, a right-hand icon and a request-code button. Each row is described by the nested
 * bean. For one position, convert reads that bean and sets the row's text, hint, gravity, length
 * filter and input type, and shows or hides the optional views. The adapter holds one background
 * resource that it applies to every row. The constructors that take a mask and a marker fill in
 * default values bit by bit, and the shorter constructors reach the full one through them.
 */
package com.android.lyc.ui.main.adapter;

import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.util.ResourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：自定义修改布局类适配器
 */
public final class TypeEditTextAndButtonAdapter extends BaseQuickAdapter<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean, BaseViewHolder> {
    /**
     * Resource id passed to setBackgroundResource on each row's root layout in convert. The
     * two-argument constructor fixes it to R.color.white.
     */
    private final int viewColor;

    /**
     * Hands data to the base adapter before checking it, so a null list throws only after the
     * super call. viewColor is stored as given, with no check.
     */
    public TypeEditTextAndButtonAdapter(int layoutResId, List<TypeEditTextAndButtonBean> data, int viewColor) {
        super(layoutResId, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.viewColor = viewColor;
    }

    // Uses R.color.white as the view color when bit 4 of mask is set.
    public TypeEditTextAndButtonAdapter(int layoutResId, List list, int viewColor, int mask, DefaultConstructorMarker marker) {
        // The marker is never read. With mask 4, the viewColor argument is discarded whatever its
        // value.
        this(layoutResId, list, (mask & 4) != 0 ? R.color.white : viewColor);
    }

    /**
     * Passes 0 with mask 4, so the mask branch replaces the 0 and each row gets the white
     * background.
     */
    public TypeEditTextAndButtonAdapter(int layoutResId, List<TypeEditTextAndButtonBean> data) {
        this(layoutResId, data, 0, 4, null);
    }

    /**
     * Steps run in this order: background, title and title layout, hint and text, gravity, length
     * filter and focusability, input type, divider views, icon, then request-code button.
     */
    @Override
    protected void convert(BaseViewHolder helper, TypeEditTextAndButtonBean item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        helper.<LinearLayout>getView(R.id.mLayoutTypeEditTextButton).setBackgroundResource(viewColor);
        TextView mTvTypeEditTextButton = helper.<TextView>getView(R.id.mTvTypeEditTextButton);
        LinearLayout titleLayout = helper.<LinearLayout>getView(R.id.titleLayout);
        EditText mEtTypeEditTextButton = helper.<EditText>getView(R.id.mEtTypeEditTextButton);
        View mViewTypeEditTextButton = helper.getView(R.id.mViewTypeEditTextButton);
        ImageView mIvTypeEditTextButton = helper.<ImageView>getView(R.id.mIvTypeEditTextButton);
        // This id comes from com.norlarix.jnlife.R, not from the R the other views use.
        TextView mBtnRequestCode = helper.<TextView>getView(com.norlarix.jnlife.R.id.mBtnRequestCode);
        Intrinsics.checkExpressionValueIsNotNull(mTvTypeEditTextButton, "mTvTypeEditTextButton");
        mTvTypeEditTextButton.setText(item.getTitleText());
        String titleText = item.getTitleText();
        // A null title throws here, after the line above has already set the text. The bean must
        // carry a non-null title, and an empty string is the way to hide the title row.
        if (titleText == null) Intrinsics.throwNpe();
        // An empty title hides the whole title layout and leaves reservationInfo as it is. A
        // non-empty title shows the layout, and shows reservationInfo only when the title is
        // exactly "证件号码".
        if (titleText.length() == 0) {
            Intrinsics.checkExpressionValueIsNotNull(titleLayout, "titleLayout");
            titleLayout.setVisibility(View.GONE);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(titleLayout, "titleLayout");
            titleLayout.setVisibility(View.VISIBLE);
            TextView reservationInfo = helper.<TextView>getView(R.id.reservationInfo);
            if (Intrinsics.areEqual(item.getTitleText(), "证件号码")) {
                Intrinsics.checkExpressionValueIsNotNull(reservationInfo, "reservationInfo");
                reservationInfo.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkExpressionValueIsNotNull(reservationInfo, "reservationInfo");
                reservationInfo.setVisibility(View.GONE);
            }
        }

        Intrinsics.checkExpressionValueIsNotNull(mEtTypeEditTextButton, "mEtTypeEditTextButton");
        mEtTypeEditTextButton.setHint(item.getEditTextHint());
        mEtTypeEditTextButton.setText(item.getEditText());
        // The bean's gravity is OR'd with CENTER, so its bits are added to the centre bits rather
        // than replacing them.
        mEtTypeEditTextButton.setGravity(Gravity.CENTER | item.getGravity());

        Integer editTextLimitLength = item.getEditTextLimitLength();
        // A limit of 0 makes the field non-focusable and leaves its filters untouched. Null or any
        // other value makes it focusable and installs one length filter; for example, a limit of
        // 11 gives LengthFilter(11), which cuts input off at 11 characters. A null limit passes
        // this test but then throws inside the loop.
        if (editTextLimitLength == null || editTextLimitLength != 0) {
            mEtTypeEditTextButton.setFocusable(true);
            // The array has one slot, so the loop runs once. setFilters then replaces any filters
            // already on the field with this single one.
            InputFilter[] fArray = new InputFilter[1];
            int length = fArray.length;
            for (int i = 0; i < length; i++) {
                Integer limitLength = item.getEditTextLimitLength();
                if (limitLength == null) Intrinsics.throwNpe();
                fArray[i] = new InputFilter.LengthFilter(limitLength.intValue());
            }
            mEtTypeEditTextButton.setFilters(fArray);
        } else {
            mEtTypeEditTextButton.setFocusable(false);
        }
        Integer editTextLimitType = item.getEditTextLimitType();
        // The input type is required: a null editTextLimitType throws. The value goes straight to
        // setInputType.
        if (editTextLimitType == null) Intrinsics.throwNpe();
        mEtTypeEditTextButton.setInputType(editTextLimitType.intValue());
        // When the dividing flag is set, a "信用卡号" title shows mViewSeparate and leaves
        // mViewTypeEditTextButton unchanged, while any other title hides mViewSeparate and shows
        // mViewTypeEditTextButton. When the flag is clear, only mViewTypeEditTextButton is hidden.
        if (item.isDividingLine()) {
            View mViewSeparate = helper.getView(R.id.mViewSeparate);
            if (Intrinsics.areEqual(item.getTitleText(), "信用卡号")) {
                Intrinsics.checkExpressionValueIsNotNull(mViewSeparate, "mViewSeparate");
                mViewSeparate.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkExpressionValueIsNotNull(mViewSeparate, "mViewSeparate");
                mViewSeparate.setVisibility(View.GONE);
                Intrinsics.checkExpressionValueIsNotNull(mViewTypeEditTextButton, "mViewTypeEditTextButton");
                mViewTypeEditTextButton.setVisibility(View.VISIBLE);
            }
        } else {
            Intrinsics.checkExpressionValueIsNotNull(mViewTypeEditTextButton, "mViewTypeEditTextButton");
            mViewTypeEditTextButton.setVisibility(View.GONE);
        }
        // This is a drawable resource id. 0 means no icon and hides the image view.
        if (item.getRightButton() != 0) {
            Intrinsics.checkExpressionValueIsNotNull(mIvTypeEditTextButton, "mIvTypeEditTextButton");
            mIvTypeEditTextButton.setVisibility(View.VISIBLE);
            mIvTypeEditTextButton.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(item.getRightButton()));
        } else {
            Intrinsics.checkExpressionValueIsNotNull(mIvTypeEditTextButton, "mIvTypeEditTextButton");
            mIvTypeEditTextButton.setVisibility(View.GONE);
        }
        // This only makes the request-code button visible; a false flag does not hide it.
        if (item.isRightButton()) {
            Intrinsics.checkExpressionValueIsNotNull(mBtnRequestCode, "mBtnRequestCode");
            mBtnRequestCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mutable description of one row, read by convert each time that row is bound.
     */
    public static final class TypeEditTextAndButtonBean {
        /**
         * An empty title hides the title layout, a null title makes binding throw, and two exact
         * values switch extra views.
         */
        private String titleText;
        private String editTextHint;
        private String editText;
        /**
         * Passed to setInputType; it must be non-null when the row is bound.
         */
        private Integer editTextLimitType;
        /**
         * Maximum input length. 0 gives a non-focusable field with no new filter, and null makes
         * binding throw.
         */
        private Integer editTextLimitLength;
        /**
         * OR'd with Gravity.CENTER on the input field.
         */
        private int gravity;
        /**
         * Drawable resource id for the right-hand icon.
         */
        private int rightButton;
        /**
         * Chooses between the two divider views in convert.
         */
        private boolean isDividingLine;
        /**
         * When true, convert shows the request-code button.
         */
        private boolean isRightButton;

        /**
         * Stores every argument as given, with no checks. Nulls are accepted here and fail only
         * later in convert, where noted.
         */
        public TypeEditTextAndButtonBean(String titleText, String editTextHint, String editText, Integer editTextLimitType, Integer editTextLimitLength, int gravity, int rightButton, boolean isDividingLine, boolean isRightButton) {
            this.titleText = titleText;
            this.editTextHint = editTextHint;
            this.editText = editText;
            this.editTextLimitType = editTextLimitType;
            this.editTextLimitLength = editTextLimitLength;
            this.gravity = gravity;
            this.rightButton = rightButton;
            this.isDividingLine = isDividingLine;
            this.isRightButton = isRightButton;
        }

        public final String getTitleText() {
            return titleText;
        }

        public final void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public final String getEditTextHint() {
            return editTextHint;
        }

        public final void setEditTextHint(String editTextHint) {
            this.editTextHint = editTextHint;
        }

        public final String getEditText() {
            return editText;
        }

        public final void setEditText(String editText) {
            this.editText = editText;
        }

        public final Integer getEditTextLimitType() {
            return editTextLimitType;
        }

        public final void setEditTextLimitType(Integer editTextLimitType) {
            this.editTextLimitType = editTextLimitType;
        }

        public final Integer getEditTextLimitLength() {
            return editTextLimitLength;
        }

        public final void setEditTextLimitLength(Integer editTextLimitLength) {
            this.editTextLimitLength = editTextLimitLength;
        }

        // Applies default values to the parameters whose bits are set in mask.
        public TypeEditTextAndButtonBean(String titleText, String editTextHint, String editText, Integer editTextLimitType, Integer editTextLimitLength, int gravity, int rightButton, boolean isDividingLine, boolean isRightButton, int mask, DefaultConstructorMarker marker) {
            // Mask bits follow parameter position: 32 sets gravity to 8388613, 64 sets rightButton
            // to 0, 128 sets isDividingLine to false and 256 sets isRightButton to false. Lower
            // bits change nothing, and the marker is not read. For example, mask 448 = 64 + 128 +
            // 256 keeps the given gravity but resets the other three.
            this(titleText, editTextHint, editText, editTextLimitType, editTextLimitLength, (mask & 32) != 0 ? 8388613 : gravity, (mask & 64) != 0 ? 0 : rightButton, (mask & 128) != 0 ? false : isDividingLine, (mask & 256) != 0 ? false : isRightButton);
        }

        public TypeEditTextAndButtonBean(String titleText, String editTextHint, String editText, Integer editTextLimitType, Integer editTextLimitLength, int gravity, int rightButton, boolean isDividingLine) {
            // Mask 256 resets only isRightButton, so the false passed in is also the result.
            this(titleText, editTextHint, editText, editTextLimitType, editTextLimitLength, gravity, rightButton, isDividingLine, false, 256, null);
        }

        public TypeEditTextAndButtonBean(String titleText, String editTextHint, String editText, Integer editTextLimitType, Integer editTextLimitLength, int gravity, int rightButton) {
            // Mask 384 = 128 + 256 resets both the dividing flag and the button flag to false.
            this(titleText, editTextHint, editText, editTextLimitType, editTextLimitLength, gravity, rightButton, false, false, 384, null);
        }

        public TypeEditTextAndButtonBean(String titleText, String editTextHint, String editText, Integer editTextLimitType, Integer editTextLimitLength, int gravity) {
            // Mask 448 defaults rightButton to 0 and both flags to false. Such a row has no icon
            // and no request-code button, and its mViewTypeEditTextButton is hidden.
            this(titleText, editTextHint, editText, editTextLimitType, editTextLimitLength, gravity, 0, false, false, 448, null);
        }

        public final int getGravity() {
            return gravity;
        }

        public final void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public final int getRightButton() {
            return rightButton;
        }

        /**
         * Sets the icon resource id. The boolean overload below changes a different field.
         */
        public final void setRightButton(int rightButton) {
            this.rightButton = rightButton;
        }

        public final boolean isDividingLine() {
            return isDividingLine;
        }

        public final void setDividingLine(boolean isDividingLine) {
            this.isDividingLine = isDividingLine;
        }

        public final boolean isRightButton() {
            return isRightButton;
        }

        /**
         * Although it shares the int setter's name, this sets isRightButton, the request-code
         * button flag.
         */
        public final void setRightButton(boolean isRightButton) {
            this.isRightButton = isRightButton;
        }
    }
}
