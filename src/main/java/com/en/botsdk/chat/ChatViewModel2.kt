/*
 * Turns raw bot events from ChatRepository into UserMessage objects for the chat UI, and sends
 * user, file, identity, welcome and acknowledgement packets over the repository's socket. Outgoing
 * user messages are stamped with ackCounter and kept in pendingMessages until the server's socket
 * ack removes them. Any that remain are re-sent when a welcome event arrives. Incoming bot
 * messages are filtered by their ack id through ackedIds before being mapped by type.
 * SharedPreferences hold the saved chat history and the file-upload transaction id. The observe
 * methods wrap repository LiveData with Transformations.map, so their side effects (acks, prefs
 * writes, resends) happen only while a returned LiveData is observed.
 */
package com.en.botsdk.chat

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.en.botsdk.R
import com.en.botsdk.repository.ChatRepository
import com.en.botsdk.models.BotResponseCarouselModel
import com.en.botsdk.models.BotResponseModel
import com.en.botsdk.models.BotResponseOldCarouselModel
import com.en.botsdk.models.BotResponseOptionsModel
import com.en.botsdk.models.CarousalCardModel
import com.en.botsdk.models.CarouselData
import com.en.botsdk.models.FileUploadResponse
import com.en.botsdk.models.IdentitySkipMessageModel
import com.en.botsdk.models.MessageAckModel
import com.en.botsdk.models.OptionsEntity
import com.en.botsdk.models.ResponseObject
import com.en.botsdk.models.UserMsgMessageModel
import com.en.botsdk.models.UserMsgModel
import com.en.botsdk.models.UserQuotedMsgModel
import com.en.botsdk.models.WelcomeUserIdResponse
import com.en.botsdk.ui.ChatBotConfig
import com.en.botsdk.ui.models.Action
import com.en.botsdk.ui.models.AgentParticipationMessage
import com.en.botsdk.ui.models.BotResponseAutoComplete
import com.en.botsdk.ui.models.BotResponseTypeFile
import com.en.botsdk.ui.models.BotResponseWebView
import com.en.botsdk.ui.models.CarouselMessage
import com.en.botsdk.ui.models.ClientResponseSkipIdentity
import com.en.botsdk.ui.models.IdentityServerMessage
import com.en.botsdk.ui.models.ImageMessage
import com.en.botsdk.ui.models.OptionUIModel
import com.en.botsdk.ui.models.OptionsMessage
import com.en.botsdk.ui.models.User
import com.en.botsdk.ui.models.UserMessage
import com.en.botsdk.util.SDKUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import io.socket.client.Ack
import java.io.File
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

class ChatViewModel2 : ViewModel() {

    private val tag = "a"

    private val gson = Gson()

    /**
     * Read from the ChatBotConfig singleton when the ViewModel is constructed, so that config must
     * already hold a context; the repository, both prefs files and string lookups below depend on
     * it.
     */
    private val context: Context = ChatBotConfig.getInstance().context

    private val repository: ChatRepository = ChatRepository(context.applicationContext)
    /**
     * Conversation shown in the UI; saveChatHistory persists only its newest entries.
     */
    val messageList = arrayListOf<UserMessage>()
    /**
     * Ack ids of bot messages already acknowledged; observeBotResponses drops any incoming message
     * whose ack is in this set, so a redelivered message is not shown twice.
     */
    private val ackedIds = HashSet<String>()
    /**
     * Maps lowercased option text to its entity, refilled for each auto-fill options message so
     * typed text can be matched back to an option regardless of case.
     */
    val optionsByText = HashMap<String, OptionsEntity>()
    /**
     * Outgoing messages keyed by their ack number; entries are removed inside the socket ack
     * callback and iterated by the welcome handler for re-sending, hence a concurrent map.
     */
    val pendingMessages = ConcurrentHashMap<Int, UserMsgModel>()
    val pendingQuotedMessages = ConcurrentHashMap<Int, UserQuotedMsgModel>()
    /**
     * Most recent options payload parsed in observeBotResponses.
     */
    private var optionsModel: BotResponseOptionsModel? = null
    /**
     * Set by getFileNameFromIntent to the picked document's Uri, or to null when the intent had no
     * data.
     */
    var fileUri: Uri? = null
        private set

