/*
 * Checks that the three social buttons on the sign-up screen only show a not-available message,
 * start nothing and sign nobody in. It also checks CompleteDataActivity, the form for a provider
 * account with no student, which fills in from its data extra and sends the form. The form test
 * builds that activity directly with a HashMap extra, since no provider can start it here. It
 * expects the server to refuse the provider and send the screen back to log in.
 */
package com.fenravo.fenravo.view.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.hbb20.CountryCodePicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** The sign-up screen's Facebook, Google and Twitter buttons, whose services this build lacks, and the form a provider's new account leads to. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void eachProviderSaysItIsNotAvailableAndSignsNobodyIn() {
        Register1Activity register = SignUpTest.openRegister();

        // buttons and names are parallel arrays: the name at each index is the one that button's
        // message must carry.
        int[] buttons = {R.id.btn_facebook, R.id.btn_google, R.id.btn_twitter};
        String[] names = {"Facebook", "Google", "Twitter"};
        for (int i = 0; i < buttons.length; i++) {
            register.findViewById(buttons[i]).performClick();
            // Lets each click's pending work run before its toast is read. If a click showed no
            // toast, the latest would still be the previous message and the check would fail.
            AppTestSupport.waitFor(() -> true);
            assertEquals("Sign-in with " + names[i] + " is not available in this version", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(AccountPreference.getUser());
    }

    /** What a provider's account with no student leads to: the complete-data form, filled in and sent. */
    @Test
    public void completeDataOpensAndSendsTheFormToTheServer() {
        // The data extra the form reads: fullName prefills the name field, and providerType comes
        // back in the server's refusal.
        HashMap<String, String> provided = new HashMap<>();
        provided.put("fullName", "Sara Ahmed");
        provided.put("providerUserId", "g-1");
        provided.put("providerType", "google");
        CompleteDataActivity form = Robolectric.buildActivity(CompleteDataActivity.class,
                new Intent().putExtra("data", provided)).setup().get();
        assertEquals("Sara Ahmed", ((EditText) form.findViewById(R.id.et_fullname)).getText().toString());
        assertTrue(form.findViewById(R.id.emaillayout).isShown());

        ((EditText) form.findViewById(R.id.et_email)).setText("sara@example.com");
        ((CountryCodePicker) form.findViewById(R.id.countryCodePicker)).setFullNumber("+201001234567");
        ((RadioButton) form.findViewById(R.id.female)).setChecked(true);
        form.findViewById(R.id.terms).performClick();
        form.findViewById(R.id.btn_sign_up).performClick();

        // no provider can vouch for the account here: the server says so and the screen goes to log-in
        Intent next = AppTestSupport.waitForNextActivity(form);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The message carries providerType exactly as it was sent, in lower case.
        assertEquals("Sign-in with google is not available", ShadowToast.getTextOfLatestToast());
    }
}
