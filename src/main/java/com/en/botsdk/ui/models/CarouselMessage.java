/*
 * Holds the cards of one carousel row: the list starts empty and the setter swaps a null argument
 * for an empty list, so code that sets cards through it can iterate without a null check.
 */
package com.en.botsdk.ui.models;

import com.en.botsdk.models.CarousalCardModel;

import java.util.ArrayList;
import java.util.List;

/** The cards of a carousel message. */
public class CarouselMessage {
    public List<CarousalCardModel> carousels = new ArrayList<>();

    public void setCarousels(List<CarousalCardModel> cards) {
        carousels = cards == null ? new ArrayList<>() : cards;
    }
}
