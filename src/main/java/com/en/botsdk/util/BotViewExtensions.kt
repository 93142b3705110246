/*
 * Kotlin helpers that switch a view's visibility and pass layout direction and font loading on to
 * BotUtils.
 */
package com.en.botsdk.util

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.en.botsdk.Constants.LanguageAlignment

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE, unlike INVISIBLE, also frees the space the view took in its layout.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Both this function and the View.hide extension compile to a static hide(View) in the same class,
 * so JvmName renames this one to avoid the clash.
 */
@JvmName("hideGiven")
fun hide(view: View) {
    view.hide()
}

/** Turns the view's text right-to-left for RTL; other alignments leave it as it is. */
fun applyLayoutDirection(view: View, languageAlignment: LanguageAlignment?) {
    BotUtils.applyLayoutDirection(view, languageAlignment)
}

/** The asset font font/<name>[_light].ttf, or the default typeface when there is none. */
fun loadTypeface(context: Context, font: String?, stroke: String?): Typeface {
    // A null font never reaches BotUtils; stroke is only passed along.
    return if (font == null) Typeface.DEFAULT else BotUtils.loadTypeface(context, font, stroke)
}
