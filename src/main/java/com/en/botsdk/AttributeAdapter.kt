/*
 * Shows one editable text field for each Attribute in a RecyclerView. Binding sets the field's
 * hint from the display name and its input type from the attribute type. It also takes the font
 * from the ChatBotConfig singleton and applies right-to-left direction when needed. Each edit is
 * sent to the EditTextListener together with the field and the row's current adapter position, so
 * the caller reads values straight from the fields.
 */
package com.en.botsdk

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.en.botsdk.Constants.LanguageAlignment
import com.en.botsdk.ui.ChatBotConfig
import com.en.botsdk.ui.models.Attribute
import com.en.botsdk.util.CallbackTextWatcher
import com.en.botsdk.util.applyLayoutDirection
import com.en.botsdk.util.inflate
import com.en.botsdk.util.loadTypeface
import kotlinx.android.extensions.LayoutContainer

/**
 * A null attributes list shows no rows; a null entry gets a field with no hint and no input type
 * change.
 */
class AttributeAdapter(
    val context: Context,
    private val attributes: List<Attribute?>?,
    val listener: EditTextListener
) :
    RecyclerView.Adapter<AttributeAdapter.AttributeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        return AttributeViewHolder(parent.inflate(R.layout.attribute_list_items_constraint))
    }

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        // get is only reached for positions below getItemCount, so the list is non-null here.
        holder.bind(attributes?.get(position))
    }

    override fun getItemCount(): Int {
        return attributes?.size ?: 0
    }

    inner class AttributeViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        private fun applyTypeface(context: Context, fontName: String?, fontUrl: String?) {
            containerView.findViewById<EditText>(R.id.til_attribute_field).run {
                typeface = loadTypeface(context, fontName, fontUrl)
            }
        }

        fun bind(attributes: Attribute?) {

            containerView.findViewById<EditText>(R.id.til_attribute_field).run {
                hint = attributes?.displayName
            }


            val attributeType = attributes?.run {
                attributeType
            }
            // Any other value, or null, leaves the input type as the view already had it.
            when (attributeType) {
                "text", "email" -> containerView.findViewById<EditText>(R.id.til_attribute_field).run {
                    inputType = InputType.TYPE_CLASS_TEXT
                }
                "number", "mobile" -> containerView.findViewById<EditText>(R.id.til_attribute_field).run {
                    inputType = InputType.TYPE_CLASS_NUMBER
                }
            }

            val chatBotConfig = ChatBotConfig.getInstance()

            // A null config passes null for both font arguments to loadTypeface.
            applyTypeface(context, chatBotConfig?.themeFont, chatBotConfig?.fontWeight)

            containerView.findViewById<EditText>(R.id.til_attribute_field).run {
                // adapterPosition is read when the text changes, not at bind time, so the listener
                // gets the row the holder shows at that moment.
                addTextChangedListener(
                    CallbackTextWatcher(
                        { _: CharSequence? -> },
                        { e: Editable? -> listener.onEditTextAction(this, adapterPosition) }
                    )
                )
            }

            val isRightToLeft = context.resources.getBoolean(R.bool.is_right_to_left)

            // A config alignment of RTL forces right-to-left; otherwise the is_right_to_left
            // resource decides, and no branch sets left-to-right.
            when (chatBotConfig?.languageAlignment) {
                Constants.LanguageAlignment.RTL -> {
                    containerView.findViewById<EditText>(R.id.til_attribute_field).run {
                        applyLayoutDirection(this, LanguageAlignment.RTL)
                    }
                }
                else -> {
                    if (isRightToLeft) {
                        containerView.findViewById<EditText>(R.id.til_attribute_field).run {
                            applyLayoutDirection(this, LanguageAlignment.RTL)
                        }
                    }
                }
            }
        }
    }
}
