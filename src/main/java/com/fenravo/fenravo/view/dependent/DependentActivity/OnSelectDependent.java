/*
 * Callback for a Dependent being selected or deselected, and for deletions.
 */
package com.fenravo.fenravo.view.dependent.DependentActivity;

import com.fenravo.fenravo.Model.Dependent;

public interface OnSelectDependent {

    void OnSelect(Dependent dependent, boolean isSelected);
    void OnDelete();

}
