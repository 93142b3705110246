/*
 * Turns one view's stream of touch events into drags within its parent and taps. On ACTION_DOWN it
 * stores the raw touch point and the offset from it to the view's position in a State the caller
 * keeps. Each ACTION_MOVE places the view at the finger plus that offset, clamped to the parent.
 * ACTION_UP runs the click callback only when the finger lifts close to where it went down. The
 * same State must be passed for the whole gesture, so each view keeps its own.
 */
package com.fenravo.common.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dragging of a view inside its parent, kept within the parent's bounds; a touch that moved less
 * than a few pixels counts as a click.
 */
final class Movable {

    /**
     * Pixels, checked on each axis separately against raw screen coordinates: a touch that ends 9
     * px right and 9 px down still clicks, but one that ends 10 px away on either axis does not.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;

    static final class State {
        /**
         * The raw (screen) coordinates of the down event, and the view's position minus them.
         */
        float downRawX, downRawY, dX, dY;
    }

    private Movable() {
    }

    static boolean onTouch(View view, MotionEvent event, Runnable click, State s) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                s.downRawX = event.getRawX();
                s.downRawY = event.getRawY();
                // Example: a view at x=100 and a finger down at raw 250 give dX=-150, so a move to
                // raw 300 puts the view at 150, the same 50 px the finger moved.
                s.dX = view.getX() - s.downRawX;
                s.dY = view.getY() - s.downRawY;
                // Returning true for the down event keeps the following move and up events coming
                // to this listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) view.getParent();
                // The range is 0 to parentWidth - viewWidth. With a parent 1080 wide and a view
                // 300 wide, a target of 900 becomes 780 and -20 becomes 0. If the view is wider
                // than its parent, min gives a negative bound and max then forces 0.
                float x = Math.max(0, Math.min(parent.getWidth() - view.getWidth(), event.getRawX() + s.dX));
                float y = Math.max(0, Math.min(parent.getHeight() - view.getHeight(), event.getRawY() + s.dY));
                view.animate().x(x).y(y).setDuration(0).start();
                return true;
            case MotionEvent.ACTION_UP:
                // Only the down and up points are compared, so a drag that comes back near its
                // start also counts as a click.
                if (Math.abs(event.getRawX() - s.downRawX) < CLICK_DRAG_TOLERANCE
                        && Math.abs(event.getRawY() - s.downRawY) < CLICK_DRAG_TOLERANCE) {
                    click.run();
                }
                return true;
            default:
                // Other actions, such as ACTION_CANCEL, leave the view where the last move put it.
                return false;
        }
    }
}
