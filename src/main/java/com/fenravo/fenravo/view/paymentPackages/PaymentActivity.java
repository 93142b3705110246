/*
 * Runs a package purchase through an external payment SDK from an abstract activity that
 * subclasses extend. startPayment reads the selected method from the view model: stc pay first
 * asks for a mobile number in a dialog, and every other method goes straight to building a
 * configuration from the view model's checkout response and launching checkout. The SDK reports
 * back through the CallbackPaymentInterface methods. An approved result shows a confirmation
 * dialog that leads to the main screen, while errors, cancellation and non-approved results ask
 * the server to cancel the transaction. mobileNumber and paymentTransactionId are shared state,
 * and paymentTransactionId stays null until payTabsConfig has run.
 */
package com.fenravo.fenravo.view.paymentPackages;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.DialogUtils;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.PackageModel;
import com.fenravo.fenravo.Model.PaymentMethod;
import com.fenravo.fenravo.Model.PaymentSDkInfo;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.StudentApp;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.viewModel.PaymentPackagesViewModel;
import com.payment.paymentsdk.PaymentSdkActivity;
import com.payment.paymentsdk.PaymentSdkConfigBuilder;
import com.payment.paymentsdk.integrationmodels.PaymentSdkBillingDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkError;
import com.payment.paymentsdk.integrationmodels.PaymentSdkLanguageCode;
import com.payment.paymentsdk.integrationmodels.PaymentSdkShippingDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTokenFormat;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTokenise;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionType;
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackPaymentInterface;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Subclasses supply the view model with the payment methods list, the selected position and the
 * checkout response, then call startPayment. This activity is the SDK's callback for every
 * outcome.
 */
