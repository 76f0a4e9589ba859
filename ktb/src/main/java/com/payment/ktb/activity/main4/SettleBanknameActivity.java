/*
 * Lets the user pick a branch bank for the bank type and city passed in by the caller, then opens
 * the add-card screen again with that choice. onCreate starts one POST whose cnapsList reply fills
 * branchBanks with name and code pairs and bankNames with the names only, in the same order. The
 * list shows bankNames, and the search box, attached only after the reply arrives, narrows it by
 * substring. A tap reads the visible name, maps it back to a code through branchBanks and forwards
 * it, with the caller's other extras, to a new AddSettleBankcardActivity before this screen
 * finishes.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.AdapterItem1Heigth40TextSize15;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.BranchBankEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettleBanknameActivity extends BaseActivity {

    @BindView(R.id.lv_settlebankname_bankname)
    ListView lv_settlebankname_bankname;
    @BindView(R.id.et_settlebankname_bankname)
    EditText et_settlebankname_bankname;

    /**
     * Stays null until a reply parses; findBankCode walks it.
     */
    List<BranchBankEntity> branchBanks;
    AdapterItem1Heigth40TextSize15 adapter;
    /**
     * Display names in reply order; filterBankNames reads this list and shows it as is when the
     * keyword is empty.
     */
    List<String> bankNames = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlebankname);
        setTitleContent("选择支行");
        ButterKnife.bind(this);
        initBranchBanks();
        lv_settlebankname_bankname.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is read from the tapped row's text rather than taken by position,
                // because after filtering a row's position no longer matches branchBanks.
                String bankName = ((TextView) view.findViewById(R.id.tv_adapter_item1_height40_textsize15)).getText().toString();
                String cardCode = findBankCode(bankName);                Intent intent = new Intent(context, AddSettleBankcardActivity.class);
                // Extras from the incoming intent are copied through, so the new add-card screen
                // receives the caller's card number, bank type, phone and short name along with
                // the chosen name and code.
                intent.putExtra("httpActionType", getIntent().getStringExtra("httpActionType"));
                intent.putExtra("bankName", bankName);
                intent.putExtra("cardCode", cardCode);
                intent.putExtra("cardNo", getIntent().getStringExtra("cardNo"));
                intent.putExtra("bankType", getIntent().getStringExtra("bankType"));
                intent.putExtra("bankphone", getIntent().getStringExtra("bankphone"));
                intent.putExtra("bankSimpleName", getIntent().getStringExtra("bankSimpleName"));
                startActivity(intent);
                // Finishing removes this picker from the back stack, so pressing Back from the new
                // add-card screen skips it.
                finish();
            }
        });
    }

    /**
     * Uses an exact, case-sensitive match; when names repeat, the first entry's code wins, and an
     * unknown name yields null.
     */
    private String findBankCode(String bankName) {
        for (BranchBankEntity bank : branchBanks) {
            if (bankName.equals(bank.getBankName())) {
                return bank.getBankCode();
            }
        }
        return null;
    }

    private void initBranchBanks(){
        loadBranchBanks();
    }

    private void filterBankNames(String keyword) {
        List<String> keywordName = new ArrayList<>();
        // Example: with the names "Alpha East" and "Beta West", the keyword "East" keeps only
        // "Alpha East" because contains is case-sensitive. An empty keyword shows the full list.
        if(!(TextUtils.isEmpty(keyword))) {
            for (String name : bankNames) {
                if (name.contains(keyword)) {
                    keywordName.add(name);
                }
            }
        }else{
            keywordName = bankNames;
        }
        // A new adapter is built on every change to the text rather than updating the old one.
        adapter = new AdapterItem1Heigth40TextSize15(context,keywordName);
        lv_settlebankname_bankname.setAdapter(adapter);
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            String keyword = s.toString();
            filterBankNames(keyword);
        }
    };

    public void loadBranchBanks() {
        progressDialog.show();
        Map<String, String> hashMap = new HashMap<>();
        // Both query values come from the launching intent; a missing extra puts null into the
        // map.
        hashMap.put("bankType", getIntent().getStringExtra("bankType"));
        hashMap.put("city", getIntent().getStringExtra("city"));
        HttpUtils.post("https://api.example/app/action", HttpActions.CardCnapsSearch
                , hashMap
                , requestQueue
                , new HttpCallbackListener() {
                    @Override
                    public void onSuccess(String result) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            // getJSONArray throws when cnapsList is missing or not an array, which
                            // lands in the parse-error branch and leaves the list empty.
                            branchBanks = new Gson().fromJson(jsonObj.getJSONArray("cnapsList").toString(),
                                    new TypeToken<List<BranchBankEntity>>() {}.getType());
                            if(branchBanks != null && !branchBanks.isEmpty()) {
                                for (BranchBankEntity bank : branchBanks) {
                                    bankNames.add(bank.getBankName());
                                }
                            }
                            adapter = new AdapterItem1Heigth40TextSize15(context,bankNames);
                            lv_settlebankname_bankname.setAdapter(adapter);
                           // The watcher is added only after data arrives, so typing before then
                           // filters nothing.
                           et_settlebankname_bankname.addTextChangedListener(searchWatcher);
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
