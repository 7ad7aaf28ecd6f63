/*
 * Opens a URL inside the app in a WebView with JavaScript enabled, keeps the toolbar title in step
 * with the loaded page, and lets Back walk through the page history before it closes the screen.
 */
package com.pelrotra.zfand.ui;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;

/**
 * In-app web page: shows the address given under WEB_H5_URL_KEY, titled with the page's title.
 */
public class WebH5Activity extends BaseActivity {

    public static final String WEB_H5_URL_KEY = "web_h5_url_key";

    private WebView webView;

    public static void toWebH5(String url) {
        Intent intent = new Intent(App.getAppContext(), WebH5Activity.class);
        intent.putExtra(WEB_H5_URL_KEY, url);
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_web_h5;
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, tapped links would be handed to another app instead of loading
        // in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setUpCommonBackTooblBar(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(WEB_H5_URL_KEY));
    }

    @Override
    public void initToolBar() {
        // Starts with an empty title; onReceivedTitle replaces it once the page reports one.
        setUpCommonBackTooblBar("");
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
