package com.en.botsdk.Constants;

public enum BotRequestType {
    /**
     * Kinds of request that can be sent to the bot.
     */
    SEND_MSG, SEND_VOICE, SEND_DATE, SEND_OPTIONS, UPLOAD_FILE;
}
