/*
 * Carries a student's matching preferences decoded by Gson, each property bound to the JSON key in
 * its annotation, spelling included.
 */
package com.fenravo.fenravo.Model.profile

import com.google.gson.annotations.SerializedName

/**
 * A missing partsMemorized stays 0, and missing lists stay empty.
 */
data class StudentPreferance(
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
