/*
 * Applies the light Unique typeface to an AppCompat radio button from every constructor, whether
 * it is built in code or inflated from XML.
 */
package com.fenravo.common.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button in the light Unique font.
 */
public class RadioButtonLight extends AppCompatRadioButton {

    public RadioButtonLight(Context context) {
        super(context);
        // Runs after super(), replacing any typeface from XML attributes or the theme; the layout
        // editor preview skips it.
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }

    public RadioButtonLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }

    public RadioButtonLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, Fonts.UNIQUE_LIGHT, Typeface.NORMAL);
    }
}
