package com.fenravo.fenravo.view.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenravo.fenravo.Adapters.ReservationsAdapter;
import com.fenravo.fenravo.Model.CreateCallResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.view.agora.AgoraActivity;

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

    private ActivityController<ReservationActivity> screen;

    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInStudent.signOut();
    }

    @Test
    public void aReservedSessionUnderWayIsJoinedAsAVideoCall() {
        String me = SignedInStudent.signIn(app).getId();
        Store store = app.server.store;
        Map<String, Object> slot;
        synchronized (store) {
            // reserved earlier, started a moment ago
            Instant start = Instant.now().truncatedTo(ChronoUnit.SECONDS).minusSeconds(2);
            slot = ReservationEndpoints.openSlot(store, store.teachers.get(0), start, start.plus(30, ChronoUnit.MINUTES));
            slot.put("studentId", me);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        screen = Robolectric.buildActivity(ReservationActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.reserved_slots_rec);
        ReservationsAdapter adapter = (ReservationsAdapter) list.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Omar Hassan", ((TextView) row.findViewById(R.id.teacher_name_tv)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.join_session_but).getVisibility());

        row.findViewById(R.id.join_session_but).performClick();
        // the call type dialog: voice confirms, video is its other button
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        Intent call = AppTestSupport.waitForNextActivity(screen.get());

        assertEquals(AgoraActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("true", call.getStringExtra("isVideo"));
        CreateCallResponseModel joined = new Gson().fromJson(call.getStringExtra("create_call_response"), CreateCallResponseModel.class);
        assertEquals(slot.get("id"), joined.getCall().getCallSessionId());
        assertEquals("Omar Hassan", joined.getTeacher().getFullName());
        assertTrue(joined.getMaxCallDuration() > 0);
    }
}
