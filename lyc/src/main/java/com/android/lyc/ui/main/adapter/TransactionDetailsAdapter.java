/*
 * Shows a dated receipt and repayment summary per row, labelled daily or monthly according to the
 * entry type.
 */
package com.android.lyc.ui.main.adapter;

import com.android.login.R;
import com.android.lyc.model.bean.TransactionDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class TransactionDetailsAdapter extends BaseQuickAdapter<TransactionDetailsBean, BaseViewHolder> {
   public TransactionDetailsAdapter(int layoutResId, List<TransactionDetailsBean> data) {
      super(layoutResId, data);
   }

   @Override
   protected void convert(BaseViewHolder helper, TransactionDetailsBean item) {
      helper.setText(R.id.tvDetailsDate, (CharSequence)item.getDateTime());
      String dailyLabel = "日收款（元）\n";
      String label;
      // Only 10A picks the daily labels; any other type, including null, picks the monthly ones.
      // Each label ends in a newline so the amount sits on its own line. For example, 10A with
      // WKmoney 150 gives 日收款（元） above 150.
      if ("10A".equals(item.getType())) {
         label = dailyLabel;
      } else {
         label = "月收款（元）\n";
      }

      helper.setText(R.id.dailyReceipt, (CharSequence)(label + item.getWKmoney()));
      dailyLabel = "日还款（元）\n";
      if ("10A".equals(item.getType())) {
         label = dailyLabel;
      } else {
         label = "月还款（元）\n";
      }

      // The repayment line uses YKmoney under the same daily-or-monthly rule.
      helper.setText(R.id.dailyRepayment, (CharSequence)(label + item.getYKmoney()));
   }
}
