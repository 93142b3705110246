/*
 * Holds one ad's fields as read from the response. There are no setters, so values come only from
 * deserialization, and Serializable lets a banner travel in an extra.
 */
package com.fenravo.common.Model;

import java.io.Serializable;

/**
 * One banner of the ads carousel (common copy, used by common.Model.AdsResponseModel): image, link
 * and kind.
 */
public class AdModel implements Serializable {
    private String id;
    private String image;
    private String url;
    private String adType;

    public String getId() { return id; }
    public String getImage() { return image; }
    public String getUrl() { return url; }
    public String getAdType() { return adType; }
}