    private val chatBotConfig: ChatBotConfig = ChatBotConfig.getInstance()


    /**
     * Holds transactionId, botRefId and userId, written by the file-request branch of
     * observeBotResponses and read by the file-sending methods.
     */
    private val userPrefs: SharedPreferences = context.getSharedPreferences(
        "user_id",
        Context.MODE_PRIVATE
    )
    /**
     * Holds the serialized "chatList" written by saveChatHistory and read by loadChatHistory.
     */
    private val chatHistoryPrefs: SharedPreferences = context.getSharedPreferences(
        "ChatHistory",
        Context.MODE_PRIVATE
    )
    private val packageName: String = context.packageName

    /**
     * Fed by repository.fetchBranding and mapped in observeBranding.
     */
    private val brandingLiveData = MutableLiveData<Boolean>()
    /**
     * Next ack number to stamp on an outgoing message. It is incremented after each successful
     * JSON conversion in sendUserMessage and sendQuotedMessage, even when the socket is null and
     * nothing was emitted, and after each sendIdentitySkip.
     */
    var ackCounter: Int = 0
        private set


    /**
     * Converts an old-format carousel into the current model, keeping its cards and leaving the
     * style config null. The card list must be non-null, because a null model or list makes the
     * cast throw; the caller only calls this after checking the list has at least one card.
     */
    private fun buildCarouselData(oldCarouselModel: BotResponseOldCarouselModel?): BotResponseCarouselModel {
        val botResponseCarouselModel = BotResponseCarouselModel()
        val carouselDataModel = oldCarouselModel?.carouselDataModel as MutableList<CarousalCardModel>
        val payloadVo = CarouselData()
        payloadVo.carouselCards = carouselDataModel
        payloadVo.carouselStyleConfig = null
        botResponseCarouselModel.carouselData = payloadVo
        return botResponseCarouselModel
    }

    /**
     * Copies payload, text and type from a server option entity into the UI model used for
     * non-auto-fill options.
     */
    private fun buildOptionUIModel(option: OptionsEntity): OptionUIModel {

        val optionUIModel = OptionUIModel();
        optionUIModel.payload = option.payload
        optionUIModel.text = option.text
        optionUIModel.type = option.type

        return optionUIModel

    }

    /**
     * Acknowledges a campaign text message without an ack id; sendAckMessage routes it to
     * "status_packet" because the campaign key is non-empty.
     */
    private fun sendBotResponseAck(messageFromBot: BotResponseModel?) {
        if (messageFromBot != null) {
            sendAckMessage(null, messageFromBot.bot_ref, chatBotConfig.userId, messageFromBot.campaign_key)
        }
    }



    /**
     * Serializes with nulls kept and hands the string to the repository instead of emitting on the
     * socket here; the counter still advances so the next message gets a fresh ack number.
     */
    private fun sendIdentitySkip(identitySkipMessageModel: IdentitySkipMessageModel) {
        val jsonEntity = GsonBuilder().serializeNulls().create().toJson(identitySkipMessageModel)
        Log.d(tag, " $jsonEntity")
        repository.sendMessage(jsonEntity)
        ackCounter++
        Log.d(tag, "SENDING User message$jsonEntity")
    }
    /**
     * Builds the acknowledgement packet with the bot key from config and channel "mobile". A
     * non-empty campaignKey sends it as "status_packet", while a null or empty key sends
     * "msg_received". Nothing is emitted when the socket is null, and a JSON conversion failure is
     * only logged.
     */
    private fun sendAckMessage(
        ack: String?,
        botRef: Int,
        userId: String,
        campaignKey: String? = null)
    {
        val msgAckModel = MessageAckModel()
        msgAckModel.ack = ack
        msgAckModel.bot_ref = botRef
        msgAckModel.user_id = userId
        msgAckModel.bot_key = chatBotConfig.botKey
        msgAckModel.campaign_key = campaignKey
        msgAckModel.channel = "mobile"
        val jsonEntity =
            GsonBuilder().serializeNulls().create().toJson(msgAckModel)
        try {
            // The Gson string is reparsed into a JSONObject so the emitted payload is a JSON
            // object rather than a plain string.
            val jsonFromEntity = JSONObject(jsonEntity)
            if (campaignKey != null && campaignKey.isNotEmpty()) {
                repository.socket?.emit("status_packet", jsonFromEntity)
            } else {
                repository.socket?.emit("msg_received", jsonFromEntity)
            }
            Log.d(tag, " sending msg_received ack $jsonFromEntity")
        } catch (e: JSONException) {
            Log.e(tag, "Exception ",e)
        }
    }

