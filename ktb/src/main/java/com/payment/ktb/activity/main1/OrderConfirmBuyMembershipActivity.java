/*
 * Shows an order confirmation screen where the user picks a bound bank card or types a card
 * number, then asks the server whether that card is bound and opens the matching next screen.
 * onCreate binds the views, builds the bottom card-picker dialog and attaches the card-number
 * watcher, then loadOrderInfo fills the labels from the "srcActivity", "amount" and "bindCards"
 * extras and pre-fills the first bound card. The bindCards list is shared by loadOrderInfo, the
 * watcher and the dialog, whose adapter shows those same entries. A click on the card row opens
 * the dialog, and a click on confirm checks the number's length and then posts it with the order
 * number through requestBindCheck.
 */
package com.payment.ktb.activity.main1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.AddCreditBankCardAdapter;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.BindCardEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.ToastUtils;
import com.payment.ktb.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmBuyMembershipActivity extends BaseActivity {

    @BindView(R.id.et_orderconfirmbuymembership_bankcardno)
    EditText et_orderconfirmbuymembership_bankcardno;

    @BindView(R.id.tv_orderconfirmbuymembership_amount)
    TextView tv_orderconfirmbuymembership_amount;

    @BindView(R.id.tv_orderconfirmbuymembership_creditcardname)
    TextView tv_orderconfirmbuymembership_creditcardname;

    @BindView(R.id.tv_orderconfirmbuymembership_ordertype)
    TextView tv_orderconfirmbuymembership_ordertype;


    /**
     * Bound cards parsed from the "bindCards" extra, or an empty list when the extra is absent. The
     * dialog's adapter shares this list, so selection flags set on these entries show in the list.
     */
    private List<BindCardEntity> bindCards;
    /**
     * Show animation passed to the card dialog in clickEvent; set once in onCreate.
     */
    private BaseAnimatorSet animatorSet;
    /**
     * Card picker that reads and updates bindCards and the card-number field.
     */
    BankNameBottomDialog bankNameDialog;
    /**
     * Holds this activity for the dialog's adapter; it is set in onCreate, before the dialog can
     * be shown.
     */
    private Context context3;
    /**
     * Adapter over bindCards, created in the dialog's onCreateView; item clicks call
     * notifyDataSetChanged on it to redraw the selection flags.
     */
    private AddCreditBankCardAdapter adapter;


    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderconfirmbuymembership);
        ButterKnife.bind(this);

        setTitleContent("订单确认");

        animatorSet = new BounceTopEnter();

        // Only built here; nothing is shown until the card row is clicked.
        bankNameDialog = new BankNameBottomDialog(context);

        context3 = this;

        // The watcher is attached before loadOrderInfo runs, so the pre-filled number set there
        // fires afterTextChanged, which finds that same card in bindCards and sets the same bank
        // label again.
        et_orderconfirmbuymembership_bankcardno.addTextChangedListener(cardNoWatcher);


        loadOrderInfo();


    }

    private void loadOrderInfo() {

        // The caller's name picks the order-type label, and any other value gets the unknown-type
        // text.
        if (getIntent().getStringExtra("srcActivity").equals("MembershipCenterActivity")) {
            tv_orderconfirmbuymembership_ordertype.setText("购买会员");
        } else if (getIntent().getStringExtra("srcActivity").equals("AgentOrderActivity")) {
            tv_orderconfirmbuymembership_ordertype.setText("后台管理费");
        } else {
            tv_orderconfirmbuymembership_ordertype.setText("未知类型");
        }


        // The amount extra goes through formatAmount and gets the yuan sign in front of it.
        tv_orderconfirmbuymembership_amount.setText("¥ " + StringUtils.formatAmount(getIntent().getStringExtra("amount")));

        // Gson returns null for a null JSON string, so a missing extra is turned into an empty
        // list; the watcher and the dialog depend on bindCards being non-null.
        bindCards = new Gson().fromJson(getIntent().getStringExtra("bindCards"), new TypeToken<List<BindCardEntity>>() {
        }.getType());
        if (bindCards == null) {
            bindCards = new ArrayList<BindCardEntity>();
        }
        // With two cards, for example, card 0's bank and number are pre-filled, and the dialog
        // later marks card 0 as selected.
        if (bindCards == null || bindCards.isEmpty()) {
            tv_orderconfirmbuymembership_creditcardname.setText("新信用卡");
        } else {
            tv_orderconfirmbuymembership_creditcardname.setText(bindCards.get(0).getCardBank());
            et_orderconfirmbuymembership_bankcardno.setText(bindCards.get(0).getCardNo());
        }
    }

    /**
     * Both ids share this handler, and the ViewBinder routes both clicks here.
     */
    @OnClick({R.id.rl_orderconfirmbuymembership_bankcard, R.id.btn_orderconfirmbuymembership_confirm})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.rl_orderconfirmbuymembership_bankcard:
                bankNameDialog.showAnim(animatorSet).show();
                break;
            case R.id.btn_orderconfirmbuymembership_confirm:
                // The trimmed number must be 13 to 19 characters long: 16 passes, while 12 or 20
                // shows the toast and nothing is sent.
                if (TextUtils.isEmpty(et_orderconfirmbuymembership_bankcardno.getText().toString().trim()) || et_orderconfirmbuymembership_bankcardno.getText().toString().trim().length() < 13 || et_orderconfirmbuymembership_bankcardno.getText().toString().trim().length() > 19) {
                    ToastUtils.showToast("请输入正确的卡号");
                } else {
                    requestBindCheck();
                }
                break;


        }
    }

    /**
     * Shows the progress dialog and posts the order number and the trimmed card number as
     * PayOrderNocardBank. Both callbacks dismiss the dialog before they act on the result.
     */
    private void requestBindCheck() {

        progressDialog.show();

        Map<String, String> params = new HashMap();
        params.put("orderNo", getIntent().getStringExtra("orderNo"));
        params.put("cardNo", et_orderconfirmbuymembership_bankcardno.getText().toString().trim());

        HttpUtils.post(
                "https://api.payment.example/app/action",
                HttpActions.PayOrderNocardBank,
                params,
                requestQueue,
                new HttpCallbackListener() {
                    @Override
                    public void onSuccess(String response) {
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);


                            // The next screen depends on whether the card is already bound
                            Intent intent;
                            // An isBind of "0" goes to the unbound-card screen. Any other value,
                            // including a missing field (optString then returns ""), goes to the
                            // bound-card screen.
                            if (jsonObject.optString("isBind").equals("0")) {
                                intent = new Intent(context, OrderConfirmNoBindCardActivity.class);
                            } else {
                                intent = new Intent(context, OrderConfirmBindCardActivity.class);
                            }


                            // amount and cardNo come from this screen, while cardBank, orderNo and
                            // cardPhone come from the response, so the orderNo passed on is the
                            // server's value.
                            intent.putExtra("amount", getIntent().getStringExtra("amount"));
                            intent.putExtra("cardBank", jsonObject.optString("cardBank"));
                            intent.putExtra("orderNo", jsonObject.optString("orderNo"));
                            intent.putExtra("cardPhone", jsonObject.optString("cardPhone"));
                            intent.putExtra("cardNo", et_orderconfirmbuymembership_bankcardno.getText().toString().trim());


                            startActivity(intent);


                        } catch (JSONException e) {
                            // A response that is not JSON object text ends up here and shows the
                            // parse-error message, and no screen opens.
                            e.printStackTrace();
                            AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                        }


                    }

                    @Override
                    public void onError(VolleyError error) {

                        progressDialog.dismiss();

                        // Shows Volley's error message in a dialog; the user stays on this screen
                        // and can confirm again.
                        AlertDialogUtils.showMessage(context, error.getMessage());
                    }
                });
    }


    // Shows the bank of a bound card whose number matches the input.
    private TextWatcher cardNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString();
            // The label goes back to the new-card text first and takes a bound card's bank only
            // when the full, untrimmed text matches exactly. For example, typing a card's number
            // without its last digit leaves the new-card label.
            tv_orderconfirmbuymembership_creditcardname.setText("新信用卡");
            if (bindCards != null && !bindCards.isEmpty()) {

                for (BindCardEntity bindCardEntity : bindCards) {
                    if (bindCardEntity.getCardNo().equals(input)) {
                        tv_orderconfirmbuymembership_creditcardname.setText(bindCardEntity.getCardBank());
                        return;
                    }
                }

            }

        }
    };


    /**
     * Bottom dialog that lists bindCards. Picking a card copies its number into the input, and
     * that fires the watcher, which updates the bank label.
     */
    class BankNameBottomDialog extends BottomBaseDialog<BankNameBottomDialog> {


        ListView cardListView;
        RelativeLayout deleteCardView;
        LinearLayout addCardView;

        public BankNameBottomDialog(Context context) {
            super(context);
        }


        @Override
        public View onCreateView() {

            showAnim(new FlipVerticalSwingEnter());

            dismissAnim(null);

            View inflate = View.inflate(mContext, R.layout.dialog_orderconfirm_bankcard, null);

            cardListView = (ListView) inflate.findViewById(R.id.lv_orderconfirm_bankcard);
            deleteCardView = (RelativeLayout) inflate.findViewById(R.id.rl_orderconfirm_deletebankcard);
            addCardView = (LinearLayout) inflate.findViewById(R.id.ll_orderconfirm_addnewcard);

            // bindCards is never null here. Only the first card is marked selected, and the
            // other cards keep their flags. An empty list selects nothing.
            for (int i = 0; i < bindCards.size(); i++) {
                if (i == 0) {
                    bindCards.get(i).setSelected(true);
                }
            }

            // The adapter gets the same list object, so flags changed on bindCards show up after
            // notifyDataSetChanged.
            adapter = new AddCreditBankCardAdapter(
                    context3,
                    bindCards
            );
            cardListView.setAdapter(adapter);

            return inflate;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void setUiBeforShow() {


            // Both rows close the dialog. Adding a new card also clears the number, and the
            // watcher then sets the new-card label again.
            deleteCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bankNameDialog.dismiss();
                }
            });


            addCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bankNameDialog.dismiss();
                    tv_orderconfirmbuymembership_creditcardname.setText("新信用卡");
                    et_orderconfirmbuymembership_bankcardno.setText("");
                }
            });


            cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Only the tapped position stays selected: tapping position 2 of four cards
                    // sets card 2 to true and cards 0, 1 and 3 to false.
                    for (int i = 0; i < bindCards.size(); i++) {
                        if (i == position) {
                            bindCards.get(i).setSelected(true);
                        } else {
                            bindCards.get(i).setSelected(false);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    // Setting the number fires cardNoWatcher, which matches this card and shows
                    // its bank.
                    et_orderconfirmbuymembership_bankcardno.setText(bindCards.get(position).getCardNo());

                    bankNameDialog.dismiss();

                }
            });
        }
    }


}
