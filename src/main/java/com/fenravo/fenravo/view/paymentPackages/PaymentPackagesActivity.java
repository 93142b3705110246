/*
 * Screen where the user picks a payment package, applies a promo or free-minutes code, chooses a
 * payment method and starts checkout. setViewsData asks the view model for the user's current
 * packages and for all purchasable packages, and the observers in initViewModelListeners rebuild
 * the pager and the package list from the responses. Clicking a package row computes the sub
 * price, discount, VAT and total, and stores them in packageModel and the total fields; the
 * promo-code observer and the checkout handler read them later. The proceed button needs a
 * selected package and a selected payment method before it asks the view model to check out. The
 * checkout reply leads to a payment web view, a completion dialog or startPayment. One-time
 * tap-target tutorials are gated by ShowPreviewPreferences flags.
 */
package com.fenravo.fenravo.view.paymentPackages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.gson.Gson;
import com.fenravo.common.Constants;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.common.view.widget.WrapContentViewPager;
import com.fenravo.fenravo.Adapters.CustomPagerAdapter;
import com.fenravo.fenravo.Adapters.PaymentMethodsAdapter;
import com.fenravo.fenravo.Adapters.PaymentPackagesAdapter;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.PackageModel;
import com.fenravo.fenravo.Model.PackagesResponse;
import com.fenravo.fenravo.Model.PaymentMethod;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ShowPreviewPreferences;
import com.fenravo.fenravo.Utils.TapTargetUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.PaymentPackagesViewModel;
import com.mynameismidori.currencypicker.CurrencyPicker;
import com.mynameismidori.currencypicker.ExtendedCurrency;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Registered as the listener of the payment-methods adapter, so row taps arrive in
 * onPaymentSelected.
 */
public class PaymentPackagesActivity extends PaymentActivity implements PaymentMethodsAdapter.OnPaymentSelectedListener {

    /**
     * Opens the screen with a package to preselect and a promo code to apply; setViewsData reads
     * both extras, and onNewIntent reads them again when an existing instance is reused. Either
     * may be null.
     */
    public static void start(Context context, String packageId, String promocode) {
        Intent starter = new Intent(context, PaymentPackagesActivity.class);
        starter.putExtra("PACKAGE_ID", packageId);
        starter.putExtra("PROMO_CODE", promocode);
        context.startActivity(starter);
    }

    private TextViewCalibriBold definetext1;
    private WrapContentViewPager current_packages;
    private RecyclerView rvPackages;
    private TextViewUniqueLight tvPackagesType, tvTotalBeforeDiscount, tvDiscountPercentage, tvDiscountValue, tv_vat_value, tv_vat_percentage, tv_sub_price_value;
    private TextViewCalibriBold tvTotalAfterDiscount;
    private EditTextUniqueLight etPromocode;
    private DotsIndicator dotsIndicator;
    private ConstraintLayout conpackage;
    /**
     * Code handed in by the launching intent. While it is non-null, selecting any package fills it
     * into the promo field and validates it at once.
     */
    String promocode = null;
    /**
     * Set when a package row is clicked and cleared when the package list reloads; the proceed
     * button refuses to continue while it is false.
     */
    boolean isSelectPackage = false;
    ButtonCalibriBold promoCodeBut;
    /**
     * Holds the delayed subscription that shows the packages tutorial; disposed in onDestroy.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Both are set on package selection. total_before_discount is the raw sub price, and
     * total_after_discount is the sub price minus the package discount, without VAT; the promo
     * observer builds on both.
     */
    private double total_before_discount, total_after_discount = 0;

    /**
     * Must be non-null whenever setupViewPager runs, since it reads the size; it is replaced by
     * the current-packages response.
     */
    private ArrayList<CurrentPackage> currentPackagesList;
    /**
     * Holds only packages with a positive sub price; the positions in the adapter click callback
     * index straight into this list.
     */
    private ArrayList<PackageModel> packagesList = new ArrayList<>();
    /**
     * Suffix appended to every amount shown; it is replaced by the response currency, which is
     * abbreviated when the language is Arabic.
     */
    private String currency = "SAR";
    /**
     * Last successful packages response, kept so the currency picker can offer only its
     * currencies; while it is null the picker list is empty.
     */
    private PackagesResponse packagesResponse;
    RecyclerView rvPaymentMethods;
    PaymentMethodsAdapter paymentMethodsAdapter;
    EditTextUniqueLight etFreeMinutes;
    ButtonCalibriBold btnFreeMinutes;
    Group groupRenewPackage;
    SwitchCompat scRenewPackage;
    ConstraintLayout customPackagesContainer;
    /**
     * Kept so that a running details tutorial can be cancelled before a new one starts.
     */
    TapTargetSequence previewSequence;

