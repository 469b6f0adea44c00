/*
 * Events are split into a general kind and Action, so code can tell events the screen acts on
 * apart by type. DebugLessonNavigation is the only Action here, and it opens one debug lesson.
 */
package com.belriria.student.feature.debug.lessons

/**
 * One-off events of the debug lessons screen; actions are the ones the screen acts on.
 */
sealed class DebugLessonsEvent {
    abstract class Action : DebugLessonsEvent()
}

/**
 * Navigation asked for by the debug lessons screen.
 */
sealed class DebugLessonNavigation : DebugLessonsEvent.Action() {
    data class OpenLesson(val lesson: com.belriria.student.model.core.DebugLesson) : DebugLessonNavigation()
}
