/*
 * Shows an order summary built from Intent extras (amounts, fees, VIP and voucher discounts,
 * payable total, bound cards as JSON), lets the user pick a bound card or type a card number, and
 * on confirm sends the order to either an online-banking H5 page or a bound/unbound card screen.
 * showOrderInfo parses the bound cards once into bindCards, which the card-number watcher and the
 * bottom dialog then share. The dialog writes the chosen number into the input, and that fires the
 * watcher to refresh the bank name. Each request shows progressDialog, posts through HttpUtils
 * with the inherited requestQueue, and dismisses the dialog in both callbacks before it navigates
 * or shows a message.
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
import android.widget.Button;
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
import com.payment.ktb.activity.ShowH5WithTitleActivity;
import com.payment.ktb.activity.main4.MembershipCenterActivity;
import com.payment.ktb.adapter.AddCreditBankCardAdapter;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.BindCardEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.ToastUtils;
import com.payment.ktb.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单确认
 */
public class OrderConfirmActivity extends BaseActivity {
    @BindView(R.id.tv_orderconfirm_creditcardname)
    TextView tv_orderconfirm_creditcardname;//所选银行卡的卡名
    @BindView(R.id.et_orderconfirm_bankcardno)
    EditText et_orderconfirm_bankcardno;//银行卡号
    @BindView(R.id.tv_orderconfirm_amount)
    TextView tv_orderconfirm_amount;//金额
    @BindView(R.id.tv_orderconfirm_rateFee)
    TextView tv_orderconfirm_rateFee;//手续费金额
    @BindView(R.id.tv_orderconfirm_rateFeeNoDiscount)
    TextView tv_orderconfirm_rateFeeNoDiscount;//不优惠手续费金额
    @BindView(R.id.tv_orderconfirm_vipDiscount)
    TextView tv_orderconfirm_vipDiscount;//会员优惠金额
    @BindView(R.id.btn_orderconfirm_vipdiscount)
    Button btn_orderconfirm_vipdiscount;//开通/续费按钮
    @BindView(R.id.tv_orderconfirm_vouchersStatus)
    TextView tv_orderconfirm_vouchersStatus;  //优惠券状态
    @BindView(R.id.tv_orderconfirm_vouchersPrice)
    TextView tv_orderconfirm_vouchersPrice;  //优惠券优惠金额
    @BindView(R.id.tv_orderconfirm_settleReal)
    TextView tv_orderconfirm_settleReal;//实付金额
    @BindView(R.id.tv_orderconfirm_vipDiscountName)
    TextView tv_orderconfirm_vipDiscountName;//会员优惠标题
    @BindView(R.id.ll_orderconfirm_cardwrapdiscount)
    LinearLayout ll_orderconfirm_cardwrapdiscount;//卡折扣

    /**
     * Set once when the activity is constructed, in milliseconds since the epoch, so every
     * membership request from this screen sends the same value.
     */
    String timestamp = String.valueOf(new Date().getTime());
    /**
     * Holds this activity for the card adapter. It is assigned after bankNameDialog is
     * constructed, but the dialog only reads it in onCreateView.
     */
    private Context context2;

