/*
 * Pairs a current progress count with its maximum.
 */
package app.lesson

data class FlowProgress(
    val currentProgress: Int,
    val maxProgress: Int
)
