/*
 * Callback interface for notification list changes: a deletion reported with its adapter, an
 * all-items flag and a position, plus adding or removing one notification model.
 */
package com.fenravo.fenravo.view.notification;

import com.fenravo.common.Model.NotificationModel;
import com.fenravo.fenravo.Adapters.NotificationsAdapter;

public interface NotificationDeleteListener {

    public void onNotificationDeleted(NotificationsAdapter notificationsAdapter, boolean deletingAll, int itemPosition);

    public void onAddNotification(NotificationModel notification);

    public void onRemoveNotification(NotificationModel notification);
}
