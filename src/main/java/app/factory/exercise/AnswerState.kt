/*
 * Enumerates answer-card looks; AnswerStateStyle maps each one to a text colour and a background,
 * and resolveCardState picks which one applies.
 */
package app.factory.exercise

/**
 * Look of an answer card in the exercises: DEFAULT (DEFAULT_WHITE on a white background),
 * SELECTED, PLACED in a gap (PLACEHOLDER is the empty spot it left), the gap under the cursor
 * (DASH_SELECTED), a space that shows nothing (TRANSPARENT), and the checked CORRECT/INCORRECT.
 */
enum class AnswerState {
    DEFAULT,
    DEFAULT_WHITE,
    SELECTED,
    PLACED,
    PLACEHOLDER,
    DASH_SELECTED,
    TRANSPARENT,
    CORRECT,
    INCORRECT
}
