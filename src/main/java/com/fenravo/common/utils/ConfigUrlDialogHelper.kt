/*
 * A dialog with two text fields and confirm and close buttons, built on BaseDialogHelper. Callers
 * register value readers and button callbacks, then call create(). Either button runs its callback
 * and then dismisses the stored dialog.
 */
package com.fenravo.common.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.fenravo.common.R

class ConfigUrlDialogHelper(context: Context) : BaseDialogHelper() {

    override val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.config_url_dialog_layout, null) }
    /**
     * Building this touches dialogView, so the lazy inflation happens during construction, not on
     * first use.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    private val dialogConfirmBtn: Button by lazy { dialogView.findViewById<Button>(R.id.dialogConfirmBtn)!! }
    private val baseurlET: EditText by lazy { dialogView.findViewById<EditText>(R.id.baseurlET)!! }
    private val socketET: EditText by lazy { dialogView.findViewById<EditText>(R.id.socketET)!! }
    private val closeBtn: Button by lazy { dialogView.findViewById<Button>(R.id.dialogDismissBtn)!! }

    fun closeBtnClickListener(func: (() -> Unit)? = null) {
        setClickListenerToDialogBtn(closeBtn, func)
    }

    /**
     * Reads the trimmed text at the moment of the call, not when confirm is tapped. To get the
     * typed value, call it inside the confirm callback.
     */
    fun baseurlETGetValue(func: ((String) -> Unit)? = null) {
        baseurlET.apply {
            if (func != null)
                func(text.trim().toString())
        }
    }

    fun socketUrlETGetValue(func: ((String) -> Unit)? = null) {
        socketET.apply { if (func != null) func(text.trim().toString()) }
    }


    fun confirmBtnClickListener(func: (() -> Unit)? = null) = setClickListenerToDialogBtn(dialogConfirmBtn, func)

    /**
     * The callback runs before dismissal. If create() has not run yet, dialog is null and nothing
     * is dismissed.
     */
    private fun setClickListenerToDialogBtn(view: View, func: (() -> Unit)?) = view.setOnClickListener {
        func?.invoke()
        dialog?.dismiss()
    }
}
