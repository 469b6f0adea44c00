/*
 * Models list rows as a sealed pair of kinds, so a when over entries covers both a lesson and a
 * conversation group.
 */
package app.expressions

import app.lesson.LessonCompletionStatus
import com.belriria.student.model.core.LessonType

/**
 * Each subclass passes its own public id up to this private one; data-class equality compares only
 * the subclass fields.
 */
sealed class ListEntry(private val id: Long) {

    data class Lesson(
        val id: Long,
        val title: String,
        val subTitle: String?,
        val lessonType: LessonType,
        val stars: Int?,
        val completionStatus: LessonCompletionStatus,
        val availabilityStatus: AvailabilityStatus,
    ) : ListEntry(id)

    data class ConversationGroup(
        val id: Long,
        val title: String,
    ) : ListEntry(id)
}
