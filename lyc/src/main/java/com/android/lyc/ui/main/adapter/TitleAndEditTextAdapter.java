/*
 * Renders one form row per bean: an optional title above an EditText. The field's hint, text,
 * alignment, length limit, input type and drawable all come from the bean. Beans are mutable
 * holders read only in convert, so a changed bean shows only after its row is rebound. Text typed
 * into the field is not written back to the bean here.
 */
package com.android.lyc.ui.main.adapter;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.android.lyc.util.ResourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class TitleAndEditTextAdapter extends BaseQuickAdapter<TitleAndEditTextAdapter.TitleAndEditTextAdapterBean, BaseViewHolder> {
   public TitleAndEditTextAdapter(List<TitleAndEditTextAdapterBean> data) {
      super(R.layout.title_and_edittext_adapter, data);
   }

   @Override
   protected void convert(BaseViewHolder helper, TitleAndEditTextAdapter.TitleAndEditTextAdapterBean item) {
      TextView tvTitle = (TextView)helper.getView(com.norlarix.jnlife.R.id.tvTitle);
      EditText mEtText = (EditText)helper.getView(com.norlarix.jnlife.R.id.mEtText);
      CharSequence titleText = (CharSequence)item.getTitleText();
      boolean titleEmpty;
      // A null or empty title hides the title view with GONE, so it takes no space.
      if (titleText != null && titleText.length() != 0) {
         titleEmpty = false;
      } else {
         titleEmpty = true;
      }

      if (titleEmpty) {
         tvTitle.setVisibility(View.GONE);
      } else {
         tvTitle.setVisibility(View.VISIBLE);
      }

      tvTitle.setText((CharSequence)item.getTitleText());
      mEtText.setHint((CharSequence)item.getEditTextHint());
      mEtText.setText((CharSequence)item.getEditText());
      // 17 is Gravity.CENTER, so both centering bits are ORed into whatever gravity the bean
      // carries. With the default 8388611 the result is 8388627.
      mEtText.setGravity(item.getGravity() | 17);
      Integer limitValue = item.getEditTextLimitLength();
      InputFilter[] filters;
      int i;
      // A limit of 0 makes the field non-focusable and leaves its filters as they were. Any other
      // value, e.g. 11, makes it focusable and installs a single LengthFilter that caps input at
      // 11 characters. A null limit also takes this branch and then throws NullPointerException
      // inside the one-pass loop.
      if (limitValue == null || limitValue != 0) {
         mEtText.setFocusable(true);
         filters = new InputFilter[1];
         i = 0;

         for(int length = filters.length; i < length; ++i) {
            Integer limitLength = item.getEditTextLimitLength();
            if (limitLength == null) {
               throw new NullPointerException();
            }

            filters[i] = (InputFilter)(new InputFilter.LengthFilter(limitLength));
         }

         mEtText.setFilters(filters);
      } else {
         mEtText.setFocusable(false);
      }

      limitValue = item.getEditTextLimitType();
      // The input type is required: null throws NullPointerException before setInputType is
      // reached.
      if (limitValue == null) {
         throw new NullPointerException();
      }

      mEtText.setInputType(limitValue);
      // A non-zero value is a drawable resource loaded through ResourceUtil and placed in the
      // fourth, bottom slot of the compound drawables. Zero clears all four, so a recycled row
      // does not keep another bean's drawable.
      if (item.getRightButton() != 0) {
         mEtText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ResourceUtil.INSTANCE.getDrawable(item.getRightButton()));
      } else {
         mEtText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }

   }

   /**
    * Mutable description of one row. The Integer fields may be null, but convert throws when the
    * input type is null.
    */
   public static final class TitleAndEditTextAdapterBean {
      private String titleText;
      private String editTextHint;
      private String editText;
      /**
       * Passed straight to EditText.setInputType.
       */
      private Integer editTextLimitType;
      /**
       * 0 means non-focusable with no new filter; any other value is the maximum text length.
       */
      private Integer editTextLimitLength;
      private int gravity;
      /**
       * Drawable resource id, or 0 for none.
       */
      private int rightButton;

      public TitleAndEditTextAdapterBean(String titleText, String editTextHint, String editText, Integer editTextLimitType, Integer editTextLimitLength, int gravity, int rightButton) {
         this.titleText = titleText;
         this.editTextHint = editTextHint;
         this.editText = editText;
         this.editTextLimitType = editTextLimitType;
         this.editTextLimitLength = editTextLimitLength;
         this.gravity = gravity;
         this.rightButton = rightButton;
      }

      // Bit 0x20 of the mask selects the default gravity (start), bit 0x40 the default right button (none).
      public TitleAndEditTextAdapterBean(String titleText, String editTextHint, String editText, Integer editTextLimitType, Integer editTextLimitLength, int gravity, int rightButton, int mask, DefaultConstructorMarker marker) {
         // Only bits 0x20 and 0x40 are examined. Mask 96 takes both defaults and ignores the
         // gravity and rightButton passed in, while mask 0 keeps both.
         this(titleText, editTextHint, editText, editTextLimitType, editTextLimitLength, (mask & 32) != 0 ? 8388611 : gravity, (mask & 64) != 0 ? 0 : rightButton);
      }

      public final String getTitleText() {
         return this.titleText;
      }

      public final void setTitleText(String titleText) {
         this.titleText = titleText;
      }

      public final String getEditTextHint() {
         return this.editTextHint;
      }

      public final void setEditTextHint(String editTextHint) {
         this.editTextHint = editTextHint;
      }

      public final String getEditText() {
         return this.editText;
      }

      public final void setEditText(String editText) {
         this.editText = editText;
      }

      public final Integer getEditTextLimitType() {
         return this.editTextLimitType;
      }

      public final void setEditTextLimitType(Integer editTextLimitType) {
         this.editTextLimitType = editTextLimitType;
      }

      public final Integer getEditTextLimitLength() {
         return this.editTextLimitLength;
      }

      public final void setEditTextLimitLength(Integer editTextLimitLength) {
         this.editTextLimitLength = editTextLimitLength;
      }

      public final int getGravity() {
         return this.gravity;
      }

      public final void setGravity(int gravity) {
         this.gravity = gravity;
      }

      public final int getRightButton() {
         return this.rightButton;
      }

      public final void setRightButton(int rightButton) {
         this.rightButton = rightButton;
      }
   }
}
