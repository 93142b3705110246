/*
 * A JUnit rule that starts a local BackendServer with seeded data before each test, points the
 * app's static URLs at it, and marks the language as chosen so the app skips language selection.
 * It stops the server afterwards. waitFor is the shared way to wait: it runs main-looper work
 * until a condition holds. logIn and waitForNextActivity build on it to pass the log-in screen and
 * catch the next intent.
 */
package com.fenravo.fenravo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenravo.common.Constants;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.authentication.LoginActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.BackendServer;
import standin.Store;

/**
 * Runs the backend stand-in for one test on free loopback ports, points the app's settings at it,
 * and waits for the app's answers on the main looper. The app is past its first launch: the
 * language is chosen.
 */
public class AppTestSupport extends ExternalResource {

    /**
     * Public, so that tests can seed, inspect and push through the store and the socket.
     */
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        // Ports 0 take free ports, so tests do not collide on fixed ones.
        server = BackendServer.start(0, 0);
        server.store.seed();
        Constants.SERVER_URL = server.baseUrl();
        Constants.SOCKET_URL = server.socketUrl();
        // The flag the app checks to tell whether the language has been chosen.
        SharedPrefUtil.getSharedPref(RuntimeEnvironment.getApplication()).write("isSelectLang", true);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        // Each round runs queued main-looper work, then sleeps 10 ms so server threads can answer.
        // Only queued work runs; the clock is not moved forward.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // Thirty seconds of wall time, measured from the first check.
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
        // One more run after success, so the work that the condition's change posted also
        // completes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another screen, and returns that screen's intent. */
    /** Logs the seeded student in through the log-in screen; returns once it starts the next screen. */
    public static void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(Store.SEED_EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText(Store.SEED_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // Returns once the log-in screen starts any next screen, whichever it is.
        waitForNextActivity(login);
    }

    public static Intent waitForNextActivity(Activity activity) {
        // A one-element array lets the lambda keep the intent. getNextStartedActivity removes the
        // intent it returns, so the same call's result must be the one returned.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
