/*
 * Checks e-mail and password log in end to end. typeAndLogIn builds the log in screen, fills it
 * and taps the button, then each test waits for the outcome. A good login must open Main2Activity,
 * store the user and a non-empty access token in AccountPreference, and make the next launch
 * through the splash go straight to the main screen. A wrong password must show the server's
 * message and store no user. Empty fields must be flagged on the field itself before any activity
 * starts.
 */
package com.fenravo.fenravo.view.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.OnboardingTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** Logging in with e-mail and password against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private LoginActivity typeAndLogIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void seededStudentLogsInAndTheNextLaunchOpensTheMainScreen() {
        LoginActivity login = typeAndLogIn(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        Intent next = AppTestSupport.waitForNextActivity(login);

        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(Store.SEED_EMAIL, AccountPreference.getUser().getEmail());
        assertTrue(AccountPreference.getAccessToken().length() > 0);
        // followSplash relaunches through the splash; reaching Main2Activity shows the saved login
        // carries into a new launch.
        assertEquals(Main2Activity.class.getName(), OnboardingTest.followSplash().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        // Types the seeded username, not the e-mail, into the e-mail field; the expected message
        // is the wrong-password one.
        typeAndLogIn(Store.SEED_USERNAME, "not-the-password");
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(AccountPreference.getUser());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = typeAndLogIn("", Store.SEED_PASSWORD);
        assertEquals("This field is required", ((EditText) login.findViewById(R.id.et_email)).getError().toString());

        // A second tap with the e-mail still empty. Then the e-mail is filled and the password
        // emptied, so the password field's own error is checked separately.
        login.findViewById(R.id.btn_login).performClick();
        ((EditText) login.findViewById(R.id.et_email)).setText(Store.SEED_EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText("");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("This field is required", ((EditText) login.findViewById(R.id.et_password)).getError().toString());
        // Across all three taps no activity was started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
