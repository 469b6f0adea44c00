/*
 * Routes one-off events from the conversation speed view model into fragment navigation.
 * subscribeToActions builds a coroutine block that collects fragment.viewModel.actions into an
 * ActionCollector, which handles each event in turn. The block must be launched by the caller in
 * some scope; collection lasts as long as that scope.
 */
package app.conversationspeed

import androidx.navigation.fragment.findNavController
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ActionCollector(
    private val fragment: ConversationSpeedFragment
) : FlowCollector<ConversationSpeedEvent> {
    override suspend fun emit(value: ConversationSpeedEvent) {
        when (value) {
            is ConversationSpeedEvent.Close -> {
                // Close pops the fragment's own navigation back stack, returning to the previous
                // destination.
                fragment.findNavController().popBackStack()
            }
        }
    }

}

// Collects the view model's actions and handles them in the fragment
internal fun subscribeToActions(fragment: ConversationSpeedFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.actions.collect(ActionCollector(fragment))
}
