/*
 * Shows the shop page in a WebView with JavaScript on, loading a fixed address with the stored
 * user token appended as the token query value; the title bar's back button closes the activity.
 */
package com.payment.ktb.activity.main2;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.utils.SharedPreferencesUtils;

/** Tab 2, the shop: the shop's H5 page for the signed-in user, under a title bar with a back button. */
public class ShopActivity extends BaseActivity {
    /**
     * Ends with "token=" so the token string can be concatenated directly, exactly as it is
     * stored.
     */
    static final String SHOP_URL = "https://shop.app-server.example/shop?token=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        setTitleContent("商城");
        findViewById(R.id.ll_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.wv_shop);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links on the page load inside this WebView rather than being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // With no stored token, getStringOrEmpty gives an empty string and the address ends in an
        // empty token value.
        webView.loadUrl(SHOP_URL + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken));
    }
}
