/*
 * One lesson result: solution date, lateness flag, lesson ids and solution ratio.
 */
package assignment

data class AssignmentLessonResult(val id: String, val solutionDate: String, val isLateSubmission: Boolean, val lesson: AssignmentLessonId, val solutionRatio: Float)
