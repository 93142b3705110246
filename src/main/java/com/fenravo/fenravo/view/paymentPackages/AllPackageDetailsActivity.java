/*
 * Shows one package's price breakdown and buys it through the shared PaymentPackagesViewModel. The
 * package comes either from a serialized "packageModel" extra or is fetched by the "PACKAGE_ID"
 * extra, which can also carry a "PROMO_CODE" and is re-read in onNewIntent. setPackageDetails
 * fills the card and the totals, and stores total_before_discount, total_after_discount and
 * total_after_promo in fields. The promo observer later recalculates from those fields, and the
 * checkout observer reads total_after_promo. Purchasing needs a loaded package (isSelectPackage)
 * and a payment method chosen in the grid. The view model's checkout response then decides between
 * a web payment page, a completion dialog or startPayment.
 */
package com.fenravo.fenravo.view.paymentPackages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.clevertap.android.sdk.CleverTapAPI;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.fenravo.common.Constants;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.common.view.widget.WrapContentViewPager;
import com.fenravo.fenravo.Adapters.PaymentMethodsAdapter;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.PackageModel;
import com.fenravo.fenravo.Model.PackagesResponse;
import com.fenravo.fenravo.Model.PaymentMethod;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.ShowPreviewPreferences;
import com.fenravo.fenravo.Utils.TapTargetUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.viewModel.PaymentPackagesViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

/**
 * Acts as the payment-method grid's selection listener, so taps in PaymentMethodsAdapter arrive in
 * onPaymentSelected and update the view model's list directly.
 */
public class AllPackageDetailsActivity extends PaymentActivity implements PaymentMethodsAdapter.OnPaymentSelectedListener {

    ConstraintLayout customPackagesContainer;
    private WrapContentViewPager current_packages;
    private ArrayList<PackageModel> packagesList = new ArrayList<>();
    private ArrayList<CurrentPackage> currentPackagesList;
    ButtonCalibriBold btnFreeMinutes;
    EditTextUniqueLight etFreeMinutes;
    private DotsIndicator dotsIndicator;
    /**
     * Starts as "SAR", is overwritten with the user's raw currency code in initViews, then
     * setCurrency swaps it for a localized label; it is appended to the sub-price, before-discount
     * and VAT texts.
     */
    private String currency = "SAR";
    private ConstraintLayout conpackage;
    User user;
    /**
     * Non-null only when opened by package id with a PROMO_CODE extra; setPackageDetails then
     * prefills, locks and validates it, and it is sent as the Branch coupon on the
     * initiate-purchase event.
     */
    String promocode = null;
    /**
     * Set to true only at the end of setPackageDetails; until then the proceed button shows a
     * "choose package first" toast instead of buying.
     */
    boolean isSelectPackage = false;
    private TextViewCalibriBold definetext1;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Sub-price minus the package's own discount, before VAT; the promo observer subtracts the
     * promo discount from this value.
     */
    private double total_after_discount = 0;
    private Space spaceBeforeDiscount;
    private ConstraintLayout clBeforeDiscount;
    private TextView tvMinutes, tvDays, tvDiscount, tvPrice, tvCurrency1, tvBeforeDiscount, tvCurrency2;
    private TextViewUniqueLight tvDiscountPercentage, tvTotalBeforeDiscount, tvDiscountValue, tvPackagesType, tv_discount_currency;
    private EditTextUniqueLight etPromocode;
    private TextViewCalibriBold tvTotalAfterDiscount, tv_total_after_discount_Curreny;
    private TextViewUniqueLight tv_vat_value, tv_vat_value_Currency, tv_vat_percentage;
    private TextViewUniqueLight tv_sub_price_value;
    private ImageView ivPackageImage;
    /**
     * Copied from the package in setPackageDetails; when true, proceeding first asks for
     * confirmation in a dialog.
     */
    private boolean unlimited;
    private LinearLayout lnMinutes;
    ButtonCalibriBold promoCodeBut;
    TapTargetSequence previewSequence;
    PackageModel packageModel;
    Group groupRenewPackage;
    SwitchCompat scRenewPackage;
    PaymentMethodsAdapter paymentMethodsAdapter;
    RecyclerView rvPaymentMethods;
    /**
     * Undiscounted sub-price; the promo percentage is applied to this base, not to the already
     * discounted amount.
     */
    private double total_before_discount;
    /**
     * VAT-inclusive total as text; parsed for Branch purchase revenue and passed to
     * PayWebViewActivity, so it must hold a number (optionally with surrounding spaces) before a
     * checkout succeeds.
     */
    String total_after_promo;
    private PackagesResponse packagesResponse;

