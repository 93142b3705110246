/*
 * Callback for a radio button chosen at a list position.
 */
package com.fenravo.fenravo;

import android.widget.RadioButton;

public interface CustomRadioButtonClickListener {
     public void onItemClick(RadioButton radioButton, int position);
}