    /**
     * Null when the "bindCards" extra is missing. The dialog replaces null with an empty list, and
     * the watcher then sees that same list.
     */
    private List<BindCardEntity> bindCards;
    private AddCreditBankCardAdapter cardAdapter;
    private BaseAnimatorSet enterAnimator;
    BankNameBottomDialog bankNameDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderconfirm);
        ButterKnife.bind(this);
        setTitleContent("订单确认");

        enterAnimator = new BounceTopEnter();
        // Built with the inherited context field. Its list view and adapter are created in
        // onCreateView, not here.
        bankNameDialog = new BankNameBottomDialog(context);
        context2 = this;
        //监听 卡号 输入框的输入
        et_orderconfirm_bankcardno.addTextChangedListener(cardNoWatcher);

        showOrderInfo();
    }

    private void showOrderInfo(){
        // Each amount extra is passed raw to StringUtils.formatAmount and given a currency prefix.
        // The fee is shown with a leading minus sign.
        tv_orderconfirm_amount.setText("¥ " + StringUtils.formatAmount(getIntent().getStringExtra("amount")));
        tv_orderconfirm_rateFee.setText("- ¥ " +StringUtils.formatAmount(getIntent().getStringExtra("rateFee")));
        //会员优惠，VIPDIscount
        if(ConstantsPay.flagOn.equals(getIntent().getStringExtra("vipFlg"))){
            tv_orderconfirm_vipDiscountName.setText("会员优惠");  //VIP用户反显“会员优惠”
            tv_orderconfirm_rateFeeNoDiscount.setText("- ¥ " + StringUtils.formatAmount(getIntent().getStringExtra("rateNormalFee")) +
                                                    "【"+getIntent().getStringExtra("rateNormalFeeValue")+"】");
            tv_orderconfirm_vipDiscount.setText("¥" + StringUtils.formatAmount(getIntent().getStringExtra("vipDiscount")));
            btn_orderconfirm_vipdiscount.setText("立即续费");
        }else{
            tv_orderconfirm_vipDiscountName.setText("会员可优惠");  //非VIP用户反显“会员可优惠”
            tv_orderconfirm_rateFeeNoDiscount.setText("- ¥ " + StringUtils.formatAmount(getIntent().getStringExtra("rateNormalFee")) +
                                            "【"+getIntent().getStringExtra("rateNormalFeeValue")+"】");
            tv_orderconfirm_vipDiscount.setText("¥" + StringUtils.formatAmount(getIntent().getStringExtra("vipDiscount")));
            btn_orderconfirm_vipdiscount.setText("立即开通");
        }
        //优惠券
        if(getIntent().getStringExtra("vouchersFlg").equals(ConstantsPay.flagOffB)){
            tv_orderconfirm_vouchersStatus.setText("无可用");
            tv_orderconfirm_vouchersPrice.setText("¥"+StringUtils.formatAmount(getIntent().getStringExtra("vouchersPrice")));
        }else{
            tv_orderconfirm_vouchersStatus.setText("已选用");
            tv_orderconfirm_vouchersPrice.setText("¥" + StringUtils.formatAmount(getIntent().getStringExtra("vouchersPrice")));
        }
        //已选银行卡的优惠范围
        if(!TextUtils.isEmpty(getIntent().getStringExtra("fromActivity")) &&
                getIntent().getStringExtra("fromActivity").equals("CashierUnionOnlineActivity")){//来自网银支付界面：隐藏优惠布局
            ll_orderconfirm_cardwrapdiscount.setVisibility(View.GONE);
        }else{
            ll_orderconfirm_cardwrapdiscount.setVisibility(View.VISIBLE);
        }
        tv_orderconfirm_settleReal.setText("¥ " +StringUtils.formatAmount(getIntent().getStringExtra("settleReal")));
        //银行卡列表
        Gson gson2 = new Gson();
        // The TypeToken gives Gson the generic List<BindCardEntity> type. A missing extra makes
        // fromJson return null.
        bindCards = gson2.fromJson(getIntent().getStringExtra("bindCards"),new TypeToken<List<BindCardEntity>>(){}.getType());
        // The first bound card prefills the bank name and card number. With no cards, the input
        // stays empty and the label reads "new credit card".
        if(bindCards !=null && !bindCards.isEmpty()){
            tv_orderconfirm_creditcardname.setText(bindCards.get(0).getCardBank());
            et_orderconfirm_bankcardno.setText(bindCards.get(0).getCardNo());
        }else {
            tv_orderconfirm_creditcardname.setText("新信用卡");
        }
    }


    /**
     * 监听输入框的输入
     */
    private TextWatcher cardNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            // The text is compared untrimmed and must equal a bound card number exactly. For
            // example, "6222" followed by a trailing space matches no card, while confirm trims
            // before it checks the length.
            String writeCardNo = editable.toString();
            // The label is reset before the search, so any partial or unknown number shows "new
            // credit card". The first bound card whose number equals the text replaces it with
            // that card's bank.
            tv_orderconfirm_creditcardname.setText("新信用卡");
            if(bindCards != null && !bindCards.isEmpty()){
                for(BindCardEntity entity : bindCards){
                    if(entity.getCardNo().equals(writeCardNo)){//输入的卡号在绑卡列表里：已绑卡
                        tv_orderconfirm_creditcardname.setText(entity.getCardBank());
                        break;
                    }
                }
            }
        }
    };

    @OnClick({R.id.btn_orderconfirm_vipdiscount, R.id.rl_orderconfirm_bankcard, R.id.btn_orderconfirm_confirm})
    public void clickEvent(View v){
        switch (v.getId()){
            case R.id.btn_orderconfirm_vipdiscount://点击进入会员中心
                requestMembershipInfo();
                break;
            case R.id.rl_orderconfirm_bankcard://选择银行卡
                bankNameDialog.showAnim(enterAnimator).show();
                break;
            case R.id.btn_orderconfirm_confirm://确认支付
                // An empty or whitespace-only number and a trimmed length outside 13 to 19
                // inclusive show the same toast. For example, 12 characters are rejected and 16
                // are accepted. Only the length is checked, not whether the characters are digits.
                if(TextUtils.isEmpty(et_orderconfirm_bankcardno.getText().toString().trim())){
                    ToastUtils.showToast("请输入正确的卡号");
                } else if(et_orderconfirm_bankcardno.getText().toString().trim().length()<13 ||
                        et_orderconfirm_bankcardno.getText().toString().trim().length()>19){
                    ToastUtils.showToast("请输入正确的卡号");
                } else {
                    //跳转到网银支付：
                    if(getIntent().getStringExtra("fromActivity") != null &&
                        getIntent().getStringExtra("fromActivity").equals("CashierUnionOnlineActivity")){
                        openUnionOnlinePage();
                    }else{//check卡号是否绑卡
                        checkBindCard();
                    }
                }
                break;
        }
    }


    /**
     * 请求会员信息
     */
    public void requestMembershipInfo(){
        // The membership data comes from the server rather than from this screen's extras, and
        // each field is forwarded as a string extra.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();//POST参数
        params.put("timestamp",timestamp);
        HttpUtils.post("https://api.server.example/app/action",HttpActions.UserVipInfo,params, requestQueue,new HttpCallbackListener(){
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    // optString returns an empty string for missing keys, so only a response that
                    // is not a JSON object reaches the catch.
                    JSONObject responseObject = new JSONObject(response);
                    Intent intent = new Intent(context,MembershipCenterActivity.class);
                    intent.putExtra("vipRate", responseObject.optString("vipRate"));
                    intent.putExtra("birthdayCount", responseObject.optString("birthdayCount"));
                    intent.putExtra("isVip", responseObject.optString("isVip"));//是否是VIP
                    intent.putExtra("expireDay", responseObject.optString("expireDay"));//距离几天才到期
                    intent.putExtra("meal", responseObject.optString("meal"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context,getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context,error.getMessage());
            }
        });
    }


    /**
     * 选择银行卡的dialog
     */
    class BankNameBottomDialog extends BottomBaseDialog<BankNameBottomDialog> {
        ListView lvBankCards;
        RelativeLayout deleteBankCardLayout;
        LinearLayout addNewCardLayout;

        public BankNameBottomDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            showAnim(new FlipVerticalSwingEnter());
            dismissAnim(null);

            View inflate = View.inflate(mContext, R.layout.dialog_orderconfirm_bankcard, null);
            lvBankCards = (ListView) inflate.findViewById(R.id.lv_orderconfirm_bankcard);
            deleteBankCardLayout = (RelativeLayout) inflate.findViewById(R.id.rl_orderconfirm_deletebankcard);
            addNewCardLayout = (LinearLayout) inflate.findViewById(R.id.ll_orderconfirm_addnewcard);

            // This assignment changes the activity field itself, so after the dialog has been
            // built the watcher iterates an empty list instead of skipping on null.
            if(bindCards == null){
                bindCards = new ArrayList<>();
            }
            // Only index 0 is set here, and only when the list has at least one card. Flags
            // already on other entities are left as they are.
            for(int i =0; i<bindCards.size() ; i++){
                if(i==0){
                    bindCards.get(i).setSelected(true);
                }
            }
            // The adapter wraps the same list object, so the setSelected calls in onItemClick show
            // up after notifyDataSetChanged.
            cardAdapter = new AddCreditBankCardAdapter(context2,bindCards);
            lvBankCards.setAdapter(cardAdapter);

            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            deleteBankCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bankNameDialog.dismiss();
                }
            });

            addNewCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the input fires the watcher, which also sets "new credit card". The
                    // explicit setText keeps that label in any case.
                    bankNameDialog.dismiss();
                    tv_orderconfirm_creditcardname.setText("新信用卡");
                    et_orderconfirm_bankcardno.setText("");
                }
            });

            lvBankCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // This keeps a single selection. For example, with three cards, tapping
                    // position 1 leaves the flags false, true, false.
                    for(int j=0;j<bindCards.size();j++){
                        if(j == i){
                            bindCards.get(j).setSelected(true);
                        }else{
                            bindCards.get(j).setSelected(false);
                        }
                    }
                    cardAdapter.notifyDataSetChanged();
                    // Setting the number fires the watcher, which finds this card and shows its
                    // bank name.
                    et_orderconfirm_bankcardno.setText(bindCards.get(i).getCardNo());
                    bankNameDialog.dismiss();
                }
            });
        }
    }


    /**
     * 绑卡校验：cardNo
     */
    private void checkBindCard(){
        progressDialog.show();
        Map<String, String> params = new HashMap<>();//POST参数
        params.put("orderNo", getIntent().getStringExtra("orderNo"));
        // The trimmed number is sent, which is the same value that clickEvent length-checked.
        params.put("cardNo",et_orderconfirm_bankcardno.getText().toString().trim());
        HttpUtils.post("https://api.server.example/app/action",HttpActions.PayOrderNocardBank,params, requestQueue,new HttpCallbackListener(){
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject responseObject = new JSONObject(response);
                    Intent intent;
                    // Only the exact string "0" leads to the unbound-card screen. A missing isBind
                    // gives "", which goes to the bound-card screen.
                    if(responseObject.optString("isBind").equals("0")){//0：未绑定
                        intent = new Intent(context,OrderConfirmNoBindCardActivity.class);
                    }else{
                        intent = new Intent(context,OrderConfirmBindCardActivity.class);
                    }
                    // The amount comes from this screen's own extras, but orderNo, cardBank and
                    // cardPhone come from the response, and the card number comes from the input.
                    intent.putExtra("amount", getIntent().getStringExtra("amount"));
                    intent.putExtra("cardBank",responseObject.optString("cardBank"));//银行名称
                    intent.putExtra("orderNo",responseObject.optString("orderNo"));//订单号
                    intent.putExtra("cardPhone",responseObject.optString("cardPhone"));//手机号
                    intent.putExtra("cardNo", et_orderconfirm_bankcardno.getText().toString().trim());//卡号
                    startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context,getResources().getString(R.string.json_parse_error));

                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context,error.getMessage());

            }
        });
    }

    /**
     * 跳转网页：网银支付
     */
    private void openUnionOnlinePage(){
        progressDialog.show();
        Map<String, String> params = new HashMap<>();//POST参数
        params.put("orderNo", getIntent().getStringExtra("orderNo"));
        params.put("cardNo",et_orderconfirm_bankcardno.getText().toString().trim());
        HttpUtils.post("https://api.server.example/app/action",HttpActions.PayOrderUnionH5Bank,params, requestQueue,new HttpCallbackListener(){
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // The page opens only when h5Url is non-empty. Otherwise the progress dialog
                    // is dismissed and the user sees no message.
                    if(!TextUtils.isEmpty(responseObject.optString("h5Url"))){
                        Intent intent = new Intent(context,ShowH5WithTitleActivity.class);
                        intent.putExtra("url", responseObject.optString("h5Url"));
                        // Passes the online-banking caller marker on to the H5 page.
                        intent.putExtra("fromActivity","CashierUnionOnlineActivity");
                        startActivity(intent);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context,getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // Both failing requests end here the same way: the progress dialog is closed and
                // Volley's error message is shown in an alert.
                AlertDialogUtils.showMessage(context,error.getMessage());

            }
        });
    }

}
