/*
 * Serializable wrapper that keeps a list of CallLog entries in the field Items, read and replaced
 * through getItems and setItems.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class PackageLogs2Response implements Serializable {

    private ArrayList<CallLog> Items;

    public ArrayList<CallLog> getItems() {
        return Items;
    }

    public void setItems(ArrayList<CallLog> items) {
        Items = items;
    }

}
