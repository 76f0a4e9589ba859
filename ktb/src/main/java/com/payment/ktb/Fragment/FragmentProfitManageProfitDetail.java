/*
 * Lists profit records between a start and an end time, fetched 20 per request through the
 * OrgProfitRecord action. Pull-down reloads page 0 with a new list and adapter; pull-up appends
 * the next page to that list. The two date labels open pickers that rewrite startTime or endTime
 * and their label, without reloading. The chosen range is used by the next refresh, and the
 * research button passes it to ProfitDetailResearchActivity. Both load methods share pageIndex,
 * profits and adapter, and the range defaults to the first day of the current month through the
 * end of today.
 */
package com.payment.ktb.Fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.main4.ProfitDetailResearchActivity;
import com.payment.ktb.adapter.AdapterProfitDetail;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.ProfitDetailEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentProfitManageProfitDetail extends BaseFragment implements View.OnClickListener {
    View rootView ;
    TextView timeStartView, timeEndView;
    Button researchButton;
    PullToRefreshListView listView;

    private AdapterProfitDetail adapter;

    /**
     * Midnight on the first day of the current month, in the form yyyy-MM-01 00:00:00. Both
     * defaults are computed once, when the fragment is constructed.
     */
    String startTime =  new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01 00:00:00" ;
    /**
     * The last second of the current day, in the form yyyy-MM-dd 23:59:59.
     */
    String endTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 23:59:59";

    /**
     * Zero-based page last requested. loadProfitDetails resets it, loadMoreProfitDetails
     * increments it, and a failed page request decrements it.
     */
    private int pageIndex = 0;
    /**
     * The list the current adapter is bound to. A full reload replaces it, and a later page
     * appends to it.
     */
    private List<ProfitDetailEntity> profits = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmentprofitmanageprofitdetail,container,false);
        initViews();
        return rootView;
    }

    private void initViews()
    {
        timeStartView = (TextView) rootView.findViewById(R.id.tv_fragmentprofitmanageprofitdetail_timestart);
        timeStartView.setOnClickListener(this);
        timeEndView = (TextView) rootView.findViewById(R.id.tv_fragmentprofitmanageprofitdetail_timeend);
        timeEndView.setOnClickListener(this);

        researchButton = (Button) rootView.findViewById(R.id.btn_fragmentprofitmanageprofitdetail_research);
        researchButton.setOnClickListener(this);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.prlv_fragmentprofitmanageprofitdetail);
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");

        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        // The labels show the same default range as startTime and endTime, without the time part.
        timeStartView.setText(new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01");
        timeEndView.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                loadProfitDetails();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                loadMoreProfitDetails();
            }
        });

        // The first load happens as the view is built, using the default month-to-date range.
        loadProfitDetails();
    }


    private void showStartDatePicker()
    {
        ToastUtils.showToast("请选择开始时间！");
        DatePickerDialog picker = new DatePickerDialog(context,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, hence the +1. %d does not zero-pad, so month
                // 3, day 5 is written as -3-5, while the defaults use the padded -03-05.
                startTime = String.format("%d-%d-%d",year,month+1,dayOfMonth) + " 00:00:00";
                // Only the field and the label change here; the list keeps its current records
                // until the next refresh.
                timeStartView.setText(year + "-" + ((month + 1)) + "-" + (dayOfMonth));
            }
        }, Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH),Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    private void showEndDatePicker()
    {
        ToastUtils.showToast("请选择结束时间！");
        DatePickerDialog picker = new DatePickerDialog(context,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The end bound covers the whole chosen day, through 23:59:59.
                endTime = String.format("%d-%d-%d",year,month+1,dayOfMonth) + " 23:59:59";
                timeEndView.setText(year + "-" + ((month + 1)) + "-" + (dayOfMonth));
            }
        }, Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH),Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_fragmentprofitmanageprofitdetail_timestart:
                showStartDatePicker();
                break;
            case R.id.tv_fragmentprofitmanageprofitdetail_timeend:
                showEndDatePicker();
                break;
            case R.id.btn_fragmentprofitmanageprofitdetail_research:
                // Passes the current range under the same ts and te keys used as request
                // parameters.
                Intent intent = new Intent(context, ProfitDetailResearchActivity.class);
                intent.putExtra("ts", startTime);
                intent.putExtra("te", endTime);
                startActivity(intent);
                break;
            default:

                break;
        }
    }

    private void loadProfitDetails()
    {
        progressDialog.show();
        // Every full reload starts again at the first page.
        pageIndex = 0;

        Map<String, String> params = new HashMap<>();
        params.put("ts", startTime);
        params.put("te", endTime);
        // Page size 20, the same as in loadMoreProfitDetails, so page numbers line up between the
        // two methods.
        params.put("limit", "20");
        params.put("page", String.valueOf(pageIndex));

        HttpUtils.post("https://api.payment.example/app/action", HttpActions.OrgProfitRecord, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // The refresh animation ends before parsing, so the list leaves its refreshing
                // state even when parsing then fails.
                listView.onRefreshComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Empties the list the previous adapter still holds before the field is
                    // pointed at the newly parsed list.
                    profits.clear();
                    Gson gson = new Gson();

                    // getJSONArray throws JSONException when records is missing or not an array,
                    // which leads to the parse-error dialog.
                    profits = gson.fromJson(jsonObject.getJSONArray("records").toString(), new TypeToken<List<ProfitDetailEntity>>() {
                    }.getType());
                    // A null or empty result becomes a new empty list, so the adapter and the
                    // later addAll always get a non-null list.
                    if (profits == null || profits.isEmpty()) {
                        profits = new ArrayList<ProfitDetailEntity>();
                        ToastUtils.showToast("没有数据！");
                    }
                    // A new adapter on each full reload; loadMoreProfitDetails only appends once
                    // this has been set.
                    adapter = new AdapterProfitDetail(context, profits);
                    listView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                progressDialog.dismiss();
                listView.onRefreshComplete();

                AlertDialogUtils.showMessage(context, volleyError.getMessage());
            }
        });
    }

    /**
     * Appends to profits, the list loadProfitDetails bound its adapter to; until loadProfitDetails
     * has succeeded once, a pull-up loads the first page instead.
     */
    private void loadMoreProfitDetails()
    {
        if (adapter == null) {
            loadProfitDetails();
            return;
        }
        progressDialog.show();
        // Advanced before the request; onError rolls it back.
        pageIndex++;

        Map<String, String> params = new HashMap<>();
        params.put("ts", startTime);
        params.put("te", endTime);
        params.put("limit", "20");
        params.put("page", String.valueOf(pageIndex));

        HttpUtils.post("https://api.payment.example/app/action", HttpActions.OrgProfitRecord, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                listView.onRefreshComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    Gson gson = new Gson();

                    List<ProfitDetailEntity> pProfits = gson.fromJson(jsonObject.getJSONArray("records").toString(), new TypeToken<List<ProfitDetailEntity>>() {
                    }.getType());
                    // An empty page leaves the list unchanged and pageIndex advanced.
                    if (pProfits != null && !pProfits.isEmpty()) {
                        profits.addAll(pProfits);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast("没有更多数据啦！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Rolls back the increment, so the same page is requested on the next pull-up.
                pageIndex--;
                progressDialog.dismiss();
                listView.onRefreshComplete();

                AlertDialogUtils.showMessage(context, volleyError.getMessage());
            }
        });
    }
}
