/*
 * Connects the chat client to the bot server over the shared socket and turns server events into
 * LiveData posts for the UI layer. Construction reads the config and, when it is present,
 * connects: connect takes the socket from SocketProvider, then registerListeners builds the
 * listener objects and attaches them before opening the connection. An ask_userid event triggers
 * askUserId, which sends the config back on the same event, while bot_response and welcome_msg
 * arguments go straight to their LiveData. disconnect closes the socket and detaches the same
 * listener objects; uploadFile and fetchBranding work apart from the socket.
 */
package com.en.botsdk.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.en.botsdk.base.SocketProvider
import com.en.botsdk.branding.BrandingProvider
import com.en.botsdk.branding.MultipartUploader
import com.en.botsdk.models.AskUserIdResponse
import com.en.botsdk.models.FileUploadResponse
import com.en.botsdk.ui.ChatBotConfig
import com.en.botsdk.ui.models.EnvironmentConstant
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.io.IOException
import java.net.URISyntaxException
import org.json.JSONException
import org.json.JSONObject

class ChatRepository(private val context: Context) {
    /**
     * Null until connect runs, and still null if SocketProvider could not build a socket; every
     * emit goes through a null check, so calls made then are dropped.
     */
    var socket: Socket? = null
        private set
    private val tag = "a"
    private val config: ChatBotConfig?
    val botResponseLiveData = MutableLiveData<Array<Any>>()
    /**
     * Like botResponseLiveData, this receives the event's raw argument array, unparsed.
     */
    val welcomeMsgLiveData = MutableLiveData<Array<Any>>()
    /**
     * Posted true on connect_error or connect_timeout; nothing here resets it to false.
     */
    val connectErrorLiveData = MutableLiveData<Boolean>()
    val connectedLiveData = MutableLiveData<Boolean>()

    private fun registerListeners() {
        // Listener objects are rebuilt on each call, and disconnect detaches only the ones stored
        // in the fields, so each connect should be followed by disconnect before the next connect.
        createListeners()
        socket?.apply {
            on(Socket.EVENT_CONNECT, onConnect)
            on(Socket.EVENT_DISCONNECT, onDisconnect)
            on("connect_error", onConnectError)
            // A timeout is handled exactly like a connection error.
            on("connect_timeout", onConnectError)
            on("ask_userid", onAskUserId)
            on("got_userid", onGotUserId)
            on("bot_response", onBotResponse)
            on("upgrades", onUpgrade)
            on("welcome_msg", onWelcomeMsg)
            // Connecting only after every on() call means no event can arrive before its handler
            // is attached.
            connect()
        }
    }

    /**
     * Assigned only in createListeners; disconnect reads them only when socket is non-null, which
     * happens only after connect has created them.
     */
    private lateinit var onConnect: Emitter.Listener
    private lateinit var onDisconnect: Emitter.Listener
    private lateinit var onConnectError: Emitter.Listener
    private lateinit var onAskUserId: Emitter.Listener
    private lateinit var onGotUserId: Emitter.Listener
    private lateinit var onBotResponse: Emitter.Listener
    private lateinit var onUpgrade: Emitter.Listener
    private lateinit var onWelcomeMsg: Emitter.Listener

    private fun createListeners() {
        onConnect = Emitter.Listener {
            Log.d(tag, "Connected")
            // postValue lets this run off the main thread, where socket callbacks arrive.
            connectedLiveData.postValue(true)
        }
        onDisconnect = Emitter.Listener {
            Log.d(tag, "disconnected")
        }
        onConnectError = Emitter.Listener {
            Log.e(tag, "Error connecting OnConnect Error")
            connectErrorLiveData.postValue(true)
        }
        onAskUserId = Emitter.Listener {
            // The server's request is answered at once from the config; the event's arguments are
            // ignored.
            askUserId()
        }
        onGotUserId = Emitter.Listener {
            Log.d(tag, "onGotUserId")
        }
        onBotResponse = Emitter.Listener {
            botResponseLiveData.postValue(it)
        }
        onUpgrade = Emitter.Listener {
            Log.d(tag, "onUpgrade")
        }
        onWelcomeMsg = Emitter.Listener {
            welcomeMsgLiveData.postValue(it)
        }
    }

