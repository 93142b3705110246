/*
 * Lists the packages a user can buy, lets them redeem a free-minutes promo code, and lets them
 * switch the currency the packages are fetched in. onCreate asks the view model for all packages.
 * The packages observer keeps the last good response, refills packagesList and rebuilds the list
 * adapter, whose item callback opens the detail screen with the chosen package. The currency
 * picker is built from the currencies in that stored response, and a pick saves the code on the
 * stored user and requests the packages again. The promo button sends the code to the view model,
 * whose observer toasts the result and moves to the main screen on status 200.
 */
package com.fenravo.fenravo.view.packages;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.gson.Gson;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.Adapters.AllPackagesAdapter;
import com.fenravo.fenravo.Model.PackageModel;
import com.fenravo.fenravo.Model.PackagesResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.paymentPackages.AllPackageDetailsActivity;
import com.fenravo.fenravo.viewModel.PaymentPackagesViewModel;
import com.mynameismidori.currencypicker.CurrencyPicker;
import com.mynameismidori.currencypicker.ExtendedCurrency;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

/**
 * Also acts as the AllPackgesInterface callback handed to AllPackagesAdapter, so item taps come
 * back to OnPackageItemSelected.
 */
public class AllPackagesActivity extends BaseMVVMActivity<PaymentPackagesViewModel> implements AllPackgesInterface
{

    private RecyclerView rvPackages;
    EditTextUniqueLight etFreeMinutes;
    ButtonCalibriBold btnFreeMinutes;
    /**
     * One list instance is shared with each adapter created in setupPackagesRV; every successful
     * load clears and refills it rather than replacing it.
     */
    private ArrayList<PackageModel> packagesList = new ArrayList<>();
    AllPackagesAdapter paymentPackagesAdapter;
    private String currency = "SAR";
    /**
     * Last successful packages data, read by OpenCurrencyPicker to decide which currencies to
     * offer; it is null until the first load succeeds.
     */
    PackagesResponse packagesResponse;

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // viewModel is used right after super.onCreate, so it must already exist at this point;
        // the list appears only when the packages observer receives a SUCCESS.
        viewModel.getAllPackages();
        customPackagePromoCode();

