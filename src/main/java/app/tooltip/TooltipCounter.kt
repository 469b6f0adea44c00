/*
 * Holds a tooltip's step position, for example current 2 of total 4.
 */
package app.tooltip

data class TooltipCounter(
    val current: Int,
    val total: Int
)
