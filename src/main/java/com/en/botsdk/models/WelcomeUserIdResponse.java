package com.en.botsdk.models;

import com.en.botsdk.ui.ChatBotConfig;

/** The client's reply to welcome_msg, carrying the token built from the welcome payload. */
public class WelcomeUserIdResponse {
    public String bot_key;
    public String user_id;
    public String key;
    public String channel = "mobile";

    public WelcomeUserIdResponse(ChatBotConfig config) {
        bot_key = config.getBotKey();
        user_id = config.getUserId();
        key = config.getCustomToken();
    }
}
