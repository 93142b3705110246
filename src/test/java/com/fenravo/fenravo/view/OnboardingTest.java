package com.fenravo.fenravo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenravo.common.view.LanguageOptionFragment;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.view.Intro.IntroActivity;
import com.fenravo.fenravo.view.authentication.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A new user's start: splash, the onboarding pages, and the language picker there. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @After
    public void forgetTheLanguage() {
        Perference.setLang(RuntimeEnvironment.getApplication(), "");
    }

    public static Intent followSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void newUserGoesFromSplashThroughOnboardingToEmailLogin() {
        Intent next = followSplash();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        ViewPager pages = intro.findViewById(R.id.onboarding_pages);
        ProgressBar progress = intro.findViewById(R.id.stepsProgressBar);
        View start = intro.findViewById(R.id.start);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(25, progress.getProgress());
        assertEquals(View.GONE, start.getVisibility());

        intro.findViewById(R.id.sign_up_but).performClick();
        assertEquals(1, pages.getCurrentItem());
        assertEquals(50, progress.getProgress());

        intro.findViewById(R.id.login_but).performClick();
        assertEquals(3, pages.getCurrentItem());
        assertEquals(100, progress.getProgress());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.login_but).getVisibility());

        start.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingALanguageStoresItAndRestartsWithAToast() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.language_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LanguageOptionFragment sheet = (LanguageOptionFragment) intro.getSupportFragmentManager().getFragments().get(
                intro.getSupportFragmentManager().getFragments().size() - 1);
        clickRow((ViewGroup) sheet.getView(), "Français");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fr", Perference.getLang(RuntimeEnvironment.getApplication()));
        assertTrue(intro.isFinishing());
        Intent restart = shadowOf(intro).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("languageChanged", false));

        Robolectric.buildActivity(IntroActivity.class, restart).setup();
        assertEquals("La langue a été changée Français", ShadowToast.getTextOfLatestToast());
    }

    private static void clickRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView && text.contentEquals(((TextView) row).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
