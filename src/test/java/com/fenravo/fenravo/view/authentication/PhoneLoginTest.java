/*
 * Exercises phone-number log in, phone sign-up, and verifying a new number for a signed-in
 * account. openPhoneLogin goes from the log in screen to the phone screen. sendCode types a local
 * number, taps next and returns the code screen built from the started Intent. typeCode enters a
 * code and submits it. The code the app should accept is read from the server's store with
 * lastCode, keyed by the full number, which is the +966 prefix joined to the local digits typed.
 * Students in the store are edited directly before a test so a known phone maps to the seeded
 * account.
 */
package com.fenravo.fenravo.view.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.util.Map;

import standin.Store;

/** Logging in, or signing up, with a phone number and the code the stand-in sends to it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    /**
     * The full number; the tests type it without the +966 prefix, as 501234567.
     */
    static final String PHONE = "+966501234567";

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void forgetTheAccountInUse() {
        // AccountPreference.user is static, so it is cleared here to keep one test's login out of
        // the next.
        AccountPreference.user = null;
    }

    /** From the e-mail log in screen to the code screen, for the phone typed (Saudi numbers). */
    static VerificationMobileActivity sendCode(Activity phoneScreen, String localNumber) {
        ((EditText) phoneScreen.findViewById(R.id.et_phone)).setText(localNumber);
        // Works for any screen that has et_phone and btn_next, which is how the sign-up and
        // activate tests reuse it.
        phoneScreen.findViewById(R.id.btn_next).performClick();
        // If the tap shows a message instead of moving on, this wait or the class check below
        // fails the test.
        Intent next = AppTestSupport.waitForNextActivity(phoneScreen);
        assertEquals(VerificationMobileActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VerificationMobileActivity.class, next).setup().get();
    }

    static LoginWithMobileActivity openPhoneLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.mobileLogin).performClick();
        // The click starts the phone screen synchronously, so the Intent is read at once without
        // waiting.
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(LoginWithMobileActivity.class, next).setup().get();
    }

    /**
     * Only types and taps; the caller waits for the result, because the check answers
     * asynchronously.
     */
    static void typeCode(Activity codeScreen, String code) {
        ((EditText) codeScreen.findViewById(R.id.et_otp)).setText(code);
        codeScreen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aKnownPhoneLogsInWithTheSentCodeAfterAWrongOneIsRefused() {
        Map<String, Object> student = app.server.store.students.get(0);
        // Gives the first seeded student this phone, so the number is known and logs in to that
        // account.
        student.put("phone", PHONE);

        VerificationMobileActivity codeScreen = sendCode(openPhoneLogin(), "501234567");
        String code = app.server.store.lastCode(PHONE);
        // Picks a code certain to differ from the real one: 1111 if the real code is 0000,
        // otherwise 0000.
        typeCode(codeScreen, code.equals("0000") ? "1111" : "0000");
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The code is not correct", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(codeScreen).getNextStartedActivity());
        assertNull(AccountPreference.getUser());

        // The same code screen is reused after the refusal, so it must stay open and accept a
        // second try.
        typeCode(codeScreen, code);
        Intent next = AppTestSupport.waitForNextActivity(codeScreen);
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(student.get("id"), AccountPreference.getUser().getId());
        assertEquals(PHONE, AccountPreference.getUser().getPhone());
    }

    @Test
    public void aNewPhoneSignsUpCompletesItsDataAndReachesTheMainScreen() {
        LoginWithMobileActivity phoneLogin = openPhoneLogin();
        // textView2 is the phone screen's link to sign-up; the activate test below checks that it
        // is hidden in that mode.
        phoneLogin.findViewById(R.id.textView2).performClick();
        RegisterMobileActivity register = Robolectric.buildActivity(RegisterMobileActivity.class,
                shadowOf(phoneLogin).getNextStartedActivity()).setup().get();

        VerificationMobileActivity codeScreen = sendCode(register, "551112222");
        // An unknown number leads to CompleteUserDataActivity instead of the main screen, so the
        // new account still needs its name, e-mail and gender.
        typeCode(codeScreen, app.server.store.lastCode("+966551112222"));
        Intent next = AppTestSupport.waitForNextActivity(codeScreen);
        assertEquals(CompleteUserDataActivity.class.getName(), next.getComponent().getClassName());

        CompleteUserDataActivity completeData = Robolectric.buildActivity(CompleteUserDataActivity.class, next).setup().get();
        ((EditText) completeData.findViewById(R.id.et_userName)).setText("Huda Salem");
        ((EditText) completeData.findViewById(R.id.et_email)).setText("huda@example.com");
        completeData.findViewById(R.id.male_lin).performClick();
        completeData.findViewById(R.id.btn_next).performClick();
        next = AppTestSupport.waitForNextActivity(completeData);
        assertEquals(RegisterDoneActivity.class.getName(), next.getComponent().getClassName());

        RegisterDoneActivity done = Robolectric.buildActivity(RegisterDoneActivity.class, next).setup().get();
        done.findViewById(R.id.btnHome).performClick();
        assertEquals(Main2Activity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Huda Salem", AccountPreference.getUser().getFullName());
        assertEquals("+966551112222", AccountPreference.getUser().getPhone());
        // New students are appended, so the last entry is the one just created.
        Map<String, Object> stored = app.server.store.students.get(app.server.store.students.size() - 1);
        assertEquals("huda@example.com", stored.get("email"));
    }

    @Test
    public void aSignedInStudentVerifiesANewPhoneNumberForTheAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(Store.SEED_EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText(Store.SEED_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitForNextActivity(login);

        // The action extra Activate opens the phone screen for the account already logged in; the
        // check below shows the sign-up link is gone there.
        Intent activate = new Intent(login, LoginWithMobileActivity.class).putExtra("action", "Activate");
        LoginWithMobileActivity phoneScreen = Robolectric.buildActivity(LoginWithMobileActivity.class, activate).setup().get();
        assertEquals(android.view.View.GONE, phoneScreen.findViewById(R.id.textView2).getVisibility());
        VerificationMobileActivity codeScreen = sendCode(phoneScreen, "509876543");
        typeCode(codeScreen, app.server.store.lastCode("+966509876543"));

        assertEquals(Main2Activity.class.getName(), AppTestSupport.waitForNextActivity(codeScreen).getComponent().getClassName());
        assertEquals(Store.SEED_EMAIL, AccountPreference.getUser().getEmail());
        // The number lands on the seeded account, the one logged in, and no new student is added.
        assertEquals("+966509876543", app.server.store.students.get(0).get("phone"));
        assertEquals(Boolean.TRUE, app.server.store.students.get(0).get("mobileActivated"));
    }

    @Test
    public void anInvalidNumberIsRefusedBeforeAnyCodeIsSent() {
        LoginWithMobileActivity phoneScreen = openPhoneLogin();
        ((EditText) phoneScreen.findViewById(R.id.et_phone)).setText("12");
        phoneScreen.findViewById(R.id.btn_next).performClick();

        assertEquals("Enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phoneScreen).getNextStartedActivity());
        // No code is stored for the number the short input would make, so nothing reached the
        // server.
        assertNull(app.server.store.lastCode("+96612"));
    }
}
