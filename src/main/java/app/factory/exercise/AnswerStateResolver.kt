/*
 * Chooses one answer card's state: unselected answers keep the default, and the selected one maps
 * isCorrect true, false or null to CORRECT, INCORRECT or SELECTED.
 */
package app.factory.exercise

import app.injection.LessonContent2

fun resolveCardState(
    answerId: Long,
    selectedAnswerId: Long?,
    lessonContent: LessonContent2?,
    defaultCardState: AnswerState
): AnswerState {
    var cardState = defaultCardState
    if (selectedAnswerId != null && selectedAnswerId == answerId) {
        // Null lesson content also yields SELECTED.
        when(lessonContent?.isCorrect) {
            true -> cardState = AnswerState.CORRECT
            false-> cardState = AnswerState.INCORRECT
            null -> cardState = AnswerState.SELECTED
        }
    }

    return cardState
}