    /**
     * Runs on a new thread. The returned LiveData gets the parsed body, or on any failure an empty
     * response, which has no responseObject.
     */
    fun uploadFile(uri: Uri): MutableLiveData<FileUploadResponse> {
        val liveData: MutableLiveData<FileUploadResponse> = MutableLiveData()

        // The upload blocks on network I/O, so it runs on a plain thread and reports only through
        // postValue.
        Thread {
            var result: String? = null

            try {
                // Default attachment endpoint for the configured environment
                val uploadURL = when (ChatBotConfig.getInstance().environment) {
                    EnvironmentConstant.PROD.url -> "https://upload.botservice.example/v1.0/customer/attachment"
                    EnvironmentConstant.DEV.url -> "https://dev.botservice.example/v1.0/customer/attachment"
                    EnvironmentConstant.QA.url -> "https://qa.botservice.example/v1.0/customer/attachment"
                    EnvironmentConstant.STANDIN.url -> ChatBotConfig.SERVER_URL + "/v1.0/customer/attachment"
                    else -> "https://upload.botservice.example/v1.0/customer/attachment"
                }
                // An upload URL from the config takes priority; the environment table is used only
                // when getUploadUrl returns null.
                val multipart = MultipartUploader(ChatBotConfig.getInstance().getUploadUrl() ?: uploadURL, "UTF-8", context)
                multipart.addFilePart("file", uri)
                // On any exception result stays null, which leads to the empty-response branch
                // below.
                result = multipart.sendRequest()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (result != null) {
                try {
                    val file = Gson().fromJson(
                        result,
                        FileUploadResponse::class.java
                    )
                    liveData.postValue(file)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    liveData.postValue(FileUploadResponse())
                }
            } else {
                liveData.postValue(FileUploadResponse())
            }

        }.start()

        // Returned before the thread finishes, so observers see a value only once it is posted.
        return liveData
    }

    fun disconnect() {
        socket?.apply {
            // The socket field is kept and SocketProvider's shared socket is not cleared, so a
            // later connect reuses the same client.
            disconnect()
            off(Socket.EVENT_CONNECT, onConnect)
            off(Socket.EVENT_DISCONNECT, onDisconnect)
            off("connect_error", onConnectError)
            off("connect_timeout", onConnectError)
            off("ask_userid", onAskUserId)
            off("got_userid", onGotUserId)
            off("bot_response", onBotResponse)
            off("upgrades", onUpgrade)
            off("welcome_msg", onWelcomeMsg)
        }
    }

    fun fetchBranding(brandingApiLiveData: MutableLiveData<Boolean>) {
        // Each call builds a new BrandingProvider around the caller's LiveData.
        BrandingProvider(
            brandingApiLiveData
        ).refreshBranding()
    }

    fun sendMessage(json: String) {
        try {
            // Invalid JSON is logged and the message is dropped without any emit.
            val joMsg = JSONObject(json)
            socket?.emit("user_msg", joMsg)
        } catch (e: JSONException) {
            Log.e(tag, "Exception ", e)
        }
    }

    fun connect() {
        // The socket comes from the shared SocketProvider, so every ChatRepository attaches its
        // handlers to the one client.
        socket = SocketProvider.instance.getSocket()
        registerListeners()
    }

    fun reconnect() {
        // sent with a single null argument
        socket?.emit("reconnect", null)
    }

    fun askUserId() {
        val askUserIdResponse = AskUserIdResponse(config)
        // serializeNulls keeps null config fields as explicit nulls in the reply instead of
        // omitting them.
        val gson = GsonBuilder().serializeNulls().create()
        val json = gson.toJson(askUserIdResponse)
        Log.d(tag, " $json")
        try {
            // Parsing the Gson output into a JSONObject makes the socket send a JSON object rather
            // than a string.
            val joMsg = JSONObject(json)
            socket?.emit("ask_userid", joMsg)
            Log.d(tag, "sending ask_userid $joMsg")
        } catch (e: JSONException) {
            Log.e(tag, "Exception ", e)
        }
    }

    init {
        // Creating a repository opens the socket; with no config nothing connects and the LiveData
        // stay empty.
        config = ChatBotConfig.getInstance()
        if(config!=null)
        try {
            connect()
        } catch (e: URISyntaxException) {
            Log.e(tag, "Exception in Server url $e")
        }
    }
}
