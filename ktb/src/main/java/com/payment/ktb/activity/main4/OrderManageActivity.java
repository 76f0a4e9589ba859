/*
 * Shows a paged list of orders fetched from the server, filtered by an optional date range and an
 * order status. onCreate binds the views, builds the adapter and status popup in initViews, then
 * requests page 0. Pulling down reloads page 0 and replaces the list. Pulling up requests the next
 * page and appends it. startDate, endDate, orderStatus and pageIndex are shared by both loaders,
 * and the date panel's confirm button and each status popup row change these filters and then
 * reload page 0.
 */
package com.payment.ktb.activity.main4;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.payment.ktb.adapter.OrderManageAdapter;
import com.payment.ktb.constants.ConstantsOrderManage;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.OrderManageEntity;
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

/**
 * 订单管理
 */
public class OrderManageActivity extends BaseActivity {

    @BindView(R.id.iv_ordermanage_date_arror)
    ImageView iv_ordermanage_date_arror;
    @BindView(R.id.iv_ordermanage_status_arror)
    ImageView iv_ordermanage_status_arror;
    @BindView(R.id.tv_ordermanage_status)
    TextView tv_ordermanage_status;
    @BindView(R.id.rl_ordermanage_status)
    RelativeLayout rl_ordermanage_status;
    /**
     * Date-range panel; its visibility is the open/closed state that the date header click toggles
     * and that the arrow icon mirrors.
     */
    @BindView(R.id.rl_ordermanage_date_all)
    RelativeLayout rl_ordermanage_date_all;
    @BindView(R.id.tv_ordermanage_date_starttime)
    TextView tv_ordermanage_date_starttime;
    @BindView(R.id.tv_ordermanage_date_endtime)
    TextView tv_ordermanage_date_endtime;
    @BindView(R.id.prlv_ordermanage)
    PullToRefreshListView prlv_ordermanage;

