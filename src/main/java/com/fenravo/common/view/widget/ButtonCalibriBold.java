/*
 * Applies Calibri to an AppCompat button from every constructor, whether the button is built in
 * code or inflated from XML.
 */
package com.fenravo.common.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button in bold Calibri.
 */
public class ButtonCalibriBold extends AppCompatButton {

    public ButtonCalibriBold(Context context) {
        super(context);
        // The asset is the regular Calibri face, so Typeface.BOLD makes the TextView fake a bold
        // weight in its paint.
        Fonts.apply(this, Fonts.CALIBRI, Typeface.BOLD);
    }

    public ButtonCalibriBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, Fonts.CALIBRI, Typeface.BOLD);
    }

    public ButtonCalibriBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, Fonts.CALIBRI, Typeface.BOLD);
    }
}
