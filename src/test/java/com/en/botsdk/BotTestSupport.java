/*
 * A JUnit rule. Before each test it starts a BotServer, seeds its store and sets
 * ChatBotConfig.SERVER_URL to the server's base URL. After each test it disconnects the socket,
 * clears the config singleton and stops the server. Tests call launch to open the chat from a
 * Robolectric caller activity, drive it with send, attach and the waiting helpers, and read what
 * the server got through conversation or lastReceived. Each UI step ends with idle, which runs
 * main-looper tasks due within the next 20 ms.
 */
package com.en.botsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.en.botsdk.base.SocketProvider;
import com.en.botsdk.chat.ChatViewModel2;
import com.en.botsdk.ui.ChatActivity;
import com.en.botsdk.ui.ChatBotConfig;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import standin.bot.BotServer;
import standin.bot.BotStore;

/**
 * Runs the bot server stand-in for one test, points the SDK at it, launches the chat as the
 * README's example does, and finds what the chat shows. Resets the SDK's singletons afterwards.
 */
@SuppressWarnings("unchecked")
public class BotTestSupport extends ExternalResource {

    /**
     * Also the second half of userId, e.g. the id ends in "_student-42".
     */
    public static final String USER = "student-42";

    public BotServer server;
    /**
     * Set by launch: the activity passed to init, from which launchBot starts the chat.
     */
    public Activity caller;
    /** The last launched chat's lifecycle. */
    public ActivityController<ChatActivity> chatScreen;

    @Override
    protected void before() throws Throwable {
        server = BotServer.start(0);
        server.store.seed();
        // Set before launch, so the SDK connects to this server.
        ChatBotConfig.SERVER_URL = server.baseUrl();
    }

    @Override
    protected void after() {
        // A fresh config for the next test, which the socket holder (it keeps the config) uses too.
        SocketProvider.getInstance().disconnect();
        // Order matters: instance is cleared before getInstance is called for the socket holder.
        // The holder therefore receives what getInstance yields after the reset, not the config
        // this test used.
        try {
            Field instance = ChatBotConfig.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field config = SocketProvider.class.getDeclaredField("config");
            config.setAccessible(true);
            config.set(SocketProvider.getInstance(), ChatBotConfig.getInstance());
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of leaving a singleton set for the next one.
            throw new AssertionError(e);
        }
        // Stopped last, after the socket was disconnected from it.
        server.stop();
    }

    /** The README's example, from a caller screen: init, then launchBot; returns the chat once it greets. */
    public ChatActivity launch() {
        // setup() takes the caller through its lifecycle up to resumed.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatBotConfig bot = ChatBotConfig.getInstance();
        bot.init(BotStore.DEMO_BOT_KEY, null, true, BotStore.DEMO_BRANDING_KEY, caller, USER,
                20, false, Constants.LanguageAlignment.LTR, null, null, 12, null);
        bot.launchBot();
        // Robolectric records started activities without running them. The intent launchBot
        // started is captured here and used to build the real ChatActivity.
        Intent intent = AppTestSupport.waitForNextActivity(caller);
        chatScreen = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity chat = chatScreen.get();
        // Returns only once the server's first message has reached the screen.
        waitForText(chat, "Hello! I am Demo Bot");
        return chat;
    }

    public String userId() {
        return BotStore.DEMO_BOT_KEY + "_" + USER;
    }

    public BotStore.Conversation conversation() {
        return server.store.conversation(userId());
    }

    /** Types the text into the chat's input and taps send. */
    public static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.bot_input)).setText(text);
        chat.findViewById(R.id.bot_send).performClick();
        idle();
    }

    /** Waits until the chat shows a text containing the given one, and returns its view. */
    public static TextView waitForText(Activity chat, String text) {
        // A one-slot array lets the lambda, which may only capture effectively final locals, hand
        // back the match it found.
        TextView[] found = new TextView[1];
        AppTestSupport.waitFor(() -> (found[0] = findText(chat, text)) != null);
        return found[0];
    }

    /** Waits until the chat shows exactly the given text (a button, a card title), and returns its view. */
    public static TextView waitForExactText(Activity chat, String text) {
        // Same as waitForText but compares with equals instead of contains, so "Yes" does not
        // match "Yes please".
        TextView[] found = new TextView[1];
        AppTestSupport.waitFor(() -> (found[0] = findText(chat, text, true)) != null);
        return found[0];
    }

    /** The shown view whose text contains the given one, after scrolling the chat to its end. */
    public static TextView findText(Activity chat, String text) {
        return findText(chat, text, false);
    }

    private static TextView findText(Activity chat, String text, boolean exact) {
        RecyclerView list = chat.findViewById(R.id.bot_messages);
        // The list builds views only for positions on screen, so scrolling to the last item puts
        // the newest message into the view tree. An empty or missing list is left as is.
        if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        // Lets the scroll and layout run before the tree is searched.
        idle();
        return find(chat.getWindow().getDecorView(), text, exact);
    }

    private static TextView find(View view, String text, boolean exact) {
        // Hidden or gone views are skipped with all their children, so text in a collapsed part
        // never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, so where several match, the later child in
            // each group is returned.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = find(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The chat screen's view model, which keeps the messages and the ones waiting for their ack. */
    public static ChatViewModel2 viewModel(ChatActivity chat) {
        Fragment fragment = chat.getSupportFragmentManager().findFragmentById(R.id.container);
        // Built on the fragment in R.id.container, so it returns the instance already held in that
        // fragment's store, if there is one.
        return new ViewModelProvider(fragment).get(ChatViewModel2.class);
    }

    /** Picks the file in the chat's attach screen, as the system picker would return it. */
    public static void attach(ChatActivity chat, File file) {
        chat.findViewById(R.id.bot_attach).performClick();
        // Reads the intent the attach tap started for a result. If the tap started none, this is
        // null and this line throws.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        // Answers that intent with OK and the file's Uri as data.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** The last message the user sent, as the server received it. */
    public Map<String, Object> lastReceived() {
        BotStore.Conversation conversation = conversation();
        // Locks the conversation while reading, so the list is not read while other code holding
        // the same lock changes it.
        synchronized (conversation) {
            List<Map<String, Object>> received = conversation.received;
            // Null when nothing was received; otherwise the message entry of the newest record.
            return received.isEmpty() ? null : (Map<String, Object>) received.get(received.size() - 1).get("message");
        }
    }

    public static void idle() {
        // Advances the main looper's clock by 20 ms and runs what comes due. Longer delays need
        // more idle calls or a waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
