/*
 * Holds one ad as Gson reads it, with getters only. adType matches the JSON strings image and
 * video by constant name, and any other value leaves it null.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/**
 * One banner of the home ads carousel: its image, the link it opens and whether it is a picture or
 * a video.
 */
public class AdModel implements Serializable {
    private String id;
    private String image;
    private String url;
    private AdType adType;

    public enum AdType { image, video }

    public String getId() { return id; }
    public String getImage() { return image; }
    public String getUrl() { return url; }
    public AdType getAdType() { return adType; }
}
