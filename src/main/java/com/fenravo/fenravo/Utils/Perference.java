/*
 * Extends CommonPreferences with static accessors for the shared-preferences file named by
 * Pref_Name. That file holds the language choice, login flags, email, two keys and a plan path. It
 * also adds UI and locale helpers: a non-cancelable loading dialog, a sorted list of device
 * languages, a forced-update dialog that opens the store listing, and a device id cached in memory
 * and in its own preferences file. The preference setters write one key each with apply(), which
 * returns before the disk write finishes. Each getter reads the same key with a default, so reads
 * work before any write has happened.
 */
package com.fenravo.fenravo.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.fenravo.common.utils.CommonPreferences;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Model.FilterModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.StudentApp;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Locale;

public class Perference extends CommonPreferences {
    /**
     * Names the file used by these accessors and by ShowPreviewPreferences' flags. The field is
     * public and not final, so assigning it elsewhere would send every later read and write to a
     * different file.
     */
    public static String Pref_Name = "student";

    public Perference() {
    }

    /**
     * Stores the key as given. getSinchAppKey returns "" until this has run.
     */
    public static void setSinchAppKey(Context t, String key) {
        SharedPreferences preferences = t.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SINCH_APP_KEY", key);
        editor.apply();
    }

    public static String getSinchAppKey(Context t) {
        SharedPreferences preferences = t.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        return preferences.getString("SINCH_APP_KEY", "");
    }

    public static void setSinchSecretKey(Context t, String key) {
        SharedPreferences preferences = t.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SINCH_SERCET_KEY", key);
        editor.apply();
    }

    /**
     * Defaults to "" when no secret key has been stored yet.
     */
    public static String getSinchSecretKey(Context t) {
        SharedPreferences preferences = t.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        return preferences.getString("SINCH_SERCET_KEY", "");
    }

    public static void SetLangOption(Context t, String option) {
        SharedPreferences preferences = t.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lang",option);
        editor.apply();
    }
    /**
     * Returns "arabic" until SetLangOption has stored a value. After that it returns exactly the
     * text the caller saved.
     */
    public static String GetLangOption(Context t) {
        SharedPreferences preferences = t.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        return preferences.getString("lang","arabic");
    }
    /**
     * Sets the "first" flag to true, and nothing in this class sets it back to false.
     */
    public static void setOptionlogged(Context t ) {
        SharedPreferences preferences = t.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean( "first",  true);
        editor.apply();
    }

