package com.en.botsdk.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.en.botsdk.BotActionListener
import com.en.botsdk.EditTextListener
import com.en.botsdk.MessageListAdapter
import com.en.botsdk.MessagesListener
import com.en.botsdk.QuoteClickListener
import com.en.botsdk.R
import com.en.botsdk.chat.ChatViewModel2
import com.en.botsdk.models.CarouselButton
import com.en.botsdk.models.UserMsgMessageModel
import com.en.botsdk.models.UserMsgModel
import com.en.botsdk.models.UserQuotedMsgModel
import com.en.botsdk.ui.models.User
import com.en.botsdk.ui.models.UserMessage
import com.en.botsdk.util.BotUtils
import com.en.botsdk.util.applyLayoutDirection
import com.en.botsdk.util.hide
import com.en.botsdk.util.loadCircleImage
import com.en.botsdk.util.loadImage
import com.en.botsdk.util.loadTypeface
import com.en.botsdk.util.show
import java.util.Locale

/**
 * The chat screen: the message list, the input with send and attach, and the header, all styled
 * from the bot's branding. Messages go out through ChatViewModel2, which keeps the list and the
 * socket; the bot's answers arrive through its LiveData.
 */
class ChatFragment : Fragment(), BotActionListener, EditTextListener, MessagesListener, QuoteClickListener {

    private val config: ChatBotConfig = ChatBotConfig.getInstance()
    private lateinit var viewModel: ChatViewModel2
    private lateinit var adapter: MessageListAdapter
    private lateinit var messageList: RecyclerView
    private lateinit var input: EditText

    /** The agent message the next text replies to (set by swiping it), and its row. */
    private var quoted: UserMessage? = null
    private var quotedPosition = -1

    /** What the user typed into the identity form's fields, by field position. */
    private val identityValues = sortedMapOf<Int, String>()

