/*
 * Drives the dependents tab and its screens (list, add, child preferences, profile, edit, change
 * password, call log, older forms) as Robolectric activities, and checks each result both on
 * screen and in the test server's store. Each test seeds the store through app.server.store, opens
 * screens by building the activity from the intent the previous screen started, and waits for
 * network-backed views with AppTestSupport.waitFor. The private helpers open the tab, the add
 * screen or the edit screen in the order the app requires and return once the awaited data is
 * shown. The manager field holds the logged-in student's store record and is set before every
 * test.
 */
package com.fenravo.fenravo.view.dependents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.utils.ChooseImageController;
import com.fenravo.common.Constants;
import com.fenravo.fenravo.Model.Child.AddDependentChildOrAdultModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.dependents.child.ChildEducationPrefencesActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.Store;

/** The dependents tab and its screens, logged in as the seeded student, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DependentsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private Map<String, Object> manager;

    @Before
    public void logIn() {
        AppTestSupport.logIn();
        // The first seeded student is the one logged in, so dependents added under this record
        // appear on that student's tab.
        manager = app.server.store.students.get(0);
    }

    @Test
    public void addsBalanceFromTheManagersPackageThenDeletesTheDependent() {
        Map<String, Object> omar = app.server.store.addDependent(manager, "omar_1", "password1", "Omar", false);
        DependentsHostActivity tab = openTab(1);
        // with a dependent listed, the totals and the add button stay on screen
        assertTrue(tab.findViewById(R.id.total_minutes_container).getGlobalVisibleRect(new Rect()));
        assertTrue(tab.findViewById(R.id.add_new_dependent).getGlobalVisibleRect(new Rect()));
        RecyclerView rows = tab.findViewById(R.id.dependents);
        rows.getChildAt(0).findViewById(R.id.transfer_options).performClick();
        // The popup is not shown through a shadow, so the fragment's menu handler is called
        // directly with the item that the real menu would hand it.
        tab(tab).popupActionForItem(addBalanceItem(tab));

        Intent addIntent = shadowOf(tab).getNextStartedActivity();
        AddBalanceToDependentActivity add = Robolectric.buildActivity(AddBalanceToDependentActivity.class, addIntent).setup().get();
        Spinner packages = add.findViewById(R.id.packages);
        // The spinner holds one more entry than the manager has packages, so waiting for this
        // count means the list has loaded, and setSelection(1) then picks the entry right after
        // the first.
        int offered = app.server.store.packagesOf((String) manager.get("id")).size() + 1;
        AppTestSupport.waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == offered);
        packages.setSelection(1);
        // Idling lets the spinner's selection listener run before the minutes are typed and the
        // add button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.added_minutes)).setText("30");
        add.findViewById(R.id.add).performClick();
        assertEquals(Main2Activity.class.getName(), AppTestSupport.waitForNextActivity(add).getComponent().getClassName());

        // The assertions expect 30 minutes to have left the manager's first package, leaving 70,
        // and to have reached the dependent's package.
        assertEquals(70f, Store.remaining(app.server.store.packagesOf((String) manager.get("id")).get(0)), 0.001f);
        assertEquals(30f, Store.remaining(app.server.store.packagesOf((String) omar.get("id")).get(0)), 0.001f);

        // A fresh tab reloads the list from the server, so the row shows the new balance,
        // formatted the way the app formats it, rather than the value it had before the transfer.
        rows = openTab(1).findViewById(R.id.dependents);
        assertEquals(com.fenravo.common.utils.Utils.parseMinutesToMMss(30f), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_minutes_remaining)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        // Deleting asks for confirmation first, and only the dialog's yes button sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The lambda below needs an effectively final variable, and rows was reassigned above.
        RecyclerView shown = rows;
        AppTestSupport.waitFor(() -> shown.getAdapter().getItemCount() == 0);
        assertTrue(app.server.store.dependentsOf((String) manager.get("id")).isEmpty());
        assertNull(app.server.store.studentById((String) omar.get("id")));
    }

    @Test
    public void selectAllThenUncheckingOneDeletesOnlyTheChecked() {
        app.server.store.addDependent(manager, "omar_1", "password1", "Omar", false);
        Map<String, Object> huda = app.server.store.addDependent(manager, "huda_1", "password1", "Huda", false);
        DependentsHostActivity tab = openTab(2);
        RecyclerView rows = tab.findViewById(R.id.dependents);
        // The select icon checks every row; clicking row 1 then unchecks the second dependent, so
        // only the first stays selected for deletion.
        tab.findViewById(R.id.select_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(1).findViewById(R.id.select).performClick();
        tab.findViewById(R.id.delete_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Both dependents are listed in the order they were added, which is why the one left
        // afterwards is the second.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList(huda.get("id")), app.server.store.dependentsOf((String) manager.get("id")));
    }

    @Test
    public void addsAChildWithLearningPreferencesAndAnAdult() {
        DependentsHostActivity tab = openTab(0);
        AddDependentAdultOrChildActivity add = openAddScreen(tab);
        // A girl with the age entry at index 1 goes through the child flow: continue opens the
        // preferences screen instead of saving at once.
        fillForm(add, "Huda", "huda_1", 1, R.id.girl_rb);
        add.findViewById(R.id.continue_btn).performClick();
        ChildEducationPrefencesActivity prefs = Robolectric.buildActivity(ChildEducationPrefencesActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        // Each tap picks a row by position, and the store assertions below show which ids those
        // positions map to.
        tapRow(prefs.findViewById(R.id.rvEducationalPath), 1);
        tapRow(prefs.findViewById(R.id.rvEducationalPlan), 0);
        tapRow(prefs.findViewById(R.id.rvEducationalNumbersessions), 1);
        prefs.findViewById(R.id.continue_btn).performClick();
        // Waiting through waitWithToast first means a timeout reports the app's last toast; the
        // started intent is then taken in the next step.
        waitWithToast(() -> shadowOf(prefs).peekNextStartedActivity() != null);
        Intent next = AppTestSupport.waitForNextActivity(prefs);
        assertEquals("dependentslist", next.getStringExtra("navigate"));
        Map<String, Object> huda = dependent("huda_1");
        assertEquals(true, huda.get("childDependent"));
        assertEquals("recitation", huda.get("childPathId"));
        assertEquals("recitation-short-surahs", huda.get("childEducationPlanId"));
        assertEquals("recitation-week-2", huda.get("childSessionsPerWeekId"));
        assertEquals("girl", huda.get("gender"));
        // her plan: Al-Fatihah, then An-Nas back to Al-Asr, two sessions a week
        List<Map<String, Object>> lessons = app.server.store.childLessons.get((String) huda.get("id"));
        assertEquals(13, lessons.size());
        assertEquals("active", lessons.get(0).get("status"));
        assertEquals("Week 2, session 1", lessons.get(2).get("lessonTitle"));
        assertEquals("113", lessons.get(2).get("fromSurah"));
        assertEquals("5", lessons.get(2).get("toAyah"));
        assertEquals("Recitation", app.server.store.childPlanPaths.get((String) huda.get("id")));

        // The child flow has finished, so the tab now lists one dependent. The age entry at index
        // 5 with the male button goes through save and creates a non-child dependent.
        add = openAddScreen(openTab(1));
        fillForm(add, "Omar", "omar_1", 5, R.id.male_rb);
        add.findViewById(R.id.save_btn).performClick();
        // Same effectively-final copy as above, needed so the method reference can be used after
        // add is reassigned.
        AddDependentAdultOrChildActivity adult = add;
        // On a successful save the add screen finishes itself, so isFinishing signals that the
        // server call returned.
        waitWithToast(adult::isFinishing);
        assertEquals(false, dependent("omar_1").get("childDependent"));
        assertTrue(app.server.store.hasPassword((String) dependent("omar_1").get("id"), "password1"));

        // Opening the tab once more checks that both dependents are listed, in the order they were
        // added.
        RecyclerView rows = openTab(2).findViewById(R.id.dependents);
        assertEquals("Huda", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Omar", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aMissingNameOrAgeOrLearningPathIsRefused() {
        AddDependentAdultOrChildActivity add = openAddScreen(openTab(0));
        // A name of only a space counts as empty and is refused with an error on the name field.
        fillForm(add, " ", "omar_1", 5, R.id.male_rb);
        add.findViewById(R.id.save_btn).performClick();
        assertEquals(add.getString(R.string.typeDepFullname), ((TextInputLayout) add.findViewById(R.id.fullnamelayout)).getError().toString());

        // The first age entry is refused by a visible error text rather than by a field error.
        fillForm(add, "Omar", "omar_1", 0, R.id.male_rb);
        add.findViewById(R.id.save_btn).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.errtext).getVisibility());

        fillForm(add, "Huda", "huda_1", 2, R.id.boy_rb);
        add.findViewById(R.id.continue_btn).performClick();
        ChildEducationPrefencesActivity prefs = Robolectric.buildActivity(ChildEducationPrefencesActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        // The test waits until both path rows are bound, so the refusal comes from no path being
        // chosen and not from a list that has not loaded yet.
        AppTestSupport.waitFor(() -> ((RecyclerView) prefs.findViewById(R.id.rvEducationalPath)).getChildCount() == 2);
        prefs.findViewById(R.id.continue_btn).performClick();
        assertEquals(prefs.getString(R.string.educationalpathrequired), ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts reached the server, so the manager still has no
        // dependents.
        assertTrue(app.server.store.dependentsOf((String) manager.get("id")).isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start command's mode, in which the picture is decoded for real
    public void editsNameAvatarAndPassword() throws Exception {
        Map<String, Object> omar = app.server.store.addDependent(manager, "omar_1", "password1", "Omar", false);
        // The edit screen fills its gender and age fields from the dependent's record, so these
        // keys are set before the screen opens.
        omar.put("gender", "male");
        omar.put("childAgePreferanceForEdit", "18-30");
        EditDependentAdultOrChildProfileActivity edit = openEditScreen();
        ((EditText) edit.findViewById(R.id.et_fullname)).setText("Omar Ali");
        // Calling onActivityResult stands for coming back from the gallery with the picture
        // chosen.
        edit.onActivityResult(ChooseImageController.GALLERY_REQUEST_CODE, Activity.RESULT_OK, pictureChosen(edit));

        // a new password from the change-password dialog, which saves the profile
        edit.findViewById(R.id.btn_change_password).performClick();
        Intent ask = shadowOf(edit).getNextStartedActivity();
        ChangePasswordDialog dialog = Robolectric.buildActivity(ChangePasswordDialog.class, ask).setup().get();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("newpassword2");
        ((EditText) dialog.findViewById(R.id.et_confirm_password)).setText("newpassword2");
        dialog.findViewById(R.id.btn_save).performClick();
        // The dialog's result code and intent are handed back to the edit screen by hand, because
        // Robolectric does not pass results between activities that were built separately.
        shadowOf(edit).receiveResult(ask, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        waitWithToast(edit::isFinishing);

        assertEquals("Omar Ali", omar.get("fullName"));
        assertTrue(app.server.store.hasPassword((String) omar.get("id"), "newpassword2"));
        // The server stores the new picture address on the same record map, so it can be read
        // here.
        assertUploaded((String) omar.get("avatarurl"));
    }

    /** In the child flow, a chosen picture is uploaded before the preferences screen opens, when adding and when editing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChildsPictureIsUploadedBeforeThePreferencesWhenAddingAndEditing() throws Exception {
        AddDependentAdultOrChildActivity add = openAddScreen(openTab(0));
        fillForm(add, "Huda", "huda_1", 1, R.id.girl_rb);
        // After the picture is chosen, continue uploads it and only then starts the preferences
        // screen, sending the model under Constants.childData.
        add.onActivityResult(ChooseImageController.GALLERY_REQUEST_CODE, Activity.RESULT_OK, pictureChosen(add));
        add.findViewById(R.id.continue_btn).performClick();
        waitWithToast(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertUploaded(((AddDependentChildOrAdultModel) shadowOf(add).getNextStartedActivity()
                .getParcelableExtra(Constants.childData)).getAvatarUrl());

        // The add flow above stopped at the preferences screen and saved nothing, so this child is
        // the only dependent, as openEditScreen requires.
        Map<String, Object> huda = app.server.store.addDependent(manager, "huda_1", "password1", "Huda", true);
        huda.put("gender", "girl");
        huda.put("childAgePreferanceForEdit", "4-6");
        EditDependentAdultOrChildProfileActivity edit = openEditScreen();
        edit.onActivityResult(ChooseImageController.GALLERY_REQUEST_CODE, Activity.RESULT_OK, pictureChosen(edit));
        edit.findViewById(R.id.continue_btn).performClick();
        waitWithToast(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertUploaded(((AddDependentChildOrAdultModel) shadowOf(edit).getNextStartedActivity()
                .getParcelableExtra(Constants.childData)).getAvatarUrl());
    }

    /** The edit screen of the tab's only dependent, opened from its profile. */
    private EditDependentAdultOrChildProfileActivity openEditScreen() {
        // openTab(1) waits for exactly one row, so these steps hold only while the manager has a
        // single dependent.
        DependentsHostActivity tab = openTab(1);
        tapRow(tab.findViewById(R.id.dependents), 0);
        DependentProfileActivity profile = Robolectric.buildActivity(DependentProfileActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.btn_edit_profile).performClick();
        EditDependentAdultOrChildProfileActivity edit = Robolectric.buildActivity(EditDependentAdultOrChildProfileActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // Idling lets the edit screen's queued loading work finish before the caller types into
        // its fields.
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    /** What the gallery hands back when a picture is chosen. */
    private static Intent pictureChosen(Activity form) throws Exception {
        // An 8x8 PNG written to the cache dir gives the form a real file to read through a file
        // URI.
        java.io.File picture = new java.io.File(form.getCacheDir(), "avatar.png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(picture));
        // Registering the png extension lets a MIME lookup by file extension return image/png for
        // the chosen file.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        return new Intent().setData(android.net.Uri.fromFile(picture));
    }

    /** The avatar address is on the stand-in's upload path, and the file went up there. */
    private void assertUploaded(String avatar) {
        assertTrue(avatar, avatar != null && avatar.startsWith(app.server.baseUrl() + "uploads/"));
        // Cutting the address one character before the base address ends keeps that last character
        // in the key, so the key is the path as the server recorded the upload, and a key that is
        // missing fails with an exception.
        assertTrue(app.server.store.uploads.get(avatar.substring(app.server.baseUrl().length() - 1)).length > 0);
    }

    @Test
    public void showsADependentsCallLogAndDeletesACall() {
        Map<String, Object> omar = app.server.store.addDependent(manager, "omar_1", "password1", "Omar", false);
        // The sid field ties this call record to the dependent, so it appears in that dependent's
        // call log.
        Map<String, Object> call = new java.util.LinkedHashMap<>();
        call.put("cid", "call-1");
        call.put("sid", omar.get("id"));
        call.put("tname", "Amina");
        call.put("date", "2026-12-01");
        call.put("duration", "15:00");
        call.put("recordUrl", app.server.baseUrl() + "media/record-1.mp4");
        app.server.store.calls.add(call);
        DependentsHostActivity tab = openTab(1);
        tapRow(tab.findViewById(R.id.dependents), 0);
        DependentProfileActivity profile = Robolectric.buildActivity(DependentProfileActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        RecyclerView log = profile.findViewById(R.id.rv_call_log);
        AppTestSupport.waitFor(() -> log.getChildCount() == 1);
        assertEquals("Amina", ((TextView) log.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The call has a recording address, and the row shows its player for it.
        assertEquals(View.VISIBLE, log.getChildAt(0).findViewById(R.id.andExoPlayerView).getVisibility());

        log.getChildAt(0).findViewById(R.id.delete).performClick();
        AppTestSupport.waitFor(() -> log.getAdapter().getItemCount() == 0);
        // Deleting the row removes the call record from the server's store, not only from the
        // list.
        assertTrue(app.server.store.calls.isEmpty());
    }

    /** Waits for cond; on time-out, says what the screen last showed in a toast. */
    private static void waitWithToast(java.util.function.BooleanSupplier cond) {
        try {
            AppTestSupport.waitFor(cond);
        } catch (AssertionError e) {
            // The original timeout stays attached as the cause, and the message adds the latest
            // toast, which often says why the screen did not move on.
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** The add screen as the tab's add button opens it, once the suggested user name is in. */
    private static AddDependentAdultOrChildActivity openAddScreen(DependentsHostActivity tab) {
        tab.findViewById(R.id.add_new_dependent).performClick();
        AddDependentAdultOrChildActivity add = Robolectric.buildActivity(AddDependentAdultOrChildActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        // Waiting for the screen's own user name to arrive means that a later fillForm writes
        // after it and is not overwritten by it.
        AppTestSupport.waitFor(() -> ((EditText) add.findViewById(R.id.et_username)).getText().length() > 0);
        return add;
    }

    /** The dependents tab in a plain screen, once its list shows that many rows. */
    private DependentsHostActivity openTab(int rows) {
        DependentsHostActivity tab = Robolectric.buildActivity(DependentsHostActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.dependents);
        // An empty list has no child views to count, so a tab with no dependents waits for the
        // empty view to show instead.
        if (rows == 0) {
            AppTestSupport.waitFor(() -> tab.findViewById(R.id.emptyview).getVisibility() == View.VISIBLE);
        } else {
            AppTestSupport.waitFor(() -> list.getChildCount() == rows);
        }
        return tab;
    }

    private static DependentsListFragment tab(DependentsHostActivity host) {
        // The list fragment is the one hosted in nav_host_fragment.
        return (DependentsListFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The "add balance" item of the tab's options menu (the popup itself is AppCompat's, not shadowed). */
    private static MenuItem addBalanceItem(DependentsHostActivity host) {
        // This popup is built only to inflate the same menu resource and get a MenuItem with the
        // add_balance id; it is never shown.
        PopupMenu menu = new PopupMenu(host, host.findViewById(R.id.options));
        menu.inflate(R.menu.dependent_menue_options);
        return menu.getMenu().findItem(R.id.add_balance);
    }

    private static void fillForm(AddDependentAdultOrChildActivity screen, String name, String username, int age, int type) {
        ((EditText) screen.findViewById(R.id.et_fullname)).setText(name);
        ((EditText) screen.findViewById(R.id.et_username)).setText(username);
        ((EditText) screen.findViewById(R.id.et_password)).setText("password1");
        ((Spinner) screen.findViewById(R.id.ageSpinner)).setSelection(age);
        // Idling runs the spinner's selection callback before the radio button is set, so the
        // callback cannot undo that choice.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) screen.findViewById(type)).setChecked(true);
    }

    private static void tapRow(RecyclerView list, int index) {
        // A row index is only valid once that many rows are bound, and the idle afterwards runs
        // whatever the click posted.
        AppTestSupport.waitFor(() -> list.getChildCount() > index);
        list.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Map<String, Object> dependent(String username) {
        // Every student is searched, the manager included, and the first record with a matching
        // user name is returned.
        List<Map<String, Object>> students = app.server.store.students;
        for (Map<String, Object> student : students) {
            if (username.equals(student.get("username"))) {
                return student;
            }
        }
        throw new AssertionError("no dependent " + username);
    }

    /** The older add and edit forms of a dependent (no picture). */
    @Test
    public void theOlderFormsAddThenEditADependent() {
        AddDependentProfileActivity add = Robolectric.buildActivity(AddDependentProfileActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_fullname)).setText("Omar");
        ((EditText) add.findViewById(R.id.et_username)).setText("omar_1");
        ((EditText) add.findViewById(R.id.et_password)).setText("password1");
        ((RadioButton) add.findViewById(R.id.male_rb)).setChecked(true);
        add.findViewById(R.id.iv_confirm).performClick();
        waitWithToast(add::isFinishing);
        // dependentsOf returns ids, and the first one here is the dependent just created.
        String id = app.server.store.dependentsOf((String) manager.get("id")).get(0);
        Map<String, Object> omar = app.server.store.studentById(id);
        assertEquals("male", omar.get("gender"));

        // The older edit screen reads its dependent from a JSON extra in which the student record
        // sits under the key dependent.
        Intent open = new Intent(add, EditDependentProfileActivity.class)
                .putExtra("DEPENDENT_MODEL", new Gson().toJson(Collections.singletonMap("dependent", omar)));
        EditDependentProfileActivity edit = Robolectric.buildActivity(EditDependentProfileActivity.class, open).setup().get();
        assertEquals("omar_1", ((EditText) edit.findViewById(R.id.et_username)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_fullname)).setText("Omar Ali");
        ((RadioButton) edit.findViewById(R.id.male_rb)).setChecked(true);
        edit.findViewById(R.id.iv_confirm).performClick();
        waitWithToast(edit::isFinishing);
        assertEquals("Omar Ali", omar.get("fullName"));
    }
}