    /**
     * This is recreated on every first-page load so it always wraps the current orders list.
     * loadNextPage uses it without a null check; initViews creates the first one, so it is set
     * before any page loads.
     */
    OrderManageAdapter adapter;
    /**
     * Stays null until the date panel is first opened or a date is picked, so requests before then
     * send null for ts and te.
     */
    String startDate = null;
    String endDate = null;
    private SimpleCustomPopOrderStatus statusPopup;
    /**
     * Zero-based page number sent with each request; loadFirstPage resets it and loadNextPage
     * advances it.
     */
    private int pageIndex = 0;
    /**
     * Status filter sent with every request; it starts empty and only the status popup rows change
     * it.
     */
    private String orderStatus = "";
    /**
     * Backing list for the adapter; loadFirstPage points the field at a freshly parsed list, while
     * loadNextPage appends to whatever list is current.
     */
    private List<OrderManageEntity> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordermanage);
        setTitleContent("订单管理");
        // Binding must come before initViews, which dereferences prlv_ordermanage.
        ButterKnife.bind(this);
        initViews();
        // BOTH enables pull-down and pull-up on the same list, routed to the two listener methods
        // below.
        prlv_ordermanage.setMode(PullToRefreshBase.Mode.BOTH);
        prlv_ordermanage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                loadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉刷新
                loadNextPage();
            }
        });
        // Initial load with no date range and an empty status; initViews has already created the
        // adapter this relies on.
        loadFirstPage();
    }

    /**
     * Creates the status popup and sets separate labels for the header (true, false) and footer
     * (false, true) loading layouts before the first adapter is attached.
     */
    private void initViews() {
        statusPopup = new SimpleCustomPopOrderStatus(context);
        prlv_ordermanage.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        prlv_ordermanage.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        prlv_ordermanage.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
        prlv_ordermanage.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");
        prlv_ordermanage.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");
        prlv_ordermanage.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        adapter = new OrderManageAdapter(context, orders);
        prlv_ordermanage.setAdapter(adapter);
    }

    /**
     * Requests page 0 with the current filters and, on success, swaps in a new list and adapter
     * instead of appending.
     */
    private void loadFirstPage() {
        progressDialog.show();
        pageIndex = 0;
        Map<String, String> params = new HashMap<>();
        params.put("ts", startDate);
        params.put("te", endDate);
        params.put("orderStatus", orderStatus);
        // Page size; loadNextPage sends the same value so pages line up.
        params.put("limit", "20");
        params.put("page", String.valueOf(pageIndex));
        HttpUtils.post("https://api.shop.example/app/action", HttpActions.OrgChildUserOrder, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // Ends the pull-to-refresh animation in both callbacks, whether this load came
                // from a pull or from a filter change.
                prlv_ordermanage.onRefreshComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    // Empties the list the current adapter still holds before the field is pointed
                    // at the newly parsed list.
                    orders.clear();
                    orders = new Gson().fromJson(
                            json.getJSONArray("records").toString(),
                            new TypeToken<List<OrderManageEntity>>() {
                            }.getType());
                    // A null or empty result is replaced by a fresh empty list, so the adapter
                    // below always receives a non-null list and the old rows disappear.
                    if (orders == null || orders.isEmpty()) {
                        orders = new ArrayList<>();
                        ToastUtils.showToast("没有数据！");
                    }
                    // A new adapter is needed because orders now refers to a different list object
                    // than the one the previous adapter was built on.
                    adapter = new OrderManageAdapter(context, orders);
                    prlv_ordermanage.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                prlv_ordermanage.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * Appends the following page to orders. This relies on adapter already existing from
     * initViews or loadFirstPage.
     */
    private void loadNextPage() {
        // Advances the page before sending, then appends the parsed records to orders and
        // refreshes the existing adapter in place.
        progressDialog.show();
        pageIndex++;
        Map<String, String> params = new HashMap<>();
        params.put("ts", startDate);
        params.put("te", endDate);
        params.put("orderStatus", orderStatus);
        params.put("limit", "20");
        params.put("page", String.valueOf(pageIndex));
        HttpUtils.post("https://api.shop.example/app/action", HttpActions.OrgChildUserOrder, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                prlv_ordermanage.onRefreshComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    List<OrderManageEntity> mLoadOrders = new Gson().fromJson(
                            json.getJSONArray("records").toString(),
                            new TypeToken<List<OrderManageEntity>>() {
                            }.getType());
                    if (mLoadOrders == null || mLoadOrders.isEmpty()) {
                        ToastUtils.showToast("没有更多数据啦！");
                    } else {
                        // Appending to the same list the adapter wraps is what lets
                        // notifyDataSetChanged show the new rows.
                        orders.addAll(mLoadOrders);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Rolls the page back after a failed request so the next pull asks for the same
                // page: after page 0 loads, a pull sends page 1; if it fails, pageIndex returns to
                // 0 and the next pull sends 1 again.
                pageIndex--;
                progressDialog.dismiss();
                prlv_ordermanage.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * One handler for every clickable view in the filter bar and date panel, dispatched by view
     * id.
     */
    @OnClick({R.id.rl_ordermanage_date, R.id.rl_ordermanage_status, R.id.rl_ordermanage_research,
            R.id.tv_ordermanage_date_starttime, R.id.tv_ordermanage_date_endtime,
            R.id.rl_ordermanage_date_delete, R.id.btn_ordermanage_date_confirm})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_ordermanage_date:
                // Toggles the date panel; the arrow points down when closed and up when open.
                if (rl_ordermanage_date_all.getVisibility() == View.VISIBLE) {
                    rl_ordermanage_date_all.setVisibility(View.GONE);
                    iv_ordermanage_date_arror.setImageResource(R.mipmap.order_arror_down);
                } else {
                    // Defaults are filled only while the start field is empty, so later openings
                    // keep whatever range was last shown.
                    if (TextUtils.isEmpty(tv_ordermanage_date_starttime.getText().toString())) {
                        Calendar calendar = Calendar.getInstance();//取当前日期。
                        Date date = new Date();
                        calendar.setTime(date);
                        // Moves the calendar seven days back, so the default range runs from a
                        // week ago at 00:00:00 through today at 23:59:59.
                        calendar.add(Calendar.DATE, -7);
                        tv_ordermanage_date_starttime.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
                        tv_ordermanage_date_endtime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                        // Setting these here means the default range applies to later pull
                        // refreshes even if the panel is closed through the delete row without
                        // confirming.
                        startDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00:00";
                        endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 23:59:59";
                    }
                    rl_ordermanage_date_all.setVisibility(View.VISIBLE);
                    iv_ordermanage_date_arror.setImageResource(R.mipmap.order_arror_up);
                }
                break;
            case R.id.rl_ordermanage_status:
                if (statusPopup.isShowing()) {
                    statusPopup.dismiss();
                    iv_ordermanage_status_arror.setImageResource(R.mipmap.order_arror_down);
                } else {
                    // Places the popup just below the status header with a 5-unit vertical offset
                    // and no background dimming.
                    statusPopup.offset(0f, 5f)
                            .anchorView(rl_ordermanage_status)
                            .gravity(Gravity.BOTTOM)
                            .showAnim(new BounceTopEnter())
                            .dismissAnim(new SlideTopExit())
                            .dimEnabled(false)
                            .show();
                    iv_ordermanage_status_arror.setImageResource(R.mipmap.order_arror_up);
                }
                break;
            case R.id.rl_ordermanage_research:
                // Opens OrderManageResearchActivity; the list and filters here are left untouched.
                openActivity(OrderManageResearchActivity.class);
                break;
            case R.id.tv_ordermanage_date_starttime:
                pickStartDate();
                break;
            case R.id.tv_ordermanage_date_endtime:
                pickEndDate();
                break;
            // Closes the panel without reloading; startDate and endDate keep their current values.
            case R.id.rl_ordermanage_date_delete:
                rl_ordermanage_date_all.setVisibility(View.GONE);
                iv_ordermanage_date_arror.setImageResource(R.mipmap.order_arror_down);
                break;
            // Closes the panel and reloads page 0 with the range currently held in startDate and
            // endDate.
            case R.id.btn_ordermanage_date_confirm:
                rl_ordermanage_date_all.setVisibility(View.GONE);
                iv_ordermanage_date_arror.setImageResource(R.mipmap.order_arror_down);
                loadFirstPage();
                break;
        }
    }

    /**
     * 选择开始时间
     */
    private void pickStartDate() {
        // Only updates startDate and the start label; the list is not reloaded until the confirm
        // button is pressed.
        ToastUtils.showToast("请选择开始时间！");
        DatePickerDialog mDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, hence month + 1; %d does not zero-pad, so a
                // picked day 5 in the first month yields year-1-5 rather than the yyyy-MM-dd form
                // used by the default range.
                String formatDate = String.format("%d-%d-%d", year, (month + 1), day);
                startDate = formatDate + " 00:00:00";
                tv_ordermanage_date_starttime.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        mDialog.show();
    }

    /**
     * 选择结束时间
     */
    private void pickEndDate() {
        ToastUtils.showToast("请选择结束时间！");
        DatePickerDialog mDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The time suffix 23:59:59 makes the end date include the whole chosen day.
                String formatDate = String.format("%d-%d-%d", year, (month + 1), day);
                endDate = formatDate + " 23:59:59";
                tv_ordermanage_date_endtime.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        mDialog.show();
    }

    /**
     * Dropdown listing four status choices; as an inner class it reads and writes the activity's
     * orderStatus, header views and statusPopup directly.
     */
    class SimpleCustomPopOrderStatus extends BasePopup<SimpleCustomPopOrderStatus> {
        @BindView(R.id.tv_ordermanage_status_item1)
        TextView tv_ordermanage_status_item1;
        @BindView(R.id.tv_ordermanage_status_item2)
        TextView tv_ordermanage_status_item2;
        @BindView(R.id.tv_ordermanage_status_item3)
        TextView tv_ordermanage_status_item3;
        @BindView(R.id.tv_ordermanage_status_item4)
        TextView tv_ordermanage_status_item4;
        @BindView(R.id.rl_ordermanage_status_item1)
        RelativeLayout rl_ordermanage_status_item1;
        @BindView(R.id.rl_ordermanage_status_item2)
        RelativeLayout rl_ordermanage_status_item2;
        @BindView(R.id.rl_ordermanage_status_item3)
        RelativeLayout rl_ordermanage_status_item3;
        @BindView(R.id.rl_ordermanage_status_item4)
        RelativeLayout rl_ordermanage_status_item4;
        @BindView(R.id.iv_ordermanage_status_item1)
        ImageView iv_ordermanage_status_item1;
        @BindView(R.id.iv_ordermanage_status_item2)
        ImageView iv_ordermanage_status_item2;
        @BindView(R.id.iv_ordermanage_status_item3)
        ImageView iv_ordermanage_status_item3;
        @BindView(R.id.iv_ordermanage_status_item4)
        ImageView iv_ordermanage_status_item4;

        public SimpleCustomPopOrderStatus(Context context) {
            super(context);
            // Touches outside the popup do not close it; it closes through a row click or another
            // click on the status header.
            setCanceledOnTouchOutside(false);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.dialog_ordermanage_orderstatus, null);
            // Binds this popup's own annotated fields to the inflated layout, separately from the
            // activity's binding.
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Runs before each show and reinstalls the four row listeners; each listener marks
            // only its own row with the check icon, closes the popup, copies the row's label into
            // the header, sets orderStatus and reloads page 0.
            rl_ordermanage_status_item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_ordermanage_status_item1.setVisibility(View.VISIBLE);
                    iv_ordermanage_status_item2.setVisibility(View.GONE);
                    iv_ordermanage_status_item3.setVisibility(View.GONE);
                    iv_ordermanage_status_item4.setVisibility(View.GONE);
                    statusPopup.dismiss();
                    iv_ordermanage_status_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_ordermanage_status.setText(tv_ordermanage_status_item1.getText());
                    // The first row removes the status filter by restoring the empty value the
                    // field starts with.
                    orderStatus = "";
                    loadFirstPage();
                }
            });
            rl_ordermanage_status_item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_ordermanage_status_item2.setVisibility(View.VISIBLE);
                    iv_ordermanage_status_item1.setVisibility(View.GONE);
                    iv_ordermanage_status_item3.setVisibility(View.GONE);
                    iv_ordermanage_status_item4.setVisibility(View.GONE);
                    statusPopup.dismiss();
                    iv_ordermanage_status_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_ordermanage_status.setText(tv_ordermanage_status_item2.getText());
                    // The status codes are turned into strings by concatenation because the
                    // request parameters are a String map.
                    orderStatus = ConstantsOrderManage.INIT.getCode() + "";
                    loadFirstPage();
                }
            });
            rl_ordermanage_status_item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_ordermanage_status_item3.setVisibility(View.VISIBLE);
                    iv_ordermanage_status_item1.setVisibility(View.GONE);
                    iv_ordermanage_status_item2.setVisibility(View.GONE);
                    iv_ordermanage_status_item4.setVisibility(View.GONE);
                    statusPopup.dismiss();
                    iv_ordermanage_status_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_ordermanage_status.setText(tv_ordermanage_status_item3.getText());
                    orderStatus = ConstantsOrderManage.SUCC.getCode() + "";
                    loadFirstPage();
                }
            });
            rl_ordermanage_status_item4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_ordermanage_status_item4.setVisibility(View.VISIBLE);
                    iv_ordermanage_status_item1.setVisibility(View.GONE);
                    iv_ordermanage_status_item2.setVisibility(View.GONE);
                    iv_ordermanage_status_item3.setVisibility(View.GONE);
                    statusPopup.dismiss();
                    iv_ordermanage_status_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_ordermanage_status.setText(tv_ordermanage_status_item4.getText());
                    orderStatus = ConstantsOrderManage.FAIL.getCode() + "";
                    loadFirstPage();
                }
            });
        }
    }
}
