/*
 * Converts between models by a Gson round trip and rebuilds the icon label of a sent file.
 */
package com.en.botsdk.util

import android.content.Context
import android.text.SpannableString
import com.google.gson.Gson

object SDKUtils {

    /**
     * Re-reads a parsed object as another model through its JSON, e.g. a bot message as the model
     * of its type. Throws JsonSyntaxException when the JSON does not fit the model.
     */
    @JvmStatic
    fun <T> getJson(source: Any?, type: Class<T>): T {
        // A new Gson on each call writes the source to JSON and reads it back as type, so only
        // properties whose JSON names match carry over; the others stay at their defaults.
        val gson = Gson()
        return gson.fromJson(gson.toJson(source), type)
    }

    /**
     * Rebuilds a sent file's label (saved as its plain text, " " + file name) with the file icon.
     */
    @JvmStatic
    fun getSpannableString(context: Context, text: String): SpannableString {
        // removePrefix drops at most one leading space and leaves the text unchanged when there is
        // none; for example " report.pdf" becomes "report.pdf" before the icon span is built.
        return BotUtils.createFileIconSpan(context, text.removePrefix(" "))
    }
}
