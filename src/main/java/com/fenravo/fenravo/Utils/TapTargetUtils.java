/*
 * Builds the walkthrough highlight from its arguments in one chained TapTarget call.
 */
package com.fenravo.fenravo.Utils;

import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;

/**
 * The one-time walkthrough highlights of the app's screens, built alike: a circle of the given
 * radius (dp) around a view, with a title and a description.
 */
public class TapTargetUtils {

    /** cancelable: whether a tap outside the circle dismisses the highlight. */
    public static TapTarget getTabTarget(View view, String title, String description, int radius, boolean cancelable) {
        // A transparent target leaves the highlighted view visible inside the circle.
        return TapTarget.forView(view, title, description)
                .targetRadius(radius)
                .transparentTarget(true)
                .cancelable(cancelable);
    }
}
