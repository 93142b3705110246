/*
 * Reports a chosen sessions-per-week option; the activity implements it and hands itself to the
 * sessions adapter.
 */
package com.fenravo.fenravo.view.dependents.child;

import com.fenravo.fenravo.Model.Child.SessionPerWeek;

public interface OnChildDependentEducationSessionsItemSelected {
    void OnChildDependentEducationSessionsItemSelected(SessionPerWeek sessionPerWeek);
}
