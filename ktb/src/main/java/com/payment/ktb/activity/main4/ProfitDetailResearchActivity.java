/*
 * Lists profit records between the ts and te times passed in the launching Intent, 20 records per
 * page, with totals above the list. A pull-down, and the first load, request page 0 and replace
 * both the list and the adapter. A pull-up requests pageIndex plus one and appends the records to
 * the list the current adapter holds. pageIndex is shared by both loaders; a network error on a
 * next page steps it back, so the next pull-up asks for the same page again.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.AdapterProfitDetail;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.ProfitDetailEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.StringUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分润明细查询
 */

public class ProfitDetailResearchActivity extends BaseActivity {
    @BindView(R.id.tv_profitdetailresearch_count)
    TextView tv_profitdetailresearch_count;
    @BindView(R.id.tv_profitdetailresearch_amount)
    TextView tv_profitdetailresearch_amount;
    @BindView(R.id.prlv_profitdetailresearch)
    PullToRefreshListView prlv_profitdetailresearch;

    private AdapterProfitDetail adapter;
    /**
     * Zero-based number of the last page requested; it is sent as the page parameter.
     */
    private int pageIndex = 0;//加载页数，初始值为0
    /**
     * This list belongs to the current adapter; loadFirstPage replaces it and loadNextPage appends
     * to it.
     */
    private List<ProfitDetailEntity> profitDetails= new ArrayList<ProfitDetailEntity>();
    private String startTime,endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profitdetailresearch);
        setTitleContent("分润明细搜索");
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        // The start and end values come from the Intent extras and are sent unchanged with every
        // page request.
        startTime = getIntent().getStringExtra("ts");
        endTime = getIntent().getStringExtra("te");

        //下拉 组件
        prlv_profitdetailresearch.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        prlv_profitdetailresearch.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        prlv_profitdetailresearch.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
        //上拉 组件
        prlv_profitdetailresearch.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");
        prlv_profitdetailresearch.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");
        prlv_profitdetailresearch.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");

        //支持滑动模式---》上、下
        prlv_profitdetailresearch.setMode(PullToRefreshBase.Mode.BOTH);
        //设置上啦/下拉监听器
        prlv_profitdetailresearch.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down always restarts from page 0 and drops records loaded earlier.
                loadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }
        });

        // The first page is loaded as soon as the views are set up, without waiting for a pull.
        loadFirstPage();
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        progressDialog.show();

        // Resetting the index here makes the next pull-up request page 1.
        pageIndex = 0;

        Map<String, String> params = new HashMap<String, String>();
        params.put("ts", startTime);
        params.put("te", endTime);
        // The page size is 20, and the next-page requests use the same value.
        params.put("limit", "20");
        params.put("page",String.valueOf(pageIndex));

        HttpUtils.post("https://api.service.example/app/action", HttpActions.OrgProfitRecord, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    //关闭等待对话框
                    progressDialog.dismiss();
                    prlv_profitdetailresearch.onRefreshComplete();

                    // optString gives an empty string when allCount or allPrice is missing.
                    tv_profitdetailresearch_count.setText(jsonObject.optString("allCount"));
                    tv_profitdetailresearch_amount.setText("¥"+StringUtils.formatAmount(jsonObject.optString("allPrice")));

                    // The list is replaced right after this clear, and the adapter built below
                    // takes the new list, so later appends reach the rows on screen.
                    profitDetails.clear();
                    Gson gson = new Gson();
                    // getJSONArray throws if records is missing, and the catch below reports that
                    // as a parse error.
                    profitDetails = gson.fromJson(jsonObject.getJSONArray("records").toString(),
                            new TypeToken<List<ProfitDetailEntity>>() {
                            }.getType());
                    //未获取到数据
                    if (profitDetails == null || profitDetails.isEmpty()) {
                        profitDetails = new ArrayList<ProfitDetailEntity>();
                        ToastUtils.showToast("没有数据！");
                    }

                    // A new adapter is made on every first-page load, and loadNextPage checks it
                    // to see whether a first page has loaded.
                    adapter = new AdapterProfitDetail(context, profitDetails);
                    prlv_profitdetailresearch.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    prlv_profitdetailresearch.onRefreshComplete();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                //关闭等待对话框
                progressDialog.dismiss();
                prlv_profitdetailresearch.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadNextPage() {
        // Until a first page has loaded, a pull-up runs the first-page load instead of asking for
        // page 1.
        if (adapter == null) {
            loadFirstPage();
            return;
        }
        progressDialog.show();
        // The index moves forward before the request; for example, after page 0 this asks for page
        // 1.
        pageIndex = pageIndex + 1;

        Map<String, String> params = new HashMap<String, String>();
        //开始时间
        params.put("ts",startTime);
        //结束时间
        params.put("te",endTime);
        //限制
        params.put("limit", "20");
        //页数
        params.put("page", String.valueOf(pageIndex));


        HttpUtils.post("https://api.service.example/app/action", HttpActions.OrgProfitRecord, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    //关闭等待对话框
                    progressDialog.dismiss();
                    prlv_profitdetailresearch.onRefreshComplete();

                    Gson gson = new Gson();
                    List<ProfitDetailEntity> selectProfitDetails = gson.fromJson(jsonObject.getJSONArray("records").toString(),
                            new TypeToken<List<ProfitDetailEntity>>() {
                            }.getType());
                    // An empty page leaves pageIndex advanced, so the next pull-up asks for the
                    // page after it.
                    if (selectProfitDetails != null && !selectProfitDetails.isEmpty()) {
                        profitDetails.addAll(selectProfitDetails);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast("没有更多数据啦！");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    prlv_profitdetailresearch.onRefreshComplete();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                //关闭等待对话框
                progressDialog.dismiss();
                prlv_profitdetailresearch.onRefreshComplete();
                // Only a network error steps the index back; a parse error keeps the advanced
                // value.
                pageIndex = pageIndex - 1;
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });

    }
}
