/*
 * Shows the membership-center screen from values passed in the starting Intent, lets the user pick
 * one membership plan, and creates a payment order for it on the server. The plan list is parsed
 * from the Intent's JSON `meal` extra. It is shared with MembershipCenterAdapter, which draws each
 * entity's select flag. `selectedPrice` and `selectedCode` always mirror the selected entity, and
 * the confirm button sends them with `linkTimestamp` in a PayOrderCreate request. On success the
 * order number and bound cards from the response go on to OrderConfirmBuyMembershipActivity.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.main1.OrderConfirmBuyMembershipActivity;
import com.payment.ktb.adapter.MembershipCenterAdapter;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.VipMealEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipCenterActivity extends BaseActivity {

    @BindView(R.id.tv_membershipcenter_amount)
    TextView tv_membershipcenter_amount;
    @BindView(R.id.tv_membershipcenter_vipRate)
    TextView tv_membershipcenter_vipRate;
    @BindView(R.id.tv_membershipcenter_birthdayCount)
    TextView tv_membershipcenter_birthdayCount;
    @BindView(R.id.tv_membershipcenter_vipnotes)
    TextView tv_membershipcenter_vipnotes;
    @BindView(R.id.tv_membershipcenter_viptime)
    TextView tv_membershipcenter_viptime;
    @BindView(R.id.lv_memershipcenter)
    ListView lv_memershipcenter;
    @BindView(R.id.btn_membershipcenter_payment_confirm)
    Button btn_membershipcenter_payment_confirm;

    /**
     * Same list instance the adapter shows, so selection flags set here change what the list draws
     * once notifyDataSetChanged runs; null if the `meal` extra is missing.
     */
    List<VipMealEntity> meals;
    /**
     * linkTimestamp is the current time in epoch milliseconds as text, sent as linkId;
     * selectedPrice stays null until a plan is selected.
     */
    String linkTimestamp, selectedPrice;
    private String selectedCode;
    MembershipCenterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membershipcenter);
        ButterKnife.bind(this);
        setTitleContent("会员中心");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so coming back from the order screen and submitting again
        // sends a new linkId rather than the one from the first visit.
        linkTimestamp = String.valueOf(new Date().getTime());
    }

    private void initViews() {
        /*会员费率*/
        tv_membershipcenter_vipRate.setText("" + getIntent().getStringExtra("vipRate"));
        /*生日送卡*/
        tv_membershipcenter_birthdayCount.setText("送" + getIntent().getStringExtra("birthdayCount") + "张抵用券");
        /*是否开通过会员*/
        if (getIntent().getStringExtra("isVip").equals("0")) {
            // Reached only when isVip is exactly "0"; every other value takes the renewal branch
            // that shows the expireDay count.
            tv_membershipcenter_vipnotes.setText("开通会员，享受专属特权");
            tv_membershipcenter_viptime.setText("会员未开通");
            btn_membershipcenter_payment_confirm.setText("立即开通");
        } else {
            tv_membershipcenter_vipnotes.setText("会员专属特权");
            tv_membershipcenter_viptime.setText(getIntent().getStringExtra("expireDay") + "天后会员到期");
            btn_membershipcenter_payment_confirm.setText("立即续费");
        }
        // Gson returns null for a null JSON string, so a missing `meal` extra leaves meals null
        // and the adapter receives null.
        meals = new Gson().fromJson(getIntent().getStringExtra("meal"), new TypeToken<List<VipMealEntity>>() {
        }.getType());
        // Preselecting the first plan means the amount, price and code are filled before any tap;
        // with a null or empty list they stay unset and submit sends null amount and goodsName.
        if (meals != null && !meals.isEmpty()) { //默认取第一个
            meals.get(0).setSelect(true);
            selectedPrice = meals.get(0).getPrice();
            // The price is a whole-number string in hundredths. It is shown with two decimals,
            // so "1990" shows as "¥ 19.90". A non-numeric price throws
            // NumberFormatException.
            tv_membershipcenter_amount.setText("¥ " + BigDecimal.valueOf(Integer.valueOf(selectedPrice), 2).toPlainString());
            selectedCode = meals.get(0).getCode();
        }
        adapter = new MembershipCenterAdapter(context, meals);
        lv_memershipcenter.setAdapter(adapter);
        lv_memershipcenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Clears every other flag so exactly one plan is marked selected; tapping row 2 of
                // 3 leaves flags false, false, true.
                for (int i = 0; i < meals.size(); i++) {
                    if (position == i) {
                        meals.get(i).setSelect(true);
                    } else {
                        meals.get(i).setSelect(false);
                    }
                }
                // Price and code are taken from the tapped entity, so a later submit uses the last
                // tapped plan.
                selectedPrice = meals.get(position).getPrice();
                tv_membershipcenter_amount.setText("¥ " + BigDecimal.valueOf(Integer.valueOf(selectedPrice), 2).toPlainString());
                selectedCode = meals.get(position).getCode();
                // Needed so the list redraws the changed select flags; without it the old row
                // keeps looking selected.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.rl_membershipcenter_rate, R.id.rl_membershipcenter_picc, R.id.btn_membershipcenter_payment_confirm})
    public void clickEvent(View view) {
        // rl_membershipcenter_rate and rl_membershipcenter_picc only open information screens;
        // only the confirm button sends a request.
        switch (view.getId()) {
            case R.id.rl_membershipcenter_rate:
                openActivity(MemberRateIntruction.class);
                break;
            case R.id.rl_membershipcenter_picc:
                openActivity(PiccIntructionActivity.class);
                break;
            case R.id.btn_membershipcenter_payment_confirm:
                submitPayment();
                break;
        }
    }

    /**
     * 点击提交订单
     */
    private void submitPayment() {
        // Both callbacks dismiss this dialog, so it stays up until the request succeeds or fails.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("linkId", linkTimestamp);
        // payType and orderType are fixed codes sent with every order from this screen.
        params.put("payType", "1");
        params.put("orderType", "10");
        // Sent undivided, in the same hundredths unit as getPrice, not the decimal figure on
        // screen.
        params.put("amount", selectedPrice);        //支付金额
        params.put("goodsName", selectedCode);      //套餐编号
        params.put("product", ConstantsPay.code1001);  //产品编号

        HttpUtils.post("https://api.service.example/app/action", HttpActions.PayOrderCreate, params, requestQueue,
                new HttpCallbackListener() {
                    @Override
                    public void onSuccess(String response) {
                        progressDialog.dismiss();
                        try {
                            // Only this constructor can throw JSONException; optString returns an
                            // empty string for a missing bindCards or orderNo key rather than
                            // failing.
                            JSONObject jsonObject = new JSONObject(response);
                            Intent intent = new Intent(context, OrderConfirmBuyMembershipActivity.class);
                            // Forwarded in the same hundredths unit sent to the server, not the
                            // formatted figure on screen.
                            intent.putExtra("amount", selectedPrice);
                            intent.putExtra("bindCards", jsonObject.optString("bindCards"));
                            intent.putExtra("orderNo", jsonObject.optString("orderNo"));
                            // Identifies the calling screen to the confirmation activity.
                            intent.putExtra("srcActivity", "MembershipCenterActivity");
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        progressDialog.dismiss();
                        // Shows the Volley error's message text, which can be null for some
                        // failures.
                        AlertDialogUtils.showMessage(context, error.getMessage());
                    }
                });
    }
}
