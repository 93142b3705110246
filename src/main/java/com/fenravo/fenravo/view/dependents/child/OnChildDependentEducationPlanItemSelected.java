/*
 * Reports a chosen education plan; the activity implements it and hands itself to the plan
 * adapter.
 */
package com.fenravo.fenravo.view.dependents.child;

import com.fenravo.fenravo.Model.Child.EducationPlan;

public interface OnChildDependentEducationPlanItemSelected {
    void OnChildDependentEducationPlanItemSelected(EducationPlan educationPlan);
}
