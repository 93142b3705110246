/*
 * Gson model of a user message's content, placed in UserMsgModel.message. Every field is nullable.
 * mimeType and transactionId map to the snake_case keys, and the other fields use their own names.
 */
package com.en.botsdk.models

import com.google.gson.annotations.SerializedName

data class UserMsgMessageModel (var postback: String? = null,
                                var type: String? = null,
                                var text: String? = null,
                                var url: String? = null,
                                var name: String? = null,
                                @SerializedName("mime_type") var mimeType: String? = null,
                                @SerializedName("transaction_id") var transactionId: String? = null
) {}
