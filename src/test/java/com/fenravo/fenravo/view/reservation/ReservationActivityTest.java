/*
 * Tests the reservations screen with a reserved session that started two seconds earlier. The
 * session can be joined either from its row's join button or from a tapped push notification. Both
 * paths wait for a shown SweetAlertDialog asking for the call type, press its other (video)
 * button, and expect an AgoraActivity intent whose extras carry isVideo and the call response as
 * JSON. The screen size is fixed by a resource qualifier. The activity controller is kept in a
 * field so that close can pause, stop and destroy it after each test, before signing out and
 * resetting the call screens.
 */
package com.fenravo.fenravo.view.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenravo.fenravo.Adapters.ReservationsAdapter;
import com.fenravo.fenravo.Model.CreateCallResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.CallScreens;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.fcm.FcmListenerServicenew;
import com.google.firebase.messaging.RemoteMessage;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;

import standin.ReservationEndpoints;
import standin.Store;

/** The reservations screen: a session under way is joined, through the call type, into its call. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReservationActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * Stays null if a test fails before building the screen, which close checks for.
     */
    private ActivityController<ReservationActivity> screen;

    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInStudent.signOut();
        CallScreens.reset();
    }

    /** A session of the signed-in student's, reserved earlier, that started a moment ago. */
    private Map<String, Object> reservedSessionUnderWay() {
        // Signing in yields the student whose id the slot is given to.
        String me = SignedInStudent.signIn(app).getId();
        Store store = app.server.store;
        Map<String, Object> slot;
        // Creating the slot and assigning it happen under the store's lock, so other code that
        // synchronizes on the store never sees the slot without its student.
        synchronized (store) {
            // Truncating to whole seconds and going back two seconds makes the session already
            // under way; it ends 30 minutes later.
            Instant start = Instant.now().truncatedTo(ChronoUnit.SECONDS).minusSeconds(2);
            slot = ReservationEndpoints.openSlot(store, store.teachers.get(0), start, start.plus(30, ChronoUnit.MINUTES));
            slot.put("studentId", me);
        }
        // Grants camera and microphone, so permission checks on joining a video call succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return slot;
    }

    @Test
    public void aReservedSessionUnderWayIsJoinedAsAVideoCall() {
        Map<String, Object> slot = reservedSessionUnderWay();

        screen = Robolectric.buildActivity(ReservationActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.reserved_slots_rec);
        ReservationsAdapter adapter = (ReservationsAdapter) list.getAdapter();
        // Exactly one reserved slot must be listed, and that slot is the one created above.
        AppTestSupport.waitFor(() -> adapter.getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the first teacher's name.
        assertEquals("Omar Hassan", ((TextView) row.findViewById(R.id.teacher_name_tv)).getText().toString());
        // The join button is visible because the session's start time has passed.
        assertEquals(View.VISIBLE, row.findViewById(R.id.join_session_but).getVisibility());

        row.findViewById(R.id.join_session_but).performClick();
        joinsAsVideoCall(slot);
    }

    @Test
    public void theSessionsPushTakenInItsTimeJoinsIt() {
        Map<String, Object> slot = reservedSessionUnderWay();
        Bundle push = new Bundle();
        // The gcm.n keys are Firebase Cloud Messaging's notification fields, so RemoteMessage
        // treats the bundle as a notification with this title and body. The type and id are data
        // naming the reserved slot.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Your session");
        push.putString("gcm.n.body", "Your session with Omar Hassan has started");
        push.putString("type", "reservation");
        push.putString("id", (String) slot.get("id"));
        Robolectric.setupService(FcmListenerServicenew.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The saved intent of the posted notification's content PendingIntent is what a tap would
        // start, so it is used to build the screen.
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();

        screen = Robolectric.buildActivity(ReservationActivity.class, tapped).setup();
        joinsAsVideoCall(slot);
    }

    /** Takes video in the call type dialog on show; the slot's session call opens. */
    private void joinsAsVideoCall(Map<String, Object> slot) {
        // the call type dialog: voice confirms, video is its other button
        AppTestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(this::callTypeOnShow));
        ShadowDialog.getShownDialogs().stream().filter(this::callTypeOnShow).findFirst().get()
                .findViewById(R.id.cancel_button).performClick();
        // The call screen is started asynchronously; the helper waits for the next started intent.
        Intent call = AppTestSupport.waitForNextActivity(screen.get());

        assertEquals(AgoraActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("true", call.getStringExtra("isVideo"));
        // The call response travels as a JSON string extra and is parsed back with Gson.
        CreateCallResponseModel joined = new Gson().fromJson(call.getStringExtra("create_call_response"), CreateCallResponseModel.class);
        // The call's session id must equal the reserved slot's id.
        assertEquals(slot.get("id"), joined.getCall().getCallSessionId());
        assertEquals("Omar Hassan", joined.getTeacher().getFullName());
        assertTrue(joined.getMaxCallDuration() > 0);
    }

    private boolean callTypeOnShow(Dialog dialog) {
        // The dialog must be both a SweetAlertDialog and still showing, so dialogs dismissed
        // earlier are skipped.
        return dialog instanceof SweetAlertDialog && dialog.isShowing();
    }
}
