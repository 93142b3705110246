/*
 * Shows the details of one package that arrives as an intent extra: minutes used, duration, a
 * price breakdown with discount, promo code and VAT, days left until renewal, and a paged list of
 * consumed logs. The static start method stores the package under the "CURRENT_PACKAGE" key, and
 * initViews reads it back into the view model before filling every view. initViews then builds the
 * log list and asks the view model for the first page. The observer set up in
 * initViewModelListeners appends each page to the adapter, and the scroll listener increments
 * viewModel.pageNum to load the next page.
 */
package com.fenravo.fenravo.view.packages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Adapters.ConsumedLogAdapter;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.PackageDetailsViewModel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The package being shown is held in the view model, not in this activity. That is why each view
 * reads it through viewModel.getCurrentPackage().
 */
public class PackageDetailsActivity extends BaseMVVMActivity<PackageDetailsViewModel> {
    private RecyclerView rv_log;
    private NestedScrollView nestedScrollView;
    /**
     * The adapter is created in setupCallLogRV and filled by the SUCCESS branch of the observer.
     * setupCallLogRV must therefore run before any log response arrives.
     */
    private ConsumedLogAdapter consumedLogAdapter;
    /**
     * Holds the day or month unit text chosen in initViews. The views below build their own unit
     * strings and do not read this field.
     */
    String unit = "";

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_package_details;
    }

    @Override
    protected void setViewsData() {

    }

    @Override
    protected Class<PackageDetailsViewModel> getViewModelClass() {
        return PackageDetailsViewModel.class;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    /**
     * Builds the whole screen in one pass. It reads the package, then fills the minutes ring, the
     * duration text, the prices, the renewal countdown and the date. Finally it starts loading the
     * log list.
     */
    @Override
    protected void initViews() {
        // Records that this screen was opened, under the logger name given for it.
        Logger.logEvent(getApplicationContext(), EnumsStudentLogger.LoggerNames.oldPackageDetails.toString());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.package_details);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationContentDescription(getResources().getString(R.string.backAction));
        nestedScrollView = findViewById(R.id.nestedScrollView);
        TextViewCalibriBold tv_minutes = findViewById(R.id.tv_minutes);
        TextViewCalibriBold tv_minutes_remaining = findViewById(R.id.tv_minutes_remaining);
        CircularProgressBar circularProgressBar = findViewById(R.id.minutesProgressBar);
        ConstraintLayout cl_call_logs = findViewById(R.id.report_layout);
        TextViewUniqueLight tv_vat_lbl = findViewById(R.id.tv_9);
        TextViewUniqueLight tv_minutesWords = findViewById(R.id.tv_minutesWords);
        rv_log = findViewById(R.id.rv_log);

        TextViewUniqueLight tv_package_name = findViewById(R.id.tv_package_name);
        TextViewUniqueLight tv_package_type = findViewById(R.id.tv_package_type);
        TextViewUniqueLight tv_days_left = findViewById(R.id.tv_days_left);
        TextViewUniqueLight tv_num_days_left = findViewById(R.id.tv_num_days_left);
        TextViewUniqueLight tv_date_type = findViewById(R.id.tv_date_type);
        TextViewUniqueLight tv_package_date = findViewById(R.id.tv_package_date);
        TextViewUniqueLight tv_payment_number = findViewById(R.id.tv_payment_number);
        TextViewUniqueLight tv_price = findViewById(R.id.tv_price);
        TextViewUniqueLight tv_discount = findViewById(R.id.tv_discount);
        TextViewUniqueLight tv_promocode = findViewById(R.id.tv_promocode);
        TextViewUniqueLight tv_promocode_discount = findViewById(R.id.tv_promocode_discount);
        TextViewUniqueLight tv_total_paid = findViewById(R.id.tv_total_paid);
        TextViewUniqueLight tv_vat = findViewById(R.id.tv_vat);
        // This must run before any getCurrentPackage() call below. The key must match the one used
        // in start().
        viewModel.setCurrentPackage((CurrentPackage) getIntent().getSerializableExtra("CURRENT_PACKAGE"));

        if (viewModel.getCurrentPackage().getTransactionId().equals("manual")) {
            unit = getApplicationContext().getResources().getString(R.string.day);
        } else {
            if (viewModel.getCurrentPackage().getDurationMonths() < 1) {
                unit = getApplicationContext().getResources().getString(R.string.day);
            }
            unit = getApplicationContext().getResources().getString(R.string.month);
        }

        if (viewModel.getCurrentPackage().isUnlimited()) {
            tv_minutes.setText(getResources().getString(R.string.Unlimited2));
            tv_minutesWords.setVisibility(View.GONE);
            circularProgressBar.setProgress((float) viewModel.getCurrentPackage().getBalanceMinutes());
            tv_minutes_remaining.setVisibility(View.GONE);

            // The duration in months is converted to whole days at 30 days per month. For example,
            // 0.5 months becomes 15 and shows "15 day", while 1 month becomes 30 and falls to the
            // month text.
            int days = (int) Math.round(((viewModel.getCurrentPackage().getDurationMonths() * 30)));
            if ((days < 30)) {
                tv_package_type.setText(days + " " + getApplicationContext().getResources().getString(R.string.day));
            } else
                tv_package_type.setText(viewModel.getCurrentPackage().getDurationMonths() + " " + getApplicationContext().getResources().getString(R.string.month));

        } else {
            int days = (int) Math.round(((viewModel.getCurrentPackage().getDurationMonths() * 30)));
            if ((days < 30)) {
                // The "\\" literal is a single backslash. It separates the minutes from the
                // duration, as in "300 minutes\1 month".
                tv_package_type.setText(viewModel.getCurrentPackage().getBalanceMinutes() + " " + getResources().getString(R.string.minutes) + "\\" + days + " " + getApplicationContext().getResources().getString(R.string.day));
            } else
                tv_package_type.setText(viewModel.getCurrentPackage().getBalanceMinutes() + " " + getResources().getString(R.string.minutes) + "\\" + viewModel.getCurrentPackage().getDurationMonths() + " " + getApplicationContext().getResources().getString(R.string.month));
            tv_minutes_remaining.setVisibility(View.VISIBLE);
            tv_minutes.setText(String.valueOf(viewModel.getCurrentPackage().getRemmainningMinutesformate()));
            tv_minutesWords.setVisibility(View.VISIBLE);
            // The currency is chosen from the stored language preference, the same value that
            // decides the text order below.
            viewModel.setCurrency(Perference.getLang(this));
            // Arabic puts "remaining" before the number and draws the ring to the right. Other
            // languages put it after and draw to the left.
            if (Perference.getLang(this).equals("ar")) {
                tv_minutes_remaining.setText(getResources().getString(R.string.remaining) + " " + viewModel.getCurrentPackage().getRemmainningMinutesformate() + " " + getResources().getString(R.string.minutes) + " " + getResources().getString(R.string.from)+ " "+ Utils.parseMinutesToMMss(viewModel.getCurrentPackage().getBalanceMinutes()));
                circularProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_RIGHT);
            } else {
                tv_minutes_remaining.setText(viewModel.getCurrentPackage().getRemmainningMinutesformate() + " " + getResources().getString(R.string.minutes) + " " + getResources().getString(R.string.remaining) + " " + getResources().getString(R.string.from)+ " "+ Utils.parseMinutesToMMss(viewModel.getCurrentPackage().getBalanceMinutes()));
                circularProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);
            }
            circularProgressBar.setProgress((float) viewModel.getCurrentPackage().getRemmainningMinutes());
        }
        circularProgressBar.setProgressMax((float) viewModel.getCurrentPackage().getBalanceMinutes());

        tv_package_name.setText(viewModel.getCurrentPackage().getPackageName());
        tv_payment_number.setText(viewModel.getCurrentPackage().getPaymentId());
        tv_price.setText(viewModel.getCurrentPackage().getSubPrice() + " " + viewModel.getCurrentPackage().getCurrency());
        // The discount amount is percent/100 times the sub price. For example, 10% of 200 shows
        // "20.0" followed by the currency and "(10%)".
        tv_discount.setText(((viewModel.getCurrentPackage().getDiscountPercent() / 100.0) * viewModel.getCurrentPackage().getSubPrice()) + " " + viewModel.getCurrentPackage().getCurrency() + "(" + viewModel.getCurrentPackage().getDiscountPercent() + "%)");
        tv_promocode.setText(viewModel.getCurrentPackage().getPromoCode());
        tv_promocode_discount.setText(viewModel.getCurrentPackage().getPromoDiscountPercent() + "%");

        // The regular discount is taken on the full sub price. VAT is then taken on the sub price
        // after that discount.
        double discount = (viewModel.getCurrentPackage().getSubPrice()) * (viewModel.getCurrentPackage().getDiscountPercent() / 100.0);
        double vat = (((viewModel.getCurrentPackage().getSubPrice() - discount)) * (viewModel.getCurrentPackage().getVatPercentage() / 100));

        // The VAT shown is rounded to two decimals with half-even rounding. The promo branch below
        // may replace this text.
        tv_vat.setText(new BigDecimal(vat).setScale(2, BigDecimal.ROUND_HALF_EVEN) + " " + viewModel.getCurrentPackage().getCurrency() + "(" + viewModel.getCurrentPackage().getVatPercentage() + "%)");

        // INVISIBLE rather than GONE hides the VAT value and label but keeps their space in the
        // layout.
        if (viewModel.getCurrentPackage().getVatPercentage() == 0) {
            tv_vat.setVisibility(View.INVISIBLE);
            tv_vat_lbl.setVisibility(View.INVISIBLE);
        } else {
            tv_vat.setVisibility(View.VISIBLE);
            tv_vat_lbl.setVisibility(View.VISIBLE);
        }

        // This is the total without a promo code, the sub price plus VAT minus the discount,
        // rounded to two decimals. It is shown when the promo code is null or empty.
        BigDecimal packagePrice = (BigDecimal.valueOf((viewModel.getCurrentPackage().getSubPrice() + vat) - (discount)));
        String subPr = packagePrice.setScale(2, BigDecimal.ROUND_HALF_EVEN) + "";

        // A null promo code leaves the promo views as they were, and an empty one shows them but
        // uses the non-promo total. Only a non-empty code recomputes VAT and the total.
        if (viewModel.getCurrentPackage().getPromoCode() != null) {
            tv_promocode.setVisibility(View.VISIBLE);
            tv_promocode_discount.setVisibility(View.VISIBLE);
            if (!viewModel.getCurrentPackage().getPromoCode().equals("")) {
                double prom = viewModel.getCurrentPackage().getSubPrice() - discount;
                // The promo percentage is applied to the full sub price, not to the already
                // discounted price. For example, a sub price of 200 with 10% off and a 5% promo
                // gives 180 - 10 = 170 before VAT.
                double promocodeDiscount = (viewModel.getCurrentPackage().getSubPrice() * viewModel.getCurrentPackage().getPromoDiscountPercent()) / 100;
                double priceAfterPromoDiscount = prom - promocodeDiscount;
                vat = (priceAfterPromoDiscount) * (viewModel.getCurrentPackage().getVatPercentage() / 100);

                tv_vat.setText(new BigDecimal(vat).setScale(2, BigDecimal.ROUND_HALF_EVEN) + " " + viewModel.getCurrentPackage().getCurrency() + "(" + viewModel.getCurrentPackage().getVatPercentage() + "%)");
                double totalPaid = priceAfterPromoDiscount + (viewModel.getCurrentPackage().getVatPercentage() * priceAfterPromoDiscount / 100);
                packagePrice = new BigDecimal(totalPaid).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                // A negative total is shown as "0.00" instead of a negative amount.
                if (totalPaid >= 0) {
                    tv_total_paid.setText(packagePrice + " " + viewModel.getCurrentPackage().getCurrency());
                } else {
                    tv_total_paid.setText("0.00" + " " + viewModel.getCurrentPackage().getCurrency());
                }

            } else {
                tv_total_paid.setText(subPr + " " + viewModel.getCurrentPackage().getCurrency());
            }
        } else {
            tv_total_paid.setText(subPr + " " + viewModel.getCurrentPackage().getCurrency());
        }

        // Today is formatted as yyyy-MM-dd and compared with the expiry by Utils.getDifferentDays.
        // A positive result shows the day count. Zero shows the time left in today. A negative
        // result relabels the field and shows the formatted expiry date instead.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        if (Utils.getDifferentDays(df.format(today), viewModel.getCurrentPackage().getExpiredAt()) > 0) {
            tv_num_days_left.setText(Utils.getDifferentDays(df.format(today), viewModel.getCurrentPackage().getExpiredAt()) + " " + getResources().getString(R.string.days_left_until_renewal));
        } else if (Utils.getDifferentDays(df.format(today), viewModel.getCurrentPackage().getExpiredAt()) == 0) {
            tv_num_days_left.setText(Utils.RemainTimeOfDay() + " " + getResources().getString(R.string.days_left_until_renewal));
        } else {
            tv_days_left.setText(getResources().getString(R.string.expired_at));
            tv_num_days_left.setText(Utils.getDateTimeFormat(this, viewModel.getCurrentPackage().getExpiredAt()));

        }

        // The call log section is hidden when the stored user has a parent.
        User user = AccountPreference.getUser();
        if (user!=null && user.getParent() != null) {
            cl_call_logs.setVisibility(View.GONE);
        }

        // A package of type "Transferred" is labelled with its received date. Any other type is
        // labelled with its purchase date.
        if (viewModel.getCurrentPackage().getType().equals("Transferred"))
            tv_date_type.setText(getResources().getString(R.string.the_package_received_date));
        else
            tv_date_type.setText(getResources().getString(R.string.the_package_purchased_date));
        // Only the text before the first "T" of the creation timestamp is shown, which keeps the
        // date part.
        tv_package_date.setText((viewModel.getCurrentPackage().getCreatedAt().split("T"))[0]);
        // The adapter is created here, before the first request, so the observer has an adapter to
        // append to.
        setupCallLogRV();
        viewModel.getCallLogs();
    }

    @Override
    protected void initViewModelListeners() {
        // LOADING shows or hides the dialog according to isLoading. SUCCESS appends the page's
        // logs, so pages build up in order, and a null log list is skipped. ERROR shows the
        // error's message resource as a long toast.
        viewModel.getPackageLogResponseObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    if (state.fetchData().getLogs() != null) {
                        consumedLogAdapter.addNewData(state.fetchData().getLogs());
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Configures the vertical log list and adds the listener that triggers loading further pages.
     */
    private void setupCallLogRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_log.setLayoutManager(linearLayoutManager);
        consumedLogAdapter = new ConsumedLogAdapter(Perference.getLang(this));
        // Nested scrolling is turned off so that the outer NestedScrollView does all the
        // scrolling. The bottom is then detected on that view.
        rv_log.setNestedScrollingEnabled(false);
        rv_log.setAdapter(consumedLogAdapter);
        // Load the next page of logs once the scroll view reaches its bottom.
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The last child of the scroll view is its content. The end of the content is reached
            // when the child's bottom equals the visible height plus the scroll offset.
            View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);

            if (view != null && (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView
                    .getScrollY())) == 0) {
                // The page number is advanced before the request, so getCallLogs fetches the next
                // page rather than repeating the current one.
                viewModel.pageNum++;
                viewModel.getCallLogs();
            }
        });

    }

    /**
     * Opens this screen for the given package. It passes the package as a Serializable extra under
     * the key that initViews reads.
     */
    public static void start(Context context, CurrentPackage currentPackage) {
        Intent starter = new Intent(context, PackageDetailsActivity.class);
        starter.putExtra("CURRENT_PACKAGE", currentPackage);
        context.startActivity(starter);
    }
}
