/*
 * Hosts an external payment page in a WebView and turns the page's final status into app-side
 * actions. A caller launches it through start, which packs the payment URL, transaction id and
 * pricing data into intent extras. onCreate reads them back with getData and loads the URL.
 * MyBrowser watches every finished page for a transaction-status URL. On success it logs a
 * purchase with Branch and returns to Main2Activity as a fresh task. On failure it closes the
 * screen and asks the server to cancel the transaction. On pending it returns home without
 * logging.
 */
package com.fenravo.fenravo.view.paymentPackages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.gson.Gson;
import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.Main2Activity;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class PayWebViewActivity extends BaseActivity {


    /**
     * Filled from intent extras in getData. total is kept as a string and parsed only when a
     * successful payment is logged.
     */
    String total,promoCode ,id,name;

    /**
     * Read with a default of 0, so a caller that omits them logs zero tax and zero revenue.
     */
    double vatPercentage,revenuePercentage;

    private String pay_url;

    /**
     * Used only as the key of the cancel request sent after a failed payment.
     */
    private String paymentTransactionId;
    private WebView wv;
    private Toolbar toolbar;


    /**
     * Shared progress dialog. It is shown whenever a new URL starts loading and dismissed in
     * onPageFinished, so every navigation is bracketed by show and dismiss.
     */
    private AlertDialog alertDialog;


    /**
     * The extra keys written here must match the ones getData reads. Renaming one side silently
     * leaves the field null, or 0 for the doubles.
     */
    public static void start(Context context, String pay_url,
                             String paymentTransactionId,String total,
                             String promoCode, double vatPercentage,double revenuePercentage,String id,String name) {
        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra("PAY_URL", pay_url);
        intent.putExtra("total", total);
        intent.putExtra("PAY_PaymentTransactionId", paymentTransactionId);
        intent.putExtra("promoCode", promoCode);
        intent.putExtra("vatPercentage", vatPercentage);
        intent.putExtra("revenuePercentage", revenuePercentage);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_web_view);

        super.onCreate(savedInstanceState);

        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.paymentScreen.toString());
        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.paymentScreen.toString());

        wv = findViewById(R.id.webView);
        toolbar=findViewById(R.id.toolbar);
        // The dialog has to exist before MyBrowser can receive its first callback, because both
        // navigation methods dereference it.
        alertDialog=Perference.ShowProgress(this);
        getData();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.payment);
        alertDialog.show();

        wv.setWebViewClient(new MyBrowser());
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setJavaScriptEnabled(true);
        // File access is disabled so the page can reach only network content.
        wv.getSettings().setAllowFileAccess(false);
        wv.getSettings().setAllowFileAccessFromFileURLs(false);
        wv.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Grants the page's resource request only when its origin has the same host and
                // scheme as pay_url. For example, a plain http origin is denied for an https
                // payment URL on the same host. Below API 21 the request is neither granted nor
                // denied.
                if (Build.VERSION.SDK_INT >= 21) {
                    Uri origin = request.getOrigin();
                    Uri payUri = Uri.parse(pay_url);
                    if (origin != null && origin.getHost() != null
                            && origin.getHost().equals(payUri.getHost())
                            && origin.getScheme() != null
                            && origin.getScheme().equals(payUri.getScheme())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }
        });
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // pay_url comes from the intent. getData must have run first, or a null URL would be
        // loaded.
        wv.loadUrl(pay_url);
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.paymentScreen.toString());

    }


    /**
     * Drives the outcome of the screen. It keeps all navigation inside this WebView and inspects
     * each finished URL for the gateway's status path.
     */
    private class MyBrowser extends WebViewClient {


        /**
         * Returning true after loading the URL itself keeps redirects inside the WebView instead
         * of handing them to an external browser, and shows the progress dialog for the new load.
         */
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

            // The outcome is chosen by a substring match on the finished URL, so any query or path
            // carrying the status text triggers the branch. URLs that match none of the three
            // leave the user on the page.
            if (url.contains("/transaction-status?status=Succeeded")) {

                BranchUniversalObject buo = new BranchUniversalObject();


                ContentMetadata contentMetadata = new ContentMetadata();
                contentMetadata.setQuantity(1.0);
                // total must be a numeric string. A missing extra becomes the text "null" here,
                // and parsing it throws NumberFormatException.
                contentMetadata.setPrice(Double.parseDouble( total+""), CurrencyType.SAR);


                buo.setCanonicalIdentifier(id);
                buo.setTitle(name);
                buo.setContentMetadata(contentMetadata);

                Logger.logEvent(PayWebViewActivity.this, EnumsStudentLogger.LoggerNames.paymentSuccess.toString());

                BRANCH_STANDARD_EVENT event = BRANCH_STANDARD_EVENT.PURCHASE;
                // Revenue is total times revenuePercentage, so total "100" with revenuePercentage
                // 0.2 reports 20.0 SAR. VAT is passed as tax without scaling.
                new BranchEvent(event)
                        .setCustomerEventAlias("paymentSuccess")
                        .setDescription("User bought a package")
                        .setTax(vatPercentage)
                        .setCoupon(promoCode)
                        .addContentItems(buo)
                        .setRevenue(Double.parseDouble(total)*revenuePercentage)
                        .setCurrency(CurrencyType.SAR)
                        .logEvent(getApplicationContext());

                // Re-applies the stored app language before leaving. onDestroy does the same.
                Perference.setLanguage(PayWebViewActivity.this, Perference.getLang(PayWebViewActivity.this));
                Toast.makeText(PayWebViewActivity.this, getResources().getString(R.string.payment_completed_successfully), Toast.LENGTH_LONG).show();


                // NEW_TASK together with CLEAR_TASK makes Main2Activity the only activity in the
                // task, so Back cannot return to the payment page.
                Intent intent = new Intent(PayWebViewActivity.this, Main2Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            } else if (url.contains("/transaction-status?status=Failed")) {

                // A failed payment closes only this screen, returning to whatever launched it,
                // instead of resetting the task.
                Logger.logEvent(PayWebViewActivity.this, EnumsStudentLogger.LoggerNames.paymentFailed.toString(), "message", getResources().getString(R.string.payment_failed));

                Toast.makeText(PayWebViewActivity.this, getResources().getString(R.string.payment_failed), Toast.LENGTH_LONG).show();
               finish();


                // Asks the server to cancel the transaction identified by paymentTransactionId.
                // The result is reported only through toasts and logs.
                cancelPaymentApi();

            } else if (url.contains("/transaction-status?status=Pending")) {

                // A pending payment is logged under a literal event name and goes home without a
                // purchase event or a cancel request.
                Logger.logEvent(PayWebViewActivity.this, "PaymentPending", "message", getResources().getString(R.string.payment_pending));

                Toast.makeText(PayWebViewActivity.this,  getResources().getString(R.string.payment_pending), Toast.LENGTH_LONG).show();

                Intent intent = new Intent(PayWebViewActivity.this, Main2Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();


            }

        }
    }

    /**
     * Copies every extra written by start into fields. It runs once in onCreate before the URL is
     * loaded.
     */
    private void getData() {

        total = getIntent().getStringExtra("total");
        pay_url = getIntent().getStringExtra("PAY_URL");
        paymentTransactionId = getIntent().getStringExtra("PAY_PaymentTransactionId");
        promoCode = getIntent().getStringExtra("promoCode");
        vatPercentage= getIntent().getDoubleExtra("vatPercentage",0);
        revenuePercentage= getIntent().getDoubleExtra("revenuePercentage",0);
        id= getIntent().getStringExtra("id");
        name= getIntent().getStringExtra("name");

        Log.e("PAY_URL_SCREEN", pay_url);
        Log.e("paymentTransactionId", paymentTransactionId);


    }

    /**
     * Sends paymentTransactionId as a single-entry map to the cancel endpoint. The request runs on
     * the IO scheduler and the results are delivered on the main thread, so the callbacks can show
     * toasts directly.
     */
    private void cancelPaymentApi() {

        Map<String, String> map = new HashMap<>();
        map.put("paymentTransactionId", paymentTransactionId);
        new ApiManager().getPaymentCalls(true).cancelPayment(map).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response).
                subscribe(new DisposableSingleObserver<Response<BaseResponse>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        // An HTTP success with a body first shows the server's own message, then a
                        // fixed message chosen by the body's statusCode.
                        if (response.isSuccessful() && response.body() != null) {

                            Log.e("PAYMENT_Canceled", new Gson().toJson(response.body()));


                            Log.e("paymentTransactionId", paymentTransactionId);

                            Toast.makeText(PayWebViewActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            // The body's statusCode is checked separately from the HTTP status. An
                            // HTTP 2xx reply can still report that the cancellation did not
                            // happen.
                            if (response.body().getStatusCode() == 200) {

                                Toast.makeText(PayWebViewActivity.this, "تم الغاء عملية الشراء بنجاح", Toast.LENGTH_LONG).show();

                            } else {

                                    Toast.makeText(PayWebViewActivity.this, "لم يتم الغاء عملية الشراء بنجاح", Toast.LENGTH_LONG).show();

                            }
                        } else {

                            // For a non-2xx reply, Retrofit usually leaves body() null, so this
                            // message normally does not appear.
                            if (response.body() != null)
                                Toast.makeText(PayWebViewActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("exception", e.toString());
                        // Only connection, DNS and timeout errors reach the user. Any other
                        // exception is just logged.
                        if (e instanceof ConnectException ||
                                e instanceof UnknownHostException ||
                                e instanceof SocketTimeoutException) {


                            Toast.makeText(PayWebViewActivity.this, e.toString(), Toast.LENGTH_LONG).show();

                        }


                    }
                })
        ;
    }


    @Override
    protected void onDestroy() {
        // Restores the saved language whenever the screen is destroyed, covering exits other than
        // the success path.
        Perference.setLanguage(PayWebViewActivity.this, Perference.getLang(PayWebViewActivity.this));
        super.onDestroy();
    }



    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history. The activity closes only when the page has
        // no earlier entry.
        if (wv.canGoBack()) {
            wv.goBack();

            Toast.makeText(PayWebViewActivity.this, "back1"    ,Toast.LENGTH_LONG).show();

        } else {
            super.onBackPressed();

            Toast.makeText(PayWebViewActivity.this, "back2"    ,
                    Toast.LENGTH_LONG).show();

        }
    }

}
