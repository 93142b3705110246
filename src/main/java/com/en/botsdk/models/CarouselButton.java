package com.en.botsdk.models;

/** A card button: type "postback" (payload), "web_url" (url) or "phone_number" (payload). */
public class CarouselButton {
    public String title;
    public String type;
    public String url;
    public String payload;
}
