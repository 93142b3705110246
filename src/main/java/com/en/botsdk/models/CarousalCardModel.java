package com.en.botsdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One carousel card. defaultAction is a URL opened when the card itself is tapped. */
public class CarousalCardModel {
    public String title;
    public String subtitle;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("default_action")
    public String defaultAction;
    public List<CarouselButton> buttons;
    @SerializedName("gradient_top_color")
    public String gradientTopColor;
    @SerializedName("gradient_bottom_color")
    public String gradientBottomColor;
}
