/*
 * Lets the user pick the city for a bank branch lookup, either from a letter-indexed list read
 * from a bundled SQLite database or from the device's located city. onCreate starts the location
 * client, loads and sorts the cities, and wires up the list and the index bar. Tapping a city or
 * the located-city text calls selectCity. selectCity posts the bank type and city with a token and
 * signature, collects the returned branch names and codes, and opens SettleBanknameActivity with
 * them plus extras passed through from the incoming intent.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.CityAdapter;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.db.DBHelp;
import com.payment.ktb.model.City;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.CharacterParser;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.PinyinComparator;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;
import com.payment.ktb.view.BladeView;
import com.payment.ktb.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@BindView(R.id.phlv_city)
	PinnedHeaderListView phlv_city;
	@BindView(R.id.bv_city)
	BladeView bv_city;
	@BindView(R.id.tv_city_localname)
	TextView tv_city_localname;
	CityAdapter adapter;
	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;
	
	/**
	 * Sorted list shared by the adapter, the index-bar search and onItemClick, so list positions
	 * index straight into it.
	 */
	List<City> cities = new ArrayList<City>();
	
	String dbPath = null;
	
	public LocationClient locationClient = null;
	/**
	 * Created once so that the same instance is registered in onCreate and unregistered in
	 * onDestroy.
	 */
	public BDLocationListener locationListener = new MyLocationListener();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		setTitleContent("选择支行所在城市");
		ButterKnife.bind(this);
		
		// The listener is registered and the options are applied before start, so the first fix
		// reaches MyLocationListener with these settings.
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		setupLocationOption();
		locationClient.start();
		
		phlv_city.setOnItemClickListener(this);
		
		loadCities();
		
		adapter = new CityAdapter(this, cities);
		phlv_city.setAdapter(adapter);
		phlv_city.setOnScrollListener(adapter);
		phlv_city.setPinnedHeaderView(getLayoutInflater().inflate(
				R.layout.view_city_pinnedheader, phlv_city, false));
		
		// A letter picked on the index bar jumps to the first city whose symbol equals it; picking
		// "C" selects the first "C" entry. If no city has that symbol, the list does not move.
		bv_city.setOnItemClickListener(new BladeView.OnItemClickListener() {
			@Override
			public void onItemSelected(String s) {
				for (int i = 0; i < cities.size(); i++) {
					if (cities.get(i).getSymbol().equals(s)) {
						phlv_city.setSelection(i);
						break;
					}
				}
			}
		});
		
	}

	@Override
	protected void onDestroy() {
		// Unregistering and stopping keep location callbacks from reaching this activity after it
		// is destroyed.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		super.onDestroy();
	}
	
	private void loadCities() {
		
		// The database path from copyDatabase is opened read-only, and every row of T_City is
		// read.
		dbPath = DBHelp.copyDatabase();
		
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath,null,SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery("SELECT * from T_City", null);
		
		// Clearing first makes a repeat call rebuild the list instead of adding duplicates.
		cities.clear();
		if (cursor.moveToFirst()) {
			do {
				String provinceId = cursor.getString(cursor.getColumnIndex("ProID"));
				String cityName = cursor.getString(cursor.getColumnIndex("CityName"));

			    characterParser = CharacterParser.getInstance();
			    pinyinComparator = new PinyinComparator();

				String pinyin = characterParser.getPinyin(cityName);
				// The index letter is the upper-cased first character of the parser's output;
				// output "beijing" gives "B".
				String sortString = pinyin.substring(0, 1).toUpperCase();

				// These five city names get a fixed index letter that replaces whatever the parser
				// produced.
				if("重庆市".equals(cityName)){
					sortString = "C";
				}else if("亳州市".equals(cityName)){
					sortString = "B";
				}else if("濮阳市".equals(cityName)){
					sortString = "P";
				}else if("漯河市".equals(cityName)){
					sortString = "L";
				}else if("儋州市".equals(cityName)){
					sortString = "D";
				}
				
				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
						// Each City keeps the name, the ProID column and the symbol that the
						// index-bar search matches against.
						cities.add(new City(cityName, provinceId, sortString));
				} else {
						// A first character outside A–Z, such as a digit, puts the city under "#".
						cities.add(new City(cityName, provinceId, "#"));
				}
				
			}while (cursor.moveToNext());
			cursor.close();
		}
		
		// Sorting after all rows are read gives the order that list positions and the index-bar
		// search rely on.
		Collections.sort(cities, pinyinComparator);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		City city = cities.get(position);
		selectCity(city.getName());
	}
	
	@OnClick(R.id.tv_city_localname)
	public void clickEvent(View view){
		
		// The failure text set by MyLocationListener is matched exactly; any other text in the
		// view is sent as the city name.
		if("定位失败".equals(tv_city_localname.getText().toString())){
			ToastUtils.showToast("请选择支行所在城市");
		}else{
			selectCity(tv_city_localname.getText().toString());
		}
		
	}
	
	public void selectCity(String string){

		progressDialog.show();
		
		String bankType = getIntent().getStringExtra("bankType");
		String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
		// sign is the MD5 of bankType, the city name and the stored user key, joined in that order
		// with no separator; changing the fields or their order changes the signature.
		String sign = Md5Utils.md5(bankType + string + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
		
		HashMap<String, String> params = new HashMap<String, String>();
    	params.put("bankType", bankType);
    	params.put("city", string);
		params.put("token", token);
    	params.put("sign", sign);
		HttpUtils.post("https://api.payapp.example/app/action", HttpActions.bankInfoCnaps, params, requestQueue, new HttpCallbackListener() {
			
			@Override
			public void onSuccess(String string) {
				
				progressDialog.dismiss();
		        
	        	try {
					
					JSONObject jobj = new JSONObject(string);
					String code = jobj.optString("code");
					
					// Only the success code leads on to the branch list; any other code shows the
					// server's msg text.
					if(Constants.successCode.equals(code)){
						
						// getJSONArray throws when cnapsList is absent or is not an array, which
						// ends in the JSONException handler; an empty array shows the no-branch
						// toast.
						JSONArray jsonArray = jobj.getJSONArray("cnapsList");
						if(jsonArray == null || jsonArray.length() < 1){
							ToastUtils.showToast("该地区没有所属支行");
						}else{
							
							// Names and codes are filled in step, so index i of bankNames pairs
							// with index i of bankCodes on the next screen.
							ArrayList<String> bankNames = new ArrayList<String>();
							ArrayList<String> bankCodes = new ArrayList<String>();
							JSONObject obj = null;
							for (int i = 0; i < jsonArray.length(); i++) {
								obj = (JSONObject) jsonArray.get(i);
								bankNames.add(obj.optString("bankName"));
								bankCodes.add(obj.optString("bankCode"));
							}
							
							
							Intent intent = new Intent(context, SettleBanknameActivity.class);
							intent.putStringArrayListExtra("bankNames", bankNames);
							intent.putStringArrayListExtra("bankCodes", bankCodes);
							// bankIndex (0 when absent), httpActionType and banknum are passed
							// through unchanged from the intent that opened this screen.
							intent.putExtra("bankIndex", getIntent().getIntExtra("bankIndex", 0));
							intent.putExtra("httpActionType", getIntent().getStringExtra("httpActionType"));
							intent.putExtra("banknum", getIntent().getStringExtra("banknum"));
							startActivity(intent);
							// Finishing here means going back from the branch list skips the city
							// picker.
							finish();
							
						}
				        
					}else{
						AlertDialogUtils.showMessage(context, jobj.optString("msg"));
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
				
			}
			
			@Override
			public void onError(VolleyError volleyError) {
				progressDialog.dismiss();
				AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
				
			}
		});
	}
	
	/**
	 * Takes a single fix: the client stops on the first callback, and then either the city or the
	 * failure text is shown.
	 */
	public class MyLocationListener implements BDLocationListener {

    	@Override
    	public void onReceiveLocation(BDLocation location) {
    		
    		locationClient.stop();
    		
    		// Only GPS, network and offline results count as a fix; any other result type shows
    		// the failure text that clickEvent checks for.
    		if(location.getLocType() == BDLocation.TypeGpsLocation || 
    				location.getLocType() == BDLocation.TypeNetWorkLocation || 
    				location.getLocType() == BDLocation.TypeOffLineLocation){
    			tv_city_localname.setText(location.getCity());
    		}else{
            	tv_city_localname.setText("定位失败");
    		}

    	}
    	
    }
    
	private void setupLocationOption() {
        
    	// Address information is requested because the listener reads the city from the result;
    	// these options take effect only because they are set before start.
    	LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");				// 设置返回的定位结果坐标系
        option.setIsNeedAddress(true);				// 设置是否需要地址信息
        option.setOpenGps(true);					// 设置是否使用gps
        option.setLocationNotify(true);				// 设置是否当gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);		// 设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);		// 设置是否需要POI结果
        option.setIgnoreKillProcess(false);			// 设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);		// 设置是否收集CRASH信息
        option.setEnableSimulateGps(false);			// 设置是否需要过滤GPS仿真结果
        locationClient.setLocOption(option);
        
    }
	
}
