/*
 * List item for a user's chat message; it passes 2, its id and false to ChatbotListItem.
 */
package chatbot.ui

data class UserMessageItem(
    val text: String,
    override val id: String,
    val isCorrect: Boolean = false,
    val shouldAnimate: Boolean = false,
    val shouldRestart: Boolean = false
) : ChatbotListItem(2, id, false) {
    /**
     * Changes only the correctness and animation flags; text, id and shouldRestart are carried
     * over.
     */
    fun copy(
        isCorrect: Boolean,
        shouldAnimate: Boolean
    ) = UserMessageItem(
        text = text,
        id = id,
        isCorrect = isCorrect,
        shouldAnimate = shouldAnimate,
        shouldRestart = shouldRestart
    )
}
