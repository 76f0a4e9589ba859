/*
 * Shows the result of a failed no-card payment. onCreate inflates the layout, binds the views
 * through ButterKnife, fills the reason field, and then fills the amount, time and order number
 * from the static ConstantsPay fields. The back button opens MainActivity. Because the values are
 * read once at creation, ConstantsPay must be filled before this screen starts.
 */
package com.payment.ktb.activity.main1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.constants.ConstantsPay;

/**
 * 无卡支付交易结果页面（失败）
 */
public class NocardOrderResultFailActivity extends BaseActivity {

    @BindView(R.id.tv_nocardorderresultfail_amount)
    TextView tv_nocardorderresultfail_amount;
    @BindView(R.id.tv_nocardorderresultfail_time)
    TextView tv_nocardorderresultfail_time;
    @BindView(R.id.tv_nocardorderresultfail_orderno)
    TextView tv_nocardorderresultfail_orderno;
    @BindView(R.id.tv_nocardorderresultfail_reason)
    TextView tv_nocardorderresultfail_reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocardorderresultfail);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; reading the fields earlier would throw NullPointerException.
        ButterKnife.bind(this);

        hideBackButton();

        // Concatenating the empty string turns the value into text, so a null field shows as
        // "null" instead of throwing.
        tv_nocardorderresultfail_reason.setText(ConstantsPay.pendingOrderNo + "");

        showOrderInfo();

        setTitleContent("");
    }

    private void showOrderInfo() {
        tv_nocardorderresultfail_amount.setText(ConstantsPay.amount);
        tv_nocardorderresultfail_time.setText(ConstantsPay.orderTime);
        tv_nocardorderresultfail_orderno.setText(ConstantsPay.orderNo);
    }

    @OnClick({R.id.btn_nocardorderresultfail_back})
    public void clickEvent(View view) {
        // Back goes to MainActivity because the title-bar back button is hidden in onCreate.
        openActivity(MainActivity.class);
    }

}