    @Override
    protected Class<PaymentPackagesViewModel> getViewModelClass() {
        return PaymentPackagesViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_payment_packages;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }



    /**
     * Binds the views, installs the proceed handler and sets up the toolbar with an up button.
     */
    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        etFreeMinutes = findViewById(R.id.free_minutes_et);
        btnFreeMinutes = findViewById(R.id.free_minutes_btn);
        current_packages = findViewById(R.id.current_packages);
        dotsIndicator = findViewById(R.id.dots_indicator);
        rvPackages = findViewById(R.id.rv_packages);

        tvPackagesType = findViewById(R.id.tv_packages_type);
        promoCodeBut = findViewById(R.id.promo_code_btn);

        tvTotalBeforeDiscount = findViewById(R.id.tv_total_before_discount);
        tvDiscountPercentage = findViewById(R.id.tv_discount_percentage);
        conpackage = findViewById(R.id.conpackage);

        tvDiscountValue = findViewById(R.id.tv_discount_value);
        tvTotalAfterDiscount = findViewById(R.id.tv_total_after_discount);
        etPromocode = findViewById(R.id.et_promocode);
        ButtonCalibriBold btnProceedPurchase = findViewById(R.id.btn_proceed_purchase);

        definetext1 = findViewById(R.id.definetext1);

        tv_vat_value = findViewById(R.id.tv_vat_value);
        tv_vat_percentage = findViewById(R.id.tv_vat_percentage);
        tv_sub_price_value = findViewById(R.id.tv_sub_price_value);
        rvPaymentMethods = findViewById(R.id.payment_methods_rv);
        customPackagesContainer = findViewById(R.id.custom_packages_container);
        groupRenewPackage = findViewById(R.id.renew_package_group);
        scRenewPackage = findViewById(R.id.renew_package_switch);

