/*
 * Shows the result of a successful no-card settlement. onCreate binds the layout's views and fills
 * them with the amount, time and settle number held in ConstantsSettle. The pending-status screen
 * updates the time in ConstantsSettle from the server reply before it opens this screen. The bound
 * button leads to MainActivity.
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
 * 无卡结算成功
 */

public class NocardSettleResultSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_nocardsettleresultsuccess_amount)
    TextView tv_nocardsettleresultsuccess_amount;
    @BindView(R.id.tv_nocardsettleresultsuccess_time)
    TextView tv_nocardsettleresultsuccess_time;
    @BindView(R.id.tv_nocardsettleresultsuccess_settleno)
    TextView tv_nocardsettleresultsuccess_settleno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocardsettleresultsuccess);
        // Must run after setContentView and before showSettleInfo. Otherwise the TextView fields
        // are still null when their text is set.
        ButterKnife.bind(this);

        // 隐藏返回按钮
        hideBackButton();

        // 显示结算信息
        showSettleInfo();

        setTitleContent("结算状态");
    }

    /**
     * Copies the three shared values exactly as stored, with no label or formatting. A null value
     * shows as empty text.
     */
    private void showSettleInfo() {
        // 显示结算金额、时间、编号
        tv_nocardsettleresultsuccess_amount.setText(ConstantsSettle.settleAmount);
        tv_nocardsettleresultsuccess_time.setText(ConstantsSettle.settleTime);
        tv_nocardsettleresultsuccess_settleno.setText(ConstantsSettle.settleNo);
    }

    /**
     * Bound to the layout's back button. It opens MainActivity through the base activity's
     * openActivity.
     */
    @OnClick(R.id.btn_nocardsettleresultsuccess_back)
    public void clickEvent(View view) {
        // 返回首页
        openActivity(MainActivity.class);
    }
}
