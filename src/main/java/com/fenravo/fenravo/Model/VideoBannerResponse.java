/*
 * Holds the server's video banner reply: the shared base response fields plus one AdModel item,
 * filled by deserialization and read through getItem.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

/** Response of get-video-banner: the introduction video to show (null when none). */
public class VideoBannerResponse extends BaseResponse {
    private AdModel item;

    public AdModel getItem() { return item; }
}
