/*
 * Drives buying a package: it loads the packages and their details in the stored user's currency,
 * builds the selectable payment methods from the loaded packages response, and sends checkout
 * requests. It also validates promo codes, applies free-minute codes and fetches the current
 * package. Each request goes to executeCall with its own SingleLiveEvent for the screen to
 * observe. The selection state lives in the public fields and in the selected flag of
 * paymentMethodsList entries. setupPaymentMethods must run after packagesObserver holds data, and
 * a method must be selected before checkout can add paymentMethod and isRenewable. Payment
 * failures are reported back using the reference id from the last checkout response.
 */
package com.fenravo.fenravo.viewModel;

import com.google.gson.Gson;
import com.fenravo.common.Constants;
import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.Model.PackageModel;
import com.fenravo.fenravo.Model.PackagesResponse;
import com.fenravo.fenravo.Model.PayPageResponse;
import com.fenravo.fenravo.Model.PaymentMethod;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Model.packagedetails.PackageDetailsModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.payment.paymentsdk.integrationmodels.PaymentSdkApms;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class PaymentPackagesViewModel  extends BaseViewModel {
    public PackageModel packageModel;
    public String selected_package_name;
    public String selected_package_id;
    public String selected_package_Month;
    /**
     * Set by oldPackageSelected to the id it checks out, so the screen can read back which
     * existing package was chosen.
     */
    public String selectedOldPackageId = null;
    public String selectedOldPackageName = null;
    public String promoCode = "";
    public double VatPercentage = 0;
    public double RevenuePercentage =0;
    SingleLiveEvent<IViewState<BaseResponse>> freeMinutesObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<PackagesResponse>> packagesObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<PackageDetailsModel>> packagesDetailsObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<PayPageResponse>> checkoutResponse = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<PayPageResponse>> promoCodeObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<CurrentPakageResponseModel>> currentPackagesObserver = new SingleLiveEvent<>();
    /**
     * Filled only by setupPaymentMethods. The getter returns this same list, so selection flags
     * set on its items are what getSelectedPaymentMethodPosition reads.
     */
    ArrayList<PaymentMethod> paymentMethodsList = new ArrayList<>();

    public ArrayList<PaymentMethod> getPaymentMethodsList() {
        return paymentMethodsList;
    }

    public SingleLiveEvent<IViewState<BaseResponse>> getFreeMinutesObserver() {
        return freeMinutesObserver;
    }

    public SingleLiveEvent<IViewState<PackagesResponse>> getPackagesObserver() {
        return packagesObserver;
    }

    public SingleLiveEvent<IViewState<PayPageResponse>> getCheckoutResponse() {
        return checkoutResponse;
    }

    public SingleLiveEvent<IViewState<CurrentPakageResponseModel>> getCurrentPackagesObserver() {
        return currentPackagesObserver;
    }

    public SingleLiveEvent<IViewState<PayPageResponse>> getPromoCodeObserver() {
        return promoCodeObserver;
    }

    public SingleLiveEvent<IViewState<PackageDetailsModel>> getPackageDetailsObserver() {
        return packagesDetailsObserver;
    }

    public void applyFreeMinutes(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("freeCode", code);

        executeCall(new ApiManager().getPaymentCalls(true).applyFreeMinutes(params), freeMinutesObserver);
    }

    /**
     * Falls back to "SAR" when no user is stored; otherwise the user's own currency is sent, even
     * if that value is null.
     */
    public void getAllPackages() {

        User user = AccountPreference.getUser();
        String currency="SAR";
        if (user!=null)
            currency=user.getCurrency();

        HashMap<String, String> params = new HashMap<>();
        params.put("currency", currency);
        executeCall(new ApiManager().getPaymentCalls(true).getAllPackages(params), packagesObserver);
    }

    /**
     * Uses the same currency rule as getAllPackages, so details are priced like the list they came
     * from.
     */
    public void getPackageDetails(String packageId) {
        User user = AccountPreference.getUser();
        String currency="SAR";
        if (user!=null)
            currency=user.getCurrency();

        HashMap<String, String> params = new HashMap<>();
        params.put("currency", currency);
        params.put("packageId",packageId);

        executeCall(new ApiManager().getPaymentCalls(true).getPackageDetails(params), packagesDetailsObserver);
    }

    /**
     * Shared by both checkout paths. It adds the inviting code and the chosen payment method to
     * the caller's params, then posts the result to checkoutResponse.
     */
    private void checkout(HashMap<String, Object> params, boolean isNewSubscription) {

        // invitationCode wins when both are set; invitingID is only a fallback, and neither is
        // sent when both are null.
        if (Constants.invitationCode != null) {
            params.put("invitingCode", Constants.invitationCode);
        }else if (Constants.invitingID != null){
            params.put("invitingCode", Constants.invitingID);
        }

        int selectedPaymentMethod = getSelectedPaymentMethodPosition();

        // With no selection, paymentMethod and isRenewable are both omitted from the request.
        if (paymentMethodsList != null && !paymentMethodsList.isEmpty() && selectedPaymentMethod != -1) {
            params.put("paymentMethod", paymentMethodsList.get(selectedPaymentMethod).getPaymentMethod().toString());
            // isRenewable is true only for a new subscription paid by card; for example, a new
            // subscription by paypal, or any old-package checkout by card, sends false.
            params.put("isRenewable", (isNewSubscription && paymentMethodsList.get(selectedPaymentMethod).getPaymentMethod() == PaymentMethod.PaymentMethodEnum.card));
        }

        Timber.e("PAYMENT_CHECKOUT_RAW %s", new Gson().toJson(params));
        executeCall(new ApiManager().getPaymentCalls(true).checkout(params), checkoutResponse);
    }

    /**
     * Checks out selected_package_id. The promo must not be null, because isEmpty is called on it,
     * and an empty promo leaves promoCode out of the request.
     */
    public void newPackageSelected(String promo,boolean isNewSubscription) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageId", selected_package_id);

        if (!promo.isEmpty())
            params.put("promoCode", promo);

        checkout(params,isNewSubscription);
    }

    /**
     * Re-buying an existing package always passes isNewSubscription as false, so it is never sent
     * as renewable.
     */
    public void oldPackageSelected(String id,String promo) {

        HashMap<String, Object> params = new HashMap<>();

        selectedOldPackageId = id;
        params.put("packageId", selectedOldPackageId);

        if (!promo.isEmpty())
            params.put("promoCode", promo);

        checkout(params,false);
    }

    public void getCurrentPackage() {
        executeCall(new ApiManager().getPackagesCalls(true).getCurrentPackages(), currentPackagesObserver);
    }

    /**
     * Needs a stored user, since the user's id is read without a null check, and it validates
     * against selected_package_id.
     */
    public void validatePromoCode(String promo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", AccountPreference.getUser().getId());
        params.put("packageId", selected_package_id);
        params.put("promoCode", promo);

        Timber.e("PAYMENT_PAGE_RAW %s", new Gson().toJson(params));

        executeCall(new ApiManager().getPaymentCalls(true).validatePromoCode(params), promoCodeObserver);
    }

    /**
     * Returns the index of the first item flagged as selected, or -1 when the list is null or
     * nothing is selected.
     */
    public int getSelectedPaymentMethodPosition() {
        if (paymentMethodsList == null)
            return -1;

        for (int i = 0; i < paymentMethodsList.size(); i++) {
            if (paymentMethodsList.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the list from the payment-method names in the packages response. If that response
     * or its method list is missing, it returns early and leaves the current list untouched.
     */
    public void setupPaymentMethods() {

        if (getPackagesObserver().getValue() == null || getPackagesObserver().getValue().fetchData() == null || getPackagesObserver().getValue().fetchData().getPaymentMethods()==null)
            return;

        // Clearing first drops earlier entries and their selection flags, so calling this twice
        // does not duplicate methods.
        paymentMethodsList.clear();
        Timber.v("payment list size" + paymentMethodsList.size());

        // Names are matched case-insensitively against the enum names and keep the server's order;
        // a name that matches no branch is skipped, with no placeholder added.
        for (int i = 0; i < getPackagesObserver().getValue().fetchData().getPaymentMethods().size(); i++) {
            if (getPackagesObserver().getValue().fetchData().getPaymentMethods().get(i).toLowerCase().equals(PaymentMethod.PaymentMethodEnum.card.toString().toLowerCase()) ) {
                paymentMethodsList.add(new PaymentMethod(PaymentMethod.PaymentMethodEnum.card, R.drawable.card_visa_images));
            } else if (getPackagesObserver().getValue().fetchData().getPaymentMethods().get(i).toLowerCase().equals(PaymentMethod.PaymentMethodEnum.paypal.toString().toLowerCase())) {
                paymentMethodsList.add(new PaymentMethod(PaymentMethod.PaymentMethodEnum.paypal, R.drawable.card_paypal));
            } else if (getPackagesObserver().getValue().fetchData().getPaymentMethods().get(i).toLowerCase().equals(PaymentMethod.PaymentMethodEnum.unionPay.toString().toLowerCase())) {
                paymentMethodsList.add(new PaymentMethod(PaymentMethod.PaymentMethodEnum.unionPay, R.drawable.card_unionpay));
            } else if (getPackagesObserver().getValue().fetchData().getPaymentMethods().get(i).toLowerCase().equals(PaymentMethod.PaymentMethodEnum.stcPay.toString().toLowerCase())) {
                paymentMethodsList.add(new PaymentMethod(PaymentMethod.PaymentMethodEnum.stcPay, R.drawable.card_stc));
            } else if (getPackagesObserver().getValue().fetchData().getPaymentMethods().get(i).toLowerCase().equals(PaymentMethod.PaymentMethodEnum.valu.toString().toLowerCase())) {
                paymentMethodsList.add(new PaymentMethod(PaymentMethod.PaymentMethodEnum.valu, R.drawable.valu));
            } else if (getPackagesObserver().getValue().fetchData().getPaymentMethods().get(i).toLowerCase().equals(PaymentMethod.PaymentMethodEnum.fawry.toString().toLowerCase())) {
                paymentMethodsList.add(new PaymentMethod(PaymentMethod.PaymentMethodEnum.fawry, R.drawable.card_fawry));
            } else if (getPackagesObserver().getValue().fetchData().getPaymentMethods().get(i).toLowerCase().equals(PaymentMethod.PaymentMethodEnum.knet.toString().toLowerCase())) {
                paymentMethodsList.add(new PaymentMethod(PaymentMethod.PaymentMethodEnum.knet, R.drawable.card_knet));
            } else if (getPackagesObserver().getValue().fetchData().getPaymentMethods().get(i).toLowerCase().equals(PaymentMethod.PaymentMethodEnum.meezaQR.toString().toLowerCase())) {
                paymentMethodsList.add(new PaymentMethod(PaymentMethod.PaymentMethodEnum.meezaQR, R.drawable.meza2));
            } else if (getPackagesObserver().getValue().fetchData().getPaymentMethods().get(i).toLowerCase().equals(PaymentMethod.PaymentMethodEnum.omannet.toString().toLowerCase())) {
                paymentMethodsList.add(new PaymentMethod(PaymentMethod.PaymentMethodEnum.omannet, R.drawable.omannet));
            } else if (getPackagesObserver().getValue().fetchData().getPaymentMethods().get(i).toLowerCase().equals(PaymentMethod.PaymentMethodEnum.samsungPay.toString().toLowerCase())) {
                paymentMethodsList.add(new PaymentMethod(PaymentMethod.PaymentMethodEnum.samsungPay, R.drawable.ic_samsung_pay_logo));
            }
        }
    }


    /**
     * Maps the selected method to a single payment SDK option. With no selection, or for card,
     * paypal or samsungPay, it returns an empty list.
     */
    public List<PaymentSdkApms> getAlterNativePayment() {

        ArrayList<PaymentSdkApms> alternativePaymentMethods = new ArrayList<>();

        int pos = getSelectedPaymentMethodPosition();

        if (pos == -1)
            return alternativePaymentMethods;

        PaymentMethod paymentMethod = paymentMethodsList.get(pos);

        if (paymentMethod.getPaymentMethod() == PaymentMethod.PaymentMethodEnum.fawry) {
            alternativePaymentMethods.add(PaymentSdkApms.FAWRY);
        } else if (paymentMethod.getPaymentMethod() == PaymentMethod.PaymentMethodEnum.knet) {
            alternativePaymentMethods.add(PaymentSdkApms.KNET_CREDIT);
        } else if (paymentMethod.getPaymentMethod() == PaymentMethod.PaymentMethodEnum.valu) {
            alternativePaymentMethods.add(PaymentSdkApms.VALU);
        } else if (paymentMethod.getPaymentMethod() == PaymentMethod.PaymentMethodEnum.omannet) {
            alternativePaymentMethods.add(PaymentSdkApms.OMAN_NET);
        } else if (paymentMethod.getPaymentMethod() == PaymentMethod.PaymentMethodEnum.meezaQR) {
            alternativePaymentMethods.add(PaymentSdkApms.MEEZA_QR);
        } else if (paymentMethod.getPaymentMethod() == PaymentMethod.PaymentMethodEnum.stcPay) {
            alternativePaymentMethods.add(PaymentSdkApms.STC_PAY);
        } else if (paymentMethod.getPaymentMethod() == PaymentMethod.PaymentMethodEnum.unionPay) {
            alternativePaymentMethods.add(PaymentSdkApms.UNION_PAY);
        }
        return alternativePaymentMethods;
    }

    /**
     * Attaches the last checkout reference id only when checkoutResponse holds one. It then sends
     * the error on the io scheduler without going through executeCall, so the reply is only
     * logged.
     */
    public void sendPaymentFailed(String message){
        HashMap<String, String> map = new HashMap<>();
        if (getCheckoutResponse().getValue()!=null && getCheckoutResponse().getValue().fetchData() != null && getCheckoutResponse().getValue().fetchData().getReferenceId() != null){
           map.put("refId",getCheckoutResponse().getValue().fetchData().getReferenceId());
        }
        map.put("errorMessage",message);
        ApiManager apiManager = new ApiManager();
        apiManager.getPaymentCalls(true).logPaymentError(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        baseResponse -> {
                            Timber.v("payment sucess status code "+baseResponse.getStatusCode());
                        },throwable -> {
                            Timber.v("payment sucess status code "+throwable.getMessage());
                        }
                );

    }

}
