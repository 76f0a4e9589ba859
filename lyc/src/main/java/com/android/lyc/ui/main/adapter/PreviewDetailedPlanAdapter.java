/*
 * Binds one plan entry per row: date, amount, city and industry name, plus a status label. The
 * label's wording depends on both the select type given at construction and the entry's own type.
 */
package com.android.lyc.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.login.R;
import com.android.lyc.model.bean.CardPlanList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class PreviewDetailedPlanAdapter extends BaseQuickAdapter<CardPlanList, BaseViewHolder> {
   private String selectType;

   public PreviewDetailedPlanAdapter(int layoutResId, List<CardPlanList> data, String selectType) {
      super(layoutResId, data);
      this.selectType = selectType;
   }

   @Override
   protected void convert(BaseViewHolder helper, CardPlanList item) {
      TextView view = (TextView)helper.getView(R.id.planStatus);
      helper.setText(R.id.planDate, (CharSequence)item.getPlanTime()).setText(R.id.planMoney, (CharSequence)String.valueOf(item.getToMoney())).setText(R.id.tvArea, (CharSequence)item.getCustomizecity()).setText(com.norlarix.jnlife.R.id.tvAddress, (CharSequence)item.getCityindustryName());
      String selectType = this.selectType;
      String statusText = "";
      String typeText;
      if (selectType != null) {
         // 2834 and 80675 are the String.hashCode values of YK and QYK. The hash only narrows the
         // choice, and equals confirms it.
         int hashCode = selectType.hashCode();
         if (hashCode != 2834) {
            if (hashCode == 80675 && selectType.equals("QYK")) {
               // Under QYK, pay shows 手续费, payment shows 还款, and any other type, including null,
               // shows 消费.
               if ("pay".equals(item.getType())) {
                  typeText = "手续费";
               } else if ("payment".equals(item.getType())) {
                  typeText = "还款";
               } else {
                  typeText = "消费";
               }

               statusText = typeText;
            }
         } else if (selectType.equals("YK")) {
            // Under YK, sale shows 消费 and every other type shows 还款. A null or different select
            // type leaves the label empty.
            typeText = "sale".equals(item.getType()) ? "消费" : "还款";
            statusText = typeText;
         }
      }

      view.setText((CharSequence)statusText);
      View selectLayout = helper.getView(R.id.selectLayout);
      // GONE for payment entries, VISIBLE otherwise.
      if ("payment".equals(item.getType())) {
         selectLayout.setVisibility(View.GONE);
      } else {
         selectLayout.setVisibility(View.VISIBLE);
      }

      // Registers the address text for child taps, which reach the listener set with
      // setOnItemChildClickListener.
      helper.addOnClickListener(com.norlarix.jnlife.R.id.tvAddress);
   }
}
