/*
 * Applies Calibri to an AppCompat text view from every constructor, covering code-built and
 * XML-inflated views alike.
 */
package com.fenravo.common.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in bold Calibri.
 */
public class TextViewCalibriBold extends AppCompatTextView {

    public TextViewCalibriBold(Context context) {
        super(context);
        // The asset loaded is the regular Calibri face, so Typeface.BOLD has the TextView
        // synthesize a bold weight in its paint.
        Fonts.apply(this, Fonts.CALIBRI, Typeface.BOLD);
    }

    public TextViewCalibriBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, Fonts.CALIBRI, Typeface.BOLD);
    }

    public TextViewCalibriBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, Fonts.CALIBRI, Typeface.BOLD);
    }
}
