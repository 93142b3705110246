/*
 * Page transformer for a depth effect. Pages at or left of centre keep their position and full
 * scale. Pages entering from the right fade, shrink and are held in place as the current page
 * slides off.
 */
package com.fenravo.common.utils;

import android.view.View;

public class DepthPageTransformer extends BaseTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View page, float position) {
        if (position <= 0f) {
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);

        } else if (position <= 1f) {
            // At position 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875 and alpha is 0.5. Translating
            // by -width × position cancels the normal slide.
            final float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setAlpha(1 - position);
            page.setPivotY(0.5f * page.getHeight());
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);


        }

    }
}
