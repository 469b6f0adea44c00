/*
 * Display data for one assignment lesson, with availability and lesson type.
 */
package assignment

import app.expressions.AvailabilityStatus
import lessons.LessonType2

data class AssignmentLesson(val id: Long, val title: String, val subTitle: String, val availabilityStatus: AvailabilityStatus, val type: LessonType2)
