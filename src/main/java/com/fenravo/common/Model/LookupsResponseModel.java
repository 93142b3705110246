/*
 * Adds the list of rating options to the common envelope; the list stays null if the response has
 * none.
 */
package com.fenravo.common.Model;

import java.util.ArrayList;

/** Response of lookups: the rating options (check boxes) for the teacher evaluation screen. */
public class LookupsResponseModel extends BaseResponse {
    private ArrayList<CheckBoxModel> items;

    public ArrayList<CheckBoxModel> getItems() { return items; }
}
