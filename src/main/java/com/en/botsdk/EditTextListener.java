/*
 * Single-method callback that passes an EditText together with an integer id.
 */
package com.en.botsdk;

import android.widget.EditText;

public interface EditTextListener {
    void onEditTextAction(EditText editText, int id);
}
