/*
 * A BaseActivity screen whose WebView loads the address stored under the preference key "myUrl" as
 * soon as its views are set up.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the url stored under "myUrl" in the app; back closes it.
 */
public class UrlActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WebView webView = findViewById(R.id.webView);
        // JavaScript is enabled so pages that rely on scripts work inside the view.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(PreferenceUtil.getString("myUrl", ""));
    }
}
