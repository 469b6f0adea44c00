package chatbot.ui

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

/**
 * Suspends until the chatbot flow completes or the caller is cancelled.
 */
suspend fun ChatbotFragment.loadAvatarImage() =
    screenModel.chatbotFlow().collect(AvatarImageCollector(this))
