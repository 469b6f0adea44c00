/*
 * Declares one four-value enum; practice lesson rows in ListEntryToItem always use SHOW_NONE.
 */
package app.level.items

/**
 * Which of the connector lines around a lesson card are drawn: the one to the card above, the
 * one to the card below, both, or none.
 */
enum class LineDecoratorAppearance {
    SHOW_NONE,
    SHOW_TOP,
    SHOW_BOTTOM,
    SHOW_BOTH,
}
