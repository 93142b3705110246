/*
 * Runs a purchase screen for subscription packages: a pager of the user's current paid packages, a
 * list of buyable packages priced in a chosen currency, and a price breakdown with discount, VAT
 * and an optional promo code. onCreate reads a package id and promo code from the intent, which a
 * matching dynamic link can replace, then loads current and buyable packages from the API. Tapping
 * a package fills the breakdown and sets shared fields (selected id, totals, packageModel) that
 * validatePromoCode and checkout later read. Every request runs on the RxJava io scheduler, is
 * handled on the main thread and uses one shared progress dialog. The checkout status code picks
 * the next screen, and the menu's currency picker reloads the packages in the currency the user
 * chooses.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.fenravo.common.Constants;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.CustomPagerAdapter;
import com.fenravo.fenravo.Adapters.PaymentPackagesAdapter;
import com.fenravo.fenravo.Main2Activity;
import com.fenravo.fenravo.Model.CurrentPackages;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.Model.PackageModel;
import com.fenravo.fenravo.Model.PackagesResponse;
import com.fenravo.fenravo.Model.PayPageResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.WrapContentViewPager;
import com.mynameismidori.currencypicker.CurrencyPicker;
import com.mynameismidori.currencypicker.ExtendedCurrency;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import retrofit2.Response;

public class PaymentPackagesActivity extends BaseActivity {

    private Toolbar toolbar;
    private AlertDialog alertDialog;
    private WrapContentViewPager current_packages;
    private DotsIndicator dotsIndicator;
    private RecyclerView rvPackages;
    /**
     * Price labels are written only by the package click handler and by validatePromoCode, always
     * as a number followed by a space and the currency text.
     */
    private TextViewUniqueLight tvPackagesType, tvTotalBeforeDiscount, tvDiscountPercentage,tvDiscountValue;
    private TextViewCalibriBold tvTotalAfterDiscount,definetext1;
    private EditTextUniqueLight etPromocode;
    private ButtonCalibriBold btnProceedPurchase;
    private ArrayList<CurrentPackages> currentPackagesList;
    private TextViewUniqueLight tv_vat_value,tv_vat_percentage,tv_sub_price_value;
    /**
     * Set by the package click handler; validatePromoCode sends the id, and checkout sends it and
     * passes it on to PaymentDataActivity on a 404 reply.
     */
    private String selected_package_id,selected_package_name,selected_package_Month;
    private PaymentPackagesAdapter paymentPackagesAdapter;
    private ConstraintLayout conpackage;

    /**
     * Filled for the clicked package: total_before_discount is its sub price and
     * total_after_discount is that price less the package discount, before VAT. validatePromoCode
     * builds its promo price from these two values.
     */
    private double total_before_discount, total_after_discount = 0, vat = 0,discount = 0;

    /**
     * Taken from the intent extras, either may be null; a buyPackage dynamic link overwrites both
     * with its own query values.
     */
    String package_Id = null;
    String promocode = null;

    /**
     * The click handlers read this field at click time, not the list the adapter was built with,
     * so the field and the adapter must be replaced together, as getAllPackages does by calling
     * setupPackagesRV right after assigning the new list.
     */
    private ArrayList<PackageModel> packagesList = new ArrayList<>();
    /**
     * The package last clicked; validatePromoCode reads its discount, sub price and VAT percentage
     * to add the promo discount on top.
     */
    private PackageModel packageModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment_packages);
        super.onCreate(savedInstanceState);

        toolbar = findViewById(R.id.toolbar);
        current_packages = findViewById(R.id.current_packages);
        dotsIndicator = findViewById(R.id.dots_indicator);
        rvPackages = findViewById(R.id.rv_packages);
        tvPackagesType = findViewById(R.id.tv_packages_type);
        tvTotalBeforeDiscount = findViewById(R.id.tv_total_before_discount);
        tvDiscountPercentage = findViewById(R.id.tv_discount_percentage);
        conpackage = findViewById(R.id.conpackage);
        tvDiscountValue = findViewById(R.id.tv_discount_value);
        tvTotalAfterDiscount = findViewById(R.id.tv_total_after_discount);
        etPromocode = findViewById(R.id.et_promocode);
        btnProceedPurchase = findViewById(R.id.btn_proceed_purchase);
        definetext1 = findViewById(R.id.definetext1);
        tv_vat_value = findViewById(R.id.tv_vat_value);
        tv_vat_percentage = findViewById(R.id.tv_vat_percentage);
        tv_sub_price_value = findViewById(R.id.tv_sub_price_value);

        // One dialog serves every request: getAllPackages, validatePromoCode and checkout show it,
        // and every success and error callback dismisses it, including those of getCurrentPackage,
        // which never shows it.
        alertDialog = Perference.ShowProgress(this);

        btnProceedPurchase.setOnClickListener(view -> {
            // Checkout is allowed only after a package has been clicked, because the click is what
            // sets selected_package_id and the totals.
            if (isSelectPackage){
                // Logs the shown total with the trailing space and currency text removed, leaving
                // just the number.
                Log.e("TOTAL_AFTER_DSICOUNT", tvTotalAfterDiscount.getText().toString().replace(" " + currency, ""));
                checkout();

            }else {
                Toast.makeText(PaymentPackagesActivity.this,getResources().getString(R.string.choose_package_first),Toast.LENGTH_SHORT).show();
            }
        });
        // Starting with an empty list makes the first setupViewPager call hide the pager and its
        // heading until getCurrentPackage replaces the list.
        currentPackagesList = new ArrayList<>();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.payment);
        package_Id = getIntent().getStringExtra("PACKAGE_ID");
        promocode = getIntent().getStringExtra("PROMO_CODE");
        // The dynamic link lookup is asynchronous, so its result may arrive before or after the
        // package list below.
        this.HandlerDynamicLink();
        // The pager and list are built first over empty lists so the views exist; both requests
        // then refill them when they finish.
        setupViewPager();
        getCurrentPackage();
        setupPackagesRV();
        User user = Perference.GetUser(this);
        // The saved user's currency is asked for, falling back to SAR when no user is stored.
        getAllPackages(user != null ? user.getCurrency() : "SAR");

        etPromocode.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's done action with some text triggers validation; returning false
            // leaves the default handling of the action in place.
            if (actionId == EditorInfo.IME_ACTION_DONE){
                if (!etPromocode.getText().toString().isEmpty()){
                    validatePromoCode();
                }
            }
            return false;
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.payment_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.exchange) {
            // The exchange item opens the currency picker, which does nothing until the first
            // package list has arrived.
            OpenCurrencyPicker();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Called twice: from onCreate with an empty list and again from getCurrentPackage with the
     * filtered items, each time with a new adapter over the current list.
     */
    private void setupViewPager() {
        CustomPagerAdapter adapter = new CustomPagerAdapter(this, currentPackagesList);
        current_packages.setPageMargin(100);
        // Keeps every page alive so none is rebuilt while swiping; with an empty list ViewPager
        // falls back to its default limit of one.
        current_packages.setOffscreenPageLimit(currentPackagesList.size());
        current_packages.setAdapter(adapter);
        dotsIndicator.setViewPager(current_packages);

        // With no current packages the pager, its dots and its heading are removed from the layout
        // rather than shown empty.
        if (currentPackagesList.size() == 0){
            dotsIndicator.setVisibility(View.GONE);
            current_packages.setVisibility(View.GONE);
            definetext1.setVisibility(View.GONE);
        }else{
            dotsIndicator.setVisibility(View.VISIBLE);
            current_packages.setVisibility(View.VISIBLE);
            definetext1.setVisibility(View.VISIBLE);
        }

        //dynamic Height  for viewpager items
        current_packages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                // re-measure the selected page so the pager wraps its height
                current_packages.reMeasureCurrentPage(current_packages.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });


    }

