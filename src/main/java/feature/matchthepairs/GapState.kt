/*
 * CORRECT and INCORRECT apply after evaluation; the other four combine whether the row is selected
 * with whether it holds an answer.
 */
package feature.matchthepairs

/**
 * Look of one pair row; the binding picks backgrounds and colours by this declaration order.
 */
enum class GapState {
    EMPTY,
    FILLED,
    SELECTED_AND_EMPTY,
    SELECTED_AND_FILLED,
    CORRECT,
    INCORRECT
}
