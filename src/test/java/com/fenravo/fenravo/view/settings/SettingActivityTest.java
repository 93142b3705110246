/*
 * Two end-to-end checks of the settings screen. The first signs the first seeded student in
 * directly, flips the video switch and saves. It then reads that student's record in
 * app.server.store to see the flag written, and opens a fresh SettingActivity to see the switch
 * restored. The second starts from Main2Activity, reaches settings through the side menu and picks
 * a language from the sheet. It then follows the restart through SplashActivity back to
 * Main2Activity and checks the bottom bar title in that locale.
 */
package com.fenravo.fenravo.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.fenravo.common.Language;
import com.fenravo.common.LanguageEnumsKt;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.MainScreen;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.Main2ActivityTest;
import com.fenravo.fenravo.view.OnboardingTest;
import com.fenravo.fenravo.view.SplashActivity;
import com.fenravo.fenravo.view.studentProfile.ProfileActivityTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import standin.Store;

/** The call setting, stored on the server, and the app language. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        // Resets the main-screen helper, the stored language and the default locale, so later
        // tests start in US English whatever this one chose.
        MainScreen.reset();
        Perference.setLang(RuntimeEnvironment.getApplication(), "");
        Locale.setDefault(Locale.US);
    }

    @Test
    public void changingTheCallSettingIsStoredAndShownNextTime() {
        ProfileActivityTest.signIn(app, 0);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With an always-true condition this call only lets pending loading run before the switch
        // is read.
        AppTestSupport.waitFor(() -> true);
        SwitchCompat video = settings.findViewById(R.id.enableVideoRecording);
        assertFalse(video.isChecked());

        video.setChecked(true);
        settings.findViewById(R.id.save_changes_but).performClick();
        AppTestSupport.waitFor(settings::isFinishing);
        // The voice flag must still read false after the save, so changing one switch has to leave
        // the other unchanged on the server.
        assertEquals(true, app.server.store.students.get(0).get("enableVideoRecording"));
        assertEquals(false, app.server.store.students.get(0).get("enableVoiceRecording"));

        // A second, separate activity shows that the checked state comes back from storage rather
        // than from the first screen's views; the wait allows for that load to finish.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppTestSupport.waitFor(() -> ((SwitchCompat) again.findViewById(R.id.enableVideoRecording)).isChecked());
    }

    @Test
    public void aStudentChangesTheLanguageHereAndComesBackSignedInToTheMainScreenInIt() {
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        // back to a language chosen before, too
        for (Language language : new Language[]{Language.arabic, Language.french, Language.arabic}) {
            // Each pass reopens settings from the current main screen, because choosing a language
            // restarts the app and a new Main2Activity replaces the old one.
            Main2ActivityTest.clickSideMenu(main, "settings");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, AppTestSupport.waitForNextActivity(main)).setup().get();
            settings.findViewById(R.id.langNameTv).performClick();
            // Idling the main looper lets the language sheet attach before lastFragment looks for
            // it.
            shadowOf(Looper.getMainLooper()).idle();
            OnboardingTest.clickRow((ViewGroup) OnboardingTest.lastFragment(settings).getView(), language.getCode());
            // Picking a row restarts through SplashActivity; followSplash then gives the intent
            // that leads on to Main2Activity.
            assertEquals(SplashActivity.class.getName(), AppTestSupport.waitForNextActivity(settings).getComponent().getClassName());

            Intent next = OnboardingTest.followSplash();
            assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
            main = Robolectric.buildActivity(Main2Activity.class, next).setup().get();
            // The sessions title is compared with the string resolved in that language's own
            // locale, so a locale left over from the previous pass would fail here.
            assertEquals(OnboardingTest.inLocale(LanguageEnumsKt.getLanguageCode(language)).getString(R.string.sessions),
                    ((BottomNavigationView) main.findViewById(R.id.bottom_nav_view)).getMenu().findItem(R.id.navigation_sessions).getTitle().toString());
        }
        // Checked only after the loop, which ends on Arabic, so the final screen must be laid out
        // right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
    }
}