/**
 * Set true by either click handler and not reset anywhere in this class, so after a currency
 * reload the earlier selection still counts for checkout.
 */
boolean  isSelectPackage =false;
    /**
     * Builds the vertical package list and the click handler that prices the clicked package;
     * called from onCreate and again by getAllPackages after every successful load.
     */
    private void setupPackagesRV() {
        Log.e("setupPackagesRV","setupPackagesRV");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvPackages.setLayoutManager(linearLayoutManager);
        // The intent extras are read once in onCreate, so values set from a dynamic link are
        // kept when getAllPackages reloads the list.

        paymentPackagesAdapter = new PaymentPackagesAdapter(this, packagesList,package_Id , (view, position) -> {
            selected_package_id = packagesList.get(position).getId();
            // A promo code from the intent or a dynamic link is filled in, locked and checked
            // straight away for the clicked package; without one the field is cleared and unlocked
            // so a code typed for another package is not carried over.
            if (promocode != null) {
                etPromocode.setText(promocode);
                etPromocode.setEnabled(false);
                // The reply is handled later on the main thread, after this handler has finished,
                // so validatePromoCode sees the totals and packageModel set below for this
                // package.
                validatePromoCode();
            } else {
                etPromocode.setText("");
                etPromocode.setEnabled(true);
                }
            // The selected id must be set before checkout and validatePromoCode read it. It is
            // also set above, before validatePromoCode runs in the promocode branch.
            selected_package_id = packagesList.get(position).getId();
            selected_package_name = packagesList.get(position).getName();
            selected_package_Month = packagesList.get(position).getDurationMonths()+"";
            // Shows the package name, a slash, the month count and the localized word for month.
            tvPackagesType.setText(selected_package_name+"/"+ selected_package_Month +" "+getResources().getString(R.string.month));
            total_before_discount = packagesList.get(position).getSubPrice();
            tvTotalBeforeDiscount.setText(total_before_discount + " " + currency);
            tv_sub_price_value.setText(packagesList.get(position).getSubPrice() + " " + currency);
            tv_vat_value.setText(NumberNearToTwo((packagesList.get(position).getVatPercentage()/100)* (packagesList.get(position).getSubPrice() - (packagesList.get(position).getSubPrice() * packagesList.get(position).getDiscountPercent()) / 100)) + " " + currency);
            tv_vat_percentage.setText(getResources().getString(R.string.vat) + " "+ packagesList.get(position).getVatPercentage()+"%");

            // Zero VAT hides its two labels with INVISIBLE, keeping their space, while a zero
            // discount below uses GONE and collapses its rows.
            if (packagesList.get(position).getVatPercentage() == 0)
            {
                tv_vat_value.setVisibility(View.INVISIBLE);
                tv_vat_percentage.setVisibility(View.INVISIBLE);
            }
            else
            {
                tv_vat_value.setVisibility(View.VISIBLE);
                tv_vat_percentage.setVisibility(View.VISIBLE);}

            if (packagesList.get(position).getDiscountPercent() == 0) {
                discount = 0;
                tvDiscountPercentage.setVisibility(View.GONE);
                tvDiscountValue.setVisibility(View.GONE);
        }
            else {
                tvDiscountPercentage.setVisibility(View.VISIBLE);
                tvDiscountValue.setVisibility(View.VISIBLE);
                tvDiscountPercentage.setText(getResources().getString(R.string.discount) + " " + packagesList.get(position).getDiscountPercent() + "%");
                // Discount amount is the percentage of the sub price; for a sub price of 100 and
                // 10 percent this gives 10, shown as 10.00 after rounding to two places.
                discount = (packagesList.get(position).getSubPrice() * packagesList.get(position).getDiscountPercent()) / 100;
                BigDecimal numDiscount = (new BigDecimal(discount).setScale(2, RoundingMode.HALF_EVEN));
                tvDiscountValue.setText(numDiscount + " " + currency);
        }
            // Same example: 100 - (100 * 10) / 100 = 90, the price before VAT.
            total_after_discount = packagesList.get(position).getSubPrice() - (packagesList.get(position).getSubPrice() * packagesList.get(position).getDiscountPercent()) / 100;
            // The total can only go negative when the discount is over 100 percent; that case
            // shows 0.00.
            if (total_after_discount >= 0)
                {
                    double vat_value =((packagesList.get(position).getVatPercentage() * total_after_discount)/100);
                    // VAT is added on the discounted price: with 15 percent VAT, 90 + (15 * 90) /
                    // 100 = 103.5, shown as 103.50.
                    BigDecimal vatVlaue = (new BigDecimal(total_after_discount+vat_value).setScale(2, RoundingMode.HALF_EVEN));
                    tvTotalAfterDiscount.setText(vatVlaue + " " + currency);
                }
            else
                {
                    tvTotalAfterDiscount.setText("0.00" + " " + currency);
                }
            packageModel = packagesList.get(position);
            // The breakdown block stays hidden until a package is first chosen.
            conpackage.setVisibility(View.VISIBLE);
            isSelectPackage = true;
        });
       rvPackages.setNestedScrollingEnabled(false);
        rvPackages.setAdapter(paymentPackagesAdapter);

    }

    /**
     * Builds the same list and the same click handler as setupPackagesRV, only the log tag
     * differs; a change to pricing in one handler must be made in the other so prices match
     * whichever path built the list.
     */
    private void setupPackagesRVDynamic() {
        Log.e("setupPackagesRV","setupPackagesRVDynamic");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvPackages.setLayoutManager(linearLayoutManager);

        // Uses package_Id as just set from the dynamic link, over whatever packagesList holds at
        // that moment, which may still be the empty starting list.
        paymentPackagesAdapter = new PaymentPackagesAdapter(this, packagesList, package_Id, (view, position) -> {
            selected_package_id = packagesList.get(position).getId();
            if (promocode != null) {
                etPromocode.setText(promocode);
                etPromocode.setEnabled(false);
                validatePromoCode();
            } else {
                etPromocode.setText("");
                etPromocode.setEnabled(true);
            }
            selected_package_id = packagesList.get(position).getId();
            selected_package_name = packagesList.get(position).getName();
            selected_package_Month = packagesList.get(position).getDurationMonths()+"";
            tvPackagesType.setText(selected_package_name+"/"+ selected_package_Month +" "+getResources().getString(R.string.month));
            total_before_discount = packagesList.get(position).getSubPrice();
            tvTotalBeforeDiscount.setText(total_before_discount + " " + currency);
            tv_sub_price_value.setText(packagesList.get(position).getSubPrice() + " " + currency);
            tv_vat_value.setText(NumberNearToTwo((packagesList.get(position).getVatPercentage()/100)* (packagesList.get(position).getSubPrice() - (packagesList.get(position).getSubPrice() * packagesList.get(position).getDiscountPercent()) / 100)) + " " + currency);
            tv_vat_percentage.setText(getResources().getString(R.string.vat) + " "+ packagesList.get(position).getVatPercentage()+"%");

            if (packagesList.get(position).getVatPercentage() == 0)
            {
                tv_vat_value.setVisibility(View.INVISIBLE);
                tv_vat_percentage.setVisibility(View.INVISIBLE);
            }
            else
            {
                tv_vat_value.setVisibility(View.VISIBLE);
                tv_vat_percentage.setVisibility(View.VISIBLE);}

            if (packagesList.get(position).getDiscountPercent() == 0) {
                discount = 0;
                tvDiscountPercentage.setVisibility(View.GONE);
                tvDiscountValue.setVisibility(View.GONE);
            }
            else {
                tvDiscountPercentage.setVisibility(View.VISIBLE);
                tvDiscountValue.setVisibility(View.VISIBLE);
                tvDiscountPercentage.setText(getResources().getString(R.string.discount) + " " + packagesList.get(position).getDiscountPercent() + "%");
                discount = (packagesList.get(position).getSubPrice() * packagesList.get(position).getDiscountPercent()) / 100;
                BigDecimal numDiscount = (new BigDecimal(discount).setScale(2, RoundingMode.HALF_EVEN));
                tvDiscountValue.setText(numDiscount + " " + currency);
              }
            total_after_discount = packagesList.get(position).getSubPrice() - (packagesList.get(position).getSubPrice() * packagesList.get(position).getDiscountPercent()) / 100;
            if (total_after_discount >= 0)
            {
                double vat_value =((packagesList.get(position).getVatPercentage() * total_after_discount)/100);
                BigDecimal vatVlaue = (new BigDecimal(total_after_discount+vat_value).setScale(2, RoundingMode.HALF_EVEN));
                tvTotalAfterDiscount.setText(vatVlaue + " " + currency);
            }
            else
            {
                tvTotalAfterDiscount.setText("0.00" + " " + currency);
            }
            packageModel = packagesList.get(position);
            conpackage.setVisibility(View.VISIBLE);
            isSelectPackage = true;
        });
        rvPackages.setNestedScrollingEnabled(false);
        rvPackages.setAdapter(paymentPackagesAdapter);

    }

    /**
     * packagesResponse is kept from the last successful load so the currency picker can offer its
     * currency codes; currency is the text appended to every price and starts as SAR.
     */
    private PackagesResponse packagesResponse;
    private String currency = "SAR";

    /**
     * Loads the buyable packages priced in the given currency code, rebuilds the list and updates
     * the currency text; called from onCreate and by the currency picker.
     */
    private void getAllPackages(String code) {
        alertDialog.show();
        HashMap<String, String> getAllPackageMap = new HashMap<>();
        getAllPackageMap.put("currency", code);
        ApiManager apiManager = new ApiManager();
        apiManager.getUserCalls(true)
                .getAllPackages(getAllPackageMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<Response<PackagesResponse>, Response<PackagesResponse>>) packagesResponseResponse -> packagesResponseResponse)
                .subscribe(new DisposableSingleObserver<Response<PackagesResponse>>() {
                    @Override
                    public void onSuccess(Response<PackagesResponse> packagesResponse) {
                        alertDialog.dismiss();
                        Log.e("Code", packagesResponse.code() + "");
                        // Needs an HTTP success, a body and a body status code of 200; an HTTP
                        // failure shows the server error, while a success with another status code
                        // changes nothing on screen.
                        if (packagesResponse.isSuccessful() && packagesResponse.body() != null) {
                            if (packagesResponse.body().getStatusCode() == 200) {
                                Log.e("getAllPackages", new Gson().toJson(packagesResponse.body()));
                                Log.e("Code", packagesResponse.body().getStatusCode() + "");
                                if (packagesResponse.body().getPackages() != null) {
                                    PaymentPackagesActivity.this.packagesResponse = packagesResponse.body();
                                    packagesList = packagesResponse.body().getPackages();
                                    // The adapter is rebuilt before currency is updated; the
                                    // handler reads currency only when a package is clicked, so
                                    // the new value still reaches the labels.
                                    setupPackagesRV();
                                    currency = packagesResponse.body().getCurrency();
                                    // For Arabic the currency code is replaced by its localized
                                    // display name, which needs API 19 for getDisplayName with a
                                    // Locale; older devices keep the plain code.
                                    Locale locale = new Locale(Perference.GetLangOption(PaymentPackagesActivity.this));
                                    if (Perference.GetLangOption(PaymentPackagesActivity.this).equals("ar")) {
                                        Currency currency1 = Currency.getInstance(currency);
                                        if (currency1 != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                currency = currency1.getDisplayName(locale);
                                                // A display name of two words X Y becomes X.Y using
                                                // the first letter of each; three words give X.Y.Z;
                                                // a single word is kept whole, and words past the
                                                // third are dropped.
                                                String[] sp = PaymentPackagesActivity.this.currency.split(" ");
                                                if (sp.length > 1) {
                                                    currency = sp[0].substring(0, 1) + "." + sp[1].substring(0, 1);
                                                    if (sp.length == 3) {
                                                        currency = currency + "." + sp[2].substring(0, 1);
                                                    }
                                                }
                                            } else {
                                                currency = currency1.getCurrencyCode();
                                            }
                                        }
                                    }
                                } else {
                                    Log.e("getAllPackages", new Gson().toJson(packagesResponse.body()));
                                }


                            }
                        } else {
                            Toast.makeText(PaymentPackagesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connection, unknown host and timeout failures are shown to the
                        // user; any other error is just logged.
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            Toast.makeText(PaymentPackagesActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    /**
     * Loads the user's current packages for the pager, dropping entries with a zero amount before
     * they reach the list.
     */
    private void getCurrentPackage() {
        ApiManager apiManager = new ApiManager();
        apiManager.getUserCalls(true)
                .getCurrentPackages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<Response<CurrentPakageResponseModel>, Response<CurrentPakageResponseModel>>) currentPackages -> {
                    if (currentPackages.body() != null && currentPackages.body().getItems() != null) {
                        Iterator<CurrentPackages> iter = currentPackages.body().getItems().iterator();
                        while (iter.hasNext())

                        {
                            CurrentPackages currentPackage = iter.next();
                            // Exact float comparison: only an amount of exactly zero is removed;
                            // 0.01 stays.
                            if (currentPackage.getMoneyAmount() == 0.00F) {
                                iter.remove();
                            }
                        }
                    }
                    return currentPackages;

                })
                .subscribe(new DisposableSingleObserver<Response<CurrentPakageResponseModel>>() {
                    @Override
                    public void onSuccess(Response<CurrentPakageResponseModel> currentPakageResponseModelResponse) {
                        if (currentPakageResponseModelResponse.isSuccessful() && currentPakageResponseModelResponse.body() != null) {
                            Log.e("current_packgs_response", new Gson().toJson(currentPakageResponseModelResponse.body()));
                            Log.e("code1", "" + currentPakageResponseModelResponse.code());
                            // The pager is rebuilt only for status code 200 with an item list;
                            // otherwise it keeps its previous list.
                            if (currentPakageResponseModelResponse.body().getStatusCode() == 200 && currentPakageResponseModelResponse.body().getItems() != null) {

                                currentPackagesList = currentPakageResponseModelResponse.body().getItems();
                                setupViewPager();

                            }
                        } else {
                            Log.e("code2", "" + currentPakageResponseModelResponse.code());
                            Toast.makeText(PaymentPackagesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException) {
                            Toast.makeText(PaymentPackagesActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Asks the server to check the promo code for the selected package and, when it is accepted,
     * adds its discount on top of the package discount and reprices the breakdown.
     */
    private void validatePromoCode() {
        alertDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // The request carries the saved user's id, the selected package id and the current text of
        // the promo field.
        map.put("id", Perference.GetUser(this).getId());
        map.put("packageId", selected_package_id);
        map.put("promoCode", etPromocode.getText().toString());
        Log.e("PAYMENT_PAGE_RAW", new Gson().toJson(map));
        ApiManager apiManager = new ApiManager();
        apiManager.getUserCalls(true)
                .validatePromoCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<Response<PayPageResponse>, Response<PayPageResponse>>) response -> response)
                .subscribe(new DisposableSingleObserver<Response<PayPageResponse>>() {
                    @Override
                    public void onSuccess(Response<PayPageResponse> response) {
                        alertDialog.dismiss();
                        Log.e("Code", response.code() + "");
                        if (response.isSuccessful() && response.body() != null) {
                            Log.e("validatePromoCode", new Gson().toJson(response.body()));
                            if (response.body().getStatusCode() == 200) {
                                Toast.makeText(PaymentPackagesActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                Helper.logEvent(PaymentPackagesActivity.this,"UsePromoCode");
                                if (response.body().getPromoCode() != null) {
                                    tvDiscountPercentage.setVisibility(View.VISIBLE);
                                    tvDiscountValue.setVisibility(View.VISIBLE);
                                    // The two percentages are added: a 10 percent package discount
                                    // and a 5 percent promo show as 15 percent.
                                    tvDiscountPercentage.setText(getResources().getString(R.string.discount) + " " + (response.body().getPromoCode().getDiscountPercent() +packageModel.getDiscountPercent()) + "%");
                                    // Discount amount uses the combined percentage on the sub
                                    // price: 15 * 100 / 100 = 15.00 in the running example.
                                    tvDiscountValue.setText((NumberNearToTwo((response.body().getPromoCode().getDiscountPercent()+packageModel.getDiscountPercent()) * packageModel.getSubPrice() /100)) + " " + currency);
                                    double vat_before=(packageModel.getVatPercentage() );

                                    double value;
                                    // The promo percentage is taken off the sub price and
                                    // subtracted from the already discounted total, so both
                                    // discounts are figured on the original price: 90 - (100 * 5)
                                    // / 100 = 85.
                                    value =total_after_discount-((total_before_discount*response.body().getPromoCode().getDiscountPercent())/100);
                                    // VAT on the promo price: 15 / 100 * 85 = 12.75.
                                    BigDecimal vat = new BigDecimal((vat_before /100)*value).setScale(2, RoundingMode.HALF_EVEN);
                                    tv_vat_value.setText(vat + " " + currency);
                                    // Total with VAT: 85 + (15 * 85) / 100 = 97.75, shown as
                                    // 97.75; a negative result shows 0.00 instead.
                                    double total_with_vat=(value+ (vat_before*value)/100);
                                    BigDecimal vatTotal = new BigDecimal(total_with_vat).setScale(2, RoundingMode.HALF_EVEN);

                                    if (total_with_vat >= 0)
                                    {
                                        tvTotalAfterDiscount.setText(vatTotal + " " + currency);

                                    }
                                    else
                                    {
                                        tvTotalAfterDiscount.setText("0.00" + " " + currency);
                                    }
                                    // Locking the field stops a second code from being applied on
                                    // top of the one just accepted.
                                    etPromocode.setEnabled(false);
                                }
                            } else {
                                Toast.makeText(PaymentPackagesActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                // A rejected code is cleared so checkout, which sends any
                                // non-empty field text, does not submit it.
                                etPromocode.setText("");

                            }
                        } else {
                            if (response.body() != null) {
                                Toast.makeText(PaymentPackagesActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException) {
                            Toast.makeText(PaymentPackagesActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Sends the purchase request and routes by the body's status code: 201 finishes the purchase,
     * 200 opens a payment page, 404 opens the payment data form, and any other code shows the
     * server message.
     */
    private void checkout() {
        alertDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("packageId", selected_package_id);
        // An invitation code takes precedence over an inviting id; at most one is sent, under the
        // same key.
        if (Constants.invitationCode != null) {
            map.put("invitingCode", Constants.invitationCode);
        } else if (Constants.invitingID != null) {
            map.put("invitingCode", Constants.invitingID);
        }
        // The promo code goes along only when the field holds text, whether or not it was
        // validated.
        if (!etPromocode.getText().toString().isEmpty()) {
            map.put("promoCode", etPromocode.getText().toString());
        }
        Log.e("PAYMENT_CHECKOUT_RAW", new Gson().toJson(map));
        ApiManager apiManager = new ApiManager();
        apiManager.getUserCalls(true)
                .checkout(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<Response<PayPageResponse>, Response<PayPageResponse>>) response -> response)
                .subscribe(new DisposableSingleObserver<Response<PayPageResponse>>() {
                    @Override
                    public void onSuccess(Response<PayPageResponse> response) {
                        alertDialog.dismiss();
                        Log.e("Code", response.code() + "");
                        if (response.isSuccessful() && response.body() != null) {
                            Log.e("PAYMENT_CHECKOUT", new Gson().toJson(response.body()));
                            if (response.body().getStatusCode() == 201) {
                                // The invitation values are cleared once the purchase is recorded
                                // so they are not sent with a later one.
                                Constants.invitingID = null;
                                Constants.invitationCode = null;
                                Toast.makeText(PaymentPackagesActivity.this,getResources().getString(R.string.new_package_added),Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(PaymentPackagesActivity.this, Main2Activity.class);
                                // These flags clear the task so the main screen starts fresh and
                                // Back cannot return to this purchase flow.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }else if (response.body().getStatusCode() == 200) {
                                // An empty payment URL leaves the user on this screen with nothing
                                // shown.
                                if (!response.body().getPaymentUrl().equals("")) {
                                    PayWebViewActivity.start(PaymentPackagesActivity.this, response.body().getPaymentUrl());
                                }
                            } else if (response.body().getStatusCode() == 404) {
                                // The selected id and the current promo text are passed so the
                                // payment data screen can continue the same purchase.
                                PaymentDataActivity.start(PaymentPackagesActivity.this, selected_package_id, etPromocode.getText().toString());
                            } else {
                                Toast.makeText(PaymentPackagesActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException) {
                            Toast.makeText(PaymentPackagesActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private BigDecimal NumberNearToTwo(double Data)
    {
        // new BigDecimal(double) keeps the exact binary value before rounding half-even to two
        // places; 13.5 gives 13.50 and 0.125 gives 0.12.
        BigDecimal finalData = new BigDecimal(Data).setScale(2, RoundingMode.HALF_EVEN);
        return finalData;
    }

    /**
     * Starts this screen with the package id and promo code that onCreate reads back from the
     * PACKAGE_ID and PROMO_CODE extras.
     */
    public static void start(Context context, String packageId, String promocode) {
        Intent intent = new Intent(context, PaymentPackagesActivity.class);
        intent.putExtra("PACKAGE_ID", packageId);
        intent.putExtra("PROMO_CODE", promocode);
        context.startActivity(intent);
    }

    /**
     * Reads a Firebase dynamic link from the launching intent; a link with type=buyPackage
     * supplies the package id and promo code and rebuilds the package list.
     */
    private void HandlerDynamicLink(){
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }
                        // Links with no query parameters, or no link at all, leave the intent
                        // values untouched.
                        if (deepLink != null && !deepLink.getQueryParameterNames().isEmpty()) {
                            String type = deepLink.getQueryParameter("type");
                            if (type != null && type.equals("buyPackage")) {
                                // Missing id or promoCode parameters set these fields to null,
                                // replacing any values from the intent.
                                package_Id=deepLink.getQueryParameter("id");
                                promocode=deepLink.getQueryParameter("promoCode");
                                setupPackagesRVDynamic();
                            }
                        }
                    }


                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed lookup is only logged; the screen carries on with the intent
                        // values.
                        Log.w("getDynamicLink", "getDynamicLink:onFailure", e);
                    }
                });
    }

    private void OpenCurrencyPicker() {
        // Without a loaded package response there are no currency codes to offer, so the picker
        // does not open.
        if (packagesResponse == null) {
            return;
        }
        CurrencyPicker picker = CurrencyPicker.newInstance(getResources().getString(R.string.currency));
        String lang = Perference.GetLangOption(this);
        User user = Perference.GetUser(this);
        Set<ExtendedCurrency> currencies = new HashSet<>();
        // Keeps each library currency whose code matches, ignoring case, one of the codes the
        // server returned; the HashSet means the picker's order is not the library's order.
        for (ExtendedCurrency currency : ExtendedCurrency.CURRENCIES) {
            for (String code : packagesResponse.getCurrencies()) {
                if (currency.getCode().equalsIgnoreCase(code)) {
                    currencies.add(currency);
                    break;
                }
            }
        }

        // For Arabic every entry in the library's shared CURRENCIES list is renamed to its
        // localized display name; the set above holds those same objects, so the picker shows the
        // new names.
        if (lang.equals("ar") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            for (ExtendedCurrency c : ExtendedCurrency.CURRENCIES) {
                Locale locale = new Locale(lang);
                Currency currency = Currency.getInstance(c.getCode());
                if (currency != null) {
                    c.setName(currency.getDisplayName(locale));
                }
            }
        }

        ArrayList<ExtendedCurrency> list = new ArrayList<>();
        for (ExtendedCurrency currency : currencies) {
            list.add(currency);
        }
        picker.setCurrenciesList(list);
        // Picking a currency saves it on the stored user, when there is one, so later launches ask
        // for it too, then reloads the packages priced in that code.
        picker.setListener((name, code, symbol, flagDrawableResId) -> {
            if (user != null) {
                user.setCurrency(code);
                Perference.RegisterData(PaymentPackagesActivity.this, user);
            }
            getAllPackages(code);
            picker.dismiss();
        });
        picker.show(getSupportFragmentManager(), "CURRENCY_PICKER");
    }

    @Override
    protected void onDestroy() {
        // Clears the invitation values when the screen is destroyed so they are not sent with a
        // later checkout.
        Constants.invitationCode = null;
        Constants.invitingID = null;
        super.onDestroy();
    }
}
