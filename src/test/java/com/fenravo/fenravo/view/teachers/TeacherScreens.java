/*
 * Shared helpers for the teacher screens' tests, built on Robolectric activity controllers. Every
 * screen started through open or host is kept in OPENED until reset closes it. reset also closes
 * the status socket, clears the signed-in user and empties the default Realm, so each test starts
 * from the same state. logIn must run before screens that need the socket. names, row and layOut
 * let a test find and tap a row by the teacher name it shows.
 */
package com.fenravo.fenravo.view.teachers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.ShowPreviewPreferences;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * For the teacher screens' tests: the seeded student logs in through the log-in screen and the
 * main shell's socket is started, as after launch; fragments are hosted in a plain activity; rows
 * are read and found by the teacher names they show.
 */
public final class TeacherScreens {

    private TeacherScreens() {
    }

    /** Logs the seeded student in and connects the status socket, with the walkthrough seen. */
    public static void logIn(AppTestSupport app) {
        AppTestSupport.logIn();
        // Marking the teachers walkthrough as seen keeps it from covering the screens the tests
        // open.
        ShowPreviewPreferences.setTeachersPreviewDisplayed();
        SocketClientListener.InitInstance(RuntimeEnvironment.getApplication());
        // Returns only once the server side lists a connected student, so status events sent after
        // this reach the app.
        AppTestSupport.waitFor(() -> !app.server.socket().students.isEmpty());
    }

    /** The screens a test opened, closed at its end so their late answers cannot reach the next. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Forgets what a test left in the process: its screens (closed), socket, signed-in account and
     * stored teachers.
     */
    public static void reset() {
        // Each controller is driven through pause, stop and destroy in that order, the lifecycle a
        // closing screen goes through.
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        SocketClientListener.closeSocket();
        // Setting the field to null drops the cached account, so the next logIn starts signed out.
        AccountPreference.user = null;
        Realm realm = Realm.getDefaultInstance();
        // Realm only allows deleteAll inside a write transaction, which is why begin and commit
        // surround it.
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    /**
     * Types into a search field the way a user does: after the field's first value, which the
     * screens' debounced searches skip, has settled.
     */
    public static void type(EditText field, String text) throws InterruptedException {
        // Waits in real time rather than on the paused looper, so the screen's debounce window has
        // passed before the new text arrives.
        Thread.sleep(400);
        field.setText(text);
    }

    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = open(AppCompatActivity.class, null);
        // commitNow attaches the fragment before returning, so its views exist when the caller
        // looks them up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Starts the screen (with the intent, if any), until reset() closes it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so the screen is visible
        // and its first load has begun.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** The screen shows again, as when a screen opened over it (the filter screen) closes. */
    public static void showAgain(Activity screen) {
        for (ActivityController<?> controller : OPENED) {
            if (controller.get() == screen) {
                // Pausing and resuming runs the screen's onResume again, as when it regains focus;
                // only the controller holding this exact instance is driven.
                controller.pause().resume();
            }
        }
    }

    /**
     * No load of the screen's list is under way: neither the pull-to-refresh spinner nor the
     * progress dialog shows. (The lists load twice when they open.)
     */
    public static boolean settled(Activity screen) {
        // The latest dialog of any kind is checked, so any dialog still showing counts as a load
        // in progress.
        Dialog progress = ShadowDialog.getLatestDialog();
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh_layout);
        // Screens without a swipe layout give null here, and then the dialog alone decides.
        return (swipe == null || !swipe.isRefreshing()) && (progress == null || !progress.isShowing());
    }

    /** The names of all rows, in order (each row bound off screen). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return names;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder bound outside the RecyclerView, so rows that are
            // not laid out are read too, and the list's own holders are left alone.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tv_teacher_name)).getText().toString());
        }
        return names;
    }

    /** The laid-out row of the named teacher, scrolled into view. */
    public static View row(RecyclerView list, String name) {
        // indexOf picks the first row with that name, so when names repeat the upper row is
        // returned.
        int position = names(list).indexOf(name);
        if (position < 0) {
            throw new AssertionError(name + " is not in the list");
        }
        list.scrollToPosition(position);
        // Scrolling only schedules the move; this layout pass creates the holder that
        // findViewHolderForAdapterPosition then returns.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void layOut(View view) {
        // Measuring with EXACTLY at the current size keeps the view the same size while still
        // forcing a new pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // Idling the main looper runs work that the layout posted before the caller reads the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
