/*
 * Robolectric tests of two tasks that belong to the main screen itself. Logging out from the side
 * menu must end the server session, clear AccountPreference's user and saved accounts, and empty
 * Realm. It must still keep the isSelectLang flag and restart at the splash with the task cleared.
 * The rating dialog the server asks for sends its stars and comment to the store, and it refuses
 * to send without stars. clickSideMenu finds a group by its value and taps it; MainMenuPagesTest
 * reuses it. The @After resets MainScreen so that state does not pass between tests.
 */
package com.fenravo.fenravo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.view.Intro.IntroActivity;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.MainScreen;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import io.realm.Realm;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import standin.Store;

/** The main screen's own jobs: log out from the side menu, and the app rating the server asks for. */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        MainScreen.reset();
    }

    private Map<String, Object> student() {
        return app.server.store.students.get(0);
    }

    @Test
    public void loggingOutFromTheSideMenuEndsTheSessionWipesLocalDataAndKeepsTheLanguageChoice() {
        // A stored rating, a path preference and a female online teacher give the main screen data
        // to load before logout. In the rating tests below, no rating is stored and the dialog
        // appears.
        app.server.store.appRatings.put((String) student().get("id"), Map.of("rating", 5.0));
        app.server.store.preferences.put((String) student().get("id"), Map.of("pathPreferance", List.of("initiation")));
        app.server.store.addTeacher("Amina Saleh", "online").put("gender", "female");
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        // Kept from before logout so the store can later be asked whether this token still counts
        // as signed in.
        String token = AccountPreference.getAccessToken();
        // Waits until the signed-in user is in Realm, so the empty-Realm check after logout proves
        // that data actually written was wiped.
        MainScreen.settle(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(User.class).findFirst() != null;
            }
        });

        clickSideMenu(main, "logout");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_button).performClick();
        Intent restart = AppTestSupport.waitForNextActivity(main);

        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the splash starts with the old back stack
        // dropped.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(app.server.store.isSignedIn(token));
        assertNull(AccountPreference.getUser());
        assertTrue(AccountPreference.getSavedAccounts().isEmpty());
        // The language choice survives logout, which is why followSplash then leads to the intro
        // and not to the language picker.
        assertTrue(SharedPrefUtil.getSharedPref(RuntimeEnvironment.getApplication()).read("isSelectLang", false));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(User.class).findFirst());
        }
        assertEquals(IntroActivity.class.getName(), OnboardingTest.followSplash().getComponent().getClassName());
    }

    @Test
    public void theRatingDialogTheServerAsksForSendsTheRating() {
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        RatingDialogFragment dialog = ratingDialog(main);
        ((MaterialRatingBar) dialog.requireView().findViewById(R.id.ratingBar)).setRating(3);
        ((EditText) dialog.requireView().findViewById(R.id.comment)).setText("Patient teachers");
        dialog.requireView().findViewById(R.id.submit_tv).performClick();
        // Submitting completes asynchronously, so the stored rating is read only after the dialog
        // has removed itself.
        MainScreen.settle(() -> !dialog.isAdded());

        Map<String, Object> rating = app.server.store.appRatings.get((String) student().get("id"));
        // Three stars reach the store as the double 3.0.
        assertEquals(3.0, rating.get("rating"));
        assertEquals("Patient teachers", rating.get("comment"));
    }

    @Test
    public void aRatingWithoutStarsIsNotSent() {
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        RatingDialogFragment dialog = ratingDialog(main);
        dialog.requireView().findViewById(R.id.submit_tv).performClick();

        assertEquals(main.getString(R.string.add_your_rating), ShadowToast.getTextOfLatestToast());
        // Without stars the dialog stays shown, the add_your_rating toast appears, and no rating
        // reaches the store.
        assertTrue(dialog.isAdded());
        assertTrue(app.server.store.appRatings.isEmpty());
    }

    private static RatingDialogFragment ratingDialog(Main2Activity main) {
        // A one-element array is used because a lambda can capture only effectively final locals.
        // The condition both finds the fragment and requires its view to exist, which requireView
        // needs later.
        RatingDialogFragment[] shown = new RatingDialogFragment[1];
        MainScreen.settle(() -> (shown[0] = (RatingDialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RatingDialogFragment).findFirst().orElse(null)) != null && shown[0].getView() != null);
        return shown[0];
    }

    /** Taps the side menu's entry with this id (the main screen's or the child app's). */
    public static void clickSideMenu(Activity main, String id) {
        ExpandableListView menu = main.findViewById(R.id.navigation_expanded_lv);
        ExpandableListAdapter entries = menu.getExpandableListAdapter();
        for (int group = 0; group < entries.getGroupCount(); group++) {
            if (id.equals(entries.getGroup(group))) {
                // The group's packed position is converted to its flat list position. The
                // adapter's own group view is passed as the clicked view, as a real tap would pass
                // it.
                int position = menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
                menu.performItemClick(entries.getGroupView(group, false, null, menu), position, group);
                return;
            }
        }
        // Reached only when no group's value equals the id.
        throw new AssertionError("no side menu entry " + id);
    }
}
