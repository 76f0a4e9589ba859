/*
 * Shows a failed order's details from intent extras, with a readable name for known goods codes,
 * and opens the main screen when confirm is clicked. onCreate binds the views, sets the title,
 * calls hideBackButton and then loadOrderInfo, which fills each label straight from its extra.
 */
package com.payment.ktb.activity.main1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.utils.StringUtils;

public class OrderConfirmFailActivity extends BaseActivity {



    @BindView(R.id.tv_orderconfirmfail_amount)
    TextView tv_orderconfirmfail_amount;

    @BindView(R.id.tv_orderconfirmfail_goodsname)
    TextView tv_orderconfirmfail_goodsname;

    @BindView(R.id.tv_orderconfirmfail_bankname)
    TextView tv_orderconfirmfail_bankname;

    @BindView(R.id.tv_orderconfirmfail_bankno)
    TextView tv_orderconfirmfail_bankno;

    @BindView(R.id.tv_orderconfirmfail_orderno)
    TextView tv_orderconfirmfail_orderno;

    @BindView(R.id.tv_orderconfirmfail_ordertime)
    TextView tv_orderconfirmfail_ordertime;

    @BindView(R.id.tv_orderconfirmfail_reason)
    TextView tv_orderconfirmfail_reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderconfirmfail);
        ButterKnife.bind(this);
        setTitleContent("订单确认");
        hideBackButton();


        loadOrderInfo();


    }

    private void loadOrderInfo() {
        // The amount is formatted the same way as on the confirmation screen, with the yuan sign
        // in front.
        tv_orderconfirmfail_amount.setText("¥ " + StringUtils.formatAmount(getIntent().getStringExtra("amount")));
        // The raw goodsName is shown first and replaced only for three codes: "Vip1" and "Vip2"
        // show the membership-purchase text, "151" shows the management-fee text, and any other
        // value stays as sent.
        tv_orderconfirmfail_goodsname.setText(getIntent().getStringExtra("goodsName"));

        if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsName")) && "Vip1".equals(getIntent().getStringExtra("goodsName"))) {
            tv_orderconfirmfail_goodsname.setText("会员购买");
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsName")) && "Vip2".equals(getIntent().getStringExtra("goodsName"))) {
            tv_orderconfirmfail_goodsname.setText("会员购买");
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsName")) && "151".equals(getIntent().getStringExtra("goodsName"))) {
            tv_orderconfirmfail_goodsname.setText("后台管理费");
        }

        tv_orderconfirmfail_bankname.setText(getIntent().getStringExtra("cardBank"));
        tv_orderconfirmfail_bankno.setText(getIntent().getStringExtra("cardNo"));
        tv_orderconfirmfail_orderno.setText(getIntent().getStringExtra("orderNo"));
        tv_orderconfirmfail_ordertime.setText(getIntent().getStringExtra("orderTime"));


        tv_orderconfirmfail_ordertime.setText(getIntent().getStringExtra("orderTime"));

        // The reason is appended to a fixed label, so a missing ordermemo extra shows "null" after
        // the label.
        tv_orderconfirmfail_reason.setText("失败原因："+getIntent().getStringExtra("ordermemo"));
    }


    /**
     * The only button on this screen leads to MainActivity through BaseActivity's openActivity.
     */
    @OnClick({R.id.btn_orderconfirmfail_confirm})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_orderconfirmfail_confirm:
                openActivity(MainActivity.class);
                break;
        }
    }


}
