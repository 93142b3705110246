/*
 * Draws a count badge as a Drawable layered over an icon. setCount stores the text and triggers a
 * redraw. draw sizes a red circle from the current bounds and centres the white bold count in it,
 * and alpha and colour filters apply to both paints alike.
 */
package com.fenravo.fenravo.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * The unread-count badge drawn over a menu icon (the icon's ic_badge layer): a red circle in the
 * top end corner with the count in it; nothing is drawn for an empty count or "0".
 */
public class BadgeDrawable extends Drawable {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String count = "";

    public BadgeDrawable(Context context) {
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 11 scaled pixels, so it follows the user's font-size setting. The
        // context is used only here.
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCount(String count) {
        this.count = count == null ? "" : count;
        // Asks whatever hosts the drawable to redraw it, so a new count shows without further
        // calls.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Only an empty string and exactly "0" are skipped, so any other text, including a
        // negative number, is drawn.
        if (count.isEmpty() || count.equals("0")) {
            return;
        }
        Rect bounds = getBounds();
        // The radius is a quarter of the shorter side. Bounds of 48 by 48 give a radius of 12 and
        // a centre 12 in from the right and top edges, so the 24-wide circle touches both of those
        // edges.
        float radius = Math.min(bounds.width(), bounds.height()) / 4f;
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;
        canvas.drawCircle(centerX, centerY, radius, badgePaint);
        textPaint.getTextBounds(count, 0, count.length(), textBounds);
        // drawText's y is the baseline, so adding half the measured text height puts the glyphs
        // roughly in the circle's vertical middle. Centred alignment handles the horizontal
        // middle.
        canvas.drawText(count, centerX, centerY + textBounds.height() / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        badgePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        badgePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because most of the bounds stay undrawn and the circle is
        // anti-aliased.
        return PixelFormat.TRANSLUCENT;
    }
}
