/*
 * Uses a HelpQuestion's id as its key, so questions are matched by id.
 */
package chatbot.ui

import com.belriria.student.feature.dashboard.learning.chatbot.HelpQuestion

object HelpQuestionKeyGetter {
    operator fun invoke(item: HelpQuestion): Any? {
        return item.id
    }
}