    /**
     * Only a real ack id counts: null and the literal string "null" are skipped. Recording the id
     * here is what lets the duplicate check in observeBotResponses reject the same message later.
     */
    private fun rememberAndAck(messageFromBot: BotResponseModel?) {
        if (messageFromBot?.ack != null && messageFromBot.ack != "null") {
            ackedIds.add(messageFromBot.ack)
            sendAckMessage(messageFromBot.ack, messageFromBot.bot_ref, chatBotConfig.userId)
        }
    }

    /**
     * Emits "welcome_msg" with a payload built from the current config, nulls kept. It is called
     * from observeWelcomeMessage after customToken may have been updated.
     */
    private fun sendWelcomeMessage() {
        val welcomeUserIdResponse = WelcomeUserIdResponse(chatBotConfig)
        val json = GsonBuilder().serializeNulls().create().toJson(welcomeUserIdResponse)
        Log.d(tag, " $json")
        try {
            val jsonObject = JSONObject(json)
            repository.socket?.emit("welcome_msg", jsonObject)
            Log.d(tag, "sending welcome_msg $jsonObject")
        } catch (e: JSONException) {
            Log.e(tag, "Exception ",e)
        }
    }

    /**
     * The upload is delegated to the repository; the returned LiveData carries its
     * FileUploadResponse.
     */
    fun uploadFile(uri: Uri): MutableLiveData<FileUploadResponse> {
        return repository.uploadFile(uri)
    }

