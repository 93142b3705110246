/*
 * Carries a dependent manager's dependents with the totals for the whole group: how many
 * dependents there are and the minutes remaining out of the total.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of get-all-dependents: the dependents with their balances and the manager's totals. */
public class DependentModelResponse extends BaseResponse {
    private ArrayList<Dependent> items;
    private int totalDependents;
    /**
     * Minutes are floats, so fractional balances such as 12.5 arrive intact.
     */
    private float remainingMinitues;
    private float totalMinitues;

    public ArrayList<Dependent> getItems() { return items; }
    public int getTotalDependents() { return totalDependents; }
    public float getRemainingMinitues() { return remainingMinitues; }
    public float getTotalMinitues() { return totalMinitues; }
}
