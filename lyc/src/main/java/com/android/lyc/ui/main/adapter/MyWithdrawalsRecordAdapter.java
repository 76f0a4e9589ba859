/*
 * Shows one withdrawal record per row: its date, its amount and a status line derived from a
 * status code.
 */
package com.android.lyc.ui.main.adapter;

import com.android.login.R;
import com.android.lyc.model.bean.MyWithdrawalsRecordBean;
import com.android.lyc.util.KDateUtilKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class MyWithdrawalsRecordAdapter extends BaseQuickAdapter<MyWithdrawalsRecordBean, BaseViewHolder> {
   public MyWithdrawalsRecordAdapter(int layoutResId, List<MyWithdrawalsRecordBean> data) {
      super(layoutResId, data);
   }

   @Override
   protected void convert(BaseViewHolder holder, MyWithdrawalsRecordBean item) {
      if (holder == null) {
         throw new NullPointerException();
      }

      if (item == null) {
         throw new NullPointerException();
      }

      // A missing time object throws NullPointerException rather than leaving the date blank.
      MyWithdrawalsRecordBean.Time time = item.getTime();
      if (time == null) {
         throw new NullPointerException();
      }

      // The numeric time is turned into a string and formatted by stampToDate with the pattern
      // yyyy-MM-dd, so only the day is shown.
      holder.setText(R.id.tvWithdrawDate, (CharSequence)KDateUtilKt.stampToDate(String.valueOf(time.getTime()), "yyyy-MM-dd")).setText(R.id.tvWithdrawMoney, (CharSequence)String.valueOf(item.getMoney()));
      // Each known code maps to a fixed label: 10A acceptance failed, 10B in progress, 10C
      // succeeded, 10D failed. A null or unknown code sets nothing, so the status view keeps
      // whatever text it already held, from the layout or from an earlier binding of this recycled
      // view.
      String status = item.getStatus();
      if (status != null) {
         switch(status) {
         case "10A":
            holder.setText(R.id.tvWithdrawStatus, (CharSequence)"状态:提现受理失败");
            break;
         case "10B":
            holder.setText(R.id.tvWithdrawStatus, (CharSequence)"状态:提现中");
            break;
         case "10C":
            holder.setText(R.id.tvWithdrawStatus, (CharSequence)"状态:提现成功");
            break;
         case "10D":
            holder.setText(R.id.tvWithdrawStatus, (CharSequence)"状态:提现失败");
         }
      }

   }
}
