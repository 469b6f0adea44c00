/*
 * Chatbot message body serialized by Gson; the private primary constructor hides the send flag, so
 * callers only supply the message and partner.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class ChatbotMessageRequest private constructor(
    @SerializedName("send") private val send: Boolean,
    @SerializedName("message") private val message: String,
    @SerializedName("chatBotPartner") private val chatBotPartner: String
) {
    // Messages created here are always sent
    constructor(message: String, chatBotPartner: String) : this(true, message, chatBotPartner)
}
