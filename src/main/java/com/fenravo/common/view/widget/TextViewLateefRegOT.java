/*
 * Applies the Lateef typeface to an AppCompat text view from every constructor, for views built in
 * code or inflated from XML.
 */
package com.fenravo.common.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in the Lateef font.
 */
public class TextViewLateefRegOT extends AppCompatTextView {

    public TextViewLateefRegOT(Context context) {
        super(context);
        // Typeface.NORMAL keeps the face as loaded. Because it is set after super(), it overrides
        // any typeface from XML or the theme.
        Fonts.apply(this, Fonts.LATEEF, Typeface.NORMAL);
    }

    public TextViewLateefRegOT(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.apply(this, Fonts.LATEEF, Typeface.NORMAL);
    }

    public TextViewLateefRegOT(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.apply(this, Fonts.LATEEF, Typeface.NORMAL);
    }
}
