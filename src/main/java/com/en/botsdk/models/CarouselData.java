package com.en.botsdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Cards and style of a carousel. The code reads them under two names each (carousalCardModel and
 * carouselCards, carousalStyleConfigModel and carouselStyleConfig); both name the same values.
 */
public class CarouselData {
    @SerializedName("carousel_cards")
    private List<CarousalCardModel> carousalCardModel;
    @SerializedName("carousel_style_config")
    private CarousalStyleConfigModel carousalStyleConfigModel;

    public List<CarousalCardModel> getCarousalCardModel() {
        return carousalCardModel;
    }

    public List<CarousalCardModel> getCarouselCards() {
        return carousalCardModel;
    }

    public void setCarouselCards(List<CarousalCardModel> cards) {
        carousalCardModel = cards;
    }

    public CarousalStyleConfigModel getCarousalStyleConfigModel() {
        return carousalStyleConfigModel;
    }

    public CarousalStyleConfigModel getCarouselStyleConfig() {
        return carousalStyleConfigModel;
    }

    public void setCarouselStyleConfig(CarousalStyleConfigModel config) {
        carousalStyleConfigModel = config;
    }
}
