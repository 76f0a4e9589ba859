/*
 * Shows a paged, pull-to-refresh list of profit summary records with a total, filtered by a date
 * range and a status. initViews wires the clickable views to onClick and loads the first page. The
 * date panel, the two date pickers and the status popup change the filter fields startDate,
 * endDate and status; the list reloads through loadFirstPage when the date confirm button or a
 * status item is tapped. loadFirstPage resets page to 0 and replaces both profitList and the
 * adapter, while loadNextPage advances page and appends to that same list, so a next page needs a
 * loaded first page. Both post the same parameters to the same action and show failures in an
 * alert.
 */
package com.payment.ktb.Fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;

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
import com.payment.ktb.adapter.AdapterProfitSum;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.ProfitSumEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.StringUtils;
import com.payment.ktb.utils.ToastUtils;

import java.lang.reflect.Type;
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
 * Acts as its own click listener; onClick dispatches by view id for the date header, status
 * header, two date labels, the panel close control and the confirm button.
 */
public class FragmentProfitManageProfitSum extends BaseFragment implements View.OnClickListener{
    View rootView;

    /**
     * Rows shown by the list. loadFirstPage swaps in a fresh list and a fresh adapter built on it;
     * loadNextPage appends to it and relies on the adapter holding this same instance.
     */
    private List<ProfitSumEntity> profitList = new ArrayList<>();
    PullToRefreshListView listView;
    private AdapterProfitSum adapter; // 适配器对象
    private Button btnDateConfirm;

    private RelativeLayout dateLayout;
    private RelativeLayout rlDate; // 时间选择
    private ImageView ivDateArrow;
    private RelativeLayout rlDateDelete;
    private RelativeLayout rlStatus; // 状态
    private ImageView ivStatusArrow;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvAllProfit;
    /**
     * Sent as "ts". initViews sets it to the first day of the current month, and the start picker
     * replaces it later; text from the picker is not zero padded.
     */
    String startDate;
    /**
     * Sent as "te". Starts as today's date, zero padded as yyyy-MM-dd, and is replaced only by the
     * end picker.
     */
    String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Zero-based page index sent with each request; loadFirstPage resets it, loadNextPage
     * increments it before sending and decrements it on failure.
     */
    private int page = 0;

    private SimpleCustomPopProfitSumStatus statusPopup;

