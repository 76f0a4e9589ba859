/*
 * Lets the user pick a city inside the province passed in the Intent, as one step in choosing a
 * settlement card's branch bank. onCreate binds the list and calls bindItemClick, which starts
 * loadCities' POST for that province's cities and attaches the row listener. When a row is tapped,
 * the card extras from the previous screen are forwarded together with the chosen city to
 * SettleBanknameActivity, and this screen finishes.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.AdapterItem1Heigth40TextSize15;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchBankCityActivity extends BaseActivity {

    @BindView(R.id.lv_branchbankcity)
    ListView lv_branchbankcity;

    /**
     * Set only by a successful city response and null until then, so it also serves as the
     * adapter's backing list.
     */
    List<String> cities;
    AdapterItem1Heigth40TextSize15 cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branchbankcity);
        ButterKnife.bind(this);

        setTitleContent("选择支行");
        bindItemClick();
    }
    
    private void bindItemClick(){
        // This only starts the request. The reply arrives later, so the listener below is in place
        // before any rows exist.
        loadCities();
        
        lv_branchbankcity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, SettleBanknameActivity.class);
                intent.putExtra("bankType", getIntent().getStringExtra("bankType"));
                intent.putExtra("bankSimpleName", getIntent().getStringExtra("bankSimpleName"));
                intent.putExtra("cardNo", getIntent().getStringExtra("cardNo"));
                intent.putExtra("bankphone", getIntent().getStringExtra("bankphone"));
                // position indexes cities directly because the adapter was built from this same
                // list.
                intent.putExtra("city", cities.get(position));
                intent.putExtra("httpActionType", getIntent().getStringExtra("httpActionType"));
                startActivity(intent);
                // Finishing removes this screen, so pressing back on the next screen does not
                // return to the city list.
                finish();
            }
        });
    }
    
    public void loadCities(){
        // Both callbacks dismiss the dialog, so it closes whether the request succeeds or fails.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // If the province extra is absent, null goes into the map as the parameter value.
        params.put("province", getIntent().getStringExtra("province"));
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.CardAreaCitySearch, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Gson gson = new Gson();
                    // Gson reads the re-serialized city array as a list of strings; for example,
                    // an array of three names produces a three-row list.
                    cities = gson.fromJson(jsonObject.getJSONArray("city").toString(), new TypeToken<List<String>>(){}.getType());

                    cityAdapter = new AdapterItem1Heigth40TextSize15(context, cities);
                    lv_branchbankcity.setAdapter(cityAdapter);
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
