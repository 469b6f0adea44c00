package chatbot.ui

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import lq.`x0_2$a`

/**
 * Suspends until the chatbot flow completes or the caller is cancelled.
 */
suspend fun ChatbotFragment.loadAvatarImage() =
    screenModel.chatbotFlow().collect(`x0_2$a`(AvatarImageCollector(this)))
