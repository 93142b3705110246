/*
 * Builds FilterActivity directly, with no Intent, opens the ejaza picker from it, and checks three
 * things: the picker refuses an empty submit, it suggests ejazat from the server as the user
 * types, and it returns the one chosen. The dialog's result is routed back to the filter screen by
 * hand. A status chip is then tapped, and all five lists the filter returns are checked, including
 * the ones left empty.
 */
package com.fenravo.fenravo.view.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The filter screen: the ejaza picker's server suggestions, and the lists it hands back. */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        TeacherScreens.reset();
    }

    @Test
    public void ejazaFromTheSuggestionsAndAStatusComeBackWithAnEmptyCategoryList() throws Exception {
        TeacherScreens.logIn(app);
        FilterActivity filter = TeacherScreens.open(FilterActivity.class, null);

        filter.findViewById(R.id.iv_add_ejaza).performClick();
        ShadowActivity.IntentForResult started = shadowOf(filter).getNextStartedActivityForResult();
        EjazatListDialog dialog = TeacherScreens.open(EjazatListDialog.class, started.intent);
        AutoCompleteTextView ejaza = dialog.findViewById(R.id.tv_ejaza);
        // Submitting with the field empty sets an error on it and produces no result Intent.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertNotNull(ejaza.getError());
        assertNull(shadowOf(dialog).getResultIntent());

        Thread.sleep(400); // typing starts after the field's first (skipped) value has settled
        ejaza.setText("warsh");
        // Suggestions come from the server, so the test waits for the adapter to hold exactly one
        // match for "warsh".
        AppTestSupport.waitFor(() -> ejaza.getAdapter() != null && ejaza.getAdapter().getCount() == 1);
        // The field takes the suggestion's exact text, so the value submitted is "Warsh an Nafi"
        // rather than the typed "warsh".
        ejaza.setText((String) ejaza.getAdapter().getItem(0));
        dialog.findViewById(R.id.btn_submit).performClick();
        // The dialog's result code is 2, not RESULT_OK, and it is passed through unchanged to the
        // filter screen.
        assertEquals(2, shadowOf(dialog).getResultCode());
        shadowOf(filter).receiveResult(started.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());

        RecyclerView statuses = filter.findViewById(R.id.rv_status);
        TeacherScreens.layOut(statuses);
        for (int i = 0; i < statuses.getChildCount(); i++) {
            TextView chip = (TextView) statuses.getChildAt(i);
            // Chips are matched by the string resource they display, while the result below holds
            // the value "online".
            if (chip.getText().toString().equals(filter.getString(R.string.online))) {
                chip.performClick();
            }
        }
        filter.findViewById(R.id.btn_show_results).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(List.of("Warsh an Nafi"), result.getStringArrayListExtra("selectedEjazatList"));
        assertEquals(List.of("online"), result.getStringArrayListExtra("selectedStatusList"));
        // Lists the user never touched come back as empty lists rather than missing extras.
        assertEquals(List.of(), result.getStringArrayListExtra("selectedLanguagesList"));
        assertEquals(List.of(), result.getStringArrayListExtra("selectedTeacherNationalitiesList"));
        assertEquals(List.of(), result.getStringArrayListExtra("categories"));
    }
}
