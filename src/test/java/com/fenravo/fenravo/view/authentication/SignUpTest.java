/*
 * Covers the full-data sign-up path. The log in screen's register link opens Register1Activity,
 * and its e-mail button opens AuthenticationActivity, whose navigation graph holds the
 * name-and-phone step and then the e-mail, password and gender step. currentStep reads the graph's
 * current destination; the tests use it to wait for the second step or to check that a refused
 * phone stays on the first. signUpMona is public and static so other test classes can create an
 * account the same way. It declines the fingerprint dialog before the main screen starts. Tests
 * then read the created student from the end of the store's students list.
 */
package com.fenravo.fenravo.view.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.studentProfile.ProfileActivity;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Signing up with full data: Register1Activity, then the two steps of AuthenticationActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void forgetTheAccountInUse() {
        // AccountPreference.user is static, so it is cleared here to keep a signed-up account out
        // of the next test.
        AccountPreference.user = null;
    }

    /** The sign-up screen, as the log in screen's "register" link opens it. */
    static Register1Activity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // The link starts Register1Activity synchronously, so the started Intent is read at once.
        return Robolectric.buildActivity(Register1Activity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** From the log in screen's "register" link to the sign-up form's first step. */
    public static AuthenticationActivity openSignUp() {
        Register1Activity register = openRegister();
        // The e-mail button is the path to AuthenticationActivity's form.
        register.findViewById(R.id.btn_with_email).performClick();
        Intent next = shadowOf(register).getNextStartedActivity();
        return Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
    }

    static int currentStep(AuthenticationActivity activity) {
        // The form's steps are fragments inside this NavHostFragment; the returned id is a
        // destination id such as R.id.registerStep2Fragment.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void theSignUpScreensLogInLinkShowsAndLeadsBackToLogIn() {
        Register1Activity register = openRegister();
        TextView logIn = register.findViewById(R.id.tv_login);
        assertEquals(register.getString(R.string.have_an_account_log_in), logIn.getText().toString());
        // isShown alone passes for a view laid out with zero size, so the height is checked too.
        assertTrue(logIn.isShown() && logIn.getHeight() > 0);

        logIn.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhoneAlreadyRegisteredIsRefusedWithTheServersMessage() {
        // Makes the number typed below, with the +966 prefix, belong to the first seeded student.
        app.server.store.students.get(0).put("phone", "+966501234567");
        AuthenticationActivity signUp = openSignUp();
        ((EditText) signUp.findViewById(R.id.et_fullname)).setText("Sara Ahmed");
        ((EditText) signUp.findViewById(R.id.et_phone)).setText("501234567");
        signUp.findViewById(R.id.btn_next).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("This phone number is already registered", ShadowToast.getTextOfLatestToast());
        // After the refusal the form stays on the name-and-phone step.
        assertEquals(R.id.registerStep2Fragment, currentStep(signUp));
    }

    /** Signs Mona Idris up with full data through the sign-up steps; returns the screen it then starts. */
    public static Intent signUpMona() {
        AuthenticationActivity signUp = openSignUp();
        ((EditText) signUp.findViewById(R.id.et_fullname)).setText("Mona Idris");
        ((EditText) signUp.findViewById(R.id.et_phone)).setText("512345678");
        signUp.findViewById(R.id.btn_next).performClick();
        // Moves on only once the phone is accepted and navigation reaches the second step; the
        // fields below exist only in that step's view.
        AppTestSupport.waitFor(() -> currentStep(signUp) == R.id.registrationsStep3Fragment);

        ((EditText) signUp.findViewById(R.id.et_email)).setText("mona.idris@example.com");
        ((EditText) signUp.findViewById(R.id.et_password)).setText("moonlight8");
        signUp.findViewById(R.id.female_rb).performClick();
        signUp.findViewById(R.id.btn_next).performClick();
        // The device has a fingerprint reader: the app offers fingerprint log in; not now.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Returns the started Intent without building the activity, so each caller decides whether
        // to open it.
        return AppTestSupport.waitForNextActivity(signUp);
    }

    @Test
    public void fullDataMakesTheAccountOpensTheMainScreenAndTheAccountCanLogInAgain() {
        Intent next = signUpMona();

        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Mona Idris", AccountPreference.getUser().getFullName());
        Map<String, Object> stored = app.server.store.students.get(app.server.store.students.size() - 1);
        assertEquals("mona.idris@example.com", stored.get("email"));
        // The phone typed as 512345678 is stored with the +966 prefix.
        assertEquals("+966512345678", stored.get("phone"));
        assertEquals("female", stored.get("gender"));

        // Clears the saved account so the next login starts from nothing; a success then proves
        // the password was stored.
        AccountPreference.completeLogout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText("mona.idris@example.com");
        ((EditText) login.findViewById(R.id.et_password)).setText("moonlight8");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitForNextActivity(login);
        assertNotNull(AccountPreference.getUser());
    }

    /** The e-mail's code, sent at sign-up, verifies it from My profile's "activate". */
    @Test
    public void theCodeSentAtSignUpVerifiesTheEmailFromMyProfile() {
        signUpMona();
        // The code was issued during sign-up, so it can be read before the profile is opened.
        String code = app.server.store.lastCode("mona.idris@example.com");
        assertNotNull(code);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The wait covers the profile loading the account; only then is the activate link checked
        // as visible and tapped.
        AppTestSupport.waitFor(() -> profile.findViewById(R.id.tv_email_activate).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.tv_email_activate).performClick();
        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        ((EditText) verify.findViewById(R.id.et_otp)).setText(code);
        verify.findViewById(R.id.btn_submit).performClick();

        assertEquals(Main2Activity.class.getName(), AppTestSupport.waitForNextActivity(verify).getComponent().getClassName());
        // The newest student, the one just signed up, is now marked as having a verified e-mail.
        assertEquals(true, app.server.store.students.get(app.server.store.students.size() - 1).get("mailActivated"));
    }

    @Test
    public void aShortPasswordIsRefusedBeforeTheAccountIsSent() {
        // The count is kept so the end can show that no student was added.
        int accounts = app.server.store.students.size();
        AuthenticationActivity signUp = openSignUp();
        ((EditText) signUp.findViewById(R.id.et_fullname)).setText("Mona Idris");
        ((EditText) signUp.findViewById(R.id.et_phone)).setText("512345678");
        signUp.findViewById(R.id.btn_next).performClick();
        AppTestSupport.waitFor(() -> currentStep(signUp) == R.id.registrationsStep3Fragment);

        ((EditText) signUp.findViewById(R.id.et_email)).setText("mona.idris@example.com");
        ((EditText) signUp.findViewById(R.id.et_password)).setText("short");
        signUp.findViewById(R.id.male_rb).performClick();
        signUp.findViewById(R.id.btn_next).performClick();
        // Its condition holds at once; the wait only lets pending tasks run before the field's
        // error is read.
        AppTestSupport.waitFor(() -> true);

        assertEquals("The password must have at least 8 characters",
                ((com.google.android.material.textfield.TextInputLayout) signUp.findViewById(R.id.password_til)).getError().toString());
        // The count is unchanged, so the short password never reached the server.
        assertEquals(accounts, app.server.store.students.size());
    }
}
