package com.fenravo.common.utils;

import android.view.View;

/**
 * Pager transform where the pages beside the current one shrink to 85% and fade towards 50% as
 * they move out, and slide in from the side as they come back.
 */
public class ZoomOutPageTransformer extends BaseTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View page, float position) {
        if (position <= -1f || position >= 1f) {
            return;
        }
        // Scale runs from 1 at the centre down to MIN_SCALE one page away; the margins keep the
        // shrunken page next to the centre one.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = page.getHeight() * (1 - scaleFactor) / 2;
        float horzMargin = page.getWidth() * (1 - scaleFactor) / 2;
        page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
