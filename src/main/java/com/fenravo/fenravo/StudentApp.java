/*
 * Sets up the whole process once, before any screen runs. It publishes itself as a static instance
 * that preference helpers use to reach shared preferences, then starts logging, Realm, the
 * Facebook SDK, Branch and CleverTap in onCreate. It also serves WorkManager's configuration on
 * demand.
 */
package com.fenravo.fenravo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.FacebookSdk;
import com.fenravo.common.Constants;

import io.branch.referral.Branch;
import io.realm.Realm;
import timber.log.Timber;

/**
 * The application: keeps the process-wide instance and starts the libraries the screens use.
 * Analytics stay on this machine: Branch's API URL is the configured server, CleverTap keeps its
 * events offline, and Firebase and Facebook collection are switched off in the manifest.
 */
public class StudentApp extends Application implements Configuration.Provider {

    /**
     * Assigned only in onCreate, so getInstance returns null for any code that runs before
     * Application.onCreate.
     */
    private static StudentApp instance;

    /** The install's Adjust id, sent with sign-in, sign-up and the push token; empty until known. */
    public String adJustId = "";

    public static StudentApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the libraries start, so AccountPreference and the other prefs() helpers work
        // for anything started from here on.
        instance = this;
        Timber.plant(new Timber.DebugTree());
        Realm.init(this);
        FacebookSdk.sdkInitialize(this);
        // The API URL is given to Branch before getAutoInstance creates the instance.
        Branch.setAPIUrl(Constants.SERVER_URL + "branch/");
        Branch.getAutoInstance(this);
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(this);
        // getDefaultInstance can return null, which is checked here, so only a real instance is
        // switched offline.
        if (cleverTap != null) {
            cleverTap.setOffline(true);
        }
    }

    /** WorkManager (the sign-up reminders) starts on first use, with the default configuration. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
