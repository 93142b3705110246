/*
 * Applies the light Unique typeface to an AppCompat edit field from each constructor, so typed
 * text and hint text use it however the view is created.
 */
package com.fenravo.common.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit field in the light Unique font.
 */
public class EditTextUniqueLight extends AppCompatEditText {

    public EditTextUniqueLight(Context context) {
        super(context);
        // Called after super() so it overrides typefaces from XML or the theme; the layout editor
        // preview keeps the default.
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }

    public EditTextUniqueLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }

    public EditTextUniqueLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }
}
