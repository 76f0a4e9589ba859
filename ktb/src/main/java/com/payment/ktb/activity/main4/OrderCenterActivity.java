/*
 * Shows a paged, pull-to-refresh list of payment orders filtered by a date range and a product
 * type. onCreate sets a default range running from seven days ago at 00:00:00 to today at
 * 23:59:59, builds the two filter popups and loads page 0. loadFirstPage and loadNextPage post ts,
 * te, product and page to the same action. Their success handlers flatten the "records" object
 * into the shared entities list: one header entry per date key, followed by one entry per order
 * under that key. The type popup changes productCode, and the date popup's pickers change
 * startTime and endTime; confirming either popup reloads from the first page. Tapping a non-header
 * row opens OrderCenterResultActivity with that order's details.
 */
package com.payment.ktb.activity.main4;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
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
import com.payment.ktb.adapter.OrderCenterAdapter;
import com.payment.ktb.constants.ConstantsPay;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.OrderCenterEntity;
import com.payment.ktb.model.OrderCenterFullEntity;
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
import java.util.Set;

/**
 * The activity is also the item-click listener for the order list, so list taps arrive at
 * onItemClick.
 */
public class OrderCenterActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.iv_ordercenter_date_arror)
    ImageView iv_ordercenter_date_arror;
    @BindView(R.id.iv_ordercenter_type_arror)
    ImageView iv_ordercenter_type_arror;
    @BindView(R.id.rl_ordercenter_type)
    RelativeLayout rl_ordercenter_type;
    @BindView(R.id.rl_ordercenter_date)
    RelativeLayout rl_ordercenter_date;
    @BindView(R.id.tv_ordercenter_type)
    TextView tv_ordercenter_type;
    @BindView(R.id.prlv_ordercenter)
    PullToRefreshListView prlv_ordercenter;
    /**
     * Both popups are created once in onCreate and reused. clickEvent shows or hides the same
     * instance, and the popups' handlers call back into the activity.
     */
    private SimpleCustomPopOrderType typePopup;
    private SimpleCustomPopOrderDate datePopup;
    /**
     * Assigned only in SimpleCustomPopOrderDate.onCreateView, by findViewById rather than by the
     * binder. The date picker callbacks update their text to show the chosen day.
     */
    TextView startTimeView;
    TextView endTimeView;
    /**
     * Null until the first successful load. On success, loadFirstPage installs a new adapter,
     * while loadNextPage reuses an existing one and only notifies it.
     */
    private OrderCenterAdapter adapter;
    /**
     * Flat list shared by both loaders and onItemClick. Date header entries, which have only the
     * date set, are interleaved with order entries, which leave the date unset.
     */
    private List<OrderCenterEntity> entities = new ArrayList<>();
    /**
     * Sent as the product parameter. The type popup sets it to empty for its first option and to a
     * ConstantsPay code for each of the others.
     */
    private String productCode = "";
    /**
     * Filled in onCreate and by the start picker, as a date followed by 00:00:00, and sent as ts.
     */
    String startTime = null;
    /**
     * Set when the activity is constructed to today's date with 23:59:59, so the whole current day
     * is included. The end picker may replace it; it is sent as te.
     */
    String endTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 23:59:59";
    /**
     * Page number of the last requested page. loadFirstPage resets it to 0 and loadNextPage
     * advances it.
     */
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordercenter);
        setTitleContent("订单中心");
        // Must follow setContentView so the annotated views can be found. The binder also wires
        // the two filter rows to clickEvent.
        ButterKnife.bind(this);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // 得到七天前
        calendar.add(Calendar.DATE, -7);
        // Together with endTime this covers eight calendar days: if today is day 10, the range
        // runs from day 3 at 00:00:00 to day 10 at 23:59:59.
        startTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00:00";
        // Both popups are constructed before the first load. Their option and confirm handlers
        // later change the filters and reload.
        typePopup = new SimpleCustomPopOrderType(context);
        datePopup = new SimpleCustomPopOrderDate(context);
        // BOTH enables pulling down to reload from page 0 and pulling up to append the next page.
        prlv_ordercenter.setMode(PullToRefreshBase.Mode.BOTH);
        prlv_ordercenter.setOnItemClickListener(this);

        // OnRefreshListener2 reports the two pull directions separately, so each direction can run
        // its own loader.
        prlv_ordercenter.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The (true, false) proxy addresses only the top loading layout, so these labels
                // don't affect the pull-up footer.
                prlv_ordercenter.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
                prlv_ordercenter.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示
                prlv_ordercenter.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");// 刷新时
                loadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The (false, true) proxy addresses only the bottom loading layout.
                prlv_ordercenter.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
                prlv_ordercenter.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
                prlv_ordercenter.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
                loadNextPage();
            }
        });

        // The initial fetch uses the default seven-days-back range and no product filter.
        loadFirstPage();
    }

    /**
     * Fetches the page after pageNo and appends its entries to the current list without clearing
     * it.
     */
    private void loadNextPage() {
        progressDialog.show();
        // Incremented before the request so the new value is sent: after the first page (0), the
        // first pull-up asks for page 1.
        pageNo ++;
        Map<String, String> params = new HashMap<>();
        params.put("ts", startTime);
        params.put("te", endTime);
        params.put("product", productCode);
        params.put("page", String.valueOf(pageNo));
        // Same endpoint, action and parameters as loadFirstPage; only the page value and the way
        // the result is merged differ.
        HttpUtils.post("https://api.orders.example/app/action", HttpActions.PayOrderList, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // Ends the pull-to-refresh indicator whether or not the response holds any
                // records.
                prlv_ordercenter.onRefreshComplete();
                // OrderedField keeps the records keys in response order, so date groups appear in
                // the order the server sent them.
                JSONObject jsonObject = JSON.parseObject(response, Feature.OrderedField).getJSONObject("records");
                Set<String> set = jsonObject.keySet();
                // Each key yields a header entry followed by its orders. For example, records
                // {"a": [o1, o2], "b": [o3]} adds five entries: header a, o1, o2, header b, o3.
                for (String keyData : set) {
                    OrderCenterEntity orderCenterEntity1 = new OrderCenterEntity();
                    orderCenterEntity1.setDate(keyData);
                    entities.add(orderCenterEntity1);

                    // The group's value is read back as JSON text and parsed by Gson into full
                    // entities. The anonymous TypeToken subclass carries the List element type.
                    String dataList = jsonObject.getString(keyData);
                    Gson gson = new Gson();
                    List<OrderCenterFullEntity> fullEntities = gson.fromJson(dataList, new TypeToken<List<OrderCenterFullEntity>>() {
                    }.getType());
                    for (OrderCenterFullEntity fullEntity : fullEntities) {
                        // Only the fields used by the list and the detail screen are copied. The
                        // date stays unset, which is how onItemClick tells orders from headers.
                        OrderCenterEntity orderCenterEntity = new OrderCenterEntity();
                        orderCenterEntity.setPrice(fullEntity.getOrderPrice());
                        orderCenterEntity.setType(fullEntity.getGoodsName());
                        orderCenterEntity.setTime(fullEntity.getOrderReqTime());
                        orderCenterEntity.setStatus(fullEntity.getOrderStatusName());
                        orderCenterEntity.setCardBank(fullEntity.getCardBank());
                        orderCenterEntity.setCardNo(fullEntity.getCardNo());
                        orderCenterEntity.setOrderNo(fullEntity.getOrderNo());
                        orderCenterEntity.setProduct(fullEntity.getProduct());
                        entities.add(orderCenterEntity);
                    }
                }

                // adapter is still null if no first page has succeeded yet. Otherwise the existing
                // adapter is told that the shared list grew.
                if (adapter == null) {
                    adapter = new OrderCenterAdapter(context, entities);
                    prlv_ordercenter.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Undoes the increment, so the next pull-up requests the same page again.
                pageNo --;
                progressDialog.dismiss();
                prlv_ordercenter.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * Reloads from page 0 with the current filters and, on success, replaces the list contents. It
     * runs on start, on pull-down, on a type choice and on date confirm.
     */
    private void loadFirstPage() {
        progressDialog.show();
        pageNo = 0;
        Map<String, String> params = new HashMap<>();
        params.put("ts", startTime);
        params.put("te", endTime);
        params.put("product", productCode);
        params.put("page", String.valueOf(pageNo));
        HttpUtils.post("https://api.orders.example/app/action", HttpActions.PayOrderList, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                prlv_ordercenter.onRefreshComplete();
                // Cleared only on success, so a failed reload leaves the previous orders on
                // screen.
                entities.clear();
                JSONObject jsonObject = JSON.parseObject(response, Feature.OrderedField).getJSONObject("records");
                Set<String> set = jsonObject.keySet();
                for (String keyData : set) {
                    OrderCenterEntity orderCenterEntity1 = new OrderCenterEntity();
                    orderCenterEntity1.setDate(keyData);
                    entities.add(orderCenterEntity1);

                    String dataList = jsonObject.getString(keyData);
                    Gson gson = new Gson();
                    List<OrderCenterFullEntity> fullEntities = gson.fromJson(dataList, new TypeToken<List<OrderCenterFullEntity>>() {
                    }.getType());
                    for (OrderCenterFullEntity fullEntity : fullEntities) {
                        OrderCenterEntity orderCenterEntity = new OrderCenterEntity();
                        orderCenterEntity.setPrice(fullEntity.getOrderPrice());
                        orderCenterEntity.setType(fullEntity.getGoodsName());
                        orderCenterEntity.setTime(fullEntity.getOrderReqTime());
                        orderCenterEntity.setStatus(fullEntity.getOrderStatusName());
                        orderCenterEntity.setCardBank(fullEntity.getCardBank());
                        orderCenterEntity.setCardNo(fullEntity.getCardNo());
                        orderCenterEntity.setOrderNo(fullEntity.getOrderNo());
                        orderCenterEntity.setProduct(fullEntity.getProduct());
                        entities.add(orderCenterEntity);
                    }
                }
                // A fresh adapter is set on every successful first-page load, even when one
                // already exists.
                adapter = new OrderCenterAdapter(context, entities);
                prlv_ordercenter.setAdapter(adapter);
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // Ending the refresh here too takes the list out of its refreshing state after a
                // failure.
                prlv_ordercenter.onRefreshComplete();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });

    }

    /**
     * Reached through the debounced listeners the binder sets on the two filter rows; the view id
     * picks which popup to toggle.
     */
    @OnClick({R.id.rl_ordercenter_type, R.id.rl_ordercenter_date})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_ordercenter_type:
                // The arrow icon mirrors the popup state: down when hidden, up when shown. The
                // popups' own controls reset it to down when they dismiss.
                if (typePopup.isShowing()) {
                    typePopup.dismiss();
                    iv_ordercenter_type_arror.setImageResource(R.mipmap.order_arror_down);
                } else {
                    // Shown below its row with a vertical offset of 5, bounce-in and slide-out
                    // animations, and no dimmed background.
                    typePopup.offset(0, 5).anchorView(rl_ordercenter_type).gravity(Gravity.BOTTOM).showAnim(new BounceTopEnter()).dismissAnim(new SlideTopExit()).dimEnabled(false).show();
                    iv_ordercenter_type_arror.setImageResource(R.mipmap.order_arror_up);
                }
                break;
            case R.id.rl_ordercenter_date:
                if (datePopup.isShowing()) {
                    datePopup.dismiss();
                    iv_ordercenter_date_arror.setImageResource(R.mipmap.order_arror_down);
                } else {
                    datePopup.offset(0, 5).anchorView(rl_ordercenter_date).gravity(Gravity.BOTTOM).showAnim(new BounceTopEnter()).dismissAnim(new SlideTopExit()).dimEnabled(false).show();
                    iv_ordercenter_date_arror.setImageResource(R.mipmap.order_arror_up);
                }
                break;
        }
    }


    /**
     * A non-static inner class, so its option handlers can set productCode and the type title and
     * call loadFirstPage. The options map to product values as follows: item 1 empty, item 2
     * code1000, item 3 code1001, item 4 code1002.
     */
    class SimpleCustomPopOrderType extends BasePopup<SimpleCustomPopOrderType> {

        @BindView(R.id.tv_ordercenter_type_item1)
        TextView tv_ordercenter_type_item1;
        @BindView(R.id.tv_ordercenter_type_item2)
        TextView tv_ordercenter_type_item2;
        @BindView(R.id.tv_ordercenter_type_item3)
        TextView tv_ordercenter_type_item3;
        @BindView(R.id.tv_ordercenter_type_item4)
        TextView tv_ordercenter_type_item4;
        @BindView(R.id.rl_ordercenter_type_item1)
        RelativeLayout rl_ordercenter_type_item1;
        @BindView(R.id.rl_ordercenter_type_item2)
        RelativeLayout rl_ordercenter_type_item2;
        @BindView(R.id.rl_ordercenter_type_item3)
        RelativeLayout rl_ordercenter_type_item3;
        @BindView(R.id.rl_ordercenter_type_item4)
        RelativeLayout rl_ordercenter_type_item4;
        @BindView(R.id.iv_ordercenter_type_item1)
        ImageView iv_ordercenter_type_item1;
        @BindView(R.id.iv_ordercenter_type_item2)
        ImageView iv_ordercenter_type_item2;
        @BindView(R.id.iv_ordercenter_type_item3)
        ImageView iv_ordercenter_type_item3;
        @BindView(R.id.iv_ordercenter_type_item4)
        ImageView iv_ordercenter_type_item4;

        public SimpleCustomPopOrderType(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            // Inflates the option layout and binds the twelve annotated fields to it.
            // setUiBeforShow relies on these fields already being bound.
            View inflate = View.inflate(context, R.layout.dialog_ordercenter_ordertype, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Each option handler follows the same steps: show only its own icon, dismiss, reset
            // the arrow, copy its label to the title, set productCode and reload from page 0.
            rl_ordercenter_type_item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_ordercenter_type_item1.setVisibility(View.VISIBLE);
                    iv_ordercenter_type_item2.setVisibility(View.GONE);
                    iv_ordercenter_type_item3.setVisibility(View.GONE);
                    iv_ordercenter_type_item4.setVisibility(View.GONE);
                    // typePopup is this same popup instance, held by the activity.
                    typePopup.dismiss();
                    iv_ordercenter_type_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_ordercenter_type.setText(tv_ordercenter_type_item1.getText());
                    productCode = "";
                    loadFirstPage();
                }
            });
            rl_ordercenter_type_item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_ordercenter_type_item2.setVisibility(View.VISIBLE);
                    iv_ordercenter_type_item1.setVisibility(View.GONE);
                    iv_ordercenter_type_item3.setVisibility(View.GONE);
                    iv_ordercenter_type_item4.setVisibility(View.GONE);
                    typePopup.dismiss();
                    iv_ordercenter_type_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_ordercenter_type.setText(tv_ordercenter_type_item2.getText());
                    productCode = ConstantsPay.code1000;
                    loadFirstPage();
                }
            });
            rl_ordercenter_type_item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_ordercenter_type_item3.setVisibility(View.VISIBLE);
                    iv_ordercenter_type_item1.setVisibility(View.GONE);
                    iv_ordercenter_type_item2.setVisibility(View.GONE);
                    iv_ordercenter_type_item4.setVisibility(View.GONE);
                    typePopup.dismiss();
                    iv_ordercenter_type_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_ordercenter_type.setText(tv_ordercenter_type_item3.getText());
                    productCode = ConstantsPay.code1001;
                    loadFirstPage();
                }
            });
            rl_ordercenter_type_item4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_ordercenter_type_item4.setVisibility(View.VISIBLE);
                    iv_ordercenter_type_item1.setVisibility(View.GONE);
                    iv_ordercenter_type_item2.setVisibility(View.GONE);
                    iv_ordercenter_type_item3.setVisibility(View.GONE);
                    typePopup.dismiss();
                    iv_ordercenter_type_arror.setImageResource(R.mipmap.order_arror_down);
                    tv_ordercenter_type.setText(tv_ordercenter_type_item4.getText());
                    productCode = ConstantsPay.code1002;
                    loadFirstPage();
                }
            });
        }
    }

    /**
     * Holds the start and end date fields and the confirm and close controls. Picked dates take
     * effect in the activity as soon as they are chosen; confirm only reloads.
     */
    class SimpleCustomPopOrderDate extends BasePopup<SimpleCustomPopOrderDate> {

        @BindView(R.id.rl_ordercenter_date_delete)
        RelativeLayout rl_ordercenter_date_delete;
        @BindView(R.id.btn_ordercenter_date_confirm)
        Button btn_ordercenter_date_confirm;

        public SimpleCustomPopOrderDate(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(context, R.layout.dialog_ordercenter_orderdate, null);
            // Looked up directly and stored on the activity, so the activity's picker callbacks
            // can update their text.
            startTimeView = (TextView) inflate.findViewById(R.id.tv_ordercenter_date_starttime);
            endTimeView = (TextView) inflate.findViewById(R.id.tv_ordercenter_date_endtime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // 得到七天前
            calendar.add(Calendar.DATE, -7);
            // The initial text matches the defaults from onCreate, seven days ago and today, as
            // yyyy-MM-dd without times.
            startTimeView.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            endTimeView.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Closes without reloading. Any dates already picked stay in startTime and endTime and
            // apply to the next load, for example a pull-down.
            rl_ordercenter_date_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePopup.dismiss();
                    iv_ordercenter_date_arror.setImageResource(R.mipmap.order_arror_down);
                }
            });
            // Applies the current range by reloading from page 0, with the product filter
            // unchanged.
            btn_ordercenter_date_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePopup.dismiss();
                    iv_ordercenter_date_arror.setImageResource(R.mipmap.order_arror_down);
                    loadFirstPage();
                }
            });
            startTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStartDatePicker();
                }
            });
            endTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEndDatePicker();
                }
            });
        }
    }

    /**
     * The picker opens on today's date, not on the current startTime.
     */
    private void showStartDatePicker() {
        ToastUtils.showToast("请选择开始时间！");
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, hence the + 1. %d adds no zero padding, so month index 2
                // and day 5 become ...-3-5.
                String date = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                // Stored right away, before confirm is pressed. 00:00:00 makes the range start at
                // the beginning of the chosen day.
                startTime = date + " 00:00:00";
                startTimeView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void showEndDatePicker() {
        ToastUtils.showToast("请选择结束时间！");
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String date = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                // 23:59:59 makes the chosen end day count in full.
                endTime = date + " 23:59:59";
                endTimeView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Opens the detail screen for an order row; header rows do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions from the pull-to-refresh list count its refresh header as row 0, so position 1
        // maps to entities[0].
        position --;
        // Headers carry a date and orders don't, so only order entries pass this check.
        // TextUtils.isEmpty also treats an unset null date as empty.
        if (TextUtils.isEmpty(entities.get(position).getDate())) {
            Intent intent = new Intent(context, OrderCenterResultActivity.class);
            intent.putExtra("orderPrice", entities.get(position).getPrice());
            intent.putExtra("orderStatusName", entities.get(position).getStatus());
            // The product code picks the goods label. Codes other than 1000, 1001 and 1002 get the
            // same label as 1000.
            if (entities.get(position).getProduct().equals("1000")) {
                intent.putExtra("goodsName", "商户收款");
            } else if (entities.get(position).getProduct().equals("1001")) {
                intent.putExtra("goodsName", "会员购买");
            } else if (entities.get(position).getProduct().equals("1002")) {
                intent.putExtra("goodsName", "后台管理费");
            } else {
                intent.putExtra("goodsName", "商户收款");
            }
            // These extras, under these keys, are the only data passed to the detail screen.
            intent.putExtra("cardBank", entities.get(position).getCardBank());
            intent.putExtra("cardNo", entities.get(position).getCardNo());
            intent.putExtra("orderNo", entities.get(position).getOrderNo());
            intent.putExtra("orderReqTime", entities.get(position).getTime());
            startActivity(intent);
        }
    }
}