public abstract class PaymentActivity extends BaseMVVMActivity<PaymentPackagesViewModel> implements CallbackPaymentInterface {
    boolean isPayPalConfigured;
    protected PackageModel packageModel;
    AlertDialog stcpayAlertDialog;
    /**
     * The user is read once, when the activity is constructed, and getCountryCode may later set
     * its country.
     */
    User student = AccountPreference.getUser();
    String paymentTransactionId;
    /**
     * Starts empty. startPayment fills it from the profile phone, and the stc pay dialog replaces
     * it with the number the user typed.
     */
    String mobileNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.paymentInfo.toString());
        // Any exception from the analytics push is swallowed, so an analytics failure cannot stop
        // the screen from being created.
        try {
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.paymentInfo.toString());
        } catch (Exception e) {

        }
    }

    /**
     * Start payment with the selected payment method
     */
    protected void startPayment() {

        // A position of -1 means no payment method is selected, so nothing starts.
        int selectedPaymentPosition = viewModel.getSelectedPaymentMethodPosition();
        if (selectedPaymentPosition == -1) return;
        // This runs on every call, so a non-null profile phone replaces a number typed in an
        // earlier stc pay dialog and is prefilled in the next one.
        if(student.getPhone() != null){
            mobileNumber = student.getPhone();
        }
        PaymentMethod selectedPayment = viewModel.getPaymentMethodsList().get(selectedPaymentPosition);
        // stc pay needs a mobile number before the configuration is built, so it goes through the
        // dialog, which calls starPayTabsActivity itself.
        if (selectedPayment.getPaymentMethod() == PaymentMethod.PaymentMethodEnum.stcPay) {
            showStcpayAlertDialog();
        } else {
            starPayTabsActivity(payTabsConfig());
        }
    }


    /**
     * Re-reads the selection and returns without launching when nothing is selected or the
     * configuration is null, which happens when checkout data is missing. Card uses the card flow
     * and every other method, stc pay included, uses the alternative-methods flow, with this
     * activity as the callback.
     */
    private void starPayTabsActivity(PaymentSdkConfigurationDetails payTab) {
        int selectedPaymentPosition = viewModel.getSelectedPaymentMethodPosition();
        if (selectedPaymentPosition == -1 || payTab == null) return;

        PaymentMethod selectedPayment = viewModel.getPaymentMethodsList().get(selectedPaymentPosition);

        if (selectedPayment.getPaymentMethod() == PaymentMethod.PaymentMethodEnum.card) {
            PaymentSdkActivity.startCardPayment(PaymentActivity.this, payTab, this);
        } else {
            PaymentSdkActivity.startAlternativePaymentMethods(PaymentActivity.this, payTab, this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns null when any link in the checkout response chain down to the SDK settings is null.
     * Otherwise it fills billing and shipping details with the same values, records the
     * transaction id, logs an analytics event and builds the SDK configuration.
     */
    private PaymentSdkConfigurationDetails payTabsConfig() {
        if (viewModel.getCheckoutResponse().getValue() == null || viewModel.getCheckoutResponse().getValue().fetchData() == null ||
                viewModel.getCheckoutResponse().getValue().fetchData().getPaymentInfo() == null ||
                viewModel.getCheckoutResponse().getValue().fetchData().getPaymentInfo().getPaytabs() == null)
            return null;
        // Both objects start from fixed placeholder values, and the blocks below overwrite the
        // phone, city, email, name and country code.
        PaymentSdkBillingDetails billingDetails = new PaymentSdkBillingDetails("City", "iso Country code", "email1@domain.com", "App User", "phone", "state", "address street", "zip");
        PaymentSdkShippingDetails shippingDetails = new PaymentSdkShippingDetails("City", "2 digit iso Country code", "email1@domain.com", "App User", "phone", "state", "address street", "zip");
        if (mobileNumber != null && !mobileNumber.trim().isEmpty()) {
            billingDetails.setPhone("+966111111111");
            shippingDetails.setPhone("+966111111111");
        } else {
            billingDetails.setPhone(mobileNumber);
            shippingDetails.setPhone(mobileNumber);
        }

        if (student.getCountry() != null && !student.getCountry().trim().isEmpty()) {
            billingDetails.setCity("Cairo");
            shippingDetails.setCity("Cairo");
        } else {
            billingDetails.setCity(student.getCountry());
            shippingDetails.setCity(student.getCountry());
        }

        if (student.getEmail() != null && !student.getEmail().trim().isEmpty()) {
            billingDetails.setEmail("unknown@mail.example");
            shippingDetails.setEmail("unknown@mail.example");
        } else {
            billingDetails.setEmail(student.getEmail());
            shippingDetails.setEmail(student.getEmail());
        }
        // The profile name is used only when it is non-empty and either has no Arabic text or the
        // method is not card. For example, an Arabic name paying by card becomes "App User", while
        // the same name paying by stc pay is kept.
        if (student.getFullName() != null && !student.getFullName().trim().isEmpty() && (Utils.isStringNotContainsArabic(student.getFullName()) ||
                viewModel.getPaymentMethodsList().get(viewModel.getSelectedPaymentMethodPosition()).getPaymentMethod() != PaymentMethod.PaymentMethodEnum.card)) {
            billingDetails.setName(student.getFullName());
            shippingDetails.setName(student.getFullName());
        } else {
            billingDetails.setName("App User");
            shippingDetails.setName("App User");
        }

        // This step runs last, so the city on both objects ends up equal to the country code. For
        // example, a profile country of "EG" sets both the country code and the city to "EG",
        // replacing the city set above.
        String countryCode = getCountryCode();
        if (countryCode != null && !countryCode.trim().isEmpty()) {
            billingDetails.setCountryCode(countryCode);
            billingDetails.setCity(countryCode);
            shippingDetails.setCountryCode(countryCode);
            shippingDetails.setCity(countryCode);
        } else {
            billingDetails.setCountryCode("sa");
            billingDetails.setCity("sa");
            shippingDetails.setCountryCode("sa");
            shippingDetails.setCity("sa");
        }

        PaymentSDkInfo config = viewModel.getCheckoutResponse().getValue().fetchData().getPaymentInfo().getPaytabs();

        // Kept in a field because cancelPaymentApi sends it when the payment fails or is
        // cancelled.
        paymentTransactionId = viewModel.getCheckoutResponse().getValue().fetchData().getPaymentTransactionId();

        String paymentDescription;
        // The description prefers the view model's selected package name, then this activity's
        // packageModel, and falls back to an empty string.
        if (viewModel.selected_package_name != null) {
            paymentDescription = viewModel.selected_package_name;
        } else if (packageModel != null) {
            paymentDescription = packageModel.getName();
        } else {
            paymentDescription = "";
        }
        PaymentSdkLanguageCode languageCode = PaymentSdkLanguageCode.EN;
        // Any stored language other than "ar" gets the English SDK screens.
        if (Perference.getLang(this).equals("ar")) {
            languageCode = PaymentSdkLanguageCode.AR;
        }
        Log.d("paymentdescription", paymentDescription);

        // The analytics item takes its price, id and title from the view model's packageModel, not
        // from this activity's packageModel field.
        BranchUniversalObject buo = new BranchUniversalObject();
        ContentMetadata cm = new ContentMetadata();
        cm.setQuantity(1.0);
        // The price is turned into a string and parsed back into a double.
        cm.setPrice(Double.parseDouble(viewModel.packageModel.getSubPrice() + ""), CurrencyType.SAR);
        buo.setCanonicalIdentifier(viewModel.packageModel.getId());
        buo.setTitle(viewModel.packageModel.getName());
        buo.setContentMetadata(cm);
        new BranchEvent(BRANCH_STANDARD_EVENT.ADD_PAYMENT_INFO)
                .setDescription("User will add the payment info")
                .setCurrency(CurrencyType.SAR)
                .addContentItems(buo)
                .logEvent(getApplicationContext());
        // The total is rounded to two decimals with HALF_EVEN, so 10.125 becomes 10.12 and 10.135
        // becomes 10.14. The billing and shipping screens are hidden, so the prefilled details are
        // sent as they are. Tokenisation is mandatory and uses the hex32 format.
        return new PaymentSdkConfigBuilder(config.getProfileId(), config.getServerKey(), config.getClientKey(),
                BigDecimal.valueOf(viewModel.getCheckoutResponse().getValue().fetchData().getTotal()).setScale(2, RoundingMode.HALF_EVEN).doubleValue(),
                viewModel.getCheckoutResponse().getValue().fetchData().getCurrency())
                .setCartDescription(paymentDescription)
                .setLanguageCode(languageCode)
                .setBillingData(billingDetails)
                .setMerchantCountryCode(config.getMerchantCountryCode())
                .setShippingData(shippingDetails)
                .setCartId(viewModel.getCheckoutResponse().getValue().fetchData().getReferenceId())
                .setTransactionType(PaymentSdkTransactionType.SALE)
                .setTokenise(PaymentSdkTokenise.MERCHANT_MANDATORY, new PaymentSdkTokenFormat.Hex32Format())
                .showBillingInfo(false)
                .showShippingInfo(false)
                .forceShippingInfo(false)
                .setAlternativePaymentMethods(viewModel.getAlterNativePayment())
                .setScreenTitle(getResources().getString(R.string.payment))
                .build();
    }

    /**
     * Takes the profile country, then the SIM's ISO country, and finally "SA", which is also
     * written to the in-memory user. The result is therefore never null or empty.
     */
    private String getCountryCode() {
        String code = student.getCountry();
        if (code == null || code.isEmpty()) {
            code = Helper.getCountryCodeISOFromSIM(StudentApp.getInstance().getApplicationContext());
        }
        if (code == null || code.isEmpty()) {
            code = "SA";
            student.setCountry(code);
        }
        Timber.v("country code " + code);
        return code;
    }

    @Override
    public void onError(PaymentSdkError paymentSdkError) {
        Timber.v("Payment Error " + paymentSdkError.getMsg() + " " + paymentSdkError.getCode() + " " + paymentSdkError.toString());
        Toast.makeText(this, getString(R.string.payment_error) + paymentSdkError.getMsg(), Toast.LENGTH_LONG).show();
        Logger.firebaseLogger(this, EnumsStudentLogger.LoggerNames.paymentFailed.toString());
        try {
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.paymentFailed.toString());
        } catch (Exception e) {

        }
        viewModel.sendPaymentFailed(paymentSdkError.toString());
        cancelPaymentApi();
    }

    /**
     * Sends the stored transaction id to the cancel endpoint. The request runs on the IO scheduler
     * and its result is handled on the main thread, so the toasts below are safe to show.
     */
    private void cancelPaymentApi() {
        HashMap<String, String> map = new HashMap<>();
        map.put("paymentTransactionId", paymentTransactionId);
        Single<Response<BaseResponse>> responseSingle = new ApiManager().getPaymentCalls(true)
                .cancelPayment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response);

        responseSingle.subscribe(new DisposableSingleObserver<Response<BaseResponse>>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {

                // When a body is present, its message is shown first. Then one of two fixed
                // messages is chosen from the statusCode in the body, which is separate from the
                // HTTP status.
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("PAYMENT_Canceled", new Gson().toJson(response.body()));
                    Log.e("paymentTransactionId", paymentTransactionId);
                    Toast.makeText(PaymentActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    if (response.body().getStatusCode() == 200) {
                        Toast.makeText(PaymentActivity.this, "تم الغاء عملية الشراء بنجاح", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(PaymentActivity.this, "لم يتم الغاء عملية الشراء بنجاح", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // An unsuccessful response with no body ends silently.
                    if (response.body() == null)
                        return;
                    Toast.makeText(PaymentActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("exception", e.toString());
                // Only connection, unknown-host and timeout errors are shown to the user. Any
                // other failure is only logged.
                if (e instanceof ConnectException
                        || e instanceof UnknownHostException
                        || e instanceof SocketTimeoutException) {
                    Toast.makeText(PaymentActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onPaymentCancel() {
        Timber.v("Payment cancelled ");
        Toast.makeText(this, getString(R.string.payment_cancelled), Toast.LENGTH_LONG).show();
        cancelPaymentApi();
    }

    @Override
    public void onPaymentFinish(PaymentSdkTransactionDetails paymentSdkTransactionDetails) {
        Timber.v("Payment finished %s", paymentSdkTransactionDetails.toString());
        // A result without a payment result or response status counts as a failure and cancels the
        // transaction without reporting it through sendPaymentFailed.
        if (paymentSdkTransactionDetails.getPaymentResult() == null || paymentSdkTransactionDetails.getPaymentResult().getResponseStatus() == null) {
            Toast.makeText(this, getString(R.string.payment_failed), Toast.LENGTH_LONG).show();
            cancelPaymentApi();
        } else if (paymentSdkTransactionDetails.getPaymentResult().getResponseStatus().equals("A")) {
            showCompleteTransactionDialog(getResources().getString(R.string.completed_payment_message) + paymentSdkTransactionDetails.getTransactionReference());
            Logger.firebaseLogger(this, EnumsStudentLogger.LoggerNames.paymentSuccess.toString());
            BranchUniversalObject buo = new BranchUniversalObject();
            ContentMetadata cm = new ContentMetadata();
            cm.setQuantity(1.0);
            cm.setPrice(Double.parseDouble(viewModel.packageModel.getSubPrice() + ""), CurrencyType.SAR);
            buo.setCanonicalIdentifier(viewModel.packageModel.getId());
            buo.setTitle(viewModel.packageModel.getName());
            buo.setContentMetadata(cm);
            new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                    .setCustomerEventAlias("paymentSuccess")
                    .setDescription("User bought a package")
                    .setTax(viewModel.VatPercentage)
                    .setCoupon(viewModel.promoCode)
                    .addContentItems(buo)
                    .setRevenue(BigDecimal.valueOf(viewModel.getCheckoutResponse().getValue().fetchData().getTotal()).setScale(2, RoundingMode.HALF_EVEN).doubleValue() *
                            viewModel.RevenuePercentage)
                    .setCurrency(CurrencyType.SAR)
                    .logEvent(getApplicationContext());
            // Analytics exceptions are ignored here as well, so the success dialog already shown
            // is unaffected.
            try {

                CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.paymentSuccess.toString());
            } catch (Exception e) {

            }
        } else {
            Toast.makeText(this, getString(R.string.payment_failed), Toast.LENGTH_LONG).show();
            Logger.firebaseLogger(this, EnumsStudentLogger.LoggerNames.paymentFailed.toString());
            try {
                CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.paymentFailed.toString());
            } catch (Exception e) {

            }
            // A rejected transaction is reported with the SDK's full details and then cancelled on
            // the server, the same way onError handles it.
            viewModel.sendPaymentFailed(paymentSdkTransactionDetails.toString());
            cancelPaymentApi();
        }
    }


    /**
     * Confirming the dialog runs moveToMainActivity.
     */
    protected void showCompleteTransactionDialog(String message) {
        DialogUtils.showTitleAndConfirmDialog(this, message, "",
                getResources().getString(R.string.ok), false, this::moveToMainActivity);
    }

    protected void moveToMainActivity() {
        // finishAffinity closes this activity and the ones below it in the task, so Back from the
        // main screen cannot return to the payment flow.
        startActivity(new Intent(this, Main2Activity.class));
        finishAffinity();
    }


    /**
     * Dialog to enter mobile number
     */

    private void showStcpayAlertDialog() {
        // The layout is inflated with no parent because the dialog provides the window it is shown
        // in.
        View view = LayoutInflater.from(this).inflate(R.layout.stcpay_mobile_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this, R.style.CustomDialog);
        builder.setView(view);
        builder.setCancelable(true);
        stcpayAlertDialog = builder.create();

        ButtonUniqueLight continue_but = view.findViewById(R.id.continue_but);
        ButtonUniqueLight cancel_but = view.findViewById(R.id.cancel_but);
        CountryCodePicker ccp = view.findViewById(R.id.countryCodePicker);
        EditText editText = view.findViewById(R.id.et_phone);
        // Linking the edit text lets the picker validate the typed number against the selected
        // country.
        ccp.registerCarrierNumberEditText(editText);
        if (mobileNumber != null && !mobileNumber.isEmpty()) {
            // Prefills the picker with the number captured in startPayment.
            ccp.setFullNumber(mobileNumber);
        }


        // Closing the dialog with Cancel also cancels the transaction on the server. If no
        // configuration has been built yet, the id sent is still null.
        cancel_but.setOnClickListener(view1 -> {
            stcpayAlertDialog.dismiss();
            cancelPaymentApi();
        });
        continue_but.setOnClickListener(view1 -> {
            // The number is stored with its plus prefix before payTabsConfig runs, so the
            // configuration is built with the number just entered.
            if (ccp.isValidFullNumber()) {
                mobileNumber = ccp.getFullNumberWithPlus();
                stcpayAlertDialog.dismiss();
                starPayTabsActivity(payTabsConfig());
            } else {
                Toast.makeText(this, getString(R.string.mobile_number_required), Toast.LENGTH_LONG).show();
            }
        });
        stcpayAlertDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the destroyed activity's window.
        if (stcpayAlertDialog != null)
            stcpayAlertDialog.dismiss();
    }


}
