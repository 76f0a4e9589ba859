/*
 * Shows profit and payment totals for agents over a time range, optionally filtered by an agent
 * name. startTime, endTime and agentName are the shared query state: the two date pickers rewrite
 * the time fields and their labels, and the search button reads the agent name. Both the search
 * button and onCreate then call loadStatistics, which posts the query and fills the summary views.
 * On a successful reply the detail layout is shown; one specific server error message switches to
 * the no-agent layout instead, and any other error appears in a dialog.
 */
package com.payment.ktb.activity.main4;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.StringUtils;
import com.payment.ktb.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售统计页面
 */

public class SaleStatisticsActivity extends BaseActivity {
    @BindView(R.id.tv_salestatisticsactivity_timestart)
    TextView tv_salestatisticsactivity_timestart;
    @BindView(R.id.tv_salestatisticsactivity_timeend)
    TextView tv_salestatisticsactivity_timeend;
    @BindView(R.id.btn_salestatisticsactivity_research)
    Button btn_salestatisticsactivity_research;
    @BindView(R.id.et_salestatisticsactivity_agentname)
    EditText et_salestatisticsactivity_agentname;

    //统计信息
    @BindView(R.id.tv_salestatisticsactivity_sumProfit)
    TextView tv_salestatisticsactivity_sumProfit;
    @BindView(R.id.tv_salestatisticsactivity_payPrice)
    TextView tv_salestatisticsactivity_payPrice;
    @BindView(R.id.tv_salestatisticsactivity_allProfit)
    TextView tv_salestatisticsactivity_allProfit;
    @BindView(R.id.tv_salestatisticsactivity_title)
    TextView tv_salestatisticsactivity_title;

    @BindView(R.id.ll_salestatistics_detail)
    LinearLayout ll_salestatistics_detail;
    @BindView(R.id.rl_salestatistics_noagent)
    RelativeLayout rl_salestatistics_noagent;

    /**
     * The defaults cover the first day of the current month at 00:00:00 through today at 23:59:59,
     * both zero-padded, and are computed once when the activity instance is built.
     */
    String startTime = new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01 00:00:00";
    String endTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 23:59:59";
    private String agentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salestatistics);
        // Binding must follow setContentView, because it looks views up in the inflated layout,
        // and must precede initDates and loadStatistics, which use the bound fields.
        ButterKnife.bind(this);
        setTitleContent("销售统计");
        // Only the labels are set here; the query strings already hold matching values from the
        // field initializers.
        initDates();
        loadStatistics();
    }

    private void initDates() {
        tv_salestatisticsactivity_timestart.setText(new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01");
        tv_salestatisticsactivity_timeend.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_salestatisticsactivity_timestart, R.id.tv_salestatisticsactivity_timeend, R.id.btn_salestatisticsactivity_research})
    public void clickEvent(View v) {
        // The view ids correspond to the three listeners installed by the generated binder, so the
        // default branch is not reached through that binding.
        switch (v.getId()) {
            case R.id.tv_salestatisticsactivity_timestart:
                showStartDatePicker();
                break;
            case R.id.tv_salestatisticsactivity_timeend:
                showEndDatePicker();
                break;
            case R.id.btn_salestatisticsactivity_research:
                // The name is read only when searching, so text typed without pressing search is
                // not sent; picking a date likewise changes the range but does not reload.
                agentName = et_salestatisticsactivity_agentname.getText().toString().trim();
                loadStatistics();
                break;
            default:
                break;
        }
    }

    /**
     * 开始时间弹窗
     */
    private void showStartDatePicker() {
        ToastUtils.showToast("请选择开始时间！");
        // The dialog always opens on today's date, not on the date currently shown in the label.
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The picker month is zero-based, hence month + 1: March arrives as 2 and is sent as
                // 3. Month and day are not zero-padded.
                String format = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                startTime = format + " 00:00:00";
                tv_salestatisticsactivity_timestart.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 结束时间弹窗
     */
    private void showEndDatePicker() {
        ToastUtils.showToast("请选择结束时间！");
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // A pick of month index 0, day 5 sets endTime to the chosen year followed by -1-5
                // 23:59:59, so the whole chosen day is included.
                String format = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                endTime = format + " 23:59:59";
                tv_salestatisticsactivity_timeend.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).show();
    }


    /**
     * 加载页面
     */
    public void loadStatistics() {
        // progressDialog, context and requestQueue are inherited from BaseActivity; each callback
        // below dismisses the dialog before doing anything else.
        progressDialog.show();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("ts", startTime);
        parmas.put("te", endTime);
        // Until the first search, agentName is still null, so the initial load puts a null value
        // under orgName.
        parmas.put("orgName", agentName);
        HttpUtils.post("https://api.example/app/action", HttpActions.OrgChildSts, parmas, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    // The visibilities are reset on every success so that a previous no-agent
                    // result does not stay on screen.
                    ll_salestatistics_detail.setVisibility(View.VISIBLE);
                    rl_salestatistics_noagent.setVisibility(View.GONE);
                    // new JSONObject throws JSONException if the reply is not a JSON object; the
                    // optString calls return an empty string for missing keys instead of throwing.
                    JSONObject jsStatistics = new JSONObject(response);
                    tv_salestatisticsactivity_title.setText(jsStatistics.optString("showTile"));
                    tv_salestatisticsactivity_sumProfit.setText(StringUtils.formatAmount(jsStatistics.optString("sumProfit")));
                    // The count is placed between two fixed label characters and followed by the
                    // formatted amount, in one text view.
                    tv_salestatisticsactivity_payPrice.setText("共" + jsStatistics.optString("payCount") + "笔 " + StringUtils.formatAmount(jsStatistics.optString("payPrice")));
                    tv_salestatisticsactivity_allProfit.setText(StringUtils.formatAmount(jsStatistics.optString("allProfit")));

                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // 代理商不存在时隐藏统计详情，显示无代理商提示
                String message = error.getMessage();
                // The message is matched exactly against a literal, so a null message or any other
                // wording takes the else branch and is shown in a dialog.
                if ("找不到该代理商".equals(message)) {
                    ll_salestatistics_detail.setVisibility(View.GONE);
                    rl_salestatistics_noagent.setVisibility(View.VISIBLE);
                } else {
                    AlertDialogUtils.showMessage(context, error.getMessage());
                }
            }
        });
    }
}
