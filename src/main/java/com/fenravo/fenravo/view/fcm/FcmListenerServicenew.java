/*
 * Receives Firebase Cloud Messaging traffic: new tokens go to CleverTap, and each incoming message
 * is either handed to CleverTap or turned into a local notification. CleverTap takes a message
 * when its SDK recognises the data as its own. handleIntent rebuilds a RemoteMessage from the raw
 * intent extras and calls onMessageReceived itself, so message handling goes through a single
 * method. For other messages, the notification's title and body are copied into the title and
 * message fields, and the data's "type" picks the activity opened on tap. createNotification then
 * reads those fields to post the notification.
 */
package com.fenravo.fenravo.view.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenravo.common.Constants;
import com.fenravo.common.utils.CallStatus;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.reservation.ReservationActivity;
import com.fenravo.fenravo.view.teachers.NotificationListActivity;
import com.fenravo.fenravo.view.ticketHistory.TicketsHistoryDetailsActivity;

import java.util.Map;

public class FcmListenerServicenew extends FirebaseMessagingService {

    private final String notificationType = "type";
    private final String PREFERENCE_FILE = "com.sinch.android.rtc.sample.push.shared_preferences";
    /**
     * Both start as a single space, which createNotification treats as empty. They are filled from
     * each incoming notification and read when the notification is posted.
     */
    String message = " ";
    String title = " ";
    SharedPreferences sharedPreferences;

public FcmListenerServicenew() {


}
    @Override
    public void onNewToken(@NonNull String token) {
        // Registers the refreshed token with CleverTap; the true argument asks for registration
        // rather than removal.
        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushFcmRegistrationId(token,true);
        Log.d("FcmListener", "token refreshed");
    }

    @Override
    public void handleIntent(Intent intent) {
        try {
            // Every extra is copied as a string into the message data, so it reaches
            // onMessageReceived in the same form as a data message. A null extra value throws on
            // toString and sends the intent to the default handling instead.
            if (intent.getExtras() != null) {
                RemoteMessage.Builder builder = new RemoteMessage.Builder("MessagingService");
                for (String key : intent.getExtras().keySet()) {
                    builder.addData(key, intent.getExtras().get(key).toString());
                }
                onMessageReceived(builder.build());
            } else {
                // Without extras there is nothing to convert, so the Firebase base class handles
                // the intent.
                super.handleIntent(intent);
            }
        } catch (Exception e) {
            super.handleIntent(intent);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        final Map<String, String> data = message.getData();
        Log.e("MESSAGE_DATA", "onMessage"+message);
        Log.e("MESSAGE_DATA", "onMessage");
        Log.e("MESSAGE_DATA", data.toString());
        try {
            // A CleverTap data payload is passed only to CleverTap; any other message becomes a
            // local notification whose tap target follows its "type".
            boolean isCleverTapNotification = false;
            // The data map is copied into a Bundle because CleverTap's recognition check and
            // rendering both take a Bundle.
            if (message.getData().size() > 0) {
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> entry : message.getData().entrySet()) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
                isCleverTapNotification = CleverTapAPI.getNotificationInfo(extras).fromCleverTap;
                if (isCleverTapNotification) {
                    // CleverTap messages are recorded as viewed and rendered by CleverTap itself;
                    // no local notification is built for them.
                    CleverTapAPI.getDefaultInstance(getApplicationContext()).pushNotificationViewedEvent(extras);
                    // System tray message with deep link handling
                    CleverTapAPI.createNotification(getApplicationContext(), extras);
                }
            }
            if (!isCleverTapNotification) {
                // A missing or empty body or title leaves the matching field unchanged.
                if (message.getNotification() != null && message.getNotification().getBody() != null && !message.getNotification().getBody().isEmpty()) {
                    this.message = message.getNotification().getBody();

                }
                if (message.getNotification() != null && message.getNotification().getTitle() != null && !message.getNotification().getTitle().isEmpty())
                    title = message.getNotification().getTitle();
                Intent intent;
                // A tap opens the notification list unless the type below picks another screen.
                intent = new Intent(getApplicationContext(), NotificationListActivity.class);
                if (data.containsKey(notificationType)) {
                    // A ContactUs message needs an id to open its ticket; without one, none of the
                    // branches below match and the default list screen is used.
                    if (data.get(notificationType).equals("ContactUs") && data.containsKey("id")) {
                        intent = new Intent(getApplicationContext(), TicketsHistoryDetailsActivity.class);
                        intent.putExtra("ticketId", String.valueOf(data.get("id")));
                    } else if (data.get(notificationType) != null && data.get(notificationType).equals("reservation")) {

                        // Reservation messages are dropped entirely while the user is in a call.
                        if (CallStatus.userCallStatus == CallStatus.CALL_STATUS.IN_CALL)
                            return;
                        if (message.getNotification() != null && message.getNotification().getBody() != null)
                            this.message = message.getNotification().getBody();
                        if (message.getNotification() != null && message.getNotification().getTitle() != null)
                            title = message.getNotification().getTitle();
                        // With an id, the reservation screen gets the notification and the method
                        // returns early; without one, the default list intent is used.
                        if (data.get("id") != null && !String.valueOf(data.get("id")).isEmpty()) {
                            Intent intent1=new Intent(this,ReservationActivity.class);
                            intent1.putExtra("id",String.valueOf(data.get("id")));
                            createNotification(intent1);
                            return;
                        }

                    } else if (data.get(notificationType).equals("engati")) {

                        // Engati messages open the main screen with an isEngati flag and the
                        // stored user's child-dependent status.
                        intent = new Intent(getApplicationContext(), Main2Activity.class);
                        intent.putExtra("isChild", AccountPreference.getUser().isChildDependent());
                        intent.putExtra("isEngati", true);
                    }
                }
                createNotification(intent);

            }
        } catch (Throwable t) {
            // Malformed messages are ignored.
        }
    }

    private void createNotification(Intent intent) {
        // Both texts must be non-blank. Example: a data-only message that set no title keeps the
        // initial single space, trim() returns an empty string, and nothing is posted.
        if (title.trim().isEmpty() || message.trim().isEmpty())
            return;
        int intentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE is added from API 23 up; Util.SDK_INT is the running platform level.
        if (Util.SDK_INT >= Build.VERSION_CODES.M) {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        }
        // Every notification uses request code 0, so a pending intent for the same activity is
        // reused. FLAG_UPDATE_CURRENT replaces its extras with this intent's, for example the
        // newest ticketId.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, intentFlag);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), Constants.CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        builder.setContentIntent(pendingIntent);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 1 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(1, builder.build());
    }


}
