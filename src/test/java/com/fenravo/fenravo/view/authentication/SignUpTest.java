package com.fenravo.fenravo.view.authentication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing up with full data: Register1Activity, then the two steps of AuthenticationActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** From the log in screen's "register" link to the sign-up form's first step. */
    static AuthenticationActivity openSignUp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Register1Activity register = Robolectric.buildActivity(Register1Activity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        register.findViewById(R.id.btn_with_email).performClick();
        Intent next = shadowOf(register).getNextStartedActivity();
        return Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
    }

    static int currentStep(AuthenticationActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void aPhoneAlreadyRegisteredIsRefusedWithTheServersMessage() {
        app.server.store.students.get(0).put("phone", "+966501234567");
        AuthenticationActivity signUp = openSignUp();
        ((EditText) signUp.findViewById(R.id.et_fullname)).setText("Sara Ahmed");
        ((EditText) signUp.findViewById(R.id.et_phone)).setText("501234567");
        signUp.findViewById(R.id.btn_next).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("This phone number is already registered", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.registerStep2Fragment, currentStep(signUp));
    }
}
