/*
 * Shows the page named by the launching intent's "url" extra in a web view with JavaScript and DOM
 * storage on. Unlike the titled variant, it sets no title and adds no back handling of its own.
 */
package com.payment.ktb.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;

public class ShowH5Activity extends BaseActivity {

    @BindView(R.id.wv_showh5)
    WebView wv_showh5;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showh5);
        ButterKnife.bind(this);
        url=getIntent().getStringExtra("url");
        wv_showh5.loadUrl(url);
        wv_showh5.getSettings().setJavaScriptEnabled(true);
        wv_showh5.getSettings().setDomStorageEnabled(true);
        wv_showh5.setWebViewClient(new HelloWebViewClient());
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps navigation inside this web view.
            view.loadUrl(url);
            return true;
        }
    }



}
