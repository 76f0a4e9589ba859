/*
 * Lets a user withdraw their profit-share balance: it loads the available balance into an amount
 * field, pages through past withdrawal records in a pull-to-refresh list, and takes the amount
 * from a custom bottom keypad dialog instead of free typing. A withdrawal is two requests to the
 * same action: preview "0" fetches the amount, tax, fee and net figures into fields that the
 * confirmation dialog then shows, and preview "1", sent from that dialog's confirm button, submits
 * it and reloads the records and balance. checkAmount guards both steps, and the page counter and
 * record list are shared between refresh and load-more.
 */
package com.payment.ktb.activity.main4;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.ProfitWithdrawAdapter;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.ProfitWithdrawEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.StringUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfitWithdrawActivity extends BaseActivity {

    @BindView(R.id.et_profitwithdraw_residuePrice) EditText et_profitwithdraw_residuePrice;
    @BindView(R.id.prlv_profitwithdraw) PullToRefreshListView prlv_profitwithdraw;

    /**
     * Zero-based page index sent with each record request; refreshRecords resets it to 0 and
     * loadNextPage moves it forward, stepping back when that request fails.
     */
    private int page = 0;
    /**
     * Last balance returned by the server, also used to restore the label text and as the upper
     * bound in checkAmount. It stays null until the first balance response, and optDouble makes it
     * NaN if the key is absent.
     */
    private Double residuePrice;
    private BaseAnimatorSet enterAnimator = new BounceTopEnter();

    private ProfitWithdrawAdapter adapter;
    /**
     * The list last handed to the adapter; refreshRecords replaces it and loadNextPage appends to
     * it before notifying the adapter.
     */
    private List<ProfitWithdrawEntity> withdrawEntries = new ArrayList<>();

    CustomDialogNoBackground noBackgroundDialog;
    PreProfitWithdrawBottomDialog preWithdrawDialog;

    /**
     * Figures from the preview response, held until the confirmation dialog opens; they must be
     * set before preWithdrawDialog.show(), since setUiBeforShow reads them.
     */
    private String amount;
    private String rateTax;
    private String rateFree;
    private String settleReal;

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        setContentView(R.layout.activity_profitwithdraw);
        // Binding must come before initViews, which uses the bound list and amount field.
        ButterKnife.bind(this);

        setTitleContent("分润提现");
        initViews();
    }

    private void initViews() {
        // The proxy with (true, false) targets the header shown when pulling down, and (false,
        // true) the footer shown when pulling up.
        prlv_profitwithdraw.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 下拉刷新时
        prlv_profitwithdraw.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");// 释放刷新的时候
        prlv_profitwithdraw.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");// 正在加载的时候

        prlv_profitwithdraw.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");// 上拉刷新时
        prlv_profitwithdraw.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");// 释放刷新的时候
        prlv_profitwithdraw.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 正在加载的时候

        //可以上拉加载，可以下拉刷新
        prlv_profitwithdraw.setMode(PullToRefreshBase.Mode.BOTH);

        // OnRefreshListener2 gives separate callbacks, so pulling down restarts from page 0 while
        // pulling up appends the next page.
        prlv_profitwithdraw.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }
        });

        //余额提现框
        noBackgroundDialog = new CustomDialogNoBackground(context, R.style.CustomDialogNoBackground);
        // The keypad dialog's window is pinned to the bottom, stripped of padding and stretched to
        // full width, so it sits like a keyboard under the content.
        Window window = noBackgroundDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Built once and reused for every preview.
        preWithdrawDialog = new PreProfitWithdrawBottomDialog(context);

        // The field is never typed into directly: gaining focus opens the keypad, and clearing
        // focus right away means the next tap gains focus again and reopens it, since this
        // listener fires only on a change.
        et_profitwithdraw_residuePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    noBackgroundDialog.show();
                    et_profitwithdraw_residuePrice.clearFocus();
                }
            }
        });

        // Records and balance are loaded by separate requests; neither waits for the other.
        refreshRecords();
        loadResiduePrice();

    }

    @OnClick({R.id.btn_profitwithdraw_withdraw})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_profitwithdraw_withdraw:
                // Only the preview request is sent here; the real submission comes from the
                // confirmation dialog after the user has seen the fees.
                if (checkAmount()) {
                    requestWithdraw("0");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the withdrawal request with preview "0" to get fee figures or "1" to submit. Callers
     * must run checkAmount first, because the field text is parsed here without a guard.
     */
    private void requestWithdraw(final String preview) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("preview", preview);
        // The amount is sent in cents as the text of a double: input 12.34 times 100 rounds to
        // 1234, which becomes "1234.0". Rounding keeps binary error such as 1233.9999… from
        // dropping a cent.
        params.put("amount", (double) Math.round(Double.parseDouble(et_profitwithdraw_residuePrice.getText().toString()) * 100) + "");
        HttpUtils.post("https://api.payment.example/app/action", HttpActions.OrgBalanceSettle, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject innerObject = new JSONObject(response);
                    // A preview answer stores the four figures and then opens the confirmation
                    // dialog that reads them; a submit answer instead reloads records and balance
                    // so both reflect the withdrawal.
                    if (preview.equals("0")) {
                        amount = innerObject.optString("amount");
                        rateTax = innerObject.optString("rateTax");
                        rateFree = innerObject.optString("rateFree");
                        settleReal = innerObject.optString("settleReal");
                        preWithdrawDialog
                                .showAnim(enterAnimator)
                                .show();
                    } else {
                        ToastUtils.showToast("提交请求成功！");
                        refreshRecords();
                        loadResiduePrice();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * Reloads the first page of 20 records and replaces the list and adapter; loadNextPage also
     * falls back to this when no adapter exists yet.
     */
    private void refreshRecords() {
        progressDialog.show();
        page = 0;
        Map<String, String> map = new HashMap<>();
        map.put("limit", "20");
        map.put("page", String.valueOf(page));
        HttpUtils.post("https://api.payment.example/app/action", HttpActions.OrgBalanceSettleRecord, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // onRefreshComplete runs on both success and error so the pull indicator stops
                // either way.
                prlv_profitwithdraw.onRefreshComplete();
                try {
                    final JSONObject jsonObject = new JSONObject(response);
                    withdrawEntries.clear();
                    String withdrawRecordsList = jsonObject.getJSONArray("records").toString();
                    //解析加载数据
                    Gson gson = new Gson();
                    withdrawEntries = gson.fromJson(withdrawRecordsList, new TypeToken<List<ProfitWithdrawEntity>>() {
                    }.getType());
                    // A null or empty parse result becomes a fresh empty list, so the adapter and
                    // later appends get a list rather than null.
                    if (null == withdrawEntries || withdrawEntries.isEmpty()) {
                        withdrawEntries = new ArrayList<>();
                        ToastUtils.showToast("没有数据！");
                    }
                    // A new adapter over the new list is set on every refresh, and loadNextPage
                    // later grows this same list.
                    adapter = new ProfitWithdrawAdapter(context, withdrawEntries);
                    prlv_profitwithdraw.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                prlv_profitwithdraw.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    private void loadNextPage() {
        // Without an adapter there is nothing to append to, so a pull-up before the first
        // successful load falls back to a full refresh.
        if (adapter == null) {
            refreshRecords();
            return;
        }
        progressDialog.show();
        // The page is advanced before the request: after a refresh at page 0, the first pull-up
        // asks for page 1 with limit 20.
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("limit", "20");
        map.put("page", String.valueOf(page));
        HttpUtils.post("https://api.payment.example/app/action", HttpActions.OrgBalanceSettleRecord, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                prlv_profitwithdraw.onRefreshComplete();
                try {
                    final JSONObject jsonObject = new JSONObject(response);
                    List<ProfitWithdrawEntity> nextPageEntries;
                    Gson gson = new Gson();
                    String nextPageJson = jsonObject.getJSONArray("records").toString();
                    nextPageEntries = gson.fromJson(nextPageJson, new TypeToken<List<ProfitWithdrawEntity>>() {
                    }.getType());
                    // An empty page only shows a toast and leaves the list unchanged.
                    if (null == nextPageEntries || nextPageEntries.isEmpty()) {
                        ToastUtils.showToast("没有更多数据啦！");
                    } else {
                        // Appending to withdrawEntries, the list given to the adapter in
                        // refreshRecords, and then notifying keeps the earlier rows and adds the
                        // new ones below them.
                        withdrawEntries.addAll(nextPageEntries);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Stepping back undoes the advance made before the request, so the next pull-up
                // asks for the same page again.
                page--;
                progressDialog.dismiss();
                prlv_profitwithdraw.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    //刷新余额
    public void loadResiduePrice() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // The timestamp is the current time in milliseconds since the epoch.
        map.put("timestamp", String.valueOf(new Date().getTime()));
        HttpUtils.post("https://api.payment.example/app/action", HttpActions.OrgBalance, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    residuePrice = jsonObject.optDouble("residuePrice");
                    // The balance is shown inside the amount field itself as a label; the keypad
                    // code recognises that label by its "可" character and treats it as no amount
                    // typed yet.
                    et_profitwithdraw_residuePrice.setText("可提现金额 ¥" + StringUtils.formatAmount(String.valueOf(residuePrice)));
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    //打印键盘输入金额
    private void appendDigit(String text) {
        // The digit replaces the field text when it still shows the balance label or a lone "0",
        // which stops leading zeros; once a decimal point is present, at most two decimals are
        // allowed. Example: for "12.", length 3 minus dot index 2 gives 1, so "3" is added; "12.3"
        // gives 2, so "4" is added; "12.34" gives 3, so the digit is dropped.
        String tv = et_profitwithdraw_residuePrice.getText().toString().trim();
        if (tv.contains("可") || tv.equals("0")) {
            et_profitwithdraw_residuePrice.setText(text);
        } else if (tv.contains(".")) {
            int decimalLength = tv.length() - tv.indexOf(".");
            if (decimalLength <= 2) {
                et_profitwithdraw_residuePrice.setText(tv + text);
            }
        } else {
            et_profitwithdraw_residuePrice.setText(tv + text);
        }
    }

    /**
     * A bottom keypad that edits et_profitwithdraw_residuePrice directly through the activity's
     * fields and appendDigit; its window is set up in initViews.
     */
    class CustomDialogNoBackground extends Dialog {

        public CustomDialogNoBackground(@NonNull Context context, @StyleRes int theme) {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Views are looked up by hand after setContentView, since this dialog is not bound
            // with ButterKnife.
            setContentView(R.layout.dialog_keyboard);

            Button btn_keyboard_confirm = (Button) findViewById(R.id.btn_keyboard_confirm);
            Button btn_keyboard_one = (Button) findViewById(R.id.btn_keyboard_one);
            Button btn_keyboard_two = (Button) findViewById(R.id.btn_keyboard_two);
            Button btn_keyboard_three = (Button) findViewById(R.id.btn_keyboard_three);
            Button btn_keyboard_four = (Button) findViewById(R.id.btn_keyboard_four);
            Button btn_keyboard_five = (Button) findViewById(R.id.btn_keyboard_five);
            Button btn_keyboard_six = (Button) findViewById(R.id.btn_keyboard_six);
            Button btn_keyboard_seven = (Button) findViewById(R.id.btn_keyboard_seven);
            Button btn_keyboard_eight = (Button) findViewById(R.id.btn_keyboard_eight);
            Button btn_keyboard_nine = (Button) findViewById(R.id.btn_keyboard_nine);
            Button btn_keyboard_zero = (Button) findViewById(R.id.btn_keyboard_zero);
            Button btn_keyboard_dot = (Button) findViewById(R.id.btn_keyboard_dot);
            Button btn_keyboard_clear = (Button) findViewById(R.id.btn_keyboard_clear);
            RelativeLayout rl_keyboard_deleteone = (RelativeLayout) findViewById(R.id.rl_keyboard_deleteone);

            btn_keyboard_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm only closes the keypad; the amount stays in the field until the
                    // withdraw button is pressed.
                    noBackgroundDialog.dismiss();
                }
            });

            btn_keyboard_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appendDigit("1");
                }
            });
            btn_keyboard_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appendDigit("2");
                }
            });
            btn_keyboard_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appendDigit("3");
                }
            });
            btn_keyboard_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appendDigit("4");
                }
            });
            btn_keyboard_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appendDigit("5");
                }
            });
            btn_keyboard_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appendDigit("6");
                }
            });
            btn_keyboard_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appendDigit("7");
                }
            });
            btn_keyboard_eight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appendDigit("8");
                }
            });
            btn_keyboard_nine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appendDigit("9");
                }
            });
            btn_keyboard_zero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //不允许0 在开头
                    appendDigit("0");
                }
            });
            btn_keyboard_dot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tv = et_profitwithdraw_residuePrice.getText().toString();
                    // A point is refused over the label, when one is already present, or when the
                    // field is exactly "0", so "12" becomes "12." but a second press does nothing.
                    if (tv.contains("可") || tv.contains(".") || tv.equals("0")) {
                        return;
                    } else {
                        et_profitwithdraw_residuePrice.setText(tv + ".");
                    }
                }
            });

            btn_keyboard_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //可提现金额格式问题
                    et_profitwithdraw_residuePrice.setText("可提现金额 ¥" + StringUtils.formatAmount(String.valueOf(residuePrice)));
                }
            });

            rl_keyboard_deleteone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tv = et_profitwithdraw_residuePrice.getText().toString();
                    // Deleting from the label does nothing, and deleting the only typed character
                    // restores the label instead of leaving an empty field: "5" becomes the label
                    // while "12" becomes "1".
                    if (tv.contains("可")) {
                        return;
                    } else {
                        if (tv.length() == 1) {
                            et_profitwithdraw_residuePrice.setText("可提现金额 ¥" + StringUtils.formatAmount(String.valueOf(residuePrice)));
                        } else {
                            et_profitwithdraw_residuePrice.setText(tv.substring(0, tv.length() - 1));
                        }
                    }
                }
            });

        }
    }

    //提现确认框
    class PreProfitWithdrawBottomDialog extends BottomBaseDialog<PreProfitWithdrawBottomDialog> {
        /**
         * Filled by the binder when onCreateView binds the inflated layout to this dialog.
         */
        @BindView(R.id.rl_prewithdraw_delete) RelativeLayout rl_prewithdraw_delete;
        @BindView(R.id.tv_preprofitwithdraw_amount) TextView tv_preprofitwithdraw_amount;
        @BindView(R.id.tv_preprofitwithdraw_rateTax) TextView tv_preprofitwithdraw_rateTax;
        @BindView(R.id.tv_preprofitwithdraw_rateFree) TextView tv_preprofitwithdraw_rateFree;
        @BindView(R.id.tv_preprofitwithdraw_settleReal) TextView tv_preprofitwithdraw_settleReal;
        @BindView(R.id.btn_preprofitwithdraw_cancel) Button btn_preprofitwithdraw_cancel;
        @BindView(R.id.btn_preprofitwithdraw_confirm) Button btn_preprofitwithdraw_confirm;

        public PreProfitWithdrawBottomDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.dialog_preprofitwithdraw, null);
            // Binding against the inflated view lets the binder find these ids in
            // dialog_preprofitwithdraw.
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // The delete icon and the cancel button both just dismiss; no request is sent.
            rl_prewithdraw_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    preWithdrawDialog.dismiss();
                }
            });
            btn_preprofitwithdraw_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    preWithdrawDialog.dismiss();
                }
            });
            btn_preprofitwithdraw_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The amount is checked again before submitting, and the dialog is dismissed
                    // before requestWithdraw shows its progress dialog.
                    if (checkAmount()) {
                        preWithdrawDialog.dismiss();
                        requestWithdraw("1");
                    }
                }
            });

            // These read the figures stored by the preview response, so they show whatever the
            // last preview returned.
            tv_preprofitwithdraw_amount.setText("¥" + StringUtils.formatAmount(amount));
            tv_preprofitwithdraw_rateTax.setText("¥" + StringUtils.formatAmount(rateTax));
            tv_preprofitwithdraw_rateFree.setText("¥" + StringUtils.formatAmount(rateFree));
            tv_preprofitwithdraw_settleReal.setText("¥" + StringUtils.formatAmount(settleReal));
        }

    }

    /**
     * Returns true only when the field holds a number from 5 to 30000 that does not exceed the
     * balance as formatted by StringUtils.formatAmount. The checks run in that order, and the
     * first failure shows its toast. Text that is not a number, such as the balance label, makes
     * Double.valueOf throw, which is caught and reported as a wrong amount. Example: "4.5" fails
     * the first bound, and "30001" with a 50000 balance fails the last.
     */
    private boolean checkAmount() {
        boolean checkResult = false;
        try {
            if (TextUtils.isEmpty(et_profitwithdraw_residuePrice.getText().toString())) {
                ToastUtils.showToast("请输入金额！");
            } else if (Double.valueOf(et_profitwithdraw_residuePrice.getText().toString()) < 5) {
                ToastUtils.showToast("提现金额不小于5元");
            } else if (Double.valueOf(et_profitwithdraw_residuePrice.getText().toString()) > Double.valueOf(StringUtils.formatAmount(String.valueOf(residuePrice)))) {
                ToastUtils.showToast("可提现金额 ¥" + StringUtils.formatAmount(String.valueOf(residuePrice)));
            } else if (Double.valueOf(et_profitwithdraw_residuePrice.getText().toString()) > 30000) {
                ToastUtils.showToast("提现金额不超过30000元");
            } else {
                checkResult = true;
            }
        } catch (Exception e) {
            ToastUtils.showToast("请输入正确的金额");
        }
        return checkResult;
    }
}
