/*
 * Lets the user choose a province for a settlement card's branch bank, or use the city found by
 * the device's location. onCreate binds the views and creates a Baidu LocationClient, registers
 * MyLocationListener, applies configureLocation and starts locating. bindItemClick then calls
 * loadProvinces to fetch the province list. The listener writes the located city, or a failure
 * label, into the header row. Tapping that row goes to SettleBanknameActivity with the city, while
 * tapping a province goes to BranchBankCityActivity, and both paths forward this screen's card
 * extras. onDestroy unregisters and stops the client.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.AdapterItem1Heigth40TextSize15;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchBankProvinceActivity extends BaseActivity {
    /**
     * Null until the province response arrives, and it backs the adapter that the item clicks
     * index into.
     */
    private List<String> provinces;
    @BindView(R.id.lv_branchbankprovince)
    ListView lv_branchbankprovince;
    @BindView(R.id.tv_branchbankprovince_localname)
    TextView tv_branchbankprovince_localname;

    AdapterItem1Heigth40TextSize15 provinceAdapter;
    /**
     * Fixed once when the activity is constructed and sent as the only request parameter.
     */
    String timestamp = String.valueOf(new Date().getTime());

    /**
     * Assigned in onCreate. The listener and onDestroy both reach the client through this field.
     */
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new MyLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branchbankprovince);
        ButterKnife.bind(this);

        setTitleContent("选择支行");
        locationClient = new LocationClient(getApplicationContext());
        // The listener is registered and the options are set before start, so the first result
        // reaches this listener with these settings.
        locationClient.registerLocationListener(locationListener);
        configureLocation();
        locationClient.start();

        bindItemClick();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a client that was never created.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    @OnClick(R.id.rl_city_1_1)
    public void clickEvent(View view){
        switch (view.getId()) {
            case R.id.rl_city_1_1:
                // Empty text covers two cases: no location result has arrived yet, or a result
                // came back without a city name.
                if (TextUtils.isEmpty(tv_branchbankprovince_localname.getText().toString())) {
                    ToastUtils.showToast("定位城市失败！请选择省份");
                }
                else if ("定位失败".equals(tv_branchbankprovince_localname.getText().toString())) {
                    ToastUtils.showToast("请选择支行所在城市");
                }
                else {
                    Intent intent = new Intent(context, SettleBanknameActivity.class);
                    intent.putExtra("bankType", getIntent().getStringExtra("bankType"));
                    intent.putExtra("bankSimpleName", getIntent().getStringExtra("bankSimpleName"));
                    intent.putExtra("cardNo", getIntent().getStringExtra("cardNo"));
                    intent.putExtra("bankphone", getIntent().getStringExtra("bankphone"));
                    intent.putExtra("city", tv_branchbankprovince_localname.getText().toString());
                    intent.putExtra("httpActionType", getIntent().getStringExtra("httpActionType"));
                    // Unlike the province path, this screen is not finished here, so back returns
                    // to it.
                    startActivity(intent);
                }
                break;
        }
    }
    
    private void bindItemClick(){
        loadProvinces();

        lv_branchbankprovince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, BranchBankCityActivity.class);
                // The adapter was built from provinces, so a tapped position maps one-to-one onto
                // this list.
                intent.putExtra("province", provinces.get(position));
                intent.putExtra("bankType", getIntent().getStringExtra("bankType"));
                intent.putExtra("bankSimpleName", getIntent().getStringExtra("bankSimpleName"));
                intent.putExtra("cardNo", getIntent().getStringExtra("cardNo"));
                intent.putExtra("bankphone", getIntent().getStringExtra("bankphone"));
                intent.putExtra("httpActionType", getIntent().getStringExtra("httpActionType"));
                startActivity(intent);
                // Finishing here means back from the city screen skips this one.
                finish();
            }
        });
    }
    
    public void loadProvinces(){
        progressDialog.show();
        Map<String,String> params = new HashMap<>();
        // The timestamp is the only parameter this request sends.
        params.put("timestamp", timestamp);
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.CardAreaProvinceSearch, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Gson gson = new Gson();
                    // The province array is parsed the same way as the city list, into a
                    // List<String> that also backs the adapter.
                    provinces = gson.fromJson(jsonObject.getJSONArray("province").toString(), new TypeToken<List<String>>(){}.getType());

                    provinceAdapter = new AdapterItem1Heigth40TextSize15(context, provinces);
                    lv_branchbankprovince.setAdapter(provinceAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply shows the parse-error message and leaves the list without
                    // an adapter.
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
    
    
    //定位
    public class MyLocationListener implements BDLocationListener{

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stopping on the first callback keeps a single fix for this screen.
            locationClient.stop();
            // Only GPS, network and offline fix types count as success; any other type writes the
            // failure label that clickEvent checks for.
            if(bdLocation.getLocType() == BDLocation.TypeGpsLocation||bdLocation.getLocType() == BDLocation.TypeNetWorkLocation||bdLocation.getLocType() == BDLocation.TypeOffLineLocation){
                tv_branchbankprovince_localname.setText(bdLocation.getCity());
            }else {
                tv_branchbankprovince_localname.setText("定位失败");
            }
        }
    }
    //配置定位参数
    private void configureLocation(){
        // setIsNeedAddress(true) is what lets getCity return a name in the listener; bd09ll asks
        // for Baidu latitude and longitude coordinates.
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");//设置返回值的坐标类型
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否打开GPS
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置是否需要Poi结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        locationClient.setLocOption(option);
    }



}
