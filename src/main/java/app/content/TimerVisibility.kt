/*
 * Uses three states instead of a Boolean, so the start value can be told apart from a real show or
 * a real hide.
 */
package app.content

/**
 * Visibility of an overlay view (timer, banner, button). UNINITIALIZED is the start value of the
 * state flows and is skipped by the collectors, so a view is neither shown nor hidden before the
 * first real value.
 */
enum class TimerVisibility {
    UNINITIALIZED,
    SHOW,
    HIDE
}
