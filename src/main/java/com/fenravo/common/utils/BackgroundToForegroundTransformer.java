/*
 * Scales and shifts a page by its position: pages left of centre keep full size, while pages at or
 * right of centre shrink toward the middle and drift left.
 */
package com.fenravo.common.utils;

import android.view.View;

public class BackgroundToForegroundTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        float height = view.getHeight();
        float width = view.getWidth();

        // Right of centre the scale is |1 - position|, floored at 0.5: position 0.3 gives 0.7,
        // while position 0.8 gives 0.2, which is raised to 0.5.
        float scale = min(position < 0 ? 1f : Math.abs(1f - position), 0.5f);

        view.setScaleX(scale);
        view.setScaleY(scale);

        view.setPivotX(width * 0.5f);
        view.setPivotY(height * 0.5f);
        view.setTranslationX(position < 0f
                ? width * position
                : -width * position * 0.25f);
    }

    // Clamps val so that it never goes below min
    private static float min(float val, float min) {
        return val < min ? min : val;
    }

}
