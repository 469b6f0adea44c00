/*
 * Holds the timer's phase as one enum value, so the three phases exclude each other.
 */
package app.content

/**
 * What the learning timer is doing: burning learning time, paused, or waiting for the time to
 * refill.
 */
enum class TimerProgress {
    BURN_LEARNING_TIME,
    PAUSED,
    WAIT_TO_REFILL_LEARNING_TIME
}
