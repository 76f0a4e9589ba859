/*
 * Offers a choice between two collection modes, each labelled with a time string read from shared
 * preferences, and records the choice in the static ConstantsPay.bankCardNameTemp before opening
 * NocardOrderCreateActivity.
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
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.utils.SharedPreferencesUtils;

/**
 * 支付类型界面
 */
public class PaymentTypeActivity extends BaseActivity {
    @BindView(R.id.tv_paymenttype_fast_time)
    TextView tv_paymenttype_fast_time;
    @BindView(R.id.tv_paymenttype_normal_time)
    TextView tv_paymenttype_normal_time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymenttype);
        // Binding must follow setContentView, because the generated binder finds the time text
        // views and both icons in the inflated layout.
        ButterKnife.bind(this);
        setTitleContent("请选择收款方式");
        tv_paymenttype_normal_time.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.t1Type));
        tv_paymenttype_fast_time.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.t0Type));
    }

    @OnClick({R.id.iv_paymenttype_fast, R.id.iv_paymenttype_normal})
    public void clickEvent(View view)
    {
        // The chosen mode is not put in an intent; it is written to the static field before
        // openActivity runs. Any other id falls through the switch without effect.
        switch (view.getId())
        {
            case R.id.iv_paymenttype_normal:
                ConstantsPay.bankCardNameTemp= ConstantsPay.orderStatusWait;
                openActivity(NocardOrderCreateActivity.class);
                break;
            case R.id.iv_paymenttype_fast:
                ConstantsPay.bankCardNameTemp= ConstantsPay.orderStatusInit;
                openActivity(NocardOrderCreateActivity.class);
                break;
        }
    }
}