        new BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEMS)
                .setDescription("User opened the packages list screen")
                .logEvent(this.getApplicationContext());
    }
    /**
     * The listener first clears any earlier error, so an old message never stays on a now-valid
     * entry. It then rejects blank or all-space input and otherwise sends the trimmed code.
     */
    private void customPackagePromoCode() {
        btnFreeMinutes.setOnClickListener(view -> {
            etFreeMinutes.setError(null);
            if (etFreeMinutes.getText().toString().trim().isEmpty()){
                etFreeMinutes.setError(getString(R.string.requierd));
            }else {
                viewModel.applyFreeMinutes(etFreeMinutes.getText().toString().trim());
            }
        });
    }

    @Override
    protected Class<PaymentPackagesViewModel> getViewModelClass() {
        return PaymentPackagesViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_all_packages;
    }

    @Override
    protected void initViews() {
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.buyNewPackageList.toString());
        // An analytics failure is caught and dropped, so it never stops the views below from being
        // bound.
        try {
            CleverTapAPI cleverTap=CleverTapAPI.getDefaultInstance(getApplicationContext());
            cleverTap.pushEvent(EnumsStudentLogger.LoggerNames.buyNewPackageList.toString());
        } catch (Exception exception) {

        }
        etFreeMinutes = findViewById(R.id.free_minutes_et);
        btnFreeMinutes = findViewById(R.id.free_minutes_btn);
        rvPackages = findViewById(R.id.rv_packages_payment);
        setTitleAndActionBar();
    }

    private void setTitleAndActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The layout's toolbar is the action bar; the base class installs none.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.packages);

        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.payment_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The exchange menu item opens the currency picker and consumes the click; other items,
        // such as home-up, fall through to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.exchange) {
            OpenCurrencyPicker();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a picker limited to the currencies the last packages response offered. Each entry of
     * ExtendedCurrency.CURRENCIES is kept if its code matches one of those codes, ignoring case.
     * With no stored response the list is empty. Because a HashSet collects them, the picker order
     * is the set's iteration order, not the library's.
     */
    private void OpenCurrencyPicker() {
        final CurrencyPicker currencyPicker = CurrencyPicker.newInstance(getResources().getString(R.string.currency));  // dialog title
        String lang = Perference.getLang(this);
        User user = AccountPreference.getUser();

        Set<ExtendedCurrency> list = new HashSet<>();
        if (packagesResponse!=null){
            for (ExtendedCurrency currency: ExtendedCurrency.CURRENCIES) {
                for (String code: packagesResponse.getCurrencies()) {
                    if (currency.getCode().equalsIgnoreCase(code)){
                        list.add(currency);
                        break;
                    }
                }
            }
        }

        // Renames every library currency, not only the kept ones, to its display name in the saved
        // app language. The kept entries are the same objects, so the picker shows the localized
        // names too.
        for (ExtendedCurrency currency: ExtendedCurrency.CURRENCIES) {
            Locale usLocale = new Locale(lang);
            Currency currency1 = Currency.getInstance(currency.getCode());
            if (currency1 != null) {
                currency.setName(currency1.getDisplayName(usLocale));
            }
        }
        ArrayList<ExtendedCurrency> currencies = new ArrayList<>();for (ExtendedCurrency currency: list) {
            currencies.add(currency);
        }
        currencyPicker.setCurrenciesList(currencies);
        // A pick stores the code on the saved user and persists it, but only when a user is saved.
        // It then requests the packages again so the observer refills the list, and the dialog
        // closes either way.
        currencyPicker.setListener((name, code, symbol, flagDrawableResID) -> {
            if (user != null) {
                user.setCurrency(code);
                AccountPreference.registerData(user);
            }
            viewModel.getAllPackages();
            currencyPicker.dismiss();
        });
        currencyPicker.show(getSupportFragmentManager(), "CURRENCY_PICKER");
    }

    @Override
    protected void setViewsData() {
        // Pre-fills the promo field from the freeMinutesCode extra when it is present and
        // non-empty; the code is not applied until the button is tapped.
        if (getIntent()!=null && getIntent().getStringExtra("freeMinutesCode")!=null && !getIntent().getStringExtra("freeMinutesCode").isEmpty()){
            etFreeMinutes.setText(getIntent().getStringExtra("freeMinutesCode"));
        }
    }

    @Override
    protected void initViewModelListeners() {
        observeAllPackages();
        observeFreeMinuteByPromoCode();
    }

    private void observeFreeMinuteByPromoCode() {
        viewModel.getFreeMinutesObserver().observe(this, freeMinutesResponse -> {
            // LOADING shows or hides the progress dialog according to isLoading. SUCCESS always
            // shows the server message, but only status 200 leaves for the main screen. ERROR
            // shows the string resource carried by the error.
            switch (freeMinutesResponse.whichState()) {

                case LOADING:
                    if (freeMinutesResponse.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;

                case SUCCESS:
                    Toast.makeText(this,freeMinutesResponse.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if (freeMinutesResponse.fetchData().getStatusCode() == 200){
                        moveToMainActivity();
                    }
                    break;

                case ERROR:
                    Toast.makeText(this, getResources().getString(freeMinutesResponse.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;

            }
        });
    }

    protected void moveToMainActivity() {
        startActivity(new Intent(this, Main2Activity.class));
        // finish removes this screen, so pressing back on the main screen doesn't return here.
        finish();
    }

    private void observeAllPackages() {
        // The lambda parameter hides the packagesResponse field, so the field is written only
        // through this.packagesResponse below.
        viewModel.getPackagesObserver().observe(this, packagesResponse -> {
            switch (packagesResponse.whichState()) {

                case LOADING:
                    if (packagesResponse.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;

                case SUCCESS:
                    if (packagesResponse.fetchData() != null) {
                        Log.e("getAllPackagesSuccess", new Gson().toJson(packagesResponse.fetchData()));

                        // A non-200 status or a null package list leaves the current list and the
                        // stored response untouched.
                        if (packagesResponse.fetchData().getStatusCode() == 200) {
                            Timber.e("getAllPackages %s", new Gson().toJson(packagesResponse.fetchData()));

                            if (packagesResponse.fetchData().getPackages() != null) {

                                // Stored before the list refresh so the currency picker reflects
                                // the currencies of this latest response.
                                this.packagesResponse = packagesResponse.fetchData();
                                // a reload (e.g. after a currency change) replaces the list
                                packagesList.clear();
                                packagesList.addAll(packagesResponse.fetchData().getPackages());
                                setupPackagesRV();
                            } else {
                                Log.e("getAllPackages", new Gson().toJson(packagesResponse.fetchData()));
                            }
                        }
                    }

                    break;

                case ERROR:

                    Log.e("getAllPackagesError", new Gson().toJson(packagesResponse.fetchData()));
                    Toast.makeText(this, getResources().getString(packagesResponse.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;

            }
        });
    }

    private void setupPackagesRV() {
        // Every successful load sets a new adapter and layout manager, so the list redraws from
        // the top with the refilled packagesList.
        paymentPackagesAdapter = new AllPackagesAdapter(this, packagesList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvPackages.setLayoutManager(linearLayoutManager);
        rvPackages.setAdapter(paymentPackagesAdapter);
    }

    @Override
    public void OnPackageItemSelected(PackageModel packageModel) {
        // Null selections are ignored.
        if (packageModel!=null)
        openPackageDetails(packageModel);
    }

    private void openPackageDetails(PackageModel packageModel) {

        Intent intent = new Intent(this, AllPackageDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen must read the package back under the packageModel key, and
        // PackageModel must be Serializable for putSerializable.
        bundle.putSerializable("packageModel",packageModel);

        intent.putExtras(bundle);
        startActivity(intent);
    }
}
