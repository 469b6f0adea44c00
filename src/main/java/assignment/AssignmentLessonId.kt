/*
 * Pairs a lesson's string id in the classroom with its numeric lesson id.
 */
package assignment

data class AssignmentLessonId(val lessonIdInClassroom: String, val lessonId: Long)
