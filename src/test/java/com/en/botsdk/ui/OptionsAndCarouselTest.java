/*
 * Drives the server's "options" and "cards" commands and checks what taps send back. An option tap
 * posts a postback whose payload is the option name. A carousel card has a "Choose" button that
 * posts back and an "Open" button that starts an external view intent for the card's page.
 */
package com.en.botsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.en.botsdk.BotTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Options show their choices and send the tapped one's payload; carousel buttons act by their type. */
@RunWith(RobolectricTestRunner.class)
public class OptionsAndCarouselTest {

    @Rule
    public final BotTestSupport bot = new BotTestSupport();

    @Test
    public void tappingAnOptionSendsItsPayload() {
        ChatActivity chat = bot.launch();

        // The server turns the comma-separated names into one option each, under the prompt "Pick
        // one:".
        BotTestSupport.send(chat, "options Red, Green");
        BotTestSupport.waitForText(chat, "Pick one:");
        BotTestSupport.waitForExactText(chat, "Red");
        BotTestSupport.waitForExactText(chat, "Green").performClick();

        BotTestSupport.waitForText(chat, "You chose: Green");
        // A tapped option goes out as a postback carrying the option's payload, not as typed text.
        assertEquals("postback", bot.lastReceived().get("type"));
        assertEquals("Green", bot.lastReceived().get("postback"));
    }

    @Test
    public void carouselButtonsPostBackOrOpenTheirPage() {
        ChatActivity chat = bot.launch();

        BotTestSupport.send(chat, "cards Alpha, Beta");
        BotTestSupport.waitForExactText(chat, "Alpha");
        // The position indicator shows the first of two cards.
        BotTestSupport.waitForText(chat, "Card 1 of 2");
        BotTestSupport.waitForExactText(chat, "Choose Alpha").performClick();
        BotTestSupport.waitForText(chat, "You chose: Alpha");
        assertEquals("Alpha", bot.lastReceived().get("postback"));

        BotTestSupport.waitForExactText(chat, "Open Alpha").performClick();
        // The next started activity is read at once, without waiting, unlike the link test that
        // waits for it.
        Intent opened = shadowOf(chat).getNextStartedActivity();
        // The "Open" button hands the page to any viewer through ACTION_VIEW with the URL as data;
        // it does not use the chat's web screen.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(bot.server.baseUrl() + "/pages/Alpha", opened.getDataString());
    }
}
