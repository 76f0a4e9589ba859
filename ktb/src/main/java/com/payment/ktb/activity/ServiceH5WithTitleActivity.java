/*
 * Shows the web page whose address comes in the launching intent's "url" extra, under a titled
 * bar, with JavaScript and DOM storage enabled. Links open inside the same web view. The title
 * bar's back button steps back through the page history and closes the screen only when there is
 * no earlier page.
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

public class ServiceH5WithTitleActivity extends BaseActivity {
    @BindView(R.id.wv_serviceh5withtitle)
    WebView wv_serviceh5withtitle;
    @BindView(R.id.ll_title_back)
    LinearLayout ll_title_back;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serviceh5withtitle);
        ButterKnife.bind(this);
        setTitleContent("服务");
        url=getIntent().getStringExtra("url");
        wv_serviceh5withtitle.loadUrl(url);
        wv_serviceh5withtitle.getSettings().setJavaScriptEnabled(true);
        wv_serviceh5withtitle.getSettings().setDomStorageEnabled(true);
        wv_serviceh5withtitle.setWebViewClient(new HelloWebViewClient());

        // While the web view has history this goes back one page; only on the first page does it
        // finish the activity.
        ll_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv_serviceh5withtitle.canGoBack()) {
                    wv_serviceh5withtitle.goBack();//返回WebView的上一页面
                } else {
                    finish();
                }
            }
        });

    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps each followed link inside this web
            // view instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

}
