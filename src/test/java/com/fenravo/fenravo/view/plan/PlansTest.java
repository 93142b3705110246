/*
 * Drives the student's plan screens with Robolectric and checks what they show and what reaches
 * app.server.store, the store held by the test rule's server. Most tests start with planStep1,
 * which fills the first step of the add-plan screen. openPathSheet then picks an organiser and a
 * path, and opens a bottom sheet that is added as a child fragment of the step-2 fragment. sheet
 * reads that child back, and closeSheetPickPagesAndSubmit finishes the plan. Saved plans are read
 * straight from store.plans, where the newest is the last entry. clickRow and layout give lists a
 * size so their rows exist as views before they are read or clicked.
 */
package com.fenravo.fenravo.view.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.teachers.TeacherScreens;
import com.fenravo.fenravo.viewModel.AddPlanViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** The student's learning plans against the backend stand-in. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    /**
     * JUnit builds a new test object for each test method, so each test also gets a new rule and
     * reaches the server through app.server.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** The add-plan screen that planStep1 opened. */
    private ActivityController<AddPlanActivity> planScreen;

    @Before
    public void logIn() {
        // Every test here acts as the logged-in student, so the login runs before each one.
        AppTestSupport.logIn();
    }

    @Test
    public void plansScreenListsTheStudentsPlans() {
        StudentPlansActivity activity = Robolectric.buildActivity(StudentPlansActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.plans_rv);
        // The adapter may still be empty when setup returns, so the test waits for a first item.
        // The store seeds one plan, and a plan has a title row and a path row, which gives the two
        // rows counted below.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Without a measured size the list has no child views, and getChildAt(0) would return
        // null.
        layout(list);
        TextView title = list.getChildAt(0).findViewById(R.id.plan_title_tv);
        assertEquals("Recitation plan", title.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void continuingWithoutATitleShowsTheStepsMessage() {
        AddPlanActivity activity = Robolectric.buildActivity(AddPlanActivity.class).setup().get();
        activity.findViewById(R.id.btn_continue).performClick();

        assertEquals(activity.getString(R.string.please_add_plan_title), ShadowToast.getTextOfLatestToast());
        // btn_submit belongs to step 2, so a null here shows the screen never moved past step 1.
        assertTrue(activity.findViewById(R.id.btn_submit) == null);
    }

    /** Step 1 of a new plan: title, start date, a week day, one session a day and its time slot (evening). */
    private AddPlanActivity planStep1(String title) {
        // The controller is kept in planScreen so the recreation test can pause, save and destroy
        // this same screen later.
        planScreen = Robolectric.buildActivity(AddPlanActivity.class).setup();
        AddPlanActivity activity = planScreen.get();
        ((EditText) activity.findViewById(R.id.title)).setText(title);
        activity.findViewById(R.id.plan_date_picker).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        clickRow(activity.findViewById(R.id.weekDays), 0, R.id.weekDay_tv);
        clickRow(activity.findViewById(R.id.sessionsCount), 0, R.id.sessionCount_tv);
        Spinner slots = activity.findViewById(R.id.timeSlotsSession1);
        // Waits for the spinner's adapter so the selection below lands on an item. The saved-plan
        // test expects index 2 to be stored as "evening".
        AppTestSupport.waitFor(() -> slots.getAdapter() != null);
        slots.setSelection(2);
        activity.findViewById(R.id.btn_continue).performClick();
        // btn_submit only exists once step 2 is shown, so its appearance tells that the continue
        // click was accepted.
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.btn_submit) != null);
        return activity;
    }

    @Test
    public void aPlanMadeThroughBothStepsIsSavedAndListed() {
        AddPlanActivity activity = planStep1("Evening review");
        // Step 2: organised by surah, the revision path; submitting before a surah is chosen is refused.
        activity.findViewById(R.id.surah_rb).performClick();
        // The asserts below find path row 2 saved with type "review".
        clickRow(activity.findViewById(R.id.rvPaths), 2, R.id.path_name_tv);
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.select_plan_surah), ShadowToast.getTextOfLatestToast());

        // The step-2 fragment is the nav host's primary navigation fragment, and the surah sheet
        // is added as its child, so the waits look at its child fragment manager.
        Fragment step2 = activity.getSupportFragmentManager().findFragmentById(R.id.navHost_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView paths = activity.findViewById(R.id.path_rec);
        AddPlanViewModel model = new ViewModelProvider(activity).get(AddPlanViewModel.class);
        // Waits until the view model holds the surah list, so the sheet opened next has rows to
        // pick.
        AppTestSupport.waitFor(() -> !model.getQuranSurhas().isEmpty());
        clickRow(paths, 0, R.id.surah_path_tv);
        AppTestSupport.waitFor(() -> step2.getChildFragmentManager().getFragments().size() > 0);
        View surahs = sheet(step2).getDialog().findViewById(R.id.surah_rv);
        // Rows 0 and 1 are both picked, which is why the saved path's surahArray must hold two
        // entries.
        clickRow((RecyclerView) surahs, 0, R.id.title_tv);
        clickRow((RecyclerView) surahs, 1, R.id.title_tv);
        closeSheetPickPagesAndSubmit(activity, step2);

        // The newest plan is the last entry in store.plans.
        Map<String, Object> plan = app.server.store.plans.get(app.server.store.plans.size() - 1);
        assertEquals("Evening review", plan.get("title"));
        assertEquals("surah", plan.get("organizerType"));
        Map<?, ?> path = (Map<?, ?>) ((List<?>) plan.get("paths")).get(0);
        assertEquals("review", path.get("type"));
        assertEquals(2, ((List<?>) path.get("surahArray")).size());
        // The slot chosen in step 1 is kept as a string id in the first entry of
        // daysSessionSlots.sessionsSlotsIds, and spinner index 2 gives "evening".
        assertEquals("evening", ((List<?>) ((Map<?, ?>) plan.get("daysSessionSlots")).get("sessionsSlotsIds")).get(0));

        StudentPlansActivity plans = Robolectric.buildActivity(StudentPlansActivity.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.plans_rv);
        // The seeded plan and the new one, at two rows each, make the four rows.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4); // a title row and a path row a plan
    }

    @Test
    public void aPageCountThatIsNoWholeNumberIsRefused() {
        AddPlanActivity activity = planStep1("Evening review");
        Fragment step2 = openPathSheet(activity, R.id.surah_rb, R.id.page_path_tv);
        Dialog pages = sheet(step2).getDialog();
        ((EditText) pages.findViewById(R.id.other_value)).setText("1.5");
        pages.findViewById(R.id.btn_ok).performClick();
        assertEquals(activity.getString(R.string.please_add_valid_num), ShadowToast.getTextOfLatestToast());
    }

    /** The page search keeps each page whose number holds the typed one: "15" keeps 15, 115, 150 to 159, 215 ... 515. */
    @Test
    public void searchingPagesKeepsEachPageHoldingTheTypedNumber() throws Exception {
        AddPlanActivity activity = planStep1("Pages");
        Fragment step2 = openPathSheet(activity, R.id.pages_rb, R.id.parts_path_tv);
        Dialog sheet = sheet(step2).getDialog();
        RecyclerView pages = sheet.findViewById(R.id.surah_rv);
        // Waiting for the full count of 604 rows means the search below filters a complete list
        // rather than one still loading.
        AppTestSupport.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 604);
        TeacherScreens.type(sheet.findViewById(R.id.search_et), "15");
        // The matches in the comment count up as 15 and 115, the ten pages 150 to 159, and 215,
        // 315, 415 and 515, which makes 16.
        AppTestSupport.waitFor(() -> pages.getAdapter().getItemCount() == 16);
    }

    /** The range sheet of a page path: text holding no page number keeps it open, a number with a trailing space is taken. */
    @Test
    public void theRangeSheetKeepsTextWithoutANumberOpenAndTakesANumberWithASpace() {
        AddPlanActivity activity = planStep1("Pages");
        Fragment step2 = openPathSheet(activity, R.id.pages_rb, R.id.from_to_tv);
        Dialog sheet = sheet(step2).getDialog();
        ((EditText) sheet.findViewById(R.id.from_et)).setText("three");
        ((EditText) sheet.findViewById(R.id.to_et)).setText("5");
        // "three" holds no digits, so done must leave the sheet showing.
        sheet.findViewById(R.id.done_tv).performClick();
        assertTrue(sheet.isShowing());

        ((EditText) sheet.findViewById(R.id.from_et)).setText("3 ");
        sheet.findViewById(R.id.done_tv).performClick();
        // The sheet leaving step 2's child fragments shows that done accepted the range.
        AppTestSupport.waitFor(() -> step2.getChildFragmentManager().getFragments().isEmpty());
        // The range is stored inclusive, so 3 to 5 becomes the pages 3, 4 and 5 of the first plan
        // path.
        assertEquals(List.of(3, 4, 5), new ViewModelProvider(activity).get(AddPlanViewModel.class).getPlanPaths().get(0).getPages());
    }

    /** Surah names typed in the range sheet, not picked from its list, submit no range. */
    @Test
    public void typedSurahNamesSubmitNoRange() {
        AddPlanActivity activity = planStep1("Surahs");
        Fragment step2 = openPathSheet(activity, R.id.surah_rb, R.id.from_to_tv);
        Dialog sheet = sheet(step2).getDialog();
        ((EditText) sheet.findViewById(R.id.from_et)).setText("Al-Fatihah");
        ((EditText) sheet.findViewById(R.id.to_et)).setText("Al-Baqarah");
        // Surah names typed into the from and to fields are not taken as a range, so done leaves
        // the sheet open.
        sheet.findViewById(R.id.done_tv).performClick();
        assertTrue(sheet.isShowing());
        List<Integer> surahs = new ViewModelProvider(activity).get(AddPlanViewModel.class).getPlanPaths().get(0).getSurahs();
        // The list itself is the failure message, so a wrong non-empty result prints its contents.
        assertTrue(String.valueOf(surahs), surahs == null || surahs.isEmpty());
    }

    /** The range sheet of a part path comes back, listing the parts, when the system recreates the screen. */
    @Test
    public void theRangeSheetComesBackWhenTheScreenIsRecreated() {
        planStep1("Parts");
        openPathSheet(planScreen.get(), R.id.part_rb, R.id.from_to_tv);
        Bundle saved = new Bundle();
        // Pausing, saving state, stopping and destroying this controller, then building a new
        // screen with setup(saved), goes through the steps of a system recreation. The open sheet
        // must come back from the restored fragment state.
        planScreen.pause().saveInstanceState(saved).stop().destroy();
        AddPlanActivity again = Robolectric.buildActivity(AddPlanActivity.class).setup(saved).get();
        // The step-2 fragment is looked up again on the new screen, since the old reference
        // belongs to the destroyed one.
        Fragment step2 = again.getSupportFragmentManager().findFragmentById(R.id.navHost_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.waitFor(() -> !step2.getChildFragmentManager().getFragments().isEmpty() && sheet(step2).getDialog() != null);
        RecyclerView parts = sheet(step2).getDialog().findViewById(R.id.result_rv);
        // result_rv must list all 30 parts again, which shows the restored sheet reloaded its data
        // and not only its frame.
        AppTestSupport.waitFor(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() == 30);
    }

    /** A plan organised by part has a lesson a part: part 2 runs from Al-Baqarah 142 to 252. */
    @Test
    public void aPlanByPartHasALessonForEachPart() {
        AddPlanActivity activity = planStep1("Second part");
        Fragment step2 = openPathSheet(activity, R.id.part_rb, R.id.parts_path_tv);
        // Rows are zero-based, so row 1 is part 2.
        clickRow(sheet(step2).getDialog().findViewById(R.id.surah_rv), 1, R.id.title_tv);
        closeSheetPickPagesAndSubmit(activity, step2);

        Map<String, Object> plan = app.server.store.plans.get(app.server.store.plans.size() - 1);
        assertEquals("parts", plan.get("organizerType"));
        // Each saved path carries an items list of lessons, and picking one part must give exactly
        // one lesson.
        List<Map<String, Object>> lessons = (List<Map<String, Object>>) ((Map<?, ?>) ((List<?>) plan.get("paths")).get(0)).get("items");
        assertEquals(1, lessons.size());
        // Surah numbers are stored as integers and ayah numbers as strings, so the expected list
        // mixes both types to match.
        assertEquals(java.util.Arrays.asList(2, "142", 2, "252"), java.util.Arrays.asList(lessons.get(0).get("fromSurah"),
                lessons.get(0).get("fromAyah"), lessons.get(0).get("toSurah"), lessons.get(0).get("toAyah")));

        // the plans list reads the part range back
        StudentPlansActivity plans = Robolectric.buildActivity(StudentPlansActivity.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.plans_rv);
        // Four rows means both plans, at a title row and a path row each, are listed.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        layout(list);
        // Path rows are told apart by a from label that reads the from_juz text. Rows without that
        // view are skipped, and findViewHolderForAdapterPosition needs the layout above to return
        // holders.
        View row = java.util.stream.IntStream.range(0, 4).mapToObj(i -> list.findViewHolderForAdapterPosition(i).itemView)
                .filter(r -> r.findViewById(R.id.plan_path_from_surah_tv) != null && plans.getString(R.string.from_juz)
                        .equals(((TextView) r.findViewById(R.id.plan_path_from_surah_tv)).getText().toString())).findFirst().get();
        assertEquals("2", ((TextView) row.findViewById(R.id.from_surah_value_tv)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.order_value_tv)).getText().toString().contains(plans.getString(R.string.juz, "2")));
    }

    @Test
    public void editingAPlanInItsDetailsUpdatesTheStandIn() {
        StudentPlansActivity plans = Robolectric.buildActivity(StudentPlansActivity.class).setup().get();
        // Tapping row 1's foreground view starts the details screen, and the recorded intent is
        // replayed to build that screen.
        clickRow(plans.findViewById(R.id.plans_rv), 1, R.id.view_foreground);
        Intent details = shadowOf(plans).getNextStartedActivity();
        PlanDetailsActivity activity = Robolectric.buildActivity(PlanDetailsActivity.class, details).setup().get();
        assertEquals("Recitation plan", ((TextView) activity.findViewById(R.id.plan_title_tv)).getText().toString());

        activity.findViewById(R.id.Edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.title)).setText("Morning recitation");
        clickRow(dialog.findViewById(R.id.weekDays), 1, R.id.weekDay_tv);
        clickRow(dialog.findViewById(R.id.sessionsCount), 0, R.id.sessionCount_tv);
        Spinner slots = dialog.findViewById(R.id.timeSlotsSession1);
        AppTestSupport.waitFor(() -> slots.getAdapter() != null);
        // The test expects slot index 1 to be stored as "noon".
        slots.setSelection(1);
        dialog.findViewById(R.id.btn_continue).performClick();
        // The next started activity is the sign that the edit was saved, so the store is read only
        // after it appears.
        AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Map<String, Object> plan = app.server.store.plans.get(0);
        assertEquals("Morning recitation", plan.get("title"));
        // LocalDate.toString gives the ISO year-month-day form, so the stored beginning date must
        // be today's date written that way.
        assertEquals(java.time.LocalDate.now().toString(), plan.get("beginningDate"));
        assertEquals("noon", ((List<?>) ((Map<?, ?>) plan.get("daysSessionSlots")).get("sessionsSlotsIds")).get(0));
    }

    @Test
    public void deletingAPathKeepsThePlanAndDeletingThePlanRemovesIt() {
        Map<String, Object> plan = app.server.store.plans.get(0);
        List<Object> paths = (List<Object>) plan.get("paths");
        // A shallow copy of the first path, given its own id and type "review", adds a second path
        // while leaving the first map's id and type as they were.
        Map<String, Object> second = new java.util.LinkedHashMap<>((Map<String, Object>) paths.get(0));
        second.put("id", "second-path");
        second.put("type", "review");
        paths.add(second);
        StudentPlansActivity activity = Robolectric.buildActivity(StudentPlansActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.plans_rv);
        // One title row plus two path rows gives three.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        StudentPlansFragment fragment = (StudentPlansFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.student_plans_fragment);

        // A swiped path row asks first, then deletes that path only.
        layout(list);
        // onSwiped is called on the fragment directly, with the row-2 holder, a left swipe and
        // position 2, instead of simulating a drag. Row 2 is the added path.
        fragment.onSwiped(list.findViewHolderForAdapterPosition(2), ItemTouchHelper.LEFT, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        AppTestSupport.waitFor(() -> paths.size() == 1);
        // The plan count staying at one shows that only a path was removed.
        assertEquals(1, app.server.store.plans.size());

        // The delete icon sits on title row 0 and asks for confirmation before the whole plan
        // goes.
        clickRow(list, 0, R.id.delete_plan_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        AppTestSupport.waitFor(() -> app.server.store.plans.isEmpty());
    }

    /** Closes step 2's open sheet, picks the third pages-a-session choice of the first path and submits the plan. */
    private static void closeSheetPickPagesAndSubmit(AddPlanActivity activity, Fragment step2) {
        // Waiting until step 2 has no child fragments makes the next sheet its only child, so
        // sheet() reads that sheet at index 0.
        sheet(step2).getDialog().findViewById(R.id.done_tv).performClick();
        AppTestSupport.waitFor(() -> step2.getChildFragmentManager().getFragments().isEmpty());
        clickRow(activity.findViewById(R.id.path_rec), 0, R.id.page_path_tv);
        AppTestSupport.waitFor(() -> step2.getChildFragmentManager().getFragments().size() > 0);
        // Row 2 of pages_rv is the third pages-a-session choice.
        clickRow(sheet(step2).getDialog().findViewById(R.id.pages_rv), 2, R.id.title_tv);
        activity.findViewById(R.id.btn_submit).performClick();
        // The add-plan screen finishing after submit is the sign the plan was sent.
        AppTestSupport.waitFor(activity::isFinishing);
    }

    /** Step 2: organises by the given choice, picks the third path and opens the first path row's sheet behind the given view. */
    private static Fragment openPathSheet(AddPlanActivity activity, int organizer, int sheetOpener) {
        activity.findViewById(organizer).performClick();
        clickRow(activity.findViewById(R.id.rvPaths), 2, R.id.path_name_tv);
        // The sheets open as children of the step-2 fragment, so that fragment is returned for the
        // callers' waits and for sheet().
        Fragment step2 = activity.getSupportFragmentManager().findFragmentById(R.id.navHost_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        clickRow(activity.findViewById(R.id.path_rec), 0, sheetOpener);
        AppTestSupport.waitFor(() -> step2.getChildFragmentManager().getFragments().size() > 0);
        return step2;
    }

    private static DialogFragment sheet(Fragment host) {
        // Returns the host's first child fragment cast to DialogFragment, so callers rely on the
        // open sheet being its only child.
        return (DialogFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    private static void clickRow(RecyclerView list, int position, int viewId) {
        // Waits until the adapter holds more than position items, otherwise findViewByPosition
        // would find no row.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(list);
        list.getLayoutManager().findViewByPosition(position).findViewById(viewId).performClick();
    }

    private static void layout(View view) {
        // Exact 1000 by 2000 specs give the view a fixed size whatever its layout params say. The
        // layout call then places it, so a RecyclerView creates views for the rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }
}
