/*
 * Declares one two-value enum and nothing else.
 */
package app.level.items

/**
 * The button on the next lesson's card: continue learning, or continue with pro when the lesson
 * is locked for a free user.
 */
enum class ContinueAction {
    CONTINUE,
    CONTINUE_WITH_PRO
}
