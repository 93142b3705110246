/*
 * Drives the chat screen against the test server that BotTestSupport runs. Each test launches
 * ChatActivity, pushes bot events or sends user input, waits for text on screen, and then checks
 * what the server stored or last received. botResponse builds the envelope of a pushed event, so
 * tests only vary its ack and its message body. The two rules give each test a fresh bot setup and
 * a scratch folder, so no state carries between tests.
 */
package com.en.botsdk.ui;

import static org.junit.Assert.assertEquals;

import com.en.botsdk.BotTestSupport;
import com.en.botsdk.R;
import com.en.botsdk.chat.ChatViewModel2;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The rules the chat rests on: acks, unknown types, autofill options, failed uploads, history. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    @Rule
    public final BotTestSupport bot = new BotTestSupport();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds one pushed bot event. The ack is the value the duplicate test repeats, and user_id
     * matches the id the pushes are addressed to.
     */
    private Map<String, Object> botResponse(String ack, Map<String, Object> message) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("ack", ack);
        response.put("bot_ref", 90);
        response.put("message", message);
        response.put("sender", "bot");
        response.put("user_id", bot.userId());
        return response;
    }

    @Test
    public void aBotMessageDeliveredTwiceIsShownOnce() {
        ChatActivity chat = bot.launch();
        ChatViewModel2 viewModel = BotTestSupport.viewModel(chat);

        bot.server.push(bot.userId(), botResponse("notice-1", Map.of("type", "text", "text", "Office closes at five")));
        BotTestSupport.waitForText(chat, "Office closes at five");
        // This push has the same ack and text as the first one, so the chat should drop it rather
        // than add a second row.
        bot.server.push(bot.userId(), botResponse("notice-1", Map.of("type", "text", "text", "Office closes at five")));
        // The chat keeps only the latest of the events it has not handled yet: let it take this one.
        long handled = System.currentTimeMillis() + 500;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > handled);
        // A later message with a fresh ack. Once it shows, the duplicate before it has been
        // handled, so the count below is final.
        bot.server.push(bot.userId(), botResponse("notice-2", Map.of("type", "text", "text", "Back tomorrow")));
        BotTestSupport.waitForText(chat, "Back tomorrow");

        assertEquals(1, viewModel.getMessageList().stream().filter(m -> "Office closes at five".equals(m.message)).count());
    }

    @Test
    public void aMessageTypeTheChatCannotShowSaysSo() {
        ChatActivity chat = bot.launch();

        bot.server.push(bot.userId(), botResponse("poll-1", Map.of("type", "poll", "text", "Vote now")));

        BotTestSupport.waitForText(chat, chat.getString(R.string.error_msg_not_supported));
    }

    @Test
    public void typedTextMatchingAnAutofillOptionSendsItsPayload() {
        ChatActivity chat = bot.launch();
        // auto_fill marks these options as ones typed text may pick. The single option has the
        // text "Yes please" and the payload CONFIRM.
        Map<String, Object> options = Map.of("type", "options", "auto_fill", true, "data", Map.of("message", "Shall I book it?",
                "options", List.of(Map.of("text", "Yes please", "payload", "CONFIRM", "type", "postback"))));
        bot.server.push(bot.userId(), botResponse("ask-1", options));
        BotTestSupport.waitForText(chat, "Shall I book it?");

        // This differs from the option text only in case, so a match shows that the comparison
        // ignores case.
        BotTestSupport.send(chat, "yes PLEASE");

        BotTestSupport.waitForText(chat, "You chose: CONFIRM");
        // The bot receives the option's text as written, not as typed, and answers with the
        // option's payload.
        assertEquals("Yes please", bot.lastReceived().get("text"));
    }

    @Test
    public void aRefusedUploadTellsTheBotTheFileFailed() throws Exception {
        ChatActivity chat = bot.launch();

        // newFile creates the file with no bytes, and the chat refuses that empty upload.
        BotTestSupport.attach(chat, folder.newFile("empty.pdf"));

        BotTestSupport.waitForText(chat, "Your file did not arrive");
        assertEquals("error", bot.lastReceived().get("name"));
        assertEquals(0, bot.server.store.uploads.size());
    }

    @Test
    public void aFileThatCannotBeReadTellsTheBotTheFileFailed() {
        ChatActivity chat = bot.launch();

        // This path is never created on disk, so the chat cannot read the file.
        BotTestSupport.attach(chat, new File(folder.getRoot(), "moved-away.pdf"));

        BotTestSupport.waitForText(chat, "Your file did not arrive");
        assertEquals("error", bot.lastReceived().get("name"));
    }

    @Test
    public void theChatShowsItsHistoryWhenOpenedAgain() {
        ChatActivity chat = bot.launch();
        BotTestSupport.send(chat, "remember me");
        BotTestSupport.waitForText(chat, "You said: remember me");
        // The first chat screen is taken all the way to destroyed before a new one is launched.
        bot.chatScreen.pause().stop().destroy();

        ChatActivity again = bot.launch();

        BotTestSupport.waitForText(again, "You said: remember me");
        // The reopened screen shows the history, but the server still holds only the one message,
        // so nothing was sent again.
        assertEquals(1, bot.conversation().received.size());
    }
}
