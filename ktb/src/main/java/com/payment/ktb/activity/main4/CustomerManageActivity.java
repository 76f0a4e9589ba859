/*
 * Shows a paged list of merchant customers fetched from the server, filtered by a date range and a
 * customer status. onCreate binds the views, builds the status popup, and hooks pull-down to
 * loadFirstPage and pull-up to loadNextPage before loading page 0. Both loaders post the same
 * filter fields and the shared page counter; the first-page load replaces the customers list and
 * creates a new adapter, while the next-page load appends to that list and notifies the existing
 * adapter. clickEvent toggles the date panel and the status popup and opens date pickers, while
 * the confirm button and each popup row change a filter and reload from page 0.
 */
package com.payment.ktb.activity.main4;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.CustomerManageAdapter;
import com.payment.ktb.constants.ConstantsCustomer;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.CustomerManageEntity;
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

public class CustomerManageActivity extends BaseActivity {
    @BindView(R.id.iv_customermanage_date_arror) ImageView iv_customermanage_date_arror;
    @BindView(R.id.iv_customermanage_status_arror) ImageView iv_customermanage_status_arror;
    @BindView(R.id.tv_customermanage_status) TextView tv_customermanage_status;
    @BindView(R.id.rl_customermanage_status) RelativeLayout rl_customermanage_status;
    @BindView(R.id.rl_customermanage_date_all) RelativeLayout rl_customermanage_date_all;
    @BindView(R.id.tv_customermanage_date_starttime) TextView tv_customermanage_date_starttime;
    @BindView(R.id.tv_customermanage_date_endtime) TextView tv_customermanage_date_endtime;
    @BindView(R.id.prlv_customermanage) PullToRefreshListView prlv_customermanage;

