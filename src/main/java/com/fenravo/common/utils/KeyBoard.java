/*
 * Shows, hides or toggles the soft keyboard for an Activity through the system InputMethodManager.
 * Each method fetches the manager afresh and keeps no state, so calls may come in any order;
 * toggle and isActive reuse hide and show.
 */
package com.fenravo.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoard {
    public static void show(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Asks the input method to show the keyboard for the focused view with showFlags 0.
        // Nothing happens if no view has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public static void hide(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard for this window with hideFlags 0; a hidden keyboard stays hidden.
        inputMethodManager.hideSoftInputFromWindow(
                activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void toggle(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // isActive() with no argument asks whether any view is active in the input method, which
        // is not the same as the keyboard being visible, so hide is chosen whenever some view
        // holds input.
        if (inputMethodManager.isActive()) {
            hide(activity);
        } else {
            show(activity);
        }
    }

    /**
     * Despite its name it returns nothing: it hides the keyboard only when the given view is the
     * active input target.
     */
    public static void isActive(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive(view)) {
            hide(activity);
        }
    }

    /**
     * hides the keyboard
     */
    public static void hideKeyboard(Activity context) {
        // Uses the content view's window token instead of the decor view's, and skips the call
        // when no content view is found.
        View v = context.findViewById(android.R.id.content);
        if (v != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
