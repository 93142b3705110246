// Bot server stand-in state (see BotServer): the bots with their webchat parameters and welcome,
// branding elements, uploaded attachments and each user's conversation, all in memory.
package standin.bot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BotStore {

    public static final String DEMO_BOT_KEY = "demo-bot";
    public static final String DEMO_BRANDING_KEY = "demo-branding";

    /** An uploaded file. */
    public static final class Upload {
        public final String id;
        public final String name;
        public final String mimeType;
        public final byte[] bytes;

        Upload(String id, String name, String mimeType, byte[] bytes) {
            this.id = id;
            this.name = name;
            this.mimeType = mimeType;
            this.bytes = bytes;
        }
    }

    /** One user's chat: what they sent, what the bot sent, which bot messages they acknowledged. */
    public static final class Conversation {
        public final List<Map<String, Object>> received = new ArrayList<>();
        public final List<Map<String, Object>> sent = new ArrayList<>();
        public final Set<String> delivered = ConcurrentHashMap.newKeySet();
        boolean welcomed;
        int botRef;
    }

    /** Bot key to its webchat parameters (snake_case, as the SDK reads them). */
    public final Map<String, Map<String, Object>> bots = new ConcurrentHashMap<>();
    public final Map<String, String> welcomes = new ConcurrentHashMap<>();
    /** Branding key to its elements' values. */
    public final Map<String, Map<String, String>> brandings = new ConcurrentHashMap<>();
    public final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    public final Map<String, Conversation> conversations = new ConcurrentHashMap<>();

    public Conversation conversation(String userId) {
        return conversations.computeIfAbsent(String.valueOf(userId), id -> new Conversation());
    }

    /** The demo bot and its branding. */
    public void seed() {
        Map<String, Object> bot = new LinkedHashMap<>();
        bot.put("bot_name", "Demo Bot");
        bot.put("theme_color", "#00796B");
        bot.put("header_text_color", "#FFFFFF");
        bot.put("header_description", "Replies in seconds");
        bot.put("chat_bubble_color", "#00796B");
        bot.put("chat_bubble_text_color", "#FFFFFF");
        bot.put("bot_bubble_color", "#F1F3F4");
        bot.put("bot_response_bubble_text_color", "#202124");
        bot.put("button_selector_color", "#00796B");
        bot.put("input_area_suggestion_text", "Ask Demo Bot…");
        bot.put("remove_branding", false);
        bots.put(DEMO_BOT_KEY, bot);
        welcomes.put(DEMO_BOT_KEY, "Hello! I am Demo Bot. Send me a message, \"options red, green\", "
                + "\"cards one, two\" or \"link a page\", or attach a file.");
        Map<String, String> branding = new LinkedHashMap<>();
        branding.put("ENGATI_PLATFORM_NAME", "Demo Platform");
        branding.put("ENGATI_WEBCHAT_THEME_COLOR", "#00796B");
        branding.put("ENGATI_WEBSITE_URL", "/pages/about");
        branding.put("ENGATI_ICON_URL", "");
        brandings.put(DEMO_BRANDING_KEY, branding);
    }
}
