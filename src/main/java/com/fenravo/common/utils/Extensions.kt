/*
 * Gathers small extension helpers for views, contexts and activities, most wrapping a single
 * platform call. A few work together: loadImage uses getCircularProgressDrawable as Glide's
 * placeholder, the password toggle swaps icons through setDrawables, and showConfigUrlDialog
 * configures a ConfigUrlDialogHelper and returns its created dialog. Both goTo helpers use the
 * same enter/exit animation pair.
 */
package com.fenravo.common.utils

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.fenravo.common.R
import java.util.Locale

/**
 * The cast throws if the background is not an AnimationDrawable, including when it is null.
 */
fun View.animateBackground() {
    val animation = background as AnimationDrawable
    animation.setEnterFadeDuration(2000)
    animation.setExitFadeDuration(4000)
    animation.start()
}

/**
 * With the default false, the parent only supplies layout params, and the caller must add the
 * view.
 */
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun Context.toast(message: String): Unit {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun View.show() {
    visibility = View.VISIBLE
}
/**
 * GONE also frees the view's layout space, unlike INVISIBLE.
 */
fun View.hide() {
    visibility = View.GONE
}
/**
 * func configures the helper before create(). The returned dialog is not shown yet.
 */
inline fun AppCompatActivity.showConfigUrlDialog(func: ConfigUrlDialogHelper.() -> Unit):AlertDialog {
    return ConfigUrlDialogHelper(this).apply(func).create()
}

fun ImageView.loadImage(url: String): Unit {
    Glide.with(this).load(url)
        .placeholder(rootView.context.getCircularProgressDrawable()).into(this)
}

/**
 * Started right away, so it spins while it serves as a placeholder.
 */
fun Context.getCircularProgressDrawable():CircularProgressDrawable{
    return CircularProgressDrawable(this).apply {
        strokeWidth = 5f
        centerRadius = 30f
        start()
    }
}

// Toggles password visibility when the eye icon (start side in RTL, end side otherwise) is tapped.
fun EditText.setOnsetOnTouchListenerVisibilityOffOn() {
    // The listener captures this flag, so it persists across taps. It starts false, so the first
    // tap switches to password mode with the visibility icon.
    var isVisibleEyes = false
    setOnTouchListener { v, event ->
        when(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())) {
            // In RTL the eye is expected on the left, read from compound drawable slot 0, the
            // absolute left.
            View.LAYOUT_DIRECTION_RTL -> {
                if (event.action == MotionEvent.ACTION_UP)
                    // Example: left 0 and icon width 48 means an up event at rawX 48 or less
                    // counts as an eye tap.
                    if (event.rawX <= (this.left + this.compoundDrawables[0].bounds.width())) {
                        this.context.toast("alex")
                        // A true flag switches to plain text with the visibility_off icon, and the
                        // flag goes back to false.
                        if (isVisibleEyes) {
                            this.transformationMethod = HideReturnsTransformationMethod.getInstance()
                            this.setDrawables(R.drawable.ic_baseline_visibility_off_24)
                            isVisibleEyes = false
                        }else {
                            this.setDrawables(R.drawable.ic_baseline_visibility_24)
                            this.transformationMethod = PasswordTransformationMethod.getInstance()
                            isVisibleEyes = true
                        }
                        // Consuming the up event keeps the field from handling this tap itself.
                        return@setOnTouchListener true
                    }
            }
            else -> {
                if (event.action == MotionEvent.ACTION_UP)
                    // Example: right 1080 and icon width 48 means rawX 1032 or more hits the eye
                    // in slot 2, the absolute right.
                    if (event.rawX >= (this.right - this.compoundDrawables[2].bounds.width())) {
                        this.context.toast("alex")
                        if (isVisibleEyes) {
                            this.transformationMethod = HideReturnsTransformationMethod.getInstance()
                            this.setDrawables(R.drawable.ic_baseline_visibility_off_24)
                            isVisibleEyes = false
                        }else {
                            this.setDrawables(R.drawable.ic_baseline_visibility_24)
                            this.transformationMethod = PasswordTransformationMethod.getInstance()
                            isVisibleEyes = true
                        }
                        return@setOnTouchListener true
                    }
            }
        }
        // Other events and taps off the icon fall through, so normal editing and focus still work.
        false
    }
}

/**
 * Places the icon in the end slot and clears start, top and bottom.
 */
fun EditText.setDrawables(icon: Int) = this.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,icon,0)

/**
 * requestWindowFeature must run before setContentView. The layout resizes for the keyboard, which
 * stays hidden on entry.
 */
fun AppCompatActivity.scrollable() {
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.window.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    )
}

/**
 * Only dest's class is used. The extra is always added, even with the default arguments.
 */
fun Context.goTo(dest: AppCompatActivity, name: String = "", value: String = "") {
    val bundle = ActivityOptions.makeCustomAnimation(this, R.anim.enter_from_right, R.anim.exit_to_left).toBundle()
    val i = Intent(this, dest::class.java)
    i.putExtra(name, value)
    startActivity(i, bundle)
}
fun Context.goToBundle(dest: AppCompatActivity, bundle: Bundle?) {
    // The bundle!! throws if the caller passes null.
    val i = Intent(this, dest::class.java).putExtras(bundle!!)
    val bundleOption = ActivityOptions.makeCustomAnimation(this, R.anim.enter_from_right, R.anim.exit_to_left).toBundle()
    startActivity(i, bundleOption)
}

fun Context.gotoUrl(url: String) {
    // startActivity throws ActivityNotFoundException if no app handles the URI.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
}
fun Context.share(message: String = "") {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, message)
        type = "text/plain"
    }
    // The chooser makes the user pick the target app each time.
    val shareIntent = Intent.createChooser(sendIntent, "")
    startActivity(shareIntent)

}
