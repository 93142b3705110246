/*
 * Checks, under Robolectric, that tapping the bell on a teachers-list row unsubscribes the
 * signed-in student from that teacher, both on the test server and in the local Realm copy, and
 * leaves the favourite flag unchanged. The test seeds the server store with a subscription and a
 * favourite for the first student. It then hosts NotifyTeachersFragment, waits for its single row,
 * clicks the bell and polls the server and Realm until both show the change.
 */
package com.fenravo.fenravo.view.teacherNotification;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.teachers.TeacherScreens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** The teachers list with a bell a row: the bell subscribes to the teacher and leaves the favourite alone. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTeachersFragmentTest {

    /**
     * Supplies the test server, reached as app.server, whose store the test seeds and reads back.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        TeacherScreens.reset();
    }

    @Test
    public void theBellStopsTheNotificationsAndLeavesTheFavouriteAlone() {
        TeacherScreens.logIn(app);
        String student = (String) app.server.store.students.get(0).get("id");
        String fatima = (String) app.server.store.teacherByName("Fatima Noor").get("id");
        app.server.store.subscriptionsOf(student).add(fatima);
        app.server.store.favoritesOf(student).add(fatima);
        AppCompatActivity host = TeacherScreens.host(new NotifyTeachersFragment());
        RecyclerView list = host.findViewById(R.id.rv_teachers);
        // One row is expected, matching the single subscription added above; settled is checked
        // too, so the row is not read while the screen is still loading.
        AppTestSupport.waitFor(() -> TeacherScreens.settled(host) && list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        TeacherScreens.layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fatima Noor", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The favourite flag is read before the click, so the final assert compares against
        // whatever Realm held then rather than a fixed value.
        boolean favourite = stored(fatima).isFav();

        row.findViewById(R.id.iv_noti).performClick();

        AppTestSupport.waitFor(() -> app.server.store.subscriptionsOf(student).isEmpty() && !stored(fatima).isNotified());
        assertEquals(favourite, stored(fatima).isFav());
    }

    /**
     * Queries the default Realm again on each call, so each poll sees the current cached User for
     * that id.
     */
    private static User stored(String id) {
        return Realm.getDefaultInstance().where(User.class).equalTo("id", id).findFirst();
    }
}
