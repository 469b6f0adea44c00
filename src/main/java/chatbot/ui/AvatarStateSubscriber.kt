/*
 * Refreshes the fragment's sticky avatar scroll listener each time the avatar state emits true;
 * false values are dropped. subscribe suspends for as long as collection lasts.
 */
package chatbot.ui

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

class AvatarStateSubscriber(private val fragment: ChatbotFragment) {
    suspend fun subscribe() {
        fragment.screenModel.avatarState()
            .collect(FilteredFlowCollector {
                fragment.stickyChatbotAvatarScrollListener.refresh()
            })
    }
}
