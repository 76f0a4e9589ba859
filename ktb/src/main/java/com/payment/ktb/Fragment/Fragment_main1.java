/*
 * Builds the home tab: two image buttons open the payment and settlement-query screens, and a
 * notice bar shows the text stored under noticeText. onCreateView reads the preferences each time
 * the view is created, so a notice stored later appears only after the view is rebuilt. When the
 * stored counter noticeTimes is "0", the full notice also pops up in a dialog and the counter is
 * set to "1". onClick sends every tap through one switch on the view id.
 */
package com.payment.ktb.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.main1.PaymentActivity;
import com.payment.ktb.activity.main4.SettleQueryActivity;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;

/**
 * Home screen with two entry images and a notice bar fed from stored notice text.
 */
public class Fragment_main1 extends BaseFragment implements View.OnClickListener{

    /**
     * Bound on every onCreateView and hidden when the stored notice text is empty; onClick matches
     * taps by view id, not by this reference.
     */
    LinearLayout llNotes;
    /**
     * Stays null when no notice text is stored, because it is only looked up in the else branch;
     * code that touches it must check for null first.
     */
    TextView tvNotes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // of fragment_main1_old.
        View view = inflater.inflate(R.layout.fragment_main1_old, null);
        view.findViewById(R.id.iv_home_1).setOnClickListener(this);
        view.findViewById(R.id.iv_home_2).setOnClickListener(this);
        //公告
        llNotes = (LinearLayout) view.findViewById(R.id.ll_main1_notes);
        llNotes.setOnClickListener(this);

        // The notice bar is hidden when no notice text is stored. tvNotes is bound only when there
        // is text.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.noticeText))) {
            llNotes.setVisibility(View.GONE);
        } else {
            tvNotes = (TextView) view.findViewById(R.id.tv_main1_notes);
            tvNotes.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.noticeText));
            //第一次进入弹提醒窗
            if (SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.noticeTimes).equals("0")) {
                AlertDialogUtils.showMessage(context, SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.noticeText));
                // Writing "1" right after the dialog makes the popup one-shot: later view
                // creations see a value other than "0" and skip it. Any other stored value,
                // including an empty string when nothing was stored, also skips it.
                SharedPreferencesUtils.putString(ConstantsPay.noticeTimes, "1");
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击公告显示全部
            case R.id.ll_main1_notes:
                // A tap on the bar shows the full text again, regardless of noticeTimes.
                AlertDialogUtils.showMessage(context, SharedPreferencesUtils.getStringOrEmpty(ConstantsPay.noticeText));
                break;
            case R.id.iv_home_1:
                openActivity(PaymentActivity.class);
                break;
            case R.id.iv_home_2://结算信息
                openActivity(SettleQueryActivity.class);
                break;
            default:
                break;
        }
    }
}
