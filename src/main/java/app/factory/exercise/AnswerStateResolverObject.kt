/*
 * Exposes the top-level resolveCardState as an object method; the call needs the fully qualified
 * name because an unqualified call would resolve to this same-named member.
 */
package app.factory.exercise

import app.injection.LessonContent2

/**
 * The card-state rule under the name the picture and video exercises call it by.
 */
object AnswerStateResolver {
    fun resolveCardState(
        potentialAnswerId: Long,
        selectedId: Long?,
        answerData: LessonContent2?,
        defaultState: AnswerState
    ): AnswerState = app.factory.exercise.resolveCardState(potentialAnswerId, selectedId, answerData, defaultState)
}
