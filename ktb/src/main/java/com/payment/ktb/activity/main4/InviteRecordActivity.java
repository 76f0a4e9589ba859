/*
 * Shows invite records and lets the user trade successful invites for membership days. Its state
 * comes from Intent extras set by InviteCodeActivity: isCharge, residue, chargeUser and chargeDay
 * as ints, and records as JSON text. The default view lists those records under a header. Tapping
 * the exchanged-records text fetches the records with isCharge 1 and switches to that list, and
 * backClosesPage makes the title back button return to the default view before it closes the page.
 * The exchange button asks for confirmation, posts UserInviteExchange and closes the page a second
 * after success.
 */
package com.payment.ktb.activity.main4;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.AlertInterface;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.InviteRecordAdapter;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.InviteRecordEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteRecordActivity extends BaseActivity {

    /**
     * True in the default view. requestRecords sets it false after showing exchanged records, so
     * the next back tap restores the default view instead of finishing.
     */
    private boolean backClosesPage = true;

    @BindView(R.id.tv_inviterecord_notes)
    TextView tv_inviterecord_notes;
    @BindView(R.id.tv_inviterecord_hascharge)
    TextView tv_inviterecord_hascharge;
    @BindView(R.id.rl_inviterecord_nochargedhead)
    RelativeLayout rl_inviterecord_nochargedhead;
    @BindView(R.id.btn_inviterecord_exchange)
    Button btn_inviterecord_exchange;
    @BindView(R.id.lv_inviterecord)
    ListView lv_inviterecord;

    List<InviteRecordEntity> records;
    InviteRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviterecord);
        setTitleContent("邀请记录");
        ButterKnife.bind(this);

        // The title back area is wired by hand rather than through the binder, because its action
        // depends on backClosesPage.
        LinearLayout leftView = findViewById(R.id.ll_title_back);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backClosesPage) finish();
                else {
                    backClosesPage = true;
                    showRecords();
                }
            }
        });

        showRecords();
    }

    /**
     * Rebuilds the default view entirely from the Intent, so it can run again on back without a
     * network call.
     */
    private void showRecords() {
        rl_inviterecord_nochargedhead.setVisibility(View.VISIBLE);
        // isCharge 0 means not yet exchangeable: the button is disabled and the note counts
        // residue, so residue 3 asks for 3 more invites. Any other value enables the button and
        // the note reports chargeUser.
        if (getIntent().getIntExtra("isCharge", 0) == 0) {
            btn_inviterecord_exchange.setEnabled(false);
            tv_inviterecord_notes.setText("再邀请" + getIntent().getIntExtra("residue", 0) + "位好友可兑换会员资格");
        } else { // 可兑换会员资格
            btn_inviterecord_exchange.setEnabled(true);
            tv_inviterecord_notes.setText("已成功邀请" + getIntent().getIntExtra("chargeUser", 0) + "位好友，可兑换会员资格");
        }
        // Gson reads the records JSON text as a list of InviteRecordEntity, and a fresh adapter
        // replaces any list shown before.
        records = new Gson().fromJson(getIntent().getStringExtra("records"), new TypeToken<List<InviteRecordEntity>>(){}.getType());
        adapter = new InviteRecordAdapter(context, records);
        lv_inviterecord.setAdapter(adapter);
    }

    @OnClick({R.id.tv_inviterecord_hascharge, R.id.btn_inviterecord_exchange})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_inviterecord_hascharge:
                requestRecords();
                break;
            case R.id.btn_inviterecord_exchange:
                // The confirmation text quotes chargeUser and chargeDay, e.g. 5 invites for 30
                // days. Its callback dismisses the dialog and then starts the exchange.
                AlertDialogUtils.showTwoButtonDialog(
                        context,
                        "确定用" + getIntent().getIntExtra("chargeUser", 0) + "个邀请名额兑换" + getIntent().getIntExtra("chargeDay", 0) + "天会员权益？",
                        "取消",
                        "确定",
                        new AlertInterface() {
                            @Override
                            public void onAlertDialog(Dialog dialog) {
                                dialog.dismiss();
                                exchangeMembership();
                            }
                        }
                );
                break;
        }
    }

    private void exchangeMembership() {
        // 调用服务端兑换邀请记录接口
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // Both counts are sent as decimal text and come from the Intent, not from a fresh server
        // reply.
        params.put("chargeUser", getIntent().getIntExtra("chargeUser", 0)+"");
        params.put("chargeDay", getIntent().getIntExtra("chargeDay", 0)+"");
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.UserInviteExchange, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                ToastUtils.showToast("兑换成功！");

                // The delay leaves the success toast on screen for one second before the page
                // closes.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // 关闭当前邀请记录页面
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * Fetches the exchanged records (isCharge 1). On success it disables the exchange button,
     * replaces the list, hides the default header and sets backClosesPage false; an empty or
     * missing list also shows a toast. On a failure the current view stays as it is and a message
     * is shown.
     */
    public void requestRecords() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("isCharge", "1");
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.UserInviteList, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject data = new JSONObject(response);
                    btn_inviterecord_exchange.setEnabled(false);

                    // 已兑换邀请记录
                    records = new Gson().fromJson(data.optString("records"), new TypeToken<List<InviteRecordEntity>>(){}.getType());
                    if (records == null || records.size() == 0) {
                        ToastUtils.showToast("没有兑换记录！");
                    }
                    adapter = new InviteRecordAdapter(context, records);
                    lv_inviterecord.setAdapter(adapter);
                    rl_inviterecord_nochargedhead.setVisibility(View.GONE);

                    backClosesPage = false;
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
