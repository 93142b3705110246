/*
 * Adapts two lambdas to Android's TextWatcher, forwarding the text before each edit and the
 * Editable after it.
 */
package com.en.botsdk.util

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher
    (private val beforeChange: (CharSequence?) -> Unit,
     private val afterChange: (Editable?) -> Unit) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        afterChange(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeChange(s)
    }

    // Mid-change notifications are deliberately ignored.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
