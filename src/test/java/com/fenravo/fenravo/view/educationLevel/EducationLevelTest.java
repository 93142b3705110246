/*
 * Drives the education level screen under Robolectric against the app's server: the before method
 * signs in and opens the screen, taps pick a level and a path, and the save button's effect is
 * read both from the activity and from the first stored student's record.
 */
package com.fenravo.fenravo.view.educationLevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;


/** Choosing the education level and paths, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EducationLevelTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private EducationLevelActivity activity;

    @Before
    public void logInAndOpen() {
        AppTestSupport.logIn();
        activity = Robolectric.buildActivity(EducationLevelActivity.class).setup().get();
    }

    @Test
    public void chosenLevelAndPathAreSubmittedAndTheDialogCloses() {
        // The level and path are tapped before saving; the store must then hold the level as
        // advanced and the paths as a one-item list.
        activity.findViewById(R.id.advanced_tv).performClick();
        activity.findViewById(R.id.recite_tv).performClick();
        activity.findViewById(R.id.save_selection_but).performClick();
        AppTestSupport.waitFor(activity::isFinishing);

        Map<String, Object> student = app.server.store.students.get(0);
        assertEquals("advanced", student.get("educationLevel"));
        assertEquals(Arrays.asList("recite"), student.get("educationPaths"));
    }

    @Test
    public void savingWithoutALevelShowsTheScreensMessageAndSendsNothing() {
        activity.findViewById(R.id.save_selection_but).performClick();

        // Checked straight after the click, without waiting, so the refusal happens synchronously
        // and no level reaches the store.
        assertFalse(activity.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, app.server.store.students.get(0).get("educationLevel"));
    }
}
