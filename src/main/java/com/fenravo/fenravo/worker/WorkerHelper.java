/*
 * Schedules and cancels the delayed registration reminders that RegistrationWorker posts.
 * createRegistrationsWorkManagers enqueues three one-time requests for each type. Both cancel
 * methods clear all of the app's WorkManager work, but only cancelAllWorks also sets the
 * preference flag that blocks later scheduling.
 */
package com.fenravo.fenravo.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;

import java.util.concurrent.TimeUnit;

public class WorkerHelper {

    public static void cancelAllWorks(Context context) {
        WorkManager.getInstance(context).cancelAllWork();
        // Once this flag is set, later calls to createRegistrationsWorkManagers return early, so
        // reminders stay off after login or sign-up is complete.
        Perference.setCompleteLoginOrInterSignUp(context);
    }

    /**
     * This does not set the flag, so a later createRegistrationsWorkManagers call can schedule the
     * reminders again.
     */
    public static void cancelWorks(Context context) {
        WorkManager.getInstance(context).cancelAllWork();
    }

    public static void createRegistrationsWorkManagers(Context context, String type) {
        // Do not create work managers if the user is logged in or has completed login or sign-up.
        if (AccountPreference.getUser() != null ||
                Perference.isCompleteLoginOrInterSignUp(context)) return;

        Data.Builder data = new Data.Builder();
        data.putString("type", type);

        OneTimeWorkRequest workRequestUserRegister24H = new OneTimeWorkRequest.Builder(RegistrationWorker.class)
                .setInputData(data.build())
                .setInitialDelay(24, TimeUnit.HOURS)
                .build();

        OneTimeWorkRequest workRequestUserRegister3D = new OneTimeWorkRequest.Builder(RegistrationWorker.class)
                .setInputData(data.build())
                .setInitialDelay(3, TimeUnit.DAYS)
                .build();

        OneTimeWorkRequest workRequestUserRegister7D = new OneTimeWorkRequest.Builder(RegistrationWorker.class)
                .setInputData(data.build())
                .setInitialDelay(7, TimeUnit.DAYS)
                .build();

        // Each unique name joins the type and the delay; for example, "sign_up" gives
        // "sign_up_24H", "sign_up_3D" and "sign_up_7D". KEEP leaves an unfinished request with the
        // same name in place, so calling this again does not restart the delays.
        WorkManager.getInstance(context).enqueueUniqueWork(type + "_24H", ExistingWorkPolicy.KEEP, workRequestUserRegister24H);
        WorkManager.getInstance(context).enqueueUniqueWork(type + "_3D", ExistingWorkPolicy.KEEP, workRequestUserRegister3D);
        WorkManager.getInstance(context).enqueueUniqueWork(type + "_7D", ExistingWorkPolicy.KEEP, workRequestUserRegister7D);
    }
}
