/*
 * Displays the user's settlement bank card and offers a button to change it. populateViews takes
 * the account name from shared preferences, and the card number, bank, branch and card image URL
 * from Intent extras. Picasso loads the image into the ImageView. The change button opens
 * AddSettleBankcardActivity with the extra httpActionType set to "UserSettleCardModifyState".
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

public class AddSettleBankCardDetailActivity extends BaseActivity {
    @BindView(R.id.tv_addsettlebankcarddetail_username)
    TextView tv_addsettlebankcarddetail_username;
    @BindView(R.id.tv_addsettlebankcarddetail_cardno)
    TextView tv_addsettlebankcarddetail_cardno;
    @BindView(R.id.tv_addsettlebankcarddetail_bankname)
    TextView tv_addsettlebankcarddetail_bankname;
    @BindView(R.id.tv_addsettlebankcarddetail_branchbank)
    TextView tv_addsettlebankcarddetail_branchbank;
    @BindView(R.id.iv_addsettlebankcarddetail_card)
    ImageView iv_addsettlebankcarddetail_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsettlebankcarddetail);
        ButterKnife.bind(this);
        setTitleContent("结算卡详情");
        // Must follow ButterKnife.bind, since populateViews writes straight into the bound views.
        populateViews();
    }

    private void populateViews() {
        tv_addsettlebankcarddetail_username.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userAccount));
        tv_addsettlebankcarddetail_cardno.setText(getIntent().getStringExtra("cardNo"));
        tv_addsettlebankcarddetail_bankname.setText(getIntent().getStringExtra("cardBank"));
        tv_addsettlebankcarddetail_branchbank.setText(getIntent().getStringExtra("cardCnaps"));
        // fit() waits until the ImageView is measured and scales the image to its bounds; the load
        // runs asynchronously, so the card image can appear after the text fields.
        Picasso.with(context).load(getIntent().getStringExtra("cardPic")).fit().into(iv_addsettlebankcarddetail_card);
    }

    @OnClick(R.id.btn_addsettlebankcarddetail_change)
    public void clickEvent(View v) {
        // Only the change button is registered for this handler, so the single case is the only
        // path; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_addsettlebankcarddetail_change:
                Intent intentAddSettleBankcard = new Intent(context, AddSettleBankcardActivity.class);
                intentAddSettleBankcard.putExtra("httpActionType", "UserSettleCardModifyState");
                startActivity(intentAddSettleBankcard);
                break;
        }
    }
}
