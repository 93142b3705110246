/*
 * Gathers static helpers for device locale, SIM country and deep links. Currency and region come
 * from the first configured locale, and country codes come from the telephony service and a
 * resource array. A seconds count is formatted as a clock string. A pending deep-link type held in
 * the static DeepLinkConstants field becomes a launch intent for one screen. getDeepLinkIntent
 * reads that shared field and then clears it, so a later call falls back to the caller's intent
 * unless something sets the type again.
 */
package com.fenravo.fenravo.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.fenravo.common.Constants;
import com.fenravo.common.utils.DeepLinkConstants;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.ContactUs.ContactUsActivity;
import com.fenravo.fenravo.view.WebViewActivity;
import com.fenravo.fenravo.view.info.AboutUsActivity;
import com.fenravo.fenravo.view.invitation.InvitationActivity;
import com.fenravo.fenravo.view.packages.BalanceReportActivity;
import com.fenravo.fenravo.view.paymentPackages.AllPackageDetailsActivity;
import com.fenravo.fenravo.view.settings.SettingActivity;
import com.fenravo.fenravo.view.studentProfile.ProfileActivity;
import com.fenravo.fenravo.view.teacherNotification.NotifyTeacherListActivity;
import com.fenravo.fenravo.view.transferBalance.TransferBalanceActivity;

import java.util.Currency;
import java.util.Locale;

import timber.log.Timber;

public class Helper {

    /**
     * Returns the ISO 4217 code of the locale's currency. Currency.getInstance throws for a locale
     * with no country, such as a language-only one. That exception, like any other, falls through
     * to the "SAR" default.
     */
    public static synchronized String getDefualtCurrency(Context context) {
        try {
            Locale locale = getLocale(context);

            // Currency.getInstance can return null for a country without a currency, so the result
            // is checked before its code is read.
            if (Currency.getInstance(locale) != null && Currency.getInstance(locale).getCurrencyCode() != null) {
                Timber.v("Currency!! %s", Currency.getInstance(locale).getCurrencyCode());
                return Currency.getInstance(locale).getCurrencyCode();
            }
        } catch (Exception e) {
            Timber.e("Currency exception " + e.toString());
        }

        return "SAR";
    }

    /**
     * On API 24 and above, the first entry of the locale list is the user's top preference. Older
     * versions, or an empty list, use the single locale field instead.
     */
    private static Locale getLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !context.getResources().getConfiguration().getLocales().isEmpty()) {
            locale = context.getResources().getConfiguration().getLocales().get(0);

        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }

    /**
     * Returns the country part of the current locale. That part is "" when the locale names no
     * country, and any exception also yields "".
     */
    public static synchronized String getDefualtRegion(Context context) {
        try {
            Timber.v("Local!! %s", getLocale(context).getCountry());
            return getLocale(context).getCountry();
        } catch (Exception e) {
            Timber.e("EXceptionRegion" + e.toString());
            return "";
        }
    }

    /**
     * Prefers the SIM's country and uses the network's country when the SIM gives null or empty.
     * The result is lowercased, so "SA" becomes "sa". A missing telephony service, null from both
     * sources, or any exception gives "".
     */
    public static String getCountryCodeISOFromSIM(Context context) {
        try {
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {

                Timber.v("SIM Data " + telephonyManager.getSimCountryIso() + " " + telephonyManager.getNetworkCountryIso());

                String country = telephonyManager.getSimCountryIso();
                if (country == null || country.isEmpty()) {
                    country = telephonyManager.getNetworkCountryIso();
                }

                if (country != null) {
                    return country.toLowerCase();
                }
            }
        } catch (Exception e) {
            Timber.e("get country from SIM" + "%s", e.toString());
        }
        return "";
    }

    /**
     * Finds the dialing code for the SIM country in the CountryCodes array. Each entry is split on
     * commas, with the code at index 0 and the uppercase ISO country at index 1. For example, an
     * entry shaped "966,SA" matches SIM country "sa" and yields "966". When nothing matches, the
     * result is "".
     */
    public static String getSIMCountryCodeNumber(Context context) {
        String countryCodeNumber = "";

        String countryCodeISO = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        countryCodeISO = countryCodeISO.toUpperCase();

        String[] rl = context.getResources().getStringArray(R.array.CountryCodes);
        for (String aRl : rl) {
            String[] g = aRl.split(",");
            // The first matching entry wins. Trimming both sides tolerates spaces around the
            // comma.
            if (g[1].trim().equals(countryCodeISO.trim())) {
                countryCodeNumber = g[0];
                break;
            }
        }
        Timber.v("SIM country code number " + countryCodeNumber);
        return countryCodeNumber;
    }

    /**
     * Splits a second count into hours, minutes and seconds, each padded to two digits, and hours
     * are not wrapped at 24. For example, 3725 gives 1 hour, a remainder of 125 gives 2 minutes,
     * and 5 seconds are left, producing "01:02:05". Locale.US keeps ASCII digits whatever the
     * device language is.
     */
    public static String formatTimeSpan(long seconds) {
        long hours = seconds / (60 * 60);
        long remainder = (seconds % (60 * 60));
        long minutes = remainder / 60;
        seconds = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Picks the target activity from the static deep-link type. A null or unmatched type leaves
     * the caller's mainIntent unchanged. STUDENT_PACKAGES and MY_BALANCE both open
     * BalanceReportActivity.
     */
    public static Intent getDeepLinkIntent(Context context, Intent mainIntent) {
        if (DeepLinkConstants.deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.PACKAGES) {
            mainIntent = new Intent(context, AllPackageDetailsActivity.class);
        } else if (DeepLinkConstants.deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.INVITE) {
            mainIntent = new Intent(context, InvitationActivity.class);
        } else if (DeepLinkConstants.deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.SETTINGS) {
            mainIntent = new Intent(context, SettingActivity.class);
        } else if (DeepLinkConstants.deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.PROFILE) {
            mainIntent = new Intent(context, ProfileActivity.class);
        } else if (DeepLinkConstants.deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.CONTACT_US) {
            mainIntent = new Intent(context, ContactUsActivity.class);
        } else if (DeepLinkConstants.deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.ABOUT_US) {
            mainIntent = new Intent(context, AboutUsActivity.class);
        } else if (DeepLinkConstants.deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.TEACHER_NOTIFICATIONS) {
            mainIntent = new Intent(context, NotifyTeacherListActivity.class);
        } else if (DeepLinkConstants.deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.STUDENT_PACKAGES) {
            mainIntent = new Intent(context, BalanceReportActivity.class);
        } else if (DeepLinkConstants.deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.BALANCE_TRANSFER) {
            mainIntent = new Intent(context, TransferBalanceActivity.class);
        } else if (DeepLinkConstants.deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.MY_BALANCE) {
            mainIntent = new Intent(context, BalanceReportActivity.class);
        } else if (DeepLinkConstants.deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.POLICY) {
            // POLICY opens the web view on the student terms URL and passes an empty NAME extra.
            mainIntent = new Intent(context, WebViewActivity.class);
            mainIntent.putExtra("URL", Constants.TERMS_Student);
            mainIntent.putExtra("NAME", "");
        }

        // mainIntent can still be null here when the caller passed none and no type matched.
        // NEW_TASK together with CLEAR_TASK starts the screen as the root of a fresh task and
        // drops the activities already in it.
        if (mainIntent != null)
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Clearing the type makes the link one-shot, so later launches do not reopen the same
        // screen.
        DeepLinkConstants.deepLinkType = null;

        return mainIntent;
    }


}
