/*
 * Lists the child agents of the level chosen in a spinner, fetched 20 at a time through the
 * OrgChildInfo action. Pull-down and a spinner selection both call loadAgents, which restarts at
 * page 0 and replaces the list and adapter. Pull-up calls loadMoreAgents, which requests the next
 * page and appends it to that same list. Both share orgType, pageIndex, agents and adapter. Both
 * hide the progress dialog and end the refresh animation on success and on error. The count label
 * shows the server's allCount value.
 */
package com.payment.ktb.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.adapter.AgentManageAgentInfoAdapter;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.AgentManageAgentInfoEntity;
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
 * 代理商管理-代理商资料查询
 */
public class FragmentAgentManageAgentInfo extends BaseFragment {
    private TextView agentNameView,agentCountView;
    private Spinner levelSpinner;
    private PullToRefreshListView listView;
    private View rootView;
    private AgentManageAgentInfoAdapter adapter;
    /**
     * Zero-based page last requested. loadAgents resets it to 0, loadMoreAgents increments it, and
     * a failed page request decrements it again. For example, after pages 0 and 1 succeed and page
     * 2 fails, it is back at 1, so the next pull-up asks for page 2 again.
     */
    private int pageIndex = 0;
    /**
     * The list the current adapter is bound to. loadAgents replaces it with a newly parsed list
     * and a new adapter, and loadMoreAgents appends to it in place.
     */
    private List<AgentManageAgentInfoEntity> agents = new ArrayList<>();
    /**
     * Sent as the orgType request parameter. It starts at L31, the same value that spinner
     * position 0 sets.
     */
    private String orgType= "L31";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmentagentmanageagentinfo, null);
        initViews();

        // BOTH enables pull-down, which reloads from page 0, and pull-up, which loads the next
        // page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadAgents();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreAgents();
            }
        });

        loadAgents();
        return rootView;
    }

    private void initViews() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.prlv_fragmentagentmanageagentinfo);
        agentNameView = (TextView) rootView.findViewById(R.id.tv_fragmentagentmanageagentinfo_agentname);
        agentCountView = (TextView) rootView.findViewById(R.id.tv_fragmentagentmanageagentinfo_agentcount);
        levelSpinner = (Spinner) rootView.findViewById(R.id.sp_fragmentagentmanageagentinfo_agentlevel);
        levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's label array, indexed by the selected position, so it needs an
                // entry for every position the spinner can report.
                String[] n = getResources().getStringArray(R.array.spagentinfo);
                // Only positions 0 and 1 change the level. Any other position keeps the previous
                // orgType, while the label below still shows the new name.
                if(position == 0) orgType = "L31";
                else
                if(position == 1) orgType = "L32";

                agentNameView.setText("个" + n[position]);
                // A selection reloads from page 0 with the orgType just set.
                loadAgents();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Proxy (true, false) styles the header shown on pull-down; proxy (false, true) below
        // styles the footer shown on pull-up.
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");

        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
    }

    private void loadAgents() {
        progressDialog.show();
        // Every full reload starts again at the first page.
        pageIndex = 0;

        Map<String, String> params = new HashMap<>();
        params.put("orgType", orgType);
        // Page size 20, the same as in loadMoreAgents, so page numbers line up between the two
        // methods.
        params.put("limit", "20");
        params.put("page", String.valueOf(pageIndex));

        HttpUtils.post("https://api.payment.example/app/action", HttpActions.OrgChildInfo, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // The refresh animation ends before parsing, so the list leaves its refreshing
                // state even when parsing then fails.
                listView.onRefreshComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Empties the list the previous adapter still holds; the field is then pointed
                    // at the newly parsed list.
                    agents.clear();
                    Gson gson = new Gson();

                    // getJSONArray throws JSONException when records is missing or not an array,
                    // which sends control to the parse-error dialog below.
                    agents = gson.fromJson(jsonObject.getJSONArray("records").toString(), new TypeToken<List<AgentManageAgentInfoEntity>>() {
                    }.getType());
                    // A null or empty result becomes a new empty list. The adapter and the later
                    // addAll in loadMoreAgents then always get a non-null list.
                    if(agents == null || agents.isEmpty())
                    {
                        agents = new ArrayList<AgentManageAgentInfoEntity>();
                        ToastUtils.showToast("没有数据！");
                    }
                    // optString gives an empty string when allCount is absent, so the label is
                    // blanked rather than left unchanged.
                    agentCountView.setText(jsonObject.optString("allCount"));
                    // A new adapter is built on each full reload. loadMoreAgents only appends once
                    // this assignment has happened.
                    adapter = new AgentManageAgentInfoAdapter(context, agents);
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
     * Uses the adapter and list that loadAgents set; until loadAgents has succeeded once, a
     * pull-up loads the first page instead.
     */
    private void loadMoreAgents()
    {
        if (adapter == null) {
            loadAgents();
            return;
        }
        progressDialog.show();
        // Advanced before the request is sent; onError undoes it.
        pageIndex++;

        Map<String, String> params = new HashMap<>();
        params.put("orgType", orgType);
        params.put("limit", "20");
        params.put("page", String.valueOf(pageIndex));

        HttpUtils.post("https://api.payment.example/app/action", HttpActions.OrgChildInfo, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                listView.onRefreshComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    Gson gson = new Gson();

                    List<AgentManageAgentInfoEntity> pAgents = gson.fromJson(jsonObject.getJSONArray("records").toString(), new TypeToken<List<AgentManageAgentInfoEntity>>() {
                    }.getType());
                    // An empty page changes nothing in the list and leaves pageIndex advanced. A
                    // non-empty page is appended, and the count label is refreshed from it.
                    if (pAgents != null && !pAgents.isEmpty()) {
                        agents.addAll(pAgents);
                        agentCountView.setText(jsonObject.optString("allCount"));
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
                progressDialog.dismiss();
                listView.onRefreshComplete();

                // Rolls back the increment, so the same page is requested on the next pull-up.
                pageIndex--;
                AlertDialogUtils.showMessage(context, volleyError.getMessage());
            }
        });
    }
}
