/*
 * Exercises AllTeachersFragment, hosted through TeacherScreens, for a logged-in student against
 * the app's test server. The list loads 10 teachers a page and grows as it is scrolled; the name
 * search and the filter screen's result narrow it, and a search with no match shows the empty
 * group. The system never starts FilterActivity or LanguagesListDialog: the test takes the Intent
 * each screen records, builds the screen from it with TeacherScreens.open, and routes its result
 * back by hand with receiveResult, in the same order a real round trip takes. The host and list
 * fields are set before each test, and reset runs after it.
 */
package com.fenravo.fenravo.view.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

/** Browsing the teachers: pages, the name search, the filter screen and the empty state. */
@RunWith(RobolectricTestRunner.class)
public class AllTeachersFragmentTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private AppCompatActivity host;
    private RecyclerView list;

    @Before
    public void showTheTeachers() {
        // Logging in comes before the fragment is hosted, so the list is loaded for a signed-in
        // student.
        TeacherScreens.logIn(app);
        host = TeacherScreens.host(new AllTeachersFragment());
        list = host.findViewById(R.id.rv_teachers);
    }

    @After
    public void reset() {
        TeacherScreens.reset();
    }

    @Test
    public void listPagesInAndSearchAndFilterNarrowIt() throws Exception {
        // the student is female: her list holds the 12 female teachers, 10 a page
        AppTestSupport.waitFor(() -> TeacherScreens.settled(host) && TeacherScreens.names(list).size() == 10);
        // Scrolling to row 9, the last of page one, and laying the list out again asks for the
        // next page, which takes the count from 10 to 12.
        list.scrollToPosition(9);
        TeacherScreens.layOut(list);
        AppTestSupport.waitFor(() -> TeacherScreens.names(list).size() == 12);
        // Omar Hassan, the first teacher in the store, must not appear anywhere in her list.
        assertTrue(TeacherScreens.names(list).stream().noneMatch(name -> name.equals("Omar Hassan")));

        // The lowercase query must match "Amina Saleh" and nobody else.
        TeacherScreens.type(host.findViewById(R.id.et_search), "amina");
        AppTestSupport.waitFor(() -> TeacherScreens.names(list).equals(List.of("Amina Saleh")));

        // clearing the search brings everyone back; then filter: the teachers who speak French
        ((EditText) host.findViewById(R.id.et_search)).setText("");
        // After the search is cleared, only a first page of 10 comes back, not the 12 loaded
        // before, so clearing restarts the paging.
        AppTestSupport.waitFor(() -> TeacherScreens.names(list).size() == 10);
        host.findViewById(R.id.iv_filter).performClick();
        // The filter screen is started for a result; its recorded Intent is used both to build
        // FilterActivity and to route the result back to the host.
        Intent filterIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        FilterActivity filter = TeacherScreens.open(FilterActivity.class, filterIntent);
        pickLanguage(filter, "French");
        filter.findViewById(R.id.btn_show_results).performClick();
        // The result holds language codes, not display names: picking "French" yields "fr".
        assertEquals(List.of("fr"), shadowOf(filter).getResultIntent().getStringArrayListExtra("selectedLanguagesList"));
        shadowOf(host).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        // Each of the 3 names left is checked against the store as still female and listing fr, so
        // the filter works together with the gender limit instead of replacing it.
        AppTestSupport.waitFor(() -> TeacherScreens.names(list).size() == 3);
        for (String name : TeacherScreens.names(list)) {
            Map<String, Object> teacher = app.server.store.teacherByName(name);
            assertEquals("female", teacher.get("gender"));
            assertTrue(((String) teacher.get("languages")).contains("fr"));
        }
        assertEquals(View.GONE, host.findViewById(R.id.empty_group).getVisibility());

        // the list shows again once the filter screen has closed: the filter stays, and the filter
        // screen reopens with French chosen
        TeacherScreens.showAgain(host);
        // (the list may load again, filtered, before it settles)
        AppTestSupport.waitFor(() -> TeacherScreens.settled(host) && TeacherScreens.names(list).size() == 3);
        // Reopening the filter must show French as the first language row and return ["fr"]
        // unchanged, so the fragment passes its current filter back to the filter screen.
        host.findViewById(R.id.iv_filter).performClick();
        FilterActivity again = TeacherScreens.open(FilterActivity.class, shadowOf(host).getNextStartedActivityForResult().intent);
        RecyclerView languages = again.findViewById(R.id.rv_language);
        TeacherScreens.layOut(languages);
        assertEquals("French", ((TextView) languages.getChildAt(0)).getText().toString());
        again.findViewById(R.id.btn_show_results).performClick();
        assertEquals(List.of("fr"), shadowOf(again).getResultIntent().getStringArrayListExtra("selectedLanguagesList"));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyState() throws Exception {
        AppTestSupport.waitFor(() -> TeacherScreens.settled(host) && TeacherScreens.names(list).size() == 10);

        TeacherScreens.type(host.findViewById(R.id.et_search), "nobody by this name");

        // The wait needs the list to be empty and the empty group to be visible at the same time.
        AppTestSupport.waitFor(() -> TeacherScreens.names(list).isEmpty()
                && host.findViewById(R.id.empty_group).getVisibility() == View.VISIBLE);
        TeacherScreens.layOut(host.findViewById(R.id.swipe_refresh_layout));
        TextView text = host.findViewById(R.id.no_result_text);
        assertEquals(View.VISIBLE, text.getVisibility());
        // The text is the female variant of the no-result message, which matches this student.
        assertEquals(host.getString(R.string.no_teachers_found_female), text.getText().toString());
    }

    /** Opens the language picker from the filter screen, taps the language, and hands its pick back. */
    private static void pickLanguage(FilterActivity filter, String language) {
        // The whole round of opening the picker, tapping the language and returning the result is
        // retried until the dialog's list exists; each failed try opens a fresh picker.
        AppTestSupport.waitFor(() -> {
            filter.findViewById(R.id.iv_add_language).performClick();
            ShadowActivity.IntentForResult started = shadowOf(filter).getNextStartedActivityForResult();
            LanguagesListDialog dialog = TeacherScreens.open(LanguagesListDialog.class, started.intent);
            RecyclerView languages = dialog.findViewById(R.id.list);
            if (languages.getAdapter() == null) {
                return false; // the languages have not come yet
            }
            TeacherScreens.layOut(languages);
            // Only rows that are laid out are searched, so the language has to be among the
            // visible rows; a name not found clicks nothing, and the dialog's result is still
            // handed back.
            for (int i = 0; i < languages.getChildCount(); i++) {
                TextView row = (TextView) languages.getChildAt(i);
                if (row.getText().toString().equals(language)) {
                    row.performClick();
                }
            }
            // The dialog's own result code and Intent are passed on unchanged, so FilterActivity
            // receives exactly what the dialog set.
            shadowOf(filter).receiveResult(started.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
            return true;
        });
    }
}
