package com.en.botsdk.models;

/** The client's receipt for a bot message (event msg_received, or status_packet for campaigns). */
public class MessageAckModel {
    public String ack;
    public int bot_ref;
    public String user_id;
    public String bot_key;
    public String campaign_key;
    public String channel;
}
