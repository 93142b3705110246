/*
 * Launches the chat and checks its first state: ChatFragment sits in the container, the bot's name
 * from the server fills the header, and the input hint is built from that name.
 */
package com.en.botsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.en.botsdk.BotTestSupport;
import com.en.botsdk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A caller launches the bot as the README shows: the chat opens and the bot greets. */
@RunWith(RobolectricTestRunner.class)
public class LaunchBotTest {

    @Rule
    public final BotTestSupport bot = new BotTestSupport();

    @Test
    public void launchOpensTheChatWithTheWelcome() {
        ChatActivity chat = bot.launch();

        // The fragment is present as soon as launch returns, before any server answer arrives.
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChatFragment);
        // The name arrives from the server, so the test waits for it before reading the header.
        BotTestSupport.waitForText(chat, "Demo Bot");
        assertEquals("Demo Bot", ((TextView) chat.findViewById(R.id.bot_header_title)).getText().toString());
        // The hint embeds the bot name, so it checks that the name was threaded into the input as
        // well as the header.
        assertEquals("Ask Demo Bot…", ((TextView) chat.findViewById(R.id.bot_input)).getHint().toString());
    }
}
