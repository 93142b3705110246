/*
 * Drives the study-preferences sheet that Main2Activity shows after sign-in through its four
 * pages, tapping list rows and then each page's button, and finally checks what the server's store
 * saved for the first student. The first test also checks the local isDoneSubmit flag, then opens
 * a second Main2Activity from the splash intent and checks that the sheet no longer appears. The
 * helper shown waits until a fragment of the given type is attached and has a view. The helper
 * page climbs from a list to its page in the view pager, so tapRow and next act only within that
 * page. MainScreen is reset after every test.
 */
package com.fenravo.fenravo.view.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.MainScreen;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.OnboardingTest;
import com.fenravo.fenravo.view.RatingDialogFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Store;

/** The study-preferences sheet the main screen shows until the student has submitted it. */
@RunWith(RobolectricTestRunner.class)
public class MyPreferenceFragmentTest {

    /**
     * Supplies app.server, whose store the assertions read after the sheet submits.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        // Runs after every test, so whatever MainScreen.open set up does not carry into the next
        // test's open.
        MainScreen.reset();
    }

    @Test
    public void theSheetIsShownUntilSubmittedAndThenNoMore() {
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        MyPreferenceFragment sheet = shown(main, MyPreferenceFragment.class);
        RtlViewPager pages = sheet.requireView().findViewById(R.id.mainViewPager);

        // One row is tapped on each page before its button: the first learning path, the third age
        // range, the first language and the first use. The third age range (row 2) is asserted
        // below as "20-39".
        tapRow(pages, R.id.rvReadingPath, 0);
        next(pages, R.id.rvReadingPath);
        tapRow(pages, R.id.rvStudentAges, 2);
        next(pages, R.id.rvStudentAges);
        tapRow(pages, R.id.rvStudentLanguage, 0);
        next(pages, R.id.rvStudentLanguage);
        tapRow(pages, R.id.rvUseFor, 0);
        ((EditText) pages.findViewById(R.id.quranParts)).setText("5");
        // On the last page this button saves the sheet instead of moving forward.
        next(pages, R.id.rvUseFor);
        // The sheet detaching is the sign that the submit finished, so the store is read only
        // after this wait.
        MainScreen.settle(() -> !sheet.isAdded());

        // Saved preferences are keyed by the id of the first student in the store, who is the seed
        // account opened above.
        Map<String, Object> saved = app.server.store.preferences.get((String) app.server.store.students.get(0).get("id"));
        assertEquals(List.of("initiation"), saved.get("pathPreferance"));
        assertEquals("20-39", saved.get("agePreferance"));
        assertEquals(List.of("ar"), saved.get("languagePreferance"));
        assertEquals("myself", saved.get("useAppFor"));
        assertEquals(5, saved.get("partsMemorized"));
        // The false default makes the assertion fail if the flag was never written.
        assertTrue(SharedPrefUtil.getSharedPref(RuntimeEnvironment.getApplication()).read("isDoneSubmit", false));

        // A fresh activity built from the splash's intent stands for the next launch of the app.
        // It must skip the sheet because the flag above is set.
        Main2Activity again = Robolectric.buildActivity(Main2Activity.class, OnboardingTest.followSplash()).setup().get();
        // Waiting for the rating dialog lets the fragments settle, so the absence check that
        // follows is not made too early.
        shown(again, RatingDialogFragment.class);
        assertFalse(again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyPreferenceFragment));
    }

    @Test
    public void submittingWithoutALearningPathGoesBackToTheFirstPage() {
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        RtlViewPager pages = shown(main, MyPreferenceFragment.class).requireView().findViewById(R.id.mainViewPager);
        // Jumps straight to the last page with no learning path chosen, so the submit must be
        // refused.
        pages.setCurrentItem(3);
        next(pages, R.id.rvUseFor);

        // The refusal sends the pager back to page 0, shows the select-path toast and stores
        // nothing.
        assertEquals(0, pages.getCurrentItem());
        assertEquals(main.getString(R.string.select_plan_paht), ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.store.preferences.isEmpty());
    }

    private static <T extends Fragment> T shown(Main2Activity main, Class<T> type) {
        // The match is kept in a one-element array because the settle lambda can only capture an
        // effectively final local.
        Object[] found = new Object[1];
        // The fragment counts only once its view exists, so callers can call requireView on the
        // result without a further wait.
        MainScreen.settle(() -> (found[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null && ((Fragment) found[0]).getView() != null);
        return type.cast(found[0]);
    }

    /** The page of the sheet holding this list. */
    private static View page(RtlViewPager pages, int listId) {
        // Pages are created lazily by the pager, so the list may not exist until the pager has
        // settled.
        MainScreen.settle(() -> pages.findViewById(listId) != null);
        View view = pages.findViewById(listId);
        // Walks up from the list until its parent is the pager itself. That ancestor is the page,
        // the only scope in which this page's own button can be found.
        while (view.getParent() != pages) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void tapRow(RtlViewPager pages, int listId, int row) {
        RecyclerView list = page(pages, listId).findViewById(listId);
        // A row has no view holder until the list has bound it, so the click waits for that first.
        MainScreen.settle(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Taps the "next" (or, on the last page, "save") button of the page holding this list. */
    private static void next(RtlViewPager pages, int listId) {
        // Every page holds a button with this same id, so the lookup is confined to the list's
        // page. A search across the whole pager could hit another page's button.
        page(pages, listId).findViewById(R.id.saveSessionPreferences).performClick();
    }
}
