package com.fenravo.fenravo.view.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sign-up screen's Facebook, Google and Twitter buttons, whose services this build lacks. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void eachProviderSaysItIsNotAvailableAndSignsNobodyIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Register1Activity register = Robolectric.buildActivity(Register1Activity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        int[] buttons = {R.id.btn_facebook, R.id.btn_google, R.id.btn_twitter};
        String[] names = {"Facebook", "Google", "Twitter"};
        for (int i = 0; i < buttons.length; i++) {
            register.findViewById(buttons[i]).performClick();
            AppTestSupport.waitFor(() -> true);
            assertEquals("Sign-in with " + names[i] + " is not available in this version", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(AccountPreference.getUser());
    }
}
