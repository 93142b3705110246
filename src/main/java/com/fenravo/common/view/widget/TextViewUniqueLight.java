/*
 * Applies the light Unique typeface to an AppCompat text view from every constructor, for
 * code-built and XML-inflated views alike.
 */
package com.fenravo.common.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in the light Unique font.
 */
public class TextViewUniqueLight extends AppCompatTextView {

    public TextViewUniqueLight(Context context) {
        super(context);
        // Runs after super(), so it overrides typefaces from XML attributes or the theme; the
        // layout editor preview keeps the default.
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }

    public TextViewUniqueLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }

    public TextViewUniqueLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }
}
