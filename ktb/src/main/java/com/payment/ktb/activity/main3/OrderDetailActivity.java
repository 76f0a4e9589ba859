/*
 * Shows one order's details, passed in by the launching Intent, and closes when the confirm button
 * is tapped. onCreate sets the layout, binds the views, sets the title and hides the back button,
 * and only then fills the views. That order matters because populateViews writes into the bound
 * TextViews. populateViews copies each Intent extra into a field, picks the status text color from
 * the integer status code, and sets the strings on the TextViews.
 */
package com.payment.ktb.activity.main3;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.application.MyApplication;

public class OrderDetailActivity extends BaseActivity {
    /**
     * These empty defaults are overwritten in populateViews; getStringExtra returns null for an
     * absent key, so a missing extra leaves its field null and its TextView blank.
     */
    String status = "";
    int statusCode = 0;
    String orderNo = "";
    String bankName = "";
    String amount = "";
    String bankNo = "";
    String time = "";
    @BindView(R.id.tv_orderdetail_status)
    TextView tv_orderdetail_status;
    @BindView(R.id.tv_orderdetail_orderno)
    TextView tv_orderdetail_orderno;
    @BindView(R.id.tv_orderdetail_bankname)
    TextView tv_orderdetail_bankname;
    @BindView(R.id.tv_orderdetail_amount)
    TextView tv_orderdetail_amount;
    @BindView(R.id.tv_orderdetail_bankno)
    TextView tv_orderdetail_bankno;
    @BindView(R.id.tv_orderdetail_time)
    TextView tv_orderdetail_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        ButterKnife.bind(this);
        setTitleContent("订单详情");
        hideBackButton();
        populateViews();
    }

    private void populateViews() {
        // A missing "statuscode" extra yields 0, which falls through to the default text color,
        // just as any code other than 20 or 21 does.
        statusCode = getIntent().getIntExtra("statuscode",0);
        status = getIntent().getStringExtra("status");
        orderNo = getIntent().getStringExtra("orderno");
        bankName = getIntent().getStringExtra("bankname");
        amount = getIntent().getStringExtra("amount");
        bankNo = getIntent().getStringExtra("bankno");
        time = getIntent().getStringExtra("time");
        // Status text color: 20 green, 21 red, anything else the default text color
        if(statusCode==20){
            tv_orderdetail_status.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.green));
        }else if(statusCode==21){
            tv_orderdetail_status.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.red));
        }else{
            tv_orderdetail_status.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text464646));
        }
        tv_orderdetail_status.setText(status);
        tv_orderdetail_orderno.setText(orderNo);
        tv_orderdetail_bankname.setText(bankName);
        tv_orderdetail_amount.setText(amount);
        tv_orderdetail_bankno.setText(bankNo);
        tv_orderdetail_time.setText(time);
    }
    @OnClick(R.id.btn_orderdetail_confirm)
    public void clickEvent(View v) {
        // Closes this screen and returns to the activity below it on the back stack; no result is
        // set.
        finish();
    }
}
