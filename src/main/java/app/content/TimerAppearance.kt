/*
 * Chooses the style only. Whether the timer is shown or hidden is TimerVisibility's job.
 */
package app.content

/** How the learning timer looks: the default timer, or the timer with a sales offer. */
enum class TimerAppearance {
    DEFAULT,
    SALES_OFFER
}
