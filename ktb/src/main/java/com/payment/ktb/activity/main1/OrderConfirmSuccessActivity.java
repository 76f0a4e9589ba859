/*
 * Shows the result of a successful payment from Intent extras: amount, goods label, bank, card
 * number, order number and order time. The title bar's back button is hidden, and the confirm
 * button opens MainActivity.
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

public class OrderConfirmSuccessActivity extends BaseActivity{

	@BindView(R.id.tv_orderconfirmsuccess_amount)
    TextView tv_orderconfirmsuccess_amount;
	@BindView(R.id.tv_orderconfirmsuccess_goodsname)
    TextView tv_orderconfirmsuccess_goodsname;
	@BindView(R.id.tv_orderconfirmsuccess_bankname)
    TextView tv_orderconfirmsuccess_bankname;
	@BindView(R.id.tv_orderconfirmsuccess_bankno)
    TextView tv_orderconfirmsuccess_bankno;
	@BindView(R.id.tv_orderconfirmsuccess_orderno)
    TextView tv_orderconfirmsuccess_orderno;
	@BindView(R.id.tv_orderconfirmsuccess_ordertime)
    TextView tv_orderconfirmsuccess_ordertime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderconfirmsuccess);
		ButterKnife.bind(this);
		// Hides the title's back button before the title text is set.
		hideBackButton();
		setTitleContent("订单确认");
		showOrderResult();
    }

	private void showOrderResult() {
    	// The amount extra is formatted as passed, without the Double.valueOf round trip the
    	// confirm screen applies.
    	tv_orderconfirmsuccess_amount.setText("¥ " + StringUtils.formatAmount(getIntent().getStringExtra("amount")));
    	tv_orderconfirmsuccess_goodsname.setText(getIntent().getStringExtra("goodsName"));
    	// The raw goodsName is shown first and then replaced for three codes: "Vip1" and "Vip2"
    	// both show the member purchase label, and "151" shows the management fee label. Any other
    	// value, such as the ready-made labels sent by OrderConfirmNoBindCardActivity, is left as
    	// it is.
    	if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsName")) && "Vip1".equals(getIntent().getStringExtra("goodsName"))) {
    		tv_orderconfirmsuccess_goodsname.setText("会员购买");
    	} else if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsName")) && "Vip2".equals(getIntent().getStringExtra("goodsName"))) {
    		tv_orderconfirmsuccess_goodsname.setText("会员购买");
    	} else if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsName")) && "151".equals(getIntent().getStringExtra("goodsName"))) {
    		tv_orderconfirmsuccess_goodsname.setText("后台管理费");
    	}
    	tv_orderconfirmsuccess_bankname.setText(getIntent().getStringExtra("cardBank"));
    	tv_orderconfirmsuccess_bankno.setText(getIntent().getStringExtra("cardNo"));
    	// The order number and time shown here are the values the previous screen took from the
    	// server's status reply.
    	tv_orderconfirmsuccess_orderno.setText(getIntent().getStringExtra("orderNo"));
    	tv_orderconfirmsuccess_ordertime.setText(getIntent().getStringExtra("orderTime"));
	}

	@OnClick(R.id.btn_orderconfirmsuccess_confirm)
    public void clickEvent(View view) {
        switch (view.getId()) {
        case R.id.btn_orderconfirmsuccess_confirm:
        	// The confirm button is the only id bound to this handler, so this case is the only
        	// one that can run.
        	openActivity(MainActivity.class);
        	break;
        }
    }

}
