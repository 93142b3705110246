/*
 * Robolectric test of the sessions log on the main screen's sessions tab. It adds one call for the
 * seeded student straight into the test server's store, opens the main screen, moves to the
 * sessions tab, waits for the call's teacher name in the log, then deletes that row through its
 * confirm dialog. The test then checks that the call is gone both from the list and from the
 * store, and that the empty view shows.
 */
package com.fenravo.fenravo.view.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.MainScreen;
import com.fenravo.fenravo.view.Main2Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.Store;

/** The main screen's sessions tab: the signed-in student's sessions log, and deleting a session. */
@RunWith(RobolectricTestRunner.class)
public class SessionsFragmentTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        MainScreen.reset();
    }

    @Test
    public void theSessionsTabListsTheStudentsSessionAndDeletesIt() {
        // The store is edited under its own lock, the same monitor the payment helpers in
        // BuyPackageTest take when reading it.
        synchronized (app.server.store) {
            // Picks the student by the seed email so the call belongs to whoever MainScreen signs
            // in; get throws if that student is missing.
            Map<String, Object> student = app.server.store.students.stream()
                    .filter(s -> Store.SEED_EMAIL.equals(s.get("email"))).findFirst().get();
            Map<String, Object> teacher = app.server.store.teachers.get(0);
            Map<String, Object> call = new LinkedHashMap<>();
            call.put("cid", "c1");
            call.put("sid", student.get("id"));
            call.put("tid", teacher.get("id"));
            // tname is copied from the teacher so the log row shows that name.
            call.put("tname", teacher.get("fullName"));
            call.put("type", "Voice");
            call.put("startdate", "2026-12-01T10:00:00");
            // The duration is stored as a string of seconds, 600 being ten minutes.
            call.put("duration", "600");
            app.server.store.calls.add(call);
        }
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        main.findViewById(R.id.navigation_sessions).performClick();
        MainScreen.settle(() -> MainScreen.currentTab(main) instanceof SessionsAndPlanFragment);
        ViewPager pager = MainScreen.currentTab(main).getView().findViewById(R.id.viewpager);
        assertEquals(main.getString(R.string.title_dashboard), pager.getAdapter().getPageTitle(0).toString());
        RecyclerView list = pager.findViewById(R.id.rv_call_log);
        // Waits for the call's tname, which is the fullName of the store's first teacher.
        MainScreen.settle(() -> MainScreen.showsText(list, "Omar Hassan"));

        View delete = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting asks first; confirming the latest dialog performs the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        MainScreen.settle(() -> list.getAdapter().getItemCount() == 0);
        // Zero calls in the whole store means the seed holds no other calls and the delete reached
        // the server.
        assertEquals(0, app.server.store.calls.size());
        // With the list empty the log's empty view becomes visible.
        assertEquals(View.VISIBLE, pager.findViewById(R.id.empty_vew).getVisibility());
    }
}
