/*
 * Shows a paged list of notices that can be seeded from the launching intent and refreshed from
 * the server. The list starts from a JSON string in the records extra. Pulling down reloads page 0
 * and replaces the list and adapter, while pulling up fetches the next page and appends it to the
 * same list. messages, adapter and page are shared by both loaders, and tapping a row opens its
 * noticeUrl in a web page screen when that URL is not empty.
 */
package com.payment.ktb.activity.main1;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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
import com.payment.ktb.activity.ShowH5WithTitleActivity;
import com.payment.ktb.adapter.AdapterActiviteMsg;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.MessageNoticeEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动通知
 */
public class ActiveMsgActivity extends BaseActivity {
    @BindView(R.id.prlv_activemsg)
    PullToRefreshListView prlv_activemsg;

    /**
     * Index of the last page requested; loadFirstPage resets it to 0 and loadNextPage advances it
     * before sending.
     */
    int page = 0;
    List<MessageNoticeEntity> messages;
    AdapterActiviteMsg adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activemsg);
        ButterKnife.bind(this);
        setTitleContent("活动通知");
        // BOTH enables pulling from the top and from the bottom, which call the two
        // OnRefreshListener2 methods below.
        prlv_activemsg.setMode(PullToRefreshBase.Mode.BOTH);
        prlv_activemsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are read one lower than given, so the row at position 1 maps to
                // messages index 0.
                if (!TextUtils.isEmpty(messages.get(position-1).getNoticeUrl())) {
                    Intent i = new Intent(context, ShowH5WithTitleActivity.class);
                    i.putExtra("url", messages.get(position-1).getNoticeUrl());
                    startActivity(i);
                }
            }
        });
        prlv_activemsg.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // getLoadingLayoutProxy(true, false) targets only the top loading layout; the
                // bottom one is set with (false, true) in onPullUpToRefresh.
                prlv_activemsg.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
                prlv_activemsg.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
                prlv_activemsg.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
                loadFirstPage();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                prlv_activemsg.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");
                prlv_activemsg.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");
                prlv_activemsg.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
                loadNextPage();
            }
        });
        // This runs after the listeners are attached; with no records extra, messages and adapter
        // stay null until the first load.
        restoreRecords();
    }

    /**
     * 显示启动时传入的通知列表
     */
    private void restoreRecords() {
        if(!TextUtils.isEmpty(getIntent().getStringExtra("records"))){
            // Gson needs the TypeToken to build a List of MessageNoticeEntity rather than a list
            // of generic maps.
            messages = new Gson().fromJson(getIntent().getStringExtra("records"),new TypeToken<List<MessageNoticeEntity>>(){}.getType());
            adapter = new AdapterActiviteMsg(context,messages);
            prlv_activemsg.setAdapter(adapter);
        }
    }

    /**
     *  刷新加载第一页
     */
    public void loadFirstPage() {
        progressDialog.show();
        page=0;
        Map<String,String> params = new HashMap<>();
        params.put("noticeType", "2");
        params.put("page",String.valueOf(page));
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.UserNoticeMsgListState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                // onRefreshComplete is called in both callbacks so the pull indicator stops
                // whether the request succeeds or fails.
                prlv_activemsg.onRefreshComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    // A missing or empty records value leaves the current list as it is. A records
                    // value that is not an array makes getJSONArray throw and shows the parse
                    // error.
                    if(!TextUtils.isEmpty(object.optString("records").toString())){
                        // A fresh list and adapter replace the old ones, so pages appended earlier
                        // are discarded.
                        messages = new Gson().fromJson(object.getJSONArray("records").toString(),new TypeToken<List<MessageNoticeEntity>>(){}.getType());
                        adapter = new AdapterActiviteMsg(context,messages);
                        prlv_activemsg.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError exception) {
                progressDialog.dismiss();
                prlv_activemsg.onRefreshComplete();
                AlertDialogUtils.showMessage(context, exception.getMessage());
            }
        });
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        progressDialog.show();
        // The counter is incremented before sending so the request asks for the next page, and
        // both failure paths below undo it. For example, page 2 becomes 3 for the request and goes
        // back to 2 on a network error.
        page++;
        Map<String,String> params = new HashMap<>();
        params.put("noticeType", "2");
        params.put("page",String.valueOf(page));

        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.UserNoticeMsgListState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                prlv_activemsg.onRefreshComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    if(object.has("records")){
                        List<MessageNoticeEntity> list= new Gson().fromJson(object.getJSONArray("records").toString(),new TypeToken<List<MessageNoticeEntity>>(){}.getType());
                        // This covers a pull-up when nothing was restored or loaded yet: the
                        // fetched page becomes the whole list.
                        if (messages == null || adapter == null) {
                            messages = list;
                            adapter = new AdapterActiviteMsg(context,messages);
                            prlv_activemsg.setAdapter(adapter);
                        } else {
                            messages.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        // When records is absent, the page counter keeps its increment.
                        ToastUtils.showToast("没有更多数据啦！");
                    }
                } catch (JSONException e) {
                    page--;
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError exception) {
                progressDialog.dismiss();
                page--;
                prlv_activemsg.onRefreshComplete();
                AlertDialogUtils.showMessage(context, exception.getMessage());
            }
        });
    }
}
