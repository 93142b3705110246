/*
 * Posts a reminder notification from WorkManager asking someone who has neither signed up nor
 * logged in to finish registering. doWork reads the "type" input and the stored user, then picks
 * the title, text and target screen. displayNotification wraps that screen in a PendingIntent and
 * posts the notification on Constants.CHANNEL_ID. The worker reports success whether or not a
 * notification was shown.
 */
package com.fenravo.fenravo.worker;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fenravo.common.Constants;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.view.authentication.LoginActivity;
import com.fenravo.fenravo.view.authentication.Register1Activity;

import timber.log.Timber;

public class RegistrationWorker extends Worker {

    public RegistrationWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        Timber.v("worker constructor");
    }

    @NonNull
    @Override
    public Result doWork() {
        // The scheduler sets "type" when it builds the request; a missing key yields null, and
        // then no notification is posted.
        String type = getInputData().getString("type");
        User user = AccountPreference.getUser();
        Timber.v("worker do work " + type + " " + (user == null));
        // Only send a notification if the user hasn't registered or logged in.
        if (type != null && user == null) {
            // Only the exact value "sign_up" opens the registration screen; any other non-null
            // type, for example "login", opens LoginActivity with the register-now wording.
            if (type.equals("sign_up")) {
                displayNotification(
                        getApplicationContext().getResources().getString(R.string.complete_your_registration_now),
                        getApplicationContext().getResources().getString(R.string.Complete_the_registration_process_now),
                        new Intent(getApplicationContext(), Register1Activity.class));
            } else {
                displayNotification(
                        getApplicationContext().getResources().getString(R.string.register_with_us_now),
                        getApplicationContext().getResources().getString(R.string.Take_your_first_step_now_register),
                        new Intent(getApplicationContext(), LoginActivity.class));
            }
        }
        // Success is returned even when nothing was posted, so WorkManager does not retry a
        // skipped reminder.
        return Result.success();
    }

    private void displayNotification(String title, String task, Intent intentTo) {
        Intent intent = intentTo;  // Activity opened when user taps on notification
        PendingIntent pendingIntent;

        // From Android 12 (VERSION_CODES.S) a PendingIntent must declare its mutability, so a flag
        // is passed there; older versions take no flags.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        }

        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), Constants.CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(task));
        notification.setContentIntent(pendingIntent);
        notification.setDefaults(Notification.DEFAULT_SOUND);
        notification.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // With a fixed id, each reminder replaces the earlier one if it is still shown, rather
        // than adding a second.
        int notificationId = 1;

        notificationManager.notify(notificationId, notification.build());
    }
}
