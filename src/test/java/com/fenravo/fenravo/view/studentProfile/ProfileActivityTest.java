/*
 * Exercises the profile screens against the student records in the test rule's server store.
 * signIn places a seeded student in AccountPreference as the logged-in user. Each test then opens
 * ProfileActivity, EditProfileActivity or the login screen, and checks the shown fields, the
 * records written back to store.students and store.uploads, and the cached user. Recreation tests
 * save and restore a controller's state and look for the restored dialog fragments through shown
 * and pathsShown. The deletion tests go through the password field and a SweetAlert confirmation,
 * and a successful deletion restarts at the splash screen.
 */
package com.fenravo.fenravo.view.studentProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.Intro.IntroActivity;
import com.fenravo.fenravo.view.OnboardingTest;
import com.fenravo.fenravo.view.SplashActivity;
import com.fenravo.fenravo.view.authentication.VerificationActivity;
import com.fenravo.fenravo.view.plan.MyPreferenceFragment;
import com.fenravo.fenravo.view.plan.while_call.StudentPlansDialogFragment;
import com.fenravo.fenravo.viewModel.EditProfileViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.fenravo.fenravo.view.authentication.LoginActivity;

import standin.Store;

import static org.robolectric.Shadows.shadowOf;

/** My profile: shown from the stand-in, edited and saved there, and the account deleted. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** Signs a stand-in student in as the log-in screen stores it. */
    public static User signIn(AppTestSupport app, int index) {
        Map<String, Object> record = app.server.store.students.get(index);
        Gson gson = new Gson();
        // The store record goes to JSON and back through Gson, so User receives the fields whose
        // JSON names match its own. The access token from the store's signIn is set before
        // registerData saves the user.
        User user = gson.fromJson(gson.toJson(record), User.class);
        user.setAccessToken(app.server.store.signIn(record));
        AccountPreference.registerData(user);
        return user;
    }

    @Test
    public void profileShowsTheStudentsData() {
        // The seeded record is changed before signing in, so the city shown must come from that
        // record.
        app.server.store.students.get(0).put("city", "Cairo");
        signIn(app, 0);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppTestSupport.waitFor(() -> true);

        assertEquals("Sara Ahmed", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Store.SEED_EMAIL, ((TextView) profile.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("Cairo", ((TextView) profile.findViewById(R.id.tv_city)).getText().toString());
    }

    /** Both preference dialogs, the session one showing its normal-call paths, come back when the system recreates the screen. */
    @Test
    public void thePreferenceDialogsComeBackWhenTheScreenIsRecreated() {
        signIn(app, 0);
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        // Both preference dialogs are opened on the same screen, and the session dialog only
        // counts as shown once its path list has an adapter.
        controller.get().findViewById(R.id.sessionPreference).performClick();
        controller.get().findViewById(R.id.myEducationPreferences).performClick();
        AppTestSupport.waitFor(() -> shown(controller.get(), MyPreferenceFragment.class) && pathsShown(controller.get()));

        Bundle saved = new Bundle();
        // The first screen is torn down the way the system does before recreation. The second is
        // built from the saved bundle, so both dialogs must come back from the restored fragment
        // state.
        controller.pause().saveInstanceState(saved).stop().destroy();
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup(saved).get();

        AppTestSupport.waitFor(() -> shown(again, MyPreferenceFragment.class) && pathsShown(again));
    }

    /** A last normal call the server keeps without a reading type still lists the paths to pick from. */
    @Test
    public void aLastNormalCallWithoutAReadingTypeStillListsThePaths() {
        signIn(app, 0);
        Map<String, Object> last = new LinkedHashMap<>();
        last.put("type", "normal");
        last.put("normalPaths", List.of("recitationCorrection"));
        // Call preferences are keyed by student id. This entry has a type and normalPaths but no
        // reading type.
        app.server.store.callPreferences.put((String) app.server.store.students.get(0).get("id"), last);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        profile.findViewById(R.id.sessionPreference).performClick();

        AppTestSupport.waitFor(() -> pathsShown(profile));
    }

    private static boolean shown(ProfileActivity profile, Class<? extends Fragment> dialog) {
        // A fragment counts as shown only when it is of the given class and has created its view.
        return profile.getSupportFragmentManager().getFragments().stream().anyMatch(f -> dialog.isInstance(f) && f.getView() != null);
    }

    private static boolean pathsShown(ProfileActivity profile) {
        // Only session dialogs whose view holds rvReadingPath with an adapter set pass, so a
        // dialog whose list has no adapter yet does not count.
        return profile.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof StudentPlansDialogFragment && f.getView() != null)
                .anyMatch(f -> f.getView().findViewById(R.id.rvReadingPath) != null
                        && ((RecyclerView) f.getView().findViewById(R.id.rvReadingPath)).getAdapter() != null);
    }

    @Test
    public void anUnverifiedEmailShowsAnActivateLinkThatOpensTheVerification() {
        // With mailActivated false, the e-mail row must offer the activate link.
        app.server.store.students.get(0).put("mailActivated", false);
        signIn(app, 0);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppTestSupport.waitFor(() -> true);
        TextView activate = profile.findViewById(R.id.tv_email_activate);
        assertEquals(profile.getString(R.string.activate), activate.getText().toString());
        // A width above zero checks that the link was laid out and not only marked visible.
        assertTrue(activate.isShown() && activate.getWidth() > 0);

        activate.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());
        // The verification screen receives the account's e-mail under the verificationData key.
        assertEquals(Store.SEED_EMAIL, next.getStringExtra(VerificationActivity.verificationData));
    }

    @Test
    public void editingNameCountryAndAvatarIsSavedOnTheServer() throws Exception {
        signIn(app, 0);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        AppTestSupport.waitFor(() -> true);
        ((EditText) edit.findViewById(R.id.et_fullname)).setText("Sara Hassan");
        ((CountryCodePicker) edit.findViewById(R.id.et_country)).setCountryForNameCode("EG");
        ((android.widget.RadioGroup) edit.findViewById(R.id.type_rg)).check(R.id.female_rb);
        ((CountryCodePicker) edit.findViewById(R.id.countryCodePicker)).setFullNumber("+201001234567");
        File avatar = File.createTempFile("avatar", ".png");
        // A three-byte temp file is handed to the view model as the avatar. Its .png suffix is
        // what the stored avatarUrl is checked to end with.
        Files.write(avatar.toPath(), new byte[]{1, 2, 3});
        new ViewModelProvider(edit).get(EditProfileViewModel.class).setProfileImage(avatar);

        edit.findViewById(R.id.iv_confirm).performClick();
        // The edit screen finishing marks the save as done before the store is read.
        AppTestSupport.waitFor(edit::isFinishing);

        Map<String, Object> stored = app.server.store.students.get(0);
        assertEquals("Sara Hassan", stored.get("fullName"));
        assertEquals("EG", stored.get("country"));
        assertTrue(((String) stored.get("avatarUrl")).endsWith(".png"));
        assertEquals(1, app.server.store.uploads.size());
        // The cached user must carry the new name as well as the store record.
        assertEquals("Sara Hassan", AccountPreference.getUser().getFullName());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /** A dependent, with no e-mail of its own, logs in with its user name and edits its profile. */
    @Test
    public void aDependentEditsItsProfile() {
        // The returned map is the dependent's record, which the last assertion reads for the saved
        // name.
        Map<String, Object> omar = app.server.store.addDependent(app.server.store.students.get(0), "omar_1", "password1", "Omar", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText("omar_1");
        ((EditText) login.findViewById(R.id.et_password)).setText("password1");
        login.findViewById(R.id.btn_login).performClick();
        // The login counts as done once it starts its next screen.
        AppTestSupport.waitForNextActivity(login);

        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The dependent has no e-mail, so the field stays empty.
        assertEquals("", ((EditText) edit.findViewById(R.id.et_email)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_fullname)).setText("Omar Said");
        edit.findViewById(R.id.iv_confirm).performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals("Omar Said", omar.get("fullName"));
    }

    @Test
    public void anEmptyNameShowsTheValidationAndSendsNothing() {
        signIn(app, 0);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        AppTestSupport.waitFor(() -> true);
        ((EditText) edit.findViewById(R.id.et_fullname)).setText("  ");

        edit.findViewById(R.id.iv_confirm).performClick();

        assertEquals(edit.getString(R.string.full_name_required),
                ((TextInputLayout) edit.findViewById(R.id.fullnamelayout)).getError().toString());
        assertFalse(edit.isFinishing());
        // The stored record keeps its seeded name, which shows nothing was sent.
        assertEquals("Sara Ahmed", app.server.store.students.get(0).get("fullName"));
    }

    @Test
    public void deletingTheAccountWipesItAndRestartsAtOnboarding() {
        signIn(app, 0);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppTestSupport.waitFor(() -> true);
        // The password field stays hidden until the delete button is pressed, and then it shows
        // while the account details hide.
        assertFalse(profile.findViewById(R.id.passwordLayout).isShown());
        profile.findViewById(R.id.btDeleteAccount).performClick();
        assertTrue(profile.findViewById(R.id.passwordLayout).isShown());
        assertFalse(profile.findViewById(R.id.account_details).isShown());
        ((TextInputLayout) profile.findViewById(R.id.passwordLayout)).getEditText().setText(Store.SEED_PASSWORD);
        profile.findViewById(R.id.confirmationIB).performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_button).performClick();

        // A one-element array lets the lambda pass the found intent out, since a lambda can only
        // capture effectively final locals. The start is read from the application's shadow rather
        // than the profile's.
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(AccountPreference.getUser());
        // With the user cleared, following the splash screen must lead to the intro screen.
        assertEquals(IntroActivity.class.getName(), OnboardingTest.followSplash().getComponent().getClassName());
        // No student record may keep the seeded e-mail after deletion.
        assertNull(app.server.store.students.stream().filter(s -> Store.SEED_EMAIL.equals(s.get("email"))).findAny().orElse(null));
    }

    @Test
    public void aWrongPasswordKeepsTheAccount() {
        int accounts = app.server.store.students.size();
        signIn(app, 0);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppTestSupport.waitFor(() -> true);
        profile.findViewById(R.id.btDeleteAccount).performClick();
        ((TextInputLayout) profile.findViewById(R.id.passwordLayout)).getEditText().setText("nope");
        profile.findViewById(R.id.confirmationIB).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_button).performClick();
        // Waits for any toast before its text is checked.
        AppTestSupport.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Wrong password", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Both the cached user and the store's student count must be unchanged.
        assertEquals(Store.SEED_EMAIL, AccountPreference.getUser().getEmail());
        assertEquals(accounts, app.server.store.students.size());
    }
}
