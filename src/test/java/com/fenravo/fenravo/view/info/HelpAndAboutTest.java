/*
 * Robolectric tests for the help and about screens. The help test waits for three topics from the
 * test server, lays the list out by hand so its rows exist, taps the first and checks that a
 * WebViewActivity is started with that topic's URL, whose page carries the topic heading. The
 * about test signs the student in, waits for the about text, then checks that the more button
 * opens the about page the same way.
 */
package com.fenravo.fenravo.view.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.view.MainMenuPagesTest;
import com.fenravo.fenravo.view.WebViewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help topics from the stand-in open their pages; About us shows the about text and its page. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndAboutTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void signOut() {
        SignedInStudent.signOut();
    }

    @Test
    public void helpTopicsOpenTheirPages() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView topics = help.findViewById(R.id.rec_help);
        // The topics come from the server, so the test waits for all three before reading rows.
        AppTestSupport.waitFor(() -> topics.getAdapter().getItemCount() == 3);
        // Measuring and laying out by hand makes the RecyclerView create its row views; getChildAt
        // would return null without this.
        topics.measure(0, 0);
        topics.layout(0, 0, 480, 1600);
        assertEquals("How do I book a session?", ((TextView) topics.getChildAt(0).findViewById(R.id.help_title_tv)).getText().toString());

        topics.getChildAt(0).findViewById(R.id.container_layout).performClick();
        Intent page = AppTestSupport.waitForNextActivity(help);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL is the server's base URL plus the topic's path, help/1 for the first topic.
        assertEquals(app.server.baseUrl() + "help/1", page.getStringExtra("URL"));
        // MainMenuPagesTest.webPage is used to check that the page at that URL carries the topic's
        // heading.
        assertTrue(MainMenuPagesTest.webPage(page).contains("<h1>How do I book a session?</h1>"));
    }

    @Test
    public void aboutUsShowsItsText() throws Exception {
        // Only the about screen signs in first; the help screen is opened without a session.
        SignedInStudent.signIn(app);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView text = about.findViewById(R.id.tv_about);
        AppTestSupport.waitFor(() -> text.getText().toString().startsWith("Fenravo connects students"));

        about.findViewById(R.id.btn_more).performClick();
        Intent page = AppTestSupport.waitForNextActivity(about);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(app.server.baseUrl() + "about/", page.getStringExtra("URL"));
        assertTrue(MainMenuPagesTest.webPage(page).contains("Fenravo connects students"));
    }
}
