/*
 * Keeps one Typeface per asset path in a process-wide map, shared by every widget using that font;
 * load fills the map on the first request for a path.
 */
package com.fenravo.common.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app's fonts from assets/font once each and sets them on the custom text widgets.
 */
final class Fonts {

    static final String UNIQUE_LIGHT = "font/GE_SS_Unique_Light.otf";
    static final String CALIBRI = "font/Calibri_Regular.ttf";
    static final String LATEEF = "font/LateefRegOT.ttf";

    private static final Map<String, Typeface> cache = new HashMap<>();

    private Fonts() {
    }

    static void apply(TextView view, String asset, int style) {
        // Layout editor previews keep the default font and never load an asset.
        if (view.isInEditMode()) {
            return;
        }
        view.setTypeface(load(view.getContext(), asset), style);
    }

    /**
     * synchronized guards the plain HashMap against concurrent first loads. A wrong asset path
     * makes createFromAsset throw when the first widget using it is built.
     */
    private static synchronized Typeface load(Context context, String asset) {
        Typeface typeface = cache.get(asset);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), asset);
            cache.put(asset, typeface);
        }
        return typeface;
    }
}
