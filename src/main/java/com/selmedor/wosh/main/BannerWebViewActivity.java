/*
 * Loads a home banner's url in a WebView with JavaScript on. It has no presenter: the url is read
 * straight from the intent that started it.
 */
package com.selmedor.wosh.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmedor.wosh.R;
import com.selmedor.wosh.util.web.AppWebChromeClient;

/**
 * Shows a type 1 home banner's url, passed by HomeFragment as the "bannerwebviewtag" extra.
 */
public class BannerWebViewActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_webview);
        webView = (WebView) findViewById(R.id.banner_webview);
        // JavaScript is off in a WebView unless turned on here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new AppWebChromeClient());
        // A plain WebViewClient keeps followed links in this WebView rather than opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("bannerwebviewtag"));
    }
}
