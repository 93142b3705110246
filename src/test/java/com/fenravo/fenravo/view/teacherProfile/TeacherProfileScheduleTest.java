/*
 * Robolectric tests of the schedule tab on a teacher's profile, run on a fixed 411x891dp screen.
 * The first test saves and restores the profile activity and checks that the restored schedule
 * ViewModel still holds the teacher's id. The second runs a full reservation cycle against the
 * test server. It computes tomorrow's expected slots from the store, picks tomorrow in the
 * calendar and reserves the first slot. It then has a second student take the second slot on the
 * server before tapping it, cancels the first slot through the confirm dialog and reloads the day.
 * Direct reads and writes of the store hold the store's lock.
 */
package com.fenravo.fenravo.view.teacherProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.fenravo.common.Model.ReservedSlot;
import com.fenravo.common.networking.CommonStatus;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.Adapters.ScheduleAdapter;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.Calendars;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.viewModel.TeacherProfileScheduleViewModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import standin.ReservationEndpoints;
import standin.Store;

/** Reserving a session on a teacher's schedule tab, a slot taken meanwhile, and cancelling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TeacherProfileScheduleTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void signOut() {
        SignedInStudent.signOut();
    }

    /**
     * Clicks the from-time label of the row's view holder; the row must already be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static void tap(RecyclerView slots, int position) {
        ((ScheduleAdapter.ScheduleViewHolder) slots.findViewHolderForAdapterPosition(position)).fromTimeTextView.performClick();
    }

    /**
     * True only once a state has arrived and it is SUCCESS; a null value before the first load
     * counts as not loaded.
     */
    private static boolean loaded(IViewState<?> state) {
        return state != null && state.whichState() == CommonStatus.SUCCESS;
    }

    @Test
    public void theScheduleKeepsItsTeacherWhenTheScreenIsRecreated() {
        SignedInStudent.signIn(app);
        Map<String, Object> omar = app.server.store.teachers.get(0);
        TeacherProfileActivity profile = TeacherProfileTest.open(omar, "schedule");
        Bundle saved = new Bundle();
        // Saves the instance state as Android does before an activity is destroyed, so
        // setup(saved) below restores the fragments from this bundle.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(profile, saved);

        // The rebuilt activity reuses the original intent, so the test checks whether the restored
        // schedule fragment's ViewModel gets teacherID back.
        TeacherProfileActivity again = Robolectric.buildActivity(TeacherProfileActivity.class, profile.getIntent()).setup(saved).get();

        Fragment schedule = again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeacherProfileScheduleFragment).findFirst().get();
        assertEquals(omar.get("id"), new ViewModelProvider(schedule).get(TeacherProfileScheduleViewModel.class).teacherID);
    }

    @Test
    public void reservingAFreeSlotTakesItATakenOneIsRefusedAndCancellingFreesIt() {
        User me = SignedInStudent.signIn(app);
        Store store = app.server.store;
        Map<String, Object> omar = store.teachers.get(0);
        Instant[] tomorrow = Calendars.tomorrow();
        List<Map<String, Object>> expected;
        // Expected slots are computed with ReservationEndpoints.slotsBetween for tomorrow's start
        // and end instants, under the store's lock.
        synchronized (store) {
            expected = ReservationEndpoints.slotsBetween(store, (String) omar.get("id"), tomorrow[0], tomorrow[1]);
        }

        TeacherProfileActivity profile = TeacherProfileTest.open(omar, "schedule");
        // Opening with "schedule" must put the pager on index 1.
        assertEquals(1, ((ViewPager) profile.findViewById(R.id.viewpager)).getCurrentItem());
        TeacherProfileScheduleFragment schedule = null;
        // The ViewModel is fetched below from this fragment's ViewModelStore, so it is the same
        // instance the fragment itself uses.
        for (Fragment fragment : profile.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TeacherProfileScheduleFragment) schedule = (TeacherProfileScheduleFragment) fragment;
        }
        TeacherProfileScheduleViewModel viewModel = new ViewModelProvider(schedule).get(TeacherProfileScheduleViewModel.class);
        // Waits until the ViewModel's slots response reports SUCCESS before the calendar is
        // touched.
        AppTestSupport.waitFor(() -> loaded(viewModel.getTeacherSlotsByDayResponseObserver().getValue()));

        // pick tomorrow: its slots are the teacher's, all free
        View root = schedule.getView();
        Calendars.pickTomorrow(root.findViewById(R.id.calender_layout));
        ScheduleAdapter adapter = schedule.scheduleAdapter;
        // Matching the first slot's id confirms the adapter holds tomorrow's slots and not the
        // previously loaded day's, which could also be non-empty.
        AppTestSupport.waitFor(() -> !adapter.getData().isEmpty() && adapter.getData().get(0).getId().equals(expected.get(0).get("id")));
        assertEquals(expected.size(), adapter.getItemCount());
        RecyclerView slots = root.findViewById(R.id.rec_scheduled_days);

        ReservedSlot first = adapter.getData().get(0);
        tap(slots, 0);
        // The row's studentId turning into the signed-in student's id shows the reservation reply
        // reached the screen; the store check below confirms the server recorded it.
        AppTestSupport.waitFor(() -> me.getId().equals(adapter.getData().get(0).getStudentId()));
        synchronized (store) {
            assertEquals(me.getId(), store.slots.get(first.getId()).get("studentId"));
        }

        // another student takes the second slot before this student taps it
        ReservedSlot second = adapter.getData().get(1);
        Map<String, Object> mona = store.students.get(1);
        synchronized (store) {
            // The test reads a null result from reserve as success: the slot is now held by the
            // second student on the server, while this screen still shows it free.
            assertEquals(null, ReservationEndpoints.reserve(store, mona, second.getId()));
        }
        tap(slots, 1);
        AppTestSupport.waitFor(() -> "This time is already reserved by another student".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the row stays free, with an empty studentId, and does not take the
        // other student's id until the day is reloaded.
        assertEquals("", adapter.getData().get(1).getStudentId());

        // the student's own slot asks, then cancels: free again on the server and on screen
        tap(slots, 0);
        // Tapping the student's own reserved slot opens a confirmation dialog instead of reserving
        // again; its confirm button sends the cancellation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_button).performClick();
        AppTestSupport.waitFor(() -> adapter.getData().get(0).getStudentId().isEmpty());
        synchronized (store) {
            assertEquals("", store.slots.get(first.getId()).get("studentId"));
        }

        // loading the day again shows the other student's slot as taken, by someone else
        Calendars.tomorrowView(root.findViewById(R.id.calender_layout)).performClick();
        AppTestSupport.waitFor(() -> adapter.getItemCount() == expected.size() && !adapter.getData().get(1).getStudentId().isEmpty());
        assertNotEquals(me.getId(), adapter.getData().get(1).getStudentId());
        assertTrue(adapter.getData().get(0).getStudentId().isEmpty());
    }
}
