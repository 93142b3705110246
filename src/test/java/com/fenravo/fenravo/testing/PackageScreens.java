/*
 * Shared helpers for package tests run under Robolectric. signIn logs the first seeded student in
 * and then empties the queue of started activities, so that next afterwards sees only screens the
 * test itself caused. rows waits until a RecyclerView holds an exact number of items, forces a
 * layout when needed, and then collects the row views. packagesOf reads the student's package
 * records straight from the test server's store while holding its lock.
 */
package com.fenravo.fenravo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/** Helpers of the package tests: the signed-in demo student, rows of a list, the stand-in's records. */
public final class PackageScreens {

    private PackageScreens() {
    }

    /** Logs the demo student in through the log-in screen. */
    public static void signIn() {
        AppTestSupport.logIn();
        // Drops the intents queued by the log-in flow; without this, next would return a screen
        // that the log-in started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The list's row views once it shows this many rows. */
    public static List<View> rows(RecyclerView list, int count) {
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // findViewHolderForAdapterPosition returns null for a row that is not bound yet, so only
        // the last row is checked. The exact 1080 by 4000 pixel layout below is expected to bind
        // every row, from the first down to that last one.
        if (list.findViewHolderForAdapterPosition(count - 1) == null) {
            // a list off screen (another tab, a short page) has not laid its rows out: lay it out tall
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + 1080, list.getTop() + 4000);
        }
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** Builds the screen that the app asked to start last, with the intent it was given. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so each call checks exactly one
        // started screen. A null intent or an intent for another class fails, and the message
        // includes the intent.
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The demo student's packages on the stand-in. */
    public static List<Map<String, Object>> packagesOf(AppTestSupport app) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Holds the store's monitor while scanning, as SignedInStudent.signIn does for its token.
        // The first student is the demo student, and the returned maps are the store's own
        // records.
        synchronized (app.server.store) {
            String id = (String) app.server.store.students.get(0).get("id");
            for (Map<String, Object> owned : app.server.store.studentPackages) {
                if (id.equals(owned.get("studentId"))) {
                    out.add(owned);
                }
            }
        }
        return out;
    }
}
