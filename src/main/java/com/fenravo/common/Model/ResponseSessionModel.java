/*
 * Extends MainResponseModel with a list of sessions, a count and a blocked flag. The count is
 * stored apart from the list, so it need not equal the list's size.
 */
package com.fenravo.common.Model;

import java.util.ArrayList;

public class ResponseSessionModel extends MainResponseModel {

    private boolean isBlocked;

    int count;

    public ArrayList<Session> getItems() {
        return items;
    }

    public void setItems(ArrayList<Session> items) {
        this.items = items;
    }

    private ArrayList<Session> items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }
}