    /**
     * Reports that the payment info screen opened to the app logger, CleverTap and Branch;
     * failures from the two SDK calls are swallowed so they cannot stop the screen from opening.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.paymentInfo.toString());
        try {
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.paymentInfo.toString());
            BranchEvent branchEvent = new BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM)
                    .setDescription("User opened the package's details screen");
            branchEvent.logEvent(getApplicationContext());
        } catch (Exception e) {
        }

    }

    /**
     * Carries only an id and an optional promo code, never a "packageModel" extra, so getData
     * takes the fetch-by-id path for activities started this way.
     */
    public static void start(Context context, String packageId, String s_code) {
        Intent starter = new Intent(context, AllPackageDetailsActivity.class);
        starter.putExtra("PACKAGE_ID", packageId);
        starter.putExtra("PROMO_CODE", s_code);
        context.startActivity(starter);
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_payment_packages;
    }

    @Override
    protected Class<PaymentPackagesViewModel> getViewModelClass() {
        return PaymentPackagesViewModel.class;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    /**
     * Binds the views, wires the proceed button and toolbar, and resolves the currency label;
     * user.getCurrency() is read directly here, so an account user must be stored before this
     * screen opens.
     */
    @Override
    protected void initViews() {
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.buyNewPackage.toString());
        try {
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.buyNewPackage.toString());
        } catch (Exception e) {
        }
        user = AccountPreference.getUser();
        Toolbar toolbar = findViewById(R.id.toolbar);
        currency = user.getCurrency();

        ivPackageImage = findViewById(R.id.iv_package_image);
        tvMinutes = findViewById(R.id.tv_minutes);
        tvDays = findViewById(R.id.tv_days);
        tvDiscount = findViewById(R.id.tv_discount);
        tvPrice = findViewById(R.id.tv_price);
        tvCurrency1 = findViewById(R.id.tv_currency_1);
        tvBeforeDiscount = findViewById(R.id.tv_before_discount);
        tvCurrency2 = findViewById(R.id.tv_currency_2);
        clBeforeDiscount = findViewById(R.id.cl_before_discount);
        spaceBeforeDiscount = findViewById(R.id.space_before_discount);
        lnMinutes = findViewById(R.id.ln_minutes);
        tvPackagesType = findViewById(R.id.tv_packages_type);
        promoCodeBut = findViewById(R.id.promo_code_btn);

        tvTotalBeforeDiscount = findViewById(R.id.tv_total_before_discount);
        tvDiscountPercentage = findViewById(R.id.tv_discount_percentage);
        conpackage = findViewById(R.id.conpackage);
        tvDiscountValue = findViewById(R.id.tv_discount_value);
        tv_discount_currency = findViewById(R.id.tv_discount_currency);
        tvTotalAfterDiscount = findViewById(R.id.tv_total_after_discount);
        tv_total_after_discount_Curreny = findViewById(R.id.tv_total_after_discount_Curreny);

        etPromocode = findViewById(R.id.et_promocode);
        ButtonCalibriBold btnProceedPurchase = findViewById(R.id.btn_proceed_purchase);
        tv_vat_value = findViewById(R.id.tv_vat_value);
        tv_vat_value_Currency = findViewById(R.id.tv_vat_value_Currency);
        tv_vat_percentage = findViewById(R.id.tv_vat_percentage);
        tv_sub_price_value = findViewById(R.id.tv_sub_price_value);
        rvPaymentMethods = findViewById(R.id.payment_methods_rv);
        customPackagesContainer = findViewById(R.id.custom_packages_container);
        groupRenewPackage = findViewById(R.id.renew_package_group);
        scRenewPackage = findViewById(R.id.renew_package_switch);


