/*
 * Tells the screen model that the reached-goal item with this id has been shown.
 */
package chatbot.ui

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

class ShowMessageAction(private val fragment: ChatbotFragment, private val message: ReachedGoalItem) : () -> Unit {
    override fun invoke() {
        fragment.screenModel.onReachedGoalShown(message.id)
    }
}
