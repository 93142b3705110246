/*
 * Keeps one lazily built Socket.IO client behind a shared instance: getSocket creates it from the
 * configured base URL and reuses it, and disconnect drops every listener, closes it and clears it
 * so a later call builds a fresh one.
 */
package com.en.botsdk.base

import android.util.Log
import com.en.botsdk.ui.ChatBotConfig
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException

class SocketProvider {
    private val tag = "b"
    private var config: ChatBotConfig? = ChatBotConfig.getInstance()
    private var socket: Socket? = null

    private constructor() {}

    fun disconnect() {
        socket?.apply {
            off()
            disconnect()
            socket = null
        }
    }

    companion object {
        @JvmStatic
        val instance: SocketProvider = SocketProvider()
    }

    fun getSocket(): Socket? {
        if (socket == null) {
            config?.let {
                try {
                    socket = IO.socket(it.baseUrl)
                } catch (e: URISyntaxException) {
                    // On a bad URL the socket stays null, so the next getSocket call tries again.
                    Log.e(tag, "Exception in Server url $e")
                }
            }
        }
        return socket
    }
}
