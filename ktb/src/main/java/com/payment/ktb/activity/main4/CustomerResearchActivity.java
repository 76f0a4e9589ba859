/*
 * Merchant search screen: the account typed into the text field is posted to the OrgChildUser
 * action with limit 20 and a page number. Tapping the search button or pulling the list down
 * fetches page 0, and pulling up fetches the next page. Gson parses the response's records array
 * into customers, which the adapter shows. A fresh search replaces both the list and the adapter,
 * while a next-page load appends to the same list. validateInput gates every request path by
 * rejecting a blank account.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.CustomerManageAdapter;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.CustomerManageEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户搜索
 */
public class CustomerResearchActivity extends BaseActivity {

    @BindView(R.id.prlv_customerresearch)
    PullToRefreshListView prlv_customerresearch;
    @BindView(R.id.et_customerresearch_useraccount)
    EditText et_customerresearch_useraccount;
    CustomerManageAdapter adapter;
    @BindView(R.id.rl_customerresrearch_nocustomer)
    RelativeLayout rl_customerresrearch_nocustomer;

    /**
     * Zero-based index of the last page requested. search resets it to 0 and loadNextPage advances
     * it before sending.
     */
    private int page = 0;//页数

    /**
     * Shared with the adapter. search replaces this reference with the parsed list, and
     * loadNextPage appends to it so that notifyDataSetChanged shows the extra rows.
     */
    private List<CustomerManageEntity> customers = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customerresourch);
        setTitleContent("商户搜索");
        // Binding must follow setContentView so that the views exist, and must come before the
        // list setup below, which uses the bound fields.
        ButterKnife.bind(this);

        // The proxy for (true, false) is the header shown on pull-down; the proxy for (false,
        // true) is the footer shown on pull-up.
        prlv_customerresearch.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示
        prlv_customerresearch.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");// 下拉到一定程度，显示
        prlv_customerresearch.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");// 刷新时显示
        prlv_customerresearch.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");
        prlv_customerresearch.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");
        prlv_customerresearch.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        // BOTH enables the two gestures handled below: pull-down re-runs the search and pull-up
        // fetches the next page.
        prlv_customerresearch.setMode(PullToRefreshBase.Mode.BOTH);
        prlv_customerresearch
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    // 下拉：重新搜索
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        if (validateInput()) {
                            search();
                        } else {
                            // With invalid input no request runs, so the refresh indicator has to
                            // be completed here or it would keep spinning.
                            prlv_customerresearch.onRefreshComplete();
                        }
                        return;
                    }

                    // 上拉：加载下一页
                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        if (validateInput()) {
                            loadNextPage();
                        } else {
                            prlv_customerresearch.onRefreshComplete();
                        }
                        return;
                    }

                });
    }

    private void search() {
        progressDialog.show();
        // A new search always starts from page 0, whatever paging position came before.
        page = 0;
        Map<String, String> params = new HashMap<String, String>();
        params.put("userAccount", et_customerresearch_useraccount.getText().toString().trim());
        params.put("limit", "20");
        params.put("page", String.valueOf(page));
        HttpUtils.post("https://api.service.example/app/action", HttpActions.OrgChildUser, params, requestQueue, new HttpCallbackListener() {

            @Override
            public void onSuccess(String response) {
                try {
                    progressDialog.dismiss();
                    prlv_customerresearch.onRefreshComplete();
                    JSONObject jsonObject = new JSONObject(response);
                    // Clearing the list and notifying the old adapter first empties the visible
                    // rows, so old results are gone even if reading records below throws.
                    customers.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    Gson gson = new Gson();
                    // customers now refers to a new list that the old adapter does not see, so a
                    // new adapter is built on it when there are results.
                    customers = gson.fromJson(jsonObject.getJSONArray("records").toString(),
                            new TypeToken<List<CustomerManageEntity>>() {
                            }.getType());

                    // Example: an account with no matches yields an empty records array, so the
                    // no-customer layout is shown and the list is hidden.
                    if (customers != null && !customers.isEmpty()) {
                        rl_customerresrearch_nocustomer.setVisibility(View.GONE);
                        prlv_customerresearch.setVisibility(View.VISIBLE);
                        adapter = new CustomerManageAdapter(context, customers);
                        prlv_customerresearch.setAdapter(adapter);
                    } else {
                        rl_customerresrearch_nocustomer.setVisibility(View.VISIBLE);
                        prlv_customerresearch.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                prlv_customerresearch.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    private void loadNextPage() {
        // Without an adapter there is no list to append to, so a pull-up made before any non-empty
        // search falls back to a page-0 search instead of advancing page.
        if (adapter == null) {
            search();
            return;
        }
        progressDialog.show();
        // page is advanced before the request, for example from 0 to 1 for the second page. On a
        // network or JSON error it is moved back, so the next pull-up asks for the same page
        // again.
        page++;
        Map<String, String> params = new HashMap<String, String>();
        params.put("userAccount", et_customerresearch_useraccount.getText().toString().trim());
        params.put("limit", "20");
        params.put("page", String.valueOf(page));
        HttpUtils.post("https://api.service.example/app/action", HttpActions.OrgChildUser, params, requestQueue, new HttpCallbackListener() {

            @Override
            public void onSuccess(String response) {
                try {
                    progressDialog.dismiss();
                    prlv_customerresearch.onRefreshComplete();
                    JSONObject jsonObject = new JSONObject(response);

                    Gson gson = new Gson();
                    List<CustomerManageEntity> list = gson.fromJson(jsonObject.getJSONArray("records").toString(),
                            new TypeToken<List<CustomerManageEntity>>() {
                            }.getType());
                    if (list != null && !list.isEmpty()) {
                        customers.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page is not rolled back, so page stays advanced after this
                        // message.
                        ToastUtils.showToast("没有更多数据啦！");
                    }
                } catch (JSONException e) {
                    page--;
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                page--;
                progressDialog.dismiss();
                prlv_customerresearch.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }


    @OnClick(R.id.btn_customerresearch_research)
    public void clickEvent(View view) {
        // Only the search button is wired to this handler. If the account is blank, validateInput
        // shows a toast and no request is sent.
        switch (view.getId()) {
            case R.id.btn_customerresearch_research:
                if (validateInput()) {
                    search();
                }
                break;

        }
    }

    private boolean validateInput() {
        // Trimming makes an all-whitespace account count as empty, which matches the trimmed value
        // sent as userAccount.
        if (TextUtils.isEmpty(et_customerresearch_useraccount.getText().toString().trim())) {
            ToastUtils.showToast("请先输入商户名称");
            return false;
        } else {
            return true;
        }

    }
}
