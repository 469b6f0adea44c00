/*
 * Four constants with no payload; declaration order fixes each one's ordinal.
 */
package app.lessoncontent

/** Where the learner opened a lesson from; sent with lesson analytics events. */
enum class LessonSource {
    HOME,
    PRACTICE,
    ONBOARDING,
    CLASSROOM
}
