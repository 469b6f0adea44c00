/*
 * Collects non-null chatbot states and binds each one's avatar into the fragment header.
 */
package chatbot.ui

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import kotlinx.coroutines.flow.filterNotNull

suspend fun ChatbotFragment.loadAvatarImage() =
    screenModel.chatbotState().filterNotNull().collect(AvatarImageCollector(this))
