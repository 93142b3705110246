package com.en.botsdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A "CAROUSEL" message in the older format: its data is the list of cards itself. */
public class BotResponseOldCarouselModel {
    public String type;
    @SerializedName("data")
    public List<CarousalCardModel> carouselDataModel;
}
