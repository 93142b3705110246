/*
 * Reports a chosen education path; the activity implements it and hands itself to the path
 * adapter.
 */
package com.fenravo.fenravo.view.dependents.child;

import com.fenravo.fenravo.Model.Child.ChildEducationData;

public interface OnChildDependentEducationPathItemSelected {
    void OnChildDependentEducationPathItemSelected(ChildEducationData childEducationData);
}
