/*
 * Gson model of one action item with a title, type, url and payload; any missing JSON key stays
 * null.
 */
package com.en.botsdk.models

import com.google.gson.annotations.SerializedName

data class CallToActionsItem(@SerializedName("title") val title: String? = null,
                             @SerializedName("type") val type: String? = null,
                             @SerializedName("url") val url: String? = null,
                             @SerializedName("payload") val payload: String? = null
)