    /**
     * Makes lang the JVM default locale and pushes it into the given context's resources, together
     * with its layout direction, such as right-to-left for "ar". The context returned by
     * createConfigurationContext is not kept, so the change reaches the app through
     * updateConfiguration on the existing resources. Below API 17, only the default locale
     * changes.
     */
    public static void setLanguage(Context currContext, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = currContext.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
            configuration.setLocale(locale);
            currContext.createConfigurationContext(configuration);
        }
    }

    /**
     * Reports false until setOptionlogged has run.
     */
    public static boolean getOptionlogged(Context t) {
        SharedPreferences preferences = t.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        return preferences.getBoolean( "first",false);
    }
    public static void SetEmail(Context t, String email) {
        SharedPreferences preferences = t.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString( "email",  email);
        editor.apply();
    }
    public static String Getemail(Context t) {
        SharedPreferences preferences = t.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        return preferences.getString( "email","");
    }

    /** The signed-in account (kept by AccountPreference), or null. */
    public static com.fenravo.fenravo.Model.User GetUser(Context t) {
        return AccountPreference.getUser();
    }



    /**
     * Builds the dialog around the loading spinner layout but does not show it, so the caller must
     * show and dismiss it. A null context falls back to the application instance for both
     * inflating and building.
     */
    public static AlertDialog ShowProgress(Context t)
    {
        AlertDialog alertDialog;

        View customLayout = null;
        AlertDialog.Builder builder;
        if (t == null) {
            customLayout = LayoutInflater.from(StudentApp.getInstance()).inflate(R.layout.loading_dialog_progress, null, false);
            AVLoadingIndicatorView avi = customLayout.findViewById(R.id.spin_kit);
            avi.setVisibility(View.VISIBLE);
            builder = new AlertDialog.Builder(StudentApp.getInstance(), R.style.CustomDialog);
        } else {
            customLayout = LayoutInflater.from(t).inflate(R.layout.loading_dialog_progress, null, false);
            AVLoadingIndicatorView avi = customLayout.findViewById(R.id.spin_kit);
            avi.setVisibility(View.VISIBLE);
            builder = new AlertDialog.Builder(t, R.style.CustomDialog);
        }
        // set the custom layout
        builder.setView(customLayout);
        // Non-cancelable means back presses and outside touches do not close it, so only code can
        // dismiss it.
        builder.setCancelable(false);
        alertDialog = builder.create();

        return alertDialog;
    }

    /**
     * Lists each language available on the device once, with its name written in the given
     * language and the bare language code as namecode. For example, locale "fr" shown in "en"
     * gives "French". Several locales share one language, such as en_US and en_GB, so codes tracks
     * which languages are already added.
     */
    public static ArrayList<FilterModel> getLanguages(String language) {
        ArrayList<String> codes = new ArrayList<>();
        ArrayList<FilterModel> Languages = new ArrayList<>();

        for (Locale locale : Locale.getAvailableLocales()) {
            if (!codes.contains(locale.getLanguage())) {
                codes.add(locale.getLanguage());
                FilterModel selectOptionsModel = new FilterModel();
                selectOptionsModel.setName(locale.getDisplayLanguage(new Locale(language)));
                selectOptionsModel.setNamecode(locale.getLanguage());
                Languages.add(selectOptionsModel);
            }
        }
        // String.compareTo orders by UTF-16 code units, so the sort is case-sensitive and ignores
        // locale collation rules.
        Collections.sort(Languages, (lhs, rhs) -> {
            String l1 = lhs.getName();
            String l2 = rhs.getName();
            return l1.compareTo(l2);
        });
        return Languages;
    }
    /**
     * Shows a non-cancelable error dialog whose confirm button opens the store page for
     * packageName. The market: URI needs an app that handles it. When none does,
     * ActivityNotFoundException switches to the https listing instead.
     */
    public static void forceUpdate(String packageName, Context context) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(context.getResources().getString(R.string.update_message));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmText(context.getResources().getString(R.string.update));
        sweetAlertDialog.setConfirmClickListener(clickedDialog -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
        sweetAlertDialog.show();
        Utils.changeSweetAlertDialogStyle(sweetAlertDialog, context);
    }

    /**
     * Holds the in-memory copy of the device id, which is null until getUUID first runs in this
     * process.
     */
    private static String uniqueID = null;
    /**
     * This constant serves both as the preferences file name and as the key inside that file.
     */
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";

    /**
     * Returns the device's ANDROID_ID, cached in memory and persisted to shared preferences
     * the first time it is read.
     */
    public synchronized static String getUUID(Context context) {
        // Resolves the id in order: from memory, then from the dedicated preferences file, then
        // from ANDROID_ID in the system settings. A value read from the settings is saved, so
        // later processes get it from the file. Because the method is synchronized, two threads
        // cannot both resolve and store it at once.
        if (uniqueID == null) {
            SharedPreferences sharedPrefs = StudentApp.getInstance().getApplicationContext().getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
            uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
            if (uniqueID == null) {
                uniqueID = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID, uniqueID);
                editor.apply();
                editor.commit();
            }
        }
        Log.e("UUID", uniqueID);
        return uniqueID;
    }

    /**
     * Applies the same currency rule as Helper.getDefualtCurrency but reads the configuration's
     * single locale field instead of the locale list. A country-less locale makes
     * Currency.getInstance throw, which yields "SAR".
     */
    public static synchronized String getDefualtCurrency(Context context) {
        try {

            Locale locale = context.getResources().getConfiguration().locale;

            if (Currency.getInstance(locale) != null && Currency.getInstance(locale).getCurrencyCode() != null) {
                return Currency.getInstance(locale).getCurrencyCode();
            }
        } catch (Exception e) {
            Log.e("Currency exception ", e.toString());
        }

        return "SAR";
    }

    /**
     * Returns the country of the configuration's locale. It gives "" when the locale has no
     * country or on any exception.
     */
    public static synchronized String getDefualtRegion(Context context) {
        try {

            Locale locale = context.getResources().getConfiguration().locale;
            return locale.getCountry();
        } catch (Exception e) {
            Log.e("EXceptionRegion", e.toString());
            return "";
        }
    }



    /**
     * Sets a sticky flag that nothing here clears. isCompleteLoginOrInterSignUp reports false
     * until this has run.
     */
    public static void setCompleteLoginOrInterSignUp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("completeLoginOrInterSignUp", true);
        editor.apply();
    }

    public static boolean isCompleteLoginOrInterSignUp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        return preferences.getBoolean("completeLoginOrInterSignUp", false);
    }

    /**
     * Stores the path unchanged. getPlanPath returns "" until a path has been set.
     */
    public static void setPlanPath(Context context, String path) {
        SharedPreferences preferences = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("planPath", path);
        editor.apply();
    }

    public static String getPlanPath(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        return preferences.getString("planPath", "");
    }
}
