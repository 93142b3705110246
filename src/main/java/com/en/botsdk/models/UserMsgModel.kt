/*
 * Outgoing user message envelope whose channel defaults to "mobile" and which gets a generated
 * message_id.
 */
package com.en.botsdk.models

import java.util.UUID

data class UserMsgModel (var ack:Int = 0,
                         var message: UserMsgMessageModel? = null,
                         var bot_key: String? = null,
                         var user_id: String? = null,
                         var key: String? = null,
                         var bot_ref: String? = null,
                         var channel: String? = "mobile"
) {
    /**
     * This is not a constructor property, so it is left out of equals and hashCode, and copy()
     * creates a new id.
     */
    var message_id: String? = null

    init {
        // A null bot_ref gives an id of the form "null_<uuid>".
        this.message_id = "${bot_ref}_${UUID.randomUUID().toString()}"
    }
}
