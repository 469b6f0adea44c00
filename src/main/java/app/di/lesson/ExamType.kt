/*
 * An enum of five layouts whose ordinals follow declaration order, from 0 for
 * CORRECT_ANSWERS_WITHOUT_STARS to 4 for PA_EXAM.
 */
package app.di.lesson

/**
 * Which layout the lesson result summary shows: correct answers with or without stars, a subtitle
 * with stars (chatbot lessons), the placement test's recommended level, or a public
 * administration exam.
 */
enum class ExamType {
    CORRECT_ANSWERS_WITHOUT_STARS,
    CORRECT_ANSWERS_WITH_STARS,
    SUBTITLE_WITH_STARS,
    PLACEMENT_TEST,
    PA_EXAM
}
