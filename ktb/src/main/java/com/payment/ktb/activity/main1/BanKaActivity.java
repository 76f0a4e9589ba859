/*
 * Shows an external card-application landing page in a WebView with JavaScript and DOM storage
 * turned on, and keeps followed links inside that WebView. The title bar's back button first steps
 * back through the WebView history and closes the activity only when there is none left.
 */
package com.payment.ktb.activity.main1;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;

public class BanKaActivity extends BaseActivity {
    @BindView(R.id.wv_banka)
    WebView wv_banka;
    String landingUrl = "http://m.rong360.com/credit/card/landing/4?code=6&utm_source=zjrf&utm_medium=xyk&utm_campaign=cpa";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banka);
        ButterKnife.bind(this);
        setTitleContent("办卡");
        wv_banka.loadUrl(landingUrl);
        wv_banka.getSettings().setJavaScriptEnabled(true);
        wv_banka.getSettings().setDomStorageEnabled(true);
        wv_banka.setWebViewClient(new HelloWebViewClient());
        //返回上一页
        LinearLayout ll_title_back = (LinearLayout) findViewById(R.id.ll_title_back);
        ll_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back a page while the WebView has history; the activity finishes only on
                // the first page.
                if (wv_banka.canGoBack()) {
                    wv_banka.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps links in this WebView instead of
            // handing them to another app.
            view.loadUrl(url);
            return true;
        }
    }

}
