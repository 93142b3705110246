/*
 * Checks ReservationFragment with one reservation made for tomorrow directly in the server store.
 * The test waits for the view model to load, picks tomorrow on the calendar, and checks the day's
 * single row: the teacher, the slot's times, and a cancel button but no join button. Cancelling
 * through the confirm dialog must empty the list, show a toast and clear the slot's studentId in
 * the store. The host controller is kept so that close can pause, stop and destroy the activity
 * before signing out.
 */
package com.fenravo.fenravo.view.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.networking.CommonStatus;
import com.fenravo.common.networking.IViewState;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Adapters.ReservationsAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.Calendars;
import com.fenravo.fenravo.testing.FragmentHostActivity;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.viewModel.ReservationViewModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.util.Map;

import standin.ReservationEndpoints;
import standin.Store;

/** The reservations tab: the student's sessions by date, and cancelling one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReservationFragmentTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private ActivityController<FragmentHostActivity> host;

    @After
    public void close() {
        if (host != null) host.pause().stop().destroy();
        SignedInStudent.signOut();
    }

    /**
     * A state counts as loaded only if it exists and is SUCCESS; a null value means the view model
     * has not posted anything yet.
     */
    private static boolean loaded(IViewState<?> state) {
        return state != null && state.whichState() == CommonStatus.SUCCESS;
    }

    @Test
    public void theTabListsTomorrowsReservationAndCancellingItFreesTheSlot() {
        SignedInStudent.signIn(app);
        Store store = app.server.store;
        // Calendars.tomorrow gives a start and an end instant, and the teacher's first slot in
        // that range is the one reserved.
        Instant[] tomorrow = Calendars.tomorrow();
        Map<String, Object> slot;
        synchronized (store) {
            slot = ReservationEndpoints.slotsBetween(store, (String) store.teachers.get(0).get("id"), tomorrow[0], tomorrow[1]).get(0);
            // The test needs reserve to return null before any screen is opened.
            assertNull(ReservationEndpoints.reserve(store, store.students.get(0), (String) slot.get("id")));
        }

        host = Robolectric.buildActivity(FragmentHostActivity.class).setup();
        ReservationFragment tab = host.get().show(new ReservationFragment());
        // The view model is taken from the host activity's provider, and its day-reservations
        // state is awaited before the calendar is touched.
        ReservationViewModel viewModel = new ViewModelProvider(host.get()).get(ReservationViewModel.class);
        AppTestSupport.waitFor(() -> loaded(viewModel.getDayReservationsObservers().getValue()));

        View calendar = tab.getView().findViewById(R.id.calender_layout);
        // Picking tomorrow narrows the list to that day, which must hold just the one reservation.
        Calendars.pickTomorrow(calendar);
        RecyclerView list = tab.getView().findViewById(R.id.reserved_slots_rec);
        ReservationsAdapter adapter = (ReservationsAdapter) list.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItemCount() == 1);

        TextView count = Calendars.tomorrowView(calendar).findViewById(R.id.calender_day_counter);
        // The counter on tomorrow's calendar cell shows 1, the one reservation that day.
        assertEquals("1", count.getText().toString());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Omar Hassan", ((TextView) row.findViewById(R.id.teacher_name_tv)).getText().toString());
        // Times are compared through Utils.getTimeFormat applied to the slot's own from and to, so
        // the check does not depend on the exact time format.
        assertEquals(Utils.getTimeFormat((String) slot.get("from")), ((TextView) row.findViewById(R.id.from_time_tv)).getText().toString());
        assertEquals(Utils.getTimeFormat((String) slot.get("to")), ((TextView) row.findViewById(R.id.to_time_tv)).getText().toString());
        // not started yet: it can be cancelled, not joined
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancel_session_but).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.join_session_but).getVisibility());

        row.findViewById(R.id.cancel_session_but).performClick();
        // Cancelling asks for confirmation, and the confirm button of the latest dialog carries it
        // out.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        AppTestSupport.waitFor(() -> adapter.getItemCount() == 0);
        assertEquals("Your reservation is cancelled", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            // The slot stays in the store, but it no longer names the student.
            assertEquals("", store.slots.get((String) slot.get("id")).get("studentId"));
        }
    }
}
