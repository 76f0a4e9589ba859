/*
 * Fills each inner row with a bean's two headings and their sums. The type fixed at construction,
 * matching the outer row's item type, picks the branch.
 */
package com.android.lyc.ui.main.adapter;

import com.android.login.R;
import com.android.lyc.model.bean.MyAllianceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class MyAllianceItemAdapter extends BaseQuickAdapter<MyAllianceBean, BaseViewHolder> {
   private int type;

   public MyAllianceItemAdapter(int layoutResId, List<MyAllianceBean> data, int type) {
      super(layoutResId, data);
      this.type = type;
   }

   @Override
   protected void convert(BaseViewHolder holder, MyAllianceBean item) {
      int type = this.type;
      // Both branches write the same four views from the same getters, only in a different order,
      // so the result is identical. A type matching neither branch binds nothing, and the row
      // keeps its previous text. A null holder or item throws NullPointerException.
      if (type == MultipleItem.Companion.getMULTIPLE_ITEM_ONE()) {
         if (holder == null) {
            throw new NullPointerException();
         }

         if (item == null) {
            throw new NullPointerException();
         }

         holder.setText(R.id.tvH1, (CharSequence)item.getH1()).setText(R.id.tvH1Num, (CharSequence)item.getH1Sum()).setText(R.id.tvH2, (CharSequence)item.getH2()).setText(R.id.tvH2Num, (CharSequence)item.getH2Sum());
      } else if (type == MultipleItem.Companion.getMULTIPLE_ITEM_TWO()) {
         if (holder == null) {
            throw new NullPointerException();
         }

         if (item == null) {
            throw new NullPointerException();
         }

         holder.setText(R.id.tvH1, (CharSequence)item.getH1()).setText(R.id.tvH2, (CharSequence)item.getH2()).setText(R.id.tvH1Num, (CharSequence)item.getH1Sum()).setText(R.id.tvH2Num, (CharSequence)item.getH2Sum());
      }

   }
}
