// Stand-in for the unserved EasingInterpolator library (ShineButton's dependency): a
// TimeInterpolator computing the polynomial easing curve named by an Ease value.
package com.daasuu.ei;

import android.animation.TimeInterpolator;

public class EasingInterpolator implements TimeInterpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        // A null ease falls back to linear here; the library keeps whatever it is given.
        this.ease = ease == null ? Ease.LINEAR : ease;
    }

    @Override
    public float getInterpolation(float input) {
        // Input outside 0 to 1 is clamped here; the library hands it to the curve unclamped.
        float t = Math.max(0f, Math.min(1f, input));
        switch (ease) {
            case QUAD_IN:
                return easeIn(t, 2);
            case QUAD_OUT:
                return easeOut(t, 2);
            case QUAD_IN_OUT:
                return easeInOut(t, 2);
            case CUBIC_IN:
                return easeIn(t, 3);
            case CUBIC_OUT:
                return easeOut(t, 3);
            case CUBIC_IN_OUT:
                return easeInOut(t, 3);
            case QUART_IN:
                return easeIn(t, 4);
            case QUART_OUT:
                return easeOut(t, 4);
            case QUART_IN_OUT:
                return easeInOut(t, 4);
            case LINEAR:
            default:
                return t;
        }
    }

    /** t^n */
    private static float easeIn(float t, int n) {
        return (float) Math.pow(t, n);
    }

    /** 1 - (1 - t)^n; for n = 4 this is the quart-out curve. */
    private static float easeOut(float t, int n) {
        return (float) (1.0 - Math.pow(1.0 - t, n));
    }

    /** The in-curve on the first half and the out-curve on the second, meeting at (0.5, 0.5). */
    private static float easeInOut(float t, int n) {
        if (t < 0.5f) {
            return (float) (Math.pow(2.0 * t, n) / 2.0);
        }
        return (float) (1.0 - Math.pow(2.0 * (1.0 - t), n) / 2.0);
    }
}
