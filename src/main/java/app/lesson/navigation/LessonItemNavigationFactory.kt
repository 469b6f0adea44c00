/*
 * Builds the navigation action that opens one lesson item.
 */
package app.lesson.navigation

import app.lesson.LessonItem
import androidx.navigation.NavAction

interface LessonItemNavigationFactory {

    fun createDirections(lessonId: Long, lessonItem: LessonItem, isFirstItem: Boolean): NavAction
}
