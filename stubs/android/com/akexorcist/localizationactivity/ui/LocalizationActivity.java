// Stand-in for the unserved akexorcist Localization library: an AppCompatActivity that keeps the
// chosen language in SharedPreferences and applies it as this Activity's locale.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public abstract class LocalizationActivity extends AppCompatActivity {

    private static final String PREFS = "localization_activity_stand_in";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    @Override
    protected void attachBaseContext(Context newBase) {
        Locale stored = readLocale(newBase);
        if (stored == null) {
            super.attachBaseContext(newBase);
            return;
        }
        Locale.setDefault(stored);
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        applyLocale(config, stored);
        Context localized = newBase.createConfigurationContext(config);
        // Resources are shared between contexts of the same configuration, and an earlier screen
        // may have switched these to another language since: apply the stored one again.
        updateResources(localized.getResources(), stored);
        super.attachBaseContext(localized);
    }

    /** Stores the language (a code such as "en", "ar", "ar-SA" or "ar_SA") and applies it now. */
    public void setLanguageWithoutNotification(String language) {
        setLanguageWithoutNotification(toLocale(language));
    }

    /** Stores the locale and applies it to this Activity's resources without recreating it. */
    public void setLanguageWithoutNotification(Locale locale) {
        if (locale == null) {
            return;
        }
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
        Locale.setDefault(locale);
        updateResources(getResources(), locale);
        if (getBaseContext() != null && getBaseContext().getResources() != getResources()) {
            updateResources(getBaseContext().getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        applyLocale(config, locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static void applyLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
        config.setLayoutDirection(locale);
    }

    private static Locale readLocale(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (language == null || language.isEmpty()) {
            return null;
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    private static Locale toLocale(String language) {
        if (language == null || language.isEmpty()) {
            return null;
        }
        String[] parts = language.split("[-_]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
