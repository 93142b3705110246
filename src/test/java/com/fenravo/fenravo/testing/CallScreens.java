package com.fenravo.fenravo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.fenravo.common.utils.CallStatus;
import com.fenravo.fenravo.Model.User;
import com.google.gson.Gson;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.Map;


/** Helpers of the call tests: the signed-in demo student, a teacher row, the screen a starter opened. */
public final class CallScreens {

    private CallScreens() {
    }

    /** Logs the demo student in through the log-in screen and grants the call permissions. */
    public static void signIn() {
        AppTestSupport.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A screen to start the call screens from, as the teacher lists do. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The stand-in's teacher as a teacher row holds it. */
    public static User teacher(Map<String, Object> record) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(record), User.class);
    }

    /** Builds the screen that the last starter asked for, with the intent it was given. */
    public static <T extends Activity> T open(Class<T> screen) {
        return start(screen).get();
    }

    /** As open, with the controller that can later close the screen. */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** A destroyed call screen keeps no broadcast receiver of its own and listens to no phone state. */
    public static void assertLetGo(Activity screen) {
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (registered.getBroadcastReceiver().getClass().getEnclosingClass() == screen.getClass()) {
                throw new AssertionError("still registered: " + registered);
            }
        }
        TelephonyManager phone = (TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE);
        Assert.assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The call screens mark a call in progress in a static flag; tests clear it. */
    public static void reset() {
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
    }
}
