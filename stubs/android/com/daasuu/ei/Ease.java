// Stand-in for the unserved EasingInterpolator library (ShineButton's dependency): easing names.
package com.daasuu.ei;

/**
 * The library also names quint, sine, expo, circ, back, elastic and bounce curves.
 */
public enum Ease {
    LINEAR,
    QUAD_IN,
    QUAD_OUT,
    QUAD_IN_OUT,
    CUBIC_IN,
    CUBIC_OUT,
    CUBIC_IN_OUT,
    QUART_IN,
    QUART_OUT,
    QUART_IN_OUT
}
