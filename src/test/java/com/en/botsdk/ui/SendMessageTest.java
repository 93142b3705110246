/*
 * Follows one typed message from start to finish: it shows at once in the view model as a
 * SENDER_TEXT bubble, leaves the pending list once the server acknowledges it, and draws the
 * server's echo reply. The chat then acknowledges that reply by its ack. A second test checks that
 * whitespace-only input is dropped before it reaches the list or the server.
 */
package com.en.botsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.en.botsdk.BotTestSupport;
import com.en.botsdk.MessageListAdapter;
import com.en.botsdk.chat.ChatViewModel2;
import com.en.botsdk.ui.models.UserMessage;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A typed message shows as the user's bubble, the server acknowledges it, and the bot answers. */
@RunWith(RobolectricTestRunner.class)
public class SendMessageTest {

    @Rule
    public final BotTestSupport bot = new BotTestSupport();

    @Test
    public void sentTextIsShownAcknowledgedAndAnswered() {
        ChatActivity chat = bot.launch();
        ChatViewModel2 viewModel = BotTestSupport.viewModel(chat);

        BotTestSupport.send(chat, "hello there");

        // Read right after send with get(), so the message must already be in the list without
        // waiting for the server.
        UserMessage sent = viewModel.getMessageList().stream().filter(m -> "hello there".equals(m.message)).findFirst().get();
        assertEquals(MessageListAdapter.SENDER_TEXT, sent.messageType);
        assertNotNull(BotTestSupport.waitForExactText(chat, "hello there"));
        // A sent message stays pending until the server acknowledges it.
        AppTestSupport.waitFor(() -> viewModel.getPendingMessages().isEmpty());
        BotTestSupport.waitForText(chat, "You said: hello there");
        assertEquals("hello there", bot.lastReceived().get("text"));
        // The chat acknowledges the bot's answer in turn.
        Map<String, Object> answer = bot.conversation().sent.get(bot.conversation().sent.size() - 1);
        // The chat reports the bot's last answer as delivered by sending back its ack.
        AppTestSupport.waitFor(() -> bot.conversation().delivered.contains(answer.get("ack")));
    }

    @Test
    public void blankInputIsNotSent() {
        ChatActivity chat = bot.launch();
        ChatViewModel2 viewModel = BotTestSupport.viewModel(chat);
        int shown = viewModel.getMessageList().size();

        BotTestSupport.send(chat, "   ");

        // Whitespace-only text adds nothing to the list.
        assertEquals(shown, viewModel.getMessageList().size());
        BotTestSupport.send(chat, "ping");
        BotTestSupport.waitForText(chat, "You said: ping");
        // Sending "ping" afterwards and finding exactly one message received shows that the blank
        // input never reached the server.
        assertEquals(1, bot.conversation().received.size());
    }
}
