/*
 * Lists the player states a controller can request; only the two start states carry a playback
 * rate, 1x or 0.7x.
 */
package youtube.player2

sealed class PlayerState(val playbackRate: Float? = null) {

    data object StartPlaybackWithNormalSpeed: PlayerState(1f)
    data object StartPlaybackWithSlowSpeed: PlayerState(0.7f)
    data object CueVideo: PlayerState()
    data object Playing: PlayerState()
    data object Paused: PlayerState()

}
