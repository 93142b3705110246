/*
 * Reports a clicked RadioButton together with its position in a list.
 */
package com.fenravo.common.callBacks;

import android.widget.RadioButton;

public interface CustomRadioButtonClickListener {
    void onItemClick(RadioButton radioButton, int position);
}
