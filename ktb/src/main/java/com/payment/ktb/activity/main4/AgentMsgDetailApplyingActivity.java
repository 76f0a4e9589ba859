/*
 * Shows one message in detail. onCreate binds the views and then calls bindNoticeContent, which
 * splits the "noticeContent" intent extra into a name and a phone line. A tap on the phone line
 * opens a two-button dialog whose confirm action starts the dialer. ButterKnife.bind must run
 * before bindNoticeContent, because that method writes into the bound fields.
 */
package com.payment.ktb.activity.main4;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.AlertInterface;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.utils.AlertDialogUtils;

public class AgentMsgDetailApplyingActivity extends BaseActivity {

    @BindView(R.id.tv_agentmsgdetailapplying_phone)
    TextView tv_agentmsgdetailapplying_phone;
    @BindView(R.id.tv_agentmsgdetailapplying_name)
    TextView tv_agentmsgdetailapplying_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentmsgdetailapplying);
        ButterKnife.bind(this);
        setTitleContent("消息详情");
        bindNoticeContent();
    }

    private void bindNoticeContent() {
        String noticeContent = getIntent().getStringExtra("noticeContent");
        // The name is the text strictly between the first "的" and the first "正在". For "A的BC正在D"
        // the indexes are 1 and 4, giving substring(2, 4) = "BC". If either marker is missing or
        // out of order, the layout's own text stays.
        int startIndex_name = noticeContent.indexOf("的");
        int endIndex_name = noticeContent.indexOf("正在");
        int startIndex_phone = noticeContent.indexOf("联系电话");
        if (startIndex_name >= 0 && endIndex_name > startIndex_name) {
            tv_agentmsgdetailapplying_name.setText(noticeContent.substring(startIndex_name + 1, endIndex_name));
        }
        tv_agentmsgdetailapplying_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if (startIndex_phone >= 0) {
            // The phone line keeps everything from the first "联系电话" to the end of the message,
            // marker included.
            tv_agentmsgdetailapplying_phone.setText(noticeContent.substring(startIndex_phone));
        }
        tv_agentmsgdetailapplying_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and the dialed number both use the phone text after its first five
                // characters, read at click time rather than stored.
                AlertDialogUtils.showTwoButtonDialog(context, tv_agentmsgdetailapplying_phone.getText().toString().substring(5), "取消", "呼叫", new AlertInterface() {
                    @Override
                    public void onAlertDialog(Dialog dialog) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_agentmsgdetailapplying_phone.getText().toString().substring(5))));
                    }
                });
            }
        });
    }

}
