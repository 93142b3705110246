/*
 * Gson fills the private fields by matching their snake_case names to the JSON keys; voiceEnabled
 * is the one field renamed through SerializedName, and the getters only read the values back.
 * Colours, fonts, alignment, weight and transparency all arrive as strings and are left for the
 * caller to parse. A key missing from the answer leaves its string null and its boolean false.
 */
package com.en.botsdk.webservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * The bot's webchat parameters (GET web/webchat_parameters/<botKey>): its name, colours, fonts,
 * header, background and web menu. ChatBotConfig prefers these over every other source.
 */
public class GetBrandingResponseModel {
    private String chat_bubble_color;
    private String chat_bubble_text_color;
    private String theme_color;
    private String theme_font;
    private String web_menu;
    private String website_url;
    private String bot_avatar_image_url;
    private String button_selector_color;
    private String text_area_color;
    private String background_option;
    private String wallpaper_image_url;
    private String top_stop_color;
    private String mid_stop_color;
    private String bottom_stop_color;
    private String bot_bubble_color;
    private String bot_name;
    /**
     * This is a string as well, so turning it into a number, and handling text that is not a
     * number, is left to the caller.
     */
    private String background_transparency;
    private String font_weight;
    private String header_alignment;
    private String header_color;
    private String header_description;
    private String chat_header_icon_url;
    private String header_text_color;
    private String icon_url;
    private String input_area_suggestion_text;
    private String bot_response_bubble_text_color;
    /**
     * The booleans default to false when their key is absent, so an answer without refresh_chat
     * reads the same as one that turns it off.
     */
    private boolean block_send_message_with_options;
    private boolean refresh_chat;
    private boolean web_avatar_enabled;
    private boolean remove_branding;
    /**
     * The Java name differs from the JSON key, so SerializedName binds voice_enabled to
     * voiceEnabled; without it the key would be ignored and the flag would always read false.
     */
    @SerializedName("voice_enabled")
    private boolean voiceEnabled;

    /**
     * The getters keep the snake_case field names, as in getChat_bubble_color, and return null for
     * absent keys.
     */
    public String getChat_bubble_color() {
        return chat_bubble_color;
    }

    public String getChat_bubble_text_color() {
        return chat_bubble_text_color;
    }

    public String getTheme_color() {
        return theme_color;
    }

    public String getTheme_font() {
        return theme_font;
    }

    public String getWeb_menu() {
        return web_menu;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public String getBot_avatar_image_url() {
        return bot_avatar_image_url;
    }

    public String getButton_selector_color() {
        return button_selector_color;
    }

    public String getText_area_color() {
        return text_area_color;
    }

    public String getBackground_option() {
        return background_option;
    }

    public String getWallpaper_image_url() {
        return wallpaper_image_url;
    }

    public String getTop_stop_color() {
        return top_stop_color;
    }

    public String getMid_stop_color() {
        return mid_stop_color;
    }

    public String getBottom_stop_color() {
        return bottom_stop_color;
    }

    public String getBot_bubble_color() {
        return bot_bubble_color;
    }

    public String getBot_name() {
        return bot_name;
    }

    public String getBackground_transparency() {
        return background_transparency;
    }

    public String getFont_weight() {
        return font_weight;
    }

    public String getHeader_alignment() {
        return header_alignment;
    }

    public String getHeader_color() {
        return header_color;
    }

    public String getHeader_description() {
        return header_description;
    }

    public String getChat_header_icon_url() {
        return chat_header_icon_url;
    }

    public String getHeader_text_color() {
        return header_text_color;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getInput_area_suggestion_text() {
        return input_area_suggestion_text;
    }

    public String getBot_response_bubble_text_color() {
        return bot_response_bubble_text_color;
    }

    /**
     * The boolean getters use the is prefix and report false for an absent key.
     */
    public boolean isBlock_send_message_with_options() {
        return block_send_message_with_options;
    }

    public boolean isRefresh_chat() {
        return refresh_chat;
    }

    public boolean isWeb_avatar_enabled() {
        return web_avatar_enabled;
    }

    public boolean isRemove_branding() {
        return remove_branding;
    }

    public boolean isVoiceEnabled() {
        return voiceEnabled;
    }
}
