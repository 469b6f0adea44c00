/*
 * Ordinals follow declaration order: START 0, MIDDLE_UNFILLED 1, MIDDLE_FILLED 2, END 3.
 */
package app.di.analytics

/**
 * A segment of the line that joins the steps of a timeline: its START, a MIDDLE part drawn
 * FILLED (reached) or UNFILLED, and its END.
 */
enum class LineAppearance {
    START,
    MIDDLE_UNFILLED,
    MIDDLE_FILLED,
    END
}
