/*
 * Shows one card-binding record that arrives through Intent extras, and closes when confirm is
 * tapped. onCreate sets the layout, binds the annotated fields through ButterKnife and sets the
 * title. showDetails then copies the time, bank name, bank number and memo extras into their text
 * views. It also turns the status code into a label, tinting the title and memo for the success
 * and failure codes.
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
import com.payment.ktb.application.MyApplication;

public class BindCardDetailActivity extends BaseActivity {
    @BindView(R.id.tv_bindcarddetail_title)
    TextView tv_bindcarddetail_title;
    @BindView(R.id.tv_bindcarddetail_time)
    TextView tv_bindcarddetail_time;
    @BindView(R.id.tv_bindcarddetail_bankName)
    TextView tv_bindcarddetail_bankName;
    @BindView(R.id.tv_bindcarddetail_bankNo)
    TextView tv_bindcarddetail_bankNo;
    @BindView(R.id.tv_bindcarddetail_status)
    TextView tv_bindcarddetail_status;
    @BindView(R.id.tv_bindcarddetail_memo)
    TextView tv_bindcarddetail_memo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindcarddetail);
        // Binding has to come after setContentView and before showDetails, otherwise the fields
        // are still null when they are written.
        ButterKnife.bind(this);
        setTitleContent("绑卡详情");
        showDetails();
    }

    private void showDetails(){
        tv_bindcarddetail_time.setText(getIntent().getStringExtra("time"));
        tv_bindcarddetail_bankName.setText(getIntent().getStringExtra("bankName"));
        tv_bindcarddetail_bankNo.setText(getIntent().getStringExtra("bankNo"));
        // The codes 0, 1, 2, 3 and 9 each get their own label. A missing extra is null, fails
        // every equals check and takes the final else label. For example, "2" yields the success
        // label and a green title.
        String status = getIntent().getStringExtra("status");
        String statusName = "";
        if ("0".equals(status)) {
            statusName = "初始化";
        } else if ("1".equals(status)) {
            statusName = "等待处理";
        } else if ("2".equals(status)) {
            statusName = "处理成功";
            // Only codes 2 and 3 change colours, and the colours are read through the application
            // context rather than this activity.
            tv_bindcarddetail_title.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
        } else if ("3".equals(status)) {
            statusName = "处理失败";
            tv_bindcarddetail_title.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            tv_bindcarddetail_memo.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
        } else if ("9".equals(status)) {
            statusName = "保留";
        } else {
            statusName = "其它";
        }
        tv_bindcarddetail_status.setText(statusName);
        tv_bindcarddetail_memo.setText(getIntent().getStringExtra("memo"));
    }


    //确认
    @OnClick(R.id.btn_bindcarddetail_confirm)
    public void clickEvent(View view){
        // Confirm only closes the screen; no result is handed back to the caller.
        finish();
    }

}
