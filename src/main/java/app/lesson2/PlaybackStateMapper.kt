/*
 * Reads the playback state from an audio player state, as a function value usable for mapping.
 */
package app.lesson2

import app.audio.slowplayback.AudioPlayerState
import app.injection.PlaybackState

object PlaybackStateMapper : kotlin.Function1<AudioPlayerState, PlaybackState> {
    override operator fun invoke(audioPlayerState: AudioPlayerState): PlaybackState {
        return audioPlayerState.playbackState
    }
}
