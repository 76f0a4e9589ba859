/*
 * Shows the user's vouchers in a pull-to-refresh list that pages through the server's voucher list
 * twenty at a time, for either unused or used vouchers. The first rows come from the launching
 * intent's "records" JSON. Pulling down or switching the filter calls loadFirstPage, which
 * replaces both the list and its adapter. Pulling up calls loadNextPage, which appends to that
 * same list. filterUsed sets the isUse value of every request, and pageIndex tracks the last page
 * loaded.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.payment.ktb.adapter.CardWrapAdapter;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.VouchersEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CardWrapActivity extends BaseActivity{

	@BindView(R.id.prlv_cardwrap)
	PullToRefreshListView prlv_cardwrap;
	@BindView(R.id.tv_cardwrap_watchexporecardwrap)
	TextView tv_cardwrap_watchexporecardwrap;
	
	/**
	 * Rows the adapter shows; loadNextPage appends here in place, while loadFirstPage swaps in a
	 * new list together with a new adapter.
	 */
	private List<VouchersEntity> vouchers = new ArrayList<VouchersEntity>();
	CardWrapAdapter adapter;
	/**
	 * Number of the last page loaded successfully, reset to 0 whenever the first page is
	 * requested.
	 */
	int pageIndex;
	/**
	 * True sends isUse=1 and hides the show-used text; false sends isUse=0.
	 */
	boolean filterUsed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cardwrap);
		// Binding must follow setContentView so that prlv_cardwrap and the text view exist before
		// they are used below.
		ButterKnife.bind(this);
		setTitleContent("卡卷包");

	    LinearLayout ll_title_back = (LinearLayout) findViewById(R.id.ll_title_back);
	    ll_title_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// 正在查看已使用的卡券时，返回到未使用的列表
				if(filterUsed){
					filterUsed = false;
					tv_cardwrap_watchexporecardwrap.setVisibility(View.VISIBLE);
					// Showing the text again lets the user switch to used vouchers a second time.
					loadFirstPage();
				}else{
					finish();
				}
			}
		});
		
		prlv_cardwrap.setMode(PullToRefreshBase.Mode.BOTH);
		prlv_cardwrap.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

        	// 下拉：重新加载第一页
        	@Override
        	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				prlv_cardwrap.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
				prlv_cardwrap.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
				prlv_cardwrap.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");

				loadFirstPage();
        	}

        	// 上拉：加载下一页
        	@Override
        	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				prlv_cardwrap.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");
				prlv_cardwrap.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");
				prlv_cardwrap.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");

				loadNextPage();
        	}
        });
		
		Gson gson = new Gson();
		Type type = new TypeToken<List<VouchersEntity>>(){}.getType();
		// A missing extra or a null parse result becomes an empty list, so the adapter is never
		// built over null.
		vouchers = gson.fromJson(getIntent().getStringExtra("records"), type);
		if (vouchers == null) {
			vouchers = new ArrayList<VouchersEntity>();
		}
		adapter = new CardWrapAdapter(context, vouchers);
		prlv_cardwrap.setAdapter(adapter);

	}
	
	private void loadFirstPage(){
		
		progressDialog.show();
		
		Map<String, String> params = new HashMap<String, String>();
		if (filterUsed) {
			params.put("isUse", "1");
		} else {
			params.put("isUse", "0");
		}
		params.put("size", "20");
		// Resetting here means the next pull-up asks for page 1.
		pageIndex = 0;
		params.put("page", String.valueOf(pageIndex));
		HttpUtils.post("https://api.payapp.example/app/action", HttpActions.UserVouchersList, params,
				requestQueue, new HttpCallbackListener() {

					@Override
					public void onSuccess(String string) {

						progressDialog.dismiss();
						// Both callbacks dismiss the dialog and end the refresh animation before
						// any parsing, so a parse error does not leave the list stuck refreshing.
						prlv_cardwrap.onRefreshComplete();

						try {
							JSONObject jobj = new JSONObject(string);
							Gson gson = new Gson();
							Type type = new TypeToken<List<VouchersEntity>>() {
							}.getType();
							// A null parse result becomes an empty list, which also triggers the
							// no-more-data toast below.
							vouchers = gson.fromJson(jobj.optString("records"), type);
							if (vouchers == null) {
								vouchers = new ArrayList<VouchersEntity>();
							}

							// loadNextPage appends to vouchers and notifies adapter, so the new
							// list and a new adapter built over it are installed together.
							adapter = new CardWrapAdapter(context, vouchers);
							prlv_cardwrap.setAdapter(adapter);

							if (vouchers == null || vouchers.size() == 0) {
								ToastUtils.showToast("没有更多数据啦！");
							}

						} catch (JSONException e) {
							e.printStackTrace();
							AlertDialogUtils.showMessage(context,
									getResources().getString(R.string.json_parse_error));
						}
					}

					@Override
					public void onError(VolleyError volleyError) {

						progressDialog.dismiss();
						prlv_cardwrap.onRefreshComplete();
						AlertDialogUtils.showMessage(context, volleyError.getMessage());

					}
				});
	
	}

	private void loadNextPage(){

		progressDialog.show();
		
		Map<String, String> params = new HashMap<String, String>();
		if (filterUsed) {
			params.put("isUse", "1");
		} else {
			params.put("isUse", "0");
		}
		params.put("size", "20");
		// Asks for the page after the last loaded one without changing pageIndex yet; after the
		// first page, with pageIndex 0, this requests page 1.
		params.put("page", String.valueOf(pageIndex + 1));
		HttpUtils.post("https://api.payapp.example/app/action", HttpActions.UserVouchersList, params,
				requestQueue, new HttpCallbackListener() {

					@Override
					public void onSuccess(String string) {

						progressDialog.dismiss();
						prlv_cardwrap.onRefreshComplete();

						try {
							JSONObject jobj = new JSONObject(string);
							Gson gson = new Gson();
							Type type = new TypeToken<List<VouchersEntity>>() {
							}.getType();
							List<VouchersEntity> nextvouchers = gson.fromJson(jobj.optString("records"), type);
							// pageIndex advances only once the body parses, so after a network or
							// JSON error the next pull-up asks for the same page again; an empty
							// page still advances it.
							pageIndex++;
							if (nextvouchers != null) {
								vouchers.addAll(nextvouchers);
							}

							// The rows were appended to the list this adapter was built over, so a
							// change notice is enough to show them.
							adapter.notifyDataSetChanged();

							if (nextvouchers == null || nextvouchers.size() == 0) {
								ToastUtils.showToast("没有更多数据啦！");
							}

						} catch (JSONException e) {
							e.printStackTrace();
							AlertDialogUtils.showMessage(context,
									getResources().getString(R.string.json_parse_error));
						}
					}

					@Override
					public void onError(VolleyError volleyError) {

						progressDialog.dismiss();
						prlv_cardwrap.onRefreshComplete();
						AlertDialogUtils.showMessage(context, volleyError.getMessage());

					}
				});
		
	}
	
	@OnClick(R.id.tv_cardwrap_watchexporecardwrap)
	public void clickEvent(View view){
		
		switch (view.getId()){
			case R.id.tv_cardwrap_watchexporecardwrap:{
				// Switching to used vouchers hides the text so it cannot be pressed again; the
				// back button undoes this and reloads the unused ones.
				filterUsed= true;
				tv_cardwrap_watchexporecardwrap.setVisibility(View.GONE);
				loadFirstPage();
				break;
			}
		}
	}
	
}
