package com.fenravo.fenravo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.OnboardingTest;
import com.fenravo.fenravo.view.authentication.LoginActivity;
import com.fenravo.fenravo.view.plan.MyPreferenceFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Reaches the main screen as a student does: the login screen, then the app's next launch. */
public final class MainScreen {

    private MainScreen() {
    }

    /**
     * Logs in on the login screen, starts the app again from its splash screen and opens where it
     * leads. The phone-state permission the home tab asks for is already granted.
     */
    public static Main2Activity open(String login, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_email)).setText(login);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitForNextActivity(screen);
        Intent next = OnboardingTest.followSplash();
        return Robolectric.buildActivity(Main2Activity.class, next).setup().get();
    }

    /** The fragment of the bottom tab on show. */
    public static Fragment currentTab(Main2Activity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Swipes a home screen's slider to the first ad whose link is of this type, and taps it. */
    public static void tapAd(View home, List<Map<String, Object>> served, String linkType) {
        ViewPager2 ads = home.findViewById(R.id.ads_vb);
        settle(() -> ads.getAdapter() != null && ads.getAdapter().getItemCount() > 0);
        int position = 0;
        while (!((String) served.get(position).get("url")).contains(Uri.encode("type=" + linkType))) {
            position++;
        }
        ads.setCurrentItem(position, false);
        int shown = position;
        RecyclerView pages = (RecyclerView) ads.getChildAt(0);
        settle(() -> pages.findViewHolderForAdapterPosition(shown) != null);
        pages.findViewHolderForAdapterPosition(shown).itemView.findViewById(R.id.add_image).performClick();
    }

    /** Lets the app run, its clock included (so screens lay out and animations end), until the condition holds. */
    public static void settle(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Whether a shown view under root has this text. */
    public static boolean showsText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Forgets what the main screen keeps across screens in static fields. */
    public static void reset() {
        SocketClientListener.closeSocket();
        MyPreferenceFragment.normalPaths.clear();
        MyPreferenceFragment.languagePreferance.clear();
    }
}
