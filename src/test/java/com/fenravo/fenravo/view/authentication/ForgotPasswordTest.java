/*
 * Drives the forgotten-password flow through real activities under Robolectric. The log in
 * screen's link sends a code for the typed address, the code screen checks it, the reset screen
 * stores a new password, and the done screen returns to log in. Each screen is built from the
 * Intent the previous one started, so the steps must run in order. The code is read straight from
 * the server's store with lastCode. An unknown address must show the server's message and start
 * nothing. AccountPreference.user is cleared after each test so a signed-in account does not carry
 * into the next.
 */
package com.fenravo.fenravo.view.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.Main2Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** Forgot password: a code to the e-mail address, a new password, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void forgetTheAccountInUse() {
        // The user is a static field, so without this reset the account logged in by one test
        // would still be set when the next test in the same JVM starts.
        AccountPreference.user = null;
    }

    /**
     * Builds a fresh log in screen, fills both fields and taps log in. It returns without waiting,
     * so the caller waits for the toast or the next activity itself.
     */
    private static LoginActivity logIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void theCodeLetsTheStudentSetANewPasswordThatReplacesTheOldOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(Store.SEED_EMAIL);
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent next = AppTestSupport.waitForNextActivity(login);
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());

        // The code screen is built from the Intent the log in screen started, so whatever that
        // Intent carries reaches it as in the app. The code typed next is the last one the store
        // issued for the seeded address.
        VerificationActivity codeScreen = Robolectric.buildActivity(VerificationActivity.class, next).setup().get();
        ((EditText) codeScreen.findViewById(R.id.et_otp)).setText(app.server.store.lastCode(Store.SEED_EMAIL));
        codeScreen.findViewById(R.id.btn_submit).performClick();
        next = AppTestSupport.waitForNextActivity(codeScreen);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.et_password)).setText("newSecret99");
        ((EditText) reset.findViewById(R.id.et_password_confirm)).setText("newSecret99");
        reset.findViewById(R.id.btn_reset).performClick();
        next = AppTestSupport.waitForNextActivity(reset);
        assertEquals(ResetPasswordDone.class.getName(), next.getComponent().getClassName());

        ResetPasswordDone done = Robolectric.buildActivity(ResetPasswordDone.class, next).setup().get();
        done.findViewById(R.id.btnHome).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());

        // The old seeded password must now fail with the server's own message and save no user,
        // which shows the reset replaced it rather than adding a second password.
        logIn(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        AppTestSupport.waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AccountPreference.getUser());
        LoginActivity again = logIn(Store.SEED_EMAIL, "newSecret99");
        assertEquals(Main2Activity.class.getName(), AppTestSupport.waitForNextActivity(again).getComponent().getClassName());
    }

    @Test
    public void anUnknownAddressGetsTheServersMessageAndNoCodeScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText("nobody@example.com");
        login.findViewById(R.id.tv_forget_password).performClick();
        // Waits for any toast rather than a fixed delay, because the lookup answers
        // asynchronously; the exact text is checked after.
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No account with nobody@example.com", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the code screen never opened.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
