/*
 * Pair of countdown values, in seconds, for learning time and refill time.
 */
package app.content

data class TimerTime(
    val remainingLearningSeconds: Long,
    val remainingRefillSeconds: Long,
)
