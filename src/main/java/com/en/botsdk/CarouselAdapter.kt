/*
 * Renders a list of carousel cards in a RecyclerView. Each card's inflated view gets a title, an
 * optional subtitle, an optional gradient background, an image and one generated TextView per
 * button. One style config is shared by every card: it sets text alignment and, for the "seamless"
 * type, the item width and whether the border views are hidden. Taps on the title, subtitle or
 * image go to onCardClick. That method either opens the card's default action or passes the tap to
 * the card's only button. Button taps go to onButtonClick, which dials a number, sends a postback
 * to the listener, or opens or hands off a web URL.
 */
package com.en.botsdk

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.en.botsdk.models.CarousalCardModel
import com.en.botsdk.models.CarousalStyleConfigModel
import com.en.botsdk.models.CarouselButton
import com.en.botsdk.models.CarouselData
import com.en.botsdk.ui.ChatBotConfig
import com.en.botsdk.util.BotUtils
import com.en.botsdk.util.ViewUtils
import kotlinx.android.extensions.LayoutContainer

/**
 * The context is nullable: intent launches are skipped when it is null, but binding buttons on API
 * 17 and above uses context!!.
 */
internal class CarouselAdapter(
    private val context: Context?,
    carouselDataModel: CarouselData,
    private var listener: BotActionListener?) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    /**
     * When this is null, getItemCount returns 0, so onBindViewHolder is never called.
     */
    private var cards: List<CarousalCardModel>? = carouselDataModel.carousalCardModel
    /**
     * When this is null, bind uses start alignment and shows all border views.
     */
    private val styleConfig: CarousalStyleConfigModel? = carouselDataModel.carousalStyleConfigModel
    private val chatBotConfig: ChatBotConfig = ChatBotConfig.getInstance()

    /**
     * Hides the three given views and sizes the image to 80% of the configured width, converted
     * from dp to px and centred. For example, a width of 250 gives 200 dp. It dereferences
     * styleConfig!!, so it must only be called after the null check in bind.
     */
    private fun applyImageLayout(view: ImageView, view1: View, view2: View, view3: View) {
        view1.visibility = View.GONE
        view2.visibility = View.GONE
        view3.visibility = View.GONE
        val width = BotUtils.dpToPxSystem((0.8 * styleConfig!!.width).toInt())
        view.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams
    }

    /**
     * A non-empty defaultAction takes precedence: URLUtil.guessUrl normalises it before it is
     * opened with ACTION_VIEW. Without one, the tap is delegated only when the card has exactly
     * one button; with zero or several buttons nothing happens.
     */
    private fun onCardClick(profileDataModel: CarousalCardModel?) {
        if (!TextUtils.isEmpty(profileDataModel?.defaultAction)) {
            val url = URLUtil.guessUrl(profileDataModel?.defaultAction)
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context?.startActivity(browserIntent)
        } else if (profileDataModel != null && profileDataModel.buttons != null && profileDataModel.buttons.size == 1) {
            onButtonClick(profileDataModel.buttons[0])
        }
    }

    /**
     * Dispatches on the button type string; any type other than the three handled here is ignored.
     * Dialing uses the payload as the URI, postback forwards title, type and payload to the
     * listener, and web_url either opens the URL or hands the button to the listener.
     */
    private fun onButtonClick(button: CarouselButton) {
         when (button.type) {
            "phone_number" -> {
                Log.d(TAG, "Phone number : " + button.url)
                if (TextUtils.isEmpty(button.payload)) {
                    return
                }
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(button.payload)
                context?.startActivity(intent)
            }
            "postback" -> {
                Log.d(TAG, "POSTBACK : " + button.payload)
                listener!!.sendOptionPayloadToBot(button.title, button.type, button.payload)
            }
             "web_url" -> {
                Log.d(TAG, "WEB URL : " + button.url)
                if (TextUtils.isEmpty(button.url)) {
                    return
                }
                val url: String = button.url
                val browserIntent: Intent
                // A URL carrying the close marker goes to the listener instead of being opened
                if (url.contains("sdk.engati.close")) {
                    listener?.exitItemClick(button)
                    return
                } else {
                    browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                }
                context?.startActivity(browserIntent)
            }
        }
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull viewGroup: ViewGroup, i: Int): CarouselViewHolder {
        // The view is inflated without being attached to the parent, because RecyclerView attaches
        // it itself.
        val view = ViewUtils.inflate(viewGroup, R.layout.engati_carousel_items, false)
        return CarouselViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull carouselViewHolder: CarouselViewHolder, i: Int) {
        // Here cards is non-null, because a null list gives an item count of 0.
        carouselViewHolder.bind(cards?.get(i))
    }

    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

    internal inner class CarouselViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),LayoutContainer {

        /**
         * Holders are recycled, so anything that varies per card must be set on every bind, not
         * only when present. The subtitle is shown or hidden in both branches, and the button row
         * is cleared before it is rebuilt.
         */
        fun bind(carousalModel: CarousalCardModel?) {
            val imageUrl = carousalModel?.imageUrl
            containerView.findViewById<TextView>(R.id.carousel_item_title).text = carousalModel?.title
            if (itemView.findViewById<TextView>(R.id.carousel_item_title).visibility == View.VISIBLE) {
                itemView.findViewById<TextView>(R.id.carousel_item_title).typeface = BotUtils.loadTypeface(context, chatBotConfig.themeFont, chatBotConfig.fontWeight)
            }
            // The subtitle's visibility is only updated further down in this method. This check
            // therefore sees the state from the layout or from the card previously bound to this
            // holder.
            if (containerView.findViewById<TextView>(R.id.carousel_item_subtitle).visibility == View.VISIBLE) {
                containerView.findViewById<TextView>(R.id.carousel_item_subtitle).typeface = BotUtils.loadTypeface(context, chatBotConfig.themeFont, chatBotConfig.fontWeight)
            }
            itemView.findViewById<TextView>(R.id.carousel_item_title).setOnClickListener { onCardClick(carousalModel) }
            // The gradient is applied only when both colours are non-empty. They are parsed with
            // parseColorSafe and drawn top to bottom on the card container.
            if (!TextUtils.isEmpty(carousalModel?.gradientTopColor) && !TextUtils.isEmpty(carousalModel?.gradientBottomColor)) {
                val colorPair = Pair(carousalModel?.gradientTopColor, carousalModel?.gradientBottomColor)
                if (!colorPair.first.isNullOrEmpty() && !colorPair.second.isNullOrEmpty()) {
                    val colors = intArrayOf(BotUtils.parseColorSafe(colorPair.first as String), BotUtils.parseColorSafe(colorPair.second as String))
                    val shaderFactory = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                    if (Build.VERSION.SDK_INT >= 16) {
                        itemView.findViewById<LinearLayout>(R.id.carousel_container).background = shaderFactory
                    }
                }
            }

            containerView.findViewById<ImageView>(R.id.carousel_item_image).setOnClickListener { onCardClick(carousalModel) }
            if (!TextUtils.isEmpty(carousalModel?.subtitle)) {
                ViewUtils.show(containerView.findViewById(R.id.carousel_item_subtitle))
                ViewUtils.show(containerView.findViewById(R.id.border_subtitle))
                containerView.findViewById<TextView>(R.id.carousel_item_subtitle).setOnClickListener { onCardClick(carousalModel) }
                containerView.findViewById<TextView>(R.id.carousel_item_subtitle).text = carousalModel?.subtitle
            } else {
                ViewUtils.hide(containerView.findViewById(R.id.carousel_item_subtitle))
                ViewUtils.hide(containerView.findViewById(R.id.border_subtitle))
            }

            // This clears the buttons left by the previous card bound to this recycled holder;
            // without it, button rows would accumulate.
            containerView.findViewById<LinearLayout>(R.id.carousel_item_button_layout).removeAllViews()
            if (carousalModel?.buttons != null && carousalModel.buttons.size > 0) {
                for (carouselButton in carousalModel.buttons) {
                    val textView = TextView(context)
                    // Each button spans the full width at a fixed height of 40 dp.
                    textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BotUtils.dpToPx(context, 40))
                    textView.text = carouselButton.title
                    textView.textSize = 12f
                    // Text colour, custom font and text alignment are applied only on API 17 and
                    // above, while gravity is set for every version.
                    if (Build.VERSION.SDK_INT >= 17) {
                        textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorDefault))
                        if (!TextUtils.isEmpty(chatBotConfig.themeFont)) {
                            textView.typeface = BotUtils.loadTypeface(context, chatBotConfig.themeFont, chatBotConfig.fontWeight)
                        }
                        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    }
                    textView.gravity = Gravity.CENTER
                    // Each button's listener captures its own CarouselButton, so taps dispatch the
                    // matching type and payload.
                    textView.setOnClickListener { onButtonClick(carouselButton) }
                    containerView.findViewById<LinearLayout>(R.id.carousel_item_button_layout).addView(textView)
                }
            }

            if (styleConfig != null) {
                // Alignment values other than "center" or "left" leave the title and subtitle
                // gravity as they were.
                if (!styleConfig.alignment.isNullOrEmpty()) {
                    if (styleConfig.alignment == "center") {
                        containerView.findViewById<TextView>(R.id.carousel_item_title).gravity = Gravity.CENTER
                        containerView.findViewById<TextView>(R.id.carousel_item_subtitle).gravity = Gravity.CENTER
                    } else if (styleConfig.alignment == "left") {
                        containerView.findViewById<TextView>(R.id.carousel_item_title).gravity = Gravity.START
                        containerView.findViewById<TextView>(R.id.carousel_item_subtitle).gravity = Gravity.START
                    }
                }
                // A width of 0 or an empty type skips both the width and the border handling. For
                // example, type "seamless" with width 300 sets the item to 300 dp, hides the three
                // borders and makes the image 240 dp wide.
                if (styleConfig.width != 0 && !styleConfig.type.isNullOrEmpty()) {
                    if (styleConfig.type == "seamless") {
                        val layoutParams = itemView.layoutParams
                        layoutParams.width = BotUtils.dpToPxSystem(styleConfig.width)
                        itemView.layoutParams = layoutParams
                        applyImageLayout(containerView.findViewById(R.id.carousel_item_image), containerView.findViewById(R.id.border_title), containerView.findViewById(R.id.border_subtitle), containerView.findViewById(R.id.border_image))
                    } else {
                        ViewUtils.show(containerView.findViewById(R.id.border_title))
                        ViewUtils.show(containerView.findViewById(R.id.border_subtitle))
                        ViewUtils.show(containerView.findViewById(R.id.border_image))
                    }
                }
            } else {
                containerView.findViewById<TextView>(R.id.carousel_item_title).gravity = Gravity.START
                containerView.findViewById<TextView>(R.id.carousel_item_subtitle).gravity = Gravity.START
                ViewUtils.show(containerView.findViewById(R.id.border_title))
                ViewUtils.show(containerView.findViewById(R.id.border_subtitle))
                ViewUtils.show(containerView.findViewById(R.id.border_image))
            }
            // The image is loaded only when the card has a URL; no call here clears the view
            // otherwise.
            if (imageUrl != null) {
                ViewUtils.loadImage(containerView.findViewById<ImageView>(R.id.carousel_item_image), imageUrl)
            }
        }
    }

    companion object {
        /**
         * Used as the log tag for the Log.d calls in onButtonClick.
         */
        private const val TAG = "c"
    }
}
