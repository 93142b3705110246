/*
 * Carries the packages on sale, priced in one currency, together with the alternative currencies
 * and payment methods the student may switch to.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/**
 * Response of get-all-packages: the packages on sale, the currency they are priced in, the
 * currencies and payment methods offered.
 */
public class PackagesResponse extends BaseResponse {
    private ArrayList<PackageModel> packages;
    /**
     * This currency is the one the packages are priced in, while the currencies list holds the
     * choices that can be offered instead.
     */
    private String currency;
    private ArrayList<String> currencies;
    private ArrayList<String> paymentMethods;

    public ArrayList<PackageModel> getPackages() { return packages; }
    public String getCurrency() { return currency; }
    public ArrayList<String> getCurrencies() { return currencies; }
    public ArrayList<String> getPaymentMethods() { return paymentMethods; }
}
