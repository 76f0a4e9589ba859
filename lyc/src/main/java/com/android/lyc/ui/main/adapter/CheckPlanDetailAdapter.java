/*
 * Renders each step of a plan's detail list. Each row shows a time whose format depends on the
 * adapter's order type and an icon chosen by step type. It also shows an optional region and
 * industry line, and the amount with a status icon on its right. The order status and type are set
 * once at construction and shared by every row. Clicks on the amount view go to the child-click
 * listener.
 */
package com.android.lyc.ui.main.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.model.bean.PlanDetailListBean;
import com.android.lyc.util.KDateUtilKt;
import com.android.lyc.util.ResourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final  class CheckPlanDetailAdapter extends BaseQuickAdapter<PlanDetailListBean, BaseViewHolder> {


    private String mOrderStatus;
    /**
     * Compared with "10C" in convert to pick the time format; it may be null, which selects the
     * longer format.
     */
    private String mOrderType;

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, PlanDetailListBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView tvTime = (TextView) helper.getView(R.id.tvTime);
        Intrinsics.checkNotNullExpressionValue(tvTime, "planTime");
        String timeStamp;
        String timePattern;
        // Example: order type "10C" shows only month and day (MM-dd), while any other type, null
        // included, also shows hour and minute.
        if (!Intrinsics.areEqual(this.mOrderType, "10C")) {
            PlanDetailListBean.PlanTimeBean planTime = item.getPlanTime();
            // Both branches require a plan time, and a null one throws.
            if (planTime == null) {
                Intrinsics.throwNpe();
            }

            timeStamp = String.valueOf(planTime.getTime());
            timePattern = "MM-dd HH:mm";
        } else {
            PlanDetailListBean.PlanTimeBean planTime = item.getPlanTime();
            if (planTime == null) {
                Intrinsics.throwNpe();
            }

            timeStamp = String.valueOf(planTime.getTime());
            timePattern = "MM-dd";
        }
        tvTime.setText((CharSequence) KDateUtilKt.stampToDate(timeStamp, timePattern));
        // Types sale and pay each have their own icon, and every other type, null included, gets
        // the repayment icon.
        if (Intrinsics.areEqual(item.getType(), "sale")) {
            tvTime.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.INSTANCE.getDrawable(R.drawable.plan_detail_consumer), null, null, null);
        } else if (Intrinsics.areEqual(item.getType(), "pay")) {
            tvTime.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.INSTANCE.getDrawable(R.drawable.plan_detail_handling_fee), null, null, null);
        } else {
            tvTime.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.INSTANCE.getDrawable(R.drawable.plan_detail_repayment), null, null, null);
        }
        TextView tvInfo = (TextView) helper.getView(com.norlarix.jnlife.R.id.tvInfo);
        // The info line is shown only when the type is not payment and the type, city and industry
        // are all non-empty. Every other case sets it to GONE, which also resets rows that were
        // reused from a visible state.
        if (!Intrinsics.areEqual(item.getType(), "payment")) {
            CharSequence text = (CharSequence) item.getType();
            boolean isEmpty;
            if (text != null && text.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                text = (CharSequence) item.getCustomizeCity();
                if (text != null && text.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if (!isEmpty) {
                    text = (CharSequence) item.getCityIndustry();
                    if (text != null && text.length() != 0) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }

                    if (!isEmpty) {
                        Intrinsics.checkNotNullExpressionValue(tvInfo, "tvInfo");
                        tvInfo.setVisibility(View.VISIBLE);
                        // City and industry are joined behind fixed labels with four spaces
                        // between them.
                        tvInfo.setText((CharSequence) ("地区：" + item.getCustomizeCity() + "    行业：" + item.getCityIndustry()));
                    } else {
                        Intrinsics.checkNotNullExpressionValue(tvInfo, "tvInfo");
                        tvInfo.setVisibility(View.GONE);
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(tvInfo, "tvInfo");
                    tvInfo.setVisibility(View.GONE);
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(tvInfo, "tvInfo");
                tvInfo.setVisibility(View.GONE);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(tvInfo, "tvInfo");
            tvInfo.setVisibility(View.GONE);
        }

        TextView tvMoney = (TextView) helper.getView(com.norlarix.jnlife.R.id.tvMoney);
        // Registering the amount view sends clicks on it, with this row's position, to the
        // adapter's item child click listener.
        helper.addOnClickListener(com.norlarix.jnlife.R.id.tvMoney);
        Intrinsics.checkNotNullExpressionValue(tvMoney, "tvMoney");
        // The plain amount is set first, and status 10C below replaces it with the amount plus a
        // failure note.
        tvMoney.setText((CharSequence) String.valueOf(item.getMoney()));
        String status = item.getStatus();
        // This icon stays for a null status, for 10A and 10D, and for any unlisted code.
        int res = R.drawable.icon_wait_deal;
        if (status != null) {
            switch (status) {
                case "10A":
                    break;
                case "10B":
                    res = R.drawable.icon_success_deal;
                    break;
                case "10C":
                    res = R.drawable.icon_plan_detail_fail;
                    // The failure note depends on step type: sale gets the consumption-failure
                    // text and any other type gets the repayment-failure text.
                    tvMoney.setText((CharSequence) (item.getMoney() + "   " + (Intrinsics.areEqual(item.getType(), "sale") ? "消费失败" : "还款失败")));
                    break;
                case "10D":
                    break;
                default:
                    break;
            }
        }
        // The status icon is placed on the right side of the amount.
        tvMoney.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.INSTANCE.getDrawable(res), null);

    }

    public CheckPlanDetailAdapter(int layoutResId, List<PlanDetailListBean> data, String mOrderStatus, String mOrderType) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
        // Only the order status is checked for null; the order type may be null.
        Intrinsics.checkNotNullParameter(mOrderStatus, "mOrderStatus");
        this.mOrderStatus = mOrderStatus;
        this.mOrderType = mOrderType;
    }
}
