package com.en.botsdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * The message inside a bot response. data holds the type's own payload (options, carousel, media
 * urls...) as parsed JSON; SDKUtils.getJson re-reads the whole message as the type's model.
 */
public class BotResponseMessageModel {
    public String type;
    public String text;
    @SerializedName("input_type")
    public String inputType;
    @SerializedName("transaction_id")
    public String transactionId;
    /** Options messages only: the options complete typed input instead of showing as buttons. */
    @SerializedName("auto_fill")
    public boolean autoFill;
    public Object data;
}
