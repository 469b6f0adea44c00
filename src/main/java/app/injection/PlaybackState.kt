/*
 * Four player states; ENDED is kept apart from IDLE and PAUSED.
 */
package app.injection

/**
 * What an audio player is doing, as the lesson screens show it.
 */
enum class PlaybackState {
    IDLE,
    PLAYING,
    PAUSED,
    ENDED
}
