/*
 * Describes one gift card that can go with a transfer: an id, an image and a default message.
 */
package com.fenravo.fenravo.Model.TransferBalance;

import java.io.Serializable;

/** A gift card that can go with a balance transfer: image and default message. */
public class GiftsItemModel implements Serializable {
    private String id;
    private String image;
    private String message;

    public String getId() { return id; }
    public String getImage() { return image; }
    public String getMessage() { return message; }
}