        // Checks in order: a package must be chosen, then a payment method; -1 from the view model
        // means no payment method is selected.
        btnProceedPurchase.setOnClickListener(v -> {
            if (isSelectPackage) {
                if (((PaymentPackagesViewModel) viewModel).getSelectedPaymentMethodPosition() == -1) {
                    Toast.makeText(this, getString(R.string.select_payment_method), Toast.LENGTH_LONG).show();
                } else {
                    // Strips the currency suffix from the shown total, so "207.00 SAR" is logged
                    // as "207.00".
                    Log.e("TOTAL_AFTER_DSICOUNT",
                            tvTotalAfterDiscount.getText().toString().replace(" " + currency, ""));
                    ((PaymentPackagesViewModel) viewModel).newPackageSelected(etPromocode.getText().toString(), scRenewPackage.isChecked());
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.choose_package_first), Toast.LENGTH_SHORT).show();
            }
        });
        // Starts empty so the first setupViewPager call in setViewsData has a list to size before
        // the server answers.
        currentPackagesList = new ArrayList<>();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.payment);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    /**
     * Order matters: the pager is built empty, the package id from the intent is stored before
     * setupPackagesRV so the adapter can preselect it, and the two fetches then fill the screens
     * through the observers.
     */
    @Override
    protected void setViewsData() {

        setupViewPager();
        viewModel.getCurrentPackage();
        ((PaymentPackagesViewModel) viewModel).selected_package_id = getIntent().getStringExtra("PACKAGE_ID");
        // Kept for the package click handler, which applies it on every selection.
        promocode = getIntent().getStringExtra("PROMO_CODE");
        // A free-minutes code passed in the intent is prefilled and focused, but it is not
        // submitted until the button is pressed.
        if (getIntent().getStringExtra("freeMinutesCode") != null && !getIntent().getStringExtra("freeMinutesCode").isEmpty()) {
            etFreeMinutes.setText(getIntent().getStringExtra("freeMinutesCode"));
            etFreeMinutes.requestFocus();
        }
        // Builds the list over the still-empty packagesList; it is rebuilt when the packages
        // response arrives.
        setupPackagesRV();
        // This local variable shadows the currency field. The request (the view model picks the
        // same way) uses the user's saved currency or SAR, while the field is updated later from
        // the response.
        String currency;
        User user = AccountPreference.getUser();
        if (user != null)
            currency = user.getCurrency();
        else
            currency = "SAR";
        // The reply is handled by the packages observer, which filters the list, rebuilds it and
        // updates the currency.
        viewModel.getAllPackages();
        // Only the Done action triggers validation. Returning false leaves the event to the
        // default editor handling.
        etPromocode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validatePromoCode();
            }
            return false;
        });

        promoCodeBut.setOnClickListener(v -> {
            validatePromoCode();
        });
        // Clears any old error first. Input that is empty after trimming is flagged as required,
        // and otherwise the trimmed code is sent.
        btnFreeMinutes.setOnClickListener(v -> {
            etFreeMinutes.setError(null);
            if (etFreeMinutes.getText().toString().trim().isEmpty()) {
                etFreeMinutes.setError(getString(R.string.requierd));
            } else {
                ((PaymentPackagesViewModel) viewModel).applyFreeMinutes(etFreeMinutes.getText().toString().trim());
            }
        });
    }

    /**
     * The check is on the untrimmed text, so input made only of spaces is still sent for
     * validation.
     */
    private void validatePromoCode() {
        if (!etPromocode.getText().toString().isEmpty()) {
            viewModel.validatePromoCode(etPromocode.getText().toString());
        } else {
            Toast.makeText(this, getString(R.string.enter_promo_code), Toast.LENGTH_LONG).show();
            etPromocode.requestFocus();
        }
    }

    /**
     * Every observer follows the same shape: LOADING shows or hides the progress dialog, SUCCESS
     * inspects the status code, and ERROR toasts the string resource carried by the error.
     */
    @Override
    protected void initViewModelListeners() {

        ((PaymentPackagesViewModel) viewModel).getFreeMinutesObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    // Only status 200 leaves for the main screen; any other code only shows the
                    // server message.
                    if (state.fetchData().getStatusCode() == 200)
                        moveToMainActivity();

                    break;
                case ERROR:
                    Toast.makeText(this, getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

        ((PaymentPackagesViewModel) viewModel).getPromoCodeObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    // Only status 200 with a promo code updates the totals; any other status
                    // clears the field and re-enables entry.
                    if (state.fetchData() != null) {
                        Timber.e("validatePromoCode %s", new Gson().toJson(state.fetchData()));
                        if (state.fetchData().getStatusCode() == 200) {
                            Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                            Logger.logEvent(this, "usePromoCode");
                            if (state.fetchData().getPromoCode() != null) {

                                tvDiscountPercentage.setVisibility(View.VISIBLE);
                                tvDiscountValue.setVisibility(View.VISIBLE);
                                // Shows the promo and package percentages combined, applied to the
                                // sub price: package 10% plus promo 15% on 200 gives "25%" and
                                // 50.00.
                                tvDiscountPercentage.setText(getResources().getString(R.string.discount) + " " + (state.fetchData().getPromoCode().getDiscountPercent() + packageModel.getDiscountPercent()) + "%");
                                tvDiscountValue.setText(NumberNearToTwo((state.fetchData().getPromoCode().getDiscountPercent() + packageModel.getDiscountPercent()) * packageModel.getSubPrice() / 100) + " " + currency);
                                // Takes the promo share of the undiscounted price off the
                                // package-discounted total: with sub price 200, package 10% (total
                                // 180) and promo 15%, total = 180 - 30 = 150.
                                double total = total_after_discount - total_before_discount * state.fetchData().getPromoCode().getDiscountPercent() / 100;

                                // VAT is taken on the promo-discounted total and rounded half-even
                                // to two places; at 15% on 150 it shows 22.50.
                                tv_vat_value.setText(new BigDecimal(packageModel.getVatPercentage() / 100 * total).setScale(2, BigDecimal.ROUND_HALF_EVEN) + " " + currency);
                                total = total + (total * packageModel.getVatPercentage() / 100);
                                BigDecimal total_after = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                                // Continuing the example, the total becomes 172.50. Combined
                                // discounts over 100% would give a negative figure, which is shown
                                // as 0.00 instead.
                                if (total >= 0)
                                    tvTotalAfterDiscount.setText(total_after + " " + currency);
                                else
                                    tvTotalAfterDiscount.setText("0.00" + " " + currency);
                                // Locks the field and button once a code is accepted; selecting a
                                // package without a preset code, or a failed validation, unlocks
                                // them again.
                                switchPromoCodeStatus(false);
                            }
                        } else {
                            // A rejected code is cleared and entry is re-enabled so the user can
                            // try another.
                            Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                            etPromocode.setText("");
                            switchPromoCodeStatus(true);
                        }
                    } else {
                        if (state.fetchData() != null)
                            Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                // Network or parse failures reset the promo input the same way as a rejected code.
                case ERROR:
                    Toast.makeText(this, getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    etPromocode.setText("");
                    switchPromoCodeStatus(true);
                    break;
            }
        });

        ((PaymentPackagesViewModel) viewModel).getCurrentPackagesObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    if (state.fetchData() != null) {

                        // Packages with no positive price are dropped before display. A null
                        // list is iterated as empty here and is handled by the check below.
                        Iterator<CurrentPackage> iter = state.fetchData().getItems() != null ? state.fetchData().getItems().iterator() : new ArrayList<CurrentPackage>().iterator();
                        while (iter.hasNext()) {
                            if (iter.next().getSubPrice() <= 0) {
                                iter.remove();
                            }
                        }
                        // Only status 200 with a list replaces the pager data; the filtering above
                        // has already removed packages with no positive price.
                        if (state.fetchData().getStatusCode() == 200 && state.fetchData().getItems() != null) {
                            currentPackagesList = state.fetchData().getItems();
                            setupViewPager();
                        }
                    } else {
                        // Success without a payload is reported as a server error.
                        Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }

        });

        ((PaymentPackagesViewModel) viewModel).getCheckoutResponse().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                // Whatever the status, the old-package id and name are cleared afterwards, so a
                // later checkout does not reuse a renewal choice.
                case SUCCESS:
                    // Status 201 means the package was added without a payment step; the
                    // invitation globals are cleared before the completion dialog.
                    if (state.fetchData() != null)
                        if (state.fetchData().getStatusCode() == 201) {
                            Constants.invitingID = null;
                            Constants.invitationCode = null;
                            showCompleteTransactionDialog(getString(R.string.package_added_sucessfully));
                        } else if (state.fetchData().getStatusCode() == 200) {

                            // Status 200 picks the first available route: a payment URL opens the
                            // web view with the shown total (suffix removed), the promo code and
                            // packageModel's VAT, revenue, id and name; a transaction reference
                            // shows the completion dialog; otherwise startPayment runs.
                            if (state.fetchData().getPaymentUrl() != null && !state.fetchData().getPaymentUrl().isEmpty())
                                PayWebViewActivity.start(this, state.fetchData().getPaymentUrl(),
                                        state.fetchData().getPaymentTransactionId(),
                                        tvTotalAfterDiscount.getText().toString().replace(" " + currency, ""), etPromocode.getText().toString(), packageModel.getVatPercentage(), packageModel.getRevenuePercentage(), packageModel.getId(), packageModel.getName());
                            else if (state.fetchData().getTranRef() != null && !state.fetchData().getTranRef().isEmpty())
                                showCompleteTransactionDialog(getResources().getString(R.string.completed_payment_message, state.fetchData().getTranRef()));
                            else
                                startPayment();
                        } else {
                            // Any other status only shows the server message.
                            Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    ((PaymentPackagesViewModel) viewModel).selectedOldPackageId = null;
                    ((PaymentPackagesViewModel) viewModel).selectedOldPackageName = null;
                    break;
                case ERROR:
                    Toast.makeText(this, getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    ((PaymentPackagesViewModel) viewModel).selectedOldPackageId = null;
                    ((PaymentPackagesViewModel) viewModel).selectedOldPackageName = null;
                    break;
            }
        });

        ((PaymentPackagesViewModel) viewModel).getPackagesObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();

                    break;
                case SUCCESS:
                    if (state.fetchData() != null) {
                        // Non-200 replies and replies without a payload are ignored apart from the
                        // loading state.
                        if (state.fetchData().getStatusCode() == 200) {
                            Timber.e("getAllPackages %s", new Gson().toJson(state.fetchData()));
                            if (state.fetchData().getPackages() != null) {
                                // Kept for the currency picker before the list is filtered.
                                packagesResponse = state.fetchData();
                                // Drops packages whose sub price is not positive before they are
                                // shown.
                                Iterator<PackageModel> iter = state.fetchData().getPackages().iterator();
                                while (iter.hasNext()) {
                                    if (iter.next().getSubPrice() <= 0) {
                                        iter.remove();
                                    }
                                }
                                packagesList = state.fetchData().getPackages();
                                // A reload, for example after a currency change, hides the detail
                                // panel and forgets the selection, since its amounts were computed
                                // in the old currency.
                                if (isSelectPackage) {
                                    isSelectPackage = false;
                                    conpackage.setVisibility(View.GONE);
                                }
                                // Payment methods are refreshed first, then the package list is
                                // rebuilt and the tutorial scheduled.
                                setupPaymentMethods();
                                setupPackagesRV();
                                showPackagesPreview();
                                // The currency is replaced after the list is rebuilt; it is only
                                // read when a row is clicked.
                                currency = state.fetchData().getCurrency();
                                Locale loc = new Locale(Perference.getLang(this));
                                // For Arabic, the localized currency name is shortened to the
                                // first letter of each of its first three words, joined by dots: a
                                // two-word name "Xyz Abc" becomes "X.A" and a three-word name adds
                                // ".Y". A one-word name stays whole.
                                if (Perference.getLang(this).equals("ar")) {
                                    Currency currencyy = Currency.getInstance(currency);
                                    if (currencyy != null) {

                                        // getDisplayName(Locale) is available from API 19; older
                                        // devices show the ISO code.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                                            currency = currencyy.getDisplayName(loc);
                                            String[] text = currency.split(" ");
                                            if (text.length > 1) {
                                                currency = text[0].substring(0, 1) + "." + text[1].substring(0, 1);
                                                if (text.length == 3) {
                                                    currency += "." + text[2].substring(0, 1);
                                                }
                                            }
                                        } else
                                            currency = currencyy.getCurrencyCode();
                                    }
                                }
                            } else
                                Log.e("getAllPackages", new Gson().toJson(state.fetchData()));
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    /**
     * Has the view model rebuild its payment-method list and refreshes the adapter if one exists.
     * If none exists yet, the adapter is created on the first package or old-package click.
     */
    private void setupPaymentMethods() {
        viewModel.setupPaymentMethods();
        if (paymentMethodsAdapter != null) {
            paymentMethodsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * One-time tutorial over the first package row. The 400 ms main-thread delay gives the
     * RecyclerView time to lay out, and it runs only when row 0 is fully visible and its holder is
     * bound. Errors from the timer are ignored.
     */
    private void showPackagesPreview() {
        if (!ShowPreviewPreferences.isPackagesPreviewDisplayed())
            compositeDisposable.add(Completable.timer(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(() -> {
                if (rvPackages.getLayoutManager() instanceof LinearLayoutManager) {
                    int firstVisibleItem = ((LinearLayoutManager) rvPackages.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (firstVisibleItem == 0) {
                        if (rvPackages.findViewHolderForAdapterPosition(firstVisibleItem) instanceof PaymentPackagesAdapter.ViewHolder) {
                            PaymentPackagesAdapter.ViewHolder viewHolder = (PaymentPackagesAdapter.ViewHolder) rvPackages.findViewHolderForAdapterPosition(firstVisibleItem);
                            // The holder can be gone if the row was recycled during the delay.
                            if (viewHolder == null) {
                                return;
                            }
                            TapTargetView.showFor(this, TapTargetUtils.getTabTarget(viewHolder.containerLayout, getString(R.string.packages_target_title), getString(R.string.packages_target_desc), 60, false), new TapTargetView.Listener() {
                                @Override
                                public void onTargetClick(TapTargetView view) {
                                    super.onTargetClick(view);

                                    // Focuses the free-minutes field before pointing at the
                                    // custom-packages area.
                                    etFreeMinutes.requestFocus();
                                    TapTargetView.showFor(PaymentPackagesActivity.this, TapTargetUtils.getTabTarget(findViewById(R.id.custom_packages_container), getString(R.string.custom_packages_target_title), getString(R.string.custom_packages_target_des), 100, false), new TapTargetView.Listener() {
                                        @Override
                                        public void onTargetClick(TapTargetView view) {
                                            super.onTargetClick(view);
                                            // The flag is saved only when the second target is
                                            // tapped, so a tutorial dismissed earlier appears
                                            // again on the next load.
                                            ShowPreviewPreferences.setPackagesPreviewDisplayed();
                                        }
                                    });

                                }
                            });
                        }

                    }

                }
            }, throwable -> {
            }));

    }


    /**
     * Runs only while the detail panel is visible and its tutorial has not been recorded. Unlike
     * the packages tutorial, the flag is saved before start, so this sequence shows at most once
     * even if dismissed.
     */
    private void showPackageDetailsPReview() {
        if (findViewById(R.id.conpackage).getVisibility() == View.VISIBLE)
            if (!ShowPreviewPreferences.isPackageDetailsPreviewDisplayed()) {

                if (previewSequence != null) {
                    // Cancels an earlier sequence so a quick second selection does not stack two
                    // tutorials.
                    previewSequence.cancel();
                }
                previewSequence = new TapTargetSequence(PaymentPackagesActivity.this);
                // Three targets in order: the detail panel, the promo row, then the totals row.
                previewSequence.targets(TapTargetUtils.getTabTarget(findViewById(R.id.conpackage), getString(R.string.home_buy_package_target_title), getString(R.string.home_buy_package_target_des), 60, false), TapTargetUtils.getTabTarget(findViewById(R.id.promo_code_li), getString(R.string.home_buy_package_target_title), getString(R.string.promo_target_title), 40, false), TapTargetUtils.getTabTarget(findViewById(R.id.total_discount_li), getString(R.string.home_buy_package_target_title), getString(R.string.total_target_des), 40, false));

                ShowPreviewPreferences.setPackageDetailsPreviewDisplayed();
                previewSequence.start();
            }
    }

    /**
     * Keeps the promo field and its button in the same enabled state.
     */
    private void switchPromoCodeStatus(boolean shouldEnable) {
        etPromocode.setEnabled(shouldEnable);
        promoCodeBut.setEnabled(shouldEnable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.payment_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The exchange item opens the currency picker; other items, including the up arrow, go to
        // the superclass.
        if (id == R.id.exchange) {
            OpenCurrencyPicker();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the pager adapter over currentPackagesList on each call. Renewing a current package
     * needs a payment method first: without one it toasts and creates the payment-method list,
     * otherwise it asks for checkout of that package with an empty promo code.
     */
    private void setupViewPager() {
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(this, currentPackagesList, currentPackages -> {
            if ((((PaymentPackagesViewModel) viewModel).getSelectedPaymentMethodPosition() == -1)) {
                Toast.makeText(this, getString(R.string.select_payment_method), Toast.LENGTH_LONG).show();
                setupPaymentMethodsRV();
            } else {
                ((PaymentPackagesViewModel) viewModel).oldPackageSelected(currentPackages.getPackageId(), "");
                ((PaymentPackagesViewModel) viewModel).selectedOldPackageName = currentPackages.getPackageName();
            }

        });
        // Page margin in pixels.
        current_packages.setPageMargin(100);
        // Keeps every page alive. With an empty list the value is 0, which ViewPager raises to its
        // minimum of 1.
        current_packages.setOffscreenPageLimit(currentPackagesList.size());
        current_packages.setAdapter(customPagerAdapter);
        dotsIndicator.setViewPager(current_packages);
        // The pager, its dots and its heading are hidden together when there is nothing to renew.
        if (currentPackagesList.size() == 0) {
            dotsIndicator.setVisibility(View.GONE);
            current_packages.setVisibility(View.GONE);
            definetext1.setVisibility(View.GONE);

        } else {
            dotsIndicator.setVisibility(View.VISIBLE);
            current_packages.setVisibility(View.VISIBLE);
            definetext1.setVisibility(View.VISIBLE);
        }
        current_packages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-measures the selected page so the wrap-content pager takes that page's
                // height.
                current_packages.reMeasureCurrentPage(current_packages.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Creates a new layout manager and adapter on each call, passing the package id to preselect;
     * the click callback does all the price work for a selection.
     */
    private void setupPackagesRV() {


        LinearLayoutManager packagesLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvPackages.setLayoutManager(packagesLayoutManager);

        Timber.v("PROMOCODE " + ((PaymentPackagesViewModel) viewModel).selected_package_id + " " + promocode);
        PaymentPackagesAdapter paymentPackagesAdapter = new PaymentPackagesAdapter(this, packagesList, ((PaymentPackagesViewModel) viewModel).selected_package_id, (button, position) -> {
            Timber.v("PROMOCODE " + promocode);
            // A preset code is filled in, locked and validated on every selection. Without one,
            // the field is cleared and unlocked.
            if (promocode != null) {
                etPromocode.setText(promocode);
                switchPromoCodeStatus(false);
                ((PaymentPackagesViewModel) viewModel).validatePromoCode(etPromocode.getText().toString());
            } else {
                etPromocode.setText("");
                switchPromoCodeStatus(true);
            }

            ((PaymentPackagesViewModel) viewModel).selected_package_id = packagesList.get(position).getId();
            ((PaymentPackagesViewModel) viewModel).selected_package_name = packagesList.get(position).getName();
            ((PaymentPackagesViewModel) viewModel).selected_package_Month = String.valueOf(packagesList.get(position).getDurationMonths());
            // Shown as name, slash, months and the month label, for example "Gold/3 month".
            tvPackagesType.setText(((PaymentPackagesViewModel) viewModel).selected_package_name + "/" + ((PaymentPackagesViewModel) viewModel).selected_package_Month + " " + getResources().getString(R.string.month));

            // With a sub price of 200 this shows "200.0 SAR", since the double is printed as is.
            total_before_discount = packagesList.get(position).getSubPrice();
            tvTotalBeforeDiscount.setText(total_before_discount + " " + currency);
            tv_sub_price_value.setText(packagesList.get(position).getSubPrice() + " " + currency);
            // This VAT figure is taken on the undiscounted sub price: 15% of 200 shows 30.00.
            tv_vat_value.setText(NumberNearToTwo(packagesList.get(position).getVatPercentage() / 100 * packagesList.get(position).getSubPrice()) + " " + currency);
            tv_vat_percentage.setText(getResources().getString(R.string.vat) + " " + packagesList.get(position).getVatPercentage() + "%");

            // Zero VAT hides the VAT labels with INVISIBLE, which keeps their space; the discount
            // labels below use GONE.
            if (packagesList.get(position).getVatPercentage() == 0) {

                tv_vat_value.setVisibility(View.INVISIBLE);
                tv_vat_percentage.setVisibility(View.INVISIBLE);
            } else {

                tv_vat_value.setVisibility(View.VISIBLE);
                tv_vat_percentage.setVisibility(View.VISIBLE);
            }
            double discountAmount;
            //hide or view discount area
            if (packagesList.get(position).getDiscountPercent() == 0) {
                discountAmount = 0;
                tvDiscountPercentage.setVisibility(View.GONE);
                tvDiscountValue.setVisibility(View.GONE);
            } else {
                tvDiscountPercentage.setVisibility(View.VISIBLE);
                tvDiscountValue.setVisibility(View.VISIBLE);
                tvDiscountPercentage.setText(getResources().getString(R.string.discount) + " " + packagesList.get(position).getDiscountPercent() + "%");

                // Package discount in money: 200 × 10 / 100 = 20, shown as 20.00.
                discountAmount = (packagesList.get(position).getSubPrice() * packagesList.get(position).getDiscountPercent()) / 100;
                BigDecimal discountAmountBD = new BigDecimal(discountAmount).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                tvDiscountValue.setText(discountAmountBD + " " + currency);
            }
            //Total price after discount; the stored value excludes VAT

            total_after_discount = packagesList.get(position).getSubPrice() - discountAmount;
            // The shown total adds VAT to the discounted price: 180 + 15% gives 207.00. A negative
            // price is shown as 0.00.
            if (total_after_discount >= 0) {
                BigDecimal total = new BigDecimal(total_after_discount + (total_after_discount * packagesList.get(position).getVatPercentage() / 100)).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                tvTotalAfterDiscount.setText(total + " " + currency);
            } else {
                tvTotalAfterDiscount.setText("0.00" + " " + currency);
            }
            // Saved for the promo observer and for the payment web view launched after checkout.
            packageModel = packagesList.get(position);
            conpackage.setVisibility(View.VISIBLE);
            isSelectPackage = true;

            showPackageDetailsPReview();
            // The payment-method list is created only once, on the first selection.
            if (paymentMethodsAdapter == null) {
                setupPaymentMethodsRV();
            }
            showSwitchVisibility();
        });
        rvPackages.setNestedScrollingEnabled(false);
        rvPackages.setAdapter(paymentPackagesAdapter);


    }


    /**
     * The auto-renew switch is shown only when the selected payment method is a card; with no
     * selection (-1) it is hidden.
     */
    private void showSwitchVisibility() {
        int selectedPosition = viewModel.getSelectedPaymentMethodPosition();
        if (selectedPosition == -1 || ((PaymentPackagesViewModel) viewModel).getPaymentMethodsList().get(selectedPosition).getPaymentMethod() != PaymentMethod.PaymentMethodEnum.card) {
            groupRenewPackage.setVisibility(View.GONE);
        } else {
            groupRenewPackage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a relaunch of an existing instance. The new promo code and package id replace the
     * old ones, and the list is rebuilt to preselect the package. getIntent still returns the
     * first intent, as the second log line shows.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Timber.v("ON_NEW_INTENT" + intent.getStringExtra("PACKAGE_ID") + " " + intent.getStringExtra("PROMO_CODE"));
            Timber.v("ON_NEW_INTENT22==>> " + getIntent().getStringExtra("PACKAGE_ID") + " " + getIntent().getStringExtra("PROMO_CODE"));
            promocode = intent.getStringExtra("PROMO_CODE");
            ((PaymentPackagesViewModel) viewModel).selected_package_id = intent.getStringExtra("PACKAGE_ID");
            setupPackagesRV();
            if (intent.getStringExtra("freeMinutesCode") != null && !intent.getStringExtra("freeMinutesCode").isEmpty()) {
                etFreeMinutes.setText(intent.getStringExtra("freeMinutesCode"));
                etFreeMinutes.requestFocus();
            }

        }
    }

    /**
     * new BigDecimal(double) keeps the exact binary value before half-even rounding. For example,
     * 2.675 is stored just below 2.675 and so becomes 2.67.
     */
    private BigDecimal NumberNearToTwo(double num) {

        BigDecimal NumberNearToTwo = new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return NumberNearToTwo;
    }

    /**
     * Offers only the library currencies whose code, ignoring case, appears in the last packages
     * response; the inner loop stops at the first match. The list follows HashSet iteration order.
     */
    private void OpenCurrencyPicker() {
        final CurrencyPicker picker = CurrencyPicker.newInstance(getResources().getString(R.string.currency));
        String lang = Perference.getLang(this);
        User user = AccountPreference.getUser();
        Set<ExtendedCurrency> myCurr = new HashSet<>();
        if (packagesResponse != null) {
            for (ExtendedCurrency currency : ExtendedCurrency.CURRENCIES) {
                for (String code : packagesResponse.getCurrencies()) {
                    if (currency.getCode().equalsIgnoreCase(code)) {
                        myCurr.add(currency);
                        break;
                    }
                }
            }
        }
        // For Arabic, every library currency entry is renamed to its Arabic display name, not only
        // the ones offered.
        if (lang.equals("ar")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                for (ExtendedCurrency currency : ExtendedCurrency.CURRENCIES) {
                    Locale loc = new Locale(lang);

                    Currency currencyy = Currency.getInstance(currency.getCode());
                    if (currencyy != null) {
                        String currencyName = currencyy.getDisplayName(loc);
                        currency.setName(currencyName);
                    }
                }
        }

        ArrayList<ExtendedCurrency> sortCurrency = new ArrayList<>();

        for (ExtendedCurrency currency : myCurr) {

            sortCurrency.add(currency);
        }
        picker.setCurrenciesList(sortCurrency);

        // A picked code is saved to the stored user, if there is one, and all packages are fetched
        // again; the reload then resets any selection.
        picker.setListener((name, code, symbol, flagDrawableResID) -> {
            if (user != null) {
                user.setCurrency(code);
                AccountPreference.registerData(user);
            }
            ((PaymentPackagesViewModel) viewModel).getAllPackages();
            picker.dismiss();
        });
        picker.show(getSupportFragmentManager(), "CURRENCY_PICKER");

    }

    /**
     * Clears the invitation globals and disposes the tutorial timer, so its callback cannot run
     * against destroyed views.
     */
    @Override
    protected void onDestroy() {
        Constants.invitationCode = null;
        Constants.invitingID = null;
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * The adapter wraps the view model's list, so setSelected changes made in onPaymentSelected
     * show once the rows are notified.
     */
    private void setupPaymentMethodsRV() {
        paymentMethodsAdapter = new PaymentMethodsAdapter(this, ((PaymentPackagesViewModel) viewModel).getPaymentMethodsList(), this);
        rvPaymentMethods.setAdapter(paymentMethodsAdapter);
    }

    /**
     * Clears the flag on the previous method, if any, sets it on the tapped one, and redraws both
     * rows. The renew switch follows whether the new method is a card.
     */
    @Override
    public void onPaymentSelected(int position) {
        int selectedPosition = viewModel.getSelectedPaymentMethodPosition();
        if (selectedPosition != -1) {
            ((PaymentPackagesViewModel) viewModel).getPaymentMethodsList().get(selectedPosition).setSelected(false);
            paymentMethodsAdapter.notifyItemChanged(selectedPosition);
        }
        ((PaymentPackagesViewModel) viewModel).getPaymentMethodsList().get(position).setSelected(true);
        paymentMethodsAdapter.notifyItemChanged(position);
        if (((PaymentPackagesViewModel) viewModel).getPaymentMethodsList().get(position).getPaymentMethod() == PaymentMethod.PaymentMethodEnum.card) {
            groupRenewPackage.setVisibility(View.VISIBLE);
        } else {
            groupRenewPackage.setVisibility(View.GONE);
        }
    }
}
