/*
 * Tests NotificationListActivity against notifications written into the server store while a
 * student is signed in. open builds the activity through setup and keeps its controller, so close
 * can pause, stop and destroy it; close then signs out, closes the socket and resets the static
 * call status. The call status is also reset before each test. The tests cover paging through the
 * inbox and deleting a swiped notification, joining a session from a reservation notification, and
 * the empty inbox. The fixed screen-size qualifier gives every run the same display size.
 */
package com.fenravo.fenravo.view.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.NotificationModel;
import com.fenravo.common.utils.CallStatus;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.Adapters.NotificationsAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.home.NotificationsFragment;

import org.junit.After;
import org.junit.Before;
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
import java.util.LinkedHashMap;
import java.util.Map;

import standin.NotificationEndpoints;
import standin.ReservationEndpoints;
import standin.Store;

/** The notifications inbox: paged list, a swiped row deleted, a reservation's notification joined. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NotificationListActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private ActivityController<NotificationListActivity> screen;

    @Before
    public void idle() {
        // another test's call may have left the static call state in a call
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
    }

    @After
    public void close() {
        // screen is null when a test fails before open, and the guard keeps teardown from
        // throwing.
        if (screen != null) screen.pause().stop().destroy();
        SignedInStudent.signOut();
        // closeSocket is a static call, so a socket opened in one test is closed before the next
        // test runs.
        SocketClientListener.closeSocket();
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
    }

    private RecyclerView open() {
        screen = Robolectric.buildActivity(NotificationListActivity.class).setup();
        return screen.get().findViewById(R.id.rv_new_notifications);
    }

    @Test
    public void listsAllPagesAndDeletesASwipedNotification() {
        SignedInStudent.signIn(app);
        Store store = app.server.store;
        // The store is changed under its own monitor, the same lock the tests take when they read
        // it.
        synchronized (store) {
            // Twelve notifications for the signed-in student make one page of 10 and a second page
            // of 2.
            for (int i = 1; i <= 12; i++) {
                NotificationEndpoints.notify(store, store.students.get(0), "Title " + i, "Body " + i, null, null, null);
            }
            // another student's notification is not listed
            NotificationEndpoints.notify(store, store.students.get(1), "Not mine", "x", null, null, null);
        }

        RecyclerView list = open();
        NotificationsAdapter adapter = (NotificationsAdapter) list.getAdapter();
        // Only the first page of 10 arrives at first.
        AppTestSupport.waitFor(() -> adapter.getItemCount() == 10);
        // scrolling to the end of the first page loads the next one
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // The list gets an explicit 400 by 300 size first, because it has no rows to scroll
        // without a layout; scrolling by 5000 pixels then reaches the end of page one.
        list.layout(0, 0, 400, 300);
        list.scrollBy(0, 5000);
        AppTestSupport.waitFor(() -> adapter.getItemCount() == 12);
        // The list is newest first: Title 12 heads it and Title 1 ends it.
        assertEquals("Title 12", adapter.getData().get(0).getTitle());
        assertEquals("Title 1", adapter.getData().get(11).getTitle());
        // Scrolling back to the top brings position 0 into view again, so its ViewHolder can be
        // found for the swipe.
        list.scrollBy(0, -5000);

        // a swipe selects the row and shows the delete button
        NotificationsFragment fragment = (NotificationsFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.notifications_fragment);
        // onSwiped is called on the fragment directly, as ItemTouchHelper would call it after a
        // left swipe on the newest row.
        fragment.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        View delete = screen.get().findViewById(R.id.delete_notifications_but);
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.buttons_group).getVisibility());
        delete.performClick();
        // Delete asks for confirmation first; the confirm button of the latest dialog carries it
        // out.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();

        AppTestSupport.waitFor(() -> adapter.getItemCount() == 11);
        assertEquals("Title 11", adapter.getData().get(0).getTitle());
        synchronized (store) {
            // The store held 13 notifications, 12 for this student plus the other student's one;
            // 12 left, with no Title 12 among them, means only the swiped one was removed.
            assertEquals(12, store.notifications.size());
            for (Map<String, Object> n : store.notifications) assertFalse("Title 12".equals(n.get("title")));
        }
    }

    @Test
    public void aReservationNotificationJoinsTheSessionUnderWay() {
        String me = SignedInStudent.signIn(app).getId();
        Store store = app.server.store;
        Map<String, Object> slot;
        synchronized (store) {
            // The slot started two seconds ago and lasts 30 minutes, so the session is already
            // under way when the notification is tapped.
            Instant start = Instant.now().truncatedTo(ChronoUnit.SECONDS).minusSeconds(2);
            slot = ReservationEndpoints.openSlot(store, store.teachers.get(0), start, start.plus(30, ChronoUnit.MINUTES));
            // Setting studentId assigns the slot to the signed-in student.
            slot.put("studentId", me);
            // The notification has the type reservation and carries the slot id and a copy of the
            // slot map, so later changes to slot do not reach it.
            NotificationEndpoints.notify(store, store.students.get(0), "Session reserved", "Your session is reserved",
                    "reservation", (String) slot.get("id"), new LinkedHashMap<>(slot));
        }
        // Camera and microphone permissions are granted up front, before the call screen is
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        RecyclerView list = open();
        NotificationsAdapter adapter = (NotificationsAdapter) list.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Your session is reserved", ((TextView) row.findViewById(R.id.content)).getText().toString());

        row.findViewById(R.id.view_foreground).performClick();
        // the call type dialog: voice confirms, video is its other button
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        // The call screen is started after the dialog closes, so the test waits for it; isVideo is
        // passed as the string "true", not as a boolean.
        Intent call = AppTestSupport.waitForNextActivity(screen.get());
        assertEquals(AgoraActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("true", call.getStringExtra("isVideo"));
    }

    @Test
    public void anEmptyInboxShowsTheEmptyState() {
        SignedInStudent.signIn(app);
        RecyclerView list = open();
        View empty = screen.get().findViewById(R.id.empty_group);
        // Once the empty group is visible the load is over, and the adapter must then hold no
        // rows.
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
