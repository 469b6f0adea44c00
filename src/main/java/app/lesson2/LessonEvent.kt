/*
 * Two constants with no payload; declaration order fixes their ordinals.
 */
package app.lesson2

/** What happened to the lesson on screen: it was shown, or its intro was closed. */
enum class LessonEvent {
    LESSON_SHOWN,
    LESSON_INTRO_FINISHED
}
