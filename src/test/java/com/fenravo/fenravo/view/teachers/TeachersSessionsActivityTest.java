/*
 * Checks the teachers-with-sessions picker. Calls are written straight into the store, and the
 * screen lists one row per teacher the signed-in student had an answered call with. Tapping a row
 * returns that teacher as the activity result.
 */
package com.fenravo.fenravo.view.teachers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.SignedInStudent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.Store;

/** Teachers I had sessions with: the teachers of the student's answered calls; one is picked. */
@RunWith(RobolectricTestRunner.class)
public class TeachersSessionsActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void signOut() {
        SignedInStudent.signOut();
    }

    /**
     * Appends a call to the store. The cid is "c" followed by the current count, so ids run c0, c1
     * and so on, and an unanswered call has a null answeredAt.
     */
    private static void call(Store store, Map<String, Object> student, Map<String, Object> teacher, boolean answered) {
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("cid", "c" + store.calls.size());
        call.put("sid", student.get("id"));
        call.put("tid", teacher.get("id"));
        call.put("answeredAt", answered ? "2026-12-01T10:00:00" : null);
        store.calls.add(call);
    }

    @Test
    public void listsTheTeachersAndReturnsThePickedOne() {
        SignedInStudent.signIn(app);
        Store store = app.server.store;
        // The calls are added while holding the store's monitor, so other code that synchronizes
        // on the store sees all five or none of them.
        synchronized (store) {
            // Five calls give two expected rows: teacher 0, called twice, counts once; teacher 1
            // counts once; teacher 2 drops out as unanswered; teacher 3 drops out as another
            // student's call.
            call(store, store.students.get(0), store.teachers.get(0), true);
            call(store, store.students.get(0), store.teachers.get(1), true);
            call(store, store.students.get(0), store.teachers.get(0), true);
            call(store, store.students.get(0), store.teachers.get(2), false);
            call(store, store.students.get(1), store.teachers.get(3), true);
        }
        TeachersSessionsActivity screen = Robolectric.buildActivity(TeachersSessionsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_teachers);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list by hand creates its child rows, which the test then
        // reads and taps.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals(store.teachers.get(0).get("fullName"), first.getText().toString());

        list.getChildAt(1).findViewById(R.id.ln_item).performClick();
        // 1 is Activity.RESULT_FIRST_USER, not RESULT_OK.
        assertEquals(1, shadowOf(screen).getResultCode());
        // The picked teacher comes back as a Serializable User under the TEACHER extra.
        User picked = (User) shadowOf(screen).getResultIntent().getSerializableExtra("TEACHER");
        assertEquals(store.teachers.get(1).get("fullName"), picked.getFullName());
    }
}
