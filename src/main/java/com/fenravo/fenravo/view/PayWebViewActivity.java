/*
 * Shows a payment page from the PAY_URL extra in a WebView and watches finished page URLs for the
 * transaction outcome. MyBrowser keeps every navigation inside the WebView, showing the shared
 * progress dialog on each load and dismissing it when a page finishes. A URL containing the
 * succeeded status path restarts Main2Activity in a fresh task, and the failed path closes this
 * screen. Web permission requests are granted only for an origin matching the payment URL's scheme
 * and host.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.fenravo.common.base.BaseActivity;
import com.fenravo.fenravo.Main2Activity;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

public class PayWebViewActivity extends BaseActivity {

    private WebView wv;
    private String pay_url;
    private Toolbar toolbar;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_web_view);
        super.onCreate(savedInstanceState);
        Helper.logEvent(this, "PaymentScreen");
        wv = findViewById(R.id.webView);
        toolbar = findViewById(R.id.toolbar);
        alertDialog = Perference.ShowProgress(PayWebViewActivity.this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.payment);

        pay_url = getIntent().getStringExtra("PAY_URL");
        // Logs the URL that the WebView is about to load.
        Log.e("PAY_URL_SCREEN", pay_url);


        alertDialog.show();
        // The client must be set before loadUrl so the first page's finish also reaches MyBrowser.
        wv.setWebViewClient(new MyBrowser());
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setJavaScriptEnabled(true);
        // Pages loaded from file URLs get no access to other file or cross-origin content.
        wv.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wv.getSettings().setAllowFileAccessFromFileURLs(false);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // PermissionRequest exists only from Lollipop, so on older versions the request is
                // neither granted nor denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (isPayOrigin(request.getOrigin())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }
        });
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv.loadUrl(pay_url);
    }

    /**
     * Compares only scheme and host, both case-insensitively; ports and paths are ignored, and the
     * same host over a different scheme is denied. A null origin, a null payment URL, or a payment
     * URL without host or scheme returns false.
     */
    private boolean isPayOrigin(Uri origin) {
        if (origin == null || pay_url == null) {
            return false;
        }
        Uri payUri = Uri.parse(pay_url);
        return payUri.getHost() != null && payUri.getScheme() != null
                && payUri.getHost().equalsIgnoreCase(origin.getHost())
                && payUri.getScheme().equalsIgnoreCase(origin.getScheme());
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            alertDialog.show();
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            alertDialog.dismiss();
            Log.e("Finished_CURRENT_URL", url);

            // Outcome is detected by substring match on the finished URL. On success the stored
            // language option is written back through Perference.setLanguage, and Main2Activity is
            // opened with the task cleared, so this screen and the ones under it are gone.
            if (url.contains("/transaction-status?status=Succeeded")) {

                Helper.logEvent(PayWebViewActivity.this, "PaymentSuccess");
                Perference.setLanguage(PayWebViewActivity.this, Perference.GetLangOption(PayWebViewActivity.this));
                Toast.makeText(PayWebViewActivity.this, getResources().getString(R.string.payment_completed_successfully), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(PayWebViewActivity.this, Main2Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                PayWebViewActivity.this.finish();

            } else if (url.contains("/transaction-status?status=Failed")) {
                // On failure only this screen closes, returning to whatever started it.
                Helper.logEvent(PayWebViewActivity.this, "PaymentFailed", "message", getResources().getString(R.string.payment_failed));
                Toast.makeText(PayWebViewActivity.this, getResources().getString(R.string.payment_failed), Toast.LENGTH_LONG).show();
                PayWebViewActivity.this.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Writes the stored language option back before leaving, as the success path does.
        Perference.setLanguage(this, Perference.GetLangOption(PayWebViewActivity.this));
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back first steps through the WebView's history and closes the screen only when there
            // is none; returning true consumes the key.
            if (wv.canGoBack()) {
                wv.goBack();
            } else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The URL is passed as the PAY_URL extra that onCreate reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra("PAY_URL", url);
        context.startActivity(intent);
    }

}
