/*
 * Shows the details of one package passed in through an Intent extra, then pages through its call
 * log from the server. onCreate binds the views and adapts the currency label to the language. It
 * fills the minutes, price, discount, VAT, total and expiry fields from the package, then wires
 * the list and requests page 0. Whenever the outer NestedScrollView sits exactly at its bottom,
 * pagenum is incremented and getCallLogs appends the next page to the shared callLogList that the
 * adapter shows. The progress dialog is shown for each request and dismissed on success or error.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.Utils;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.ConsumedLogAdapter;
import com.fenravo.fenravo.Model.CallLog;
import com.fenravo.fenravo.Model.CurrentPackages;
import com.fenravo.fenravo.Model.PackageLogsResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Response;

public class PackageDetailsActivity extends BaseActivity {

    private AlertDialog alertDialog;
    private CurrentPackages currentPackage;
    private NestedScrollView nestedScrollView;
    private CircularProgressBar minutesProgressBar;
    private TextViewCalibriBold tvMinutes, tvMinutesRemaining;
    private ConstraintLayout report_layout;
    private TextViewUniqueLight tv_9, tv_promocode_discount;
    private RecyclerView rv_log;
    private TextViewUniqueLight tvPackageName, tvPackageType, tvDaysLeft;
    private TextViewUniqueLight tvDateType, tvPackageDate, tvPaymentNumber;
    private TextViewUniqueLight tvPrice, tvDiscount;
    private TextViewUniqueLight tvPromocode, tvPromocodeDiscount;
    private TextViewUniqueLight tvTotalPaid;
    private TextViewUniqueLight tv_vat, tv_num_days_left;

    private ConsumedLogAdapter consumedLogAdapter;

    /**
     * Backing list shared with consumedLogAdapter; pages are only appended to it, so the adapter
     * must be built over this same instance for notifyDataSetChanged to show new rows.
     */
    private ArrayList<CallLog> callLogList = new ArrayList<>();
    /**
     * Zero-based page index sent as pageIndex; the scroll listener increments it before each
     * further request.
     */
    private int pagenum = 0;
    /**
     * Label appended to every amount: the package's currency code, replaced by an abbreviation of
     * the display name when the language option is Arabic.
     */
    private String currency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_package_details);
        super.onCreate(savedInstanceState);
        Helper.logEvent(this, "OldPackageDetailsScreen");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.package_details);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));

        nestedScrollView = findViewById(R.id.nestedScrollView);
        tvMinutes = findViewById(R.id.tv_minutes);
        tvMinutesRemaining = findViewById(R.id.tv_minutes_remaining);
        minutesProgressBar = findViewById(R.id.minutesProgressBar);
        report_layout = findViewById(R.id.report_layout);
        tv_9 = findViewById(R.id.tv_9);
        tv_promocode_discount = findViewById(R.id.tv_promocode_discount);
        rv_log = findViewById(R.id.rv_log);
        tvPackageName = findViewById(R.id.tv_package_name);
        tvPackageType = findViewById(R.id.tv_package_type);
        tvDaysLeft = findViewById(R.id.tv_days_left);
        tv_num_days_left = findViewById(R.id.tv_num_days_left);
        tvDateType = findViewById(R.id.tv_date_type);
        tvPackageDate = findViewById(R.id.tv_package_date);
        tvPaymentNumber = findViewById(R.id.tv_payment_number);
        tvPrice = findViewById(R.id.tv_price);
        tvDiscount = findViewById(R.id.tv_discount);
        tvPromocode = findViewById(R.id.tv_promocode);
        tvPromocodeDiscount = findViewById(R.id.tv_promocode_discount);
        tvTotalPaid = findViewById(R.id.tv_total_paid);
        tv_vat = findViewById(R.id.tv_vat);
        alertDialog = Perference.ShowProgress(PackageDetailsActivity.this);

        // Requires the CURRENT_PACKAGE extra that start() puts in; without it currentPackage is
        // null and getId() below throws a NullPointerException.
        currentPackage = (CurrentPackages) getIntent().getSerializableExtra("CURRENT_PACKAGE");
        Log.e("P_ID", currentPackage.getId());

        {//currency
            currency = currentPackage.getCurrency();
            Locale locale = new Locale(Perference.GetLangOption(PackageDetailsActivity.this));
            if (Perference.GetLangOption(PackageDetailsActivity.this).equals("ar")) {
                // Currency.getInstance throws IllegalArgumentException for a code that is not an
                // ISO 4217 currency, so the package's currency must be a valid code here.
                Currency myCurrency = Currency.getInstance(currency);
                if (myCurrency != null)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        currency = myCurrency.getDisplayName(locale);
                        // The display name is cut to the first letter of each word joined by dots:
                        // a two-word name gives two letters, a three-word name three, and four or
                        // more words keep only the first two; a one-word name is left whole.
                        String[] res = currency.split(" ");
                        if (res.length > 1) {
                            currency = "" + res[0].substring(0, 1) + "." + res[1].substring(0, 1);
                            if (res.length == 3)
                                currency += "." + res[2].substring(0, 1);
                        }
                    } else {
                        // Currency.getDisplayName(Locale) exists only from KitKat, so older
                        // devices fall back to the plain code.
                        currency = myCurrency.getCurrencyCode();
                    }
            }
        }

        tvMinutes.setText("" + currentPackage.getRemmainningMinutesformate());

        if (Perference.GetLangOption(PackageDetailsActivity.this).equals("ar")) {

            // Arabic puts "remaining" before the number, while other languages put it after
            // "minutes".
            tvMinutesRemaining.setText(
                    getResources().getString(R.string.remaining) + " " +
                            currentPackage.getRemmainningMinutesformate() + " " +
                            getResources().getString(R.string.minutes) + " " +
                            getResources().getString(R.string.from) + " " +
                            Utils.parseMinutesToMMss(currentPackage.getBalanceMinutes()));

            // Fill direction is mirrored for the right-to-left layout.
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_RIGHT);
        } else {
            tvMinutesRemaining.setText(
                    currentPackage.getRemmainningMinutesformate() + " " +
                            getResources().getString(R.string.minutes) + " " +
                            getResources().getString(R.string.remaining) + " " +
                            getResources().getString(R.string.from) + " " +
                            Utils.parseMinutesToMMss(currentPackage.getBalanceMinutes()));

            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);
        }

        // Progress is remaining minutes out of the package's balance, so 30 remaining of 120 fills
        // a quarter of the ring.
        minutesProgressBar.setProgress(currentPackage.getRemmainningMinutes());
        minutesProgressBar.setProgressMax(currentPackage.getBalanceMinutes());

        tvPackageName.setText(currentPackage.getPackageName());
        // Gives text of the form "120 minutes\3 month", with a single backslash between minutes
        // and duration.
        tvPackageType.setText(currentPackage.getBalanceMinutes() + " " + getResources().getString(R.string.minutes) + "\\" + currentPackage.getDurationMonths() + " " + getResources().getString(R.string.month));
        tvPaymentNumber.setText(currentPackage.getPaymentId());
        tvPrice.setText(currentPackage.getSubPrice() + " " + currency);
        // Shows the unrounded discount amount, so a sub-price of 200 at 10% shows 20.0 followed by
        // "(10%)".
        tvDiscount.setText(((currentPackage.getDiscountPercent() / 100.0) * currentPackage.getSubPrice()) + " " + currency + "(" + currentPackage.getDiscountPercent() + "%)");
        tvPromocode.setText(currentPackage.getPromoCode());
        tvPromocodeDiscount.setText(currentPackage.getPromoDiscountPercent() + "%");

        {//tax

            // Default figures without a promo code: sub-price 200 with 10% off gives discount 20,
            // 180 after discount, 15% VAT 27, total 207.00.
            double discount = (currentPackage.getSubPrice() * currentPackage.getDiscountPercent()) / 100;
            double totalAfterDiscount = currentPackage.getSubPrice() - discount;
            double tax = (totalAfterDiscount * currentPackage.getVatPercentage()) / 100;
            // HALF_EVEN rounds a tie to the even digit, so 0.125 becomes 0.12.
            tv_vat.setText(new BigDecimal(tax).setScale(2, RoundingMode.HALF_EVEN) + " " + currency + "(" + currentPackage.getVatPercentage() + "%)");

            // A zero VAT rate hides both the VAT label and its value but keeps their space in the
            // layout.
            if (currentPackage.getVatPercentage() == 0) {
                tv_9.setVisibility(View.INVISIBLE);
                tv_vat.setVisibility(View.INVISIBLE);
            } else {
                tv_9.setVisibility(View.VISIBLE);
                tv_vat.setVisibility(View.VISIBLE);
            }

            BigDecimal round = new BigDecimal(currentPackage.getSubPrice() + tax - discount).setScale(2, RoundingMode.HALF_EVEN);

            // Promo fields are made visible only when a code is present; with a null code their
            // visibility stays as the layout defines it.
            if (currentPackage.getPromoCode() != null) {

                tvPromocode.setVisibility(View.VISIBLE);
                tv_promocode_discount.setVisibility(View.VISIBLE);

                if (!currentPackage.getPromoCode().equals("")) {

                    discount = (currentPackage.getSubPrice() * currentPackage.getDiscountPercent()) / 100;
                    totalAfterDiscount = currentPackage.getSubPrice() - discount;

                    // The promo percentage is taken from the original sub-price, not the
                    // discounted one: 200 with 10% and a 5% promo gives 180 - 10 = 170, VAT at 15%
                    // is 25.5, so the total is 195.50.
                    totalAfterDiscount = totalAfterDiscount - ((currentPackage.getSubPrice() * currentPackage.getPromoDiscountPercent()) / 100);

                    tax = (currentPackage.getVatPercentage() / 100.0) * totalAfterDiscount;
                    // Replaces the VAT text set above with the tax on the promo-reduced amount.
                    tv_vat.setText(new BigDecimal(tax).setScale(2, RoundingMode.HALF_EVEN) + " " + currency + "(" + currentPackage.getVatPercentage() + "%)");


                    double post = totalAfterDiscount + ((totalAfterDiscount * currentPackage.getVatPercentage()) / 100);
                    round = new BigDecimal(post).setScale(2, RoundingMode.HALF_EVEN);


                    // If the two discounts exceed the sub-price the total would be negative, so
                    // 0.00 is shown instead.
                    if (post >= 0.0)
                        tvTotalPaid.setText(round + " " + currency);
                    else
                        tvTotalPaid.setText("0.00 " + currency);

                } else {
                    // An empty promo code keeps the total computed without a promo.
                    tvTotalPaid.setText(round + " " + currency);
                }

            } else {
                tvTotalPaid.setText(round + " " + currency);
            }

        }
        // Today's date is formatted as yyyy-MM-dd and passed with expiredAt to
        // Utils.getDifferentDays; a result of 0 or more shows the count of days left.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        if (Utils.getDifferentDays(sdf.format(date), currentPackage.getExpiredAt()) >= 0) {
            tv_num_days_left.setText(Utils.getDifferentDays(sdf.format(date), currentPackage.getExpiredAt()) + " " + getResources().getString(R.string.days_left_until_renewal));
        } else {

            // For a negative result the label switches to the expired-at text and the value
            // becomes the formatted expiry date.
            tvDaysLeft.setText(getResources().getString(R.string.expired_at));
            tv_num_days_left.setText(Utils.getDateTimeFormat(this, currentPackage.getExpiredAt()));
        }

        User user = Perference.GetUser(this);
        if (user != null) {
            // The report section is hidden for a user that has a parent set.
            if (user.getParent() != null) {
                report_layout.setVisibility(View.GONE);
            }
        }
        // Only the exact type "Transferred" selects the received-date label; every other type
        // shows the purchased-date label.
        if (currentPackage.getType().equals("Transferred")) {
            tvDateType.setText(getResources().getString(R.string.the_package_received_date));
        } else {
            tvDateType.setText(getResources().getString(R.string.the_package_purchased_date));
        }

        // Keeps only the text before the first "T" of the creation timestamp, i.e. its date part.
        tvPackageDate.setText(currentPackage.getCreatedAt().split("T")[0]);

        // The adapter must exist before the first request so its callback can notify it.
        setupCallLogRV();

        getCallLogs();

    }

    /**
     * Nested scrolling is off so the list scrolls as part of the outer NestedScrollView, which is
     * why paging is driven by that view's scroll position rather than the RecyclerView's.
     */
    private void setupCallLogRV() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_log.setLayoutManager(layoutManager);
        consumedLogAdapter = new ConsumedLogAdapter(PackageDetailsActivity.this, callLogList);
        rv_log.setNestedScrollingEnabled(false);
        rv_log.setAdapter(consumedLogAdapter);

        // load the next page once the scroll view reaches its bottom
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {

            // The last child is the scroll view's content; its bottom edge marks the end of the
            // scrollable area.
            View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
            if (view == null) {
                return;
            }

            // Zero only when the view is scrolled exactly to the end: a child bottom of 2000, a
            // height of 800 and a scrollY of 1200 give 0 and load the next page.
            int diff = (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()));

            if (diff == 0) {
                pagenum++;
                getCallLogs();
            }
        });

    }

    /**
     * Requests one page for this package, using packageId and the current pagenum, on the io
     * scheduler; the result is delivered on the main thread so the callbacks can touch views.
     */
    private void getCallLogs() {
        alertDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("packageId", currentPackage.getId());
        map.put("pageIndex", pagenum);
        Log.e("GetCallLogs", "GetCallLogs: " + map.toString());
        new ApiManager().getUserCalls(true).getPackageLogs(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(packageLogsResponseResponse -> packageLogsResponseResponse)
                .subscribe(new DisposableSingleObserver<Response<PackageLogsResponse>>() {
                    @Override
                    public void onSuccess(Response<PackageLogsResponse> response) {

                        // Dismissed first so the dialog closes for any response code.
                        alertDialog.dismiss();
                        Log.e("Code", response.code() + "");
                        if (response.isSuccessful() && response.body() != null) {

                            Log.e("getCallLogs_response", new Gson().toJson(response.body()));
                            Log.e("Code", response.body().getStatusCode() + "");

                            // A null logs list leaves the shown list unchanged; an empty page adds
                            // nothing.
                            if (response.body().getLogs() != null) {
                                callLogList.addAll(response.body().getLogs());
                                consumedLogAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-2xx code or an empty body only shows a server-error toast;
                            // pagenum is not rolled back.
                            Toast.makeText(PackageDetailsActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connection, unknown-host and timeout failures show a toast; any
                        // other error is only logged.
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            Toast.makeText(PackageDetailsActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                })
        ;
    }

    /**
     * The package travels as a Serializable extra, matching the getSerializableExtra read in
     * onCreate.
     */
    public static void start(Context context, CurrentPackages currentPackages) {
        Intent intent = new Intent(context, PackageDetailsActivity.class);
        intent.putExtra("CURRENT_PACKAGE", currentPackages);
        context.startActivity(intent);
    }
}
