/*
 * Connects a guide fragment's view-model action flow to navigation: collect() narrows the flow to
 * Close and navigates up once for each Close.
 */
package conversationguide

import androidx.navigation.fragment.findNavController
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment
import kotlinx.coroutines.flow.FlowCollector

class ConversationGuideActionsCollector(
    private val fragment: ConversationGuideFragment
) {
    /**
     * Suspends for as long as the action flow is collected, so it should be called from a scope
     * bound to the fragment lifecycle.
     */
    suspend fun collect() {
        // Only Close actions reach this collector, and each one pops the guide off the navigation
        // back stack.
        fragment.viewModel.actions.collect(ConversationGuideActionFilter(FlowCollector<ConversationGuideAction.Close> {
            // The NavController is looked up at each Close, so the fragment must still sit in a
            // navigation host when the action arrives.
            fragment.findNavController().navigateUp()
        }))
    }
}
