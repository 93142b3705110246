package com.fenravo.common.view

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fenravo.common.Language
import com.fenravo.common.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the languages; a tap hands the chosen language to onLanguageSelected and
 * closes the sheet. With showDeviceLanguage the list also offers the device's own language
 * (Language.empty). A sheet the system recreates has no callback and closes at once.
 */
class LanguageOptionFragment(
    private val onLanguageSelected: ((Language) -> Unit)? = null,
    private val showDeviceLanguage: Boolean = false
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onLanguageSelected == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        list.setPadding(padding, padding, padding, padding)
        val title = TextView(requireContext())
        title.setText(R.string.choose_language)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        list.addView(title)
        for (language in Language.values()) {
            if (language == Language.empty && !showDeviceLanguage) continue
            val row = TextView(requireContext())
            row.text = if (language == Language.empty) getString(R.string.device_language) else language.code
            row.gravity = Gravity.CENTER_VERTICAL
            row.minHeight = 3 * padding
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            row.setOnClickListener {
                dismiss()
                onLanguageSelected?.invoke(language)
            }
            list.addView(row)
        }
        return list
    }
}
