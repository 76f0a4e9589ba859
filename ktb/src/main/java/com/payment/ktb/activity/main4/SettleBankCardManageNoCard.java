/*
 * A screen whose only action is a tap on one row, which opens AddSettleBankcardActivity with this
 * screen's name as httpActionType.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;

/**
 * 结算银行卡管理-没有卡
 */
public class SettleBankCardManageNoCard extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlebankcardmanagenocard);
        ButterKnife.bind(this);
        setTitleContent("结算银行管理");
    }

    @OnClick(R.id.ll_settlebankcardmamagenocard)
    public void clickEvent(View view) {
        Intent intent = new Intent(context, AddSettleBankcardActivity.class);
        // SettleBankCardManageHasCard passes its own name under the same key, so the two callers
        // send different values.
        intent.putExtra("httpActionType", "SettleBankCardManageNoCard");
        startActivity(intent);
    }
}
