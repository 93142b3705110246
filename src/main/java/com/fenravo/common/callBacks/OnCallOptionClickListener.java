/*
 * Reports which PlanEnums.CALLOption was clicked and whether it is selected.
 */
package com.fenravo.common.callBacks;

import com.fenravo.common.utils.PlanEnums;

public interface OnCallOptionClickListener {
    void onOptionClicked(PlanEnums.CALLOption type, Boolean isSelected);

}
