/*
 * Wraps a profile response: status fields plus the student and both preference objects, each
 * decoded by Gson from its named key.
 */
package com.fenravo.fenravo.Model.profile

import com.google.gson.annotations.SerializedName

/**
 * Nested objects default to fresh default instances, so a missing section yields defaults rather
 * than null.
 */
data class StudentProfileModel(
    @SerializedName("action")
    val action: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("statusCode")
    val statusCode: Int = 0,
    @SerializedName("student")
    val student: Student = Student(),
    @SerializedName("studentCallPreference")
    val studentCallPreference: StudentCallPreference = StudentCallPreference(),
    @SerializedName("studentPreferance")
    val studentPreferance: StudentPreferance = StudentPreferance()
)
