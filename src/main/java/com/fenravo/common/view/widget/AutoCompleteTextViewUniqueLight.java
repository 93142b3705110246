/*
 * Applies the light Unique typeface to an AppCompat auto-complete field from every constructor,
 * covering views built in code and views inflated from XML.
 */
package com.fenravo.common.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An auto-complete field in the light Unique font.
 */
public class AutoCompleteTextViewUniqueLight extends AppCompatAutoCompleteTextView {

    public AutoCompleteTextViewUniqueLight(Context context) {
        super(context);
        // Set after super(), so it overrides any typeface from XML attributes or the theme; the
        // layout editor preview keeps the default font.
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }

    public AutoCompleteTextViewUniqueLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }

    public AutoCompleteTextViewUniqueLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }
}
