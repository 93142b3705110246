/*
 * Has the same six keys and types as StudentPreferance, so one JSON object decodes into either
 * class.
 */
package com.fenravo.fenravo.Model.profile

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter leave absent keys empty or zero.
 */
data class StudentPreferanceX(
    @SerializedName("agePreferance")
    val agePreferance: String = "",
    @SerializedName("educationLevelPreferance")
    val educationLevelPreferance: String = "",
    @SerializedName("languagePreferance")
    val languagePreferance: List<String> = emptyList(),
    @SerializedName("partsMemorized")
    val partsMemorized: Int = 0,
    @SerializedName("pathPreferance")
    val pathPreferance: List<String> = emptyList(),
    @SerializedName("useAppFor")
    val useAppFor: String = ""
)
