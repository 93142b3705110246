package com.en.botsdk;

/**
 * Shared enums of the SDK. The enums live in this one class because a package cannot share the
 * name of a class the code imports (com.en.botsdk.Constants).
 */
public class Constants {

    /** Kinds of message the chat screen sends to the bot. */
    public enum SendType {
        SEND_MSG, SEND_VOICE, SEND_DATE, SEND_OPTIONS, UPLOAD_FILE
    }

    /** Text direction of the chat; RTL turns the chat's texts right-to-left. */
    public enum LanguageAlignment {
        LTR, RTL
    }

    public enum BotRequestType {
        /**
         * Kinds of request that can be sent to the bot.
         */
        SEND_MSG, SEND_VOICE, SEND_DATE, SEND_OPTIONS, UPLOAD_FILE;
    }
}
