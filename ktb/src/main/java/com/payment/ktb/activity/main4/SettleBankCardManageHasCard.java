/*
 * Shows the current settlement card and a list of card records (each with creation time, status
 * and memo), and opens either the add-card screen or a record's detail screen. onCreate binds
 * views and sends two POST requests: one for the current card's number, bank name and CNAPS code,
 * and one for the record list. Both requests send a token and an MD5 sign of the stored user key.
 * Each load raises the shared pendingRequests counter, and finishRequest lowers it in every
 * callback, so the progress dialog stays open until both replies are in. The parsed records go
 * into cardList, which the adapter and onItemClick share by position.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.SettleBankCardRecordAdapter;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.SettleBankCard;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettleBankCardManageHasCard extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_settlebankcardmanagehascard_bankNo)
    TextView tv_settlebankcardmanagehascard_bankNo;
    @BindView(R.id.tv_settlebankcardmanagehascard_bankName)
    TextView tv_settlebankcardmanagehascard_bankName;
    @BindView(R.id.tv_settlebankcardmanagehascard_bankInfoCnaps)
    TextView tv_settlebankcardmanagehascard_bankInfoCnaps;
    @BindView(R.id.lv_settlebankcardmanagehscard)
    ListView lv_settlebankcardmanagehscard;

    SettleBankCardRecordAdapter adapter;

    /**
     * Counts requests that have been sent but not yet answered; finishRequest clamps it at zero
     * and dismisses the dialog when it reaches zero.
     */
    private int pendingRequests;

    /**
     * The parsed reply replaces this list rather than being appended to it, and the adapter is
     * rebuilt on the new list, so ListView positions index this list directly.
     */
    List<SettleBankCard> cardList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlebankcardmanagehascard);
        ButterKnife.bind(this);
        setTitleContent("结算银行管理");
        lv_settlebankcardmanagehscard.setOnItemClickListener(this);
        // Both requests go out together and may complete in either order. The loading dialog is
        // dismissed only once every request has completed.
        loadBankInfo();
        loadCardList();
    }

    @OnClick(R.id.btn_settlebankcardmanagehascard_changebankcard_)
    public void clickEvent(View view) {
        Intent intent = new Intent(context, AddSettleBankcardActivity.class);
        // The extra tells AddSettleBankcardActivity which screen launched it;
        // SettleBankCardManageNoCard passes its own name here instead.
        intent.putExtra("httpActionType", "SettleBankCardManageHasCard");
        startActivity(intent);
    }

    private void loadBankInfo() {
        // Each load shows the dialog and counts itself before posting, so the count is already 2
        // by the time either reply can arrive.
        progressDialog.show();
        pendingRequests++;
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        // The sign is the MD5 digest of the stored user key, and it is sent with the token read
        // from SharedPreferences.
        String sign = Md5Utils.md5(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("sign", sign);
        HttpUtils.post("https://api.example/app/action", HttpActions.shopBankStateInfo
                , hashMap
                , requestQueue
                , new HttpCallbackListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The count drops before parsing, so a malformed reply or an error code
                        // still lets the dialog close.
                        finishRequest();
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            String code = jsonObj.optString("code");
                            // Any code other than the success code shows the server's msg text and
                            // leaves the three card fields unchanged.
                            if (Constants.successCode.equals(code)) {
                                tv_settlebankcardmanagehascard_bankNo.setText(jsonObj.optString("bankNo"));
                                tv_settlebankcardmanagehascard_bankName.setText(jsonObj.optString("bankName"));
                                tv_settlebankcardmanagehascard_bankInfoCnaps.setText(jsonObj.optString("bankInfoCnaps"));
                            } else {
                                AlertDialogUtils.showMessage(context, jsonObj.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not valid JSON ends here with a generic parse-error
                            // message.
                            AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        finishRequest();
                        AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
                    }
                });
    }

    private void loadCardList(){
        progressDialog.show();
        pendingRequests++;
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        String sign = Md5Utils.md5(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("sign", sign);
        HttpUtils.post("https://api.example/app/action", HttpActions.shopBankStateList
                , hashMap
                , requestQueue
                , new HttpCallbackListener() {
                    @Override
                    public void onSuccess(String result) {
                        finishRequest();
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            String code = jsonObj.optString("code");
                            if (Constants.successCode.equals(code)) {
                                // optString yields an empty string for a missing key, so this test
                                // skips both an absent key and an empty-string value; in that case
                                // the list view gets no adapter.
                                if (jsonObj.optString("taskInfoList") != null && !"".equals(jsonObj.optString("taskInfoList"))){
                                    // getJSONArray throws JSONException when the value is present
                                    // but not an array, and that exception goes to the parse-error
                                    // message below.
                                    cardList= new Gson().fromJson(jsonObj.getJSONArray("taskInfoList").toString()
                                            , new TypeToken<List<SettleBankCard>>(){}.getType());
                                    adapter=new SettleBankCardRecordAdapter(cardList,context);
                                    lv_settlebankcardmanagehscard.setAdapter(adapter);
                                }
                            } else {
                                AlertDialogUtils.showMessage(context, jsonObj.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        finishRequest();
                        AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
                    }
                });
    }

    /**
     * Example: after both loads the count is 2. The first reply makes it 1 and the dialog stays
     * open; the second makes it 0 and dismisses it. The clamp resets any negative value to zero,
     * so a later load counts up from zero again.
     */
    private void finishRequest() {
        if (--pendingRequests <= 0) {
            pendingRequests = 0;
            progressDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(context, BindCardDetailActivity.class);
        intent.putExtra("time", cardList.get(position).getCreateTime());
        intent.putExtra("bankName",cardList.get(position).getBankName());
        intent.putExtra("bankNo",cardList.get(position).getBankNo());
        intent.putExtra("status",cardList.get(position).getTaskStatus());
        intent.putExtra("memo",cardList.get(position).getMemo());
        startActivity(intent);
    }
}
