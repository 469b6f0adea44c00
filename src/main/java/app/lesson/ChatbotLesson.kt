/*
 * Models a lesson backed by a Chatbot, extending Lesson with its type fixed to CHAT_BOT. The
 * constructor passes the shared properties on to Lesson and keeps the chatbot itself. equals,
 * hashCode and toString are each written by hand over the same seven properties, so the three stay
 * consistent.
 */
package app.lesson

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.lesson.Lesson

class ChatbotLesson(
    override val id: Long,
    override val name: String,
    override val title: String?,
    override val targetLanguage: TargetLanguage,
    override val hasVideo: Boolean,
    override val sessionId: String,
    val chatbot: Chatbot
) : Lesson(
    id = id,
    name = name,
    title = title,
    targetLanguage = targetLanguage,
    LessonType.CHAT_BOT,
    hasVideo,
    sessionId = sessionId
) {
    /**
     * Anything that is not a ChatbotLesson is unequal, even if it shares every Lesson property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatbotLesson) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (targetLanguage != other.targetLanguage) return false
        if (hasVideo != other.hasVideo) return false
        if (sessionId != other.sessionId) return false
        if (chatbot != other.chatbot) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, so equal lessons hash alike; a null
     * title adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + targetLanguage.hashCode()
        result = 31 * result + hasVideo.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + chatbot.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatbotLesson(id=$id, name=$name, title=$title, targetLanguage=$targetLanguage, hasVideo=$hasVideo, sessionId=$sessionId, chatbot=$chatbot)"
    }
}
