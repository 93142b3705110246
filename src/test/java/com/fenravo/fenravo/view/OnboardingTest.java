/*
 * Robolectric tests of a new user's start. followSplash lets the splash finish and returns the
 * screen it starts, which depends on whether a language was already chosen. The first test picks
 * Arabic, then checks that the intro is translated and right-to-left and that its buttons step the
 * pager and the progress bar through to the log-in screen. The second test picks French from the
 * intro's own picker, which stores the language and restarts the intro with a toast. lastFragment
 * and clickRow find the picker's fragment and tap a row by its text; forgetTheLanguage resets the
 * stored language and default locale after each test.
 */
package com.fenravo.fenravo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenravo.common.Language;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.testing.MainScreen;
import com.fenravo.fenravo.view.Intro.IntroActivity;
import com.fenravo.fenravo.view.authentication.LoginActivity;
import com.fenravo.fenravo.view.settings.ChooseLanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

/** A new user's start: splash, the language choice, the onboarding pages, and the language picker there. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @After
    public void forgetTheLanguage() {
        // Clearing both the stored language and the JVM default locale lets each test start in the
        // same language.
        Perference.setLang(RuntimeEnvironment.getApplication(), "");
        Locale.setDefault(Locale.US);
    }

    /** The app's resources in this language. */
    public static Context inLocale(String language) {
        // Works on a copy of the configuration, so setting its locale does not change the
        // application's own.
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return RuntimeEnvironment.getApplication().createConfigurationContext(config);
    }

    public static Intent followSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by two seconds so the splash's delayed step runs; the
        // splash must have finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void newUserChoosesArabicThenGoesThroughTheOnboardingRightToLeftToEmailLogin() {
        // Marks the language as not yet chosen, so the splash leads to the language picker.
        SharedPrefUtil.getSharedPref(RuntimeEnvironment.getApplication()).write("isSelectLang", false);
        Intent choice = followSplash();
        assertEquals(ChooseLanguageActivity.class.getName(), choice.getComponent().getClassName());
        ChooseLanguageActivity language = Robolectric.buildActivity(ChooseLanguageActivity.class, choice).setup().get();
        language.findViewById(R.id.langNameTv).performClick();
        // Runs posted work so the picker fragment is attached before lastFragment reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows are matched by their text, which here is the code of Language.arabic.
        clickRow((ViewGroup) lastFragment(language).getView(), Language.arabic.getCode());
        language.findViewById(R.id.confirmationIB).performClick();
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        Context arabic = inLocale("ar");
        // Checks that Arabic differs from English, so the next assertion would fail if the intro
        // stayed in English.
        assertNotEquals(inLocale("en").getString(R.string.sign_up), arabic.getString(R.string.sign_up));
        assertEquals(arabic.getString(R.string.sign_up), ((TextView) intro.findViewById(R.id.sign_up_but)).getText().toString());
        assertTrue(MainScreen.showsText(intro.findViewById(R.id.onboarding_pages), arabic.getString(R.string.onboarding_title_1)));
        assertEquals(View.LAYOUT_DIRECTION_RTL, intro.getWindow().getDecorView().getLayoutDirection());

        ViewPager pages = intro.findViewById(R.id.onboarding_pages);
        ProgressBar progress = intro.findViewById(R.id.stepsProgressBar);
        View start = intro.findViewById(R.id.start);
        assertEquals(4, pages.getAdapter().getCount());
        // The expected values fit (page + 1) × 25 for four pages: page 0 gives 25, page 1 gives
        // 50, page 3 gives 100.
        assertEquals(25, progress.getProgress());
        assertEquals(View.GONE, start.getVisibility());

        intro.findViewById(R.id.sign_up_but).performClick();
        // In this flow sign_up_but moves one page forward; login_but then goes to the last page,
        // where start appears and login_but hides.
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
        clickRow((ViewGroup) lastFragment(intro).getView(), "Français");
        // Runs the posted language change and restart before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fr", Perference.getLang(RuntimeEnvironment.getApplication()));
        assertTrue(intro.isFinishing());
        Intent restart = shadowOf(intro).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("languageChanged", false));

        // Building the restarted intro with languageChanged set to true is what shows the French
        // toast.
        Robolectric.buildActivity(IntroActivity.class, restart).setup();
        assertEquals("La langue a été changée Français", ShadowToast.getTextOfLatestToast());
    }

    public static Fragment lastFragment(FragmentActivity screen) {
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is the one shown most recently; an empty list
        // throws.
        return shown.get(shown.size() - 1);
    }

    public static void clickRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only direct TextView children are checked, and contentEquals compares any
            // CharSequence text, styled or not.
            if (row instanceof TextView && text.contentEquals(((TextView) row).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
