/*
 * Carries a student's call preference decoded by Gson, with the id read from the "_id" key.
 */
package com.fenravo.fenravo.Model.profile

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys stay
 * empty.
 */
data class StudentCallPreference(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("normalPaths")
    val normalPaths: List<String> = emptyList(),
    @SerializedName("planPaths")
    val planPaths: List<String> = emptyList(),
    @SerializedName("readingType")
    val readingType: String = "",
    @SerializedName("teacherResponseType")
    val teacherResponseType: String = "",
    @SerializedName("type")
    val type: String = ""
)
