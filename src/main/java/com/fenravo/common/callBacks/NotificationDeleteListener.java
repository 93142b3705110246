/*
 * Callbacks for adding or removing a NotificationModel, plus a separate one invoked for the
 * join-call notification type.
 */
package com.fenravo.common.callBacks;

import com.fenravo.common.Model.NotificationModel;

public interface NotificationDeleteListener {

    void    onAddNotification(NotificationModel model);

    void    onRemoveNotification(NotificationModel model);

    void    onJoinCallNotificationType(NotificationModel model);

}