    /**
     * Sent as "stsStatus". Stays null until a popup row is picked, then holds "", "2" or "0".
     */
    private String status; // 发生状态
    TextView tvStatus; // 状态

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must be inflated before initViews, which looks up every view through
        // rootView.
        rootView = inflater.inflate(R.layout.fragmentprofitmanageprofitsum, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        Calendar theCa = Calendar.getInstance();
        theCa.setTime(new Date());
        theCa.add(Calendar.DATE, -15);
        // Default range start: the current year and month followed by "-01", the same text the
        // start label gets below, so the first request matches what is shown.
        startDate = new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01";

        // 状态筛选弹出菜单
        statusPopup = new SimpleCustomPopProfitSumStatus(context);

        rlDate = (RelativeLayout)rootView.findViewById(R.id.rl_fragmentprofitmanageprofitsum_date);
        rlDate.setOnClickListener(this);

        btnDateConfirm = (Button)rootView.findViewById(R.id.btn_fragmentprofitmanageprofitsum_date_confirm);
        btnDateConfirm.setOnClickListener(this);

        rlDateDelete = (RelativeLayout)rootView.findViewById(R.id.rl_fragmentprofitmanageprofitsum_date_delete);
        rlDateDelete.setOnClickListener(this);

        rlStatus = (RelativeLayout)rootView.findViewById(R.id.rl_fragmentprofitmanageprofitsum_status);
        rlStatus.setOnClickListener(this);

        dateLayout = (RelativeLayout)rootView.findViewById(R.id.rl_fragmentprofitmanageprofitsum_date_all);
        ivDateArrow = (ImageView)rootView.findViewById(R.id.iv_fragmentprofitmanageprofitsum_date_arror);
        ivStatusArrow = (ImageView)rootView.findViewById(R.id.iv_fragmentprofitmanageprofitsum_status_arror);

        tvStartTime = (TextView)rootView.findViewById(R.id.tv_fragmentprofitmanageprofitsum_date_starttime);
        tvStartTime.setOnClickListener(this);
        tvEndTime = (TextView)rootView.findViewById(R.id.tv_fragmentprofitmanageprofitsum_date_endtime);
        tvEndTime.setOnClickListener(this);

        tvAllProfit = (TextView)rootView.findViewById(R.id.tv_fragmentprofitmanageprofitsum_allProfit);
        tvStatus = (TextView)rootView.findViewById(R.id.tv_fragmentprofitmanageprofitsum_status);

        // 列表下拉刷新控件初始化
        listView = (PullToRefreshListView) rootView.findViewById(R.id.prlv_fragmentprofitmanageprofitsum);
        // Proxy (true, false) addresses the header shown when pulling down, (false, true) the
        // footer shown when pulling up; each end gets its own three labels.
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");// 刷新时
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        // These labels repeat the field defaults instead of reading startDate and endDate, so a
        // change to one default must be made in both places.
        tvStartTime.setText(new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01");
        tvEndTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // BOTH enables pulling from either end; the listener maps the top to a full reload and the
        // bottom to the next page.
        listView.setMode((PullToRefreshBase.Mode.BOTH)); // 设置模式为上拉加载，下拉刷新
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // 下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }

            // 上拉加载下一页
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }
        });

        // Initial load uses the default date range and a null status.
        loadFirstPage();
    }

    // 选择开始时间
    private void showStartDatePicker() {
        ToastUtils.showToast("请选择开始时间！");
        // The dialog always opens on today's date, not on the current startDate. DatePicker months
        // are zero-based, so onDateSet adds one before formatting.
        DatePickerDialog startPicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Example: year Y, month index 2, day 5 gives "Y-3-5", unpadded, unlike the
                // yyyy-MM-dd default. The value is only stored; nothing reloads until the confirm
                // button is tapped.
                String showText = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                startDate = showText;
                tvStartTime.setText(year + "-" + (month+1) + "-" + dayOfMonth);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        startPicker.show();
    }

    // 选择结束时间
    private void showEndDatePicker() {
        ToastUtils.showToast("请选择结束时间！");
        // Same flow as the start picker but for endDate; the chosen day is not compared with
        // startDate.
        DatePickerDialog endPicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                String showText = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                endDate = showText;
                tvEndTime.setText(year + "-" + (month+1) + "-" + dayOfMonth);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        endPicker.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fragmentprofitmanageprofitsum_date:
                // Toggles the date panel and flips the arrow icon to match its new visibility.
                if(dateLayout.getVisibility() == View.VISIBLE){
                    dateLayout.setVisibility(View.GONE);
                    ivDateArrow.setImageResource(R.mipmap.order_arror_down);
                }else {
                    dateLayout.setVisibility(View.VISIBLE);
                    ivDateArrow.setImageResource(R.mipmap.order_arror_up);;
                }
                break;

            case R.id.rl_fragmentprofitmanageprofitsum_status:
                // Toggles the status popup, anchored under rlStatus with gravity BOTTOM and the
                // given offset; the arrow points up while it is showing.
                if(statusPopup.isShowing()){
                    statusPopup.dismiss();
                    ivStatusArrow.setImageResource(R.mipmap.order_arror_down);
                }else{
                    statusPopup .offset(0f, 5f).anchorView(rlStatus).gravity(Gravity.BOTTOM).showAnim(new BounceTopEnter()).dismissAnim(new SlideTopExit())
                            .dimEnabled(false).show();
                    ivStatusArrow.setImageResource(R.mipmap.order_arror_up);
                }

                break;

            // Tapping a date label only opens a picker; the panel stays open.
            case R.id.tv_fragmentprofitmanageprofitsum_date_starttime:
                showStartDatePicker();
                break;

            case R.id.tv_fragmentprofitmanageprofitsum_date_endtime:
                showEndDatePicker();
                break;

            // Closes the panel without reloading; dates already picked remain in startDate and
            // endDate and go with the next request.
            case R.id.rl_fragmentprofitmanageprofitsum_date_delete:
                dateLayout.setVisibility(View.GONE);
                ivDateArrow.setImageResource(R.mipmap.order_arror_down);
                break;

            // Closes the panel and reloads from page 0 with the chosen range.
            case R.id.btn_fragmentprofitmanageprofitsum_date_confirm:
                dateLayout.setVisibility(View.GONE);
                ivDateArrow.setImageResource(R.mipmap.order_arror_down);
                loadFirstPage();
                break;

            default:
                break;
        }
    }

    /**
     * Reloads from the start with the current filters. The progress dialog shown here is dismissed
     * in both callbacks.
     */
    private void loadFirstPage(){
        progressDialog.show();

        // Reset before the map is built so this request asks for page 0 and a later loadNextPage
        // continues from 1.
        page = 0;
        Map<String, String> map = new HashMap<>();
        map.put("ts", startDate);
        map.put("te", endDate);
        map.put("stsStatus", status);
        // Page size is fixed at 20 in both loaders.
        map.put("limit", "20");
        map.put("page", page + "");

        // The response must be a JSON object holding an "allProfit" amount and a "records" array
        // of ProfitSumEntity items.
        HttpUtils.post("https://api.service.example/app/action", HttpActions.OrgProfitDay, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonObjAllData = null;
                progressDialog.dismiss();

                // Ends the pull animation before parsing, so it stops whether parsing succeeds or
                // not.
                listView.onRefreshComplete();
                try {
                    jsonObjAllData = new JSONObject(data);
                    profitList.clear();

                    // optString gives an empty string when allProfit is missing, so this line does
                    // not throw; getJSONArray below does throw when records is missing, which
                    // sends control to the catch.
                    tvAllProfit.setText("¥ " + StringUtils.formatAmount(jsonObjAllData.optString("allProfit")));

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ProfitSumEntity>>(){}.getType();
                    // Gson builds a new list, so profitList now refers to it rather than the list
                    // just cleared; the adapter below is built around this new one.
                    profitList = gson.fromJson(jsonObjAllData.getJSONArray("records").toString(), listType);

                    // An empty records array still leads to a new adapter over an empty list,
                    // which removes rows left from an earlier filter.
                    if (profitList == null || profitList.isEmpty()) {
                        profitList = new ArrayList<>();
                        ToastUtils.showToast("没有数据！");
                    }

                    adapter = new AdapterProfitSum(context, profitList);
                    listView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            // On a request failure the list keeps what it showed before and the Volley message is
            // shown.
            @Override
            public void onError(com.android.volley.VolleyError error) {
                progressDialog.dismiss();
                listView.onRefreshComplete();

                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * Appends the next page for the same filters to the list already shown.
     */
    private void loadNextPage(){
        // adapter is null only until a first page has loaded successfully, so pulling up before
        // then acts like pulling down.
        if (adapter == null) {
            loadFirstPage();
            return;
        }
        progressDialog.show();

        // Advanced before the request: after page 0 has loaded this sends page 1, and a failure
        // below rolls it back to 0 so the next pull asks for page 1 again.
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("ts", startDate);
        map.put("te", endDate);
        map.put("stsStatus", status);
        map.put("limit", "20");
        map.put("page", page + "");

        HttpUtils.post("https://api.service.example/app/action", HttpActions.OrgProfitDay, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonObjAllData = null;
                progressDialog.dismiss();

                listView.onRefreshComplete();
                try {
                    jsonObjAllData = new JSONObject(data);

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ProfitSumEntity>>() {
                    }.getType();
                    List<ProfitSumEntity> temp = gson.fromJson(jsonObjAllData.getJSONArray("records").toString(), listType);
                    // A null or empty page leaves the list untouched and only tells the user there
                    // is no more data.
                    if (temp == null || temp.isEmpty()) {
                        ToastUtils.showToast("没有更多数据啦！");
                    } else {
                        // Appends into the list the adapter was built with in loadFirstPage, so
                        // notifying it is enough to show the new rows. Until a first page has
                        // loaded, loadNextPage loads that page instead.
                        profitList.addAll(temp);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Undo the increment so the same page is requested on the next pull.
                    page--;
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(com.android.volley.VolleyError error) {
                // Same rollback as for a parse failure.
                page--;
                progressDialog.dismiss();
                listView.onRefreshComplete();

                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * 状态选择弹出框
     */
    class SimpleCustomPopProfitSumStatus extends BasePopup<SimpleCustomPopProfitSumStatus> {
        /**
         * Three popup rows, each with a label whose text is copied into tvStatus and a check icon;
         * picking a row leaves only its icon visible.
         */
        RelativeLayout rlStatusItem1;
        RelativeLayout rlStatusItem2;
        RelativeLayout rlStatusItem3;
        TextView tvStatusItem1;
        TextView tvStatusItem2;
        TextView tvStatusItem3;
        ImageView ivStatusItem1;
        ImageView ivStatusItem2;
        ImageView ivStatusItem3;

        public SimpleCustomPopProfitSumStatus(Context context) {
            super(context);
            // A tap outside the popup dismisses it.
            setCanceledOnTouchOutside(true);
        }

        @Override
        public View onCreateView() {
            // The views found here are the ones the row handlers in setUiBeforShow read and
            // change.
            View inflate = View.inflate(context, R.layout.dialog_fragmentprofitmanageprofitsum_tatus, null);
            rlStatusItem1 = (RelativeLayout)inflate.findViewById(R.id.rl_fragmentprofitmanageprofitsum_status_item1);
            rlStatusItem2 = (RelativeLayout)inflate.findViewById(R.id.rl_fragmentprofitmanageprofitsum_status_item2);
            rlStatusItem3 = (RelativeLayout)inflate.findViewById(R.id.rl_fragmentprofitmanageprofitsum_status_item3);
            tvStatusItem1 = (TextView)inflate.findViewById(R.id.tv_fragmentprofitmanageprofitsum_status_item1);
            tvStatusItem2 = (TextView)inflate.findViewById(R.id.tv_fragmentprofitmanageprofitsum_status_item2);
            tvStatusItem3 = (TextView)inflate.findViewById(R.id.tv_fragmentprofitmanageprofitsum_status_item3);
            ivStatusItem1 = (ImageView)inflate.findViewById(R.id.iv_fragmentprofitmanageprofitsum_status_item1);
            ivStatusItem2 = (ImageView)inflate.findViewById(R.id.iv_fragmentprofitmanageprofitsum_status_item2);
            ivStatusItem3 = (ImageView)inflate.findViewById(R.id.iv_fragmentprofitmanageprofitsum_status_item3);

            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Each row sets the value sent as stsStatus, closes the popup, resets the header arrow
            // and reloads from page 0. Calling setOnClickListener again replaces any handler set
            // by an earlier show.
            rlStatusItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivStatusItem1.setVisibility(View.VISIBLE);
                    ivStatusItem2.setVisibility(View.GONE);
                    ivStatusItem3.setVisibility(View.GONE);

                    statusPopup.dismiss();
                    ivStatusArrow.setImageResource(R.mipmap.order_arror_down);
                    tvStatus.setText(tvStatusItem1.getText());
                    // The first row sends an empty string rather than the initial null.
                    status = "";
                    loadFirstPage();
                }
            });

            rlStatusItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivStatusItem2.setVisibility(View.VISIBLE);
                    ivStatusItem1.setVisibility(View.GONE);
                    ivStatusItem3.setVisibility(View.GONE);

                    statusPopup.dismiss();
                    ivStatusArrow.setImageResource(R.mipmap.order_arror_down);
                    tvStatus.setText(tvStatusItem2.getText());
                    // The second row sends "2".
                    status = "2";
                    loadFirstPage();
                }
            });

            rlStatusItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivStatusItem3.setVisibility(View.VISIBLE);
                    ivStatusItem1.setVisibility(View.GONE);
                    ivStatusItem2.setVisibility(View.GONE);

                    statusPopup.dismiss();
                    ivStatusArrow.setImageResource(R.mipmap.order_arror_down);
                    tvStatus.setText(tvStatusItem3.getText());
                    // The third row sends "0".
                    status = "0";
                    loadFirstPage();
                }
            });


        }

    }
}
