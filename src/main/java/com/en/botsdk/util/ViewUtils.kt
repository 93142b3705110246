/*
 * Small View, ViewGroup and ImageView extensions for inflating layouts, switching visibility and
 * loading images through Glide.
 */
package com.en.botsdk.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide

/**
 * Passes this group as the parent so layout params are resolved; by default the inflated view is
 * not attached.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Null becomes the empty string; any other value is returned unchanged.
 */
fun String?.orEmpty() = this ?: ""

fun View.hideView() {
    visibility = View.GONE
}
fun View.invisibleView() {
    visibility = View.INVISIBLE
}
fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * A null ImageView makes this a no-op, so callers can pass the result of a findViewById that may
 * miss.
 */
fun ImageView?.loadImage(@DrawableRes integer: Int?) {
    if (this != null) {
        Glide.with(context)
            .load(integer)
            .into(this)
    }
}

fun ImageView?.loadImage(url: String?) {
    if (this != null) {
        Glide.with(context)
            .load(url)
            .into(this)
    }
}

/**
 * Same as the URL load, but Glide crops the image into a circle.
 */
fun ImageView?.loadCircleImage(url: String?) {
    if (this != null) {
        Glide.with(context)
            .load(url)
            .circleCrop()
            .into(this)
    }
}
