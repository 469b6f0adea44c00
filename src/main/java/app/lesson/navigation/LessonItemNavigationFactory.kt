package app.lesson.navigation

import app.lesson.LessonItem
import u3.e_2

/**
 * Builds the navigation target for one lesson item.
 */
interface LessonItemNavigationFactory {

    fun createDirections(lessonId: Long, lessonItem: LessonItem, isFirstItem: Boolean): e_2
}
