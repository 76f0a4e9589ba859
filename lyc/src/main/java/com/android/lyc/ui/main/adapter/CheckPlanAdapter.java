/*
 * Renders one repayment plan per row. Each row shows the creation time, a progress percentage, the
 * plan period and the amounts due and paid. It also shows an order status label mapped from a
 * status code and coloured by kind, and styles the details and delete buttons. A missing creation,
 * start or end time, or a missing paid amount, throws partway through binding. Only the delete
 * button is wired to the child-click listener.
 */
package com.android.lyc.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.android.lyc.model.bean.PlanListBean;
import com.android.lyc.util.KDateUtilKt;
import com.android.lyc.util.KViewUtilKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final  class CheckPlanAdapter extends BaseQuickAdapter<PlanListBean, BaseViewHolder> {


    public CheckPlanAdapter(int layoutResId, List<PlanListBean> mdata) {
        super(layoutResId, mdata);
        Intrinsics.checkNotNullParameter(mdata, "data");
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        StringBuilder creationTime = new StringBuilder();
        String creationLabel = "创建时间：";
        PlanListBean.CREATETIMEBean create_time = item.getCREATE_TIME();
        // A plan without a creation time throws here.
        if (create_time == null) {
            Intrinsics.throwNpe();
        }
        // The time value is turned into a string and formatted by stampToDate as yyyy-MM-dd HH:mm;
        // each setText returns the holder, which is why the later calls chain from it.
        BaseViewHolder holder = helper.setText(R.id.tvCreationTime, (CharSequence) creationTime.append(creationLabel).append(KDateUtilKt.stampToDate(String.valueOf(create_time.getTime()), "yyyy-MM-dd HH:mm")).toString());
        StringBuilder scheduleText = new StringBuilder();
        String scheduleLabel = "进度：";
        String payed = item.getPayed();
        if (payed == null) {
            Intrinsics.throwNpe();
        }
        // Progress is the paid amount passed through DoubleBigDecimal2, truncated to int, times
        // 100, then divided by PLAN_AMT and truncated again. Example: if "250" comes back as 250
        // and PLAN_AMT is 1000, the result is 25000 / 1000 = 25, shown as 25%.
        double schedule = (double) (KViewUtilKt.DoubleBigDecimal2(payed.toString()).intValue() * 100);
        double plan_amt = item.getPLAN_AMT();
        BaseViewHolder scheduleHolder = holder.setText(com.norlarix.jnlife.R.id.tvSchedule, (CharSequence) (scheduleText.append(scheduleLabel).append(KViewUtilKt.DoubleBigDecimal2(String.valueOf(schedule / plan_amt)).intValue()).append('%').toString()));
        PlanListBean.STARTTIMEBean start_time = item.getSTART_TIME();
        if (start_time == null) {
            Intrinsics.throwNpe();
        }
        // The period text is the start date and a separator, and the end date is appended in the
        // chained call below.
        StringBuilder planningCycle = (new StringBuilder()).append("计算周期：").append(KDateUtilKt.stampToDate(String.valueOf(start_time.getTime()), "yyyy-MM-dd")).append("至");
        PlanListBean.ENDTIMEBean end_time = item.getEND_TIME();
        if (end_time == null) {
            Intrinsics.throwNpe();
        }
        // The due and paid lines show the raw PLAN_AMT double and payed string, not the truncated
        // values used for progress.
        scheduleHolder.setText(R.id.tvPlanningCycle, (CharSequence) (planningCycle.append(KDateUtilKt.stampToDate(String.valueOf(end_time.getTime()), "yyyy-MM-dd")).toString())).setText(R.id.tvShouldStill, (CharSequence) ("本期应还：" + item.getPLAN_AMT())).setText(R.id.tvReturned, (CharSequence) ("本期已还：" + item.getPayed()));
        TextView tvStatus = (TextView) helper.getView(R.id.tvStatus);
        String statusCode = item.getSTATUS();
        // A null or unlisted status code keeps this default label.
        String status = "已取消";
        if (statusCode != null) {
            // Each case label is String.hashCode of the code tested inside it, for example "10D"
            // gives 49·961 + 48·31 + 68 = 48645. The equals check keeps other strings with the
            // same hash on the default label.
            switch (statusCode.hashCode()) {
                case 48645:
                    if (statusCode.equals("10D")) {
                        status = "失败";
                    }
                    break;
                case 48646:
                    if (statusCode.equals("10E")) {
                        status = "完成";
                    }
                    break;
                case 48649:
                    if (statusCode.equals("10H")) {
                        status = "待审核";
                    }
                    break;
                case 48642:
                    if (statusCode.equals("10A")) {
                        status = "正在执行";
                    }
                    break;
                case 48643:
                    if (statusCode.equals("10B")) {
                        status = "执行中";
                    }
                    break;
            }
        }

        // The prefix is joined before colouring, so each span index below is counted within this
        // combined string.
        String status2 = "订单状态：" + status;
        CharSequence statusText = (CharSequence) status2;
        Intrinsics.checkNotNullExpressionValue(tvStatus, "tvStatus");
        // Colour the status text from its first character to the end
        if (StringsKt.contains(statusText, (CharSequence) "正在执行", false)) {
            // Example: the prefix is five characters, so the index is 5 and the span covers
            // characters 5 to 9, the four-character status word.
            int i = StringsKt.indexOf(statusText, "正", 0, false);
            tvStatus.setText((CharSequence) KViewUtilKt.setSpannableTextColor(status2, R.color.bg_4b, "正", i, status2.length()));
        } else if (StringsKt.contains(statusText, (CharSequence) "执行中", false)) {
            int i = StringsKt.indexOf(statusText, "执", 0, false);
            tvStatus.setText((CharSequence) KViewUtilKt.setSpannableTextColor(status2, R.color.bg_4b, "", i, status2.length()));
        } else if (StringsKt.contains(statusText, (CharSequence) "已取消", false)) {
            int i = StringsKt.indexOf(statusText, "已", 0, false);
            // Cancelled and failed labels are coloured red, and the other four labels use bg_4b.
            tvStatus.setText((CharSequence) KViewUtilKt.setSpannableTextColor(status2, R.color.red, "", i, status2.length()));
        } else if (StringsKt.contains(statusText, (CharSequence) "失败", false)) {
            int i = StringsKt.indexOf(statusText, "失", 0, false);
            tvStatus.setText((CharSequence) KViewUtilKt.setSpannableTextColor(status2, R.color.red, "", i, status2.length()));
        } else if (StringsKt.contains(statusText, (CharSequence) "完成", false)) {
            int i = StringsKt.indexOf(statusText, "完", 0, false);
            tvStatus.setText((CharSequence) KViewUtilKt.setSpannableTextColor(status2, R.color.bg_4b, "", i, status2.length()));
        } else if (StringsKt.contains(statusText, (CharSequence) "待审核", false)) {
            int i = StringsKt.indexOf(statusText, "待", 0, false);
            tvStatus.setText((CharSequence) KViewUtilKt.setSpannableTextColor(status2, R.color.bg_4b, "", i, status2.length()));
        }
        // Both buttons get the gradient style, but only planDel is registered for child clicks.
        View planDetailsView = helper.getView(R.id.planDetails);
        Intrinsics.checkNotNullExpressionValue(planDetailsView, "helper.getView<TextView>(R.id.planDetails)");
        KViewUtilKt.setButtonGradientColor(planDetailsView);
        View planDelView = helper.getView(R.id.planDel);
        Intrinsics.checkNotNullExpressionValue(planDelView, "helper.getView<TextView>(R.id.planDel)");
        KViewUtilKt.setButtonGradientColor(planDelView);
        helper.addOnClickListener(R.id.planDel);
    }
}
