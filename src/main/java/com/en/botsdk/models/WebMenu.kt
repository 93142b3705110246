/*
 * Gson-mapped menu holding the "call_to_actions" items; null when absent.
 */
package com.en.botsdk.models

import com.google.gson.annotations.SerializedName

data class WebMenu (
    @SerializedName("call_to_actions") val  callToActions: List<CallToActionsItem>? = null)
