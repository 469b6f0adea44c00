/*
 * Pairs a title with a message describing a lesson's status.
 */
package app.lesson

data class LessonStatusDetails(
    val title: String,
    val message: String
)
