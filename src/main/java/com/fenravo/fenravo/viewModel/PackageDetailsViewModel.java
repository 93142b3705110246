/*
 * Loads one package's call logs a page at a time and formats that package's currency for display.
 * setCurrentPackage must run before getCallLogs or setCurrency, because both read the stored
 * package. getCallLogs sends the package id with pageNum, and setCurrency derives the display text
 * that getCurrency returns.
 */
package com.fenravo.fenravo.viewModel;

import android.os.Build;

import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.PackageLogsResponse;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

public class PackageDetailsViewModel extends BaseViewModel {
    private final SingleLiveEvent<IViewState<PackageLogsResponse>> packageLogResponseObserver = new SingleLiveEvent<>();
    /**
     * Sent as pageIndex by getCallLogs; callers move it between requests, since nothing here
     * changes it.
     */
    public int pageNum = 0;
    private CurrentPackage currentPackage;
    private String currency;


    public SingleLiveEvent<IViewState<PackageLogsResponse>> getPackageLogResponseObserver() {
        return packageLogResponseObserver;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Starts from the package's currency code, so a package must already be set; for any language
     * other than "ar" that code is kept unchanged.
     */
    public void setCurrency(String lang) {
        currency = getCurrentPackage().getCurrency();
        Locale ar = new Locale(lang);

        if (lang.equals("ar")) {
            Currency currency1 = Currency.getInstance(currency);
            if (currency1 != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Shorten the Arabic display name to the initials of its words
                    currency = currency1.getDisplayName(ar);
                    // Only the first letter of each word is kept: a two-word name "Xa Yb" becomes
                    // "X.Y", and three words give "X.Y.Z". A one-word name stays whole, and words
                    // after the third are dropped.
                    String[] strings = currency.split(" ");
                    if (strings.length > 1) {
                        currency = strings[0].substring(0, 1) + "." + strings[1].substring(0, 1);
                        if (strings.length == 3) {
                            currency = currency + "." + strings[2].substring(0, 1);
                        }
                    }
                } else
                    currency = currency1.getCurrencyCode();
            } else
                currency = getCurrentPackage().getCurrency();
        }
    }

    public CurrentPackage getCurrentPackage() {
        return currentPackage;
    }

    public void setCurrentPackage(CurrentPackage currentPackage) {
        this.currentPackage = currentPackage;
    }

    /**
     * Hands the request and packageLogResponseObserver to executeCall; a null currentPackage fails
     * here before any request is built.
     */
    public void getCallLogs() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageId", currentPackage.getId());
        params.put("pageIndex", pageNum);
        executeCall(new ApiManager().getPackagesCalls(true).getPackageLogs(params), packageLogResponseObserver);
    }


}
