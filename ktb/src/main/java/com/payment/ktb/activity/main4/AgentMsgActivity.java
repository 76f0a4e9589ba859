/*
 * Lists agent messages in a pull-to-refresh list, first from the JSON "records" extra of the
 * starting intent, then from OrgMsgList posts. Pulling down reloads page 0 and replaces both the
 * list and its adapter, while pulling up asks for the next page and appends to the shared messages
 * list. Tapping a row fetches that message's detail by id and opens the applying or apply-done
 * detail screen according to noticeType. pageIndex, messages and adapter are shared by these
 * callbacks, which all run after the progress dialog is shown and dismiss it on both success and
 * error.
 */
package com.payment.ktb.activity.main4;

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
import com.payment.ktb.adapter.AgentMsgAdapter;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.AgentMsgEntity;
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
 * 代理商消息入口
 */
public class AgentMsgActivity extends BaseActivity {

    @BindView(R.id.prlv_agentmsg)
    PullToRefreshListView prlv_agentmsg;

    /**
     * Replaced together with messages by loadMessagesFromIntent and loadFirstPage; loadNextPage
     * appends to messages and only notifies this adapter, so the two must always be built from the
     * same list.
     */
    private AgentMsgAdapter adapter;

    /**
     * Page of the last successful list request; it starts at 0 although the first rows come from
     * the intent, so the first pull-up asks for page 1.
     */
    private int pageIndex = 0;
    private List<AgentMsgEntity> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentmsg);

        ButterKnife.bind(this);
        setTitleContent("消息");

        // BOTH enables the pull-down and pull-up gestures, which OnRefreshListener2 routes to its
        // two separate callbacks below.
        prlv_agentmsg.setMode(PullToRefreshBase.Mode.BOTH);
        prlv_agentmsg.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The (true, false) proxy sets the labels of the top header only; the pull-up
                // callback uses (false, true) for the bottom footer.
                prlv_agentmsg.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
                prlv_agentmsg.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
                prlv_agentmsg.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");

                loadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                prlv_agentmsg.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");
                prlv_agentmsg.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");
                prlv_agentmsg.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");

                loadNextPage();
            }
        });

        prlv_agentmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list puts its header row at position 0, so a tap on the
                // first message gives position 1 and reads messages.get(0).
                openDetail(messages.get(position - 1).getId());
            }
        });

        loadMessagesFromIntent();
    }

    private void loadMessagesFromIntent() {
        // With a missing or empty extra only a toast shows; messages stays the empty list from
        // field setup, so an empty adapter is still attached and both pulls keep working.
        if(TextUtils.isEmpty(getIntent().getStringExtra("records"))){
            ToastUtils.showToast("没有更多数据！");
        }else{
            // The TypeToken keeps the element type, so Gson builds AgentMsgEntity objects rather
            // than untyped maps.
            messages = new Gson().fromJson(getIntent().getStringExtra("records"), new TypeToken<List<AgentMsgEntity>>(){}.getType());
        }
        adapter = new AgentMsgAdapter(context, messages);
        prlv_agentmsg.setAdapter(adapter);
    }

    public void loadFirstPage() {
        progressDialog.show();

        // Reset before sending so the page after a pull-down is 1 again, whatever pages were
        // loaded before.
        pageIndex = 0;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));

        HttpUtils.post("https://api.app.example/app/action", HttpActions.OrgMsgList, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // Ends the pull animation; it is called in both callbacks, otherwise the list
                // would stay in its refreshing state.
                prlv_agentmsg.onRefreshComplete();
                try {
                    JSONObject jb = new JSONObject(response);
                    // optString returns the records value as JSON text, or an empty string when
                    // the key is missing; in that case the current rows stay and only a toast
                    // shows.
                    if(TextUtils.isEmpty(jb.optString("records"))){
                        ToastUtils.showToast("没有更多数据！");
                    }else{
                        // A new list and adapter replace the old ones, so rows appended by earlier
                        // pull-ups are dropped.
                        messages = new Gson().fromJson(jb.optString("records"), new TypeToken<List<AgentMsgEntity>>(){}.getType());
                        adapter = new AgentMsgAdapter(context, messages);
                        prlv_agentmsg.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                prlv_agentmsg.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    public void loadNextPage() {
        progressDialog.show();
        // pageIndex advances before the request is sent, steps back when the request fails, and is
        // reset only by loadFirstPage. After two pull-ups the request asks for page 2.
        pageIndex++;

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));

        HttpUtils.post("https://api.app.example/app/action", HttpActions.OrgMsgList, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                prlv_agentmsg.onRefreshComplete();
                try {
                    JSONObject jb = new JSONObject(response);
                    // A reply without records keeps the advanced pageIndex, so the next pull-up
                    // asks for the page after it; a records value that is not an array makes
                    // getJSONArray throw and shows the parse-error message.
                    if (jb.has("records")) {
                        List<AgentMsgEntity> messageEntities = new Gson().fromJson(jb.getJSONArray("records").toString(), new TypeToken<List<AgentMsgEntity>>(){}.getType());
                        // Appending to the same list the adapter was built from is what lets
                        // notifyDataSetChanged show the new rows at the bottom.
                        messages.addAll(messageEntities);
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
            public void onError(VolleyError error) {
                pageIndex--;
                progressDialog.dismiss();
                prlv_agentmsg.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    public void openDetail(int id) {
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));

        HttpUtils.post("https://api.app.example/app/action", HttpActions.OrgMsgDetail, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jb = new JSONObject(response);
                    Intent intent = null;
                    // noticeType 1 opens the applying screen and 2 the apply-done screen; any
                    // other value, including 0 from optInt when the key is missing, opens nothing
                    // after the dialog is already closed.
                    if(jb.optInt("noticeType") == 1){
                        intent = new Intent(context, AgentMsgDetailApplyingActivity.class);
                    }else if(jb.optInt("noticeType") == 2){
                        intent = new Intent(context, AgentMsgDetailApplyDoneActivity.class);
                    }
                    if (intent != null) {
                        // Only noticeContent is passed on; the detail screens take everything they
                        // show from that one string.
                        intent.putExtra("noticeContent", jb.optString("noticeContent"));
                        startActivity(intent);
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

}
