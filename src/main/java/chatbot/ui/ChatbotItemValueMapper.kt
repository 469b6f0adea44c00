/*
 * Integer view-type codes, 0 to 4, that choose each chatbot row layout.
 */
package chatbot.ui

object ChatbotItemValueMapper {
    val USER_MESSAGE = 2
    val IMAGE_MESSAGE = 1
    val TEXT_MESSAGE = 0
    val TYPING_MESSAGE = 3
    val REACHED_GOAL = 4
}
