/*
 * Shows the result of a successful no-card payment. onCreate inflates the layout, binds the views,
 * and copies the amount, time and order number from the static ConstantsPay fields into them. The
 * back button opens MainActivity. ConstantsPay is read only at creation, so it has to be filled
 * before this screen opens.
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
 * 无卡支付交易结果页面（成功）
 */
public class NocardOrderResultSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_nocardorderresultsuccess_amount)
    TextView tv_nocardorderresultsuccess_amount;
    @BindView(R.id.tv_nocardorderresultsuccess_time)
    TextView tv_nocardorderresultsuccess_time;
    @BindView(R.id.tv_nocardorderresultsuccess_orderno)
    TextView tv_nocardorderresultsuccess_orderno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocardorderresultsuccess);
        // Binding needs the inflated layout, so it must come after setContentView and before any
        // field is used.
        ButterKnife.bind(this);

        hideBackButton();

        showOrderInfo();

        setTitleContent("");
    }

    private void showOrderInfo() {
        tv_nocardorderresultsuccess_amount.setText(ConstantsPay.amount);
        tv_nocardorderresultsuccess_time.setText(ConstantsPay.orderTime);
        tv_nocardorderresultsuccess_orderno.setText(ConstantsPay.orderNo);
    }

    @OnClick({R.id.btn_nocardorderresultsuccess_back})
    public void clickEvent(View view) {
        // This is the only way back from this screen, because onCreate hides the title-bar back
        // button.
        openActivity(MainActivity.class);
    }

}
