/*
 * Data model for a quoted user message; channel defaults to "mobile".
 */
package com.en.botsdk.models

import java.util.UUID

data class UserQuotedMsgModel(
    var ack: Int = 0,
    var message: UserMsgMessageModel? = null,
    var bot_key: String? = null,
    var user_id: String? = null,
    var key: String? = null,
    var bot_ref: String? = null,
    var linked_response_data: String? = null,
    var linked_event_id: String? = null,
    var channel: String? = "mobile"
) {
    /**
     * Set once at construction as bot_ref, "_", then a random UUID ("null_…" when bot_ref is
     * null); equals ignores it and each copy gets a new one.
     */
    var message_id = "${bot_ref}_${UUID.randomUUID()}"
}
