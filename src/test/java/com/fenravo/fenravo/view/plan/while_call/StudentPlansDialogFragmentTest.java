/*
 * Covers the session-preferences dialog that the call screen shows while the teacher is being
 * reached. Before each test the student signs in, a call to the first teacher is started, and the
 * test waits until AgoraActivity has attached StudentPlansDialogFragment with its teacher-response
 * list ready. The first test picks the seeded plan, its first path and the first teacher response,
 * saves, and checks the call record in the store. The second test checks that saving with nothing
 * chosen is refused. After each test the call screens are reset and the spinner property is
 * cleared.
 */
package com.fenravo.fenravo.view.plan.while_call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.plan.PlanModelPreference;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.CallScreens;
import com.fenravo.fenravo.view.agora.AgoraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The session preferences a call screen shows while the teacher is being reached. */
@RunWith(RobolectricTestRunner.class)
public class StudentPlansDialogFragmentTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * Set by the wait in callAndOpenThePreferences and used by both tests.
     */
    private StudentPlansDialogFragment dialog;
    private View view;

    /** Starts a call; its screen opens the dialog, which loads the student's plans. */
    @Before
    public void callAndOpenThePreferences() {
        // Spinners select as the framework does (on layout, and never a position of -1).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        CallScreens.signIn();
        AgoraActivity.startActivity(CallScreens.host(), "false", CallScreens.teacher(app.server.store.teachers.get(0)));
        AgoraActivity screen = CallScreens.open(AgoraActivity.class);
        // The fragments are rescanned on every poll, because the dialog may be attached but not
        // yet have its view.
        AppTestSupport.waitFor(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof StudentPlansDialogFragment && fragment.getView() != null) {
                    dialog = (StudentPlansDialogFragment) fragment;
                }
            }
            // The adapter on the teacher-response list marks the dialog as loaded.
            return dialog != null && ((RecyclerView) dialog.getView().findViewById(R.id.rvReplyTeacher)).getAdapter() != null;
        });
        view = dialog.getView();
    }

    @After
    public void reset() {
        CallScreens.reset();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private void click(int list, int position) {
        RecyclerView rows = view.findViewById(list);
        // Rows are bound asynchronously, so the click waits for the holder.
        AppTestSupport.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theCallIsTiedToThePathOfThePlanTheStudentPicks() {
        // Choosing the plan option shows the plans spinner, which is why its existence and adapter
        // are awaited next.
        view.findViewById(R.id.plan).performClick();
        AppTestSupport.waitFor(() -> view.findViewById(R.id.sp_packages) != null
                && ((Spinner) view.findViewById(R.id.sp_packages)).getAdapter() != null);
        Spinner plans = view.findViewById(R.id.sp_packages);
        assertEquals("Recitation plan", ((PlanModelPreference) plans.getAdapter().getItem(0)).getPlanTitle());
        // Selecting the first plan fills the path list below it.
        plans.setSelection(0);
        RecyclerView paths = view.findViewById(R.id.rvReadingPath);
        AppTestSupport.waitFor(() -> paths.getAdapter() != null && paths.findViewHolderForAdapterPosition(0) != null);
        // The first path row shows the recitation-correction label.
        assertEquals(dialog.getString(R.string.recitation_correction), ((TextView) paths.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
        click(R.id.rvReadingPath, 0);
        // The first teacher-response row; it is saved as "after-alert".
        click(R.id.rvReplyTeacher, 0);
        view.findViewById(R.id.saveSessionPreferences).performClick();

        // The call record created when the call started is the one that gets updated.
        Map<String, Object> call = app.server.store.calls.get(0);
        // Saving is asynchronous, so the store is read only once planPaths appears.
        AppTestSupport.waitFor(() -> call.get("planPaths") != null);
        Map<?, ?> path = (Map<?, ?>) ((List<?>) app.server.store.plans.get(0).get("paths")).get(0);
        // planPaths holds exactly one id, the id of the seeded plan's first path.
        assertEquals(Arrays.asList(path.get("id")), call.get("planPaths"));
        Map<?, ?> preference = (Map<?, ?>) call.get("preference");
        assertEquals("plan", preference.get("type"));
        assertEquals("after-alert", preference.get("teacherResponseType"));
        // A successful save dismisses the dialog.
        AppTestSupport.waitFor(() -> !dialog.isAdded());
    }

    @Test
    public void nothingIsSentBeforeTheTeachersResponseIsChosen() {
        // Save is pressed with no teacher response chosen.
        view.findViewById(R.id.saveSessionPreferences).performClick();
        assertEquals(dialog.getString(R.string.please_select_teacher_response), ShadowToast.getTextOfLatestToast());
        // The refusal leaves the call without a preference and keeps the dialog open.
        assertFalse(app.server.store.calls.get(0).containsKey("preference"));
        assertTrue(dialog.isAdded());
    }
}
