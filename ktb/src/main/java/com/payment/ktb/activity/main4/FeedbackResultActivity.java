/*
 * Confirmation screen shown after feedback is submitted. It sets the result layout and title, then
 * makes the title bar's back area open MainActivity.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.MainActivity;

/**
 * 提交意见反馈返回页面
 */
public class FeedbackResultActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbackresult);
        setTitleContent("意见反馈");

        // The lookup has to follow setContentView so that the back area exists. Setting a click
        // listener replaces any listener already set on that view.
        LinearLayout ll_back = (LinearLayout) findViewById(R.id.ll_title_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MainActivity.class);
            }
        });
    }

}
