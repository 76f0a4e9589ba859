/*
 * Loads the home-page model list from the server and shows it in a grid. onCreate binds the grid
 * and calls loadIndexPage, which shows a progress dialog and posts the request with the current
 * time. It then parses the "indexPageModel" array with Gson and hands the list to
 * AdapterFragment1Grid. Success and error both dismiss the dialog; failures show a message instead
 * of filling the grid.
 */
package com.payment.ktb.activity;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.adapter.AdapterFragment1Grid;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.IndexPageModelEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends BaseActivity {
    @BindView(R.id.gv_test)
    GridView gv_test;

    AdapterFragment1Grid adapter;
    List<IndexPageModelEntity> indexPageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        loadIndexPage();
    }

    //加载首页
    public void loadIndexPage() {
        // The dialog must be dismissed in every callback branch, which both onSuccess and onError
        // do first.
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // The timestamp is milliseconds since the epoch, sent as a decimal string.
        params.put("timestamp", String.valueOf(new Date().getTime()));
        HttpUtils.post("https://api.app.example/app/action", HttpActions.AppInitState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "indexPageModel" key makes getJSONArray throw, so the catch runs
                    // and no adapter is set. An empty array gives an empty list and an empty grid.
                    indexPageList = new Gson().fromJson(
                            jsonObject.getJSONArray("indexPageModel").toString(),
                            new TypeToken<List<IndexPageModelEntity>>() {
                            }.getType());
                    // Each load builds a new adapter and replaces any earlier one on the grid.
                    adapter = new AdapterFragment1Grid(context, indexPageList);
                    gv_test.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // The error's message is shown as it is and can be null when the error carries
                // none.
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }
}
