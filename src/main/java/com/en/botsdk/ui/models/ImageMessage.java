/*
 * Holds only the media address; UserMessage keeps it in imageMessage.
 */
package com.en.botsdk.ui.models;

/** The media of an image, audio or video message. */
public class ImageMessage {
    public String url;
}
