package com.en.botsdk.models;

import com.en.botsdk.ui.models.ClientResponseSkipIdentity;

/** The user's answer to an identity form, sent as a user_msg. */
public class IdentitySkipMessageModel {
    public int ack;
    public String bot_key;
    public ClientResponseSkipIdentity message;
    public String user_id;
    public String key;
}
