/*
 * Shows one order's details, which are passed as string extras on the launching Intent: price,
 * status name, goods name, card bank, card number, order number and request time. onCreate sets
 * the layout and title and binds the views. showOrderInfo then copies each extra into its TextView
 * and colours the status text by its value.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;

public class OrderCenterResultActivity extends BaseActivity {

    @BindView(R.id.tv_ordercenterresult_price)
    TextView tv_ordercenterresult_price;
    @BindView(R.id.tv_ordercenterresult_status)
    TextView tv_ordercenterresult_status;
    @BindView(R.id.tv_ordercenterresult_type)
    TextView tv_ordercenterresult_type;
    @BindView(R.id.tv_ordercenterresult_bank)
    TextView tv_ordercenterresult_bank;
    @BindView(R.id.tv_ordercenterresult_bankno)
    TextView tv_ordercenterresult_bankno;
    @BindView(R.id.tv_ordercenterresult_orderno)
    TextView tv_ordercenterresult_orderno;
    @BindView(R.id.tv_ordercenterresult_time)
    TextView tv_ordercenterresult_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordercenterresult);
        // 设置标题内容
        setTitleContent("订单详情");
        // Comes after setContentView, so the ids resolve in the inflated layout. It comes before
        // showOrderInfo, whose setText calls need the bound fields.
        ButterKnife.bind(this);

        showOrderInfo();
    }

    private void showOrderInfo() {
        // The price gets a currency sign and a space in front, so an extra of 12.50 shows as "¥
        // 12.50". Because of string concatenation, a missing extra is shown as the text null.
        tv_ordercenterresult_price.setText("¥ " + getIntent().getStringExtra("orderPrice"));
        // orderStatusName must be present, because equals is called on the extra itself. "支付失败" is
        // coloured red, "支付成功" is coloured green, and any other name uses the text666666 colour.
        if (getIntent().getStringExtra("orderStatusName").equals("支付失败")) {
            tv_ordercenterresult_status.setTextColor(getResources().getColor(R.color.red));
        } else if (getIntent().getStringExtra("orderStatusName").equals("支付成功")) {
            tv_ordercenterresult_status.setTextColor(getResources().getColor(R.color.green));
        } else {
            tv_ordercenterresult_status.setTextColor(getResources().getColor(R.color.text666666));
        }
        // The status text is set after its colour. This line and the ones below pass the extras
        // straight to setText, so a missing extra there shows empty text.
        tv_ordercenterresult_status.setText(getIntent().getStringExtra("orderStatusName"));
        tv_ordercenterresult_type.setText(getIntent().getStringExtra("goodsName"));
        tv_ordercenterresult_bank.setText(getIntent().getStringExtra("cardBank"));
        tv_ordercenterresult_bankno.setText(getIntent().getStringExtra("cardNo"));
        tv_ordercenterresult_orderno.setText(getIntent().getStringExtra("orderNo"));
        tv_ordercenterresult_time.setText(getIntent().getStringExtra("orderReqTime"));
    }
}
