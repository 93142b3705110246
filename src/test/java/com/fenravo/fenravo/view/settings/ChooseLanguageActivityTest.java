/*
 * Checks the language screen. A language picked from its sheet is shown on the screen, confirmed,
 * stored through Perference, and applied both as the default locale and in the resources'
 * configuration, after which the intro screen starts. The second test recreates the screen while
 * the sheet is open, and expects the sheet to be gone and the language row still able to open a
 * new one.
 */
package com.fenravo.fenravo.view.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenravo.common.Language;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.Intro.IntroActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The language screen: the chosen language is stored and the app restarts in it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void resetLanguage() {
        // The test changes the JVM-wide default locale and the stored language. Both are reset
        // after each test so later tests run in US English with no stored choice.
        Perference.setLang(RuntimeEnvironment.getApplication(), null);
        Locale.setDefault(Locale.US);
    }

    @Test
    public void choosingFrenchStoresItAndRestartsIntoIt() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChooseLanguageActivity.class).putExtra("isStudent", true);
        ChooseLanguageActivity screen = Robolectric.buildActivity(ChooseLanguageActivity.class, open).setup().get();

        screen.findViewById(R.id.langNameTv).performClick();
        AppTestSupport.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        Fragment sheet = screen.getSupportFragmentManager().getFragments().get(0);
        LinearLayout rows = (LinearLayout) sheet.getView();
        // The sheet's root is a LinearLayout of TextViews that each show a language code, and only
        // the row whose text equals the French code is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Language.french.code.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        assertEquals(Language.french.code, ((TextView) screen.findViewById(R.id.langNameTv)).getText().toString());
        screen.findViewById(R.id.confirmationIB).performClick();

        Intent next = AppTestSupport.waitForNextActivity(screen);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The French choice must reach three places: the stored preference, Locale.getDefault and
        // the screen's resource configuration.
        assertEquals("fr", Perference.getLang(screen));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** A language sheet open when the system recreates the screen closes; the language row opens a new one. */
    @Test
    public void anOpenLanguageSheetClosesWhenTheScreenIsRecreated() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChooseLanguageActivity.class).putExtra("isStudent", true);
        ActivityController<ChooseLanguageActivity> controller = Robolectric.buildActivity(ChooseLanguageActivity.class, open).setup();
        controller.get().findViewById(R.id.langNameTv).performClick();
        AppTestSupport.waitFor(() -> !controller.get().getSupportFragmentManager().getFragments().isEmpty());

        Bundle saved = new Bundle();
        // This runs the pause, save, stop and destroy steps of a system recreation, and the new
        // screen gets the bundle through setup(saved).
        controller.pause().saveInstanceState(saved).stop().destroy();
        ChooseLanguageActivity again = Robolectric.buildActivity(ChooseLanguageActivity.class, open).setup(saved).get();
        AppTestSupport.waitFor(() -> again.getSupportFragmentManager().getFragments().isEmpty());
        // A second click after the restored screen drops the sheet shows the row still opens a
        // sheet.
        again.findViewById(R.id.langNameTv).performClick();
        AppTestSupport.waitFor(() -> !again.getSupportFragmentManager().getFragments().isEmpty());
    }
}
