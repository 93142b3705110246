package com.en.botsdk.models;

import com.en.botsdk.ui.ChatBotConfig;

/** The client's answer to the server's ask_userid: who is chatting with which bot. */
public class AskUserIdResponse {
    public String bot_key;
    public String user_id;
    public boolean new_user;
    public String channel = "mobile";
    public Object data_attributes;
    public String lib_version;
    public String lib_version_code;

    public AskUserIdResponse(ChatBotConfig config) {
        if (config != null) {
            bot_key = config.getBotKey();
            user_id = config.getUserId();
            new_user = config.isNewUser();
            data_attributes = config.getDataAttributes();
            lib_version = config.getLibVersion();
            lib_version_code = config.getLibVersionCode();
        }
    }
}
