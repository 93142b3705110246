/*
 * A FrameLayout that listens to its own touches and passes them to Movable together with its own
 * State. The user can drag it within its parent, and a tap without a drag calls performClick. It
 * works as MovableFloatingActionButton does, with a different base class.
 */
package com.fenravo.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame the user can drag around inside its parent (the small local video during a call).
 */
public class MovableFrameLayout extends FrameLayout implements View.OnTouchListener {

    public MovableFrameLayout(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MovableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public MovableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // state is declared below, but an instance field initializer runs before any constructor
        // body, so state already exists when the first touch arrives.
        return Movable.onTouch(view, event, this::performClick, state);
    }

    private final Movable.State state = new Movable.State();
}
