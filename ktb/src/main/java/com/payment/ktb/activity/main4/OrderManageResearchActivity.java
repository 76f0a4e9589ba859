/*
 * Searches a merchant's orders by the typed name and shows them in a pull-to-refresh list, 20
 * records per request. The search button and a pull-down both check the name and then call
 * loadFirstPage. That method resets page to 0, replaces orderList and builds a new adapter. A
 * pull-up calls loadNextPage, which increments page and appends to that same list through that
 * adapter. page, orderList and adapter are shared by both loaders, so loadNextPage falls back to a
 * first load until an adapter exists.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import com.payment.ktb.adapter.OrderManageAdapter;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.OrderManageEntity;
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
 * 订单搜索页面
 */
public class OrderManageResearchActivity extends BaseActivity {

	/**
	 * 商户名称输入框
	 */
	@BindView(R.id.et_ordermanageresearch_userName)
	EditText et_ordermanageresearch_userName;

	/**
	 * 搜索客户按钮
	 */
	@BindView(R.id.btn_ordermanageresearch_research)
	Button btn_ordermanageresearch_research;

	/**
	 * 下拉刷新列表
	 */
	@BindView(R.id.prlv_ordermanageresearch)
	PullToRefreshListView prlv_ordermanageresearch;

	/**
	 * 没有客户布局
	 */
	@BindView(R.id.rl_ordermanageresrearch_nocustomer)
	RelativeLayout rl_ordermanageresrearch_nocustomer;

	/**
	 * 当前页码
	 */
	private int page = 0;

	/**
	 * 数据适配器
	 */
	OrderManageAdapter adapter;

