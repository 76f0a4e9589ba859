/*
 * Binds profit detail beans into list rows. Each row turns a money-type code into a label, a
 * creation timestamp into a date string and an amount into a signed figure, and registers the
 * status view for child clicks. The toolbar title must be non-null and is stored on the adapter.
 */
package com.android.lyc.ui.main.adapter;

import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.model.bean.UserInfoProfitDetailsBean;
import com.android.lyc.util.KDateUtilKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class UserInfoAdapter extends BaseQuickAdapter<UserInfoProfitDetailsBean, BaseViewHolder> {
    private String mToolBarTitle;

    public UserInfoAdapter(int layoutResId, List<UserInfoProfitDetailsBean> data, String mToolBarTitle) {
        super(layoutResId, data);
        Intrinsics.checkParameterIsNotNull(mToolBarTitle, "mToolBarTitle");
        this.mToolBarTitle = mToolBarTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoProfitDetailsBean item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        TextView mTvWithdrawStatus = helper.<TextView>getView(R.id.tvWithdrawStatus);
        String moneyName = "";
        // Known codes map to fixed labels. Any other code is shown as it is, and a null code
        // leaves the label null.
        String moneyType = item.getMONEY_TYPE();
        if (moneyType != null) {
            switch (moneyType) {
                case "10E":
                    moneyName = "收款分润";
                    break;
                case "10F":
                    moneyName = "全额还分润";
                    break;
                case "10C":
                    moneyName = "升级返佣";
                    break;
                case "10D":
                    moneyName = "办卡返佣";
                    break;
                case "10A":
                    moneyName = "还款分润";
                    break;
                default:
                    moneyName = item.getMONEY_TYPE();
                    break;

            }
        } else {
            moneyName = item.getMONEY_TYPE();
        }
        helper.setText(R.id.tvCashWithdrawal, moneyName);
        UserInfoProfitDetailsBean.CreateTimeBean cretime = item.getCREATE_TIME();
        // A null creation time throws. Otherwise its time value is turned into a string and
        // formatted by stampToDate with the pattern "yyyy-MM-dd HH:mm:ss".
        if (cretime == null) Intrinsics.throwNpe();
        // The amount gets a literal "+" prefix, so "25.00" shows as "+25.00".
        BaseViewHolder text = helper.setText(R.id.tvWithdrawDate, KDateUtilKt.stampToDate(String.valueOf(cretime.getTime()), "yyyy-MM-dd HH:mm:ss")).setText(R.id.tvWithdrawMoney, "+" + item.getTRX_AMT());
        int[] viewIds = new int[1];
        viewIds[0] = R.id.tvWithdrawStatus;
        // Registers the status view so that taps on it reach the adapter's child-click listener.
        text.addOnClickListener(viewIds);
    }

}
