/*
 * Adds three observable flags for the player UI on top of the playback controller's calls.
 */
package app.audio.slowplayback

import kotlinx.coroutines.flow.StateFlow

/**
 * The audio player screen model: a controller plus the seek-bar and play-button state it shows.
 */
interface AudioPlayerViewModel : AudioPlayerController {
    val isUserInputInProgress: StateFlow<Boolean>
    val isPlaying: StateFlow<Boolean>
    val isPlaybackButtonEnabled: StateFlow<Boolean>
}