        // Both buy paths log a Branch INITIATE_PURCHASE event with the undiscounted sub-price, the
        // VAT percentage as tax and promocode as coupon, then call newPackageSelected with the
        // typed promo text and the auto-renew switch state; a position of -1 means no payment
        // method is chosen yet.
        btnProceedPurchase.setOnClickListener(v -> {
            if (isSelectPackage) {
                if (viewModel.getSelectedPaymentMethodPosition() == -1) {
                    Toast.makeText(AllPackageDetailsActivity.this,
                            getString(R.string.select_payment_method), Toast.LENGTH_LONG).show();
                } else {
                    // Unlimited packages go through a non-cancelable yes/no dialog, and the
                    // purchase request and event are only sent from its confirm button.
                    if (unlimited) {
                        SweetAlertDialog pDialog = new SweetAlertDialog(AllPackageDetailsActivity.this, SweetAlertDialog.NORMAL_TYPE);
                        pDialog.setTitleText(getResources().getString(R.string.Unlimited3));
                        pDialog.setContentText(getResources().getString(R.string.basic_user_only));
                        pDialog.setCancelable(false);
                        pDialog.setConfirmText(getResources().getString(R.string.yes));
                        pDialog.setCancelText(getResources().getString(R.string.no));
                        pDialog.setCancelClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());
                        pDialog.setConfirmClickListener(sweetAlertDialog -> {
                            pDialog.dismissWithAnimation();
                            // The computed string is only logged; the total view's text ends with
                            // a single space while the currency sits in a separate view.
                            String total_after_dsicout = tvTotalAfterDiscount.getText().toString().replace(" " + currency, "");
                            Log.e("TOTAL_AFTER_DSICOUNT", total_after_dsicout);
                            // Sends the edit text's current content, not viewModel.promoCode, so
                            // whatever is in the field at tap time is what the checkout receives.
                            viewModel.newPackageSelected(etPromocode.getText().toString(), scRenewPackage.isChecked());

                            BranchUniversalObject branchUniversalObject = new BranchUniversalObject();
                            ContentMetadata contentMetadata = new ContentMetadata();
                            contentMetadata.setQuantity(1.0);

                            // The reported price is the sub-price before any discount or VAT,
                            // always tagged as SAR regardless of the user's currency.
                            contentMetadata.setPrice(Double.parseDouble(packageModel.getSubPrice() + ""), CurrencyType.SAR);

                            branchUniversalObject.setCanonicalIdentifier(packageModel.getId());
                            branchUniversalObject.setTitle(packageModel.getName());
                            branchUniversalObject.setContentMetadata(contentMetadata);
                            BranchEvent branchEvent = new BranchEvent(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE)
                                    .setDescription("User will buy a package")
                                    .setTax(packageModel.getVatPercentage())
                                    .setCoupon(promocode)
                                    .addContentItems(branchUniversalObject)
                                    .setCurrency(CurrencyType.SAR);

                            branchEvent.logEvent(getApplicationContext());
                        });
                        pDialog.show();
                        Utils.changeSweetAlertDialogStyle(pDialog, this);

                    } else {
                        String total_after_dsicout = tvTotalAfterDiscount.getText().toString().replace(" " + currency, "");
                        Log.e("TOTAL_AFTER_DSICOUNT", total_after_dsicout);
                        BranchUniversalObject branchUniversalObject = new BranchUniversalObject();
                        ContentMetadata contentMetadata = new ContentMetadata();
                        contentMetadata.setQuantity(1.0);

                        contentMetadata.setPrice(Double.parseDouble(packageModel.getSubPrice() + ""), CurrencyType.SAR);

                        branchUniversalObject.setCanonicalIdentifier(packageModel.getId());
                        branchUniversalObject.setTitle(packageModel.getName());
                        branchUniversalObject.setContentMetadata(contentMetadata);
                        BranchEvent branchEvent = new BranchEvent(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE)
                                .setDescription("User will buy a package")
                                .setTax(packageModel.getVatPercentage())
                                .setCoupon(promocode)
                                .addContentItems(branchUniversalObject)
                                .setCurrency(CurrencyType.SAR);
                        branchEvent.logEvent(getApplicationContext());
                        viewModel.newPackageSelected(etPromocode.getText().toString(), scRenewPackage.isChecked());
                    }

                }

            } else {
                Toast.makeText(AllPackageDetailsActivity.this, getResources().getString(R.string.choose_package_first), Toast.LENGTH_SHORT).show();
            }
        });
        currentPackagesList = new ArrayList<>();


        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar above; setPackageDetails
        // also relies on it to set the title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must run after user is loaded above, otherwise currency keeps the raw code from
        // user.getCurrency().
        setCurrency();
    }

    /**
     * Maps the three known codes to localized labels and leaves any other code as is, e.g. "KWD"
     * becomes R.string.dinarkwd while "EUR" stays "EUR"; with a null user the current value is
     * kept.
     */
    private void setCurrency() {
        if (user != null) {
            if (user.getCurrency().equals("SAR")) {
                currency = getResources().getString(R.string.ryalsar);
            } else if (user.getCurrency().equals("KWD")) {
                currency = getResources().getString(R.string.dinarkwd);
            } else if (user.getCurrency().equals("USD")) {
                currency = getResources().getString(R.string.dollarusd);
            } else {
                currency = user.getCurrency();
            }
        }
    }

    /**
     * Builds the payment grid, loads the package, and requests all packages, whose response fills
     * the payment method list; promo validation can then be triggered by the keyboard Done action
     * or the apply button.
     */
    @Override
    protected void setViewsData() {
        setupPaymentMethodsRV();
        getData();
        viewModel.getAllPackages();
        etPromocode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validatePromoCode();
            }
            // Returning false leaves the Done action unconsumed, so the keyboard's default
            // handling still runs after validation starts.
            return false;
        });

        promoCodeBut.setOnClickListener(v -> {
            validatePromoCode();
        });
    }


    /**
     * Uses the serialized package when present and copies its VAT and revenue percentages into the
     * view model; otherwise it reads the id and promo extras and asks the view model to fetch
     * details, which arrive in getPackageDetailsObserver.
     */
    private void getData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            packageModel = (PackageModel) bundle.getSerializable("packageModel");
            if (packageModel != null) {
                viewModel.VatPercentage = packageModel.getVatPercentage();
                viewModel.RevenuePercentage = packageModel.getRevenuePercentage();
                viewModel.packageModel = packageModel;
            }
        }

        if (packageModel != null) {
            setSelectedPackageCardData(packageModel);
            setPackageDetails(packageModel);
            viewModel.selected_package_id = packageModel.getId();
        } else {
            // promocode is read only on this path, so a package passed as a serialized extra never
            // gets an automatic promo code.
            promocode = intent.getStringExtra("PROMO_CODE");
            viewModel.selected_package_id = intent.getStringExtra("PACKAGE_ID");
            viewModel.getPackageDetails(viewModel.selected_package_id);

        }

    }

    /**
     * Fills the top card. With discount 10 and sub-price 200, discountedValue is 20 and the price
     * shows "180.00", with "200.0" as the struck price; a zero discount hides the badge and
     * before-discount block and shows the sub-price.
     */
    private void setSelectedPackageCardData(PackageModel crackageModel) {
        if (crackageModel != null) {
            if (crackageModel.getDiscountPercent() == 0) {
                tvDiscount.setVisibility(View.GONE);
                clBeforeDiscount.setVisibility(View.GONE);
                spaceBeforeDiscount.setVisibility(View.GONE);
                tvPrice.setText(String.valueOf(crackageModel.getSubPrice()));
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                clBeforeDiscount.setVisibility(View.VISIBLE);
                spaceBeforeDiscount.setVisibility(View.VISIBLE);

                tvDiscount.setText(getString(R.string.discount) + " " + NumberNearToTwo(crackageModel.getDiscountPercent()) + "%");
                tvBeforeDiscount.setText(String.valueOf(crackageModel.getSubPrice()));
                double discountedValue = (crackageModel.getDiscountPercent() * crackageModel.getSubPrice()) / 100;
                tvPrice.setText(String.valueOf(numberNearToTwo(crackageModel.getSubPrice() - discountedValue)));

                // Discounts of 20 or more tint the badge red, e.g. 20 is red and 19.5 uses
                // colorDiscount.
                tvDiscount.setBackgroundTintList(AppCompatResources.getColorStateList(this, crackageModel.getDiscountPercent() >= 20 ? R.color.red : R.color.colorDiscount));
            }
            Glide.with(this)
                    .load(crackageModel.getImage())
                    .placeholder(R.drawable.logo1)
                    .into(ivPackageImage);
            // Days are months times 30, rounded, so 1.5 months shows 45.
            tvDays.setText(String.valueOf((int) Math.round(crackageModel.getDurationMonths() * 30)));
            // Unlimited packages have no minute balance, so the text is blanked and the whole row
            // hidden.
            tvMinutes.setText(!crackageModel.isUnlimited() ? String.valueOf(crackageModel.getBalanceMinutes()) : "");
            lnMinutes.setVisibility(!crackageModel.isUnlimited() ? View.VISIBLE : View.GONE);
            if (user != null) {

                // The card uses the R.string.sar/kwd/usd labels, separate from the
                // ryalsar/dinarkwd/dollarusd labels chosen in setCurrency for the summary rows.
                if (user.getCurrency().equals("SAR")) {

                    tvCurrency1.setText(getResources().getString(R.string.sar));
                    tvCurrency2.setText(getResources().getString(R.string.sar));
                } else if (user.getCurrency().equals("KWD")) {

                    tvCurrency1.setText(getResources().getString(R.string.kwd));
                    tvCurrency2.setText(getResources().getString(R.string.kwd));
                } else if (user.getCurrency().equals("USD")) {

                    tvCurrency1.setText(getResources().getString(R.string.usd));
                    tvCurrency2.setText(getResources().getString(R.string.usd));
                } else {

                    tvCurrency1.setText(user.getCurrency());
                    tvCurrency2.setText(user.getCurrency());
                }
            }

        }
    }

    /**
     * new BigDecimal(double) keeps the exact binary value before rounding, so 2.675 (stored just
     * below) gives 2.67, and HALF_EVEN only decides exact ties such as 0.125, which becomes 0.12.
     */
    private BigDecimal numberNearToTwo(double number) {
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_EVEN);
    }

    /**
     * Blank input is rejected locally with a toast and focus on the field; otherwise the view
     * model validates and the result arrives in getPromoCodeObserver.
     */
    private void validatePromoCode() {
        if (!etPromocode.getText().toString().isEmpty()) {
            viewModel.validatePromoCode(etPromocode.getText().toString());
        } else {
            Toast.makeText(AllPackageDetailsActivity.this,
                    getString(R.string.enter_promo_code), Toast.LENGTH_LONG).show();
            etPromocode.requestFocus();
        }
    }
    // listen to change
    @Override
    protected void initViewModelListeners() {
        // On status 200 the code is saved to viewModel.promoCode and the totals are recomputed.
        // Example: sub-price 200, package discount 10, promo 15, VAT 15 gives a combined 25%, a
        // discount of 50.00, temp1 = 180 - 30 = 150, VAT 22.50 and a total of 172.50.
        viewModel.getPromoCodeObserver().observe(this, response -> {
            switch (response.whichState()) {
                case SUCCESS:
                    if (response.fetchData() != null) {
                        Timber.e("validatePromoCode %s", new Gson().toJson(response.fetchData()));

                        if (response.fetchData().getStatusCode() == 200) {

                            viewModel.promoCode = etPromocode.getText().toString();
                            Toast.makeText(AllPackageDetailsActivity.this,
                                    response.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                            Logger.logEvent(this, EnumsStudentLogger.LoggerNames.usePromoCode.toString());
                            try {
                                CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.usePromoCode.toString());
                            } catch (Exception e) {
                            }
                            if (response.fetchData().getPromoCode() != null) {

                                tvDiscountPercentage.setVisibility(View.VISIBLE);
                                tvDiscountValue.setVisibility(View.VISIBLE);
                                tv_discount_currency.setVisibility(View.VISIBLE);
                                // The shown percentage and discount value add the promo percent to
                                // the package's own percent, both taken against the undiscounted
                                // sub-price.
                                tvDiscountPercentage.setText(getResources().getString(R.string.discount) + " " + NumberNearToTwo(response.fetchData().getPromoCode().getDiscountPercent() + packageModel.getDiscountPercent()) + "%");

                                tvDiscountValue.setText(NumberNearToTwo(((response.fetchData().getPromoCode().getDiscountPercent() + packageModel.getDiscountPercent()) * packageModel.getSubPrice()) / 100) + " ");
                                // Relies on setPackageDetails having set total_after_discount and
                                // total_before_discount for the current package.
                                double temp1 = total_after_discount - ((total_before_discount * response.fetchData().getPromoCode().getDiscountPercent()) / 100);
                                tv_vat_value.setText(NumberNearToTwo(packageModel.getVatPercentage() / 100.0 * temp1) + " ");
                                double totalWithVat = temp1 + (temp1 * packageModel.getVatPercentage()) / (double) 100;
                                BigDecimal TOTAL = NumberNearToTwo(totalWithVat);
                                total_after_promo = TOTAL + "";
                                // The displayed total is floored at "0.00" for a negative result,
                                // while total_after_promo still receives the computed TOTAL.
                                if (totalWithVat >= 0) {
                                    tvTotalAfterDiscount.setText(TOTAL + " ");
                                } else {
                                    tvTotalAfterDiscount.setText("0.00 ");
                                }

                                // Locks the field and button once a code is applied; only a
                                // rejected code or an error below re-enables them.
                                switchPromoCodeStatus(false);
                            }

                        } else {

                            Toast.makeText(AllPackageDetailsActivity.this,
                                    response.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                            // A rejected code is cleared and input unlocked so the user can try
                            // another.
                            etPromocode.setText("");
                            switchPromoCodeStatus(true);
                        }
                    } else {
                        if (response.fetchData() != null)
                            Toast.makeText(AllPackageDetailsActivity.this,
                                    response.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                // Network or server errors show a resource message and reset the promo input like
                // a rejection.
                case ERROR:
                    Toast.makeText(AllPackageDetailsActivity.this,
                            getResources().getString(response.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    etPromocode.setText("");
                    switchPromoCodeStatus(true);
                    break;
                // Each observer here maps the LOADING state to showing or hiding the shared
                // progress dialog.
                case LOADING:
                    if (response.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
            }
        });

        // Status 201 means the package was added without a payment step; invitation globals are
        // cleared and a Branch PURCHASE event is logged. Status 200 opens the payment URL if
        // present, reports completion if only a transaction reference came back, and otherwise
        // falls back to startPayment.
        viewModel.getCheckoutResponse().observe(this, response -> {

            switch (response.whichState()) {
                case SUCCESS:
                    if (response.fetchData() != null) {
                        if (response.fetchData().getStatusCode() == 201) {
                            Constants.invitingID = null;
                            Constants.invitationCode = null;
                            showCompleteTransactionDialog(getString(R.string.package_added_sucessfully));
                            BranchUniversalObject branchUniversalObject = new BranchUniversalObject();

                            ContentMetadata contentMetadata = new ContentMetadata();
                            contentMetadata.setQuantity(1.0);

                            contentMetadata.setPrice(Double.parseDouble(viewModel.packageModel.getSubPrice() + ""), CurrencyType.SAR);

                            branchUniversalObject.setCanonicalIdentifier(viewModel.packageModel.getId());
                            branchUniversalObject.setTitle(viewModel.packageModel.getName());
                            branchUniversalObject.setContentMetadata(contentMetadata);
                            BranchEvent branchEvent = new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                                    .setCustomerEventAlias("paymentSuccess")
                                    .setDescription("User bought a package")
                                    .setTax(packageModel.getVatPercentage())
                                    .addContentItems(branchUniversalObject)
                                    .setCoupon(etPromocode.getText().toString())
                                    .setRevenue(Double.parseDouble(total_after_promo) * packageModel.getRevenuePercentage())
                                    .setCurrency(CurrencyType.SAR);
                            branchEvent.logEvent(getApplicationContext());

                        } else if (response.fetchData().getStatusCode() == 200) {

                            if (response.fetchData().getPaymentUrl() != null && !response.fetchData().getPaymentUrl().isEmpty()) {
                                PayWebViewActivity.start(AllPackageDetailsActivity.this,
                                        response.fetchData().getPaymentUrl(),
                                        response.fetchData().getPaymentTransactionId(),
                                        String.valueOf(total_after_promo), etPromocode.getText().toString(), packageModel.getVatPercentage(), packageModel.getRevenuePercentage(), packageModel.getId(), packageModel.getName());

                            } else if (response.fetchData().getTranRef() != null && !response.fetchData().getTranRef().isEmpty()) {
                                showCompleteTransactionDialog(getString(R.string.completed_payment_message));
                            } else {
                                startPayment();
                            }
                        } else {
                            Toast.makeText(this,
                                    response.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    // The old-package selection is cleared after every success or error response,
                    // whatever the status code.
                    viewModel.selectedOldPackageId = null;
                    viewModel.selectedOldPackageName = null;
                    break;
                case ERROR:
                    Toast.makeText(this,
                            getResources().getString(response.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    viewModel.selectedOldPackageId = null;
                    viewModel.selectedOldPackageName = null;
                    break;
                case LOADING:
                    if (response.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
            }
        });

        // Drops packages with a sub-price of zero or less from the response list in place; the
        // iterator's remove is used because removing through the list during a for-each would
        // throw ConcurrentModificationException.
        viewModel.getPackagesObserver().observe(this, response -> {

            switch (response.whichState()) {
                case SUCCESS:
                    if (response.fetchData() != null &&
                            response.fetchData().getStatusCode() == 200) {

                        Timber.e("getAllPackages %s", new Gson().toJson(response.fetchData()));
                        if (response.fetchData().getPackages() != null) {
                            packagesResponse = response.fetchData();
                            for (Iterator<PackageModel> it = response.fetchData().getPackages().iterator(); it.hasNext(); ) {
                                PackageModel packageModel = it.next();
                                if (packageModel.getSubPrice() <= 0) {
                                    it.remove();
                                }
                            }

                            // The payment method list lives in the view model, so it is rebuilt
                            // there and the existing adapter only needs a full refresh.
                            setupPaymentMethods();
                            showPackagesPreview();
                        } else {
                            Log.e("getAllPackages", new Gson().toJson(response.fetchData()));
                        }

                    }
                    break;
                case ERROR:
                    Toast.makeText(this,
                            getResources().getString(response.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case LOADING:
                    if (response.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
            }
        });

        // Mirrors the serialized-extra path of getData for packages fetched by id; a non-200
        // status or an error shows the "package not available" dialog, which leads home.
        viewModel.getPackageDetailsObserver().observe(this, response -> {

            switch (response.whichState()) {
                case SUCCESS:
                    if (response.fetchData() != null
                    ) {


                        if (response.fetchData().getStatusCode() == 200) {

                            Timber.e("getPackages %s", new Gson().toJson(response.fetchData()));
                            if (response.fetchData().getPackage() != null) {
                                packageModel = response.fetchData().getPackage();
                                viewModel.VatPercentage = packageModel.getVatPercentage();
                                viewModel.RevenuePercentage = packageModel.getRevenuePercentage();
                                viewModel.packageModel = packageModel;
                                setSelectedPackageCardData(packageModel);
                                setPackageDetails(packageModel);
                                viewModel.selected_package_id = packageModel.getId();
                            } else {
                                Log.e("getAllPackages", new Gson().toJson(response.fetchData()));
                            }


                        } else {
                            showOKDialog();
                        }

                    }
                    break;
                case ERROR:
                    showOKDialog();
                    break;
                case LOADING:
                    if (response.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
            }
        });
    }

    /**
     * Non-cancelable, so the only exit is OK, which opens the home screen.
     */
    private void showOKDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(AllPackageDetailsActivity.this, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.package_details));
        pDialog.setContentText(getResources().getString(R.string.package_not_available));
        pDialog.setCancelable(false);
        pDialog.setConfirmText(getResources().getString(R.string.ok));
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
            openHome();
        });
        pDialog.show();
    }

    /**
     * Passes the user's child-dependent flag and a fixed false "isEngati" flag; this activity is
     * not finished here.
     */
    private void openHome() {
        Intent intent = new Intent(this, Main2Activity.class);
        intent.putExtra("isChild", user.isChildDependent());
        intent.putExtra("isEngati", false);
        startActivity(intent);
    }

    /**
     * Keeps the grid in sync when the view model replaces its payment methods after the package
     * list loads.
     */
    private void setupPaymentMethods() {
        viewModel.setupPaymentMethods();
        if (paymentMethodsAdapter != null) {
            paymentMethodsAdapter.notifyDataSetChanged();
        }
    }

    private void showPackagesPreview() {
    }

    /**
     * Runs only when the package container is visible and the guide has never been shown; the
     * preference is set before start, so an interrupted guide is not shown again.
     */
    private void showPackageDetailsPReview() {
        if (findViewById(R.id.conpackage).getVisibility() == View.VISIBLE) {

            if (!ShowPreviewPreferences.isPackageDetailsPreviewDisplayed()) {
                // Cancels a guide still running from an earlier call before building a new one.
                if (previewSequence != null) {
                    previewSequence.cancel();
                }

                previewSequence = new TapTargetSequence(this)
                        .targets(
                                TapTargetUtils.getTabTarget(findViewById(R.id.conpackage),
                                        getString(R.string.home_buy_package_target_title),
                                        getString(R.string.home_buy_package_target_des),
                                        60,
                                        true),

                                TapTargetUtils.getTabTarget(findViewById(R.id.promo_code_li),
                                        getString(R.string.home_buy_package_target_title),
                                        getString(R.string.promo_target_title),
                                        40,
                                        true),
                                TapTargetUtils.getTabTarget(findViewById(R.id.total_discount_li),
                                        getString(R.string.home_buy_package_target_title),
                                        getString(R.string.total_target_des),
                                        40,
                                        true)
                        );
                ShowPreviewPreferences.setPackageDetailsPreviewDisplayed();
                previewSequence.start();
            }
        }
    }

    /**
     * true unlocks promo entry, false locks both the field and its apply button.
     */
    private void switchPromoCodeStatus(boolean status) {
        etPromocode.setEnabled(status);
        promoCodeBut.setEnabled(status);
    }

    /**
     * Fills the summary for a package and stores the totals the promo observer later builds on. A
     * preset promo code is locked and validated right away; without one, the field is cleared and
     * unlocked.
     */
    private void setPackageDetails(PackageModel packagesModel) {
        unlimited = packagesModel.isUnlimited();
        Timber.v("PROMOCODE " + promocode);
        if (promocode != null) {
            etPromocode.setText(promocode);
            switchPromoCodeStatus(false);
            viewModel.validatePromoCode(etPromocode.getText().toString());
        } else {
            etPromocode.setText("");
            switchPromoCodeStatus(true);
        }

        viewModel.selected_package_id = packagesModel.getId();
        viewModel.selected_package_name = packagesModel.getName();

        if (packagesModel.getName() != null && !packagesModel.getName().isEmpty()) {
            getSupportActionBar().setTitle(packagesModel.getName());
        }
        // The month count is the raw double as text, e.g. 1.5 shows "Name/1.5 month".
        viewModel.selected_package_Month = packagesModel.getDurationMonths() + "";
        tvPackagesType.setText(viewModel.selected_package_name + "/" + viewModel.selected_package_Month + " " + getResources().getString(R.string.month));
        total_before_discount = packagesModel.getSubPrice();
        tvTotalBeforeDiscount.setText(total_before_discount + " " + currency);
        tv_sub_price_value.setText(packagesModel.getSubPrice() + " " + currency);
        double total = packagesModel.getSubPrice() * (packagesModel.getDiscountPercent() / 100);
        // VAT shown here is VAT percent of the sub-price minus the package discount held in total.
        tv_vat_value.setText(NumberNearToTwo(packagesModel.getVatPercentage() / 100.0 * (packagesModel.getSubPrice() - total)) + " ");
        tv_vat_value_Currency.setText(currency);
        tv_vat_percentage.setText(getResources().getString(R.string.vat) + " " + packagesModel.getVatPercentage() + "%");
        // A zero VAT hides all three VAT views rather than showing 0%.
        if (packagesModel.getVatPercentage() == 0) {
            tv_vat_value.setVisibility(View.GONE);
            tv_vat_value_Currency.setVisibility(View.GONE);
            tv_vat_percentage.setVisibility(View.GONE);
        } else {
            tv_vat_value.setVisibility(View.VISIBLE);
            tv_vat_value_Currency.setVisibility(View.VISIBLE);
            tv_vat_percentage.setVisibility(View.VISIBLE);
        }

        double a2 = 0;
        // With no package discount a2 stays 0, so the total below equals the sub-price plus VAT.
        if (packagesModel.getDiscountPercent() == 0) {
            tvDiscountPercentage.setVisibility(View.GONE);
            tvDiscountValue.setVisibility(View.GONE);
            tv_discount_currency.setVisibility(View.GONE);
        } else {
            tvDiscountPercentage.setVisibility(View.VISIBLE);
            tvDiscountValue.setVisibility(View.VISIBLE);
            tv_discount_currency.setVisibility(View.VISIBLE);
            tvDiscountPercentage.setText(getResources().getString(R.string.discount) + " " + NumberNearToTwo(packagesModel.getDiscountPercent()) + "%");
            a2 = (packagesModel.getSubPrice() * packagesModel.getDiscountPercent()) / 100;
            BigDecimal value = NumberNearToTwo(a2);
            tvDiscountValue.setText(value + " ");
            tv_discount_currency.setText(currency);
        }


        // Example: sub-price 200, discount 10, VAT 15 gives a2 = 20, total_after_discount = 180
        // and a displayed total of 180 + 15 × 180 / 100 = 207.00; total_after_promo is set only
        // when the result is not negative.
        total_after_discount = packagesModel.getSubPrice() - a2;
        if (total_after_discount >= 0) {
            tvTotalAfterDiscount.setText(NumberNearToTwo(total_after_discount + packagesModel.getVatPercentage() * total_after_discount / 100) + " ");
            total_after_promo = NumberNearToTwo(total_after_discount + packagesModel.getVatPercentage() * total_after_discount / 100) + " ";
            tv_total_after_discount_Curreny.setText(currency);
        } else {
            tvTotalAfterDiscount.setText("0.00 ");
            tv_total_after_discount_Curreny.setText(currency);
        }
        // Storing the model, showing the container and setting isSelectPackage together enable the
        // proceed button; the preview needs the container visible first.
        this.packageModel = packagesModel;
        conpackage.setVisibility(View.VISIBLE);
        isSelectPackage = true;
        showPackageDetailsPReview();
        // Creates the grid only if setViewsData has not already done so, then syncs the renew
        // switch with any existing selection.
        if (paymentMethodsAdapter == null) {
            setupPaymentMethodsRV();
        }
        showSwitchVisibility();
    }

    /**
     * The auto-renew switch is shown only when the selected payment method is a card; no selection
     * (-1) hides it.
     */
    private void showSwitchVisibility() {
        int position = viewModel.getSelectedPaymentMethodPosition();
        if (position != -1
                && viewModel.getPaymentMethodsList().get(position).getPaymentMethod() == PaymentMethod.PaymentMethodEnum.card) {
            groupRenewPackage.setVisibility(View.VISIBLE);
        } else {
            groupRenewPackage.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the screen for a new package id and promo code; getIntent() is not replaced here, so
     * the second log shows the extras the activity was first started with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Timber.v("ON_NEW_INTENT" + intent.getStringExtra("PACKAGE_ID") + " " + intent.getStringExtra("PROMO_CODE"));
            Timber.v("ON_NEW_INTENT22==>> " + getIntent().getStringExtra("PACKAGE_ID") + " " + getIntent().getStringExtra("PROMO_CODE"));
            promocode = intent.getStringExtra("PROMO_CODE");
            viewModel.selected_package_id = intent.getStringExtra("PACKAGE_ID");
            viewModel.getPackageDetails(viewModel.selected_package_id);
        }
    }

    /**
     * Rounds to two decimals exactly like numberNearToTwo, by building the BigDecimal from the
     * double and applying HALF_EVEN.
     */
    private BigDecimal NumberNearToTwo(double number) {
        BigDecimal bd = new BigDecimal(number).setScale(2, RoundingMode.HALF_EVEN);
        return bd;

    }

    /**
     * Clears the invitation globals that checkout also resets, and disposes the composite, which
     * cannot accept new disposables afterwards.
     */
    @Override
    protected void onDestroy() {
        Constants.invitationCode = null;
        Constants.invitingID = null;
        compositeDisposable.dispose();
        super.onDestroy();
    }

    // ============================================= Payment Methods ============================ //

    private void setupPaymentMethodsRV() {

        paymentMethodsAdapter = new PaymentMethodsAdapter(this,
                viewModel.getPaymentMethodsList(), this);

        rvPaymentMethods.setLayoutManager(new GridLayoutManager(this, 3));
        rvPaymentMethods.setAdapter(paymentMethodsAdapter);

    }

    /**
     * Clears the flag on the previously selected item, sets it on the tapped one and redraws only
     * those two rows; the view model reports the current selection, or -1 when none is selected.
     * Card payments reveal the auto-renew switch.
     */
    @Override
    public void onPaymentSelected(int position) {
        int selectedPosition = viewModel.getSelectedPaymentMethodPosition();
        if (selectedPosition != -1) {
            viewModel.getPaymentMethodsList().get(selectedPosition).setSelected(false);
            paymentMethodsAdapter.notifyItemChanged(selectedPosition);
        }

        viewModel.getPaymentMethodsList().get(position).setSelected(true);
        paymentMethodsAdapter.notifyItemChanged(position);
        if (viewModel.getPaymentMethodsList().get(position).getPaymentMethod() == PaymentMethod.PaymentMethodEnum.card) {
            groupRenewPackage.setVisibility(View.VISIBLE);
        } else {
            groupRenewPackage.setVisibility(View.GONE);
        }
    }

}
