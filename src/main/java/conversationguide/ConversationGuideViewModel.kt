/*
 * The contract the guide screen binds to: a state flow of caption rows to render, a close handler,
 * and, through ActionViewModel, a stream of one-off actions.
 */
package conversationguide

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideItem
import kotlinx.coroutines.flow.StateFlow

interface ConversationGuideViewModel :
    ErrorAwareViewModel,
    ActionViewModel<ConversationGuideAction> {

    /**
     * Captions shown in order as rows of the guide list.
     */
    val guideItems: StateFlow<List<ConversationGuideItem>>

    /**
     * Should result in a Close action for the screen.
     */
    fun onCloseButtonClicked()
}
