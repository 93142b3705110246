/*
 * Holds an education level and its list of paths, with Gson mapping each property to a JSON key.
 */
package com.fenravo.fenravo.Model.profile

import com.google.gson.annotations.SerializedName

data class Education(
    @SerializedName("level")
    val level: String = "",
    @SerializedName("paths")
    val paths: List<String> = listOf()
)
