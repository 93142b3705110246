/*
 * Tests the notify-when-online feature from the teachers list hosted in a test activity. Before
 * each test a student logs in and AllTeachersFragment is hosted, and the test waits until its list
 * settles with ten names. Taps on a row's notify layout are checked against the student's
 * subscriptions in the server store, then NotifyTeacherListActivity is opened to see which
 * teachers it lists. A status change is pushed through the server's socket, and the status icon's
 * tint is compared with a colour filter built the same way.
 */
package com.fenravo.fenravo.view.teacherNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.teachers.AllTeachersFragment;
import com.fenravo.fenravo.view.teachers.TeacherScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** "Notify me when online": subscribing from the list, the notified list, a teacher coming online. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTeacherListActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private AppCompatActivity teachers;
    private RecyclerView all;

    @Before
    public void showTheTeachers() {
        TeacherScreens.logIn(app);
        teachers = TeacherScreens.host(new AllTeachersFragment());
        all = teachers.findViewById(R.id.rv_teachers);
        // Waiting for ten names lets the tests look rows up by name without racing the load.
        AppTestSupport.waitFor(() -> TeacherScreens.settled(teachers) && TeacherScreens.names(all).size() == 10);
    }

    @After
    public void reset() {
        TeacherScreens.reset();
    }

    @Test
    public void subscribedOfflineTeacherIsListedAndTurnsOnlineThere() {
        Map<String, Object> fatima = app.server.store.teacherByName("Fatima Noor");
        assertEquals("offline", fatima.get("connstatus"));
        TeacherScreens.row(all, "Fatima Noor").findViewById(R.id.activateNotifyLayout).performClick();
        // The subscription is checked in the store rather than on screen, because the list opened
        // next has to get it from the server.
        AppTestSupport.waitFor(() -> subscriptions().contains(fatima.get("id")));

        NotifyTeacherListActivity notified = TeacherScreens.open(NotifyTeacherListActivity.class, null);
        RecyclerView list = notified.findViewById(R.id.rv_teachers);
        // Only the subscribed teacher may be listed, and while offline its status icon carries the
        // offline tint.
        AppTestSupport.waitFor(() -> TeacherScreens.settled(notified) && TeacherScreens.names(list).equals(List.of("Fatima Noor")));
        ImageView status = TeacherScreens.row(list, "Fatima Noor").findViewById(R.id.civ_status);
        assertEquals(tint(R.color.colorOffline), status.getColorFilter());

        // The status change is pushed through the server's socket while the notified list is open.
        app.server.socket().setTeacherStatus(fatima, "online");

        AppTestSupport.waitFor(() -> {
            // Each poll lays the list out again and looks the row up anew, since the holder may
            // have been rebound with the new tint.
            TeacherScreens.layOut(list);
            return tint(R.color.colorOnline).equals(((ImageView) TeacherScreens.row(list, "Fatima Noor").findViewById(R.id.civ_status)).getColorFilter());
        });
    }

    @Test
    public void turningNotificationsOffTakesTheTeacherOffTheNotifiedList() {
        View row = TeacherScreens.row(all, "Huda Farouk");
        row.findViewById(R.id.activateNotifyLayout).performClick();
        // After one tap there is one subscription, and the row's label then offers to turn
        // notifications off.
        AppTestSupport.waitFor(() -> subscriptions().size() == 1);
        assertEquals(teachers.getString(R.string.de_activate_notifications),
                ((TextView) TeacherScreens.row(all, "Huda Farouk").findViewById(R.id.tv_notifyTeachers)).getText().toString());

        // The row is looked up again rather than reusing row, since the list may have rebound its
        // views after the update.
        TeacherScreens.row(all, "Huda Farouk").findViewById(R.id.activateNotifyLayout).performClick();
        AppTestSupport.waitFor(() -> subscriptions().isEmpty());

        NotifyTeacherListActivity notified = TeacherScreens.open(NotifyTeacherListActivity.class, null);
        // With no subscriptions left, the notified screen shows its empty group and no rows.
        AppTestSupport.waitFor(() -> notified.findViewById(R.id.empty_group).getVisibility() == View.VISIBLE);
        assertTrue(TeacherScreens.names(notified.findViewById(R.id.rv_teachers)).isEmpty());
    }

    private Set<String> subscriptions() {
        // Read under the store's lock, as the other tests do; the copy lets the caller use the set
        // after the lock is released.
        synchronized (app.server.store) {
            return Set.copyOf(app.server.store.subscriptionsOf((String) app.server.store.students.get(0).get("id")));
        }
    }

    private PorterDuffColorFilter tint(int color) {
        // PorterDuffColorFilter compares by colour and mode, so a new one equals the icon's filter
        // when the tints match.
        return new PorterDuffColorFilter(ContextCompat.getColor(teachers, color), PorterDuff.Mode.SRC_ATOP);
    }
}
