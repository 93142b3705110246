/*
 * Shows the page named by the "URL" extra, with the "NAME" extra as its title. A URL without "://"
 * is treated as a path on Constants.SERVER_URL.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenravo.common.Constants;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.fenravo.R;

/**
 * Shows a web page (terms, help articles) inside the app, with its title in the top bar. An address
 * without a host (a page of the server, such as the terms) is on the configured server.
 */
public class WebViewActivity extends BaseActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("NAME", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("NAME"));
        findViewById(R.id.web_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // JavaScript is turned on for every page loaded here.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the user follows load inside this view instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("URL");
        // A missing URL extra leaves the view blank under the title.
        if (url != null) {
            // "quran" becomes Constants.SERVER_URL + "quran", while a value that has a scheme is
            // loaded as given.
            webView.loadUrl(url.contains("://") ? url : Constants.SERVER_URL + url);
        }
    }
}