	/**
	 * 订单列表
	 */
	private List<OrderManageEntity> orderList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ordermanageresearch);
		setTitleContent("订单管理");
		// bind must run after setContentView, because the views must exist, and before the
		// listener setup below, which uses the bound list view.
		ButterKnife.bind(this);

		setupPullLabels();
		// BOTH turns on pull-down (first page) and pull-up (next page) together.
		prlv_ordermanageresearch.setMode(PullToRefreshBase.Mode.BOTH);
		prlv_ordermanageresearch.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (isUserNameValid()) {
					loadFirstPage();
				} else {
					// Even when no request is sent, the refresh has to be ended here, or the list
					// keeps showing its loading header.
					prlv_ordermanageresearch.onRefreshComplete();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadNextPage();
			}
		});
	}

	/**
	 * 设置下拉上拉提示
	 */
	private void setupPullLabels() {
		// (true, false) addresses the header used by pull-down; the (false, true) calls below
		// address the footer used by pull-up.
		prlv_ordermanageresearch.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		prlv_ordermanageresearch.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
		prlv_ordermanageresearch.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
		prlv_ordermanageresearch.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");
		prlv_ordermanageresearch.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");
		prlv_ordermanageresearch.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
	}

	/**
	 * 检查商户名称是否合法
	 */
	private boolean isUserNameValid(){
		// The text is trimmed first, so a name of only spaces counts as empty and shows the toast.
		if (!TextUtils.isEmpty(et_ordermanageresearch_userName.getText().toString().trim())){
			return true;
		}else {
			ToastUtils.showToast("请先输入商户名称");
			return false;
		}
	}

	/**
	 * 加载第一页
	 */
	private void loadFirstPage() {

		progressDialog.show();

		// 载入第一页重置page
		page = 0;
		// 交易网络请求
		Map<String, String> map_param = new HashMap<String, String>();
		map_param.put("userName", et_ordermanageresearch_userName.getText().toString().trim());
		map_param.put("limit", "20");
		// page is sent as a decimal string: "0" for the first load, then "1", "2" and so on from
		// loadNextPage.
		map_param.put("page", String.valueOf(page));

		// Both loaders post the same action with the same name and limit; only the page value
		// differs.
		HttpUtils.post("https://api.merchant.example/app/action", HttpActions.OrgChildUserOrder, map_param, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String result) {
				JSONObject json;
				try {
					// 解析数据
					progressDialog.dismiss();
					// The dialog and the refresh header are closed before parsing, so a JSON error
					// below still leaves the screen usable.
					prlv_ordermanageresearch.onRefreshComplete();
					json = new JSONObject(result);
					orderList.clear();
					// orderList becomes a new list object here; that is why a new adapter is built
					// below instead of notifying an old one.
					orderList = new Gson().fromJson(json.getJSONArray("records").toString(), new TypeToken<List<OrderManageEntity>>() {
					}.getType());

					// 处理列表
					if (orderList != null && !orderList.isEmpty()){
						// A non-empty result shows the list and hides the no-customer layout; an
						// empty one does the reverse.
						rl_ordermanageresrearch_nocustomer.setVisibility(View.GONE);
						prlv_ordermanageresearch.setVisibility(View.VISIBLE);

						// loadNextPage later appends to this same orderList and calls
						// notifyDataSetChanged on this adapter.
						adapter = new OrderManageAdapter(context, orderList);
						prlv_ordermanageresearch.setAdapter(adapter);
					}else {
						rl_ordermanageresrearch_nocustomer.setVisibility(View.VISIBLE);
						prlv_ordermanageresearch.setVisibility(View.GONE);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					// Reached when, for example, the response is not JSON or has no "records"
					// array.
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}

			@Override
			public void onError(VolleyError error) {
				progressDialog.dismiss();
				prlv_ordermanageresearch.onRefreshComplete();
				AlertDialogUtils.showMessage(context, error.getMessage());
			}
		});
	}

	/**
	 * 加载下一页数据
	 */
	private void loadNextPage() {
		// With no adapter, no first page has loaded yet, so a pull-up acts like a pull-down: check
		// the name, then load page 0.
		if (adapter == null) {
			if (isUserNameValid()) {
				loadFirstPage();
			} else {
				prlv_ordermanageresearch.onRefreshComplete();
			}
			return;
		}

		progressDialog.show();
		// page is raised before the request so that it names the page being fetched; after a first
		// load it goes from 0 to 1.
		++page;
		// 交易网络请求
		Map<String, String> map_param = new HashMap<String, String>();
		map_param.put("userName", et_ordermanageresearch_userName.getText().toString().trim());
		map_param.put("limit", "20");
		map_param.put("page", String.valueOf(page));

		HttpUtils.post("https://api.merchant.example/app/action", HttpActions.OrgChildUserOrder, map_param, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String result) {
				JSONObject json;
				try {
					// 解析数据
					progressDialog.dismiss();
					prlv_ordermanageresearch.onRefreshComplete();
					json = new JSONObject(result);
					List<OrderManageEntity> loadMoreOrderList = new Gson().fromJson(json.getJSONArray("records").toString(), new TypeToken<List<OrderManageEntity>>() {
					}.getType());

					// 处理列表
					if (loadMoreOrderList != null && !loadMoreOrderList.isEmpty()) {
						// New records are added to the list that the adapter already shows, and
						// the notify call redraws the list with them.
						orderList.addAll(loadMoreOrderList);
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
				// A failed request rolls page back, so the next pull-up asks for the same page
				// again.
				--page;
				progressDialog.dismiss();
				prlv_ordermanageresearch.onRefreshComplete();
				AlertDialogUtils.showMessage(context, error.getMessage());
			}
		});
	}

	@OnClick({
			R.id.btn_ordermanageresearch_research
	})
	public void clickEvent(View v) {
		switch (v.getId()) {
			// 搜索用户按钮
			case R.id.btn_ordermanageresearch_research:
				// No onRefreshComplete is needed here, because a button click does not start the
				// pull refresh header.
				if (isUserNameValid()){
					loadFirstPage();
				}
				break;
			default:
				break;
		}
	}
}
