/*
 * Opens the shop's card page with the user token, then watches the navigation for one application
 * form page. While that page is current, each resource load injects script that reads the form's
 * identification field and passes it to saveId through the bridge named "android". saveId compares
 * the value with the ID number stored for the logged-in account; a mismatch warns the user and
 * blocks further link navigation, and a match allows it again. The web client loads a link only
 * while navigation is allowed.
 */
package com.payment.ktb.activity.main1;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.AlertInterface;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

public class BanKaJXActivity extends BaseActivity {
    @BindView(R.id.wv_banka)
    WebView wv_banka;
    /**
     * Built when the activity object is created, so it uses the token stored at that moment.
     */
    String shopBankUrl = "https://shop.app-server.example/shop/bank/clb?token=" + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
    /**
     * The stored key is the login account joined to the ID_CARD_NO suffix.
     */
    String savedIdCardNo = SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.LOGIN_ACCOUNT) + ConstantsUser.ID_CARD_NO);
    boolean allowNavigation = true;
    /**
     * Counts mismatches since the last dialog; the dialog appears only at zero and resets the
     * count when confirmed, so later mismatches only toast.
     */
    int idMismatchCount = 0;
    /**
     * Starts empty so the first page load never matches the form URL.
     */
    String currentUrl = "";
    String baseInfoUrl = "https://wm.cib.com.cn/application/cardapp/Fast/BaseInfo/view";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banka);
        ButterKnife.bind(this);
        setTitleContent("办卡");
        idMismatchCount = 0;
        configureWebView();
        // Registered before the first load, so the bridge is already in place when the page runs.
        wv_banka.addJavascriptInterface(new JavaScriptInterface(), "android");
        wv_banka.loadUrl(shopBankUrl);
        wv_banka.setWebViewClient(new HelloWebViewClient());
        //返回上一页
        LinearLayout ll_title_back = (LinearLayout) findViewById(R.id.ll_title_back);
        ll_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wv_banka.canGoBack()) {
                    wv_banka.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * webview配置
     */
    private void configureWebView() {
        wv_banka.setVerticalScrollBarEnabled(false);
        wv_banka.setHorizontalScrollBarEnabled(false);
        wv_banka.getSettings().setJavaScriptEnabled(true);

        wv_banka.getSettings().setSupportZoom(true);
        wv_banka.getSettings().setDomStorageEnabled(true);
        wv_banka.requestFocus();
        wv_banka.getSettings().setUseWideViewPort(true);
        wv_banka.getSettings().setLoadWithOverviewMode(true);
        wv_banka.getSettings().setSupportZoom(true);
        wv_banka.getSettings().setBuiltInZoomControls(true);
        wv_banka.requestFocusFromTouch();
        // Always fetches from the network and never uses the cache.
        wv_banka.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


    }

    /**
     * js调用native接口类
     * 调用时name参数即js代码中的android
     */
    public class JavaScriptInterface {
        @JavascriptInterface
        public void saveId(String idCard) {
            String id = idCard.trim();
            // A blank value changes nothing, so navigation stays in its previous state.
            if (!TextUtils.isEmpty(id)) {
                if (!id.equals(savedIdCardNo)) {
                    if (idMismatchCount == 0) {
                        AlertDialogUtils.showConfirm(context, "请输入本人身份证号码", new AlertInterface() {
                            @Override
                            public void onAlertDialog(Dialog dialog) {
                                idMismatchCount = 0;
                                dialog.dismiss();
                            }
                        });
                    }
                    ToastUtils.showToast("请输入本人身份证号码");
                    idMismatchCount++;
                    // Blocks link loading in shouldOverrideUrlLoading until a matching ID arrives.
                    allowNavigation = false;
                } else {
                    allowNavigation = true;
                }
            }
        }
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Runs on every resource the page loads while the form URL is current, so saveId can
            // be called many times for one page.
            if (baseInfoUrl.equals(currentUrl)) {
                wv_banka.loadUrl("javascript:window.android.saveId(document.getElementById('indentificationId').value)");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Recorded before the check, so even a link that is blocked becomes the current URL.
            currentUrl = url;
            if (allowNavigation) {
                view.loadUrl(url);
            }
            // Always returns true, so the WebView never loads a link by itself; a blocked link is
            // simply dropped.
            return true;
        }
    }

}
