/*
 * Carries one chatbot message: optional text and image, display delay, avatar, target language and
 * a simulated flag.
 */
package chatbot.ui

import com.belriria.student.model.core.TargetLanguage

data class ChatbotMessage(
    val text: String? = null,
    val imageUri: String? = null,
    val delay: Long,
    val avatarImageUri: String?,
    val targetLanguage: TargetLanguage,
    val isSimulatedMessage: Boolean
) {
    /**
     * Trimmed once, on first read; stays null when text is null.
     */
    val cleanText: String? by lazy {
        text?.trim()
    }
}
