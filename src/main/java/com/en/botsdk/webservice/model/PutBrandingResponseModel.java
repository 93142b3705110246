/*
 * Gson maps the answer into a Status and a ResponseObject. Each branding element is wrapped in an
 * Element that holds its value, and the four upper-case JSON keys are bound to readable field
 * names through SerializedName.
 */
package com.en.botsdk.webservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the branding element request (PUT .../branding/key/<brandingKey>/element): a status,
 * code 1000 when it succeeded, and the value of each branding element asked for.
 */
public class PutBrandingResponseModel {
    private Status status;
    private ResponseObject responseObject;

    public Status getStatus() {
        return status;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    /**
     * The code stays 0 if the answer has no status code; desc holds the status text as sent.
     */
    public static class Status {
        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * An element missing from the answer leaves its getter returning null, so the Element must be
     * checked before getValue is called on it.
     */
    public static class ResponseObject {
        @SerializedName("ENGATI_PLATFORM_NAME")
        private Element platformName;
        @SerializedName("ENGATI_WEBCHAT_THEME_COLOR")
        private Element themeColor;
        @SerializedName("ENGATI_WEBSITE_URL")
        private Element websiteUrl;
        @SerializedName("ENGATI_ICON_URL")
        private Element iconUrl;

        public Element getPlatformName() {
            return platformName;
        }

        public Element getThemeColor() {
            return themeColor;
        }

        public Element getWebsiteUrl() {
            return websiteUrl;
        }

        public Element getIconUrl() {
            return iconUrl;
        }
    }

    /** One branding element's value. */
    public static class Element {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