    private val pickFile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) sendFile(result.data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bot_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ChatViewModel2::class.java)
        // The saved history is shown unless the bot asks for a fresh chat each time.
        if (viewModel.messageList.isEmpty() && !config.isRefreshChat) {
            viewModel.loadChatHistory()?.let { viewModel.messageList.addAll(it) }
        }
        adapter = MessageListAdapter(requireContext(), viewModel.messageList, this, this, this) { skip -> answerIdentity(skip) }
        messageList = view.findViewById(R.id.bot_messages)
        messageList.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        messageList.adapter = adapter
        ItemTouchHelper(SwipeReplyCallback(context, this)).attachToRecyclerView(messageList)

        input = view.findViewById(R.id.bot_input)
        view.findViewById<ImageButton>(R.id.bot_send).setOnClickListener { sendText() }
        view.findViewById<ImageButton>(R.id.bot_attach).setOnClickListener {
            pickFile.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE))
        }
        view.findViewById<ImageButton>(R.id.bot_close).setOnClickListener { activity?.finish() }
        view.findViewById<ImageButton>(R.id.bot_quote_close).setOnClickListener { setQuote(null, -1) }
        applyBranding(view)

        viewModel.observeBranding().observe(viewLifecycleOwner) { applyBranding(view) }
        // The welcome mapping answers the server and resends what it has not acknowledged.
        viewModel.observeWelcomeMessage().observe(viewLifecycleOwner) { }
        viewModel.observeBotResponses().observe(viewLifecycleOwner) { showBotMessage(it as? UserMessage) }
        viewModel.observeConnected().observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.bot_status).hide()
            adapter.optionsEnabled = true
        }
        viewModel.observeDisconnected().observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.bot_status).show()
            adapter.optionsEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isSocketConnected) viewModel.resumeSocket()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseSocket()
        viewModel.saveChatHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The socket outlives a rotation with the view model; it closes when the chat does.
        if (this::viewModel.isInitialized && activity?.isChangingConfigurations != true) viewModel.disconnectSocket()
    }

    /** Sends the typed text; blank input sends nothing. Text matching an autofill option sends that option. */
    private fun sendText() {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        input.setText("")
        val option = viewModel.optionsByText[text.lowercase(Locale.getDefault())]
        if (option != null) {
            sendOptionPayloadToBot(option.text, option.type, option.payload)
            return
        }
        val message = UserMsgMessageModel(type = "text", text = text)
        val reply = quoted
        if (reply != null) {
            val quotedModel = UserQuotedMsgModel(
                viewModel.ackCounter, message, config.botKey, config.userId, config.customToken, config.chatTag,
                reply.linked_response_data, reply.linked_event_id
            )
            viewModel.pendingQuotedMessages[quotedModel.ack] = quotedModel
            viewModel.sendQuotedMessage(quotedModel)
            addUserMessage(text, reply.message, quotedPosition)
            setQuote(null, -1)
        } else {
            send(message)
            addUserMessage(text)
        }
    }

    /** Sends a user message under the next ack id; it stays pending until the server acknowledges it. */
    private fun send(message: UserMsgMessageModel) {
        val model = UserMsgModel(viewModel.ackCounter, message, config.botKey, config.userId, config.customToken, config.chatTag)
        viewModel.pendingMessages[model.ack] = model
        viewModel.sendUserMessage(model)
    }

    /** Uploads the picked file, then sends it to the bot; a refused upload tells the bot it failed. */
    private fun sendFile(data: Intent?) {
        val name = viewModel.getFileNameFromIntent(data)
        val uri: Uri = viewModel.fileUri ?: return
        val label = name.ifEmpty { uri.lastPathSegment.orEmpty() }
        val message = UserMessage()
        message.messageType = MessageListAdapter.SENDER_SPANNABLE_TEXT
        message.setmSpannableString(BotUtils.createFileIconSpan(requireContext(), label))
        message.message = message.getmSpannableString().toString()
        addUserMessage(message)
        viewModel.uploadFile(uri).observe(viewLifecycleOwner) { response ->
            val uploaded = response.responseObject
            if (uploaded?.token != null) viewModel.sendFileMessage(uploaded) else viewModel.sendFileUploadError()
        }
    }

    private fun addUserMessage(text: String, quote: String? = null, quotePosition: Int = -1) {
        val message = UserMessage()
        message.messageType = MessageListAdapter.SENDER_TEXT
        message.message = text
        message.quotedMessage = quote
        message.quotedPosition = quotePosition
        addUserMessage(message)
    }

    private fun addUserMessage(message: UserMessage) {
        message.sender = User(config.userId)
        message.senderType = "user"
        message.date = System.currentTimeMillis()
        addMessage(message)
    }

    private fun addMessage(message: UserMessage) {
        viewModel.messageList.add(message)
        adapter.notifyItemInserted(viewModel.messageList.size - 1)
        messageList.scrollToPosition(viewModel.messageList.size - 1)
    }

    /** A typing indicator shows under the list until the next message; other messages join the list. */
    private fun showBotMessage(message: UserMessage?) {
        val typing = view?.findViewById<View>(R.id.bot_typing) ?: return
        if (message == null) return
        if (message.messageType == "typing_indicator") {
            typing.show()
            return
        }
        typing.hide()
        addMessage(message)
        // With options on screen the bot may want a tap rather than typed text.
        val waitsForOption = message.messageType == "options" && !message.optionsMsg?.options.isNullOrEmpty()
        view?.findViewById<View>(R.id.bot_input_row)?.let {
            if (waitsForOption && config.isBlockSendWithOptions) it.hide() else it.show()
        }
    }

    override fun sendOptionPayloadToBot(title: String?, type: String?, payload: String?) {
        send(UserMsgMessageModel(postback = payload, type = "postback", text = title))
        addUserMessage(title.orEmpty())
        view?.findViewById<View>(R.id.bot_input_row)?.show()
    }

    /** A card button whose URL carries the close marker closes the chat. */
    override fun exitItemClick(cc: CarouselButton?) {
        activity?.finish()
    }

    override fun onDownloadFileClick(strUrl: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)))
    }

    override fun onEditTextAction(editText: EditText, id: Int) {
        identityValues[id] = editText.text.toString()
    }

    /** Submitting sends the filled fields as one message first; skipping sends only the skip. */
    private fun answerIdentity(skip: Boolean) {
        val filled = identityValues.values.map { it.trim() }.filter { it.isNotEmpty() }
        if (!skip && filled.isNotEmpty()) {
            val text = filled.joinToString(", ")
            send(UserMsgMessageModel(type = "text", text = text))
            addUserMessage(text)
        }
        identityValues.clear()
        viewModel.skipIdentity(skip)
    }

    /** A swiped agent message becomes the quote of the next text. */
    override fun onMessagesLoaded(size: Int, list: List<UserMessage>) {
        if (size in list.indices) setQuote(list[size], size)
    }

    /** Tapping a reply's quote scrolls to the quoted message. */
    override fun onQuoteClick(time: Int) {
        if (time in viewModel.messageList.indices) messageList.smoothScrollToPosition(time)
    }

    private fun setQuote(message: UserMessage?, position: Int) {
        quoted = message
        quotedPosition = position
        val bar = view?.findViewById<View>(R.id.bot_quote_bar) ?: return
        if (message == null) {
            bar.hide()
        } else {
            view?.findViewById<TextView>(R.id.bot_quote_text)?.text = message.message
            bar.show()
        }
    }

    /** Header, colours, fonts, background, web menu and branding label, from the current config. */
    private fun applyBranding(view: View) {
        val themeColor = config.headerColor ?: config.themeColor2
        val header = view.findViewById<LinearLayout>(R.id.bot_header)
        if (themeColor != null) {
            header.setBackgroundColor(BotUtils.parseColorSafe(themeColor))
            view.findViewById<ImageButton>(R.id.bot_send).setColorFilter(BotUtils.parseColorSafe(themeColor))
        }
        val textColor = if (config.headerTextColor != null) {
            BotUtils.parseColorSafe(config.headerTextColor)
        } else {
            BotUtils.getContrastColor(themeColor ?: DEFAULT_THEME_COLOR)
        }
        val bold = config.boldTypeface
            ?: Typeface.create(loadTypeface(requireContext(), config.themeFont, config.fontWeight), Typeface.BOLD)
        view.findViewById<TextView>(R.id.bot_header_title).run {
            text = config.botName
            setTextColor(textColor)
            typeface = bold
        }
        view.findViewById<TextView>(R.id.bot_header_description).run {
            text = config.headerDescription
            setTextColor(textColor)
            if (config.headerDescription == null) hide() else show()
        }
        if (config.headerAlignment == "center") {
            view.findViewById<TextView>(R.id.bot_header_title).textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        val icon = view.findViewById<ImageView>(R.id.bot_header_icon)
        val iconUrl = config.chatHeaderIconUrl ?: config.botAvatarImageUrl
        when {
            iconUrl != null -> icon.apply { show() }.loadCircleImage(iconUrl)
            config.avatar != null -> icon.apply { show() }.setImageBitmap(config.avatar)
            else -> icon.hide()
        }

        input.hint = config.inputAreaSuggestionText
        input.typeface = config.regularTypeface ?: loadTypeface(requireContext(), config.themeFont, config.fontWeight)
        applyLayoutDirection(input, config.languageAlignment)
        config.textAreaColor?.let { view.findViewById<View>(R.id.bot_input_row).setBackgroundColor(BotUtils.parseColorSafe(it)) }

        val background = config.backgroundOption
        val backgroundImage = view.findViewById<ImageView>(R.id.bot_background)
        when {
            background.gradient != null -> backgroundImage.apply { show() }.setImageDrawable(background.gradient)
            background.bgType == "IMAGE" -> backgroundImage.apply { show() }.loadImage(background.url)
            else -> backgroundImage.hide()
        }
        backgroundImage.alpha = config.backgroundTransparency

        val menuItems = config.callToActions2.orEmpty()
        val menu = view.findViewById<ImageButton>(R.id.bot_menu)
        if (menuItems.isEmpty()) menu.hide() else menu.show()
        menu.setOnClickListener {
            val popup = PopupMenu(requireContext(), menu)
            menuItems.forEachIndexed { index, item -> popup.menu.add(0, index, index, item.title) }
            popup.setOnMenuItemClickListener { chosen ->
                val item = menuItems[chosen.itemId]
                if (item.type == "web_url") openPage(item.url) else sendOptionPayloadToBot(item.title, item.type, item.payload)
                true
            }
            popup.show()
        }

        val branding = view.findViewById<TextView>(R.id.bot_branding)
        if (config.isRemoveBranding) {
            branding.hide()
        } else {
            branding.show()
            branding.text = getString(R.string.bot_powered_by, config.platformName2)
            branding.setOnClickListener { openPage(config.websiteUrl2) }
        }
        adapter.notifyDataSetChanged()
    }

    private fun openPage(url: String?) {
        if (url != null) startActivity(Intent(requireContext(), ChatWebViewActivity::class.java).putExtra("URL", url))
    }

    companion object {
        private const val DEFAULT_THEME_COLOR = "#1A73E8"
    }
}
