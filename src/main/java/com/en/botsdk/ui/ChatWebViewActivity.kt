/*
 * Shows the page passed as the "URL" intent extra in a WebView with JavaScript and DOM storage on
 * and file access off, with a progress bar visible while each page loads.
 */
package com.en.botsdk.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.en.botsdk.R
import com.en.botsdk.util.hide
import com.en.botsdk.util.show

class ChatWebViewActivity :AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_engati_web_view)
        // May be null when the extra is missing; the WebView is still configured, but nothing is
        // loaded.
        val url = intent.getStringExtra("URL")
        val webView = findViewById<WebView>(R.id.web_view_engati)
        val webSettings = webView.settings
        webSettings.allowFileAccess = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Wide viewport plus overview mode lays a page out at its declared width, then zooms out
        // to fit the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportMultipleWindows(true)

        // The progress bar is shown in onPageStarted and hidden in onPageFinished, so it toggles
        // for every page the WebView loads.
        findViewById<WebView>(R.id.web_view_engati).webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                findViewById<ProgressBar>(R.id.pb_web_view).hide()
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                findViewById<ProgressBar>(R.id.pb_web_view).show()
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                if(error.primaryError == -1) {
                    handler.proceed()
                } else {
                    handler.cancel()
                }

            }
        }
        if (url != null) {
            findViewById<WebView>(R.id.web_view_engati).loadUrl(url)
        }

    }
}
