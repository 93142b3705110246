/*
 * Sends one event name to Facebook app events, Firebase Analytics and, through AdjustLogger,
 * Branch. logEvent(Context, String) guards against a null context; firebaseLogger itself has no
 * such check.
 */
package com.fenravo.fenravo.logger;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Logger {

    public static void logEvent(Context context, String logName) {
        if (context != null) {
            firebaseLogger(context, logName);
            AdjustLogger.trackAdjustEvent(logName, context);
        }
    }

    public static void logEvent(Context context, String logName, String eventType, String eventData) {
    }

    public static void firebaseLogger(Context context, String logName) {
        Bundle bundle = new Bundle();
        // The name is both key and value, and this same bundle goes to Facebook, to Firebase and
        // to Firebase's default parameters.
        bundle.putString(logName, logName);

        AppEventsLogger logger = AppEventsLogger.newLogger(context);

        logger.logEvent(logName, bundle);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Default parameters ride along on later Firebase events too, so each call replaces them
        // with the latest name.
        firebaseAnalytics.setDefaultEventParameters(bundle);
        firebaseAnalytics.logEvent(logName, bundle);
    }
}
