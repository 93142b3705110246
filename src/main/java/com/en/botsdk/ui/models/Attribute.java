/*
 * Gson fills both fields from the snake_case JSON keys named in SerializedName; an
 * IdentityServerMessage lists these fields.
 */
package com.en.botsdk.ui.models;

import com.google.gson.annotations.SerializedName;

/** One field of an identity form; attributeType is "text", "email", "number" or "mobile". */
public class Attribute {
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("attribute_type")
    public String attributeType;
}
