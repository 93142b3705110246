/*
 * Callback that the map adapter calls with the plan item whose circle was tapped.
 */
package com.fenravo.fenravo.view.childApp.Adapters;

import com.fenravo.fenravo.view.childApp.Model.ChildPlansItems;

public interface MapListener {
    void OnItemClicked(ChildPlansItems classChild);
}
