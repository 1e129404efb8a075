/*
 * Loads an ad's h5 page in a WebView with JavaScript on. The url is read from the Beam presenter
 * once the layout is set, so the presenter's h5Url must be filled by the time onCreate gets there.
 */
package com.selmedor.wosh.launch;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmedor.wosh.R;
import com.selmedor.wosh.util.web.AppWebChromeClient;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;

/**
 * @ClassName: AdDetailActivity
 * @Description: 广告详情页, shows the presenter's h5Url (the "adh5" extra) in a WebView
 */
@RequiresPresenter(AdDetailActivityPresenter.class)
public class AdDetailActivity extends BeamBaseActivity<AdDetailActivityPresenter> {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_detail);
        webView = (WebView) findViewById(R.id.ad_detail_webview);
        // The ad pages need JavaScript, which WebView leaves off by default.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new AppWebChromeClient());
        // A plain WebViewClient keeps links tapped on the page inside this WebView instead of
        // handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getPresenter().h5Url);
    }
}
