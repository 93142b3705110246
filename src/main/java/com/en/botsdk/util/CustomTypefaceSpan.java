/*
 * Text span that draws with a fixed color and Typeface; when the new typeface lacks bold or italic
 * that the paint's previous typeface had, it fakes them with synthetic bold or skewed text.
 */
package com.en.botsdk.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    private final int color;
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type, int color) {
        super(family);
        this.typeface = type;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(this.color);
        applyTypeface(ds, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, this.typeface);
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }
        // Style bits on the old typeface but not the new one; e.g. old BOLD_ITALIC (3), new ITALIC
        // (2): 3 & ~2 = 1, so only bold is faked.
        int fake = oldStyle & (tf.getStyle() ^ -1);
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }

    @Override
    public int getSpanTypeId() {
        return super.getSpanTypeId();
    }
}
