/*
 * Describes a student profile that Gson reads from JSON, with one property per key named in each
 * @SerializedName and nested Education and StudentPreferance objects. Every property has a
 * default, so a key missing from the JSON leaves its default value in place.
 */
package com.fenravo.fenravo.Model.profile

import com.google.gson.annotations.SerializedName

/**
 * Since every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson calls before filling in fields. Because parent is typed Any, Gson stores
 * whatever JSON arrives there as generic maps, lists, strings, numbers or booleans.
 */
data class Student(
    @SerializedName("address")
    val address: String = "",
    @SerializedName("assignmentValue")
    val assignmentValue: Double = 0.0,
    @SerializedName("avatarUrl")
    val avatarUrl: String = "",
    @SerializedName("certificate")
    val certificate: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("country")
    val country: String = "",
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("education")
    val education: Education = Education(),
    @SerializedName("email")
    val email: String = "",
    @SerializedName("enableVideoRecording")
    val enableVideoRecording: Boolean = false,
    @SerializedName("enableVoiceRecording")
    val enableVoiceRecording: Boolean = false,
    @SerializedName("fullName")
    val fullName: String = "",
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("parent")
    val parent: Any = Any(),
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("profession")
    val profession: String = "",
    @SerializedName("rate")
    val rate: Double = 0.0,
    @SerializedName("studentPreferance")
    val studentPreferance: StudentPreferance = StudentPreferance(),
    @SerializedName("type")
    val type: String = "",
    @SerializedName("username")
    val username: String = ""
)
