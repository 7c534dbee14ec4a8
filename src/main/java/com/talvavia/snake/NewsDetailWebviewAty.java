/*
 * Shows an ad's landing page in a full-screen WebView built in code. The plain WebViewClient keeps
 * link navigation inside this view. The page loads the URL passed as the "key_url" extra.
 */
package com.talvavia.snake;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//广告落地页
public class NewsDetailWebviewAty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("key_url"));
    }
}
