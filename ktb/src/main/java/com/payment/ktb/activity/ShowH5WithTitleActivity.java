/*
 * Shows a titled page in a WebView. The title and URL come from intent extras, the views are bound
 * by ButterKnife, and links clicked inside the page load in the same WebView. When the screen is
 * opened from the advertisement or cashier screens, the title-bar back area opens MainActivity.
 */
package com.payment.ktb.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;

public class ShowH5WithTitleActivity extends BaseActivity {
    String url;

    @BindView(R.id.wv_showh5withtitle)
    WebView wv_showh5withtitle;
    @BindView(R.id.ll_title_back)
    LinearLayout ll_title_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showh5withtitle);
        ButterKnife.bind(this);
        setTitleContent(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        // The load starts before JavaScript, DOM storage and the custom client are set, since the
        // request is issued first and these calls follow on the same thread.
        wv_showh5withtitle.loadUrl(url);
        wv_showh5withtitle.getSettings().setJavaScriptEnabled(true);
        wv_showh5withtitle.getSettings().setDomStorageEnabled(true);
        wv_showh5withtitle.setWebViewClient(new HelloWebViewClient());
        // For any other fromActivity value, no click listener is attached to the back area here.
        if ("StartAdvertisementActivity".equals(getIntent().getStringExtra("fromActivity")) || "CashierUnionOnlineActivity".equals(getIntent().getStringExtra("fromActivity"))) {
            ll_title_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(MainActivity.class);
                }
            });
        }
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true after loading the URL in this same view keeps link navigation inside
            // the WebView instead of handing the URL to another app.
            return true;
        }
    }

}
