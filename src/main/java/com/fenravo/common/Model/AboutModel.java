/*
 * Carries the about-us body as two strings filled from the response, read through getters only.
 */
package com.fenravo.common.Model;

/** Response of about-us: the about text and the links shown on the about screen. */
public class AboutModel extends BaseResponse {
    private String about;
    private String url;

    public String getAbout() { return about; }
    public String getUrl() { return url; }
}
