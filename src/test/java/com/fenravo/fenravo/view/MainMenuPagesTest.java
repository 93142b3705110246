/*
 * Robolectric tests of pages opened from the main screen: the support bot button, the Read Quran
 * menu entry, and the about-us and terms entries under the about group. Each opened intent must
 * target WebViewActivity or AboutUsActivity with the expected URL extra. webPage then builds the
 * web screen, takes the URL its WebView loaded, and fetches that URL over HTTP to check that the
 * server really serves the page. clickSideMenuChild expands a group before tapping one of its
 * children, which clickSideMenu in Main2ActivityTest does not need to do.
 */
package com.fenravo.fenravo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.fenravo.common.Constants;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.MainScreen;
import com.fenravo.fenravo.view.info.AboutUsActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.Store;

/** The main screen's pages: the support bot, Read Quran, and the "about" entries of the side menu. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuPagesTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        MainScreen.reset();
    }

    /** Clicks the side menu's child entry at this position of the group with this id. */
    private static void clickSideMenuChild(Main2Activity main, String groupId, int child) {
        ExpandableListView menu = main.findViewById(R.id.navigation_expanded_lv);
        ExpandableListAdapter entries = menu.getExpandableListAdapter();
        for (int group = 0; group < entries.getGroupCount(); group++) {
            if (groupId.equals(entries.getGroup(group))) {
                // The group must be expanded first; otherwise the child has no flat position in
                // the list.
                menu.expandGroup(group);
                int position = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
                // The child index is passed as the item id, as the group index is in
                // clickSideMenu.
                menu.performItemClick(entries.getChildView(group, child, false, null, menu), position, child);
                return;
            }
        }
        throw new AssertionError("no side menu entry " + groupId);
    }

    /** Opens the page as the web screen does and fetches what it loads: the page must answer 200; returns its text. */
    public static String webPage(Intent page) throws java.io.IOException {
        // Builds the web screen from the intent, then reads the URL its WebView last loaded
        // through Robolectric's shadow.
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        String url = shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
        // A plain HTTP request to the same URL checks that the server answers it. The URL is the
        // assertion message, so a failure names the page.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(url, 200, http.getResponseCode());
        try (java.io.InputStream in = http.getInputStream()) {
            // Reads the whole body and decodes it as UTF-8.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void supportBotOpensTheBotPageWithTheUsersAttributes() throws Exception {
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        main.findViewById(R.id.engati).performClick();
        Intent page = AppTestSupport.waitForNextActivity(main);

        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        Map<String, Object> student = app.server.store.students.get(0);
        String url = page.getStringExtra("URL");
        // The bot URL must start under the server's static path with a bot_key query, and must
        // carry the student's id, the seeded email and the full name, joined with the separators
        // shown.
        assertTrue(url, url.startsWith(Constants.SERVER_URL + "static/standalone/standalone.html?bot_key="));
        assertTrue(url, url.contains("md_id=" + student.get("id") + "::md_email=" + Store.SEED_EMAIL));
        assertTrue(url, url.contains("::md_name=" + student.get("fullName") + "%7D"));
        assertTrue(webPage(page).contains("<h1>Support</h1>"));
    }

    @Test
    public void readQuranOpensTheQuranPages() throws Exception {
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        Main2ActivityTest.clickSideMenu(main, "quran");
        Intent page = AppTestSupport.waitForNextActivity(main);

        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constants.SERVER_URL + "quran", page.getStringExtra("URL"));
        String quran = webPage(page);
        // The page lists the surahs in order; only the first two and the last one are checked, and
        // the last must close the document.
        assertTrue(quran.contains("<li>Al-Fatihah</li><li>Al-Baqarah</li>"));
        assertTrue(quran.endsWith("<li>An-Nas</li></ol></body></html>"));
    }

    @Test
    public void aboutUsAndTermsOpenFromTheSideMenu() throws Exception {
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        // Child 0 of the about group opens AboutUsActivity, and child 2 opens the terms in the web
        // screen.
        clickSideMenuChild(main, "about fenravo", 0);
        assertEquals(AboutUsActivity.class.getName(), AppTestSupport.waitForNextActivity(main).getComponent().getClassName());

        clickSideMenuChild(main, "about fenravo", 2);
        Intent terms = AppTestSupport.waitForNextActivity(main);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(Constants.TERMS_Student, terms.getStringExtra("URL"));
        // the terms are a page of the server the app is pointed at
        assertTrue(webPage(terms).contains("<h1>Terms and conditions</h1>"));
    }
}
