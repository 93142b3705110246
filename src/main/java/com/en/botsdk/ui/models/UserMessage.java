/*
 * Holds one nullable field for each kind of payload, so a row carries the model of its own kind
 * next to the common text, date, sender, sender type and event ids. The quoted fields link a reply
 * to the row it answers.
 */
package com.en.botsdk.ui.models;

import android.text.SpannableString;

import com.en.botsdk.models.BotResponseMessageModel;
import com.en.botsdk.models.BotResponseOptionsModel;
import com.en.botsdk.models.CarouselData;

/**
 * One row of the chat: a message of the user (messageType SENDER_TEXT, or SENDER_SPANNABLE_TEXT
 * for a sent file) or of the bot (messageType = the bot message's type). Saved as chat history
 * with Gson, so the spannable text is kept out of it and rebuilt from message.
 */
public class UserMessage {
    public String message;
    public String messageType;
    public long date;
    public User sender;
    /** "bot", "agent" or "user". */
    public String senderType;
    public BotResponseMessageModel botResponseMessageModel;
    public String agent_avatar;
    public String message_id;
    public String linked_event_id;
    public String linked_response_data;
    public ImageMessage imageMessage;
    public BotResponseOptionsModel botResponseOptionsModel;
    public OptionsMessage optionsMsg;
    public CarouselMessage carouselMessage;
    public CarouselData carouselData;
    public BotResponseAutoComplete botResponseAutoComplete;
    public IdentityServerMessage identityServerMessage;
    public BotResponseWebView botResponseWebView;
    public BotResponseTypeFile botResponseTypeFile;
    public AgentParticipationMessage agentParticipationMessage;
    /** A user's reply to a swiped message: the quoted text and that message's row. */
    public String quotedMessage;
    /**
     * Starts at -1, which no adapter row has, until a reply sets the quoted row.
     */
    public int quotedPosition = -1;
    private transient SpannableString mSpannableString;

    /**
     * Because the field is transient, Gson neither writes nor reads it, so after history is loaded
     * this returns null until setmSpannableString is called again, for example with
     * SDKUtils.getSpannableString(context, message).
     */
    public SpannableString getmSpannableString() {
        return mSpannableString;
    }

    public void setmSpannableString(SpannableString spannableString) {
        mSpannableString = spannableString;
    }
}
