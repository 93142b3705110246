package com.en.botsdk.models;

import com.google.gson.annotations.SerializedName;

/** A "CAROUSEL" message in the current format: its data holds the cards and their style. */
public class BotResponseCarouselModel {
    public String type;
    @SerializedName("data")
    public CarouselData carouselData;
}
