/*
 * Builds every goal row from the one item_chatbot_goal layout, ignoring viewType, as a
 * BindingViewHolder for ChatbotGoal with no onBound callback.
 */
package chatbot.ui

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotGoal

object GoalItemViewHolderFactory {
    operator fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return BindingViewHolder<ChatbotGoal>(
            parent,
            R.layout.item_chatbot_goal
        )
    }
}
