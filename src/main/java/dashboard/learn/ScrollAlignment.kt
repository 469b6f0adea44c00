/*
 * Two values only, so code switching on it must handle both TOP and CENTER.
 */
package dashboard.learn

/** Where a scrolled-to row of the level content ends up: at the top or in the centre. */
enum class ScrollAlignment {
    TOP,
    CENTER,
}
