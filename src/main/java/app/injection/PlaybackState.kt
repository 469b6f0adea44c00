package app.injection

/**
 * State of the audio player: IDLE before anything is loaded, ENDED after the media finished.
 */
enum class PlaybackState {
    IDLE,
    PLAYING,
    PAUSED,
    ENDED
}
