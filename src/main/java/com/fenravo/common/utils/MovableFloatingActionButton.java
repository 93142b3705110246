/*
 * A floating action button that sets itself as its own touch listener in each constructor and
 * hands every event to Movable. The user can drag it inside its parent, and a tap that barely
 * moves still calls performClick, which runs any click listener set on it.
 */
package com.fenravo.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating button the user can drag inside its parent; a tap without a drag still clicks it.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * Holds the down point and offset of one gesture between events; each button has its own, so
     * drags on two buttons don't share state.
     */
    private final Movable.State state = new Movable.State();

    public MovableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The handled actions return true, so the button's own touch handling never sees them.
        // performClick is run from Movable instead.
        return Movable.onTouch(view, event, this::performClick, state);
    }
}
