/*
 * Adds a list of notification models to the fields of MainResponseModel.
 */
package com.fenravo.common.Model;

import java.util.ArrayList;

public class ResponseNotificationModel extends MainResponseModel {
    private ArrayList<NotificationModel> items;

    public ArrayList<NotificationModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<NotificationModel> items) {
        this.items = items;
    }


}
