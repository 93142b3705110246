package com.en.botsdk.models;

/** Carousel style: text alignment ("center"/"left"), card width in dp, and type ("seamless"). */
public class CarousalStyleConfigModel {
    public String alignment;
    public int width;
    public String type;
}
