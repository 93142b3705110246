/*
 * Collects helpers for the call tests: signing in with call permissions, a bare host activity, a
 * User built from a teacher record, and the screen a call starter launched. The call screens mark
 * an ongoing call in a static flag, which reset returns to IDLE. open reads the intent from the
 * application's queue of started activities, which signIn empties first.
 */
package com.fenravo.fenravo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenravo.common.utils.CallStatus;
import com.fenravo.fenravo.Model.User;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;


/** Helpers of the call tests: the signed-in demo student, a teacher row, the screen a starter opened. */
public final class CallScreens {

    private CallScreens() {
    }

    /** Logs the demo student in through the log-in screen and grants the call permissions. */
    public static void signIn() {
        AppTestSupport.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Drops the intents the log-in flow started, so open sees only what the call code starts
        // later.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A screen to start the call screens from, as the teacher lists do. */
    public static Activity host() {
        // A bare Activity is enough to start call screens from.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The stand-in's teacher as a teacher row holds it. */
    public static User teacher(Map<String, Object> record) {
        Gson gson = new Gson();
        // A round trip through JSON maps the record's keys onto the User's fields by name, the way
        // the rows receive teachers.
        return gson.fromJson(gson.toJson(record), User.class);
    }

    /** Builds the screen that the last starter asked for, with the intent it was given. */
    public static <T extends Activity> T open(Class<T> screen) {
        // Read from the application, so it catches a start made from any context; it also removes
        // the intent from the queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null or different screen fails with the intent that was actually found.
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String text(Activity screen, int id) {
        // Works only for views that are TextViews.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The call screens mark a call in progress in a static flag; tests clear it. */
    public static void reset() {
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
    }
}
