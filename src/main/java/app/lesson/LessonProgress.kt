/*
 * Holds one lesson's progress: stars, completion, availability and optional status texts.
 */
package app.lesson

import app.expressions.AvailabilityStatus

data class LessonProgress(
    val lessonId: Long,
    val stars: Int?,
    val completionStatus: LessonCompletionStatus,
    val availability: AvailabilityStatus,
    val subTitle: String?,
    val statusDetails: LessonStatusDetails?
)
