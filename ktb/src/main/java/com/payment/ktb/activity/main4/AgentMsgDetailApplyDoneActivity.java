/*
 * Shows one finished-application notice by cutting the noticeContent extra into six text views,
 * underlining the name part, and letting a tap on the contact part offer to dial the number.
 * populateContent runs after binding and, only when every keyword is found in order, fills the
 * pieces and sets up the tap; the tap shows a two-button dialog whose call button opens the
 * dialer.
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

/**
 * 代理商消息详情
 */
public class AgentMsgDetailApplyDoneActivity extends BaseActivity {

    @BindView(R.id.tv_agentmsgdetailapplydone_contentsub1)
    TextView tv_agentmsgdetailapplydone_contentsub1;
    @BindView(R.id.tv_agentmsgdetailapplydone_contentsub2)
    TextView tv_agentmsgdetailapplydone_contentsub2;
    @BindView(R.id.tv_agentmsgdetailapplydone_contentsub3)
    TextView tv_agentmsgdetailapplydone_contentsub3;
    @BindView(R.id.tv_agentmsgdetailapplydone_contentsub4)
    TextView tv_agentmsgdetailapplydone_contentsub4;
    @BindView(R.id.tv_agentmsgdetailapplydone_name)
    TextView tv_agentmsgdetailapplydone_name;
    @BindView(R.id.tv_agentmsgdetailapplydone_agentlevel)
    TextView tv_agentmsgdetailapplydone_agentlevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentmsgdetailapplydone);

        ButterKnife.bind(this);
        setTitleContent("消息详情");

        populateContent();
    }

    /**
     * Splits noticeContent at 的, 在2, 成为 and 联系电话, in that order. Each piece runs up to the next
     * keyword; a notice without them in that order is shown whole.
     */
    private void populateContent(){
        // 按关键字把通知内容拆成几段分别显示
        String noticeContent = getIntent().getStringExtra("noticeContent");
        // indexOf gives the first occurrence of each keyword, or -1 when it is absent, which the
        // guard below checks.
        int pos1 = noticeContent.indexOf("的");
        int pos2 = noticeContent.indexOf("在2");
        int pos3 = noticeContent.indexOf("成为");
        int pos4 = noticeContent.indexOf("联系电话");
        // Each check keeps the later keyword at or after the earlier one, and keeps 联系电话 after the
        // two characters of 成为, so every substring below has begin no greater than end. Example:
        // positions 5, 9, 20 and 24 pass, but 联系电话 at 21 fails because 21 < 22.
        if (pos1 < 0 || pos2 <= pos1 || pos3 < pos2 || pos4 < pos3 + 2) {
            tv_agentmsgdetailapplydone_contentsub1.setText(noticeContent);
            return;
        }
        // pos1 + 1 keeps 的 in the first piece; with 的 at 5, the first piece is characters 0 to 5
        // and the name starts at 6.
        tv_agentmsgdetailapplydone_contentsub1.setText(noticeContent.substring(0, pos1 + 1));
        tv_agentmsgdetailapplydone_name.setText(noticeContent.substring(pos1 + 1, pos2));
        // The name piece is drawn underlined so it stands out from the text around it.
        tv_agentmsgdetailapplydone_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_agentmsgdetailapplydone_contentsub2.setText(noticeContent.substring(pos2, pos3));
        // pos3 + 2 is the end of 成为, so sub3 holds just that keyword and the level is the text
        // between it and 联系电话.
        tv_agentmsgdetailapplydone_contentsub3.setText(noticeContent.substring(pos3, pos3 + 2));
        tv_agentmsgdetailapplydone_agentlevel.setText(noticeContent.substring(pos3 + 2, pos4));
        // The last piece begins with 联系电话 itself and runs to the end of the notice.
        tv_agentmsgdetailapplydone_contentsub4.setText(noticeContent.substring(pos4));

        // 跳过前5个字符（联系电话前缀），取出号码
        tv_agentmsgdetailapplydone_contentsub4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // substring(5) drops the four keyword characters and the one after them; the same
                // cut is repeated below to build the tel: URI.
                AlertDialogUtils.showTwoButtonDialog(context, tv_agentmsgdetailapplydone_contentsub4.getText().toString().substring(5), "取消", "呼叫", new AlertInterface() {
                    @Override
                    public void onAlertDialog(Dialog dialog) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_agentmsgdetailapplydone_contentsub4.getText().toString().substring(5)));
                        startActivity(intent);
                    }
                });
            }
        });

    }

}
