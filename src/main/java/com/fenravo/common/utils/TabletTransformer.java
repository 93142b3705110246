package com.fenravo.common.utils;

import android.view.View;

/**
 * Pages slide as usual and turn about their vertical centre line as they leave, up to 30 degrees
 * at a full page away, like a tablet being tilted.
 */
public class TabletTransformer extends BaseTransformer {

    private static final float MAX_ROTATION = 30f;

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View view, float position) {
        float clamped = Math.max(-1f, Math.min(1f, position));
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(-MAX_ROTATION * clamped);
    }
}