    /**
     * Null until a date is chosen or defaulted; startDate carries 00:00:00 and endDate 23:59:59 so
     * the range covers whole days, and null values are still put into the request map.
     */
    String startDate = null; //开始时间
    String endDate = null; //结束时间
    /**
     * Zero-based page index sent with each request: loadFirstPage resets it to 0, loadNextPage
     * increments it before sending and decrements it again when the request fails.
     */
    private int page = 0; //页码
    /**
     * An empty string means no status filter; the popup rows set it to a status code or back to
     * empty.
     */
    private String userStatus = ""; //用户状态
    private SimpleCustomPopCustomerStatus statusPopup; //状态弹出窗
    CustomerManageAdapter adapter;    //商户数据适配器
    /**
     * Replaced wholesale by loadFirstPage and appended to by loadNextPage; the adapter wraps this
     * same list object, so rows added by addAll appear after notifyDataSetChanged.
     */
    private List<CustomerManageEntity> customers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custommanage);
        setTitleContent("商户管理");   //由父类提供的方法设置标题
        // Binding has to follow setContentView so the views exist, and precede setupRefreshLabels,
        // which uses prlv_customermanage.
        ButterKnife.bind(this);
        setupRefreshLabels();

        //下拉刷新和上拉加载
        prlv_customermanage.setMode(PullToRefreshBase.Mode.BOTH);
        // OnRefreshListener2 separates the two gestures: pull-down restarts at page 0 and pull-up
        // asks for the next page.
        prlv_customermanage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //刷新动作
                loadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载动作
                loadNextPage();
            }
        });

        // The initial load runs with no filters: null dates and an empty status.
        loadFirstPage();
    }

    /**
     * 创建状态弹出窗，并设置刷新时各种状况下的标签
     */
    private void setupRefreshLabels() {
        // Created once and reused; clickEvent and the row handlers show and dismiss this same
        // instance.
        statusPopup = new SimpleCustomPopCustomerStatus(context);

        // getLoadingLayoutProxy(true, false) addresses the header shown on pull-down and (false,
        // true) the footer shown on pull-up, so each gets its own labels.
        prlv_customermanage.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        prlv_customermanage.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        prlv_customermanage.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
        prlv_customermanage.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");
        prlv_customermanage.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");
        prlv_customermanage.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        // Shown before the request and dismissed on the success, parse-failure and error paths
        // below.
        progressDialog.show();
        // Resetting here means every new filter starts from the first page.
        page = 0;
        Map<String, String> params = new HashMap<>();
        params.put("ts", startDate);
        params.put("te", endDate);
        params.put("userStatus", userStatus);
        // Each request asks for 20 records per page.
        params.put("limit", "20");
        params.put("page", String.valueOf(page));
        // Posts the OrgChildUser action with the filter map; the outcome comes back through the
        // listener.
        HttpUtils.post("https://api.platform.example/app/action", HttpActions.OrgChildUser, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    progressDialog.dismiss();
                    prlv_customermanage.onRefreshComplete();
                    // The old list is emptied and the adapter notified before parsing, so stale
                    // rows disappear even if reading the records fails below.
                    customers.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    // Gson builds a new list from the records array; a response without that array
                    // makes getJSONArray throw JSONException, which the catch handles.
                    customers = new Gson().fromJson(object.getJSONArray("records").toString(), new TypeToken<List<CustomerManageEntity>>(){}.getType());
                    // A null or empty result becomes an empty ArrayList, so the adapter and later
                    // addAll calls always have a list.
                    if (customers == null || customers.isEmpty()) {
                        customers = new ArrayList<>();
                        ToastUtils.showToast("没有数据！");
                    }
                    // A fresh adapter over the new list object; loadNextPage relies on this
                    // adapter wrapping customers.
                    adapter = new CustomerManageAdapter(context, customers);
                    prlv_customermanage.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    prlv_customermanage.onRefreshComplete();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                prlv_customermanage.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // Without an adapter no first page has been shown yet, so a pull-up falls back to a full
        // first load.
        if (adapter == null) {
            loadFirstPage();
            return;
        }
        progressDialog.show();
        // Incremented before the request; for example, with page 0 loaded, the request asks for
        // page 1.
        page ++;
        Map<String, String> params = new HashMap<>();
        params.put("ts", startDate);
        params.put("te", endDate);
        params.put("userStatus", userStatus);
        params.put("limit", "20");
        params.put("page", String.valueOf(page));
        HttpUtils.post("https://api.platform.example/app/action", HttpActions.OrgChildUser, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    progressDialog.dismiss();
                    prlv_customermanage.onRefreshComplete();
                    List<CustomerManageEntity> list = new Gson().fromJson(object.getJSONArray("records").toString(), new TypeToken<List<CustomerManageEntity>>(){}.getType());
                    // On an empty page, page keeps its incremented value and nothing is added to
                    // the list.
                    if (list == null || list.isEmpty()) {
                        ToastUtils.showToast("没有更多数据啦！");
                    } else {
                        // Appending to the same list the adapter wraps means notifyDataSetChanged
                        // is enough to show the new rows.
                        customers.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    prlv_customermanage.onRefreshComplete();
                    // Rolling back means a retry requests the same page; for example, a failed
                    // request for page 2 leaves page at 1, so the next pull-up asks for 2 again.
                    page --;
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                prlv_customermanage.onRefreshComplete();
                page --;
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * The ids listed here must match the seven views for which the binder attaches listeners.
     */
    @OnClick({
            R.id.rl_customermanage_status,
            R.id.rl_customermanage_research,
            R.id.rl_customermanage_date,
            R.id.tv_customermanage_date_starttime,
            R.id.tv_customermanage_date_endtime,
            R.id.rl_customermanage_date_delete,
            R.id.btn_customermanage_date_confirm
    })
    public void clickEvent(View view) {
        // Each case handles one of those ids; any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_customermanage_date:
                // The date row toggles the panel, and the arrow icon mirrors whether the panel is
                // open.
                if (rl_customermanage_date_all.getVisibility() == View.VISIBLE) {
                    //关闭时间选择
                    rl_customermanage_date_all.setVisibility(View.GONE);
                    iv_customermanage_date_arror.setImageResource(R.mipmap.order_arror_down);
                } else {
                    // Defaults are filled in only while the start label is empty, so a range
                    // already picked survives closing and reopening the panel.
                    if (TextUtils.isEmpty(tv_customermanage_date_starttime.getText().toString())) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(new Date());
                        // The default range covers the last seven days, from today minus 7 days at
                        // 00:00:00 through today at 23:59:59.
                        cal.add(Calendar.DATE, -7);
                        tv_customermanage_date_starttime.setText(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));
                        tv_customermanage_date_endtime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                        startDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 00:00:00";
                        endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 23:59:59";
                    }
                    //开启时间选择
                    rl_customermanage_date_all.setVisibility(View.VISIBLE);
                    iv_customermanage_date_arror.setImageResource(R.mipmap.order_arror_up);
                }
                break;
            case R.id.rl_customermanage_status:
                // The status row toggles the shared popup; its arrow points up while the popup is
                // shown and is reset to down here or when a row is chosen.
                if (statusPopup.isShowing()) {
                    statusPopup.dismiss();
                    iv_customermanage_status_arror.setImageResource(R.mipmap.order_arror_down);
                } else {
                    // The popup is anchored below the status row at a vertical offset of 5,
                    // without dimming the background.
                    statusPopup.offset(0, 5)
                            .anchorView(rl_customermanage_status)
                            .gravity(Gravity.BOTTOM)
                            .showAnim(new BounceTopEnter())
                            .dismissAnim(new SlideTopExit())
                            .dimEnabled(false)
                            .show();
                    iv_customermanage_status_arror.setImageResource(R.mipmap.order_arror_up);
                }
                break;
            case R.id.rl_customermanage_research:
                openActivity(CustomerResearchActivity.class);
                break;
            case R.id.tv_customermanage_date_starttime:
                showStartDatePicker();
                break;
            case R.id.tv_customermanage_date_endtime:
                showEndDatePicker();
                break;
            // Delete only hides the panel; the chosen dates stay in startDate and endDate and are
            // still sent by later loads.
            case R.id.rl_customermanage_date_delete:
                rl_customermanage_date_all.setVisibility(View.GONE);
                iv_customermanage_date_arror.setImageResource(R.mipmap.order_arror_down);
                break;
            // Confirm hides the panel and reloads from page 0 with the current date range.
            case R.id.btn_customermanage_date_confirm:
                rl_customermanage_date_all.setVisibility(View.GONE);
                iv_customermanage_date_arror.setImageResource(R.mipmap.order_arror_down);
                loadFirstPage();
                break;
        }
    }

    private void showStartDatePicker() {
        ToastUtils.showToast("请选择开始时间！");
        // The dialog opens on today's date, with year, month and day read from separate Calendar
        // instances.
        DatePickerDialog pickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, hence month + 1; parts are not zero-padded, so
                // month index 2 with day 5 gives a -3-5 ending.
                String date = String.format("%d-%d-%d", year, month + 1, day);
                // The start time is fixed at midnight so the whole chosen day is included.
                startDate = date + " 00:00:00";
                tv_customermanage_date_starttime.setText(year + "-" + (month +1) + "-" + day);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }

    private void showEndDatePicker() {
        ToastUtils.showToast("请选择结束时间！");
        DatePickerDialog pickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String date = String.format("%d-%d-%d", year, month + 1, day);
                // The end time is fixed at 23:59:59 so the whole chosen end day is included.
                endDate = date + " 23:59:59";
                tv_customermanage_date_endtime.setText(year + "-" + (month +1) + "-" + day);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }

    //商户状态筛选弹出窗
    class SimpleCustomPopCustomerStatus extends BasePopup<SimpleCustomPopCustomerStatus> {
        /**
         * Four rows, each with a check icon, a clickable layout and a label; suffix n in all three
         * groups belongs to the same row.
         */
        @BindView(R.id.iv_customermanage_status_item1) ImageView iv_customermanage_status_item1;
        @BindView(R.id.iv_customermanage_status_item2) ImageView iv_customermanage_status_item2;
        @BindView(R.id.iv_customermanage_status_item3) ImageView iv_customermanage_status_item3;
        @BindView(R.id.iv_customermanage_status_item4) ImageView iv_customermanage_status_item4;
        @BindView(R.id.rl_customermanage_status_item1) RelativeLayout rl_customermanage_status_item1;
        @BindView(R.id.rl_customermanage_status_item2) RelativeLayout rl_customermanage_status_item2;
        @BindView(R.id.rl_customermanage_status_item3) RelativeLayout rl_customermanage_status_item3;
        @BindView(R.id.rl_customermanage_status_item4) RelativeLayout rl_customermanage_status_item4;
        @BindView(R.id.tv_customermanage_status_item1) TextView tv_customermanage_status_item1;
        @BindView(R.id.tv_customermanage_status_item2) TextView tv_customermanage_status_item2;
        @BindView(R.id.tv_customermanage_status_item3) TextView tv_customermanage_status_item3;
        @BindView(R.id.tv_customermanage_status_item4) TextView tv_customermanage_status_item4;

        /**
         * Touching outside does not close the popup; it closes through the status-row toggle or a
         * row click.
         */
        public SimpleCustomPopCustomerStatus(Context context) {
            super(context);
            setCanceledOnTouchOutside(false);
        }

        @Override
        public View onCreateView() {
            // The layout is inflated and bound here, so the fields are usable only after
            // onCreateView has run.
            View inflate = View.inflate(mContext, R.layout.dialog_customermanage_customerstatus, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Each row shows only its own check icon, closes the popup, copies its label into the
            // status text, sets the enclosing activity's userStatus and reloads from page 0; this
            // first row clears the filter with an empty code.
            rl_customermanage_status_item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_customermanage_status_item1.setVisibility(View.VISIBLE);
                    iv_customermanage_status_item2.setVisibility(View.GONE);
                    iv_customermanage_status_item3.setVisibility(View.GONE);
                    iv_customermanage_status_item4.setVisibility(View.GONE);
                    statusPopup.dismiss();
                    iv_customermanage_status_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_customermanage_status.setText(tv_customermanage_status_item1.getText());
                    userStatus = "";
                    loadFirstPage();
                }
            });
            rl_customermanage_status_item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_customermanage_status_item2.setVisibility(View.VISIBLE);
                    iv_customermanage_status_item1.setVisibility(View.GONE);
                    iv_customermanage_status_item3.setVisibility(View.GONE);
                    iv_customermanage_status_item4.setVisibility(View.GONE);
                    statusPopup.dismiss();
                    iv_customermanage_status_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_customermanage_status.setText(tv_customermanage_status_item2.getText());
                    // The constant's code is turned into its string form by concatenation, since
                    // the request map holds strings.
                    userStatus = ConstantsCustomer.INIT.getCode() + "";
                    loadFirstPage();
                }
            });
            rl_customermanage_status_item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_customermanage_status_item3.setVisibility(View.VISIBLE);
                    iv_customermanage_status_item1.setVisibility(View.GONE);
                    iv_customermanage_status_item2.setVisibility(View.GONE);
                    iv_customermanage_status_item4.setVisibility(View.GONE);
                    statusPopup.dismiss();
                    iv_customermanage_status_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_customermanage_status.setText(tv_customermanage_status_item3.getText());
                    userStatus = ConstantsCustomer.PASS.getCode() + "";
                    loadFirstPage();
                }
            });
            rl_customermanage_status_item4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_customermanage_status_item4.setVisibility(View.VISIBLE);
                    iv_customermanage_status_item1.setVisibility(View.GONE);
                    iv_customermanage_status_item2.setVisibility(View.GONE);
                    iv_customermanage_status_item3.setVisibility(View.GONE);
                    statusPopup.dismiss();
                    iv_customermanage_status_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_customermanage_status.setText(tv_customermanage_status_item4.getText());
                    userStatus = ConstantsCustomer.FAIL.getCode() + "";
                    loadFirstPage();
                }
            });
        }
    }
}