    /**
     * Remembers the picked Uri in fileUri and asks the content resolver for its display name. A
     * null intent or Uri returns an empty string, and so does a null cursor. Any exception while
     * querying or reading is logged and also ends in an empty string.
     */
    fun getFileNameFromIntent(data: Intent?): String {
        fileUri = data?.data
        fileUri?.let {
            try {
                File(it.toString())
                val returnCursor: Cursor? = context.contentResolver
                    .query(it, null, null, null, null)
                var nameIndex: Int =
                    returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME) ?: 0
                // Moves to the first row so the name can be read from it before the cursor is
                // closed.
                returnCursor?.moveToFirst()
                val fileName: String = returnCursor?.getString(nameIndex) ?: ""
                returnCursor?.close()
                return fileName;
            } catch (e: Exception) {
                Log.e(tag, e.message)
            }
        }
        return ""
    }

    /**
     * Returns the text of each option in order; an empty input gives an empty list.
     */
    fun extractOptionTexts(
        options: ArrayList<OptionUIModel>
    ): ArrayList<String> {
        val optionTexts = ArrayList<String>()
        if (options.size != 0) {
            for (i in 0 until options.size) {
                val optionUIModel: OptionUIModel = options[i]
                optionTexts.add(optionUIModel.text)
            }
        }
        return optionTexts
    }

    /** Stores the latest messages, at most as many as the config allows. */
    fun saveChatHistory() {
        // Nothing is written when the list is empty, so previously saved history stays. Example:
        // with 30 messages and chatCount 20, subList(10, 30) keeps the newest 20; with 12
        // messages, all 12 are kept.
        if (messageList.size != 0) {
            val chatCount: Int = chatBotConfig.pollInterval
            val finalList: List<UserMessage> = if (messageList.size > chatCount) {
                messageList.subList(messageList.size - chatCount, messageList.size)
            } else {
                messageList.subList(0, messageList.size)
            }
            // A spannable cannot be stored as JSON directly, so its plain string is copied into
            // message, and loadChatHistory rebuilds the spannable from it. Because subList is a
            // view, this changes the messages in messageList itself.
            for (message in finalList) {
                if (message.messageType == "SENDER_SPANNABLE_TEXT") message.message =
                    message.getmSpannableString().toString()
            }
            val editor = chatHistoryPrefs.edit()
            // The clear is committed before the new list is written, so the file holds only the
            // latest "chatList".
            editor.clear().commit()
            editor.putString("chatList", Gson().toJson(finalList))
            editor.commit()
        }
    }

    /**
     * Sends an uploaded file as a user message whose url is the upload token. The transactionId
     * saved when the bot asked for a file is attached and then cleared, so a second call before
     * another file request sends null for it. The message is stored in pendingMessages under the
     * current ackCounter before sending, so it can be re-sent until the server acks it.
     */
    fun sendFileMessage(data: ResponseObject) {
        val userMsgMessageModel = UserMsgMessageModel()
        userMsgMessageModel.mimeType = data.mimeType
        userMsgMessageModel.name = data.name
        userMsgMessageModel.transactionId = userPrefs.getString("transactionId", null)
        var editor = userPrefs.edit()
        editor.putString("transactionId", null)
        editor.apply()
        userMsgMessageModel.type =
            "file"
        userMsgMessageModel.url = data.token
        val userMsgModel2 = UserMsgModel(
            0,
            null,
            null,
            null,
            null,
            chatBotConfig.chatTag,
            null
        )
        userMsgModel2.message = userMsgMessageModel
        userMsgModel2.user_id = chatBotConfig.userId
        // Overwrites the 0 passed to the constructor with the live counter; sendUserMessage
        // increments it after the emit.
        userMsgModel2.ack = ackCounter
        userMsgModel2.bot_key = chatBotConfig.botKey
        pendingMessages[userMsgModel2.ack] = userMsgModel2
        sendUserMessage(userMsgModel2)
    }


    /**
     * Serializes with nulls kept and emits "user_msg" with an ack callback, whose Int reply
     * removes the matching pendingMessages entry. A reply with no arguments or a non-Int first
     * argument leaves the entry pending, so it is sent again on the next welcome event.
     */
    fun sendUserMessage(textMessageModel: UserMsgModel) {
        val jsonEntity =
            GsonBuilder().serializeNulls().create().toJson(textMessageModel)
        Log.d(tag, " $jsonEntity")
        try {
            val jsonFromEntity = JSONObject(jsonEntity)
            repository.socket?.emit("user_msg", jsonFromEntity, object : Ack {
                override fun call(vararg args: Any?) {
                    // The server acknowledges with the ack id of the delivered message
                    if (args.isNotEmpty() && args[0] is Int) {
                        val ackId: Int = args[0] as Int
                        pendingMessages.remove(ackId)
                    }
                }
            })
            ackCounter++
            Log.d(tag, "SENDING User message$jsonFromEntity")
        }  catch (e: JSONException) {
            Log.e(tag, "Exception ",e)
        }
    }

    /**
     * Same flow as sendUserMessage for a quoted message: it emits "user_msg", removes the acked id
     * from pendingMessages and advances ackCounter.
     */
    fun sendQuotedMessage(quotedTextMessageModel: UserQuotedMsgModel) {
        val jsonEntity =
            GsonBuilder().serializeNulls().create().toJson(quotedTextMessageModel)
        Log.d(tag, " $jsonEntity")
        try {
            val jsonFromEntity = JSONObject(jsonEntity)
            repository.socket?.emit("user_msg", jsonFromEntity, object : Ack {
                override fun call(vararg args: Any?) {
                    if (args.isNotEmpty() && args[0] is Int) {
                        val ackId: Int = args[0] as Int
                        pendingMessages.remove(ackId)
                    }
                }
            })
            ackCounter++
            Log.d(tag, "SENDING User message$jsonFromEntity")
        }  catch (e: JSONException) {
            Log.e(tag, "Exception ",e)
        }
    }

    /**
     * Builds an "identity" client response whose action carries the skip flag. It stamps it with
     * the current ackCounter, bot key, user id and the customToken set by the welcome handler,
     * then sends it through sendIdentitySkip.
     */
    fun skipIdentity(skip: Boolean) {
        val identity = ClientResponseSkipIdentity()
        identity.type = "identity"
        val action = Action(skip)
        identity.action = action

        val id = IdentitySkipMessageModel()
        id.ack = ackCounter
        id.bot_key = chatBotConfig.botKey
        id.message = identity
        id.user_id = chatBotConfig.userId
        id.key = chatBotConfig.customToken
        sendIdentitySkip(id)
    }

    /**
     * Loads the saved branding, requests fresh branding and saves it
     * once the result arrives.
     */
    fun observeBranding(): LiveData<Boolean> {
        // Loading the saved branding first lets the UI use the last known values while the fresh
        // request is in flight.
        chatBotConfig.loadBrandingPrefs(context)

        repository.fetchBranding(brandingLiveData)
        // Runs once per value posted to brandingLiveData, and only while the returned LiveData is
        // observed. It saves the config's branding to prefs and passes the value through
        // unchanged.
        return Transformations.map(brandingLiveData) { event ->
            chatBotConfig.saveBrandingPrefs(
                context
            )
            event
        }
    }

    /**
     * Returns null when nothing was saved, because Gson returns null for null input. Spannable
     * messages, flattened to plain text by saveChatHistory, are rebuilt here; an empty text is
     * left as is.
     */
    fun loadChatHistory(): ArrayList<UserMessage>? {
        val json = chatHistoryPrefs.getString("chatList", null)
        val type: Type = UserMessageListToken().type
        val list: ArrayList<UserMessage>? = Gson().fromJson(json, type)
        if (list != null && !list.isEmpty()) {
            for (message in list) {
                if (message.messageType == "SENDER_SPANNABLE_TEXT") {
                    val text: CharSequence = message.message
                    if (text.length > 0) {
                        message.setmSpannableString(SDKUtils.getSpannableString(context, message.message))
                    }
                }
            }
        }
        return list
    }

    fun observeConnected(): LiveData<Boolean> {
        return repository.connectedLiveData
    }

    fun observeDisconnected(): LiveData<Boolean> {
        return repository.connectErrorLiveData
    }

    fun disconnectSocket() {
        repository.disconnect()
    }

    /**
     * Maps each raw bot event into a UserMessage for the UI, or null when nothing should be shown.
     * A parse failure, an ack id already in ackedIds or a missing message yields null. The branch
     * chosen by botMessage.type fills the matching field on the UserMessage, and an unknown type
     * becomes a text message.
     */
    fun observeBotResponses(): LiveData<Any?> {

            return Transformations.map(repository.botResponseLiveData) { event : Array<Any>? ->
            if (event != null && event.isNotEmpty()) {
                // Only the first event argument is used; its toString is parsed as JSON.
                val eventString = event[0].toString()
                Log.d(tag, "onBotResponse : $eventString")

                val messageFromBot = try {
                    gson.fromJson(
                        eventString,
                        BotResponseModel::class.java
                    )
                } catch (e: Exception) {
                    Log.e(tag, "Exception ",e)
                    null
                }
                if (messageFromBot == null) {
                    Log.e(tag, "messageFromBot is null ")
                    return@map null
                } else if (messageFromBot.ack != null && ackedIds.contains(messageFromBot.ack)) {
                    Log.e(tag, " ack already present " + messageFromBot.ack)
                    return@map null
                }
                val botMessage = messageFromBot.message
                if (botMessage == null) {
                    Log.e(tag, "botMessage is null ")
                    return@map botMessage
                }
                // Every shown bot message is stamped with the device's current time.
                val date = System.currentTimeMillis()
                val botName = chatBotConfig.botName
                val bot = User(botName)
                val userMessage =
                    UserMessage()
                userMessage.botResponseMessageModel = botMessage
                userMessage.sender = bot
                userMessage.messageType = botMessage.type

                userMessage.date = date
                userMessage.agent_avatar = messageFromBot.agent_avatar

                userMessage.message_id = messageFromBot.message_id
                userMessage.linked_event_id = messageFromBot.linked_event_id
                userMessage.linked_response_data = messageFromBot.linked_response_data
                userMessage.senderType = messageFromBot.sender

                if (botMessage.type == "typing_indicator") {
                    // A typing indicator clears the stored file transactionId, so a later
                    // sendFileMessage or sendFileUploadError sends null for it unless a new file
                    // request arrives first.
                    val editor = userPrefs.edit()
                    editor.putString("transactionId", null)
                    editor.apply()

                    rememberAndAck(messageFromBot)
                } else if (botMessage.type == "text") {
                    // A text message that asks for file input stores the transaction id, bot ref
                    // and user id; sendFileMessage reads the transaction id back once the upload
                    // finishes.
                    if (botMessage.inputType == "file") {
                        val editor = userPrefs.edit()
                        editor.putString("transactionId", botMessage.transactionId)
                        editor.putString("botRefId", messageFromBot.bot_ref.toString())
                        editor.putString("userId", messageFromBot.user_id)
                        editor.apply()
                    }
                    // chatTag becomes the bot ref of the latest text message and is copied into
                    // file messages and upload errors.
                    chatBotConfig.chatTag = messageFromBot.bot_ref.toString()
                    userMessage.message = botMessage.text
                    // Campaign messages get an extra acknowledgement on "status_packet" without an
                    // ack id, besides the common one at the end.
                    if (messageFromBot.campaign_key != null && messageFromBot.campaign_key!!.isNotEmpty()) {
                        sendBotResponseAck(messageFromBot)
                    }
                    userMessage.date = date

                } else if (botMessage.type == "image" || botMessage.type == "video" || botMessage.type == "audio") {
                    val imagemsg = ImageMessage()
                    try {

                        // Gson deserializes untyped JSON objects as LinkedTreeMap, so the URL keys
                        // are read from the map; data of another shape gives a null map and the
                        // URL stays null.
                        val cardData =
                            botMessage.data as? LinkedTreeMap<String, Any>

                        var url: String? = null
                        if (cardData != null) {
                            // The first non-null of image_url, audio_url and video_url wins
                            // whatever the message type; for example, a video carrying only
                            // video_url falls through both earlier lookups. A non-string value
                            // makes the cast throw, which is logged and leaves imageMessage unset.
                            url = cardData["image_url"] as String?
                            if (url == null) {
                                url = cardData["audio_url"] as String?
                            }
                            if (url == null) {
                                url = cardData["video_url"] as String?
                            }
                        }

                        imagemsg.url = url
                        userMessage.imageMessage = imagemsg
                    } catch (e: Exception) {
                        Log.e(tag, "" + e.message)
                    }
                } else if (botMessage.type == "options") {
                    try {
                        userMessage.botResponseOptionsModel =
                            SDKUtils.getJson(
                                botMessage,
                                BotResponseOptionsModel::class.java
                            )

                        optionsModel = userMessage.botResponseOptionsModel

                        val optionsEntity = optionsModel?.data?.options

                        if (optionsEntity != null) {
                            Log.d(
                                tag,
                                "Message : " + optionsModel?.data?.message
                            )
                            Log.d(tag, "Message : " + optionsEntity.size)
                            Log.d(
                                tag,
                                "AutoFill : ${optionsModel?.isAutoFill}"
                            )

                            val optionsMessage = OptionsMessage()

                            // Auto-fill options are not put on optionsMessage.options. Instead,
                            // each non-empty text is indexed lowercased in optionsByText, for
                            // example "Yes" under "yes", after the previous message's entries are
                            // dropped.
                            if (optionsModel != null && optionsModel!!.isAutoFill) {
                                val options = ArrayList<String>()
                                optionsByText.clear()
                                for (item in optionsEntity) {
                                    if (!TextUtils.isEmpty(item.text)) {
                                        options.add(item.text)
                                        optionsByText[item.text.lowercase(Locale.getDefault())] = item
                                    }
                                }

                            } else {
                                // Otherwise each entity becomes an OptionUIModel, kept in server
                                // order.
                                val options = ArrayList<OptionUIModel>()
                                for (i in optionsEntity.indices) {
                                    val item: OptionsEntity = optionsEntity[i]
                                    options.add(buildOptionUIModel(item))
                                }

                                optionsMessage.options = options

                            }
                            optionsMessage.message = optionsModel?.data?.message
                            userMessage.optionsMsg = optionsMessage
                        }

                    } catch (e1: JsonSyntaxException) {

                        Log.e(tag, "JSON Syntax Exception e")
                    }
                } else if (botMessage.type == "CAROUSEL") {
                    // Starts from an empty model, so if both formats fail to parse, the card check
                    // below finds nothing and no carousel data is attached.
                    var carouselModel = BotResponseCarouselModel()
                    var carouselOldModel: BotResponseOldCarouselModel?
                    try {
                        carouselModel =
                            SDKUtils.getJson(
                                botMessage,
                                BotResponseCarouselModel::class.java
                            )
                    } catch (e1: JsonSyntaxException) {
                        // Older servers send the carousel in the previous format
                        try {
                            carouselOldModel =
                                SDKUtils.getJson(
                                    botMessage,
                                    BotResponseOldCarouselModel::class.java
                                )
                            // Only a non-empty old-format list is converted; the message then
                            // carries both a CarouselMessage and the converted carouselData.
                            if ((carouselOldModel?.carouselDataModel?.size ?: 0) > 0) {
                                val carouselMessage = CarouselMessage()
                                carouselMessage.setCarousels(carouselOldModel?.carouselDataModel)
                                userMessage.carouselMessage = carouselMessage
                                carouselModel = buildCarouselData(carouselOldModel)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e(tag, "JSON Syntax Exception e")
                        }
                    }
                    val carouselData = carouselModel.carouselData
                    val payload = carouselData?.carousalCardModel

                    // Carousel data is attached only when it has at least one card; otherwise the
                    // UserMessage keeps just its type.
                    if ((payload?.size ?: 0) > 0) {
                        Log.d(
                            tag,
                            "Message : " + carouselModel.carouselData?.carousalCardModel?.size
                        )
                        val carouselMessage = CarouselMessage()
                        carouselMessage.setCarousels(carouselModel.carouselData?.carousalCardModel)
                        userMessage.carouselData = carouselModel.carouselData
                    }
                } else if (botMessage.type == "autocomplete") {
                    try {
                        userMessage.botResponseAutoComplete =
                            SDKUtils.getJson(
                                botMessage,
                                BotResponseAutoComplete::class.java
                            )

                        // Acked as soon as the payload parses; if parsing fails this call is
                        // skipped, but the common acknowledgement at the end still runs.
                        rememberAndAck(messageFromBot)
                    } catch (e1: JsonSyntaxException) {
                        Log.e(tag, "JSON Syntax Exception e")
                    }


                } else if (botMessage.type == "identity") {
                    try {
                        userMessage.identityServerMessage =
                            SDKUtils.getJson(
                                botMessage,
                                IdentityServerMessage::class.java
                            )

                        rememberAndAck(messageFromBot)

                    } catch (e1: JsonSyntaxException) {
                        Log.e(tag, "JSON Syntax Exception e")
                    }
                } else if (botMessage.type == "WEB_VIEW") {
                    try {
                        userMessage.botResponseWebView =
                            SDKUtils.getJson(
                                botMessage,
                                BotResponseWebView::class.java
                            )

                        rememberAndAck(messageFromBot)
                    } catch (e1: JsonSyntaxException) {
                        Log.e(tag, "JSON Syntax Exception e")
                    }

                } else if (botMessage.type == "file") {

                    userMessage.botResponseTypeFile =
                        SDKUtils.getJson(
                            botMessage,
                            BotResponseTypeFile::class.java
                        )

                } else if (botMessage.type == "CHANGE_AGENT_IMAGE_URL") {
                    // Agent image changes produce no chat entry and return before the ack at the
                    // end, so they are not recorded in ackedIds.
                    return@map null
                } else if (botMessage.type == "AGENT_PARTICIPATION_STATUS") {
                    try {
                        // PARTICIPATION_MESSAGE is read from the data map; a missing map or key
                        // gives a participation message with null text.
                        val o = botMessage.data as? LinkedTreeMap<String, Any>
                        userMessage.agentParticipationMessage = AgentParticipationMessage(
                            o?.get("PARTICIPATION_MESSAGE") as String?
                        )
                    } catch (e: Exception) {
                        Log.e(
                            tag,
                            "" + e.message
                        )
                    }
                } else if (botMessage.type == "MAINTENANCE") {
                    userMessage.message = botMessage.text
                } else {
                    // Unknown types are shown as plain text carrying the not-supported string from
                    // resources.
                    userMessage.messageType = "text"
                    userMessage.message =
                        context.getString(R.string.error_msg_not_supported)
                    userMessage.date = date
                }
                // Records and acks each message that reaches here, unknown types included, so a
                // repeated delivery is caught by the duplicate check near the top.
                rememberAndAck(messageFromBot)
                return@map userMessage
            } else {
                return@map null
            }
        }


    }

    /**
     * Handles the server's welcome event. It updates customToken when the payload has enough
     * parts, emits "welcome_msg", clears the launcher flags and re-sends each message still in
     * pendingMessages. The welcome reply and the resends happen even when the event is null or
     * empty. They repeat for every new welcome event while the returned LiveData is observed.
     */
    fun observeWelcomeMessage() : LiveData<Any> {

        return Transformations.map(repository.welcomeMsgLiveData) { event: Array<Any>? ->

            if (event != null && event.size > 0) {
                val jsonString = event[0].toString()
                Log.d(tag, "onWelcomeMsg : $jsonString")
                val jsonRsp =
                    "'".toRegex().replace(jsonString, "").split("\\+".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                Log.d(tag, "onWelcomeMsg jsonRsp transformation : $jsonRsp")
                // The token is built from the first and third parts of the welcome payload
                if (jsonRsp.size >= 3) {
                    chatBotConfig.customToken =
                        jsonRsp[0].trim { it <= ' ' } + packageName + jsonRsp[2].trim { it <= ' ' }
                }
            }

            sendWelcomeMessage()

            chatBotConfig.isShowLauncher = false
            chatBotConfig.isVisible = false

            // Re-send the messages the server has not acknowledged yet
            val resendHandler = Handler(Looper.getMainLooper())
            // Resends are spaced 500 ms apart on the main thread; with three pending messages they
            // go out at 0, 500 and 1000 ms. Each resend keeps its stored ack number, while
            // sendUserMessage advances ackCounter again.
            var resendDelay = 0L
            for ((_, value) in pendingMessages) {
                resendHandler.postDelayed({ sendUserMessage(value) }, resendDelay)
                resendDelay += 500
            }

            Log.d(tag, "onWelcomeMsg Completed")

        }
    }

    /**
     * Reports a failed upload as a user message built from "file", "error" and the stored
     * transactionId, which is not cleared here. Like sendFileMessage, it is queued in
     * pendingMessages under the current ackCounter before sending.
     */
    fun sendFileUploadError() {
        val userMsgMessageModel = UserMsgMessageModel(
            null,
            "file",
            null,
            null,
            "error",
            null,
            userPrefs.getString("transactionId", null)
        )
        val userMsgModel2 = UserMsgModel(
            ackCounter,
            userMsgMessageModel,
            chatBotConfig.botKey,
            chatBotConfig.userId,
            null,
            chatBotConfig.chatTag,
            null
        )
        pendingMessages[userMsgModel2.ack] = userMsgModel2
        sendUserMessage(userMsgModel2)
    }

    fun pauseSocket() {
        repository.reconnect()
    }
    fun resumeSocket() {
            repository.askUserId()
    }
    fun reconnect() {
        repository.connect()
    }

    /**
     * Reads false when the repository has no socket.
     */
    val isSocketConnected:Boolean get() {
        return repository.socket?.connected() ?: false
    }

    /**
     * Subclassing TypeToken keeps the generic element type at runtime, so in loadChatHistory Gson
     * builds UserMessage items instead of LinkedTreeMaps.
     */
    class UserMessageListToken : TypeToken<ArrayList<UserMessage>>()

}
