package com.en.botsdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** An "options" message: a question and the choices the user can tap. */
public class BotResponseOptionsModel {
    public String type;
    public Data data;
    @SerializedName("auto_fill")
    public boolean isAutoFill;

    public static class Data {
        public String message;
        public List<OptionsEntity> options;
    }
}
