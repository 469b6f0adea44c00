/*
 * Holds one assignment as an immutable value, in which myResults may be null rather than an empty
 * list.
 */
package assignment

data class Assignment(
    val id: String,
    val title: String,
    val subTitle: String,
    val isVoluntary: Boolean,
    val deadline: String,
    val status: AssignmentStatus,
    val lessonIds: List<AssignmentLessonId>,
    val myResults: List<AssignmentLessonResult>?,
    val labelState: AssignmentLabelState,
)
