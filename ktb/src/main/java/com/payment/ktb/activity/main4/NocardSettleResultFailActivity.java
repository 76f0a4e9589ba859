/*
 * Shows the result of a failed no-card settlement. onCreate inflates the layout, binds the views,
 * and fills them from shared static fields in ConstantsSettle, so those fields must be set before
 * this screen starts. Its single bound button opens MainActivity.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.constants.ConstantsSettle;

/**
 * 无卡结算失败
 */

public class NocardSettleResultFailActivity extends BaseActivity {

    @BindView(R.id.tv_nocardsettleresultfail_reason)
    TextView tv_nocardsettleresultfail_reason;
    @BindView(R.id.tv_nocardsettleresultfail_amount)
    TextView tv_nocardsettleresultfail_amount;
    @BindView(R.id.tv_nocardsettleresultfail_time)
    TextView tv_nocardsettleresultfail_time;
    @BindView(R.id.tv_nocardsettleresultfail_settleno)
    TextView tv_nocardsettleresultfail_settleno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocardsettleresultfail);
        // Binding has to follow setContentView, because the ids are looked up in the inflated
        // layout. It has to come before the setText calls below, because those calls need the
        // bound fields.
        ButterKnife.bind(this);

        // 隐藏返回按钮
        hideBackButton();

        // 显示失败原因
        tv_nocardsettleresultfail_reason.setText("失败原因：" + ConstantsSettle.settleReason);
        // 显示结算信息
        showSettleInfo();

        setTitleContent("结算状态");
    }

    /**
     * Reads the shared fields at the moment of the call. A null field gives an empty TextView,
     * since setText treats null as empty text.
     */
    private void showSettleInfo() {
        // 显示结算金额、时间、编号
        tv_nocardsettleresultfail_amount.setText(ConstantsSettle.settleAmount);
        tv_nocardsettleresultfail_time.setText(ConstantsSettle.settleTime);
        // The settle number shown here is the same value that the pending-status screen sends in
        // its status query.
        tv_nocardsettleresultfail_settleno.setText(ConstantsSettle.settleNo);
    }

    /**
     * The layout's back button reaches this method through the binder's debouncing listener. It
     * opens MainActivity through the base activity's openActivity.
     */
    @OnClick(R.id.btn_nocardsettleresultfail_back)
    public void clickEvent(View view) {
        // 返回首页
        openActivity(MainActivity.class);
    }
}
