/*
 * Forwards each call to the top-level functions compiled into ViewUtilsKt, so Java code can write
 * ViewUtils.show(view); the private constructor keeps the class from being instantiated.
 */
package com.en.botsdk.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Static forms of the view helpers of ViewUtils.kt, for callers that use them as a class. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static View inflate(ViewGroup parent, int layoutRes, boolean attachToRoot) {
        return ViewUtilsKt.inflate(parent, layoutRes, attachToRoot);
    }

    public static void show(View view) {
        ViewUtilsKt.showView(view);
    }

    public static void hide(View view) {
        ViewUtilsKt.hideView(view);
    }

    public static void loadImage(ImageView view, String url) {
        ViewUtilsKt.loadImage(view, url);
    }
}
