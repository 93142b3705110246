/*
 * Robolectric tests of the favourite-teachers screens against the test server. The first test adds
 * three teachers from AllTeachersFragment and swaps FavoriteTeachersFragment into the same host.
 * It reorders by driving ItemTouchHelper's callback directly, refreshes to check that the server
 * order comes back, and removes one teacher. The other two tests seed three favourites on the
 * server, then deliver a filter-screen result by hand to narrow the list by status; one of them
 * also drags within the filtered list. Favourites are checked as names read from the server store,
 * in its order.
 */
package com.fenravo.fenravo.view.teachers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Favourite teachers: added from the list, shown in favourites, reordered by dragging, removed. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTeachersFragmentTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        TeacherScreens.reset();
    }

    @Test
    public void addFromTheListThenReorderAndRemove() throws Exception {
        TeacherScreens.logIn(app);
        AppCompatActivity host = TeacherScreens.host(new AllTeachersFragment());
        RecyclerView all = host.findViewById(R.id.rv_teachers);
        // The all-teachers list must show ten names before any row is tapped.
        AppTestSupport.waitFor(() -> TeacherScreens.settled(host) && TeacherScreens.names(all).size() == 10);
        List<String> wanted = List.of("Amina Saleh", "Fatima Noor", "Huda Farouk");
        for (String name : wanted) {
            // count is the size expected after this add; each add is awaited before the next, so
            // the server's order follows the tap order.
            int count = favorites().size() + 1;
            TeacherScreens.row(all, name).findViewById(R.id.addToFavLayout).performClick();
            AppTestSupport.waitFor(() -> favorites().size() == count);
        }
        assertEquals(wanted, favorites());

        // commitNow replaces the content synchronously, so the rv_teachers lookup below finds the
        // favourites fragment's list.
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new FavoriteTeachersFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_teachers);
        AppTestSupport.waitFor(() -> TeacherScreens.settled(host) && TeacherScreens.names(list).equals(wanted));

        // drag Amina down past the two others: the order goes to the server and comes back
        drag(list, 0, 2);
        List<String> reordered = List.of("Fatima Noor", "Huda Farouk", "Amina Saleh");
        AppTestSupport.waitFor(() -> favorites().equals(reordered));
        ((SwipeRefreshLayout.OnRefreshListener) host.getSupportFragmentManager().findFragmentById(android.R.id.content)).onRefresh();
        AppTestSupport.waitFor(() -> TeacherScreens.settled(host) && TeacherScreens.names(list).equals(reordered));

        // The same add-to-favourite control on a teacher who is already a favourite removes them;
        // the list shrinks both on the server and on screen.
        TeacherScreens.row(list, "Huda Farouk").findViewById(R.id.addToFavLayout).performClick();
        AppTestSupport.waitFor(() -> favorites().equals(List.of("Fatima Noor", "Amina Saleh")));
        assertEquals(List.of("Fatima Noor", "Amina Saleh"), TeacherScreens.names(list));
    }

    @Test
    public void filterNarrowsTheFavouritesOnTheDevice() {
        AppCompatActivity host = showThreeFavourites();
        RecyclerView list = host.findViewById(R.id.rv_teachers);

        // Of the three favourites only Fatima is expected to be offline, so the filtered list
        // shows her alone.
        filterByStatus(host, "offline");
        AppTestSupport.waitFor(() -> TeacherScreens.names(list).equals(List.of("Fatima Noor")));

        filterByStatus(host, "busy");
        // None of the three is busy, so the empty-state group shows and the list itself is hidden.
        AppTestSupport.waitFor(() -> host.findViewById(R.id.empty_group).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void draggingInAFilteredListMovesThatTeacherPastTheOtherShown() throws Exception {
        AppCompatActivity host = showThreeFavourites();
        RecyclerView list = host.findViewById(R.id.rv_teachers);
        filterByStatus(host, "online");
        AppTestSupport.waitFor(() -> TeacherScreens.names(list).equals(List.of("Amina Saleh", "Huda Farouk")));

        // With Fatima hidden, dragging Amina from shown position 0 to 1 must put her after Huda in
        // the full list. Fatima stays first, so Amina, Fatima, Huda becomes Fatima, Huda, Amina.
        drag(list, 0, 1);

        AppTestSupport.waitFor(() -> favorites().equals(List.of("Fatima Noor", "Huda Farouk", "Amina Saleh")));
    }

    /** Signs in with Amina, Fatima and Huda as favourites and shows them. */
    private AppCompatActivity showThreeFavourites() {
        TeacherScreens.logIn(app);
        String student = (String) app.server.store.students.get(0).get("id");
        for (String name : List.of("Amina Saleh", "Fatima Noor", "Huda Farouk")) {
            app.server.store.favoritesOf(student).add((String) app.server.store.teacherByName(name).get("id"));
        }
        AppCompatActivity host = TeacherScreens.host(new FavoriteTeachersFragment());
        RecyclerView list = host.findViewById(R.id.rv_teachers);
        AppTestSupport.waitFor(() -> TeacherScreens.settled(host) && TeacherScreens.names(list).size() == 3);
        return host;
    }

    /** What the filter screen hands back when only this status is chosen. */
    private static void filterByStatus(AppCompatActivity host, String status) {
        host.findViewById(R.id.iv_filter).performClick();
        // The filter icon starts the filter screen for a result; that request's intent is kept so
        // the reply below can be matched to it.
        Intent filter = shadowOf(host).getNextStartedActivityForResult().intent;
        // Every list key is set, the unused ones to empty lists, and only the status list holds a
        // value.
        Intent result = new Intent()
                .putStringArrayListExtra("selectedTeacherNationalitiesList", new ArrayList<>())
                .putStringArrayListExtra("selectedLanguagesList", new ArrayList<>())
                .putStringArrayListExtra("selectedEjazatList", new ArrayList<>())
                .putStringArrayListExtra("selectedStatusList", new ArrayList<>(List.of(status)))
                .putStringArrayListExtra("categories", new ArrayList<>());
        shadowOf(host).receiveResult(filter, Activity.RESULT_OK, result);
    }

    /** The student's favourites on the server, by name, in their order. */
    private List<String> favorites() {
        String student = (String) app.server.store.students.get(0).get("id");
        List<String> names = new ArrayList<>();
        // Reads the favourites while holding the store's lock, the same lock the tests take for
        // other direct store access.
        synchronized (app.server.store) {
            for (String id : app.server.store.favoritesOf(student)) {
                names.add((String) app.server.store.teacherById(id).get("fullName"));
            }
        }
        return names;
    }

    /** Drags the row one step at a time, as ItemTouchHelper reports a drag, then drops it. */
    private static void drag(RecyclerView list, int from, int to) throws Exception {
        ItemTouchHelper.Callback callback = null;
        // ItemTouchHelper attaches itself as an item decoration, so the helper is found among the
        // decorations and its private mCallback is read by reflection; if several match, the last
        // one wins.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
                field.setAccessible(true);
                callback = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(i));
            }
        }
        // Lays the list out first so that the view holder at from exists.
        TeacherScreens.layOut(list);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(from);
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        // Each onMove moves the dragged row one place down. Laying out again afterwards makes the
        // holder at the next adapter position the current one.
        for (int position = from + 1; position <= to; position++) {
            callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(position));
            TeacherScreens.layOut(list);
        }
        // Ending with ACTION_STATE_IDLE and a null holder reports the drop, as ItemTouchHelper
        // does when a drag is released.
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
    }
}
