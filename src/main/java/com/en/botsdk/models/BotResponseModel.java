package com.en.botsdk.models;

/**
 * One "bot_response" event from the bot server. ack is the id the client acknowledges with
 * msg_received (or status_packet for campaign messages); bot_ref tags the user's next messages.
 */
public class BotResponseModel {
    public String ack;
    public int bot_ref;
    public String campaign_key;
    public BotResponseMessageModel message;
    public String agent_avatar;
    public String message_id;
    public String linked_event_id;
    public String linked_response_data;
    /** Who wrote it: "bot" or "agent". */
    public String sender;
    public String user_id;
}
