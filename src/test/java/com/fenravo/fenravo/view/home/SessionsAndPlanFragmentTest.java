/*
 * Robolectric test that opens the main screen, switches to the sessions tab and checks that its
 * pager's second page is titled with the plans string and shows the seeded student's recitation
 * plan; MainScreen is reset after the test.
 */
package com.fenravo.fenravo.view.home;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.MainScreen;
import com.fenravo.fenravo.view.Main2Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

/** The sessions tab of the main screen: sessions first, the student's plans second. */
@RunWith(RobolectricTestRunner.class)
public class SessionsAndPlanFragmentTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        MainScreen.reset();
    }

    @Test
    public void theSessionsTabShowsTheStudentsPlansOnItsSecondPage() {
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        main.findViewById(R.id.navigation_sessions).performClick();
        MainScreen.settle(() -> MainScreen.currentTab(main) instanceof SessionsAndPlanFragment);
        ViewPager pager = MainScreen.currentTab(main).getView().findViewById(R.id.viewpager);
        // Page 0 is sessions and page 1 plans, so the title is read at index 1.
        assertEquals(main.getString(R.string.plans), pager.getAdapter().getPageTitle(1).toString());

        pager.setCurrentItem(1);
        // Settles after switching pages because the plans list loads only once the page is shown.
        MainScreen.settle(() -> MainScreen.showsText(pager, "Recitation plan"));
    }
}
