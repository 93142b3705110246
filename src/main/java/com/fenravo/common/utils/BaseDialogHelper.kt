/*
 * Builds an AlertDialog from a view and builder that subclasses supply, applying the cancel flag
 * and an optional transparent window background, and keeps the result in dialog.
 */
package com.fenravo.common.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog

abstract class BaseDialogHelper {
    abstract val dialogView: View
    abstract val builder: AlertDialog.Builder
    var dialog: AlertDialog? =null
    var cancelable: Boolean = true
    var isBackGroundTransparent = true

    /**
     * Set the flags before calling this. Each call creates a new dialog and replaces the stored
     * one.
     */
    fun create():AlertDialog{
        dialog = builder.setCancelable(cancelable).create()
        if (isBackGroundTransparent)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog!!
    }

    fun onCancelListener(func: () -> Unit) = builder.setOnCancelListener { func() }
}
