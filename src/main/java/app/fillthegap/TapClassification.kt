/*
 * Six states: empty or filled, each plain or highlighted, plus correct and incorrect.
 */
package app.fillthegap

/**
 * Look of one gap in the solving text; its name is stored on the gap's annotation.
 */
enum class TapClassification {
    Empty,
    EmptyHighlighted,
    Filled,
    FilledHighlighted,
    Correct,
    Incorrect
}
